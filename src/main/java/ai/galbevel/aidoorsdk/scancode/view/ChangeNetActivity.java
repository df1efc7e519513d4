/*
 * Lets the user choose the network type kept in GMUserConfig. Each of three buttons writes a fixed
 * value with setNetType and then shows the same toast. Listeners are bound in initView, and
 * initObserve has nothing to watch.
 */
package ai.galbevel.aidoorsdk.scancode.view;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.databinding.ActivityChangeNetBinding;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.view.View;

public class ChangeNetActivity extends BaseActivity<ActivityChangeNetBinding> {
    @Override
    protected int initLayout() {
        return R.layout.activity_change_net;
    }

    @Override
    protected void initView() {
        mbinding.testBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In all three handlers v2.ClickTracker.onClick is called first, before setNetType.
                v2.ClickTracker.onClick(view);
                // The test button stores 0; the dev and online handlers below store 1 and 2, and
                // each press overwrites the previous choice.
                GMUserConfig.get().setNetType(0);
                // The toast confirms the switch only, and is identical for all three buttons.
                GMToastUtils.showCommanToast(ChangeNetActivity.this,"切换成功");
            }
        });
        mbinding.devBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                GMUserConfig.get().setNetType(1);
                GMToastUtils.showCommanToast(ChangeNetActivity.this,"切换成功");
            }
        });
        mbinding.onlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                GMUserConfig.get().setNetType(2);
                GMToastUtils.showCommanToast(ChangeNetActivity.this,"切换成功");
            }
        });
    }

    @Override
    protected void initObserve() {

    }

}
