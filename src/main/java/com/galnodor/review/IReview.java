/*
 * ARouter provider that other components call; declares two no-argument notifications.
 */
package com.galnodor.review;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @desc 本组件中对外提供的方法
 */
public interface IReview extends IProvider {
    void scrawlFinishToTicket();
    void onVideoLoadFailed();

}
