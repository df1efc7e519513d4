/*
 * Implements UserPhoneModel by forwarding the phone update to the SystemApi obtained from
 * NetService, and hands back its Observable unchanged for the caller to subscribe to.
 */
package com.galnodor.staff;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.network.api.SystemApi;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.UserPhoneModel;

public class SystemUserService implements UserPhoneModel {
    @Override
    public Observable<ResponseObjectEntity<Object>> updateUserPhone(String phone, Map<String, Object> bizData) {
        return NetService.getInstance().getApi(SystemApi.class).updateUserPhone(phone,bizData);
    }
}
