/*
 * Defines the two sides of the person detail screen: the presenter loads a person's details and
 * saves their permissions, and the view receives each outcome through a success or error callback.
 */
package com.norbelia.zx_info.detail;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.UserInfoResponseDTO;

/**
 * 详情
 */
public interface UserDetailContract {

    /**
     * Callbacks the presenter invokes from its repository callbacks; showUserDetail may receive
     * null, which the activity ignores.
     */
    interface IView extends IBaseContract.IBaseView {
        /**
         * 详情数据请求成功
         *
         * @param bean
         */
        void showUserDetail(UserInfoResponseDTO bean);

        /**
         * 请求详情失败
         *
         * @param massage
         */
        void requestUserDetailError(String massage);

        /**
         * 保存权限成功
         *
         */
        void saveAuthSuccess();

        /**
         * 请求保存权限失败
         *
         * @param massage
         */
        void saveError(String massage);
    }

    /**
     * Both requests return nothing directly; their outcomes arrive later through IView.
     */
    interface IPresenter {
        /**
         * 用户详情请求
         *
         * @param request requestDTO
         */
        void requestUserDetail(UserInfoRequestDTO request);

        /**
         * 保存用户权限
         *
         * @param request requestDTO
         */
        void requestSaveAuth(SavePersonAuthRequestDTO request);
    }

}
