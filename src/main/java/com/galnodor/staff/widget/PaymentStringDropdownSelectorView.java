/*
 * A selector row paired with a popup list of key/value entries, which can include a search box
 * that filters by value. init inflates both the row and the popup, wires up the search field,
 * close button and adapter, and creates the PopupWindow. Data arrives through setDataList or
 * setDataListChoose into dataList, the list the adapter was built on. Picking an entry notifies
 * the listener, closes the popup and copies the entry's value into tvSelect. However the popup is
 * closed, the soft keyboard is hidden when the context is an Activity.
 */
package com.galnodor.staff.widget;

import android.app.Activity;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.widget.adapter.DropdownSelectorAdapter;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import utils.ActivityUtils;
import utils.ResourceUtils;
import utils.StringUtils2;

public class PaymentStringDropdownSelectorView extends LinearLayout {

    private Context context;
    private DropdownSelectorAdapter adapter;
    /**
     * Holds the full entry list. It is passed to the adapter at construction and refilled in place
     * by setDataList and setDataListChoose.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();
    private View rootView;
    private PopupWindow selectorPopupWindow;
    private OnItemClickListener onItemClickListener;
    private LinearLayout llOuter;
    private TextView tvSelect;
    private LinearLayout searchLin;
    private EditText editText;
    /**
     * Holds the search matches handed to the adapter while filtering. It is cleared and rebuilt on
     * every text change.
     */
    private List<KeyValueEntity> mFirstColumnList = new ArrayList();

    public PaymentStringDropdownSelectorView(Context context) {
        super(context);
        init(context);
    }

    public PaymentStringDropdownSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentStringDropdownSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Matches on a case-sensitive substring of each entry's value and keeps dataList order. For
     * example, with values Alpha and Beta, the text A keeps only Alpha and et keeps only Beta.
     */
    private void searchFilter(String searchStr) {
        if (searchStr.length() > 0) {
            mFirstColumnList.clear();
            for (KeyValueEntity bean : dataList) {
                if (bean.getValue().contains(searchStr)) {
                    mFirstColumnList.add(bean);
                }
            }
        } else {
            // An empty query brings back every entry.
            mFirstColumnList.clear();
            mFirstColumnList.addAll(dataList);
        }

        if (adapter != null) {
            adapter.replace(mFirstColumnList);
        }
    }

    /**
     * Drops all entries and the shown selection, and gives the adapter the now-empty dataList.
     */
    public void clear() {
        dataList.clear();
        tvSelect.setText("");
        adapter.replace(dataList);
    }

    public void dismiss() {
        selectorPopupWindow.dismiss();
    }

    /**
     * Called from every constructor, so the views, the popup and the adapter all exist once
     * construction finishes. The other public methods rely on that.
     */
    public void init(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.payment_soft_time_selector, this);
        llOuter = rootView.findViewById(R.id.ll_outer);
        tvSelect = rootView.findViewById(R.id.tv_select);

        // The popup content is inflated without a parent because the PopupWindow hosts it, not
        // this layout.
        View popView = View.inflate(context, R.layout.dropdown_selector_layout, null);
        RecyclerView selectRecyclerView = popView.findViewById(R.id.id_recyclerview);
        View close = popView.findViewById(R.id.ibt_recyclerViewClose);

        searchLin = popView.findViewById(R.id.lin_search);
        editText = popView.findViewById(R.id.editText);
        ImageView deleteIMV = popView.findViewById(R.id.delete_IMV);


        deleteIMV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                editText.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

                // The clear icon is shown only while there is text to clear.
                if (p0.toString().length() == 0) {
                    deleteIMV.setVisibility(View.GONE);
                } else {
                    deleteIMV.setVisibility(View.VISIBLE);
                }

                // Filtering runs on every edit. That includes the empty text set by the clear
                // icon, which restores the full list.
                searchFilter(p0.toString());
            }
        });

        close.setOnClickListener(v -> {
            ClickTracker.onClick(v);

            // The guard makes a tap do nothing when the popup is not showing.
            if (selectorPopupWindow != null && selectorPopupWindow.isShowing()) {
                selectorPopupWindow.dismiss();
            }

        });

        selectorPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectorPopupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.pop_bg_shape));
        selectorPopupWindow.setAnimationStyle(R.style.dropdown_pop_animation);
        // Focusable lets the search EditText inside the popup take keyboard input.
        selectorPopupWindow.setFocusable(true);

        selectRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DropdownSelectorAdapter(context, dataList);
        selectRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DropdownSelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity key, int position) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(key, position);
                }

                // The popup closes before the label changes. The listener receives the whole entry
                // and its position, while tvSelect shows only the value.
                dismiss();
                tvSelect.setText(key.getValue());

            }
        });
        //隐藏软键盘
        selectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof Activity) {
                    ActivityUtils.hideKeyboard((Activity) context);
                }
            }
        });

    }


    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    /**
     * Treats value as a key, not a display value, and shows the value of the first entry whose key
     * matches. An empty value or no match leaves the label unchanged.
     */
    public void setChoosed(String value) {
        if (StringUtils2.isEmpty(value)) {
            return;
        }

        for (KeyValueEntity entity : dataList) {
            if (entity.getKey().equals(value)) {
                tvSelect.setText(entity.getValue());
                break;
            }
        }
    }

    /**
     * A null list empties the selector instead of keeping the old entries.
     */
    public void setDataList(List<KeyValueEntity> destDataList) {
        dataList.clear();
        if (destDataList != null) {
            dataList.addAll(destDataList);
        }
        adapter.replace(dataList);
    }

    /**
     * Works like setDataList, except that a non-empty value is also passed on to the adapter
     * through replaceShowChoose.
     */
    public void setDataListChoose(List<KeyValueEntity> destDataList, String value) {
        dataList.clear();
        if (destDataList != null) {
            dataList.addAll(destDataList);
        }
        if (StringUtils2.isEmpty(value)) {
            adapter.replace(dataList);
        } else {
            adapter.replaceShowChoose(dataList, value);
        }
    }

    public void setDefaultText(String text) {
        tvSelect.setText(text);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Only makes the search bar visible. Its starting visibility comes from the popup layout.
     */
    public void setSearchVisible() {
        searchLin.setVisibility(View.VISIBLE);
    }

    public void setSelectedBg(Drawable drawable) {
        llOuter.setBackgroundDrawable(drawable);
    }

    public void setSelectedBg(int color) {
        llOuter.setBackgroundColor(color);
    }

    public void setSelectedTextSize(int textSize) {
        tvSelect.setTextSize(textSize);
    }

    public void setTextSelectAlignment(int index) {
        tvSelect.setTextAlignment(index);
    }

    /**
     * Shows the popup below anchor, shifted by xoff and yoff pixels.
     */
    public void show(View anchor, int xoff, int yoff) {
        selectorPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity key, int position);
    }

}
