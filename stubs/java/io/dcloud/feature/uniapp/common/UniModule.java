// Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.*), which no registry here serves.
package io.dcloud.feature.uniapp.common;

import com.taobao.weex.common.WXModule;

import io.dcloud.feature.uniapp.AbsSDKInstance;

/** A uni-app native module; the engine sets the instance that called it. */
public class UniModule extends WXModule {
    public AbsSDKInstance mUniSDKInstance;
}
