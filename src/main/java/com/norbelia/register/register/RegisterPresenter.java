/*
 * Supplies the fixed list of visit reasons and submits a visitor registration. submitRegister
 * checks the phone format locally, shows loading, then calls the register client. The callback
 * reports success or the error message to the view and then dismisses loading.
 */
package com.norbelia.register.register;

import com.norbelia.register.entry.bean.PurposeBean;
import com.norbelia.register.entry.request.VisitorRegisterRequestDTO;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.rx_base.utils.StringUtils;

import java.util.ArrayList;

import data.DataCache;
import contract.RegisterView;
import app.factory.ClientFactory;
import app.visit.register.VisitorRegisterCallback;
import api.ApiProvider;

public class RegisterPresenter extends IMVPPresenter<RegisterView> {
    private VisitorRegisterCallback registerApi = ClientFactory.create();
    private DataCache projectApi = ApiProvider.getDataCache();

    /**
     * Returns a new list on each call. Each bean pairs a display name with the reason code stored
     * in the request.
     */
    public ArrayList<PurposeBean> getPurposes(){
        ArrayList<PurposeBean> purposes = new ArrayList<>();
        //1-访客,2-送货,3-家政,4-装修,5-看房,6-其他
        purposes.add(new PurposeBean("访客",1));
        purposes.add(new PurposeBean("送货",2));
        purposes.add(new PurposeBean("家政",3));
        purposes.add(new PurposeBean("装修",4));
        purposes.add(new PurposeBean("看房",5));
        purposes.add(new PurposeBean("其他",6));
        return purposes;
    }

    public void submitRegister(VisitorRegisterRequestDTO dto){
        // A bad phone number returns before loading is shown, so there is nothing to dismiss.
        // Name, owner and purpose are not checked here.
        if (!StringUtils.isMobileNum(dto.getPhone())) {
            getView().showError("手机格式不正确");
            return;
        }
        getView().showLoading();
        // The client comes from ClientFactory when the presenter is created, and its callback
        // reaches the view through getView() at the time the result arrives.
        registerApi.submit(dto, new VisitorRegisterCallback.RegisterResultCallback() {
            @Override
            public void onSuccess() {
                getView().showSuccess();
                getView().dismissLoading();
            }

            @Override
            public void onError(String msg) {
                getView().showError(msg);
                getView().dismissLoading();
            }
        });
    }
}
