/*
 * Hosts a single fragment: supplies the layout and container id that BaseFragmentActivity uses,
 * and in initView navigates to whatever fragment the subclass returns from initFragment.
 */
package com.aldevia.device_manage.base;

import androidx.fragment.app.Fragment;

import com.aldevia.device_manage.R;

public abstract class FragmentContainerActivity extends BaseFragmentActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    @Override
    protected void initView() {
        navigateTo(initFragment(), false, false);
    }

    protected abstract Fragment initFragment();
}
