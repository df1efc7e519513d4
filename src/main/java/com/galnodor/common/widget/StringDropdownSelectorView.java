/*
 * A label that opens a popup list of KeyValueEntity items, with an optional search box that
 * filters the list as the user types. setDataList fills allList, the master copy, and
 * filteredList, the list instance handed to the adapter. filter rebuilds filteredList from allList
 * on every text change. showDropdown dims the host window, empties the search box and anchors the
 * popup below a view. Picking an item notifies OnItemClickListener2, closes the popup and writes
 * the item's value into the label.
 */
package com.galnodor.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;
import com.galnodor.common.widget.entity.KeyValueEntity;

import app.util.ResourceUtils2;
import app.util.WindowUtils;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import ui.selector.DropDownAdapter;

public class StringDropdownSelectorView extends LinearLayout {

    /**
     * Window dimming and restoring run only when this context is an Activity; any other context
     * skips both.
     */
    private Context context;

    private View rootView;
    private LinearLayout outerLayout;
    private TextView selectedText;

    private LinearLayout searchLayout;

    private PopupWindow popupWindow;

    private DropDownAdapter adapter;
    /**
     * Items currently shown. filter, clear and setDataList change this same instance in place.
     */
    private List<KeyValueEntity> filteredList = new ArrayList<>();
    /**
     * Full item set from the last setDataList. filter reads from it, and clear leaves it intact.
     */
    private List<KeyValueEntity> allList = new ArrayList<>();

    private OnItemClickListener2 onItemClickListener;

    public StringDropdownSelectorView(Context context) {
        super(context);
        init(context, null);
    }

    public StringDropdownSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StringDropdownSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Keeps the entries whose value contains text as a substring. For "Apple", "Pear" and
     * "Pineapple", typing "pple" keeps Apple and Pineapple, and an empty string restores all
     * three. Needs the adapter created in init.
     */
    private void filter(String text) {
        if (text.length() > 0) {
            filteredList.clear();
            for (KeyValueEntity data : allList) {
                if (data.getValue().contains(text)) {
                    filteredList.add(data);
                }
            }
        } else {
            filteredList.clear();
            filteredList.addAll(allList);
        }
        adapter.replace(filteredList);
    }

    /**
     * Empties the shown list and the label but keeps allList. The next showDropdown resets the
     * search box, which runs filter with an empty string and shows the full list again.
     */
    public void clear() {
        filteredList.clear();
        selectedText.setText("");
        adapter.replace(filteredList);
    }

    /**
     * Restores the window before closing. The dismiss listener set in init restores it again,
     * which covers closes that bypass this method.
     */
    public void dismiss() {
        if (context instanceof Activity) {
            WindowUtils.restoreWindowAlpha((Activity) context);
        }
        popupWindow.dismiss();
    }

    public void setSearchVisible(boolean visible) {
        if (visible) {
            searchLayout.setVisibility(VISIBLE);
        } else {
            searchLayout.setVisibility(GONE);
        }
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;

        rootView = inflate(context, R.layout.widget_dropdown_selector, this);
        outerLayout = rootView.findViewById(R.id.ll_outer);
        selectedText = rootView.findViewById(R.id.tv_select);

        // Inflated without a parent because the PopupWindow, not this layout, hosts it.
        View popupView = inflate(context, R.layout.widget_dropdown_string_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.rv);
        EditText inputEdit = popupView.findViewById(R.id.widgetdrown_et_input);
        searchLayout = popupView.findViewById(R.id.widgetdrown_lin_search);
        searchLayout.setVisibility(VISIBLE);
        final ImageView deleteIcon = popupView.findViewById(R.id.widgetdrown_imv_delete);
        // Clearing the box also fires the text watcher below, which refilters to the full list and
        // hides this icon.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                inputEdit.setText("");
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text, and each change refilters at
                // once.
                if (s.toString().length() == 0) {
                    deleteIcon.setVisibility(GONE);
                } else {
                    deleteIcon.setVisibility(VISIBLE);
                }

                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With null attrs, as from the one-argument constructor, searchShow keeps its false
        // default. The search bar then stays hidden until setSearchVisible(true) is called.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StringDropdownSelectorView);

        boolean searchShow = false;
        if (attributes != null) {
            searchShow = attributes.getBoolean(R.styleable.StringDropdownSelectorView_searchShow, false);
            attributes.recycle();
        }

        if (searchShow) {
            searchLayout.setVisibility(VISIBLE);
        } else {
            searchLayout.setVisibility(GONE);
        }

        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_popupwindow_bg));
        popupWindow.setAnimationStyle(R.style.dropdown_pop_animation);
        // A focusable popup is needed for the search EditText to receive keyboard input.
        popupWindow.setFocusable(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DropDownAdapter(context, filteredList);
        recyclerView.setAdapter(adapter);

        // The order matters. The caller's listener runs while the label still shows the previous
        // choice, then the popup closes, then the label takes the picked value.
        adapter.setItemClickListener(new DropDownAdapter.DropDownItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(entity, position);
                }
                dismiss();
                selectedText.setText(entity.getValue());
            }
        });

        // Covers closes the popup performs itself, such as a tap outside the focusable window,
        // which never pass through dismiss().
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof Activity) {
                    WindowUtils.restoreWindowAlpha((Activity) context);
                }
            }
        });
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * The label text and the adapter's selected value are set independently, so the label need not
     * match filterVal.
     */
    public void setSelectedTextAndFilter(String selectedText, String filterVal) {
        this.selectedText.setText(selectedText);
        if (null != adapter) {
            adapter.setSelectedValue(filterVal);
        }
    }

    public void showDropdown(View view, int xOff, int yOff) {
        // Dims the window first, then empties the search box so each opening starts unfiltered. It
        // then shows the popup below view, shifted by xOff and yOff pixels.
        if (context instanceof Activity) {
            WindowUtils.dimWindow((Activity) context);
        }
        EditText inputEdit = popupWindow.getContentView().findViewById(R.id.widgetdrown_et_input);
        inputEdit.setText("");
        popupWindow.showAsDropDown(view, xOff, yOff);
    }

    public void setDataList(List<KeyValueEntity> list) {
        filteredList.clear();
        allList.clear();

        // A null list leaves both lists empty.
        if (null != list) {
            filteredList.addAll(list);
            allList.addAll(list);
        }

        adapter.replace(list);
    }


    public void setDefaultText(String text) {
        selectedText.setText(text);
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedBg(Drawable drawable) {
        outerLayout.setBackgroundDrawable(drawable);
    }

    public void setSelectedTextSize(int size) {
        selectedText.setTextSize(size);
    }

    public void setTextSelectAlignment(int textAlignment) {
        selectedText.setTextAlignment(textAlignment);
    }

    public void setSelectedBg(int resId) {
        // The int goes to setBackgroundColor, so it is used as a color value, not a resource id.
        // TitleBar passes ResourceUtils2.getColor(R.color.white) here.
        outerLayout.setBackgroundColor(resId);
    }

    public interface OnItemClickListener2 {
        void onItemClick(KeyValueEntity entity, int position);
    }
}
