/*
 * Holds the state of a face-entry screen and passes face-image upload and update requests to the
 * inherited sendMessageManager. That state is a LiveData stream of EntranceFaceModel, a model and
 * the host activity, all set from outside.
 */
package ai.galbevel.aidoorsdk.face.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.face.model.EntranceFaceModel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

public class EntranceFaceViewModel extends BaseViewModel {


    private MutableLiveData<EntranceFaceModel> liveData = new MutableLiveData<>();

    public MutableLiveData<EntranceFaceModel> getLiveData() {
        return liveData;
    }

    public EntranceFaceModel getModel() {
        return model;
    }

    public void setModel(EntranceFaceModel model) {
        this.model = model;
    }

    private EntranceFaceModel model;


    private Activity mContext;

    /**
     * Replaces the stream outright. Observers attached to the instance returned earlier by
     * getLiveData receive nothing posted after the swap.
     */
    public void setLiveData(MutableLiveData<EntranceFaceModel> liveData) {
        this.liveData = liveData;
    }


    public Activity getmContext() {
        return mContext;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    //上传头像文件
    public void upFile(String faceImg) {
        sendMessageManager.uploadFile(faceImg);
    }

    public void updateFace(String faceImg, String memberId, String resourceId) {
        sendMessageManager.updateFaceImg(faceImg, memberId, resourceId);
    }
}
