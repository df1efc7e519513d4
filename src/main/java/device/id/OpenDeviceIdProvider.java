/*
 * Implements a ServiceBinder callback that reads an identifier and a limit-tracking flag from a
 * bound service. It makes two separate raw transactions on the proxy's binder and returns the
 * results as a pair. It is not a BaseIdProvider, and its constructor ignores the client passed in.
 */
package device.id;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.dr.aidl.g_2;

import util.ServiceBinder;

public class OpenDeviceIdProvider implements ServiceBinder.Callback<g_2, Pair<String, Boolean>> {
    @Override
    public g_2 asInterface(IBinder iBinder) {
        return g_2.a_2.a(iBinder);
    }

    @Override
    public Pair<String, Boolean> parse(g_2 service) throws RemoteException {
        // A null service yields a null pair, not a pair of nulls.
        if (service == null) {
            return null;
        }
        // The cast assumes asInterface produced the proxy class.
        g_2.a_2.a_3 proxy = (g_2.a_2.a_3) service;
        // Transaction 1 returns the identifier string
        String oaid;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Each transaction uses its own parcels, recycled in finally; the second runs only if the
        // first completed without throwing.
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.a.transact(1, data, reply, 0);
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // Transaction 2 returns a non-zero int when tracking is limited
        boolean isLAT;
        Parcel data2 = Parcel.obtain();
        Parcel reply2 = Parcel.obtain();
        try {
            data2.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.a.transact(2, data2, reply2, 0);
            reply2.readException();
            // For example, a reply int of 1 gives true and 0 gives false.
            isLAT = reply2.readInt() != 0;
        } finally {
            reply2.recycle();
            data2.recycle();
        }
        // The raw Pair constructor autoboxes isLAT into a Boolean.
        return new Pair(oaid, isLAT);
    }

    public OpenDeviceIdProvider(OpenDeviceIdClient client) {}
}
