/*
 * Runs SetAppKeyCommand unchanged with the given key; only the title differs.
 */
package app.beacon.command2;

/**
 * 验证AppKey
 */
public class VerifyAppKeyCommand extends SetAppKeyCommand {

    public VerifyAppKeyCommand(String key) {
        super(key);
    }

    @Override
    public String getTitle() {
        return "验证AppKey";
    }
}
