/*
 * Adds fragment navigation to BaseActivity: the overloads delegate to FragmentUtil with the
 * support fragment manager and the container id the subclass supplies from getContainerId.
 */
package com.aldevia.device_manage.base;

import androidx.fragment.app.Fragment;

import com.aldevia.device_manage.utils.FragmentUtil;

public abstract class BaseFragmentActivity extends BaseActivity {

    protected abstract int getContainerId();

    public void navigateTo(Fragment fragment) {
        // Defaults: the transaction is added to the back stack and ltr is false.
        navigateTo(fragment, true);
    }

    public void navigateTo(Fragment fragment, boolean addBackStack) {
        navigateTo(fragment, addBackStack, false);
    }

    public void navigateTo(Fragment fragment, boolean addBackStack, boolean ltr) {
        FragmentUtil.navigateTo(fragment, getSupportFragmentManager(),
                getContainerId(), addBackStack, ltr);
    }

    public void navigateTo(Fragment fragment, boolean addBackStack, int enter, int exit,
                           int popenter, int popexit) {
        FragmentUtil.navigateTo(fragment, getSupportFragmentManager(),
                getContainerId(), addBackStack, enter, exit, popenter, popexit);
    }

    public void popBackStack() {
        // With nothing left to pop, the activity itself is closed.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    public void popBackTo(Class<? extends Fragment> fragment, boolean inclusive) {
        // inclusive is passed through unchanged to FragmentUtil.
        FragmentUtil.popBackStack(getSupportFragmentManager(), fragment, inclusive);
    }

    public <T extends Fragment> T findFragment(Class<T> fragment) {
        return FragmentUtil.findFragment(getSupportFragmentManager(), fragment);
    }


}
