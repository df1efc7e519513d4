package com.galnodor.staff.componet;

import android.view.View;

/**
 * Callback types for item click, long click and delete click in a list. position identifies the
 * item that was tapped.
 */
public class RecyclerExtras {
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }
    public  interface OnItemDeleteClickListener {
        void onItemDeleteClick(View itemView, int position);
    }

}
