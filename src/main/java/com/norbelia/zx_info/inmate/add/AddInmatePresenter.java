/*
 * Checks the add-inmate form in a fixed order (name, then sex, then relationship, then an optional
 * face check) and stops at the first failure with a toast or a face tip. Only a request that
 * passes every check goes to the repository. The repository's start, success and error callbacks
 * are mapped to the view's loading and result methods, and deletion uses the same pattern. The two
 * label lists supply the values that the sex and relationship checks accept.
 */
package com.norbelia.zx_info.inmate.add;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.http.callback.EmptyAbleCallback;
import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.rx_base.utils.StringUtils;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.bean.LabelBean;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;
import com.norbelia.zx_info.inject.Injection;
import com.norbelia.zx_info.repository.IAuthDataSource;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
* @Description: 添加同住人 presenter
*/

public class AddInmatePresenter extends IMVPPresenter<AddInmateContract.IView> implements AddInmateContract.IPresenter {

    /**
     * A single repository instance is shared by add and delete.
     */
    private IAuthDataSource repository = Injection.provideRepository();

    @Override
    public void addInmate(InmateBean requestBean, boolean check) {
        if (StringUtils.isEmptyStr(requestBean.getName())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }

        // Only 1 or 2 pass, which match the values in obtainGenderList, so an unset sex such as 0
        // stops here.
        if (!(requestBean.getSex() == 1 || requestBean.getSex() == 2)) {
            ToastUtils.showShort("请选择性别");
            return;
        }

        // Any value below 1 counts as not chosen; every value in obtainRelationList is 2 or more,
        // so any picked entry passes.
        if (requestBean.getRelationShip() < 1) {
            ToastUtils.showShort("请选择所属关系");
            return;
        }

        // When check is false the face URL is never read, so a caller can submit again after the
        // tip to save without a face.
        if (check && StringUtils.isEmptyStr(requestBean.getFaceUrl())) {
            getView().showFaceTip();
            return;
        }

        repository.addInmate(requestBean, new ResultCallback<AddInmateResponseDTO>() {
            @Override
            public void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            public void onReqSuccess(AddInmateResponseDTO objectResponseDTO) {
                // Loading is dismissed before the result is delivered, so the spinner is gone
                // whatever the view does next.
                getView().dismissLoading();
                getView().addInmateSuccess(objectResponseDTO);
            }

            @Override
            public void onReqError(String errorCode, String errorMsg) {
                getView().dismissLoading();
                getView().addInmateError(errorMsg);
            }
        });
    }

    @Override
    public void deleteInmate(String personId, String projectId, String roomId) {
        // Unlike addInmate, nothing is checked here; the IDs go to the repository as given.
        repository.deleteInmate(personId, projectId, roomId, new EmptyAbleCallback<Object>() {

            @Override
            public void onReqSuccess(Object response) {
                getView().dismissLoading();
                getView().deleteInmateSuccess();
            }

            @Override
            public void onReqError(String errorCode, String errorMsg) {
                getView().dismissLoading();
                getView().deleteInmateError(errorMsg);
            }

            @Override
            public void onStart(Disposable disposable) {
                getView().showLoading();
            }
        });
    }

    //获取性别列表
    @Override
    public List<LabelBean> obtainGenderList() {
        // Values 1 and 2 are the only sex codes addInmate accepts.
        List<LabelBean> list = new ArrayList<>(2);
        list.add(new LabelBean("男", 1));
        list.add(new LabelBean("女", 2));
        return list;
    }

    //获取和主人的关系
    @Override
    public List<LabelBean> obtainRelationList() {
        // List order sets display order only; the values are not ascending, so read the chosen
        // item's value rather than its index.
        List<LabelBean> list = new ArrayList<>(5);
        list.add(new LabelBean("家属", 2));
        list.add(new LabelBean("伙伴", 5));
        list.add(new LabelBean("子女", 3));
        list.add(new LabelBean("父母", 6));
        list.add(new LabelBean("配偶", 4));
        return list;
    }
}
