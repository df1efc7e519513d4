/*
 * Shared base for providers that fetch an id string from a bound service. Subclasses supply the
 * package name, the intent and the binder callback. queryIdInfo combines them through
 * ServiceBinder and wraps a non-empty result in an IdInfo. isSupported reports whether the package
 * is installed.
 */
package device.id;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import oaid.IdProvider;
import util.Lazy;
import util.PackageUtils;
import util.ServiceBinder;

public abstract class BaseIdProvider<SERVICE> implements IdProvider {

    /**
     * The package that supportChecker tests for on the device.
     */
    public final String packageName;
    // Checks whether the service package is available
    public final Lazy<Boolean> supportChecker = new Lazy<Boolean>() {
        @Override
        public Boolean create(Object[] params) {
            // params[0] must be a Context; isSupported passes the caller's context here.
            Context context = (Context) params[0];
            return PackageUtils.hasPackage(context, packageName);
        }
    };

    public BaseIdProvider(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null context returns false before the checker is reached, since the checker would cast
        // params[0].
        if (context == null) {
            return false;
        }
        return this.supportChecker.get(context);
    }

    @Override
    public IdProvider.IdInfo queryIdInfo(Context context) {
        Intent intent = createIntent(context);
        ServiceBinder.Callback<SERVICE, String> callback = getCallback();
        String id = new ServiceBinder<SERVICE, String>(context, intent, callback).getResult();
        // Both null and "" give null, so callers never get an IdInfo with an empty id.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        IdProvider.IdInfo info = new IdProvider.IdInfo();
        info.id = id;
        return info;
    }

    public abstract Intent createIntent(Context context);

    public abstract ServiceBinder.Callback<SERVICE, String> getCallback();
}
