// Stand-in for WheelView's adapter interface (com.contrarywind:wheelview, not served).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
