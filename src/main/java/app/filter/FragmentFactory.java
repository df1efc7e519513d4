/*
 * Maps a page index to a fragment: index 0 and index 1 each get a new PropertyServiceFeeFragment,
 * and any other index gets null. The map is replaced at the start of each call, so every call
 * creates a new fragment.
 */
package app.filter;

import com.galnodor.common.oldarch.fragment.BaseFragment;

import app.payment.PropertyServiceFeeFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    private static Map<Integer, BaseFragment> fragmentCache = new HashMap<Integer, BaseFragment>();

    public static BaseFragment getFragment(int index) {
        fragmentCache = new HashMap<>();
        BaseFragment fragment = fragmentCache.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new PropertyServiceFeeFragment();
                    break;
                case 1:
                    fragment = new PropertyServiceFeeFragment();
                    break;
            }
            // An unknown index stores and returns null.
            fragmentCache.put(index, fragment);
        }
        return fragment;
    }

}
