/*
 * Runs a Bluetooth LE scan and turns each advertisement into a BRTBeacon with one of two parsers,
 * keeping the latest copy per key. A Handler loop rebuilds a list from that map every interval,
 * drops entries past the stale timeout, optionally sorts, and notifies a BeaconListener. An
 * adapter-state receiver restarts the scan when Bluetooth turns on during scanning; when it turns
 * off, the receiver reports an empty result and forgets every beacon.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brtbeacon.sdk.BRTBeacon;

import app.listener.BeaconListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeaconScanner {

	private boolean scanning = false;

	private BluetoothAdapter adapter = null;

	private BeaconListener listener = null;

	private int scanMode = 0;
	
	/**
	 * A value of zero or less disables eviction in refreshBeacons.
	 */
	private long staleTimeoutMillis = 10000; 
	
	private long scanIntervalMillis = 1000;

	private ArrayList<BRTBeacon> beacons = new ArrayList<BRTBeacon>();
	/**
	 * Keyed by beacon.n(). Each new sighting replaces the stored object for its key.
	 */
	private ConcurrentHashMap<String, BRTBeacon> beaconsByKey = new ConcurrentHashMap<String, BRTBeacon>();
	
	private boolean sortByRssi = true;

	public BeaconScanner () {
		adapter = BluetoothAdapter.getDefaultAdapter();
	}

	private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			BRTBeacon beacon = null;
			// Mode 0 uses parse, and any other value uses parseAlt.
			if (scanMode == 0) {
				beacon = BeaconParser.parse(device, rssi, scanRecord);
			} else {
				beacon = BeaconParser.parseAlt(device, rssi, scanRecord);
			}
			
			if (beacon != null) {
				beacon.a0(System.currentTimeMillis());
				// onBeaconFound fires only for a key not yet in the map. The put below runs either
				// way, so later sightings update the entry without another callback.
				if (!beaconsByKey.containsKey(beacon.n())) {
					if (listener != null) {
						listener.onBeaconFound(beacon);
					}
				}
				
				beaconsByKey.put(beacon.n(), beacon);
			}
		}
	};

	private Handler scanHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 refreshes and reposts itself every scanIntervalMillis while scanning.
			// Message 2 sends an empty result and clears the map without any onBeaconRemoved
			// calls.
			switch (msg.what) {
			case 1:
				refreshBeacons();
				if (scanning) {
					sendMessageDelayed(obtainMessage(1), scanIntervalMillis);
				} else {
					this.removeMessages(1);
				}
				break;
			case 2:
				if(listener != null)
					listener.onResult(new BeaconResult("",0));
				beaconsByKey.clear();
				break;
			}
		}
	};

	private void startScan() {
		if (adapter != null) {
			adapter.startLeScan(leScanCallback);
			scanHandler.sendMessageDelayed(scanHandler.obtainMessage(1), scanIntervalMillis);
		}
	}

	private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {

			// The value is -1 when the extra is absent, which matches neither branch.
			final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
			if (state == BluetoothAdapter.STATE_ON) {
				if (scanning) {
					startScan();
				}
			} else if (state == BluetoothAdapter.STATE_OFF) {
				scanHandler.sendMessage(scanHandler.obtainMessage(2));
			}
		}
	
	};

	protected void refreshBeacons() {
		beacons.clear();
		
		final Iterator<Map.Entry<String, BRTBeacon>> iterator = beaconsByKey.entrySet().iterator();
		Long now = System.currentTimeMillis();
		while (iterator.hasNext()) {
			BRTBeacon beacon = iterator.next().getValue();
			Long lastSeen = beacon.s();
			// With the 10000 ms default, a beacon last seen at 5000 is kept at now 15000 and
			// removed at 15001.
			if (staleTimeoutMillis > 0 && (now - lastSeen) > staleTimeoutMillis) {
				if (listener != null) {
					listener.onBeaconRemoved(beacon);
				}

				iterator.remove();
			} else {
				beacons.add(beacon);
			}
		}
		if (sortByRssi) {
			Collections.sort(beacons, rssiComparator);
		}
		
		if (listener != null) {
			listener.onBeaconsUpdated(beacons);
		}
	}

	private Comparator<? super BRTBeacon> rssiComparator = new Comparator<BRTBeacon>() {
		@Override
		public int compare(BRTBeacon lhs, BRTBeacon rhs) {
			// The arguments are swapped, so beacons with larger n sort first.
			return Double.compare(rhs.n, lhs.n);
		}
	};
	
	public void setScanMode(int scanMode) {
		this.scanMode = scanMode;
	}
}
