/*
 * Sends the given app key to the device; there is no onData override, so nothing is cached on the
 * beacon.
 */
package app.beacon.command2;

public class SetAppKeyCommand extends ResponseCommand {

    private String appKey;

    public SetAppKeyCommand(String appKey) {
        this.appKey = appKey;

    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setAppKey(appKey));
    }

    @Override
    public String getTitle() {
        return "设置AppKey";
    }

}
