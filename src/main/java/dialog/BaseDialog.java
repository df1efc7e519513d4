package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.widget.callback.ResultCallback2;
import binder.ViewBinder;

/**
 * A bottom dialog that shows its subclass's layout, binds its views and clicks, and tells a
 * result callback what was confirmed.
 */
public abstract class BaseDialog extends Dialog {

    protected final Context context;
    protected ResultCallback2 callback;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, getLayoutId(), null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        new ViewBinder().bind(this, view);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** Fills the dialog's texts; the subclass sets them by its mode. */
    public void refreshText() {
    }

    public void setResultCallback(ResultCallback2 callback) {
        this.callback = callback;
    }
}
