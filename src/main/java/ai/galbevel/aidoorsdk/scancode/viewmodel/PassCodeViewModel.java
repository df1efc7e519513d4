package ai.galbevel.aidoorsdk.scancode.viewmodel;

import ai.galbevel.aidoorsdk.base.BaseViewModel;

/**
 * The pass code screen asks the service for a fresh pass code.
 */
public class PassCodeViewModel extends BaseViewModel {

    public void refreshCode() {
        sendMessageManager.refreshCode();
    }
}
