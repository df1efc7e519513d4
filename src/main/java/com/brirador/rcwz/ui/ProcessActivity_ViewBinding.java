/*
 * Binds the five views of ProcessActivity's layout, including the organization and submit texts
 * that get click listeners, into the activity's fields, and clears them again under butterknife's
 * Unbinder contract.
 */
package com.brirador.rcwz.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirador.rcwz.R;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

public class ProcessActivity_ViewBinding implements Unbinder {
    private ProcessActivity target;

    public ProcessActivity_ViewBinding(ProcessActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProcessActivity_ViewBinding(ProcessActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", XTextView.class);
        target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", XTextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", XTextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", XTextView.class);
    }

    @Override
    public void unbind() {
        ProcessActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again, and the stored target is
        // dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvTheme = null;
        target.tvOrganization = null;
        target.tvUser = null;
        target.tvSubmit = null;
    }
}
