package com.brirador.rcwz.widget.indicator;

/**
 * Told when an IndicatorAdapter's labels change.
 */
public interface IndicatorObserver {
    void notifyDataChanged();
}
