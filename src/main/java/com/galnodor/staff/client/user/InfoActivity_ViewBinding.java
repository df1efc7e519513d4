/*
 * Connects InfoActivity's layout to its fields and its click handler. The constructor looks up
 * each required view by id and casts it into the matching activity field. For the six clickable
 * ids it installs a DebouncingOnClickListener that forwards to onViewClicked and keeps the view so
 * unbind can detach it. unbind clears the activity's fields and these references, and may run only
 * once.
 */
package com.galnodor.staff.client.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnodor.staff.R;

public class InfoActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which also marks the bindings as cleared.
     */
    private InfoActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners set in the constructor.
     */
    private View ivBackView;
    private View saveLlView;
    private View ivUserHeadView;
    private View headLlView;
    private View sexTvView;
    private View birthdayTvView;

    /**
     * source is the root searched for ids. ButterKnife's findRequiredView and
     * findRequiredViewAsType throw when an id is missing, so every bound id must exist in the
     * layout.
     */
    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        this.target = target;

        // A clickable view is looked up once, then cast into its field, stored for unbind and
        // given a listener. The description string names both the field and the method for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views without a click handler are looked up and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        target.reTitle = Utils.findRequiredViewAsType(source, R.id.reTitle, "field 'reTitle'", RelativeLayout.class);

        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.saveLl, "field 'saveLl' and method 'onViewClicked'");
        target.saveLl = Utils.castView(view, R.id.saveLl, "field 'saveLl'", LinearLayout.class);
        saveLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead' and method 'onViewClicked'");
        target.ivUserHead = Utils.castView(view, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
        ivUserHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.headLl, "field 'headLl' and method 'onViewClicked'");
        target.headLl = Utils.castView(view, R.id.headLl, "field 'headLl'", LinearLayout.class);
        headLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.nmeEt = Utils.findRequiredViewAsType(source, R.id.nmeEt, "field 'nmeEt'", EditText.class);

        view = Utils.findRequiredView(source, R.id.sexTv, "field 'sexTv' and method 'onViewClicked'");
        target.sexTv = Utils.castView(view, R.id.sexTv, "field 'sexTv'", TextView.class);
        sexTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv' and method 'onViewClicked'");
        target.birthdayTv = Utils.castView(view, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
        birthdayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.moblieTv = Utils.findRequiredViewAsType(source, R.id.moblieTv, "field 'moblieTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoActivity target = this.target;
        // A second unbind throws, since the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call fail at the check above. The fields are then
        // nulled, and each stored clickable view loses its listener so it no longer reaches the
        // activity.
        this.target = null;

        // 置空 Activity 持有引用
        target.ivBack = null;
        target.tvTitle = null;
        target.reTitle = null;
        target.top = null;
        target.saveLl = null;
        target.ivUserHead = null;
        target.headLl = null;
        target.nmeEt = null;
        target.sexTv = null;
        target.birthdayTv = null;
        target.moblieTv = null;

        // 移除点击监听
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        saveLlView.setOnClickListener(null);
        saveLlView = null;
        ivUserHeadView.setOnClickListener(null);
        ivUserHeadView = null;
        headLlView.setOnClickListener(null);
        headLlView = null;
        sexTvView.setOnClickListener(null);
        sexTvView = null;
        birthdayTvView.setOnClickListener(null);
        birthdayTvView = null;
    }
}
