/*
 * Reports network state changes through three static factories, since both constructors are
 * private. The type field tells which flag is meaningful: a single-state event sets only its own
 * flag and leaves the other false, while TYPE_ALL_STATE carries both. Receivers should check type
 * before reading a flag, because an unset flag reads as false, the same as a real "not available".
 */
package com.aldevia.device_manage.event;

/**
 * 网络变化事件
 *
 */

public class NetworkChangeEvent {

	public static final int TYPE_NETWORK_CONNECTION_STATE = 1;
	public static final int TYPE_INTERNET_AVAILABLE_STATE = 2;
	public static final int TYPE_ALL_STATE = 3;

	// 网络是否连通
	public boolean isNetworkConnected;
	// 外网是否可以访问
	public boolean isInternetAvailable;
	// 更新类型
	public int type;

	private NetworkChangeEvent(boolean isNetworkConnected, boolean isInternetAvailable) {
		this.isNetworkConnected = isNetworkConnected;
		this.isInternetAvailable = isInternetAvailable;
		this.type = TYPE_ALL_STATE;
	}

	/**
	 * A type other than the two single-state constants sets neither flag, so both stay false.
	 */
	private NetworkChangeEvent(int type, boolean isAvailable) {
		this.type = type;
		if (type == TYPE_NETWORK_CONNECTION_STATE) {
			isNetworkConnected = isAvailable;
		} else if (type == TYPE_INTERNET_AVAILABLE_STATE) {
			isInternetAvailable = isAvailable;
		}
	}

	public static NetworkChangeEvent createNetworkConnectionStateEvent(boolean isNetworkConnected) {
		return new NetworkChangeEvent(TYPE_NETWORK_CONNECTION_STATE, isNetworkConnected);
	}

	public static NetworkChangeEvent createInternetAvailableStateEvent(boolean isInternetAvailable) {
		return new NetworkChangeEvent(TYPE_INTERNET_AVAILABLE_STATE, isInternetAvailable);
	}

	public static NetworkChangeEvent createAllStateEvent(boolean isNetworkConnected, boolean isInternetAvailable) {
		return new NetworkChangeEvent(isNetworkConnected, isInternetAvailable);
	}

}
