/*
 * Reads temperature and battery bytes from the reply and stores them on the beacon through i0 and
 * K. The battery value is scaled first in one case.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetTempBatteryCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, data.length - 2);
        // Index 2 holds temperature and index 3 holds battery, each masked to 0..255.
        int temperatureValue = buffer.get() & 0xFF;
        int batteryValue = buffer.get() & 0xFF;
        log("battery:" + batteryValue + ", temperature:" + temperatureValue);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            // 硬件类型2306且j()为1时电量按1.25倍换算
            if (beacon.k() == 2306 && beacon.j() == 1) {
                // The compound assignment truncates back to int, e.g. 81 becomes 101 (from 101.25)
                // and 80 becomes 100.
                batteryValue *= 1.25;
            }
            beacon.K(batteryValue);
            beacon.i0(temperatureValue);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getTempBattery());
    }

    @Override
    public String getTitle() {
        return "获取温度电量";
    }

}
