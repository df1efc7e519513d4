/*
 * Keeps a pinned header view in step with the first-level device row scrolled past the top of an
 * expandable list. StickyItemDecoration tells the container when to show, scroll or hide. The
 * container's data callback then stores the adapter position and fills in the name and arrow. Taps
 * on the header, error guide and maintain history all act on the item at that stored position.
 * Callers add getStickyItemDecoration() to the RecyclerView, and call reset after reloading and
 * setExpandCollapse when a row toggles.
 */
package com.aldevia.device_manage.ui.task.check.handle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.expand.BaseStickyNodeAdapter;
import com.aldevia.device_manage.ui.task.check.handle.adapter.provider.HandleDeviceProvider;
import com.aldevia.device_manage.ui.task.model.TaskSpaceDevice;
import com.aldevia.device_manage.widgets.stickyheader.OnStickyChangeListener;
import com.aldevia.device_manage.widgets.stickyheader.StickyHeadContainer;
import com.aldevia.device_manage.widgets.stickyheader.StickyItemDecoration;

import v2.ClickTracker;

public class TaskHandleStickyHelper implements View.OnClickListener {
    /**
     * Holds -1 until the first data callback, and reset sets it to 0. Every click handler indexes
     * the adapter with this value.
     */
    private int stickyPosition = -1;

    private TextView tvDeviceName;
    private ImageView ivArrow;
    private TextView tvErrorGuide;
    private TextView tvMaintainHistory;

    private StickyHeadContainer container;
    private StickyItemDecoration stickyItemDecoration;

    private BaseStickyNodeAdapter mAdapter;


    public TaskHandleStickyHelper(StickyHeadContainer container, BaseStickyNodeAdapter adapter) {
        this.mAdapter = adapter;
        this.container = container;
        initSticky();
    }

    private void initSticky() {
        initView();

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Assumes the pinned position holds a TaskSpaceDevice.
                TaskSpaceDevice nodeEntity = (TaskSpaceDevice) mAdapter.getData().get(stickyPosition);
                // With an item click listener set, a header tap acts like a tap on the real row.
                // Otherwise the provider toggles the node, and the arrow is spun with the last
                // argument true.
                if (mAdapter.getOnItemClickListener() != null) {
                    mAdapter.getOnItemClickListener().onItemClick(mAdapter, mAdapter.getViewByPosition(stickyPosition, R.id.container_room_device), stickyPosition);
                } else {
                    mAdapter.getFirstNodeProvider().onItemClick(nodeEntity, stickyPosition);
                    mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow, nodeEntity, true);
                }
            }
        });

        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {

                // The position is stored first so the click handlers use the row now pinned.
                stickyPosition = position;
                TaskSpaceDevice nodeEntity = (TaskSpaceDevice) mAdapter.getData().get(stickyPosition);
                tvDeviceName.setText(nodeEntity.getName());
                // Passes false as the last argument, unlike the click path, which passes true.
                mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow, nodeEntity, false);

            }
        });

        stickyItemDecoration = new StickyItemDecoration(container, 1);
        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onInVisible() {
                // Clears the container before hiding it when no header should be pinned.
                container.reset();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onScrollable(int position) {
                container.scrollChild(position);
                // Scrolls the header child to the given offset before making the container
                // visible.
                container.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * reset calls this again, so the fields and listeners always point at the views the container
     * holds at that moment.
     */
    private void initView() {
        tvDeviceName = container.findViewById(R.id.tv_device_name);
        ivArrow = container.findViewById(R.id.iv_arrow);
        tvErrorGuide = container.findViewById(R.id.tv_error_guide);
        tvMaintainHistory = container.findViewById(R.id.tv_maintain_history);
        tvErrorGuide.setOnClickListener(this);
        tvMaintainHistory.setOnClickListener(this);
    }

    public StickyItemDecoration getStickyItemDecoration() {
        return stickyItemDecoration;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // The adapter's first-node provider must be a HandleDeviceProvider, since the two handlers
        // are only on that type.
        HandleDeviceProvider provider = (HandleDeviceProvider) mAdapter.getFirstNodeProvider();
        TaskSpaceDevice bean = (TaskSpaceDevice) mAdapter.getItem(stickyPosition);
        int id = v.getId();
        if (id == R.id.tv_error_guide) {
            provider.handleErrorGuideClick(bean.getTypeId());
        } else if (id == R.id.tv_maintain_history) {
            provider.handleMaintainHistoryClick(bean.getNo());
        }
    }

    public void reset() {
        // Points the header at the first item, marks it collapsed and redraws the name and arrow.
        // With an empty adapter only the position changes.
        stickyPosition = 0;
        initView();
        if (mAdapter.getItemCount() > 0) {
            TaskSpaceDevice nodeEntity = (TaskSpaceDevice) mAdapter.getItem(stickyPosition);
            nodeEntity.setExpanded(false);
            tvDeviceName.setText(nodeEntity.getName());
            mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow, nodeEntity, false);
        }

    }

    public void setExpandCollapse(int adapterPosition) {
        // Only toggles of the pinned row matter. For example, with the header at 4, toggling row 7
        // leaves the arrow as it is.
        if (stickyPosition != adapterPosition)
            return;

        // Guards against a position past the end of the adapter's items.
        if (mAdapter.getItemCount() > adapterPosition) {
            TaskSpaceDevice nodeEntity = (TaskSpaceDevice) mAdapter.getItem(stickyPosition);
            mAdapter.getFirstNodeProvider().setArrowSpin(ivArrow, nodeEntity, true);
        }
    }
}
