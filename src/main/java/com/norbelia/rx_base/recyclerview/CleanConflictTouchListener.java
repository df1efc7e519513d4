/*
 * Item-touch listener that only changes whether the parent may intercept touches and never
 * consumes events, so the RecyclerView still scrolls as usual.
 */
package com.norbelia.rx_base.recyclerview;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表放在可纵向滚动的容器中时：按下后由列表处理横向拖动，不让父容器拦截
 */
public class CleanConflictTouchListener implements RecyclerView.OnItemTouchListener {
    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                // On press the parent is barred from intercepting, so it cannot take the gesture
                // before its direction is known.
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 纵向拖动多于横向时交还父容器
                boolean horizontal = Math.abs(e.getX() - downX) >= Math.abs(e.getY() - downY);
                // A tie goes to the list: a move of dx=10 and dy=10 keeps the parent barred.
                rv.getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
            default:
                // Up, cancel and every other action let the parent intercept again.
                rv.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
