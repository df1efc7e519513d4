/*
 * getIntentData copies one member's details from the host activity's intent extras into a
 * FaceShowModel and posts it with result code 2. getFace then requests that member's face image
 * with type "3". setmContext and setFaceShowModel must come first, because both objects are
 * dereferenced without checks. getIntentData must run before getFace, because getIntentData is
 * what fills memberId.
 */
package ai.galbevel.aidoorsdk.face.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.face.model.FaceShowModel;
import ai.galbevel.aidoorsdk.utils.GMLogger;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

public class FaceShowViewModel extends BaseViewModel {

    private Activity mContext;
    private FaceShowModel faceShowModel;

    private String memberId;

    public FaceShowModel getFaceShowModel() {
        return faceShowModel;
    }

    public void setFaceShowModel(FaceShowModel faceShowModel) {
        this.faceShowModel = faceShowModel;
    }

    private MutableLiveData<FaceShowModel> liveData = new MutableLiveData<>();

    public MutableLiveData<FaceShowModel> getLiveData() {
        return liveData;
    }

    public void setLiveData(MutableLiveData<FaceShowModel> liveData) {
        this.liveData = liveData;
    }

    public Activity getmContext() {
        return mContext;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }



    public void getFace() {
        // If getIntentData has not run yet, memberId is still null and is sent as null with type
        // "3".
        sendMessageManager.getFaceImg(memberId, "3");
    }

    public void updateFaceMember(String memberId, String memberName, String phone, String houseId, String faceUrl, String status) {
    }

    public void deleteMember() {
    }


    public void getIntentData() {
        memberId = mContext.getIntent().getStringExtra("memberId");
        String houseId = mContext.getIntent().getStringExtra("houseId");
        String address = mContext.getIntent().getStringExtra("address");
        // status falls back to 0 when the extra is absent; a missing string extra comes back as
        // null instead.
        int status = mContext.getIntent().getIntExtra("status", 0);
        String memberName = mContext.getIntent().getStringExtra("memberName");
        String endTime = mContext.getIntent().getStringExtra("endTime");
        String startTime = mContext.getIntent().getStringExtra("startTime");

        String typeCn = mContext.getIntent().getStringExtra("type_cn");
        faceShowModel.setHouseId(houseId);
        faceShowModel.setTypeCn(typeCn);
        faceShowModel.setMemberId(memberId);
        faceShowModel.setStartTime(startTime);
        faceShowModel.setEndTime(endTime);
        faceShowModel.setAddress(address);
        faceShowModel.setStatus(status);
        faceShowModel.setMemberName(memberName);
        // For address "A", status 1, name "N" and type "T", the logged line is A===1===N====T.
        GMLogger.log(address + "===" + status + "===" + memberName + "====" + typeCn);
        faceShowModel.setResultCode(2);
        // postValue may be called off the main thread, and observers get the model later on the
        // main thread. A second post made before delivery replaces the first.
        liveData.postValue(faceShowModel);


    }

}
