/*
 * Handles Bluetooth open-door results for openDoorByBluetoothRetry in the same way. Outcomes are
 * logged, codes 4 and 5 each raise a long toast, and other failure codes show nothing beyond the
 * log line.
 */
package workbench;

import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;

import android.util.Log;

import app.util.ToastUtils2;

class BleOpenCallbackSecond implements GmAiDoorCallback.BleOpenDoorCallBack {
        final WorkbenchManager manager;

        BleOpenCallbackSecond(WorkbenchManager manager) {
            this.manager = manager;
        }

        @Override
        public void openFailed(int code) {
            Log.e("Bingo", "蓝牙开锁失败:" + code);
            if (code == 4) {
                ToastUtils2.showLongToast("请先打开蓝牙");
            } else if (code == 5) {
                ToastUtils2.showLongToast("请打开定位服务");
            }
        }

        @Override
        public void openSuccess() {
            Log.e("Bingo", "蓝牙开锁成功");
        }
    }
