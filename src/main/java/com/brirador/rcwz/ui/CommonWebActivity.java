/*
 * Shows a local HTML page from the app's www asset folder in a WebView and bridges it to native
 * screens. The page calls methods on the object registered as "Mobile" to set the title bar, open
 * pickers, start scanning or close the page. Each picker is started for a result; onActivityResult
 * serialises the returned bean to JSON and sends it back through callJs with a numeric code the
 * page switches on. mCanClosePage, set by the page, decides whether the back arrow and the Back
 * key step through web history or leave the screen. mWarehouseId, set by a warehouse pick, must
 * exist before addMateriels will open the material picker.
 */
package com.brirador.rcwz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brirador.rcwz.R;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.CostDepartmentBean;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.PutHouseBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.Config;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.utils.WebCameraHelper;
import com.brirador.rcwz.widget.CommonTitleView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v2.ClickTracker;

/**
 * 通用H5页面
 */
public class CommonWebActivity extends BaseActivity {

    /**
     * Request codes used by onActivityResult to route results. Each maps to its own callJs code:
     * contact 4, warehouse 3, material 2, usage 5, department 6, process 7.
     */
    private static final int REQUEST_SELECT_CONTACT = 100;
    private static final int REQUEST_SELECT_WAREHOUSE = 101;
    private static final int REQUEST_SELECT_MATERIAL = 102;
    private static final int REQUEST_SELECT_USAGE = 103;
    private static final int REQUEST_SELECT_DEPARTMENT = 104;
    private static final int REQUEST_SELECT_PROCESS = 105;

    @BindView(R.id.title_view)
    CommonTitleView titleView;

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Read once in initView. When true, both the back arrow and the Back key bypass mCanClosePage.
     */
    public static final String EXTRA_FROM_QR_CODE = "extra_from_qr_code";   // 是否直接扫码进来
    public static final String EXTRA_URL = "extra_url";   // Url地址
    private String mUrl;
    private boolean isFromQrCode;

    /**
     * Back rule set by the page. 0 calls goBack without checking history. -1 goes back while there
     * is history and closes once there is none. Any other value closes the screen. It starts at 1,
     * so back closes the screen until the page calls updatePageTitle.
     */
    private int mCanClosePage = 1;

    /**
     * Builds a javascript: URL that calls the page's global callJs with the code and the JSON in
     * single quotes. For example, code 3 with {"ID":7} gives javascript:callJs(3,'{"ID":7}'). The
     * URL is handed to ClickTracker.loadUrl together with the WebView.
     */
    private void callJs(int method, String resultJson) {
        String url = "javascript:callJs(" + method + ",'" + resultJson + "')";
        ClickTracker.loadUrl(webView,url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wz_adapter_common_web;
    }

    @Override
    protected void initView() {
        // Both extras must be read before initWeb, which builds the page address from mUrl.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        isFromQrCode = getIntent().getBooleanExtra(EXTRA_FROM_QR_CODE, false);
        initWeb();

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Pages entered from a scan close straight away, whatever back rule the page has
                // set.
                if(isFromQrCode) {
                    AppManager.getInstance().detachLastActivity();
                    return;
                }

                // Same three-way rule as onKeyDown, so the title arrow and the hardware Back key
                // behave alike.
                if(mCanClosePage == 0) {
                    webView.goBack();
                }
                else if(mCanClosePage == -1) {
                    if(webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        AppManager.getInstance().detachLastActivity();
                    }
                } else {
                    AppManager.getInstance().detachLastActivity();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * Configures the WebView, installs the link and file-chooser clients, registers the bridge,
     * then loads the page built from mUrl.
     */
    private void initWeb() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String wwwUrl = url.contains("/www/")? url: url.replace("android_asset/", "android_asset/www/");
                ClickTracker.loadUrl(webView,wwwUrl);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // 上传图片
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback uploadMsg,
                    FileChooserParams fileChooserParams) {
                // The callback is left on the WebCameraHelper singleton. onActivityResult later
                // forwards every result to that helper on Lollipop and above.
                WebCameraHelper.getInstance().mUploadCallbackAboveL = uploadMsg;
                WebCameraHelper.getInstance().showOptions(CommonWebActivity.this);
                return true;
            }

            // Not marked @Override: these two openFileChooser signatures are the ones older
            // WebView versions call. They store the callback in mUploadMessage rather than
            // mUploadCallbackAboveL.
            public void openFileChooser(ValueCallback uploadMsg) {
                WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showOptions(CommonWebActivity.this);

            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture){
                WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showOptions(CommonWebActivity.this);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ClickTracker.onProgressChanged(this,view,newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        // Page scripts reach the bridge as window.Mobile; only methods annotated
        // @JavascriptInterface are callable from there.
        webView.addJavascriptInterface(new AndroidAndJavaScript(), "Mobile");

        // Overwrites the relative path from the intent with the full file URL.
        mUrl = "file:///android_asset/www/"+mUrl;
        ClickTracker.loadUrl(webView,mUrl);
        LogUtil.e(mUrl);

        // On Jelly Bean and later the setter is called directly. Below that it is looked up by
        // reflection, and any lookup or invocation failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            try {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), true);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * -1 means no warehouse has been chosen. It is set from a REQUEST_SELECT_WAREHOUSE result,
     * read by addMateriels, and not reset anywhere in this class.
     */
    private long mWarehouseId = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code skips every callJs reply but still reaches the WebCameraHelper
        // forwarding below.
        if (resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            // Shared by the contact and department branches.
            SelectUserBean result;
            switch (requestCode) {
                case REQUEST_SELECT_CONTACT:
                    result = (SelectUserBean)data.getSerializableExtra("extra_result_user");
                    if(result != null) {
                        String json = gson.toJson(result);
                        LogUtil.d("-->" + json);
                        callJs(4, json);
                    }
                    break;

                case REQUEST_SELECT_WAREHOUSE:
                    WarehouseBean warehouse = (WarehouseBean)data.getSerializableExtra("result");
                    if(warehouse != null){
                        mWarehouseId = warehouse.ID;

                        String json = gson.toJson(warehouse);
                        LogUtil.d("-->" + json);
                        callJs(3, json);
                    }
                    break;

                case REQUEST_SELECT_MATERIAL:
                    List<MaterialDetailBean> resultList = (List<MaterialDetailBean>)data.getSerializableExtra("result");
                    if(resultList != null){
                        List<MaterialDetailBean> itemList = new ArrayList<>();

                        for (MaterialDetailBean bean : resultList) {
                            // Spec is blanked on each bean before serialising, so the page
                            // receives the materials with empty spec text. itemList holds the same
                            // bean objects, not copies.
                            bean.Spec = "";
                            itemList.add(bean);
                        }
                        String json = gson.toJson(itemList);
                        LogUtil.d("-->" + json);
                        callJs(2, json);
                    }
                    break;

                case REQUEST_SELECT_USAGE:
                    // There is no null check in this branch, so a missing extra serialises to the
                    // text null and is still sent with code 5.
                    DataDictionaryBean bean = (DataDictionaryBean)data.getSerializableExtra("result");
                    callJs(5, gson.toJson(bean));
                    break;

                case REQUEST_SELECT_DEPARTMENT:
                    CostDepartmentBean costDepartmentBean = new CostDepartmentBean();
                    // The ISYDWG flag must match the one selectDepartment used to pick the screen.
                    // When set, the department extra is read and its DepartmentName becomes
                    // CostName. Otherwise the user extra is read and UserName becomes CostName. In
                    // both cases CostCode comes from DepartmentID.
                    if(LocalManager.getInstance().getISYDWG()){
                        SelectUserBean user = (SelectUserBean)data.getSerializableExtra("extra_result_department");
                        if(user != null) {
                            costDepartmentBean.CostName = user.DepartmentName;
                        }
                        result = user;
                    }else {
                        result = (SelectUserBean)data.getSerializableExtra("extra_result_user");
                        if(result != null) {
                            costDepartmentBean.CostName = result.UserName;
                        }
                    }

                    if(result != null) {
                        costDepartmentBean.CostCode = result.DepartmentID;

                        String json = gson.toJson(costDepartmentBean);
                        LogUtil.d("-->" + json);
                        callJs(6, json);
                    }

                    break;


                case REQUEST_SELECT_PROCESS:
                    // Only completion is reported: nothing is read from data, and
                    // putHouseOrderSuccess is always "1".
                    PutHouseBean putHouseBean = new PutHouseBean();
                    putHouseBean.putHouseOrderSuccess = "1";
                    callJs(7, gson.toJson(putHouseBean));
                    break;
            }
        }

        // Runs for every request code and result code, the picker codes above included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data, this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Scan-entered pages and keys other than Back go straight to the superclass handling.
        if(isFromQrCode || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if(mCanClosePage == 0) {
            webView.goBack();
            return true;
        }
        else if(mCanClosePage == -1) {
            if(webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void parseQRCode(String text) {
        // Holds at most two fields after the leading code. "12|A|B" gives code 12 and message [A,
        // B], and "12|A" leaves the second slot null. A third extra field overruns the array, and
        // a non-numeric first field fails to parse; in both cases the catch marks the text as
        // malformed.
        String[] qrCodeMsgList = new String[2];
        int code = -1;

        String[] strings = text.split("\\|");
        try {
            code = Integer.valueOf(strings[0]);
            for (int i = 1; i < strings.length; i++) {
                qrCodeMsgList[i-1] = strings[i];
            }
        } catch (Exception e) {
           //二维码格式不正确
            code = -1;
        }

        // -1 doubles as the error marker, so text whose own leading code is -1 is rejected too.
        if(code == -1) {
            DialogManager.getInstance().showMessageDialog(mContext, "二维码格式不正确");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("message", qrCodeMsgList);
        String json = new Gson().toJson(map);
        LogUtil.i("json = " + json);

        // Code 0 tells the page a scan arrived, with an object holding code and message.
        callJs(0, json);
    }

    /**
     * H5调原生方法
     */
    class AndroidAndJavaScript {

        /**
         * Bridge methods are invoked from page script on a WebView thread, not the UI thread.
         */
        @JavascriptInterface
        public String getNWExID() {
            return LocalManager.getInstance().getExId();
        }

        @JavascriptInterface
        public String getBaseUrl() {
            return Config.getBaseUrl();
        }


        @JavascriptInterface
        public void updatePageTitle(final String title, final int showScan, final int pageMenu, int canClosePage) {
            // Stored before posting, so the back handling sees the new rule at once. The title
            // changes are posted to the UI thread because bridge calls arrive off it.
            mCanClosePage = canClosePage;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleView.setTitle(title);

                    titleView.hintRightImage();  // 先把所有的按钮都隐藏
                    titleView.hintRightText();

                    if (showScan == 1) {
                        titleView.setRightImage(R.drawable.wz_bt_scan).setRightImageClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                startQRCode();
                            }
                        });
                    }

                    if (pageMenu == 1) {
                        titleView.setRightText("新增").setRightTextClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                // Code 1 with an empty payload tells the page the add button was
                                // tapped.
                                callJs(1, "");
                            }
                        });
                    }
                }
            });
        }

        @JavascriptInterface
        public void closePage() {
            // Detaches this particular activity, whereas the back paths detach the last activity.
            AppManager.getInstance().detachActivity(CommonWebActivity.this);
        }

        @JavascriptInterface
        public void startScanQrCode() {
            startQRCode();
        }


        @JavascriptInterface
        public void addMateriels(String typeMsg) {
            // Needs at least one comma, and the first field is not used. With three fields, the
            // second and third become the wine-gift and business-flag extras; with two, only
            // wine-gift is set; with four or more, neither is set. "x," splits to a single field,
            // so the picker opens with no extras.
            if(!TextUtils.isEmpty(typeMsg) && typeMsg.contains(",")) {
                LogUtil.d("addMateriel:"  + typeMsg);

                String[] msgList = typeMsg.split(",");

                // A warehouse must first be picked through selectWarehouse, because its id is
                // passed to the material picker.
                if(mWarehouseId == -1){
                    DialogManager.getInstance().showMessageDialog(mContext, "请先选择仓库!");
                    return;
                }
                Intent intent = new Intent(mContext, AddMaterialActivity.class);
                intent.putExtra("EXTRA_WAREHOUSE_ID",mWarehouseId);
                if(msgList.length == 3) {
                    intent.putExtra("extra_is_wine_gift", msgList[1]);
                    intent.putExtra("extra_business_flag", msgList[2]);
                }
                if(msgList.length == 2) {
                    intent.putExtra("extra_is_wine_gift", msgList[1]);
                }
                startActivityForResult(intent, REQUEST_SELECT_MATERIAL);
            }
            else {
                LogUtil.i("addMateriels方法,无法打卡页面,H5传参数出错");
                ToastUtil.show("无法打卡页面,H5传参数出错");
            }
        }

        @JavascriptInterface
        public void startProcess(String processData) {
            if(!TextUtils.isEmpty(processData) && processData.contains(",")) {
                // Limit -1 keeps trailing empty fields, so "B1," yields [B1, ""]. Together with
                // the comma check this guarantees that index 1 exists.
                String[] processList = processData.split(",", -1);
                LogUtil.i("单据号---------->" + processList[0]);
                LogUtil.i("流程名称---------->" + processList[1]);
                Intent intent = new Intent(mContext, ProcessActivity.class);
                intent.putExtra("extra_bill_no", processList[0]);
                intent.putExtra("extra_bpmname", processList[1]);
                startActivityForResult(intent, REQUEST_SELECT_PROCESS);
            }
            else {
                LogUtil.i("startProcess方法,无法打卡页面,H5传参数出错");
                ToastUtil.show("无法打卡页面,H5传参数出错");
            }
        }

        /**
         * type is only logged; the picker always opens with the same title.
         */
        @JavascriptInterface
        public void selectContact(int type) {
            LogUtil.e("--------------------------" + type);
            Intent intent = new Intent(mContext, SelectUserActivity.class);
            intent.putExtra("extra_page_title", "选择领料人");
            startActivityForResult(intent, REQUEST_SELECT_CONTACT);
        }

        @JavascriptInterface
        public void selectWarehouse(int type) {
            LogUtil.e("--------------------------" + type);
            Intent intent = new Intent();
            intent.setClass(mContext, SelectListActivity.class);
            intent.putExtra("extra_page_name", "出库仓库");
            intent.putExtra("extra_select_type",1);
            startActivityForResult(intent, REQUEST_SELECT_WAREHOUSE);
        }

        @JavascriptInterface
        public void addUsage(int type) {
            Intent intent = new Intent();
            intent.setClass(mContext, SelectListActivity.class);
            intent.putExtra("extra_page_name", "用途");
            intent.putExtra("extra_select_type",2);
            startActivityForResult(intent,REQUEST_SELECT_USAGE);
        }

        /**
         * warehouseID is sent only to SelectUserActivity; DepartmentSelectActivity gets no extras.
         * Both answer under REQUEST_SELECT_DEPARTMENT, where onActivityResult reads the extra that
         * matches the same flag.
         */
        @JavascriptInterface
        public void selectDepartment(int warehouseID){
            LogUtil.i("--------------------------" +  warehouseID);
            Intent intent;
            if(LocalManager.getInstance().getISYDWG()){
                intent = new Intent(mContext, DepartmentSelectActivity.class);

            }else {
                intent = new Intent(mContext, SelectUserActivity.class);
                intent.putExtra("extra_page_title", "选择费用承担部门");
                intent.putExtra("extra_is_hidden", "true");
                intent.putExtra("extra_storehouse_id",warehouseID);
            }
            startActivityForResult(intent, REQUEST_SELECT_DEPARTMENT);
        }


    }
}
