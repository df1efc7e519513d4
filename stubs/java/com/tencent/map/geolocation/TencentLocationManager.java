// Stands in for the Tencent location SDK (com.tencent.map.geolocation): Central serves
// TencentLocationSdk-openplatform, but its classes fail the JVM's bytecode verification and it needs
// an Android-only native library. This one asks the device's own LocationManager for one fresh fix
// (GPS, else network), or one every interval until removed, and reports it with the city the
// device's geocoder places it in, or reports that there is none to be had.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class TencentLocationManager {

    private static TencentLocationManager instance;

    private final LocationManager locationManager;
    private final Context context;
    private final java.util.Map<TencentLocationListener, LocationListener> updates = new java.util.HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        // one manager for the application (a new application, as in a new process, gets its own)
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Returns 0 once the request is placed; the listener hears the fix (or the error) on looper.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        String provider = provider();
        if (provider == null) {
            handler.post(() -> listener.onLocationChanged(new Fix(null, context), TencentLocation.ERROR_UNKNOWN, "location is off"));
            return 0;
        }
        try {
            locationManager.requestSingleUpdate(provider, forwardTo(listener, true), handler.getLooper());
        } catch (SecurityException e) {
            handler.post(() -> listener.onLocationChanged(new Fix(null, context), TencentLocation.ERROR_UNKNOWN, "no location permission"));
        }
        return 0;
    }

    /**
     * Reports a fix every request interval until removeUpdates; 0 once placed, 1 when the device
     * has no location provider on or the app may not ask for it.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        String provider = provider();
        if (provider == null) {
            return 1;
        }
        LocationListener forward = forwardTo(listener, false);
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0, forward, Looper.getMainLooper());
        } catch (SecurityException e) {
            return 1;
        }
        updates.put(listener, forward);
        return 0;
    }

    /** As requestLocationUpdates(request, listener), on looper; an error is reported to the listener. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        String provider = provider();
        if (provider == null) {
            handler.post(() -> listener.onLocationChanged(new Fix(null, context), TencentLocation.ERROR_UNKNOWN, "location is off"));
            return 0;
        }
        LocationListener forward = forwardTo(listener, true);
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, forward, handler.getLooper());
            updates.put(listener, forward);
        } catch (SecurityException e) {
            handler.post(() -> listener.onLocationChanged(new Fix(null, context), TencentLocation.ERROR_UNKNOWN, "no location permission"));
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener forward = updates.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }

    /** GPS, else network, else null when neither is on. */
    private String provider() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
    }

    /** Hands the device's fixes on to the listener; with reportOff, a provider turned off as an error too. */
    private LocationListener forwardTo(TencentLocationListener listener, boolean reportOff) {
        return new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new Fix(location, context), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String name) {
            }

            @Override
            public void onProviderDisabled(String name) {
                if (reportOff) {
                    listener.onLocationChanged(new Fix(null, context), TencentLocation.ERROR_UNKNOWN, name + " turned off");
                }
            }
        };
    }

    /** A fix from the device, or an empty one that goes with an error. */
    private static final class Fix implements TencentLocation {
        private final Location location;
        private final android.location.Address place;

        Fix(Location location, Context context) {
            this.location = location;
            this.place = location == null ? null : placeOf(location, context);
        }

        private static android.location.Address placeOf(Location location, Context context) {
            try {
                java.util.List<android.location.Address> found = new android.location.Geocoder(context)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                return found == null || found.isEmpty() ? null : found.get(0);
            } catch (java.io.IOException | RuntimeException e) {
                return null;
            }
        }

        @Override
        public String getCity() {
            return place == null ? null : place.getLocality();
        }

        @Override
        public String getCityCode() {
            return place == null ? null : place.getPostalCode();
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
        private String part(String value) {
            return value == null ? "" : value;
        }

        @Override
        public String getName() {
            return place == null ? "" : part(place.getFeatureName());
        }

        @Override
        public String getAddress() {
            return place == null ? "" : part(place.getAddressLine(0));
        }

        @Override
        public String getNation() {
            return place == null ? "" : part(place.getCountryName());
        }

        @Override
        public String getProvince() {
            return place == null ? "" : part(place.getAdminArea());
        }

        @Override
        public String getDistrict() {
            return place == null ? "" : part(place.getSubLocality());
        }

        @Override
        public String getStreet() {
            return place == null ? "" : part(place.getThoroughfare());
        }

        @Override
        public String getStreetNo() {
            return place == null ? "" : part(place.getSubThoroughfare());
        }

        @Override
        public String getTown() {
            return place == null ? "" : part(place.getSubAdminArea());
        }

        @Override
        public String getVillage() {
            return "";
        }
    }
}
