/*
 * Shows a staff member's owed-payment list for one project, filtered by resource, end month,
 * keyword and pay state, with three summary indicators above it, and runs the batch SMS flow. Each
 * filter change goes through queryPayments to paymentPresenter, whose callbacks fill the
 * selectors, indicators and list. Sending has two phases: sendMessages asks sendPresenter for
 * candidates, and showSmsOwnedList switches the list into checkbox mode. Confirming stores the
 * checked rows in the static BaseConstant.SENDMESSAGEINFO and opens SendResultListActivity, which
 * reads that map. Selection counts arrive as EventBus IntHolder events while the activity is
 * started.
 */
package com.galnodor.staff.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.constant.BaseConstant;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.common.widget.DateDropdownSelectorView;
import com.galnodor.common.widget.IndicatorRecyclerView;
import com.galnodor.common.widget.StringDropdownSelectorView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.DatasEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import app.payment.mvp.PaymentOwnedView;
import app.payment.mvp.SmsBatchView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import app.holder.IntHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import payment.owner.OwnedInfoFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.payment2.PaymentPresenter;
import app.payment2.SmsBatchPresenter;

import app.payment.remote.PaymentSummaryRepository;

import v2.ClickTracker;

/**
 * Implements both view interfaces so the two presenters built in getBasePresenter report back to
 * this one screen; the single list fragment serves both browse mode and send-selection mode.
 */
public class PaymentListActivity extends BaseRequestWithTitleActivity implements PaymentOwnedView, SmsBatchView {
    private LinearLayout selectorWrapper;
    private StringDropdownSelectorView projectSelector;  //项目
    private StringDropdownSelectorView resourceSelector; //资源
    private DateDropdownSelectorView monthSelector; //账期
    private TextView paymentDescView;
    private IndicatorRecyclerView indicatorView; //指标
    private OwnedInfoFragment ownedListFragment;
    private Button sendButton;  //发送按钮
    private Button cancelButton;
    private Button sendConfirmButton;
    private TextView selectCountView;
    private AppCompatCheckBox selectAllCheckBox;
    private PaymentPresenter paymentPresenter;
    private SmsBatchPresenter sendPresenter;

    private String areaId;       //楼盘ID
    private String areaName;     //楼盘名称
    /**
     * An empty string means every resource; it goes back to empty whenever a new project is
     * picked.
     */
    private String unitIds = ""; //资源ID
    /**
     * Held in yyyy.MM form, since it is set either from DateUtils.formatNow("yyyy.MM") or from the
     * month picker, which uses the same pattern.
     */
    private String endMonth;     //截止日期
    /**
     * Updated on every keystroke in the title search box, but only sent when a query runs.
     */
    private String searchKeyword = "";

    /**
     * Rows from the last payment query; the cancel button restores the fragment to these.
     */
    List<PaymentOwnedInfoEntity> ownedList;
    /**
     * Rows last returned as SMS candidates by the batch check.
     */
    List<PaymentOwnedInfoEntity> pendingList;

    /**
     * Starts the first send phase: the batch check receives the current filters plus every row now
     * in the list, and its answer comes back through showSmsOwnedList.
     */
    private void sendMessages() {
        HashMap<String, Object> params = buildParams();
        sendPresenter.checkSmsBatch(params);
    }

    /**
     * Re-runs the indicator query with the current filters, meaning the chosen project, resource,
     * month, keyword and the pay-state label text.
     */
    private void queryPayments() {
        //清空已选
        selectCountView.setText(ResourceUtils2.getFormattedString(R.string.select_count, 0));
        // If select-all was checked, unchecking it fires selectAllListener, which also clears
        // every row check in the fragment.
        selectAllCheckBox.setChecked(false);
        Map<String, Object> params = new HashMap<>();
        params.put("objName", searchKeyword);
        // payState is whatever label paymentDescView currently shows, as set by the project and
        // month handlers.
        params.put("payState", paymentDescView.getText().toString());
        params.put("areaId", areaId);
        params.put("unitIds", unitIds);
        //转换时间格式
        params.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        paymentPresenter.loadIndicators(params);
    }

    /**
     * Builds the shared request map for SMS calls from staff account details, the query filters
     * and, under "datas", every row in the list; callers that send fewer rows overwrite "datas"
     * afterwards.
     */
    private HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();

        //员工相关信息
        params.put("accounts", UserInfoUtils.getUserAccount());
        params.put("accountsName", UserInfoUtils.getUserNickname());
        params.put("accountsMobile", UserInfoUtils.getUserPhone());

        //查询相关信息
        params.put("payState", paymentDescView.getText().toString());
        // Uses the same month conversion as queryPayments, so the send request and the list query
        // carry one format.
        params.put("endMonth", DateUtils.convertDateFormat("yyyy-MM", "yyyy.MM", endMonth));
        params.put("areaId", areaId);
        params.put("areaName", areaName);

        //数据列表
        params.put("datas", ownedListFragment.getEntities());

        return params;
    }

    /**
     * Fills the project dropdown and makes its first entry the current area; the list must hold at
     * least one entry, because index 0 is read without a check.
     */
    @Override
    public void showProjectKeyValues(List<KeyValueEntity> keyValueEntityList) {
        projectSelector.setDataList(keyValueEntityList);
        projectSelector.setDefaultText(keyValueEntityList.get(0).getValue());
        areaId = keyValueEntityList.get(0).getKey();
        areaName = keyValueEntityList.get(0).getValue();

    }

    @Override
    public void showResourceKeyValues(List<KeyValueEntity> keyValueEntityList) {
        resourceSelector.setDataList(keyValueEntityList);
    }

    @Override
    public void showSummaryKeyValues(List<KeyValueEntity> keyValueEntityList) {
        indicatorView.setDataList(keyValueEntityList);
    }

    /**
     * Receives the SMS candidates from the batch check, sorts them by object name and switches the
     * list into selection mode, with checkboxes and the confirm bar shown.
     */
    @Override
    public void showSmsOwnedList(List<PaymentOwnedInfoEntity> datas) {
        // String.compareTo orders names by UTF-16 code units, so "A2" sorts before "B1" and
        // uppercase letters sort before lowercase.
        Collections.sort(datas, new Comparator<PaymentOwnedInfoEntity>() {
            @Override
            public int compare(PaymentOwnedInfoEntity s1, PaymentOwnedInfoEntity s2) {
                return s1.getObjName().compareTo(s2.getObjName());
            }
        });
        pendingList = datas;

        GsonUtils.toJson(datas);
        ownedListFragment.setEntities(datas);

        //显示发送
        ownedListFragment.setCheckboxVisible(true);
        //清空已选
        selectCountView.setText(ResourceUtils2.getFormattedString(R.string.select_count, 0));
        // rl_sms_send holds the normal send button and ll_send the confirm bar; only one is
        // visible at a time, and the cancel handler swaps them back.
        findViewById(R.id.rl_sms_send).setVisibility(View.GONE);
        findViewById(R.id.ll_send).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSmsBatchData(DatasEntity datasEntity) {

    }

    /**
     * Receives the regular list, sorts it by object name and keeps it in ownedList before
     * resetting to browse mode.
     */
    @Override
    public void showPaymentOwnedInfo(List<PaymentOwnedInfoEntity> datas) {
        Collections.sort(datas, new Comparator<PaymentOwnedInfoEntity>() {
            @Override
            public int compare(PaymentOwnedInfoEntity s1, PaymentOwnedInfoEntity s2) {
                return s1.getObjName().compareTo(s2.getObjName());
            }
        });
        ownedList = datas;
        GsonUtils.toJson(datas);
        // The programmatic cancel click reuses that handler: it shows the send button, sets
        // ownedList again and hides the checkboxes, so every new query result leaves selection
        // mode.
        ownedListFragment.setEntities(datas);
        //默认折叠，取消
        cancelButton.performClick();
    }

    /**
     * Builds both presenters, each on its own PaymentSummaryRepository; only paymentPresenter is
     * handed to the base class, and sendPresenter is reached through this field alone.
     */
    @Override
    public BasePresenter getBasePresenter() {
        paymentPresenter = new PaymentPresenter(new PaymentSummaryRepository(), this);
        sendPresenter = new SmsBatchPresenter(new PaymentSummaryRepository(), this);
        return paymentPresenter;
    }

    /**
     * While either dropdown is open, any touch just closes both and returns false without passing
     * the event on, so the tap that dismisses a popup never reaches the views underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (projectSelector.isShowing() || resourceSelector.isShowing()) {
            projectSelector.dismiss();
            resourceSelector.dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Request code 10001 matches the send-result screen started by the confirm button. The result
     * code is not checked, so closing that screen in any way resets the selection and runs the
     * batch check again to refresh the candidates.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            selectCountView.setText(ResourceUtils2.getFormattedString(R.string.select_count, 0));
            selectAllCheckBox.setChecked(false);
            sendMessages();
        }
    }

    /**
     * Wires up views, selectors and listeners, then ends with the initial project load, using the
     * current month and the label the layout gives paymentDescView as the pay state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingMessage("查询中");
        showSearchBar();
        setMainLayout(R.layout.activity_payment_list);

        //绑定视图
        selectorWrapper = findViewById(R.id.ll_selector_wrapper);
        projectSelector = findViewById(R.id.dsv_project);
        resourceSelector = findViewById(R.id.dsv_resource);
        monthSelector = findViewById(R.id.ddsv_month);
        paymentDescView = findViewById(R.id.tv_payment_desc);
        indicatorView = findViewById(R.id.irv_up_indicator);

        sendButton = findViewById(R.id.btn_send);
        cancelButton = findViewById(R.id.btn_cancel);
        sendConfirmButton = findViewById(R.id.btn_send_confirm);
        selectCountView = findViewById(R.id.tv_select_count);
        selectAllCheckBox = findViewById(R.id.checkBox);

        selectCountView.setText(ResourceUtils2.getFormattedString(R.string.select_count, 0));

        //配置标题栏
        titleBar.showSearchBar();

        //配置列表
        ownedListFragment = OwnedInfoFragment.newInstance();
        // The fragment instance is kept in ownedListFragment and called directly; commit() runs
        // asynchronously, so the fragment's view may not exist yet when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list, ownedListFragment).commit();

        //配置上方指标栏
        int indicatorViewPaddingTop = ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_5);
        int indicatorViewPaddingBottom = ResourceUtils2.getDimensionPixelSize(R.dimen.indicator_view_vertical_padding_18);
        indicatorView.setItemPadding(0, indicatorViewPaddingTop, 0, indicatorViewPaddingBottom);

        // Each row has 26 spans: positions 0 and 1 take 8 each and position 2 takes 10, so the
        // three indicators add up to 8 + 8 + 10 = 26 and fill one row, with the third slightly
        // wider.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 26);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 2:
                        return 10;
                    default:
                        return 8;
                }
            }
        });
        indicatorView.setLayoutManager(gridLayoutManager);

        //默认空数据
        List<KeyValueEntity> indicatorDataList = new ArrayList<>();
        // These are placeholders until the first summary arrives; each label is formatted with the
        // owed pay-state text.
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_house_num, ResourceUtils2.getString(R.string.payment_owed)), ResourceUtils2.getString(R.string.empty_indicator_data)));
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_garage_num, ResourceUtils2.getString(R.string.payment_owed)), ResourceUtils2.getString(R.string.empty_indicator_data)));
        indicatorDataList.add(new KeyValueEntity(ResourceUtils2.getFormattedString(R.string.payment_indicator_owed_total, ResourceUtils2.getString(R.string.payment_owed)), ResourceUtils2.getString(R.string.empty_indicator_data)));
        indicatorView.setDataList(indicatorDataList);

        //配置时间选择
        Calendar minDate = Calendar.getInstance();
        // Calendar counts months from 0 for January, so the earliest pick is 1900-01-01; the
        // latest is fifty years after today.
        minDate.set(1900, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 50);
        // Only the first two flags are true, in line with the yyyy.MM pattern the picker uses for
        // its text.
        monthSelector.showPicker(new boolean[]{true, true, false, false, false, false}, "yyyy.MM", ResourceUtils2.getString(R.string.select_end_time), minDate, maxDate);

        //配置初始化数据
        projectSelector.setDefaultText(ResourceUtils2.getString(R.string.empty_project));
        resourceSelector.setDefaultText(ResourceUtils2.getString(R.string.all_resource));
        //默认截止时间为当前时间
        endMonth = DateUtils.formatNow("yyyy.MM");
        // The initial end month is the current month.
        monthSelector.setDefaultText(endMonth);

        //配置项目选择器
        projectSelector.setSearchVisible(true);
        projectSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The dropdown opens only when the presenter holds at least one project item;
                // otherwise a toast is shown.
                if (paymentPresenter.projectItems != null && paymentPresenter.projectItems.size() > 0) {
                    projectSelector.showDropdown(selectorWrapper, 0, 0);
                } else {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.empty_data));
                }
            }
        });
        // A new project resets the dependent filters: resource back to all (unitIds empty), end
        // month to now and the pay-state label to owed. The resource list for that area is then
        // reloaded and the query re-runs.
        projectSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity value, int position) {
                areaId = value.getKey();
                areaName = value.getValue();
                resourceSelector.setDefaultText(ResourceUtils2.getString(R.string.all_resource));
                unitIds = "";
                endMonth = DateUtils.formatNow("yyyy.MM");
                monthSelector.setDefaultText(endMonth);
                paymentDescView.setText(ResourceUtils2.getString(R.string.payment_owed));
                //查询资源弹窗数据
                Map<String, Object> params = new HashMap<>();
                params.put("parentCode", areaId);
                paymentPresenter.loadResources(params);
                //重新查询
                queryPayments();
            }
        });

        //配置资源选择器
        resourceSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (paymentPresenter.resourceItems != null && paymentPresenter.resourceItems.size() > 0) {
                    resourceSelector.showDropdown(selectorWrapper, 0, 0);
                } else {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.empty_data));
                }
            }
        });
        // Picking a resource changes only unitIds; the project, month and keyword stay as they
        // were.
        resourceSelector.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity value, int position) {
                unitIds = value.getKey();
                //重新查询
                queryPayments();
            }
        });

        //配置日期选择器
        monthSelector.setOnSelectListener(new DateDropdownSelectorView.DateSelectListener() {
            // Sets the pay-state label by comparing the picked month with the current one: a
            // difference of zero or less gives the owed label, anything else the waiting label.
            // Picking the current month gives zero, so it counts as owed.
            @Override
            public void onDateSelected(Date date, String dateString) {
                String currentMonth = DateUtils.formatNow("yyyy.MM");
                if (DateUtils.timeDifference("yyyy.MM", dateString, "yyyy.MM", currentMonth) <= 0) {
                    paymentDescView.setText(ResourceUtils2.getString(R.string.payment_owed));
                } else {
                    paymentDescView.setText(ResourceUtils2.getString(R.string.payment_wait));
                }
                endMonth = dateString;
                //重新查询
                queryPayments();
            }
        });

        //配置标题栏搜索
        titleBar.setSearchTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only stores the text; the query itself runs from onSearch.
            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = s.toString();
            }
        });
        setOnSearchListener(new BaseWithTitleActivity.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                searchKeyword = keyword;
                //重新查询
                queryPayments();
            }
        });

        //配置列表item点击
        ownedListFragment.setItemClickListener(new OwnedInfoFragment.OwnedItemClickListener() {
            // Opens the detail screen for one row. isFastClick drops repeated taps, and a row
            // without a whId stops with a toast.
            @Override
            public void onItemClick(PaymentOwnedInfoEntity entity, int pos) {
                if (AppUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(entity.getWhId())) {
                    ToastUtils2.showShortToast("该资源未获取到围合ID");
                    return;
                }
                Intent intent = new Intent(PaymentListActivity.this, PaymentDetailActivity.class);
                intent.putExtra("title", entity.getObjName());
                intent.putExtra("endMonth", endMonth);
                intent.putExtra("areaId", areaId);
                intent.putExtra("whId", entity.getWhId());
                intent.putExtra("areaName", areaName);
                intent.putExtra("payState", paymentDescView.getText().toString());
                intent.putExtra("objectId", entity.getObjId());
                intent.putExtra("PaymentOwnedInfoEntity", entity);

                // The detail screen gets the same request map as a batch send, but with "datas"
                // replaced by a one-element list holding just this row.
                HashMap<String, Object> params = buildParams();
                List<PaymentOwnedInfoEntity> datasInfos = new ArrayList<>();
                datasInfos.add(entity);
                params.put("datas", datasInfos);
                intent.putExtra("params", params);

                startActivity(intent);
            }
        });

        // Starts the batch check only when the fragment has a row list.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (ownedListFragment != null && ownedListFragment.getEntities() != null) {
                    sendMessages();
                }
            }
        });

        // Returns to browse mode: swaps the bars back, restores ownedList into the fragment and
        // hides the row checkboxes.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                findViewById(R.id.rl_sms_send).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_send).setVisibility(View.GONE);
                if (ownedListFragment != null) {
                    ownedListFragment.setEntities(ownedList);
                    ownedListFragment.setCheckboxVisible(false);  //隐藏发送
                }
            }
        });

        // Confirming with no row checked only shows a toast; otherwise the checked rows are handed
        // to the result screen.
        sendConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (ownedListFragment != null && ownedListFragment.getEntities() != null) {
                    if (ownedListFragment.getCheckedCount() == 0) {
                        ToastUtils2.showShortToast("请选择");
                    } else {
                        //把选中数据传递过去
                        HashMap<String, Object> sendMessageInfo = BaseConstant.SENDMESSAGEINFO;
                        // The previous map is emptied before a new one replaces it in the static
                        // field that SendResultListActivity reads.
                        if (sendMessageInfo != null) {
                            sendMessageInfo.clear();
                        }
                        HashMap<String, Object> params = buildParams();
                        params.put("datas", ownedListFragment.getCheckedItems());
                        BaseConstant.SENDMESSAGEINFO = params;

                        Log.e("@@@@2222@@@@", GsonUtils.toJson(params));
                        Intent intent = new Intent(PaymentListActivity.this, SendResultListActivity.class);
                        // Request code 10001 routes the return to onActivityResult.
                        startActivityForResult(intent, 10001);

                    }
                }

            }
        });
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);

        //默认初始化请求
        paymentPresenter.loadProjectsWithDefaults(endMonth, paymentDescView.getText().toString());
    }

    /**
     * Kept in a field so onMessageEvent can detach and reattach the same listener. Checking
     * select-all checks every row and shows the fragment's checked count; unchecking clears the
     * rows and shows 0.
     */
    private CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ClickTracker.onCheckedChanged(buttonView, isChecked);
            ownedListFragment.setAllChecked(isChecked);
            if (isChecked) {
                selectCountView.setText(ResourceUtils2.getFormattedString(R.string.select_count, ownedListFragment.getCheckedCount()));
            } else {
                selectCountView.setText(ResourceUtils2.getFormattedString(R.string.select_count, 0));
            }
        }
    };

    /**
     * Closes both dropdowns and resets the month picker when the activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        projectSelector.dismiss();
        resourceSelector.dismiss();
        monthSelector.reset();
    }

    /**
     * Receives the checked-row count from IntHolder events on the main thread. The listener is
     * detached while the box is set, so the change does not call setAllChecked and overwrite the
     * rows the user picked. The box is checked only when the count equals the fragment's item
     * count, so an empty list with a count of 0 also shows it checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntHolder event) {
        selectCountView.setText(ResourceUtils2.getFormattedString(R.string.select_count, event.value));
        //避免触发OnCheckedChangeListener
        selectAllCheckBox.setOnCheckedChangeListener(null);
        if (event.value == ownedListFragment.getItemCount()) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
    }

    /**
     * Events are received only between onStart and onStop; counts posted while the activity is
     * stopped are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
