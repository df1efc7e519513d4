/*
 * Shows the staff message list with pull-to-refresh and load-more, and turns a tapped message into
 * navigation or a dialog. onCreate runs initView, which binds the views and the adapter, and then
 * initData, which creates a MessagePresenter and asks for the first load. The presenter answers
 * through the MessageView callbacks; showMessageList, showEmptyView and showWorkOrderDetail act on
 * the answer and the rest do nothing. A tap goes to handleMessageClick, which picks a target from
 * the message's type and route string, and then to presenter.markRead. Work-order messages go
 * through jumpToWorkOrder to a presenter request and come back through showWorkOrderDetail, which
 * opens WorkOrderDetailActivity.
 */
package com.galnodor.staff.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallato.parkcontrol.utils.OnGetProjIdListener;
import com.zallato.parkcontrol.utils.ProjIdsEntity;
import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.R;
import com.aldevia.device_manage.utils.threfreshlayout.THRefreshLayout;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.StringUtils2;
import app.util.ToastUtils2;
import app.util.UserInfoUtils;

import contract.MessageView;

import adapter.MessageAdapter;
import tag.MessageTag;
import app.dialog.MessageDetailDialog;
import app.imagepicker.WorkOrderCache;
import app.message.MessagePresenter;
import data.message.WorkOrderMessageRepositoryImpl;
import message.MessageEntity;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心页面
 *
 */
@Route(path = "/app/message")

public class MessageActivity extends BaseRequestWithTitleActivity implements THRefreshLayout.OnRefreshListener, THRefreshLayout.OnLoadMoreListener, MessageView {

    /**
     * initView binds refreshLayout, recyclerView, backButton and adapter. presenter is set by
     * getBasePresenter or initData. detailDialog stays null until the first tap on a type-0
     * message.
     */
    private THRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private MessageAdapter adapter;
    private MessagePresenter presenter;
    private MessageDetailDialog detailDialog;


    /**
     * Set to this in onCreate before initView, which hands it to the LinearLayoutManager.
     */
    private Activity activity = null;
    /**
     * Taken from the inflated toolbar menu and only hidden here.
     */
    private MenuItem readAllMenuItem = null;

    /**
     * Dispatches a tapped message: type 1 navigates by its route, type 0 shows its content in a
     * dialog, and any other type or a null entity does nothing. In the branches that convert the
     * payload directly, a null payload throws inside the try and ends in the failure toast.
     */
    private void handleMessageClick(MessageEntity messageEntity) {
        if (messageEntity != null) {
            if (messageEntity.getType() == 1) {
                try {
                    // A non-empty route containing '/' counts as a router path. Each known path
                    // below gets its own handling, and any other path goes through
                    // navigateByRouter.
                    if (!StringUtils2.isEmptyOrBrackets(messageEntity.getRoute()) && messageEntity.getRoute().contains("/")) {
                        //停车相关路由先获取projId再跳转
                        if ("/parking_control/specific/list".equals(messageEntity.getRoute())
                                || "/parking_control/fixed/list".equals(messageEntity.getRoute())
                                || "/parking_control/financial/info".equals(messageEntity.getRoute())
                                || "/parking_control/record/list".equals(messageEntity.getRoute())) {
                            // Navigation waits for the project id lookup. On error the message is
                            // only logged, with no toast, and the page stays where it is.
                            ProjIdsEntity.getProjID(getApplicationContext(), new OnGetProjIdListener() {
                                @Override
                                public void onSuccess() {/*获取projId成功后跳转页面*/
                                    ARouter.getInstance().build(messageEntity.getRoute()).withString("payload", messageEntity.getPayload().toString()).navigation();
                                }

                                @Override
                                public void onError(String message) {
                                    Log.e("MessageActivity", "special_car onError : " + message);
                                }
                            });
                        } else if ("/fire/fire-Alarm".equals(messageEntity.getRoute())) {
                            // The fire-alarm route calls navigation directly, so neither the
                            // pretreatment check nor the missing-route toast in navigateByRouter
                            // applies.
                            ARouter.getInstance().build(messageEntity.getRoute()).withString("payload", messageEntity.getPayload().toString()).navigation();
                        } else if ("/eba/alarm".equals(messageEntity.getRoute())) {
                            // These three routes open Flutter screens with the payload string and
                            // do not use ARouter.
                            FlutterMainActivity.openFlutterRouteToEBAlarm(this, messageEntity.getPayload().toString());
                        } else if ("/review/plan/review_plan_list".equals(messageEntity.getRoute())) {
                            FlutterMainActivity.openFlutterRouteToReviewPlanList(MessageActivity.this, messageEntity.getPayload().toString());
                        } else if ("/review/plan/review_offline_list".equals(messageEntity.getRoute())) {
                            FlutterMainActivity.openFlutterRouteToReviewOfflinePlanList(MessageActivity.this, messageEntity.getPayload().toString());
                        } else {
                            // Any other slash route is checked for pretreatment and for existence
                            // before navigating.
                            navigateByRouter(this, ARouter.getInstance().build(messageEntity.getRoute())
                                    .withString("payload", messageEntity.getPayload().toString()));
                        }

                    } else {
                        // A route without "/" is accepted only when it names calnonia.workorder. The
                        // payload must then carry the work order code between markers.
                        if (!TextUtils.isEmpty(messageEntity.getRoute()) && messageEntity.getRoute().contains("calnonia.workorder")) {
                            // jumpToWorkOrder does nothing visible if either marker is missing
                            // from the payload.
                            jumpToWorkOrder(messageEntity.getPayload().toString());/*跳转工单详情*/
                        } else {
                            // Reached by routes that are empty, fail StringUtils2's bracket test,
                            // or contain neither '/' nor the work-order name.
                            ToastUtils2.showShortToast("跳转失败，请前往工作台处理。");
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while routing, converting the payload or parsing in the
                    // branches above ends here with the same toast.
                    e.printStackTrace();
                    ToastUtils2.showShortToast("跳转失败，请前往工作台处理。");
                }
            } else if (messageEntity.getType() == 0) {/*否则显示弹框内容*/
                // Plain messages are not navigable; their text is shown in the detail dialog.
                showDetailDialog(messageEntity.getContent());
            }
        }
    }

    /**
     * Cuts the work order code out of the payload and asks the presenter for the order; the answer
     * arrives in showWorkOrderDetail.
     */
    private void jumpToWorkOrder(String uri) {
        if (uri.contains("$workorder") && uri.contains("workorder$")) {/*从有“$workorder”的下标+10开始截取，到 “workorder$”的下标结束*/
            // "$workorder" is 10 characters long, so +10 starts just past it. For
            // "a$workorderWO88workorder$b" the start index is 1 + 10 = 11 and the end index is 15,
            // which gives "WO88".
            String workOrderCode = uri.substring(uri.indexOf("$workorder") + 10, uri.indexOf("workorder$"));
            // Adjacent markers give an empty code, which shows this toast and sends no request.
            if (TextUtils.isEmpty(workOrderCode)) {
                ToastUtils2.showShortToast("无有效的工单信息，工单详情页面打开失败");
            } else {
                // Request body: the code plus the current user's member id, upper-case account
                // prefix, nickname and phone.
                Map<String, Object> tokenBean = new HashMap<>();
                tokenBean.put("workOrderCode", workOrderCode);
                tokenBean.put("currentUserMemberId", UserManager.getInstance().getUid());
                tokenBean.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
                tokenBean.put("currentUserName", UserInfoUtils.getUserNickname());
                // currentUserPhone takes the user's phone when it is non-empty and contains no '*'.
                // Otherwise the login phone is sent under that key.
                if (UserInfoUtils.getUserPhone() != null && !"".equals(UserInfoUtils.getUserPhone())) {
                    tokenBean.put("currentUserPhone", UserInfoUtils.getUserPhone());
                    if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                        tokenBean.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                    }
                } else {
                    tokenBean.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                }
                presenter.loadWorkOrderDetail(tokenBean);
            }
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards. While it is showing, a further tap
     * is ignored, so its content is not replaced.
     */
    private void showDetailDialog(String content) {
        if (detailDialog == null) {
            detailDialog = new MessageDetailDialog(MessageActivity.this);
        }
        if (!detailDialog.isShowing()) {
            detailDialog.showMessage(content);
        }
    }

    /**
     * Runs ARouter's PretreatmentService when one is registered and stops with a toast if it
     * declines. LogisticsCenter.completion resolves the postcard before navigation and throws
     * NoRouteFoundException for an unregistered path, so an unknown route is reported here with
     * the same toast.
     */
    protected void navigateByRouter(Context context, Postcard postcard) {
        PretreatmentService pretreatmentService = ARouter.getInstance().navigation(PretreatmentService.class);
        if (pretreatmentService != null) {
            if (!pretreatmentService.onPretreatment(context, postcard)) {
                ToastUtils2.showShortToast("跳转失败，请前往工作台处理。");
                return;
            }
        }
        //路由不存在时提示跳转失败
        try {
            LogisticsCenter.completion(postcard);
            postcard.navigation();
        } catch (NoRouteFoundException e) {
            ToastUtils2.showShortToast("跳转失败，请前往工作台处理。");
        }
    }

    /**
     * A currentPage of 1 or less replaces the whole list and ends the refresh spinner; a higher
     * page appends and ends the load-more spinner.
     */
    @Override
    public void showMessageList(List<MessageEntity> messageList, int currentPage) {
        if (currentPage <= 1) {
            refreshLayout.setRefreshing(false);
            adapter.setDataList(messageList);/*展示数据*/
        } else {
            refreshLayout.setLoadingMore(false);
            adapter.addDataList(messageList);/*加载获取的新数据*/
        }
    }

    /**
     * Clears the adapter and stops the refresh spinner.
     */
    @Override
    public void showEmptyView() {
        refreshLayout.setRefreshing(false);
        adapter.setDataList(null);
    }

    /**
     * The page ignores these presenter callbacks, so read state, unread count and tags are not
     * displayed here.
     */
    @Override
    public void onMessageRead() {
    }

    @Override
    public void showUnreadCount(int count) {

    }

    @Override
    public void showTags(List<MessageTag> data) {

    }

    /**
     * Passes the fetched entity as a Serializable extra, together with the fixed type "mylist" and
     * an empty timelimit.
     */
    @Override
    public void showWorkOrderDetail(WorkOrderDetailEntity entity) {
        Intent intent = new Intent();//随工单信息一起传入到工单页面
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("type", "mylist");
        bundle.putString("timelimit", "");
        intent.setClass(MessageActivity.this, WorkOrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Pull-to-refresh reloads from the start with the same call that initData makes.
     */
    @Override
    public void onRefresh() {
        presenter.loadMessages(0, "");
    }

    /**
     * The presenter keeps the paging position; this page does not track it.
     */
    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    /**
     * Creates the presenter lazily when the base class asks for it. initData later assigns a new
     * instance to the same field whether or not one exists.
     */
    @Override
    public BasePresenter getBasePresenter() {
        if (presenter == null) {
            presenter = new MessagePresenter(new WorkOrderMessageRepositoryImpl(), this);
        }
        return presenter;
    }

    /**
     * Needs initView to have bound backButton first. The presenter created here is the one that
     * the click handlers and refresh listeners use from then on.
     */
    public void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        presenter = new MessagePresenter(new WorkOrderMessageRepositoryImpl(), this);
        presenter.loadMessages(0, "");
    }

    /**
     * Must run after setContentView so that findViewById finds the layout's views.
     */
    public void initView() {
        backButton = findViewById(R.id.imgBack);
        recyclerView = findViewById(R.id.listView);
        refreshLayout = findViewById(R.id.refresh_layout);
        //全部已读
        ((TextView) findViewById(R.id.clearmessage_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // presenter is read when the click happens, and by then initData has set it.
                presenter.markAllRead();
            }
        });
        //允许上拉刷新和下啦加载
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MessageAdapter(this, null);
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MessageEntity messageEntity, int position) {
                // The message is marked read after dispatch, whether or not the navigation
                // succeeded.
                handleMessageClick(messageEntity);
                presenter.markRead(messageEntity);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The order matters: the layout, then activity, then the views, then the data, because each
     * step uses what the step before it set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        this.activity = this;
        initView();
        initData();
    }


    /**
     * The read-all menu entry is inflated but hidden; the clearmessage_tv text marks all messages
     * read instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        readAllMenuItem = menu.findItem(R.id.readallmsg);
        readAllMenuItem.setVisible(false);
        return true;
    }

    /**
     * Loading callbacks do nothing; only the refresh layout's spinners show progress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
