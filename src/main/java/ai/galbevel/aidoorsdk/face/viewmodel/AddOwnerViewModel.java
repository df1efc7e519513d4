/*
 * Forwards owner-member edits to the inherited sendMessageManager and fills in blank strings for
 * the arguments it does not collect.
 */
package ai.galbevel.aidoorsdk.face.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;

public class AddOwnerViewModel extends BaseViewModel {


    public void updateFaceMember(String memberId, int resourceId, String faceUrl, String memberName) {
        // memberName is passed before faceUrl, the reverse of this method's own parameter order.
        // The three trailing arguments are sent as blank strings.
        sendMessageManager.updateFaceMember(memberId, resourceId, memberName, faceUrl, "", "", "");
    }


    public void addMembers(String houseId, String memberName, String resourceId, String faceUrl) {
        sendMessageManager.addMember(houseId, memberName, resourceId, "", faceUrl, "", "");
    }

}
