// Stands in for the Tencent location SDK (com.tencent.map.geolocation): Central serves
// TencentLocationSdk-openplatform, but its classes fail the JVM's bytecode verification and it needs
// an Android-only native library. This one asks the device's own LocationManager for one fresh fix
// (GPS, else network) and reports it, or reports that there is none to be had.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context application;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> updates = new ConcurrentHashMap<>();

    private TencentLocationManager(Context context) {
        application = context.getApplicationContext();
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        // one manager per application (a process has one; a new one gets its own location service)
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Returns 0 once the request is placed; the listener hears the fix (or the error) on looper.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            handler.post(() -> listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, "location is off"));
            return 0;
        }
        try {
            locationManager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
                }

                @Override
                public void onStatusChanged(String name, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String name) {
                }

                @Override
                public void onProviderDisabled(String name) {
                    listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, name + " turned off");
                }
            }, handler.getLooper());
        } catch (SecurityException e) {
            handler.post(() -> listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, "no location permission"));
        }
        return 0;
    }

    /**
     * Returns 0 once the updates are placed; the listener hears each fix at the request's interval
     * (or an error) on looper, until removeUpdates.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            handler.post(() -> listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, "location is off"));
            return 0;
        }
        LocationListener deviceListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String name) {
            }

            @Override
            public void onProviderDisabled(String name) {
                listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, name + " turned off");
            }
        };
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, deviceListener, handler.getLooper());
            updates.put(listener, deviceListener);
        } catch (SecurityException e) {
            handler.post(() -> listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, "no location permission"));
        }
        return 0;
    }

    /** Stops the updates the listener asked for. */
    public void removeUpdates(TencentLocationListener listener) {
        LocationListener deviceListener = listener == null ? null : updates.remove(listener);
        if (deviceListener != null) {
            locationManager.removeUpdates(deviceListener);
        }
    }

    /** A fix from the device, or an empty one that goes with an error. */
    private static final class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            return location == null ? 0 : location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location == null ? 0 : location.getLongitude();
        }

        @Override
        public double getAltitude() {
            return location == null ? 0 : location.getAltitude();
        }

        @Override
        public float getAccuracy() {
            return location == null ? 0 : location.getAccuracy();
        }

        // The device's fix carries no address (the SDK's reverse geocoding is not here): the
        // place names are empty.
        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getAddress() {
            return "";
        }

        @Override
        public String getNation() {
            return "";
        }

        @Override
        public String getProvince() {
            return "";
        }

        @Override
        public String getCity() {
            return "";
        }

        @Override
        public String getDistrict() {
            return "";
        }

        @Override
        public String getStreet() {
            return "";
        }

        @Override
        public String getStreetNo() {
            return "";
        }

        @Override
        public String getTown() {
            return "";
        }

        @Override
        public String getVillage() {
            return "";
        }
    }
}
