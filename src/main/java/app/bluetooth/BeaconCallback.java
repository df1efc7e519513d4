/*
 * Declares the operations an implementer supplies: start and stop a scan, connect to an address
 * string, and report whether it is enabled.
 */
package app.bluetooth;

public interface BeaconCallback {

	public void startScan();
	public void stopScan();
	public boolean connect(final String address);
	public boolean isEnabled();
}
