/*
 * A full-width popup listing the given organization tree nodes. A tap on a row passes that node's
 * data to the listener and then closes the popup.
 */
package com.aldevia.device_manage.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.ui.ledger.adpter.OrganizationAdapter;
import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode;

import java.util.List;

/** A popup of the organization tree: a tap on a node chooses it and closes the popup. */
public class OrganizationTreePopupWindow extends PopupWindow {

    public interface OnProjectSelectedListener {
        void projectClicked(OrganizationDbData data);
    }

    public OrganizationTreePopupWindow(Activity activity, List<TreeNode<OrganizationDbData>> nodes,
                                       OnProjectSelectedListener listener) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        OrganizationAdapter adapter = new OrganizationAdapter(nodes);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The node is looked up by the tapped position in the adapter's current items.
            TreeNode<OrganizationDbData> node = adapter.getItem(position);
            if (listener != null) listener.projectClicked(node.getData());
            dismiss();
        });
        list.setAdapter(adapter);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a tap outside or the back key closes the popup; the
        // transparent background leaves the list's white as the only fill.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
