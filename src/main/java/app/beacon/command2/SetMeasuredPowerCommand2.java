/*
 * Sends the measured power value and, once the device acknowledges it, stores it on the beacon
 * object in the form returned by PowerConverter.toRawPower.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import util.PowerConverter;

/**
 * 设置测量功率
 */
public class SetMeasuredPowerCommand2 extends ResponseCommand {
    private final int power;

    public SetMeasuredPowerCommand2(int power) {
        this.power = power;
    }

    @Override
    public void onData(byte[] value) {
        // The reply bytes are ignored; the stored value comes from the constructor argument.
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.k0(PowerConverter.toRawPower(power));
        }
    }

    @Override
    public void buildRequest() {
        send(CommandFactory.buildMeasuredPower(power));
    }

    @Override
    public String getTitle() {
        return "设置测量功率";
    }
}
