/*
 * Holds the ScanModel LiveData that observers watch and passes door-open requests to
 * sendMessageManager. The constructor creates the LiveData; setLiveData swaps in another, so
 * observers of the old instance get no later values.
 */
package ai.galbevel.aidoorsdk.scancode.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.scancode.model.ScanModel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class ScanViewModel extends BaseViewModel {
    
    private MutableLiveData<ScanModel> liveData;
    private List<JSONObject> addJsons;
    private Activity mContext;
    ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(6);
    
    private String subError(String errorM) {
        errorM.substring(errorM.indexOf("__") + 1);
        // If "__" is absent, indexOf gives -1 and this keeps the whole string. Otherwise it keeps
        // the text from the second underscore onward.
        String fromSecondUnderscore = errorM.substring(errorM.indexOf("__") + 1);
        // Drops the first character and the last two, e.g. "E__abc12" gives "_abc12" and then
        // "abc". Input with fewer than three characters left throws
        // StringIndexOutOfBoundsException.
        return fromSecondUnderscore.substring(1, fromSecondUnderscore.length() - 2);
    }
    
    public ScanViewModel() {
        liveData = new MutableLiveData<>();
    }
    
    public MutableLiveData<ScanModel> getLiveData() {
        return liveData;
    }
    
    public void openDoor(String dial_no, String openType, String cardNum) {
        sendMessageManager.getOpenDoor(dial_no, openType, cardNum);
    }
    
    
    public void setLiveData(MutableLiveData<ScanModel> liveData) {
        this.liveData = liveData;
    }
    
}
