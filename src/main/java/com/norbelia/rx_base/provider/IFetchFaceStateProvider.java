/*
 * ARouter service interface for the face-collection state, offering an asynchronous JSON query, a
 * cache-only refresh and a synchronous collected check.
 */
package com.norbelia.rx_base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 人脸采集状态服务（/face_zx/face-state）
 */
public interface IFetchFaceStateProvider extends IProvider {
    /**
     * 查询当前用户的人脸采集状态，结果以 JSON 回传：{"result","error_msg","data":{"face_state","face_url"}}
     */
    void fetchFaceCollectState(IProviderCallBack callBack);

    /**
     * 只刷新缓存的采集状态
     */
    void fetchFaceCollectStateGX();

    boolean isFaceCollected();
}
