/*
 * A RecyclerView that accepts only an HScrollAdapter (or null) and hands every scroll change to
 * that adapter after the default handling. It also offers a shortcut that installs a
 * LinearLayoutManager with a chosen orientation.
 */
package com.ralvira.easyui.recycler.HScroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EasyHScrollRecyclerView extends RecyclerView {

	public EasyHScrollRecyclerView(Context context) {
		super(context);
		init(context);
	}

	public EasyHScrollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
	}

	/**
	 * The cast relies on setAdapter having admitted only HScrollAdapter instances; with no adapter
	 * set, scroll changes are not forwarded.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (getAdapter() != null) {
			((HScrollAdapter) getAdapter()).onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		//必须为集成后的适配器
		if (adapter == null || adapter instanceof HScrollAdapter) {
			super.setAdapter(adapter);
		} else {
			throw new IllegalArgumentException("未引用：" + HScrollAdapter.class.getName());
		}
	}

	@Override
	public void setHasFixedSize(boolean hasFixedSize) {
		super.setHasFixedSize(hasFixedSize);
	}

	/**
	 * 创建线性横/竖List
	 *
	 * @param orientation 方向
	 */
	public void setLinearLayoutManager(int orientation) {
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(orientation);
		super.setLayoutManager(manager);
	}
}
