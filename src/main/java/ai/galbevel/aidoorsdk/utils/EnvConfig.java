package ai.galbevel.aidoorsdk.utils;

import ai.galbevel.aidoorsdk.base.GmConstant;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;

import app.config.AppConfig;

/**
 * The door service's environment for the network type chosen on ChangeNetActivity: 0 test, 1 dev,
 * 2 online. The service is the app's gateway (the app's setting), which picks the environment by
 * the Stage header; the mini-app pages have their own hosts.
 */
public class EnvConfig {
    private static final String[] STAGES = {"TEST", "PRE", "RELEASE"};

    public static void setEnv() {
        int netType = GMUserConfig.get().getNetType();
        if (netType < 0 || netType >= STAGES.length) {
            netType = 0;
        }
        GmConstant.SERVER_TEST_URL = AppConfig.SERVER + "/";
        GmConstant.SERVER_MINI_URL = netType == 2 ? GmConstant.MINI_APP_ONLINE_URL : GmConstant.MINI_APP_UAT_URL + "/";
        SendMsgManager.STAGE = STAGES[netType];
        SendMsgManager.GROUP = "aidoor";
        SendMsgManager.APP_ID = "YOUR_DOOR_APP_ID";
    }
}
