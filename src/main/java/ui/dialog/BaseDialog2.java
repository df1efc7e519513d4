package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import binder.ViewBinder;

/**
 * A dialog that shows its subclass's layout, binds its views (BindView2) and lets the subclass set
 * up its list adapter (the home's todo dialog).
 */
public abstract class BaseDialog2 extends Dialog {

    protected final Context context;

    public BaseDialog2(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, getLayoutId(), null);
        setContentView(view);
        new ViewBinder().bind(this, view);
        setupAdapter();
    }

    protected abstract int getLayoutId();

    protected abstract void setupAdapter();
}
