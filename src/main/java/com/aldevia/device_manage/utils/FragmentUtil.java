/*
 * Replaces the fragment in a container, with an optional back-stack entry and animations. The
 * fragment's tag and the entry's name are both the class's full name, so popBackStack and
 * findFragment can find it later by class.
 */
package com.aldevia.device_manage.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Fragment transactions of the fragment-container screens. */
public class FragmentUtil {

    public static void navigateTo(Fragment fragment, FragmentManager manager, int containerId,
                                  boolean addBackStack, boolean ltr) {
        if (ltr) {
            // True slides in from the left and out to the right on both push and pop; false passes
            // 0 for all four animations, meaning none.
            navigateTo(fragment, manager, containerId, addBackStack, android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            navigateTo(fragment, manager, containerId, addBackStack, 0, 0, 0, 0);
        }
    }

    public static void navigateTo(Fragment fragment, FragmentManager manager, int containerId,
                                  boolean addBackStack, int enter, int exit, int popEnter, int popExit) {
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.replace(containerId, fragment, tag);
        if (addBackStack) {
            transaction.addToBackStack(tag);
        }
        // Allowed after the host's state is saved; the change may then be lost on restore instead
        // of throwing.
        transaction.commitAllowingStateLoss();
    }

    public static void popBackStack(FragmentManager manager, Class<? extends Fragment> fragment, boolean inclusive) {
        // Inclusive also pops the named entry itself.
        manager.popBackStackImmediate(fragment.getName(),
                inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> fragment) {
        return (T) manager.findFragmentByTag(fragment.getName());
    }
}
