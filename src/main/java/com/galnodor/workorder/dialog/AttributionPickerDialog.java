/*
 * Shows a bottom sheet whose wheel lists the given AttributionEntity items. On confirm it posts
 * the chosen entity to LiveEventBus under the caller's event key and closes. The constructor
 * builds the window and views at once. The wheel listener stores the scrolled-to index in
 * selectedIndex, and the confirm handler reads that index, while cancel closes without posting.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.AttributionEntity;

import app.util.AppUtils;

import v2.ClickTracker;

import java.util.ArrayList;

/**
 * 归属选择器
 */
public class AttributionPickerDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;
    private String title;
    private String eventKey;
    private ArrayList<AttributionEntity> attributions = new ArrayList<>();
    private WheelView wheelView;
    /**
     * Starts at 0, so confirming without scrolling posts the first item.
     */
    private int selectedIndex;

    public AttributionPickerDialog(Context context, String title, String eventKey, ArrayList<AttributionEntity> attributions) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.title = title;
        this.eventKey = eventKey;
        this.attributions = attributions;
        // Building happens inside the constructor, so the fields above must be assigned before
        // this call, because the views read title and attributions.
        initWindow();
    }

    private void initWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_attribution, null);
        setCancelable(true);
        Window window = getWindow();
        // Bottom gravity with zero decor padding lets the sheet reach both screen edges. Its width
        // is the full display width in pixels and its height is 296dp converted to pixels.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = AppUtils.dpToPx(context, 296.0F);
        window.setAttributes(lp);
        setContentView(view);
        // Views are looked up only after setContentView, since findViewById finds nothing before
        // the layout is set.
        initViews(window);
    }

    private void initViews(Window window) {
        wheelView = window.findViewById(R.id.wheelView);
        wheelView.setLineSpacingMultiplier(4.0f);
        wheelView.setCyclic(false);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setAdapter(new ArrayWheelAdapter<>(attributions));
        wheelView.setSelected(true);
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedItem) {
                AttributionPickerDialog.this.selectedIndex = selectedItem;
            }
        });
        titleView = findViewById(R.id.txtDialogTitle);
        titleView.setText(this.title);
        confirmView = findViewById(R.id.txtConfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Any index outside 0..size-1 falls back to 0, e.g. 5 with three items posts item
                // 0.
                if (selectedIndex < 0 || selectedIndex >= attributions.size()) {
                    selectedIndex = 0;
                }
                // Subscribers of eventKey receive the AttributionEntity itself, not its index.
                LiveEventBus.get(eventKey).post(attributions.get(selectedIndex));
                dismiss();
            }
        });
        cancelView = findViewById(R.id.txtCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                dismiss();
            }
        });
    }
}
