/*
 * Confirm or cancel callback; subclasses must handle onConfirm, while onCancel does nothing by
 * default.
 */
package app.widget.callback;

public abstract class ResultCallback2 {
    public abstract void onConfirm(Object selected, Object unselected);

    public void onCancel() {
    }
}
