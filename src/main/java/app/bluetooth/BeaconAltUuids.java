/*
 * Holds three public UUID constants, built once at class load, that differ only in the last digit
 * of their first group.
 */
package app.bluetooth;

import java.util.UUID;

public class BeaconAltUuids {

	public static final UUID ALT_SERVICE_UUID_1 = UUID.fromString("e24bf790-334a-4f2b-afa5-a5c960c29c06");
	public static final UUID ALT_SERVICE_UUID_2 = UUID.fromString("e24bf791-334a-4f2b-afa5-a5c960c29c06");
	public static final UUID ALT_SERVICE_UUID_3 = UUID.fromString("e24bf792-334a-4f2b-afa5-a5c960c29c06");
	
}
