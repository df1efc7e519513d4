/*
 * Screen whose only content is a routed fragment. init builds that fragment through ARouter,
 * passing on two string extras taken from the launching intent, and places it in the container
 * view that createView inflated.
 */
package com.rx.qrcode;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norbelia.rx_base.base.BaseActivity;

/**
 * 二维码开门页：承载二维码碎片（/qrcode/open-door/fragment），把 project_id 与 enclosure_id 交给它
 */
@Route(path = "/qrcode_zx/open-door")
public class QRCodeActivity extends BaseActivity {

    @Override
    public void createView() {
        setContentView(R.layout.rx_activity_qrcode);
    }

    @Override
    public void init() {
        // navigation() returns an Object that is cast to Fragment. Extras missing from the intent
        // are forwarded as null strings.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/qrcode/open-door/fragment")
                .withString("project_id", getIntent().getStringExtra("project_id"))
                .withString("enclosure_id", getIntent().getStringExtra("enclosure_id"))
                .navigation();
        // replace drops any fragment already in the container. commitAllowingStateLoss commits
        // even after state has been saved, and a commit made then is not restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initEvent() {
    }
}
