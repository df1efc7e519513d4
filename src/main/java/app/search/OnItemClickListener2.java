/*
 * Callback reporting a picked NodeInfoBean together with the fragment it came from.
 */
package app.search;

import androidx.fragment.app.Fragment;

import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

public interface OnItemClickListener2 {
    void onItemClick(Fragment fragment, NodeInfoBean nodeInfoBean);
}
