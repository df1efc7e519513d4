/*
 * Defines UUID constants for one set of characteristics under a shared b07028xx pattern, plus a
 * few under a second f000ffcx pattern. At class load it builds a table from each UUID's uppercase
 * string to a display label. Callers must uppercase a UUID's string form before a lookup, because
 * only uppercase keys are stored.
 */
package app.bluetooth;

import java.util.HashMap;
import java.util.UUID;

public class BeaconGattUuids {

	/**
	 * This map is public and mutable. Keys are uppercase UUID strings, so looking up the lowercase
	 * text that UUID.toString() gives returns null.
	 */
	public static HashMap<String, String> descriptions = new HashMap<String, String>();
	
	/**
	 * This constant is never entered into descriptions, so a lookup for it returns null.
	 */
	public static final UUID BASE_UUID = UUID.fromString("b0702880-a295-a8ab-f734-031a98a512de");
	public static final UUID UUID_CHAR = UUID.fromString("b0702881-a295-a8ab-f734-031a98a512de");
	
	public static final UUID MAJOR = UUID.fromString("b0702882-a295-a8ab-f734-031a98a512de");
	public static final UUID MINOR = UUID.fromString("b0702883-a295-a8ab-f734-031a98a512de");
	
	public static final UUID MEASURED_POWER = UUID.fromString("b0702884-a295-a8ab-f734-031a98a512de");
	public static final UUID LIGHT = UUID.fromString("b0702885-a295-a8ab-f734-031a98a512de");
	
	public static final UUID TRANSMIT_INTERVAL = UUID.fromString("b0702886-a295-a8ab-f734-031a98a512de");
	public static final UUID TRANSMIT_POWER = UUID.fromString("b0702887-a295-a8ab-f734-031a98a512de");
	
	/**
	 * This constant, and the f000ffcx constants other than VERSION_INFO, get no label either, so
	 * lookups for them also return null.
	 */
	public static final UUID UUID_B0702888 = UUID.fromString("b0702888-a295-a8ab-f734-031a98a512de");
	public static final UUID NAME = UUID.fromString("b0702889-a295-a8ab-f734-031a98a512de");
	
	public static final UUID BATTERY = UUID.fromString("b0702890-a295-a8ab-f734-031a98a512de");
	public static final UUID TEMPERATURE = UUID.fromString("b0702891-a295-a8ab-f734-031a98a512de");
	
	public static final UUID DEVICE_MODE = UUID.fromString("b0702892-a295-a8ab-f734-031a98a512de");
	public static final UUID BATTERY_INTERVAL = UUID.fromString("b0702893-a295-a8ab-f734-031a98a512de");
	public static final UUID TEMPERATURE_INTERVAL = UUID.fromString("b0702894-a295-a8ab-f734-031a98a512de");
	public static final UUID LIGHT_INTERVAL = UUID.fromString("b0702895-a295-a8ab-f734-031a98a512de");
	public static final UUID AUTO_SLEEP = UUID.fromString("b0702896-a295-a8ab-f734-031a98a512de");
	
	public static final UUID UUID_F000FFC0 = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
	public static final UUID UUID_F000FFC1 = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
	public static final UUID UUID_F000FFC2 = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
	public static final UUID VERSION_INFO = UUID.fromString("f000ffc3-0451-4000-b000-000000000000");
	public static final UUID UUID_F000FFC4 = UUID.fromString("f000ffc4-0451-4000-b000-000000000000");
	
	static {
		// Each key is built with toString().toUpperCase(). For example, MINOR is stored under
		// B0702883-A295-A8AB-F734-031A98A512DE, and a later put with the same key would replace
		// its label.
		descriptions.put(UUID_CHAR.toString().toUpperCase(), "UUID");
		descriptions.put(MAJOR.toString().toUpperCase(), "Major");
		descriptions.put(MINOR.toString().toUpperCase(), "Minor");
		
		// Labels from here on are written in Chinese, unlike the three above.
		descriptions.put(NAME.toString().toUpperCase(), "名称");
		
		descriptions.put(MEASURED_POWER.toString().toUpperCase(), "测量功率");
		descriptions.put(LIGHT.toString().toUpperCase(), "光感");
		
		descriptions.put(TRANSMIT_POWER.toString().toUpperCase(), "发射功率");
		descriptions.put(BATTERY.toString().toUpperCase(), "电量");
		descriptions.put(TEMPERATURE.toString().toUpperCase(), "温度");
		descriptions.put(DEVICE_MODE.toString().toUpperCase(), "设备模式");
		descriptions.put(TRANSMIT_INTERVAL.toString().toUpperCase(), "发射间隔");
		descriptions.put(BATTERY_INTERVAL.toString().toUpperCase(), "电量间隔");
		descriptions.put(TEMPERATURE_INTERVAL.toString().toUpperCase(), "温感间隔");
		descriptions.put(LIGHT_INTERVAL.toString().toUpperCase(), "光感间隔");
		
		descriptions.put(AUTO_SLEEP.toString().toUpperCase(), "自动休眠");
		
		// VERSION_INFO is the only f000ffcx constant that is given a label.
		descriptions.put(VERSION_INFO.toString().toUpperCase(), "版本信息");
	}
}
