package ai.galbevel.aidoorsdk.staffentry.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;
import ai.galbevel.aidoorsdk.staffentry.model.StaffDataModel;

import androidx.lifecycle.MutableLiveData;

/**
 * State of the staff entry screen: its staff rows and communities.
 */
public class StaffDataViewModel extends BaseViewModel {
    private final MutableLiveData<StaffDataModel> liveData = new MutableLiveData<>();

    public MutableLiveData<StaffDataModel> getLiveData() {
        return liveData;
    }
}
