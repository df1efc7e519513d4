// Stand-in for the Weex engine inside the DCloud uni-app SDK (com.taobao.weex.*), which no registry here serves.
package com.taobao.weex.common;

import android.content.Intent;

/** A native module that mini-program scripts call; the engine hands it activity results. */
public class WXModule {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
