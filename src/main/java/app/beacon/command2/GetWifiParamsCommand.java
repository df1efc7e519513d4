/*
 * Fetches the WiFi SSID in pieces, scanning each accepted reply byte by byte into ssidBuffer until
 * a zero byte ends the name. Without that terminator, the same command object bumps step and
 * requests the next piece, so the buffer carries across replies. On the terminator, the SSID goes
 * into the beacon's P field and the callback fires.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

import app.beacon.device.DeviceProfile;

public class GetWifiParamsCommand extends ResponseCommand {

    /**
     * Selects both the piece that buildRequest asks for and where the payload starts in the reply.
     */
    private int step = 0;
    /**
     * Holds at most 256 bytes across all pieces together.
     */
    private ByteBuffer ssidBuffer = ByteBuffer.allocate(256);

    @Override
    public boolean handleResponse(byte[] responseData) {
        if (checkResponse(responseData)) {
            acknowledge();
            // The first reply's payload starts at index 8, and later replies start at index 4.
            for (int i = step == 0 ? 8 : 4; i < responseData.length; i++) {
                byte b = responseData[i];
                if (b == 0) {
                    // Decodes with the platform default charset.
                    String ssid = new String(ssidBuffer.array(), 0, ssidBuffer.position());
                    log("WIFI_SSID:" + ssid);
                    final BRTBeacon beacon = getBeacon();
                    if (beacon != null) {
                        beacon.P = ssid;
                    }
                    if (callback != null) {
                        callback.onResult(this);
                    }
                    //结束
                    return true;
                } else {
                    ssidBuffer.put(b);
                }
            }
            //等待下一次响应
            awaitMore();
            //请求下一段数据
            step++;
            buildRequest();
            return true;
        }
        return false;
    }

    @Override
    public void dispatch(DeviceProfile profile) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null && beacon.E(1024)) {
            super.dispatch(profile);
        } else {
            //设备不支持该属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getWifiParams(step));
    }

    @Override
    public String getTitle() {
        return "获取WIFI连接参数";
    }

}
