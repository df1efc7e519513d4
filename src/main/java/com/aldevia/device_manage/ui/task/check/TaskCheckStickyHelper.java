/*
 * Keeps a pinned header view in sync with the first-level TaskSpaceDevice node currently scrolled
 * under it. The StickyItemDecoration reports when the header should hide or shift, and the
 * container's data callback records the pinned adapter position in stickyPosition. Every click
 * handler, as well as reset and setExpandCollapse, reads that shared field to find its node.
 * Header clicks are forwarded to the adapter's first-level provider, so the pinned copy and the
 * list row act on the same node.
 */
package com.aldevia.device_manage.ui.task.check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.BaseStickyNodeAdapter;
import com.aldevia.device_manage.base.expand.FirstCheckableNodeProvider;
import com.aldevia.device_manage.base.expand.FirstNodeProvider;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.aldevia.device_manage.widgets.stickyheader.OnStickyChangeListener;
import com.aldevia.device_manage.widgets.stickyheader.StickyHeadContainer;
import com.aldevia.device_manage.widgets.stickyheader.StickyItemDecoration;

import v2.ClickTracker;

public class TaskCheckStickyHelper {

    private BaseStickyNodeAdapter mAdapter;
    private StickyHeadContainer container;
    private TextView tvDeviceName;
    private ImageView ivArrow;
    private StickyItemDecoration stickyItemDecoration;
    private CheckBox cbSelectAll;
    /**
     * Stays at -1 until the container first reports a position; the click handlers index adapter
     * data with it, so they expect onDataChange to have run first.
     */
    private int stickyPosition = -1;
    private boolean isCheckable;

    public TaskCheckStickyHelper(StickyHeadContainer container, BaseStickyNodeAdapter mAdapter,boolean isCheckable) {
        this.mAdapter = mAdapter;
        this.container = container;
        this.isCheckable = isCheckable;
        initSticky();
    }

    private void initSticky() {
        initView();
        // A click on the pinned header toggles the node through the provider's item click, then
        // spins the arrow with true, the same call that setExpandCollapse makes.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                TaskSpaceDevice node = (TaskSpaceDevice) mAdapter.getData().get(stickyPosition);
                mAdapter.getFirstNodeProvider().onItemClick(node, stickyPosition);
                mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow,node,true);
            }
        });
        // Runs when the pinned header switches to another position; it refreshes the name,
        // checkbox and arrow from that node, passing false to setArrowSpin.
        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                stickyPosition = position;
                TaskSpaceDevice node = (TaskSpaceDevice) mAdapter.getData().get(stickyPosition);
                tvDeviceName.setText(node.getName());
                cbSelectAll.setChecked(node.isSelected());
                mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow,node,false);
            }
        });
        stickyItemDecoration = new StickyItemDecoration(container, 1);
        // When no header should show, the container is reset and hidden; otherwise it is shifted
        // by targetPosition and shown.
        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                container.reset();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onScrollable(int targetPosition) {
                container.scrollChild(targetPosition);
                container.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Also called by reset, so each call looks the views up again, clears the checkbox and
     * installs a fresh click listener.
     */
    private void initView() {
        tvDeviceName = container.findViewById(R.id.tv_device_name);
        cbSelectAll = container.findViewById(R.id.cb_select_all);
        ivArrow = container.findViewById(R.id.iv_arrow);
        cbSelectAll.setChecked(false);
        cbSelectAll.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
        cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // An item-child click listener on the adapter takes precedence. Without one,
                // select-all is handled by the provider only when it is a
                // FirstCheckableNodeProvider; otherwise the click changes nothing beyond the
                // checkbox's own toggle.
                if (mAdapter.getOnItemChildClickListener() != null) {
                    mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, view, stickyPosition);
                } else {
                    TaskSpaceDevice node = (TaskSpaceDevice) mAdapter.getData().get(stickyPosition);
                    FirstNodeProvider nodeProvider = mAdapter.getFirstNodeProvider();
                    if (nodeProvider instanceof FirstCheckableNodeProvider) {
                        ((FirstCheckableNodeProvider) nodeProvider).dealSelectAllClick(node, stickyPosition);
                    }
                }
            }
        });
    }

    public StickyItemDecoration getStickyItemDecoration() {
        return stickyItemDecoration;
    }

    public int getStickyPosition() {
        return stickyPosition;
    }

    /**
     * Returns the header to the adapter's first item: position 0 and checkbox cleared. When the
     * list is not empty, that node's expanded flag is also set to false and its name and arrow are
     * shown.
     */
    public void reset(){
        stickyPosition = 0;
        initView();
        if(mAdapter.getItemCount()>0){
            TaskSpaceDevice node = (TaskSpaceDevice) mAdapter.getItem(stickyPosition);
            node.setExpanded(false);
            tvDeviceName.setText(node.getName());
            mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow,node,false);
        }
    }

    public void setExpandCollapse(){
        if(mAdapter.getItemCount()>0){
            TaskSpaceDevice node = (TaskSpaceDevice) mAdapter.getItem(stickyPosition);
            mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow,node,true);
        }
    }

    /**
     * Changes only the header checkbox; the node's selected flag is left as it is.
     */
    public void setSelected(boolean selected) {
        cbSelectAll.setChecked(selected);
    }
}
