/*
 * Exposes a replaceable LiveData of FaceManagerModel and forwards member-face and house-face
 * requests to the inherited sendMessageManager.
 */
package ai.galbevel.aidoorsdk.face.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.face.model.FaceManagerModel;

import androidx.lifecycle.MutableLiveData;

public class FaceManagerViewModel extends BaseViewModel {
    private MutableLiveData<FaceManagerModel> liveData = new MutableLiveData<>();

    public void setLiveData(MutableLiveData<FaceManagerModel> liveData) {
        this.liveData = liveData;
    }

    public MutableLiveData<FaceManagerModel> getLiveData() {
        return liveData;
    }


    public void getMembersFace(String houseId) {
        // Unlike the no-argument getHouseFace, this request needs the house id passed in by the
        // caller rather than taken from stored state.
        sendMessageManager.getMemberFace(houseId);
    }

    public void getHouseFace() {
        sendMessageManager.getHouseFace();
    }

}
