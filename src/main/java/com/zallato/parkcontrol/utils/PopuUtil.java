/*
 * Shows a drop-down list popup under a given view, highlights the entry equal to a selected value,
 * and reports the picked entry's index through a PopuStatus callback. One PopupWindow and its
 * inflated content live in static fields and are reused by every later call. The static showList
 * feeds the RecyclerView adapter, so each call and each search clears and refills it before the
 * adapter is notified. With search on, a text box filters entries by substring on the keyboard's
 * search action, and a clear icon brings back the full list.
 */
package com.zallato.parkcontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.zallato.parkcontrol.R;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideViewHolder;
import com.wyh.slideAdapter.SlideAdapter;

import java.util.ArrayList;

import v2.ClickTracker;

public class PopuUtil {
    /**
     * Created on the first showPopupwindow call with that caller's context and kept afterwards;
     * nothing in this class sets it back to null.
     */
    private static PopupWindow popupWindow = null;
    private static View inflate = null;

    /**
     * Writes bgAlpha into the activity window's attributes and sets them back on the window, so
     * 0.5f makes the whole window half transparent and 1f makes it opaque again.
     */
    public static void backgroundAlpha (float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Entries handed to the adapter; each call and each search clear and refill it, then notify
     * the adapter.
     */
    private static ArrayList<String> showList = new ArrayList<>();

    public static void showPopupwindow(Context context, ArrayList<String> list, View view, String type, PopuStatus popuStatus) {
        showPopupwindow(context, list, view, type, popuStatus, false);
    }

    /**
     * type is the currently selected value to highlight, view is the anchor the popup drops down
     * from, and isSearch shows the search row.
     */
    public static void showPopupwindow(final Context context, final ArrayList<String> list, View view, final String type, final PopuStatus popuStatus, final boolean isSearch) {
        // Both fields are null only before the first call, so the layout is inflated once and
        // later calls reuse the same content view, including visibility states left by the
        // previous show.
        if (popupWindow == null && inflate == null) {
            inflate = LayoutInflater.from(context).inflate(R.layout.item_popu_list, null);
            //第一个参数，弹窗的布局；第二个、第三个参数表示弹窗的宽、高。
            popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The caller's list itself stays untouched; it is used for index lookups and for restoring
        // the entries after a search.
        showList.clear();
        showList.addAll(list);
        //一以下两句代码用来修复点击外侧无法消失bug。
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外侧可消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The caller hears popupShow before the window appears.
        popuStatus.popupShow();
        //在指定控件下显示弹窗
        popupWindow.showAsDropDown(view);
        // Runs on every dismissal, including outside touches and the item click below, so after a
        // pick the caller gets the item's index and then -1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popuStatus.popupDismiss(-1);
            }
        });
        RecyclerView recyclerView = popupWindow.getContentView().findViewById(R.id.item_popu_recycler);
        TextView emptyLayout = popupWindow.getContentView().findViewById(R.id.layout_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemBinder<String> binder = new ItemBinder<String>() {
            @Override
            public void onBind(SlideViewHolder holder, final String item, final int position) {
                TextView itemTV = (TextView) holder.getView(R.id.item_popuitem_text);
                itemTV.setText((item));
                // Exact, case-sensitive equality with type chooses the highlight colour.
                if (item.equals(type)) {
                    itemTV.setTextColor(context.getResources().getColor(R.color.shape_text2));
                } else {
                    itemTV.setTextColor(context.getResources().getColor(R.color.item_pr_text2));
                }
                holder.getView(R.id.item_populistiem_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        // Looks the item up in the full list, not showList, so a row picked from
                        // search results still reports its position in the caller's list; with
                        // duplicate strings the first match wins. Example: list [North, South],
                        // search "So", tap South, and popupDismiss(1) is called.
                        for (int i = 0; i < list.size(); i++) {
                            if (item.equals(list.get(i))) {
                                popuStatus.popupDismiss(i);
                                break;
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
            }
        };

        // A new adapter over showList is attached on each call, replacing the one from the
        // previous show.
        SlideAdapter.of(showList).bind(binder).layout(R.layout.item_popu_listitem).into(recyclerView);
        View searchLayout = popupWindow.getContentView().findViewById(R.id.search_pr);
        // Resets the empty view and list visibility an earlier search may have left, since the
        // content view is reused.
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (isSearch) {
            searchLayout.setVisibility(View.VISIBLE);
            EditText searchET = popupWindow.getContentView().findViewById(R.id.search_edits);
            ImageView deleteClickIV = popupWindow.getContentView().findViewById(R.id.search_delete_click);
            ImageView deleteIV = popupWindow.getContentView().findViewById(R.id.search_delete);
            searchET.setText("");
            // The clear icon empties the box and restores every entry from the caller's list.
            deleteClickIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    searchET.setText("");
                    showList.clear();
                    showList.addAll(list);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
            searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    String key = searchET.getText().toString().trim();
                    // Blank or whitespace-only input returns false, so the editor action is not
                    // consumed and nothing is filtered.
                    if (StringUtils.isEmpty(key)) {
                        return false;
                    }
                    // Only the search IME action filters; other actions fall through to return
                    // false.
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        showList.clear();
                        EidtTextUtil.hideKeyboard(searchET);
                        for (String s : list) {
                            // Case-sensitive substring match: key "th" keeps both North and South,
                            // key "No" keeps only North.
                            if (s.contains(key)) {
                                showList.add(s);
                            }
                        }
                        if (showList.size() > 0) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        return true;
                    }
                    return false;
                }
            });

            searchET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String key = searchET.getText().toString().trim();

                    // The two delete icons show only while the trimmed text is non-empty, so
                    // typing only spaces keeps them hidden.
                    if (key == null || key.equals("")) {
                        deleteClickIV.setVisibility(View.GONE);
                        deleteIV.setVisibility(View.GONE);

                    } else {
                        deleteClickIV.setVisibility(View.VISIBLE);
                        deleteIV.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            searchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * popupShow fires before display; popupDismiss gets the picked entry's index in the caller's
     * list, or -1 whenever the window closes.
     */
    public interface PopuStatus {
        void popupShow();

        void popupDismiss(int pistion);
    }
}
