/*
 * Reports whether the device can get a location from either GPS or network positioning.
 */
package gps;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位开关
 */
public class GpsUtils {

    /**
     * GPS 或网络定位任一开启即为开启
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If the location service is unavailable, location counts as switched off.
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
