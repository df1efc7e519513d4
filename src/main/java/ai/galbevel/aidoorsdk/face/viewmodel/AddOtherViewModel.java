/*
 * Forwards visitor requests straight to the SendMsgManager singleton: visitor time and type
 * lookups, saving a new visitor and updating an existing one. It keeps no state, and every method
 * returns void, so no result comes back through this class.
 */
package ai.galbevel.aidoorsdk.face.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;

public class AddOtherViewModel extends BaseViewModel {

    public void getVisitorTime() {
        SendMsgManager.getInstance().getVisitorTime();

    }

    public void getVisitorType() {
        SendMsgManager.getInstance().getVisitorType();
    }

    public void saveOtherInfo(String memberName, String phone, String houseId, String type, String startTime, String endTime, String visitorNum, String faceUrl) {
        SendMsgManager.getInstance().saveVisitor(memberName, phone, houseId, type, startTime, endTime, visitorNum, faceUrl);
    }


    /**
     * state goes through as the first argument. Unlike saveOtherInfo, this call takes memberId and
     * resourceId but no phone or faceUrl.
     */
    public void updateOtherInfo(int state, String memberId, String memberName, String houseId, String type, String startTime, String endTime, String visitorNum, String resourceId) {
        SendMsgManager.getInstance().updateVisitorInfo(state, memberId, memberName, houseId, type, startTime, endTime, visitorNum, resourceId);
    }

}
