/*
 * Bottom dialog with a wheel that lists feedback modules or report sources, depending on the type
 * string. Confirming posts the chosen item on the LiveEventBus channel named by that same type
 * string, and then the dialog closes. All views are built in the constructor, so setTitle works
 * right after construction. The index reported by the wheel is clamped into the list's range
 * before posting. A null or empty list makes confirm only dismiss.
 */
package app.report.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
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
import com.galnodor.staff.R;

import app.feedback.model.FeedbackModule;
import app.feedback.model.FeedbackType;
import app.util.AppUtils;

import java.util.List;

import v2.ClickTracker;

/**
 * 说明： 上报来源选择项弹框。
 */

public class ReportSourceDialog extends Dialog {


    private WheelView wheelView;
    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;
    private List<FeedbackType> sourceItems;
    private List<FeedbackModule> feedbackItems;
    /**
     * Starts at 0, so confirming without scrolling posts the first item.
     */
    private int selectedIndex = 0;
    /**
     * "feedBackModules" selects feedbackItems, and any other value selects sourceItems. It must be
     * non-null because equals is called on it, and subscribers listen under this same key.
     */
    private String type;

    private Context context;

    public ReportSourceDialog(Context context, String type, List<FeedbackType> items, List<FeedbackModule> feedbackItems) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.type = type;
        this.sourceItems = items;
        this.feedbackItems = feedbackItems;

        // Builds the window and views inside the constructor, so the view fields are bound before
        // any public method is called.
        initWindow();
    }

    private void initWindow() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_report_source, null);

        setCancelable(true);
        Window dialogWindow = getWindow();
        // Bottom gravity, zero decor padding and full screen width make the dialog fill the bottom
        // edge, and the height is 296dp converted to pixels.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = d.widthPixels; // 宽度
        lp.height = AppUtils.dpToPx(context, 296.0F);//高度

        dialogWindow.setAttributes(lp);
        // The content view must be set before initViews, because its findViewById lookups search
        // this layout.
        setContentView(root);

        initViews();
    }

    private void initViews() {
        wheelView = findViewById(R.id.wheelSource);

        wheelView.setLineSpacingMultiplier(4.0f);
        wheelView.setCyclic(false);
        wheelView.setDividerType(WheelView.DividerType.FILL);

        if (type.equals("feedBackModules")) {
            if (feedbackItems == null || feedbackItems.size() == 0) {
                // A null or empty list leaves the wheel without an adapter.
                wheelView.setAdapter(null);
            } else {
                wheelView.setAdapter(new ArrayWheelAdapter<>(feedbackItems));
            }
        } else {
            if (sourceItems == null || sourceItems.size() == 0) {
                wheelView.setAdapter(null);
            } else {
                wheelView.setAdapter(new ArrayWheelAdapter<>(sourceItems));
            }
        }

        wheelView.setSelected(true);
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });

        titleView = findViewById(R.id.txtDialogTitle);
        confirmView = findViewById(R.id.txtConfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                if (type.equals("feedBackModules")) {
                    // 没有可选项时不发送
                    if (feedbackItems != null && !feedbackItems.isEmpty()) {
                        // Clamps a stale index. For example, with three items an index of 5
                        // becomes 2, and -1 becomes 0.
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        } else if (selectedIndex >= feedbackItems.size()) {
                            selectedIndex = feedbackItems.size() - 1;
                        }
                        // Posts the FeedbackModule object itself, so observers of
                        // "feedBackModules" receive that type.
                        LiveEventBus.get(type).post(feedbackItems.get(selectedIndex));
                    }
                } else {
                    // 没有可选项时不发送
                    if (sourceItems != null && !sourceItems.isEmpty()) {
                        if (selectedIndex < 0) {
                            selectedIndex = 0;
                        } else if (selectedIndex >= sourceItems.size()) {
                            selectedIndex = sourceItems.size() - 1;
                        }
                        LiveEventBus.get(type).post(sourceItems.get(selectedIndex));
                    }
                }
                // Dismisses whether or not anything was posted.
                dismiss();
            }
        });

        cancelView = findViewById(R.id.txtCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                dismiss();
            }
        });
    }


    /**
     * This String overload writes to the layout's own title view, not to the window title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }


}
