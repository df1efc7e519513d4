package com.aldevia.device_manage.widgets.foldview.entity;

import android.view.View;

/** A tap on a part of a folding-list row: clickPos names the part (InfiniteFoldingView.CLICK_POS). */
public interface OnItemChildViewClickListener {
    void onItemChildViewClick(View view, int position, String clickPos, Object object);
}
