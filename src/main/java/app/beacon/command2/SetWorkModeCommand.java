/*
 * Sends a mode number to the device. On reply, it expands that number into a FrameParams set and
 * copies each of its eight fields onto the beacon, with E(2048) deciding which table supplies
 * them.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.bluetooth.FrameUtil;
import app.bluetooth.FrameUtil.FrameParams;

public class SetWorkModeCommand extends ResponseCommand {

    private final int mode;

    public SetWorkModeCommand(int mode) {
        this.mode = mode;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        final FrameParams params;
        //按设备能力选择参数表
        if (beacon != null && beacon.E(2048)) {
            // For the same mode, paramsExtended and paramsBasic may return different field values.
            params = FrameUtil.paramsExtended(mode);
        } else {
            params = FrameUtil.paramsBasic(mode);
        }
        if (beacon != null) {
            beacon.Q(params.mode);
            beacon.J(params.advInterval);
            beacon.H(params.advPower);
            beacon.N(params.networkMode);
            beacon.O(params.reconnectTime);
            beacon.P(params.uploadFlag);
            beacon.e0(params.txFlag);
            beacon.f0(params.extFlag);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setWorkMode(mode));
    }

    @Override
    public String getTitle() {
        return "获取设备模式";
    }

}
