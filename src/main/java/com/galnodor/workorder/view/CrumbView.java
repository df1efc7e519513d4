/*
 * Breadcrumb bar that mirrors a FragmentManager back stack as a row of clickable labels inside a
 * horizontal scroll view. setActivity or setFragment picks the activity's manager or the
 * fragment's child manager, registers a back-stack listener and builds the row once. Every later
 * stack change rebuilds the row through refreshCrumbs. Clicking a crumb pops the stack back to its
 * entry, which fires the listener and trims the row. The last crumb is styled dark without its
 * icon, the others light with it.
 */
package com.galnodor.workorder.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galnodor.workorder.R;

/**
 * 为activity和fragment提供面包屑导航
 */
public class CrumbView extends HorizontalScrollView {

    private Resources resources;
    /**
     * Single horizontal row holding one crumb view per back-stack entry, each tagged with its
     * entry, in stack order.
     */
    private LinearLayout container;
    private FragmentManager fragmentManager;
    private int lightColor;
    private int darkColor;

    public CrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
        TypedArray a = resources.obtainAttributes(attrs, R.styleable.CrumbViewAttrs);
        try {
            lightColor = a.getColor(R.styleable.CrumbViewAttrs_light_color,
                    resources.getColor(R.color.light_color));
            darkColor = a.getColor(R.styleable.CrumbViewAttrs_dark_color,
                    resources.getColor(R.color.dark_color));
        } finally {
            a.recycle();
        }
        initContainer(context);
    }

    private void initContainer(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(resources.getDimensionPixelOffset(R.dimen.crumb_view_padding), 0,
                resources.getDimensionPixelOffset(R.dimen.crumb_view_padding), 0);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container);
    }

    /**
     * Needs fragmentManager, so setActivity or setFragment must have been called first.
     */
    private void refreshCrumbs() {
        final int backStackCount = fragmentManager.getBackStackEntryCount();
        int minCount = container.getChildCount();

        // Existing crumbs are kept while their tag matches the entry at the same index; at the
        // first mismatch that child and all after it are removed, and new crumbs are inflated from
        // there on. Example: crumbs [A, B, C] and stack [A, D]: index 0 matches, index 1 finds B,
        // removes B and C, sets minCount to 1 and inflates D.
        for (int i = 0; i < backStackCount; i++) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            if (i < minCount) {
                //确认列表内容已被刷新。
                if (container.getChildAt(i).getTag() != entry) {
                    // Each removal at index i shifts the next child into i, so minCount - i
                    // removals clear the tail.
                    for (int j = i; j < minCount; ++j) {
                        container.removeViewAt(i);
                    }
                    minCount = i;
                }
            }
            if (i >= minCount) {
                View crumb = LayoutInflater.from(getContext()).inflate(R.layout.crumb_item_layout, null);
                TextView name = crumb.findViewById(R.id.crumb_name);
                name.setText(entry.getBreadCrumbTitle());
                crumb.setTag(entry);
                crumb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v2.ClickTracker.onClick(v);
                        if (v.getTag() instanceof FragmentManager.BackStackEntry) {
                            FragmentManager.BackStackEntry entry = (FragmentManager.BackStackEntry) v.getTag();
                            // Flag 0 pops only the entries above the clicked one and leaves it on
                            // top; clicking the last crumb pops nothing.
                            fragmentManager.popBackStack(entry.getId(), 0);
                        } else {
                            // A crumb without an entry tag falls back to the first entry.
                            if (fragmentManager.getBackStackEntryCount() > 0) {
                                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
                                fragmentManager.popBackStack(entry.getId(), 0);
                            }
                        }
                    }
                });
                container.addView(crumb);
            }
        }
        // Covers a stack that shrank without a mismatch, e.g. crumbs [A, B, C] and stack [A, B]: C
        // is removed from the end.
        minCount = container.getChildCount();
        for (; minCount > backStackCount; --minCount) {
            container.removeViewAt(minCount - 1);
        }
        for (int i = 0; i < minCount; ++i) {
            View view = container.getChildAt(i);
            // Only the final index, minCount - 1, is styled as last.
            styleCrumb(view, i >= minCount - 1);
        }
        // Posted so the scroll runs after the new crumbs are laid out, keeping the newest crumb in
        // view.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
            }
        });
    }

    public void styleCrumb(View v, boolean last) {
        TextView name = v.findViewById(R.id.crumb_name);
        ImageView icon = v.findViewById(R.id.crumb_icon);
        if (last) {
            name.setTextColor(darkColor);
            icon.setVisibility(View.GONE);
        } else {
            name.setTextColor(lightColor);
            icon.setVisibility(View.VISIBLE);
        }
    }


    public void setActivity(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
        // Each call registers another listener and does not remove one added by an earlier call.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                refreshCrumbs();
            }
        });

        // Builds the row at once for entries already on the stack.
        refreshCrumbs();

    }

    public void setFragment(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                refreshCrumbs();
            }
        });
        refreshCrumbs();

    }

}
