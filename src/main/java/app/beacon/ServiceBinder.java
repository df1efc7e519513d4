/*
 * Binds the beacon library's service through a stored Context and leaves onBeaconServiceConnect to
 * subclasses. BeaconRanger passes the application context, so the binding is not tied to an
 * activity.
 */
package app.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import org.altbeacon.beacon.BeaconConsumer;

public abstract class ServiceBinder implements BeaconConsumer {
    Context context;

    public ServiceBinder(Context context) {
        this.context = context;
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        context.unbindService(connection);
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int i) {
        return context.bindService(intent, connection, i);
    }
}
