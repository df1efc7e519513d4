/*
 * Declares ten service UUID constants and a lookup from an uppercase UUID string to its UUID
 * object, which is filled at class load with six of them.
 */
package app.bluetooth;

import java.util.HashMap;
import java.util.UUID;

public class BeaconServiceUuids {

	/**
	 * Keys come from toString().toUpperCase(), so callers must uppercase the string before calling
	 * get; lowercase input returns null.
	 */
	public static final HashMap<String, UUID> uuidByName = new HashMap<String, UUID>();

	public static final UUID UUID_E2049150 = UUID.fromString("e2049150-4645-417c-8125-983ec406d54a");
	public static final UUID UUID_E2049151 = UUID.fromString("e2049151-4645-417c-8125-983ec406d54a");
	public static final UUID UUID_E2049152 = UUID.fromString("e2049152-4645-417c-8125-983ec406d54a");
	public static final UUID UUID_E2049153 = UUID.fromString("e2049153-4645-417c-8125-983ec406d54a");
	public static final UUID UUID_E2049154 = UUID.fromString("e2049154-4645-417c-8125-983ec406d54a");
	public static final UUID UUID_E2049155 = UUID.fromString("e2049155-4645-417c-8125-983ec406d54a");
	public static final UUID UUID_E2049156 = UUID.fromString("e2049156-4645-417c-8125-983ec406d54a");
	public static final UUID UUID_D2F17AA0 = UUID.fromString("d2f17aa0-3c68-4bd5-aaea-57cc05371f86");
	public static final UUID UUID_D2F17AA1 = UUID.fromString("d2f17aa1-3c68-4bd5-aaea-57cc05371f86");
	public static final UUID UUID_D2F17AA2 = UUID.fromString("d2f17aa2-3c68-4bd5-aaea-57cc05371f86");
	
	static {
		// UUID_E2049150, UUID_E2049153, UUID_D2F17AA0 and UUID_D2F17AA2 are never registered, so
		// looking up their strings returns null. Each registered key maps to the same instance
		// held in its constant.
		uuidByName.put(BeaconServiceUuids.UUID_E2049151.toString().toUpperCase(), BeaconServiceUuids.UUID_E2049151);
		uuidByName.put(BeaconServiceUuids.UUID_E2049152.toString().toUpperCase(), BeaconServiceUuids.UUID_E2049152);
		uuidByName.put(BeaconServiceUuids.UUID_E2049154.toString().toUpperCase(), BeaconServiceUuids.UUID_E2049154);
		uuidByName.put(BeaconServiceUuids.UUID_E2049155.toString().toUpperCase(), BeaconServiceUuids.UUID_E2049155);
		uuidByName.put(BeaconServiceUuids.UUID_E2049156.toString().toUpperCase(), BeaconServiceUuids.UUID_E2049156);
		uuidByName.put(BeaconServiceUuids.UUID_D2F17AA1.toString().toUpperCase(), BeaconServiceUuids.UUID_D2F17AA1);
	}

}
