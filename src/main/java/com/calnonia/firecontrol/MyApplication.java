/*
 * Sets up the HTTP layer when the application starts: builds a CommonHttpConfig with debug off,
 * base and mock addresses and read and write timeouts of 60, passes it to ApiHelper, then
 * initialises DataUtils.
 */
package com.calnonia.firecontrol;

import com.galnodor.core.BaseApplication;
import com.galnodor.core.util.DataUtils;
import com.galnodor.http.mvvm.ApiHelper;
import com.galnodor.http.mvvm.CommonHttpConfig;

public class MyApplication extends BaseApplication {

    @Override
    protected void initHttpService() {
        CommonHttpConfig config = new CommonHttpConfig(this);
        config.setDebug(false);
        config.setBaseURL("https://service.example");
        config.setMockURL("https://mock.example");
        config.setReadTimeout(60);
        config.setWriteTimeout(60);
        ApiHelper.init(config);

        DataUtils.init(this);
    }
}
