/*
 * getIntentData copies house details from the host activity's intent into the supplied
 * MembersFaceModel, keeps houseId and belongId in fields and posts the model with result code 1.
 * getMembersFace then requests faces for the stored houseId. setmContext and setModel must be
 * called before getIntentData, which dereferences both without checks.
 */
package ai.galbevel.aidoorsdk.face.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.face.model.MembersFaceModel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

public class MemberFaceViewModel extends BaseViewModel {


    private MutableLiveData<MembersFaceModel> liveData = new MutableLiveData<>();

    public MutableLiveData<MembersFaceModel> getLiveData() {
        return liveData;
    }

    public MembersFaceModel getModel() {
        return model;
    }

    public void setModel(MembersFaceModel model) {
        this.model = model;
    }

    private MembersFaceModel model;
    private Activity mContext;
    private String houseId;
    private String belongId;

    public void setLiveData(MutableLiveData<MembersFaceModel> liveData) {
        this.liveData = liveData;
    }

    public void getMembersFace() {
        // houseId stays null until getIntentData has run, so calling this earlier sends a null
        // house id.
        sendMessageManager.getMemberFace(houseId);
    }

    public Activity getmContext() {
        return mContext;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    public void getIntentData() {
        String houseName = mContext.getIntent().getStringExtra("houseName");
        String houseAddr = mContext.getIntent().getStringExtra("houseAddr");
        belongId = mContext.getIntent().getStringExtra("belongId");
        houseId = mContext.getIntent().getStringExtra("houseId");
        model.setResultCode(1);
        model.setHouseId(houseId);
        model.setHouseAddr(houseAddr);
        model.setHouseName(houseName);
        model.setBelongId(belongId);
        // The same model object is posted on every call, so observers see whatever its fields hold
        // when the value is delivered.
        liveData.postValue(model);

    }

}
