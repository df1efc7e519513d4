/*
 * Shows a 480dp bottom sheet that lists two groups of work-order members and lets the user pick
 * one or more of them. A search box filters both lists at once: an all-digit keyword matches phone
 * numbers, and a keyword RegexUtils accepts as Chinese or letters matches names. Confirm merges
 * the selections from both currently installed adapters, drops duplicates, and posts them inside a
 * WorkOrderFormData on LiveEventBus under the caller's eventKey. The class also serves as the
 * presenter's view, and those callbacks only show or hide a loading dialog or toast an error.
 */
package com.galnodor.workorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import app.util.AppUtils;
import app.util.KeyboardUtils2;
import app.util.RegexUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import app.imagepicker.WorkOrderFormData;
import app.workorder.remote.EmptyWorkOrderRepo;

import v2.ClickTracker;

import workorder.contract.WorkOrderPlainView;
import workorder.list.MemberListAdapter;
import workorder.presenter.WorkOrderMemberListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UpgraderChooseDialog extends Dialog implements View.OnClickListener, WorkOrderPlainView {

    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;
    private TextView firstTitleView;
    private RecyclerView firstRecycler;
    private TextView secondTitleView;
    private RecyclerView secondRecycler;
    private Context context;
    /**
     * The full, unfiltered lists; searches build filtered copies and these stay intact, so
     * cancelling a search can restore them.
     */
    private List<WorkOrderMemberEntity> firstMembers;
    private List<WorkOrderMemberEntity> secondMembers;
    private MemberListAdapter firstAdapter;
    private MemberListAdapter secondAdapter;
    private EditText searchInput;
    private WorkOrderBaseInfoEntity workOrder;
    /**
     * Holds the last submitted search text; the filters receive it as a parameter rather than
     * reading this field.
     */
    private String keyword;
    private TextView searchCancelView;
    private ViewGroup memberListLayout;
    private WorkOrderMemberListPresenter presenter;
    private LoadingDialog loadingDialog;
    private boolean multiSelect;
    private String eventKey;

    /**
     * All fields are assigned before initDialog because initLists reads workOrder, both member
     * lists and multiSelect.
     */
    public UpgraderChooseDialog(Context context,
                                WorkOrderBaseInfoEntity workOrder,
                                List<WorkOrderMemberEntity> firstMembers,
                                List<WorkOrderMemberEntity> secondMembers,
                                boolean multiSelect,
                                String eventKey
    ) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.multiSelect = multiSelect;

        this.workOrder = workOrder;
        this.eventKey = eventKey;
        this.firstMembers = firstMembers;

        this.secondMembers = secondMembers;
        this.presenter = new WorkOrderMemberListPresenter(new EmptyWorkOrderRepo(), this);

        initDialog();
    }


    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Rebuilds both adapters from the full lists with the three-argument constructor, unlike
     * initLists, which passes the extra "升级" label.
     */
    private void refreshAdapters() {
        firstAdapter = new MemberListAdapter(context, firstMembers, multiSelect);
        firstRecycler.setAdapter(firstAdapter);
        secondAdapter = new MemberListAdapter(context, secondMembers, multiSelect);
        secondRecycler.setAdapter(secondAdapter);
    }

    /**
     * Reads selections from whichever adapters are installed now, so after a search only the
     * filtered lists are consulted. Duplicates are removed with List.contains, which relies on the
     * entity's equals. Example: first [A, B] plus second [B, C] gives [A, B, C].
     */
    private void submitUpgraders() {
        List<WorkOrderMemberEntity> upgraders = new ArrayList<>();
        List<WorkOrderMemberEntity> firstUpgraders = firstAdapter.getSelectedMembers();
        for (WorkOrderMemberEntity upgrader : firstUpgraders) {
            if (!upgraders.contains(upgrader)) {
                upgraders.add(upgrader);
            }
        }

        List<WorkOrderMemberEntity> secondUpgraders = secondAdapter.getSelectedMembers();
        for (WorkOrderMemberEntity upgrader : secondUpgraders) {
            if (!upgraders.contains(upgrader)) {
                upgraders.add(upgrader);
            }
        }

        // With nothing selected, a toast is shown and no event is posted; onClick still dismisses
        // the dialog afterwards.
        if (upgraders.isEmpty()) {
            ToastUtils2.showShortToast("请选择升级人");
        } else {
            WorkOrderFormData orderFormData = new WorkOrderFormData();
            orderFormData.setMembers(upgraders);
            LiveEventBus.get(eventKey).post(orderFormData);
        }
    }

    /**
     * setContentView must run before initViews, because the views are looked up by id from the
     * window.
     */
    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_upgrader, null);

        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the full screen width in pixels and the height is fixed at 480dp, with the
        // window pinned to the bottom and no decor padding.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = AppUtils.dpToPx(context, 480.0f);
        window.setAttributes(layoutParams);

        setContentView(view);
        initViews(window);

    }

    private void initLists(Window window) {
        memberListLayout = (ViewGroup) window.findViewById(R.id.layoutMemberList);
        firstTitleView = (TextView) window.findViewById(R.id.txtUpgraderOne);
        // Only the first group's title is set here; the second title view keeps its layout text.
        firstTitleView.setText(this.workOrder.getProjectName());
        firstRecycler = (RecyclerView) window.findViewById(R.id.rvUpgraderFirst);
        firstRecycler.setLayoutManager(new LinearLayoutManager(context));
        // A single divider instance is added to both recyclers.
        DividerItemDecoration divider = new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_inset_recyclerview_divider));
        firstRecycler.addItemDecoration(divider);
        firstAdapter = new MemberListAdapter(context, firstMembers, multiSelect, "升级");
        firstRecycler.setAdapter(firstAdapter);


        secondTitleView = (TextView) window.findViewById(R.id.txtUpgraderTwo);
        secondRecycler = (RecyclerView) window.findViewById(R.id.rvUpgraderSecond);
        secondRecycler.setLayoutManager(new LinearLayoutManager(context));
        secondRecycler.addItemDecoration(divider);
        secondAdapter = new MemberListAdapter(context, secondMembers, multiSelect, "升级");

        secondRecycler.setAdapter(secondAdapter);
    }

    private void initSearchViews(Window window) {
        searchInput = (EditText) window.findViewById(R.id.txtSearch);
        searchCancelView = (TextView) window.findViewById(R.id.txtSearchCancel);
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ClickTracker.onFocusChange(view, b);
                // Gaining focus hides the member lists while the user types; any completed search
                // or a cancel shows them again.
                if (b) {
                    searchCancelView.setVisibility(View.VISIBLE);
                    memberListLayout.setVisibility(View.GONE);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchInput.getText().toString();
                    // Empty input shows a toast and consumes the action, so the keyboard stays
                    // open.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                        return true;
                    }
                    UpgraderChooseDialog.this.keyword = keyword;
                    KeyboardUtils2.hideKeyboard(textView);
                    if (TextUtils.isEmpty(searchInput.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    } else {
                        searchInput.clearFocus();
                        KeyboardUtils2.hideKeyboard(searchCancelView);
                        memberListLayout.setVisibility(View.VISIBLE);

                        searchCancelView.setVisibility(View.GONE);
                        UpgraderChooseDialog.this.keyword = searchInput.getText().toString();
                        search(keyword);
                    }

                    return true;
                }
                return false;
            }
        });
        searchInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the end-side (right) drawable; without one,
                // taps are not checked.
                Drawable drawable = searchInput.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // tap on the trailing search icon triggers the search
                        if (event.getX() > searchInput.getWidth()
                                - searchInput.getPaddingRight()
                                - drawable.getIntrinsicWidth()) {
                            KeyboardUtils2.hideKeyboard(searchInput);
                            if (TextUtils.isEmpty(searchInput.getText())) {
                                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                            } else {
                                searchInput.clearFocus();
                                KeyboardUtils2.hideKeyboard(searchCancelView);
                                memberListLayout.setVisibility(View.VISIBLE);

                                searchCancelView.setVisibility(View.GONE);
                                UpgraderChooseDialog.this.keyword = searchInput.getText().toString();
                                search(UpgraderChooseDialog.this.keyword);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returns false so the EditText still handles the touch normally, including focus
                // and cursor placement.
                return false;
            }
        });

        searchCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Clearing the text and restoring the full lists undoes any earlier filter.
                searchInput.setText("");
                searchInput.clearFocus();
                KeyboardUtils2.hideKeyboard(searchCancelView);

                UpgraderChooseDialog.this.refreshAdapters();
                memberListLayout.setVisibility(View.VISIBLE);


                searchCancelView.setVisibility(View.GONE);
            }
        });
    }

    private void initViews(Window window) {
        titleView = (TextView) findViewById(R.id.txtDialogTitle);

        confirmView = (TextView) findViewById(R.id.txtConfirm);
        confirmView.setOnClickListener(this);

        cancelView = (TextView) findViewById(R.id.txtCancel);
        cancelView.setOnClickListener(this);

        initSearchViews(window);

        initLists(window);
    }

    /**
     * The pattern must match the whole string, so "138" passes, "13a" fails, and "" passes; search
     * rejects empty input before this is called.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Substring matching uses String.contains and is case-sensitive. Each list is filtered
     * separately and gets a new adapter.
     */
    private void filterByName(String keyword) {
        List<WorkOrderMemberEntity> firstMemberList = new ArrayList<>();
        for (WorkOrderMemberEntity upgrader : this.firstMembers) {
            String name = upgrader.getName();
            if (name.contains(keyword) && !firstMemberList.contains(upgrader)) {
                firstMemberList.add(upgrader);
            }
        }
        firstAdapter = new MemberListAdapter(context, firstMemberList, multiSelect);
        firstRecycler.setAdapter(firstAdapter);

        List<WorkOrderMemberEntity> secondMemberList = new ArrayList<>();
        for (WorkOrderMemberEntity upgrader : this.secondMembers) {
            String name = upgrader.getName();
            if (name.contains(keyword) && !secondMemberList.contains(upgrader)) {
                secondMemberList.add(upgrader);
            }
        }
        secondAdapter = new MemberListAdapter(context, secondMemberList, multiSelect);
        secondRecycler.setAdapter(secondAdapter);

    }

    /**
     * A member matches if the keyword appears in either getPhone or getUserPhone. Example: "138"
     * matches a phone containing 13800000000.
     */
    private void filterByPhone(String keyword) {
        List<WorkOrderMemberEntity> firstMemberList = new ArrayList<>();
        for (WorkOrderMemberEntity upgrader : this.firstMembers) {
            String phone = upgrader.getPhone();
            String userPhone = upgrader.getUserPhone();
            if ((phone.contains(keyword)
                    || userPhone.contains(keyword)) && !firstMemberList.contains(upgrader)) {
                firstMemberList.add(upgrader);
            }
        }
        firstAdapter = new MemberListAdapter(context, firstMemberList, multiSelect);
        firstRecycler.setAdapter(firstAdapter);

        List<WorkOrderMemberEntity> secondMemberList = new ArrayList<>();
        for (WorkOrderMemberEntity upgrader : this.secondMembers) {
            String phone = upgrader.getPhone();
            String userPhone = upgrader.getUserPhone();
            if ((phone.contains(keyword)
                    || userPhone.contains(keyword)) && !secondMemberList.contains(upgrader)) {
                secondMemberList.add(upgrader);
            }
        }
        secondAdapter = new MemberListAdapter(context, secondMemberList, multiSelect);
        secondRecycler.setAdapter(secondAdapter);
    }

    /**
     * Numeric input goes to the phone filter first, so an all-digit keyword is never matched
     * against names. Mixed input such as letters plus digits matches neither branch and only shows
     * a toast.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils2.showShortToast("请输入关键字进行搜索");
            return;
        }
        if (isNumeric(keyword)) {
            filterByPhone(keyword);
        } else if (RegexUtils.isChinese(keyword) || RegexUtils.isLetters(keyword)) {
            filterByName(keyword);
        } else {
            ToastUtils2.showShortToast("未找到相应的升级人");
        }
    }

    /**
     * The loading dialog is created lazily and is not shown again while it is already visible.
     */
    private void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(context);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * After the confirm or cancel branch, the final dismiss closes the dialog on every click.
     * Confirm therefore closes it even when submitUpgraders only showed the empty-selection toast.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.txtConfirm) {
            submitUpgraders();
        } else if (view.getId() == R.id.txtCancel) {
            dismiss();
        }
        dismiss();
    }

    @Override
    public void onInternetError() {
        hideLoading();
    }

    @Override
    public void onRequestDataEmpty() {
        hideLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    /**
     * Only shows the message and leaves the loading dialog as it is.
     */
    @Override
    public void onRequestError(String message) {
        ToastUtils2.showShortToast(message);
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestSuccess(Object object) {
        hideLoading();
    }

}
