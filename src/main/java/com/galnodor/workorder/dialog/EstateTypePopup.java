/*
 * Opens a drop-down list below an anchor view with an "all" entry followed by each EstateTypeEnum
 * value. It reports the tapped row through OnEstateTypeSelectedListener: the enum value, or null
 * for the leading string entry. PopupCallback hears popupShow when the list opens and
 * popupDismiss(-1) whenever it closes. The type passed to the constructor goes into a static field
 * that the nested adapter compares with each row's name to color the match, so the value from the
 * most recently built popup is the one every adapter uses.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.EstateTypeEnum;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EstateTypePopup {


    public interface OnEstateTypeSelectedListener {
        void onSelected(EstateTypeEnum type);
    }

    public interface PopupCallback{
        void popupShow();
        void popupDismiss(int position);
    }
    private PopupWindow popupWindow;
    private final Activity activity;
    private final View anchorView;
    private final OnEstateTypeSelectedListener selectionListener;
    private final PopupCallback popupListener;

    /**
     * Static so the static nested adapter can read it without an outer instance; each constructor
     * call overwrites it.
     */
    private static String selectedType;

    public EstateTypePopup(Activity activity, View anchorView, String type, PopupCallback popupListener, OnEstateTypeSelectedListener selectionListener) {
        this.activity = activity;
        this.anchorView = anchorView;
        EstateTypePopup.selectedType = type;
        this.selectionListener = selectionListener;
        this.popupListener=popupListener;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    private void onTypeSelected(Object item) {
        // Dismissing here also fires onPopupDismissed, so a selection produces popupDismiss(-1) as
        // well as onSelected.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (item instanceof EstateTypeEnum){
            selectionListener.onSelected((EstateTypeEnum) item);
        }else {
            selectionListener.onSelected(null);
        }

    }

    private void onPopupDismissed() {
        popupListener.popupDismiss(-1);
    }

    /**
     * Each call inflates a new view and creates a new PopupWindow, replacing the one held in
     * popupWindow.
     */
    public void show() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_estate_type, null);
        RecyclerView rvEstateTypes = popupView.findViewById(R.id.rvEstateTypes);
        rvEstateTypes.setLayoutManager(new LinearLayoutManager(activity));

        List<Object> dataItems = new ArrayList<>();
        dataItems.add("全部业态");
        dataItems.addAll(Arrays.asList(EstateTypeEnum.values()));

        EstateTypeAdapter adapter = new EstateTypeAdapter(dataItems, this::onTypeSelected);
        rvEstateTypes.setAdapter(adapter);

        int[] positions = new int[2];
        anchorView.getLocationOnScreen(positions);
        // Screen y of the anchor's bottom edge; the list starts here.
        int anchorLocation = positions[1] + anchorView.getHeight();
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int heightAdjust = dpToPx(60);
        // Height fills the space below the anchor less 60dp. For example, a 2000px screen with the
        // anchor bottom at 400px and density 3 gives 2000 - 400 - 180 = 1420px.
        int alignwidth = screenHeight - anchorLocation - (int) heightAdjust;

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, alignwidth, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(10);
        // A background drawable together with outside-touchable and focusable lets outside taps
        // and the back key close the list, which then reaches onPopupDismissed.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::onPopupDismissed);

        // START|TOP with y at the anchor bottom puts the list's top edge right under the anchor,
        // at full width.
        popupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, 0, anchorLocation);
        popupListener.popupShow();
    }

    static class EstateTypeAdapter extends RecyclerView.Adapter<EstateTypeAdapter.EstateTypeViewHolder> {

        private final List<Object> items;
        private final ItemClickListener itemClickListener;

        public EstateTypeAdapter(List<Object> items, ItemClickListener itemClickListener) {
            this.items = items;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public EstateTypeAdapter.EstateTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bottom_estate_option, parent, false);
            return new EstateTypeAdapter.EstateTypeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(EstateTypeAdapter.EstateTypeViewHolder holder, int position) {
            Object item = items.get(position);
            String name;
            // Rows hold either an EstateTypeEnum, shown by getName, or the plain string, shown as
            // is.
            if (item instanceof EstateTypeEnum){
                name=((EstateTypeEnum) item).getName();
            }else {
                name=(String)item;
            }

            holder.nameView.setText(name);
            // The row whose shown name equals selectedType is drawn in #F39800, every other row in
            // #333333.
            if (name.equals(selectedType)){
                holder.nameView.setTextColor(Color.parseColor("#F39800"));
            }else {
                holder.nameView.setTextColor(Color.parseColor("#333333"));
            }

            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
            // The divider is hidden only on the last row, e.g. index 4 when there are five items.
            holder.dividerView.setVisibility(position==items.size()-1?View.GONE:View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void onItemClick(Object item, View view) {
            ClickTracker.onClick(view);

            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }

        }

        static class EstateTypeViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            View dividerView;
            EstateTypeViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvOption);
                dividerView=itemView.findViewById(R.id.divide_line);
            }
        }

        interface ItemClickListener {
            void onItemClick(Object item);
        }
    }
}
