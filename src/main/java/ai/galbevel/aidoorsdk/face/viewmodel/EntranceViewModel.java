/*
 * Asks the inherited sendMessageManager for face images of the current member, of staff or of
 * visitors. For a member request it picks a type code depending on whether a member id was given.
 * It also holds a LiveData stream, a model and the host activity, all supplied by its owner. When
 * cleared, it stops a service if an intent is held.
 */
package ai.galbevel.aidoorsdk.face.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.face.model.EntranceFaceModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class EntranceViewModel extends BaseViewModel {

    private MutableLiveData<EntranceFaceModel> liveData = new MutableLiveData<>();

    public MutableLiveData<EntranceFaceModel> getLiveData() {
        return liveData;
    }

    private Intent intent;
    /**
     * A pool of six scheduler threads is created eagerly with every instance of this view model.
     */
    ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(6);

    public EntranceFaceModel getModel() {
        return model;
    }

    public void setModel(EntranceFaceModel model) {
        this.model = model;
    }

    private EntranceFaceModel model;

    private boolean isAdmin;

    private Activity mContext;

    public void setLiveData(MutableLiveData<EntranceFaceModel> liveData) {
        this.liveData = liveData;
    }

    public void getFace(String memberId) {
        String type;
        // TextUtils.isEmpty is true for null as well as for "". So getFace(null) sends (null,
        // "1"), while getFace("42") sends ("42", "3").
        if (TextUtils.isEmpty(memberId)) {
            type = "1";
        } else {
            type = "3";
        }

        sendMessageManager.getFaceImg(memberId, type);
    }

    public void getStaffFace() {
        sendMessageManager.getStaffSelfFaceImg();
    }

    public void getStaffFace(String memberId, String faceUrl) {
        sendMessageManager.getStaffFaceImg(memberId, faceUrl);
    }

    public void getVisitorFace(String memberId, String faceUrl) {
        sendMessageManager.getOtherFaceImg(memberId, faceUrl);
    }

    public Activity getmContext() {
        return mContext;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onCleared() {
        // mContext must have been set whenever intent is non-null, since stopService is called on
        // it. The service is stopped before super.onCleared runs.
        if (intent != null) {
            mContext.stopService(intent);
        }
        super.onCleared();
    }
}
