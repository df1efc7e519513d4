/*
 * Backs the entrance-password screen. getIntentData reads the community id and name from the
 * launching Activity's intent, stores the name with result code 3 in the model and posts the model
 * to liveData. getRandomPwd and savePwd forward requests through the inherited sendMessageManager.
 * Call getIntentData first: getRandomPwd does nothing until it has stored a non-empty
 * community_id, and savePwd sends whatever id is stored, null before then.
 */
package ai.galbevel.aidoorsdk.pwd.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.pwd.model.EntrancePwdModel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

public class EntrancePwdViewModel extends BaseViewModel {
    private MutableLiveData<EntrancePwdModel> liveData = new MutableLiveData<>();
    private Activity mContext;
    private EntrancePwdModel model;

    private String community_id;

    public void getIntentData(Activity context) {
        // The model is created once and reused, so each later call overwrites the same object that
        // observers already hold.
        if (model == null) {
            model = new EntrancePwdModel();
        }
        community_id = context.getIntent().getStringExtra("community_id");
        String community_name = context.getIntent().getStringExtra("community_name");


        model.setHouseName(community_name);
        model.setResultCode(3);
        liveData.postValue(model);
    }

    public MutableLiveData<EntrancePwdModel> getLiveData() {
        return liveData;
    }

    /**
     * 获取随机密码
     */
    public void getRandomPwd() {
        if (!TextUtils.isEmpty(community_id)) {
            sendMessageManager.getRandomPwd(community_id);
        }
    }
    /**
     * 保存密码
     */
    public void savePwd(String pwd) {
        if (!TextUtils.isEmpty(pwd)) {
            sendMessageManager.savePwd(pwd, community_id);
        }
    }


    public void setLiveData(MutableLiveData<EntrancePwdModel> liveData) {
        this.liveData = liveData;
    }
}
