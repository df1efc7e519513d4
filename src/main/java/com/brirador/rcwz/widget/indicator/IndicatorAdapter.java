/*
 * Keeps its own list of indicator items, copied at construction, and a list of observers. A
 * subclass supplies each item's label through getIndicator, and notifyDataSetChanged calls every
 * registered observer so a bound view can redraw.
 */
package com.brirador.rcwz.widget.indicator;

import java.util.ArrayList;
import java.util.List;

public abstract class IndicatorAdapter<T> {

    private List<IndicatorObserver> mObservers = new ArrayList<>();
    private List<T> mIndicatorList = new ArrayList<>();

    /**
     * Copies the elements, so later changes to the caller's list are not seen.
     */
    public IndicatorAdapter(List<T> data) {
        mIndicatorList.addAll(data);
    }

    /**
     * A null array leaves the adapter empty.
     */
    public IndicatorAdapter(T... data) {
        if (data != null) {
            for (T temp : data) {
                mIndicatorList.add(temp);
            }
        }
    }

    public int getCount() {
        return mIndicatorList.size();
    }

    public T getItem(int position) {
        return mIndicatorList.get(position);
    }

    public abstract String getIndicator(T item, int position);

    public void notifyDataSetChanged() {
        if (mObservers != null && !mObservers.isEmpty()) {
            for (IndicatorObserver observer : mObservers) {
                observer.notifyDataChanged();
            }
        }
    }

    /**
     * Null is ignored.
     */
    protected void registerDataSetObserver(IndicatorObserver o) {
        if (o != null) {
            mObservers.add(o);
        }
    }

    protected void unregisterDataSetObserver(IndicatorObserver o) {
        mObservers.remove(o);
    }

}
