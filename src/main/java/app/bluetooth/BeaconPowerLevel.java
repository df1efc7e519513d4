/*
 * Enumerates named power levels in declaration order. BRTBeaconPowerLevel_Default and
 * BRTBeaconPowerLevelDefault differ only by an underscore.
 */
package app.bluetooth;

public enum BeaconPowerLevel {
	BRTBeaconPowerLevel_Default,
	
	BRTBeaconPowerLevelMinus23,
	BRTBeaconPowerLevelMinus6,
	BRTBeaconPowerLevelDefault,
	BRTBeaconPowerLevelPlus4,
	
	BRTBeaconPowerLevelMinus40,
	BRTBeaconPowerLevelMinus30,
	BRTBeaconPowerLevelMinus20,
	BRTBeaconPowerLevelMinus16,
	BRTBeaconPowerLevelMinus12,
	BRTBeaconPowerLevelMinus8,
	BRTBeaconPowerLevelMinus4,
}
