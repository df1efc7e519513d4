/*
 * Row that shows a title and a selected arrears reason, and opens a tree dialog of reasons when
 * tapped. setData stores the full reason tree and loads the adapter with the children of the first
 * top-level node. The dialog is built on the first tap that finds adapter data and is reused after
 * that. Choosing an entry stores its name, guid and the entity itself, and shows the name in the
 * row.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;

import app.util.KeyboardUtils2;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import payment.adapter2.ArrearsReasonAdapter;
import v2.ClickTracker;

public class PaymentBottomListView extends LinearLayout {

    private Context context;

    /**
     * Full tree from setData, handed to the dialog; the adapter holds only part of it.
     */
    private List<ArrearsReasonEntity> reasons = new ArrayList<>();

    private ArrearsReasonAdapter reasonAdapter;

    private String arcCode;

    private TextView titleView;

    private TextView selectedText;

    /**
     * Starts as an empty entity, so getSelectedItem returns non-null until a null reason is
     * picked.
     */
    private ArrearsReasonEntity selectedItem = new ArrearsReasonEntity();

    private String arcName;

    private ArrearsReasonTreeDialog reasonDialog;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public PaymentBottomListView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public PaymentBottomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 样式
     */
    public PaymentBottomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void onSelectClick(View view) {
        // 埋点
        ClickTracker.onClick(view);

        KeyboardUtils2.hideKeyboard();
        // The first click that finds data builds the dialog. Later clicks reuse it and repeat the
        // empty-data check themselves.
        if (reasonDialog == null) {
            // While no dialog exists, showReasonDialog does both the empty-data check and the
            // creation.
            showReasonDialog();
            return;
        }

        if (reasonAdapter.getData().size() == 0) {
            ToastUtils2.showShortToast("暂无欠费原因");
            return;
        }
        reasonDialog.show();
    }

    private void onReasonSelected(ArrearsReasonEntity reason) {
        // A null reason clears selectedItem but leaves the stored name, code and row text as they
        // were; the dialog closes in both cases.
        selectedItem = reason;
        if (reason != null) {
            PaymentBottomListView.this.arcName = reason.getName();
            PaymentBottomListView.this.arcCode = reason.getGuid();
            selectedText.setText(arcName);
        }
        reasonDialog.dismiss();
    }

    /**
     * 初始化控件
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.payment_bottom_list_view, this);
        titleView = view.findViewById(R.id.tv_item_title);
        selectedText = view.findViewById(R.id.tv_select);
        // Starts empty, so taps before setData only show the no-data toast.
        reasonAdapter = new ArrearsReasonAdapter(new ArrayList<>());
        // 点击打开滚动列表
        view.setOnClickListener(this::onSelectClick);
    }

    /**
     * 显示Dialog
     */
    public void showReasonDialog() {
        // 查询欠费原因为空时展示提示
        if (reasonAdapter.getData().size() == 0) {
            ToastUtils2.showShortToast("暂无欠费原因");
            return;
        }
        reasonDialog = new ArrearsReasonTreeDialog(context);
        reasonDialog.setDialogTitle(context.getString(R.string.payment_unpaid_reason));
        reasonDialog.setAdapter(reasonAdapter);

        // The reasons and the selection listener are set after show, on the same dialog instance.
        reasonDialog.show();
        reasonDialog.setReasons(reasons);
        reasonDialog.setListener(this::onReasonSelected);
    }

    /**
     * 设置数据
     *
     * @param title 联动列表标题
     * @param data  联动列表数据.
     */
    public void setData(String title, List<ArrearsReasonEntity> data) {
        titleView.setText(title);
        // Null or empty data changes only the title and keeps the earlier list and adapter
        // contents.
        if (data == null || data.isEmpty()) {
            return;
        }
        //取第一层，重新setList
        reasonAdapter.setList(data.get(0).getChildren());
        reasons = data;
        // An existing dialog gets the new tree now; otherwise the tree is passed when the dialog
        // is created.
        if (reasonDialog != null) {
            reasonDialog.setReasons(reasons);
        }
    }

    public String getArcCode() {
        return arcCode;
    }

    /**
     * 获取选中的数据
     *
     * @return 选中的数据
     */
    public String getArcName() {
        // Reads the row text rather than arcName, so a value set through setText is returned even
        // when it has no matching code.
        return selectedText.getText().toString();
    }

    public ArrearsReasonEntity getSelectedItem() {
        return selectedItem;
    }

    public void setText(String text) {
        selectedText.setText(text);
    }
}
