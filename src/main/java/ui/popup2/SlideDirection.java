/*
 * Four entry-slide directions read by AnimatedPopupWindow's slide animation.
 */
package ui.popup2;

public enum SlideDirection {
    TranTop, TranBottom, TranLeft, TranRight
}
