/*
 * Shows a bottom dialog with a wheel of report sources; on confirm it posts the chosen
 * WorkOrderReportSourceEntity on the LiveEventBus key given to the constructor and then dismisses.
 * Sources come from the constructor list or, when none are given, from a ReportSourcePresenter
 * built with this dialog as its view. showReportSources keeps only enabled, app-scene entries with
 * protection type "2" whose employee or customer scene flag, chosen by fromMgr, is "Y", and then
 * sets a new wheel adapter.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import workorder.contract.WorkOrderReportSourceView;
import app.util.AppUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import workorder.presenter.ReportSourcePresenter;
import app.workorder.remote.ReportSourceRepository;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportSourceDialog extends Dialog implements WorkOrderReportSourceView {
    private Context context;

    private WheelView sourceWheel;
    private TextView confirmView;
    private TextView cancelView;
    private TextView titleView;
    private ReportSourcePresenter presenter;
    private List<WorkOrderReportSourceEntity> sources;
    private WorkOrderReportSourceEntity selectedSource;
    private String eventKey;
    /**
     * Set from fromMgr; decides whether showReportSources checks the employee or the customer
     * scene flag.
     */
    private boolean employeeMode = false;
    /**
     * Last index reported by the wheel; if the user confirms without scrolling it stays 0, which
     * selects the first source.
     */
    private int selectedIndex = 0;

    public ReportSourceDialog(Context context, String key, boolean fromMgr) {
        super(context, R.style.BottomDialog);
        this.context = context;
        employeeMode = fromMgr;
        eventKey = key;
        // Starts empty, so loadSources always requests the list for this constructor.
        sources = new ArrayList();
        setupWindow();
    }

    public ReportSourceDialog(Context context, String key, List<WorkOrderReportSourceEntity> sources, boolean fromMgr) {
        super(context, R.style.BottomDialog);
        this.context = context;
        employeeMode = fromMgr;
        eventKey = key;
        // The caller's list is used as is; when it is non-empty, no request is made.
        this.sources = sources;
        setupWindow();
    }

    /**
     * The presenter is created and queried, with an empty parameter map, only when no sources were
     * supplied.
     */
    private void loadSources() {
        List<WorkOrderReportSourceEntity> list = this.sources;
        if (list == null || list.isEmpty()) {
            presenter = new ReportSourcePresenter(new ReportSourceRepository(), this);
            presenter.loadReportSources(new HashMap<>());
        }
    }

    /**
     * The content view is set before initViews because findViewById needs it, and initViews runs
     * before loadSources so sourceWheel exists when showReportSources sets its adapter.
     */
    private void setupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_report_source, null);
        setCancelable(true);
        Window window = getWindow();
        // The window is pinned to the bottom, spans the full screen width and is 296 dp high, with
        // the decor padding removed so no margin shows.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = AppUtils.dpToPx(context, 296.0F);
        window.setAttributes(params);
        setContentView(contentView);
        initViews();
        loadSources();
    }

    private void initViews() {
        sourceWheel = findViewById(R.id.wheelSource);
        sourceWheel.setLineSpacingMultiplier(4f);
        sourceWheel.setItemsVisibleCount(4);
        sourceWheel.setCyclic(false);
        sourceWheel.setDividerType(WheelView.DividerType.FILL);
        WheelAdapter<WorkOrderReportSourceEntity> adapter = new ArrayWheelAdapter<>(sources);
        sourceWheel.setAdapter(adapter);
        sourceWheel.setSelected(true);
        sourceWheel.setCyclic(false);
        sourceWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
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

                // With no sources to choose from, the network-disconnect message is shown and the
                // dialog stays open.
                if (sources.isEmpty()) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.netdisconnect));
                    return;
                }

                // The index is clamped because the list can be replaced after the wheel reported
                // it: with 3 sources and a stored index of 5, item 2 is chosen.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                } else if (selectedIndex >= sources.size()) {
                    selectedIndex = sources.size() - 1;
                }

                selectedSource = sources.get(selectedIndex);
                LiveEventBus.get(eventKey).post(selectedSource);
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

    private static void showToast(String message) {
        ToastUtils2.showShortToast(message);
    }

    @Override
    public void showReportSources(List<WorkOrderReportSourceEntity> sources) {
        // The list is refilled in place. For example, an enabled app-scene source of protection
        // type "2" is kept in employee mode only if getIsEmployeeScene returns "Y".
        this.sources.clear();

        for (WorkOrderReportSourceEntity source : sources) {
            if (employeeMode) {
                if (source.getIsEnabled().equals("Y")
                        && source.getIsEmployeeScene().equals("Y")
                        && source.getProtectionType().equals("2")
                        && source.isAppScene()) {
                    this.sources.add(source);
                }
            } else {
                if (source.getIsEnabled().equals("Y")
                        && source.getIsCustomerScene().equals("Y")
                        && source.getProtectionType().equals("2")
                        && source.isAppScene()) {
                    this.sources.add(source);
                }
            }
        }

        // A new adapter is set so the wheel shows the filtered list.
        sourceWheel.setAdapter(new ArrayWheelAdapter<>(this.sources));
    }

    /**
     * Usable right after construction, because the constructor has already run initViews and bound
     * titleView.
     */
    public void setTitle(final String title) {
        titleView.setText(title);
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onInternetError() {
    }

    @Override
    public void onRequestError(final String debugInfo) {
        // The toast runs on the main thread, and is posted there when this is called from another
        // thread.
        Runnable r = () -> showToast(debugInfo);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    @Override
    public void onRequestDataEmpty() {
    }

    @Override
    public void onRequestSuccess(Object data) {
    }
}
