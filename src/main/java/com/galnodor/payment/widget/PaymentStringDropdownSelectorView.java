/*
 * A dropdown selector: a row showing the selected value, and a PopupWindow with a list of
 * key/value entries and a search box that is hidden until showSearch is called. The host opens the
 * popup with showAsDropDown. dataList holds the entries from setDataList or
 * setDataListWithKeyword. Typing in the search box copies the entries whose value contains the
 * text into filteredList and hands that list to the adapter. Picking an item notifies the host,
 * dismisses the popup and shows the item's value. Every dismissal restores the activity window
 * alpha. The popup and its views are built once in initView and reused.
 */
package com.galnodor.payment.widget;

import android.app.Activity;
import android.content.Context;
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

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.R;

import app.util.ResourceUtils2;
import app.util.StringUtils2;
import app.util.WindowUtils;

import ui.selector.DropDownAdapter;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class PaymentStringDropdownSelectorView extends LinearLayout {

    // UI
    private View dropdownView;
    /**
     * Created in initView. showAsDropDown, dismiss and isShowing all dereference it without a null
     * check.
     */
    private PopupWindow popupWindow;
    private LinearLayout searchLayout;
    private EditText searchEditText;
    private TextView selectedText;

    private LinearLayout outerLayout;
    private DropDownAdapter dropdownAdapter;
    private ItemClickListener itemClickListener;

    /**
     * The full set of entries. Searching never changes it; only the setters replace its contents.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();
    /**
     * Rebuilt from dataList on every search text change.
     */
    private List<KeyValueEntity> filteredList = new ArrayList<>(); // 过滤之后的数据
    private Context context;

    public PaymentStringDropdownSelectorView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentStringDropdownSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentStringDropdownSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        dropdownView = inflate(context, R.layout.widget_dropdown_selector, this);
        outerLayout = dropdownView.findViewById(R.id.ll_outer);
        selectedText = dropdownView.findViewById(R.id.tv_select);

        // Inflated with a null root, so it is not attached to this view and lives only inside the
        // PopupWindow.
        View popupView = inflate(context, R.layout.payment_widget_dropdown_selector_popup, null);
        RecyclerView popupList = popupView.findViewById(R.id.rv);
        // A view inside the popup. Tapping it closes the popup through onMaskClick.
        View view = popupView.findViewById(R.id.view);

        searchLayout = popupView.findViewById(R.id.paymentselect_lin_search);
        searchEditText = popupView.findViewById(R.id.paymentselect_et_search);
        ImageView clearImage = popupView.findViewById(R.id.paymentselect_imv_delete);

        clearImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing the text fires afterTextChanged, which hides this icon and restores the
                // full list.
                searchEditText.setText("");
            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon. Any other text shows it, and in both cases the
                // list is filtered again.
                if (s.toString().length() == 0) {
                    clearImage.setVisibility(GONE);
                } else {
                    clearImage.setVisibility(VISIBLE);
                }
                filterData(s.toString());
            }
        });


        view.setOnClickListener(this::onMaskClick);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_popupwindow_bg));
        popupWindow.setAnimationStyle(R.style.dropdown_pop_animation);
        // Making the popup focusable lets the search field inside it take keyboard input.
        popupWindow.setFocusable(true);
        popupList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given dataList itself as its starting data.
        dropdownAdapter = new DropDownAdapter(context, dataList);
        popupList.setAdapter(dropdownAdapter);
        dropdownAdapter.setItemClickListener(new DropDownAdapter.DropDownItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(entity, position);
                }
                // The listener runs before the dismiss and the text update, so a listener that
                // reads the row text still sees the old value.
                dismiss();
                selectedText.setText(entity.getValue());
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The alpha is restored only when the context is an Activity.
                if (context instanceof Activity) {
                    WindowUtils.restoreWindowAlpha((Activity) context);
                }
            }
        });
    }

    private void onMaskClick(View view) {
        ClickTracker.onClick(view);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void filterData(String val) {
        // The match is case-sensitive. For example, with values "North Gate" and "South Gate",
        // searching "Gate" keeps both and "North" keeps only the first. Empty text restores every
        // entry.
        if (val.length() > 0) {
            filteredList.clear();
            for (KeyValueEntity entity : dataList) {
                if (entity.getValue().contains(val)) {
                    filteredList.add(entity);
                }
            }
        } else {
            filteredList.clear();
            filteredList.addAll(dataList);
        }
        if (dropdownAdapter != null) {
            dropdownAdapter.replace(filteredList);
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {

        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Shows the value of the first dataList entry whose key equals the given key, so it should be
     * called after the data is set. Keys that StringUtils2.isEmptyOrBrackets rejects, and keys
     * that match nothing, leave the text unchanged.
     */
    public void setChoosed(String key) {
        if (StringUtils2.isEmptyOrBrackets(key)) {
            return;
        }
        for (KeyValueEntity entity : dataList) {
            if (entity.getKey().equals(key)) {
                selectedText.setText(entity.getValue());
                break;
            }
        }
    }

    public void setDataList(List<KeyValueEntity> datas) {
        // A null list clears the entries and leaves the dropdown empty.
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        dropdownAdapter.replace(dataList);
    }

    /**
     * 可以设置带着keyword的筛选的数据
     */
    public void setDataListWithKeyword(List<KeyValueEntity> datas, String keyword) {
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        // A rejected keyword gives a plain replace. Otherwise the keyword goes to the adapter's
        // setItemsWithSelection, and the search filter here is not applied.
        if (StringUtils2.isEmptyOrBrackets(keyword)) {
            dropdownAdapter.replace(dataList);
        } else {
            dropdownAdapter.setItemsWithSelection(dataList, keyword);
        }
    }

    public void setDefaultText(String text) {
        selectedText.setText(text);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }


    public void setSelectedBg(Drawable bgDrawable) {
        outerLayout.setBackgroundDrawable(bgDrawable);
    }
    public void setSelectedTextSize(int size) {
        // TextView.setTextSize with a single argument treats the value as scaled sp units.
        selectedText.setTextSize(size);
    }

    /**
     * 选中的字体对齐方式
     */
    public void setTextSelectAlignment(int alignment) {
        selectedText.setTextAlignment(alignment);
    }

    /**
     * Overload that sets a plain colour instead of a drawable.
     */
    public void setSelectedBg(int color) {
        outerLayout.setBackgroundColor(color);
    }

    public interface ItemClickListener {
        void onItemClick(KeyValueEntity entity, int position);
    }

    public void showSearch(){
        searchLayout.setVisibility(VISIBLE);
    }

}
