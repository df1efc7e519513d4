/*
 * Builds a plain bottom sheet in code: an optional title over a ListView of one text label per
 * item. A tap posts the picked item itself on the LiveEventBus channel named by eventKey, and
 * subscribers to that key receive it. The sheet then closes only when dismissOnPick is true.
 * Labels come from labelOf, which knows the project and stage types and falls back to toString.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.SpEsteteStageInfoOutVO;
import com.galnodor.workorder.api.bean.SpProjectrelaOutVO;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the estate projects / stages it is given; the picked one is posted on the
 * caller's event key. With dismissOnPick the sheet closes after a pick.
 */
public class EstateSelectDialog<T> extends Dialog {
    /**
     * Starts empty but visible; setDialogTitle sets both its text and its visibility.
     */
    private final TextView titleView;

    public EstateSelectDialog(Context context, List<T> items, boolean dismissOnPick, String eventKey) {
        super(context, R.style.BottomDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, not dp, so the gap varies with screen density.
        titleView.setPadding(0, 32, 0, 32);
        root.addView(titleView);
        // Labels are built once here. A list row's position is also its index in items, which the
        // click handler relies on.
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(labelOf(item));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Posts the item object, not its label. A listener on the same key gets a
            // SpProjectrelaOutVO, a SpEsteteStageInfoOutVO or whatever T the caller passed.
            LiveEventBus.get(eventKey).post(items.get(position));
            if (dismissOnPick) {
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        // getWindow may return null, so gravity and the full-width, wrap-height layout are set
        // only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
        // A null title hides the header. An empty string keeps it visible but blank.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks the display name for the two estate types. Any other object shows its toString, and a
     * null item shows "null".
     */
    private static String labelOf(Object item) {
        if (item instanceof SpProjectrelaOutVO) {
            return ((SpProjectrelaOutVO) item).getMyProjectName();
        }
        if (item instanceof SpEsteteStageInfoOutVO) {
            return ((SpEsteteStageInfoOutVO) item).getEstateStagesName();
        }
        return String.valueOf(item);
    }
}
