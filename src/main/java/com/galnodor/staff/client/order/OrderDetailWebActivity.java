/*
 * Shows an order's web page in a WebView and connects that page to native features. onCreate sets
 * up the WebView, reads the order extras from the intent, loads the page and registers a
 * JavaScript object named "clientapp". Through that object the page can cancel the order, reorder,
 * view a stored evaluation and share a payment link to WeChat. Bridge calls that touch views move
 * onto the main thread with runOnUiThread. The evaluation bottom sheet is built once in onCreate
 * and reused read-only by the view-evaluation path, which also fetches a follow-up question from
 * the server.
 */
package com.galnodor.staff.client.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.EvaluateTagModel;
import com.galnodor.staff.client.bean.OrderDetailBean;
import com.galnodor.staff.client.model.EvaluateModel;
import com.galnodor.staff.client.model.QuestionModel;
import com.galnodor.staff.client.service.ServiceDetailActivity;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.client.util.flowlayout.FlowTagLayout;
import com.galnodor.staff.client.widget.StarBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.util.AppUtils;
import app.util.LogUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import dialog2.BottomSheetPanel;
import dialog2.ConfirmDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.butler.tag.EvaluateTagAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import v2.ClickTracker;

/**
 * 订单详情H5
 */
public class OrderDetailWebActivity extends BaseWaterMarkActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so neither view may be used in onCreate before that
     * call.
     */
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Intent extras read once in onCreate and joined into the page URL as they are, so an absent
     * extra appears in the query as the text "null".
     */
    private String h5Id;
    private String orderId;
    private String flag;
    private String isPay;
    /**
     * Access token from shared preferences, placed in both the page URL and the share URL;
     * cancelOrder and loadQuestions read it again on each call.
     */
    private String token;
    private String orderNo;
    /**
     * Built once by initEvaluateDialog; the view fields below come from its content view and stay
     * null until then.
     */
    private BottomSheetPanel evaluateDialog;
    private LinearLayout expandLayout;
    private ImageView expandIcon;
    private TextView dialogTitleText;
    private TextView satisfactionText;
    private TextView submitText;
    private EditText remarkEdit;
    private StarBar starBar;
    private FlowTagLayout tagLayout;
    private RadioButton yesButton;
    private RadioButton noButton;
    private TextView questionText;
    private LinearLayout questionLayout;
    private EvaluateTagAdapter tagAdapter;
    /**
     * Meant to hold one entry per star level, indexed by rating minus one in onStarChanged.
     */
    private List<EvaluateTagModel> tagModels;
    /**
     * Set from the evaluation JSON in showEvaluateResult before loadQuestions sends them to the
     * server.
     */
    private String serviceId;
    private String productClassId;
    private IWXAPI wxApi;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_order_detail_web);
        ButterKnife.bind(this);
        titleBar.setOnLeftMenuListener(this::onBackClick);

        // JavaScript must be enabled for the page to run and for the "clientapp" bridge added in
        // initData to be callable.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // setMixedContentMode exists only from API 21 on; below that the platform default applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        h5Id = getIntent().getStringExtra("idForH5");
        orderId = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        isPay = getIntent().getStringExtra("isPay");
        orderNo = getIntent().getStringExtra("orderNo");
        // Read before loadWebPage, which puts it into the URL.
        token = SpUtils.getString("accessToken");
        loadWebPage();
        mWebView.setWebChromeClient(new ProgressWebChromeClient());


        // Registering with the WeChat SDK here lets sharePayToWeChat call isWXAppInstalled and
        // sendReq later.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        initData();  // H5和app进行交互
        initEvaluateDialog();  // 评价弹窗
    }

    /**
     * 加载H5链接
     */
    private void loadWebPage() {
        // Example: h5Id "7", flag "1", isPay "0" gives
        // "...orderService/?targetPage=order&id=7&flag=1&token=...&isPay=0&isFromSteward=1&orderNo=...".
        String url = AppConfig.DOMESTIC_URL + "orderService/?targetPage=order&id=" + h5Id + "&flag=" + flag + "&token=" + token + "&isPay=" + isPay + "&isFromSteward=1"
                + "&orderNo=" + orderNo;
        // 加载 web 地址
        ClickTracker.loadUrl(mWebView, url);
        // 日志中隐藏token
        LogUtils2.log(url.replace("&token=" + token, "&token=***"));
    }

    /**
     * 物理返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: it posts the exit event when it applies and closes the screen
        // without passing the key on.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onExitWithEvent();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出发送事件
     */
    private void onExitWithEvent() {
        // The event is posted only for an unpaid order ("0"); any other isPay value exits without
        // an event.
        if ("0".equals(isPay)) {
            EventBus.getDefault().post(new ClientEvent(101));
        }
    }

    /**
     * 支付分享微信好友
     */
    private void sharePayToWeChat() {
        // Differs from the page URL: it has no orderNo and marks isFromShare=1 in place of
        // isFromSteward=1.
        String url = AppConfig.DOMESTIC_URL + "orderService/?targetPage=order&id=" + h5Id + "&flag=" + flag + "&isPay=" + isPay
                + "&isFromShare=1&token=" + token;
        String encodeUrl = "";
        try {
            // The whole page URL is encoded so it fits as one redirect_uri query value, with "&"
            // becoming "%26"; if encoding throws, encodeUrl stays empty and redirect_uri is blank.
            encodeUrl = URLEncoder.encode(url, "utf8");
        } catch (UnsupportedEncodingException e) {
        }
        String payUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_OAUTH_APP_ID&redirect_uri="
                + encodeUrl + "&response_type=code&scope=snsapi_base&state=1&connect_redirect=1#wechat_redirect";
        // 日志中隐藏含token的回调地址
        LogUtils2.log("payUrl===>" + (encodeUrl.isEmpty() ? payUrl : payUrl.replace(encodeUrl, "***")));
        // The check comes after the URL is built and logged, so a missing WeChat client still logs
        // the link but sends nothing.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils2.showShortToast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = payUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "支付邀请";
        msg.description = "邀请您支付";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_housekeeper);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the link to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 显示评价弹窗
     */
    private void showEvaluateDialog() {
        // Does nothing before initEvaluateDialog has run or while the sheet is already visible.
        if (evaluateDialog != null && !evaluateDialog.isShowing()) {
            evaluateDialog.show();
        }
    }

    private void initEvaluateDialog() {
        // The null check keeps the sheet and its view lookups to a single build.
        if (evaluateDialog == null) {
            evaluateDialog = new BottomSheetPanel(this, R.style.SheetDialog);
            View view = getLayoutInflater().inflate(R.layout.client_evaluate_dialog, null);
            evaluateDialog.setContentView(view);
            evaluateDialog.setContentHeight(2000);
            evaluateDialog.setPeekHeight(2000);

            ImageView closeImage = view.findViewById(R.id.iv_close);
            dialogTitleText = view.findViewById(R.id.tv_dialog_title);
            questionText = view.findViewById(R.id.tv_question);
            yesButton = view.findViewById(R.id.rb_yes);
            noButton = view.findViewById(R.id.rb_no);
            starBar = view.findViewById(R.id.starbar);
            satisfactionText = view.findViewById(R.id.tv_satisfaction);
            expandLayout = view.findViewById(R.id.ll_expand);
            expandIcon = view.findViewById(R.id.iv_expand);
            remarkEdit = view.findViewById(R.id.et_remark);
            submitText = view.findViewById(R.id.tv_subimt);
            tagLayout = view.findViewById(R.id.fl_label);
            questionLayout = view.findViewById(R.id.ll_question);

            /* --- 初始化标签 --- */
            tagAdapter = new EvaluateTagAdapter(this);
            tagLayout.setAdapter(tagAdapter);
            tagLayout.setOnTagSelectListener(this::onTagChecked);

            /* --- 点击星星 --- */
            starBar.setIntegerMark(true);
            // Starts in rating mode; showEvaluateResult switches the bar to display mode with
            // setIsMark(false) and setIsShow(true).
            starBar.setIsMark(true);
            starBar.setIsShow(false);
            starBar.setOnStarChangeListener(this::onStarChanged);
            // The listener is an empty static method, so this callback has no effect.
            starBar.setOnIsShowDialogListener(OrderDetailWebActivity::onShowDialogChanged);

            /* --- 关闭弹窗 --- */
            closeImage.setOnClickListener(this::onDialogCloseClick);

            /* --- 填写备注 --- */
            expandLayout.setOnClickListener(this::onExpandClick);
        }
    }

    /**
     * 标签选中状态变化
     */
    private void onTagChecked(FlowTagLayout parent, int position, List<Integer> selectedList) {
        ((EvaluateTagModel.TaglibraryBean) tagAdapter.getData().get(position)).setChoosed(parent.getChildAt(position).isSelected());
    }

    /**
     * Intentionally empty: accepts the rating and does nothing.
     */
    private static void onShowDialogChanged(int rating) {
    }

    /**
     * 改变评价星星
     */
    private void onStarChanged(float rating) {
        // 友盟统计
        MobclickAgent.onEvent(this, "DJ_Evaluate_Star");

        // 重置标签的选中状态
        for (int i = 0; i < tagModels.get((int) rating - 1).getTaglibrary().size(); i++) {
            // The float rating is cast to int and reduced by one, so 3.0 selects tagModels index
            // 2; every tag at that level is unchosen so earlier choices don't carry over.
            tagModels.get((int) rating - 1).getTaglibrary().get(i).setChoosed(false);
        }
        tagAdapter.setData(tagModels.get((int) rating - 1).getTaglibrary());

        satisfactionText.setVisibility(View.VISIBLE);
        // Shows the star-level text of the same entry whose tags were just loaded.
        satisfactionText.setText(tagModels.get((int) rating - 1).getStarText());
    }

    /**
     * 关闭评价弹窗
     */
    private void onDialogCloseClick(View view) {
        ClickTracker.onClick(view);
        evaluateDialog.dismiss();
    }

    /**
     * 展开/收起备注
     */
    private void onExpandClick(View view) {
        ClickTracker.onClick(view);
        // Toggles the remark box; the arrow icon follows its state.
        if (remarkEdit.getVisibility() == View.VISIBLE) {
            remarkEdit.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.client_right_arrow);
        } else {
            remarkEdit.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.ic_up);
        }
    }

    /**
     * 点击返回键
     */
    private void onBackClick(View view) {
        // Unlike the hardware back key, the title bar's back button finishes without posting a
        // ClientEvent.
        ClickTracker.onClick(view);
        finish();
    }

    protected void initData() {
        /**
         * H5和android交互
         */
        mWebView.addJavascriptInterface(new Object() {

            /**
             * H5调用的取消订单，point为json数据
             */
            @JavascriptInterface
            public void cancelAppointment(String point) {
                // Bridge methods run off the main thread, so the dialog is built on the UI thread.
                runOnUiThread(() -> showCancelDialog(point));
            }

            @JavascriptInterface
            public void editAppointmentTime(String point) {
                // Posts the same event as the exit path but leaves this screen open.
                EventBus.getDefault().post(new ClientEvent(101));
            }

            /**
             * 重新预约
             */
            @JavascriptInterface
            public void handleReorder(String msg) {
                // Expects JSON such as {"productId":"P1"}; malformed input or a missing key throws
                // JSONException, which is caught, and nothing happens.
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String productId = jsonObject.getString("productId");

                    Intent intent = new Intent(OrderDetailWebActivity.this, ServiceDetailActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);

                    // Finishing after startActivity removes this page from the back stack, so back
                    // from the product page skips it.
                    finish();
                } catch (JSONException e) {
                }
            }

            /**
             * 显示评价
             */
            @JavascriptInterface
            public void showEvaluateDetail(String msg) {
                // A call that comes too soon after the previous one is dropped by
                // AppUtils.isFastClick, as is an empty message.
                if (AppUtils.isFastClick()) {
                    return;
                } else {
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    // 友盟统计
                    MobclickAgent.onEvent(OrderDetailWebActivity.this, "DJ_OrderDetail_CheckEvaluate");

                    LogUtils2.printLog("msg===", msg);

                    // All view changes in showEvaluateResult must run on the main thread.
                    runOnUiThread(() -> showEvaluateResult(msg));
                }
            }

            private void showEvaluateResult(String msg) {
                // Turns the rating sheet into a read-only viewer: stars only display, the remark
                // can't be edited and the expand row stops responding.
                starBar.setIsMark(false);
                starBar.setIsShow(true);
                remarkEdit.setEnabled(false);
                remarkEdit.setFocusable(false);

                dialogTitleText.setText("查看评价");
                expandLayout.setClickable(false);

                // 禁用标签单击事件
                tagLayout.setOnTagSelectListener((parent, position, selectedList) -> {
                    // These replace onTagChecked, so any tag select or click now disables every
                    // child instead of changing a model.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        parent.getChildAt(i).setClickable(false);
                        parent.getChildAt(i).setEnabled(false);
                    }
                });

                tagLayout.setOnTagClickListener((parent, view, position) -> {
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        parent.getChildAt(i).setClickable(false);
                        parent.getChildAt(i).setEnabled(false);
                    }
                });

                // The message is the saved evaluation as JSON; its fields fill the sheet below.
                EvaluateModel evaluateModel = new Gson().fromJson(msg, EvaluateModel.class);

                serviceId = evaluateModel.getId();
                productClassId = evaluateModel.getProductClassId();

                satisfactionText.setVisibility(View.VISIBLE);
                satisfactionText.setText(evaluateModel.getStarText());
                // The request is asynchronous; the question row fills in later from its callback,
                // using the two ids just set.
                loadQuestions();
                // With an empty note the remark row is hidden; otherwise the note is shown
                // expanded with the up arrow.
                if (evaluateModel.getEvaluationNote().length() == 0) {
                    expandLayout.setVisibility(View.GONE);
                    remarkEdit.setVisibility(View.GONE);
                } else {
                    expandIcon.setImageResource(R.drawable.ic_up);
                    remarkEdit.setText(evaluateModel.getEvaluationNote());
                    remarkEdit.setVisibility(View.VISIBLE);
                }
                String star = evaluateModel.getEvaluationScore();
                // Example: "4" shows 4 stars, "abc" falls to 0 through the catch, and blank or
                // empty shows 0.
                if (!TextUtils.isEmpty(star) && star.trim().length() > 0) {
                    try {
                        float num = Float.parseFloat(star.trim());
                        starBar.setStarMark(num, false);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        starBar.setStarMark(0, false);
                    }
                } else {
                    starBar.setStarMark(0, false);
                }

                List<EvaluateModel.EvaluationListDTO> evaluationList = evaluateModel.getEvaluationList();
                // This local list shadows the tagModels field, which stays untouched.
                List<EvaluateTagModel.TaglibraryBean> tagModels = new ArrayList<>();
                // Each saved evaluation item becomes a chosen, non-clickable tag, so three items
                // show as three highlighted tags.
                for (int i = 0; i < evaluationList.size(); i++) {
                    EvaluateTagModel.TaglibraryBean taglibraryBean = new EvaluateTagModel.TaglibraryBean();
                    taglibraryBean.setEnableClick(false);
                    taglibraryBean.setChoosed(true);
                    taglibraryBean.setId(evaluationList.get(i).getTaglibraryId());
                    taglibraryBean.setTagName(evaluationList.get(i).getTaglibraryName());
                    tagModels.add(taglibraryBean);
                }

                tagAdapter.setData(tagModels);

                // 隐藏提交按钮
                submitText.setVisibility(View.GONE);
                // The submit button is hidden before showing, so the sheet opens read-only.
                showEvaluateDialog();
            }

            /**
             * H5调用的分享回app，然后退出
             */
            @JavascriptInterface
            public void toSharePay(String msg) {
                LogUtils2.log("msg====>" + msg);
                // Share, result and finish run in order on the UI thread; the WeChat request is
                // already sent when the screen closes.
                runOnUiThread(() -> {
                    sharePayToWeChat();
                    setResult(RESULT_OK);
                    finish();
                });
            }

            /**
             * 取消弹窗
             */
            private void showCancelDialog(String params) {
                // The message text is parsed only if the user confirms; tapping cancel just closes
                // the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailWebActivity.this);
                confirmDialog.setTitleText("提示");
                confirmDialog.setMessageText("确定要取消吗？");
                confirmDialog.setCancelText("取消", v -> {
                    ClickTracker.onClick(v);
                    confirmDialog.dismiss();
                });
                confirmDialog.setConfirmText("确定", v -> {
                    ClickTracker.onClick(v);
                    // Uses orderId when present, else id: {"id":"A"} cancels "A", while
                    // {"orderId":"B","id":"A"} cancels "B".
                    OrderDetailBean bean = new Gson().fromJson(params, OrderDetailBean.class);
                    String orderId = bean.getOrderId();
                    String currentOrderId = orderId;
                    if (TextUtils.isEmpty(orderId)) {
                        currentOrderId = bean.getId();
                    }
                    cancelOrder(currentOrderId);
                    confirmDialog.dismiss();
                });
                confirmDialog.show();
            }

        }, "clientapp");
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String id) {
        // The request body is {"id":<id>,"visitType":"12"} sent as UTF-8 JSON.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("visitType", "12");

        String jsonStr = jsonObject.toString();
        String token = SpUtils.getString("accessToken");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // The call is asynchronous; the dialog stays closed while it runs, and a failure shows the
        // server's message as a toast.
        Task.create(HomeService.class, token).cancelOrderById(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailWebActivity.this);
                confirmDialog.setTitleText("提示");
                // A paid order ("1") gets the refund wording; any other isPay value gets a plain
                // success message.
                confirmDialog.setMessageText("1".equals(isPay) ? "取消成功，退款将在7-15个工作日内原路返回" : "取消成功");
                confirmDialog.setCancelText("取消", v -> {
                    ClickTracker.onClick(v);
                    confirmDialog.dismiss();
                });
                // Confirming returns RESULT_OK, posts the exit event and closes this screen.
                confirmDialog.setConfirmText("确定", v -> {
                    ClickTracker.onClick(v);
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new ClientEvent(101));
                    finish();
                    confirmDialog.dismiss();
                });
                confirmDialog.show();
                // The cancel button is hidden after show, leaving confirm as the only choice.
                confirmDialog.setCancelHidden(true);
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.showShortToast(msg);
            }
        });
    }

    /**
     * 获取问题
     */
    private void loadQuestions() {
        String token = SpUtils.getString("accessToken");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productClassId", productClassId);
        jsonObject.addProperty("serviceId", serviceId);

        String jsonStr = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Task.create(HomeService.class, token).getEvaluationQuestion(requestBody).enqueue(new Callback<String>() {

            @Override
            public void onSuccess(String result) {
                // An empty response leaves the question row hidden.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    QuestionModel questionModel = new Gson().fromJson(result, QuestionModel.class);
                    questionText.setText(questionModel.getProblemName());
                    // If the first item's isHave is "1", the yes button shows that item; otherwise
                    // the no button shows the second item, and the unused button is hidden.
                    if (questionModel.getItemList().size() > 0) {
                        if ("1".equals(questionModel.getItemList().get(0).getIsHave())) {
                            yesButton.setText(questionModel.getItemList().get(0).getProblemItemName());
                            yesButton.setChecked(true);
                            noButton.setVisibility(View.GONE);
                        } else {
                            noButton.setText(questionModel.getItemList().get(1).getProblemItemName());
                            noButton.setChecked(true);
                            yesButton.setVisibility(View.GONE);
                        }
                        // The row becomes visible only when at least one item came back.
                        questionLayout.setVisibility(View.VISIBLE);
                    }

                } catch (JsonSyntaxException e) {
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity; it only reports page load progress to
     * ClickTracker.
     */
    private static class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Keeps the default JavaScript alert handling.
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ClickTracker.onProgressChanged(this, view, newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
}
