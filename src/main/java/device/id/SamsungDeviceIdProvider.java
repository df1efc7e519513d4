/*
 * Reads a device id string from a bound service by targeting its service class explicitly and
 * delegating the call to the proxy's own method. BaseIdProvider handles the package check, binding
 * and wrapping of the result.
 */
package device.id;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.dr.aidl.b_2;

import util.ServiceBinder;

public final class SamsungDeviceIdProvider extends BaseIdProvider<b_2> {

    public SamsungDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // setClassName sets only the component, with no action, so matching rests on the class
        // name alone.
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public ServiceBinder.Callback<b_2, String> getCallback() {
        return new ServiceBinder.Callback<b_2, String>() {
            @Override
            public b_2 asInterface(IBinder iBinder) {
                return b_2.a_2.a(iBinder);
            }

            @Override
            public String parse(b_2 service) throws RemoteException {
                // The cast requires the proxy type that asInterface returns; the remote call and
                // any RemoteException are left to a().
                return ((b_2.a_2.a_3) service).a();
            }
        };
    }

}
