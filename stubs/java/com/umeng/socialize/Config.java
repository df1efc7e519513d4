// Stands in for the Umeng share SDK (com.umeng.socialize, not served by the registry): which
// mini-program build (release, test, preview) a shared mini-program card opens.
package com.umeng.socialize;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class Config {

    static int miniType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

    public static void setMini() {
        miniType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
    }

    public static void setMiniTest() {
        miniType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
    }

    public static void setMiniPreView() {
        miniType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
    }
}
