/*
 * Reports whether the caller runs on Android's main thread by comparing the current Looper with
 * the main Looper, evaluated through BooleanSupplierChecker's getBooleanOrDefault.
 */
package app.thread;

import android.os.Looper;

import io.reactivex.functions.BooleanSupplier;

import util.rx.BooleanSupplierChecker;

public class MainThread {

    private static final BooleanSupplier mainThreadSupplier = new BooleanSupplier() {
        @Override
        public boolean getAsBoolean() {
            return Looper.myLooper() == Looper.getMainLooper();
        }
    };

    public static boolean isMainThread() {
        return BooleanSupplierChecker.getBooleanOrDefault(mainThreadSupplier);
    }
}
