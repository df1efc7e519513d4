package ai.galbevel.aidoorsdk.callback;

/**
 * Callbacks that the door SDK reports its results through.
 */
public interface GmAiDoorCallback {

    /**
     * Result of gm_initAiDoor (the SDK login).
     */
    interface InitCallback {
        void loginSuccess();

        void loginError(String msg, int code);
    }

    /**
     * Result code of a page entry; -1 means the SDK has no token yet.
     */
    interface SdkCallBack {
        void sdkResult(int code);
    }

    /**
     * Face page entry: codeResult reports -1 without a token, photoBtn asks the caller to pick a
     * photo from its album.
     */
    interface PhotoCallBack {
        void codeResult(int code);

        void photoBtn();
    }

    /**
     * Bluetooth unlock: failure codes are 2 (no door answered), 3 (no door data), 4 (Bluetooth
     * off), 5 (location off), -1 (no token).
     */
    interface BleOpenDoorCallBack {
        void openSuccess();

        void openFailed(int code);
    }

    interface ScanOpenDoorCallBack {
        void openSuccess(String isVisitor);

        void openFailed(int code, String msg);
    }
}
