/*
 * Reads a device identifier from a vendor's bound service. It gives BaseIdProvider the target
 * package, an explicit intent, and a callback that turns the binder into a proxy and runs one raw
 * transaction. BaseIdProvider builds the intent, gets the callback and passes both to
 * ServiceBinder, whose result becomes the id.
 */
package device.id;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.dr.aidl.d_2;

import util.ServiceBinder;

public final class AsusDidProvider extends BaseIdProvider<d_2> {

    public AsusDidProvider() {
        // This package name is what isSupported looks for, so it must match the component package
        // used in createIntent.
        super("com.asus.msa.SupplementaryDID");
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.asus.msa.action.ACCESS_DID");
        // Setting both an action and an explicit component points the intent at exactly one
        // service class.
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        return intent;
    }

    @Override
    public ServiceBinder.Callback<d_2, String> getCallback() {
        return new ServiceBinder.Callback<d_2, String>() {
            @Override
            public d_2 asInterface(IBinder iBinder) {
                return d_2.a_2.a(iBinder);
            }

            @Override
            public String parse(d_2 service) throws RemoteException {
                if (service == null) {
                    return null;
                }
                // Calls transaction 3 directly on the proxy's binder
                d_2.a_2.a_3 proxy = (d_2.a_2.a_3) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    proxy.a.transact(3, data, reply, 0);
                    // Any exception the remote side wrote into the reply is rethrown before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }
}
