/*
 * A field that shows the current choice and, when show is called, opens a popup holding a
 * searchable list of key-value entries. setDataList fills two lists: dataListo keeps the full set
 * and dataList holds what the adapter displays. Each edit of the search text rebuilds dataList
 * from dataListo. Picking an entry forwards it to the caller's listener, closes the popup and
 * writes the entry's value into the field. init builds the popup and its adapter once per
 * instance, so show, dismiss and the setters depend on it having run in a constructor.
 */
package com.galnodor.staff.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.widget.adapter.DropdownSelectorAdapter;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import utils.KeyboardUtils;
import utils.ResourceUtils;

public class StringDropdownSelectorView extends LinearLayout {

    private LinearLayout llOuter;
    private TextView tvSelect;
    private View rootView;
    private PopupWindow selectorPopupWindow;
    private DropdownSelectorAdapter adapter;
    private LinearLayout searchLin;
    /**
     * The filtered list, rebuilt in place by searchFilter and handed to the adapter after each
     * change.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();
    /**
     * The unfiltered entries from the last setDataList call, used as the source for every search.
     */
    private List<KeyValueEntity> dataListo = new ArrayList<>();
    private Context context;

    private OnItemClickListener onItemClickListener;


    public StringDropdownSelectorView(Context context) {
        super(context);
        init(context, null);
    }

    public StringDropdownSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StringDropdownSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Keeps the entries whose value contains the input as a case-sensitive substring, in their
     * original order. Example: values "Pump A", "Hose", "pump B" with input "Pump" leave only
     * "Pump A". Empty input restores the whole list.
     */
    private void searchFilter(String input) {

        if (input.length() > 0) {
            dataList.clear();
            for (KeyValueEntity data : dataListo) {
                if (data.getValue().contains(input)) {
                    dataList.add(data);
                }
            }
        } else {
            dataList.clear();
            dataList.addAll(dataListo);
        }
        adapter.replace(dataList);
    }

    /**
     * Empties only the shown list and the text; dataListo is kept, so a later search edit refills
     * the list from it.
     */
    public void clear() {
        dataList.clear();
        tvSelect.setText("");
        adapter.replace(dataList);
    }

    /**
     * The soft keyboard is hidden before the popup closes.
     */
    public void dismiss() {
        // 隐藏键盘
        if (context instanceof Activity) {
            KeyboardUtils.hideSoftInput((Activity)context);
        }
        selectorPopupWindow.dismiss();
    }

    /**
     * Lets code show or hide the search row at runtime, replacing whatever init chose.
     */
    public void hidenSearchArea(boolean needHide) {
        if (needHide) {
            searchLin.setVisibility(GONE);
        } else {
            searchLin.setVisibility(View.VISIBLE);
        }
    }

    public void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // Inflated with this view as the root, so the layout's views become children of this
        // LinearLayout.
        rootView = View.inflate(context, R.layout.ttwy_layout_dropdown_selector, this);
        llOuter = rootView.findViewById(R.id.ll_outer);
        tvSelect = rootView.findViewById(R.id.tv_select);

        // Inflated without a parent because it becomes the PopupWindow's content rather than part
        // of this view.
        View view = View.inflate(context, R.layout.ttwy_layout_dropdown_pop_selector, null);
        RecyclerView rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        EditText etContent = (EditText) view.findViewById(R.id.et_search);
        searchLin = (LinearLayout) view.findViewById(R.id.lin_search);
        searchLin.setVisibility(VISIBLE);
        ImageView deleteIMV = view.findViewById(R.id.iv_delete);
        deleteIMV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // Clearing the text fires the TextWatcher below, which hides this icon and
                // restores the full list.
                etContent.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while there is search text, and every change runs the
                // filter again.
                if (s.toString().length()==0) {
                    deleteIMV.setVisibility(GONE);
                } else {
                    deleteIMV.setVisibility(VISIBLE);
                }
                searchFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.galnodor.staff.R.styleable.StringDropdownSelectorView);

        boolean hideSearchArea = false;
        if (typedArray != null) {
            // Index 0 is the first attribute of the StringDropdownSelectorView styleable; the
            // value is false when the attribute is absent.
            hideSearchArea = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        if (hideSearchArea) {
            searchLin.setVisibility(View.VISIBLE);
        } else {
            searchLin.setVisibility(GONE);
        }

        // The popup is as wide as its parent and as tall as its list content.
        selectorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectorPopupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_radius_bg_4));
        selectorPopupWindow.setAnimationStyle(R.style.dropdown_pop_animation);
        // Focusable so the search EditText inside the popup can take keyboard input.
        selectorPopupWindow.setFocusable(true);

        rvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DropdownSelectorAdapter(context, dataList);
        adapter.setOnItemClickListener(new DropdownSelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity data, int position) {
                // The listener runs before dismiss and before the text update, so during the
                // callback tvSelect still holds the previous text.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data, position);
                }
                dismiss();
                tvSelect.setText(data.getValue());
            }
        });
        rvContent.setAdapter(adapter);
        // This also hides the keyboard when the popup closes by any route other than dismiss().
        selectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof Activity) {
                    KeyboardUtils.hideSoftInput((Activity)context);
                }
            }
        });
    }

    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    /**
     * Both lists get the same entries; passing null leaves both empty.
     */
    public void setDataList(List<KeyValueEntity> datas) {
        dataList.clear();
        dataListo.clear();
        if (datas != null) {
            dataList.addAll(datas);
            dataListo.addAll(datas);
        }
        adapter.replace(datas);
    }

    public void setDefaultText(String defaultText) {
        tvSelect.setText(defaultText);
    }

    public void setDefaultText(String defaultText, String id) {
        // The text is set independently of the id, and the id is only forwarded when the adapter
        // exists.
        tvSelect.setText(defaultText);
        if (adapter != null) {
            adapter.setChooseId(id);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedBg(Drawable drawable) {
        llOuter.setBackgroundDrawable(drawable);
    }

    public void setSelectedBg(int color) {
        llOuter.setBackgroundColor(color);
    }

    public void setSelectedTextSize(int size) {
        this.tvSelect.setTextSize(size);
    }

    public void setTextSelectAlignment(int gravity) {
        this.tvSelect.setTextAlignment(gravity);
    }

    /**
     * The popup opens below the anchor view, shifted by xoff and yoff pixels, with the keyboard
     * requested first.
     */
    public void show(View view, int xoff, int yoff) {
        // 立即显示键盘
        if (context instanceof Activity) {
            KeyboardUtils.showSoftInput((Activity)context);
        }

        // Looked up again from the popup content because init keeps the EditText only as a local
        // variable.
        EditText etContent = (EditText) selectorPopupWindow.getContentView().findViewById(R.id.et_search);
        // Clearing the query drops any search from the previous opening before the popup appears.
        etContent.setText("");
        selectorPopupWindow.showAsDropDown(view, xoff, yoff);
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity data, int position);
    }
}
