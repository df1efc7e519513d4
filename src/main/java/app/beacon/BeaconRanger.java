/*
 * Ranges beacons in one region at a time and passes each non-empty sighting batch to a registered
 * RangeCallback as a JSON array. startRanging builds the region, unbinds any earlier binder and
 * binds a new ServiceBinder. Once the beacon service connects, that binder clears old range
 * notifiers, installs one that converts beacons through BeaconUtils, and starts ranging.
 * stopRanging stops ranging for a rebuilt region and unbinds. addParser and removeParser add or
 * drop one layout on the shared manager.
 */
package app.beacon;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONArray;

public class BeaconRanger {
    private ServiceBinder serviceBinder;
    private BeaconManager beaconManager;
    private RangeCallback callback;
    private Context context;

    public BeaconRanger(Context context) {
        // Context: SDK需要Context对象，请用ApplicationContext对象初始化
        this.context = context.getApplicationContext();
        // The manager is a per-application singleton, so parsers and notifiers changed here are
        // shared with every other user of it in the process.
        beaconManager = BeaconManager.getInstanceForApplication(this.context);
    }

    private ServiceBinder createBinder(final Region region) {
        return new ServiceBinder(context) {
            @Override
            public void onBeaconServiceConnect() {
                // Clearing notifiers first keeps a re-bind from stacking a second listener that
                // would deliver each batch twice.
                beaconManager.removeAllRangeNotifiers();
                beaconManager.setScannerInSameProcess(true);
                // 设置RangeNotifier的回调函数
                beaconManager.addRangeNotifier(new RangeNotifier() {
                    @Override
                    public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
                        // collection是一个Beacon对象的集合，region是一个Region对象
                        if (collection.size() > 0 && callback != null) {
                            Log.d("Beacons", "Beacons==" + collection);
                            JSONArray beaconArray = BeaconUtils.beaconsToJson(collection);
                            callback.callback(beaconArray);
                        }
                    }
                });

                try {
                    // Ranging starts only after the service connects, not when bind returns.
                    beaconManager.startRangingBeaconsInRegion(region);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void addParser() {
        // 添加一个BeaconParser参数为 iBeacon布局
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24"));
    }

    public void removeParser() {
        beaconManager.getBeaconParsers().remove(new BeaconParser().setBeaconLayout("m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24"));
    }

    public void setCallback(RangeCallback callback) {
        this.callback = callback;
    }

    public void startRanging(String regionId, String uuid) {
        try {
            Region region = BeaconUtils.createRegion(regionId, uuid);
            // The old binder is unbound before the new one is bound, so repeated calls replace the
            // connection instead of keeping two consumers bound.
            if (serviceBinder != null) {
                beaconManager.unbind(serviceBinder);
            }
            serviceBinder = createBinder(region);
            beaconManager.bind(serviceBinder);
            Log.d("Beacons", "startRanging, success");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRanging(String regionId, String uuid) {
        Log.d("Beacons", "stopRanging");
        try {
            // The region is rebuilt from the arguments rather than kept from startRanging, so
            // callers should pass the same id and uuid they started with.
            Region tmpRegion = BeaconUtils.createRegion(regionId, uuid);
            beaconManager.stopRangingBeaconsInRegion(tmpRegion);
            beaconManager.unbind(serviceBinder);
            serviceBinder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
