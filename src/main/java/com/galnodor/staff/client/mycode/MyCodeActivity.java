/*
 * Shows the user's share QR code with a record list below it, and lets the user save or share a
 * composed poster image. onCreate binds the views, wires the two record lists and pull-to-refresh,
 * starts loadRecords, and then builds the QR code on a worker thread from the "userShareUrl"
 * intent extra. That thread shows the plain code through runOnUiThread and stores the composed
 * poster in qrBitmap, which the save and share actions read later. Record loading uses one shared
 * loading dialog and ends the refresh in both callbacks.
 */
package com.galnodor.staff.client.mycode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.adapter.SimpleTextAdapter;
import app.adapter.TgRecordAdapter;
import app.util.FileUtils;
import app.util.LogUtils2;
import app.util.PermissionHintHelper;
import app.util.SpUtils;
import app.util.ToastUtils2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.TgRecordModel;
import com.galnodor.staff.client.share.ClientShareCallBack;
import com.galnodor.staff.client.share.ClientShareUtils;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.uuzuche.lib_zxing.DisplayUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import qrcode.QrCodeUtils;

import v2.ClickTracker;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的二维码
 *
 */
public class MyCodeActivity extends BaseWaterMarkActivity {
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_save_pic)
    Button btnSavePic;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rv_tg_record)
    RecyclerView rvTgRecord;
    @BindView(R.id.rv_jl_record)
    RecyclerView rvJlRecord;
    @BindView(R.id.tv_tg_record)
    TextView tvTgRecord;
    @BindView(R.id.tv_jl_record)
    TextView tvJlRecord;
    @BindView(R.id.ll_tg_record)
    LinearLayout llTgRecord;
    @BindView(R.id.ll_jl_record)
    LinearLayout llJlRecord;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    /**
     * Created lazily by showLoadingDialog and reused for every later load.
     */
    private LoadingDialog loadingDialog;
    private TgRecordAdapter tgAdapter;
    private SimpleTextAdapter jlAdapter;
    /**
     * Composed poster written by createQrCode; it stays null until the worker thread finishes, or
     * remains null if the share background decodes to null. Save and share read it as it is.
     */
    private Bitmap qrBitmap;

    /**
     * Does nothing when no dialog has been created yet, so the error and success paths can call it
     * unconditionally.
     */
    @Override
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_my_code);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置状态栏透明
        getWindow().setBackgroundDrawableResource(R.color.color_f1);
        //设置沉浸式状态栏
        ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
        // A translucent status bar lets the window draw beneath it, so the statusBar spacer view
        // is sized to the system status bar height to keep the title bar clear of it.
        statusBarParams.height = getStatusBarHeight();
        // The back arrow finishes the activity through onLeftMenuClick.
        titleBar.setOnLeftMenuListener(v -> onLeftMenuClick(v));
        initTgRecyclerView();
        initJlRecyclerView();
        initRefresh();
        // The first load runs at once; later loads come from pull-to-refresh.
        loadRecords();


       // If the extra is absent, this is null and is still handed to createQrCode.
       String url = getIntent().getStringExtra("userShareUrl");


        // Encoding and decoding the bitmaps runs off the main thread; createQrCode posts its UI
        // work back by itself.
        new Thread(() -> createQrCode(url)).start();
    }

    /**
     * 加载记录数据
     */
    private void loadRecords() {
        // The token goes to Task.create, while the id and mobile number go into the JSON body.
        String userId = SpUtils.getString("userId");
        String userMobile = SpUtils.getString("userMobile");
        String accessToken = SpUtils.getString("accessToken");
        JsonObject object = new JsonObject();
        object.addProperty("managerId", userId);
        object.addProperty("managerMobile", userMobile);
        object.addProperty("visitType", "12");
        String json = object.toString();
        // The dialog opens before the request so that both callbacks can close it.
        showLoadingDialog();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Task.create(HomeService.class, accessToken)
                .getServerExtensionRecordList(body).enqueue(new Callback<String>() {
                    @Override
                    public void onError(String message) {
                        // Errors still stop the refresh spinner and close the dialog; otherwise a
                        // failed pull-to-refresh would keep spinning.
                        ToastUtils2.showShortToast(message);
                        refresh.finishRefresh();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        refresh.finishRefresh();
                        // A null body stops here, after the spinner and dialog have already been
                        // closed.
                        if (result == null) {
                            return;
                        }
                        // The body is parsed as a JSON array of TgRecordModel; the anonymous
                        // TypeToken subclass keeps the generic element type that erasure would
                        // otherwise drop.
                        Type type = new TypeToken<List<TgRecordModel>>() {
                        }.getType();
                        List<TgRecordModel> list = new Gson().fromJson(result, type);
                        // A null or empty list leaves the rows already shown untouched rather than
                        // clearing them.
                        if (list != null && list.size() > 0) {
                            tgAdapter.setList(list);
                        }
                    }
                });

    }

    /**
     * Reuses one dialog and skips show() when it is already visible, so a refresh during a running
     * load does not stack dialogs.
     */
    @Override
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void initTgRecyclerView() {
        tgAdapter = new TgRecordAdapter();
        rvTgRecord.setAdapter(tgAdapter);
        rvTgRecord.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initJlRecyclerView() {
        jlAdapter = new SimpleTextAdapter();
        rvJlRecord.setAdapter(jlAdapter);
        rvJlRecord.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initRefresh() {
        // Each pull-to-refresh reruns loadRecords, which finishes the refresh in its callbacks.
        refresh.setOnRefreshListener((refreshLayout -> onRefresh(refreshLayout)));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadRecords();
    }

    /**
     * 点击返回
     */
    private void onLeftMenuClick(View view) {
        ClickTracker.onClick(view);
        finish();
    }


    private void showQrCode(Bitmap bitmap) {
        // Glide loads the in-memory bitmap into the image view; this must run on the main thread,
        // which is why createQrCode posts it.
        Glide.with(this).load(bitmap).into(ivQrCode);
    }


    /**
     * Runs on the worker thread started in onCreate. The on-screen code is 205 dp converted to
     * pixels for this display, and the poster gets its own code inside combineBitmaps.
     */
    private void createQrCode(String url) {
        final Bitmap bitmap = QrCodeUtils.encode(url,
                DisplayUtil.dip2px(this, 205.0F));
        // The user may have left the screen meanwhile: Glide refuses to load into a destroyed activity.
        runOnUiThread(() -> {
            if (!isDestroyed()) {
                showQrCode(bitmap);
            }
        });
        // 合成
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With scaling off, both images keep their file pixel sizes at every screen density, so
        // the centering math in combineBitmaps sees the same sizes on every device.
        opts.inScaled = false;//不启用不同情况的位图缩放选项
        Bitmap shareBg = BitmapFactory.decodeResource(getResources(), R.drawable.share_bg_icon, opts);
        Bitmap codeBg = BitmapFactory.decodeResource(getResources(), R.drawable.qr_bg_icon, opts);
        // Written from the worker thread; save and share see null until this assignment happens.
        qrBitmap = combineBitmaps(shareBg, codeBg, url);

    }

    /**
     * Receives the RxPermissions grant result; the hint popup shown in checkPermissions is hidden
     * first, whatever the answer.
     */
    private void onPermissionResult(Boolean hasPermission) throws Exception {
        PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
        if (hasPermission) {
            saveQrCode();
        } else {
            ToastUtils2.showShortToast("您拒绝了权限,无法保存");
        }
    }

    /**
     * Does nothing while the poster is not ready; a failed save shows no message.
     */
    private void saveQrCode() {
        if (qrBitmap != null) {
            boolean success = FileUtils.saveBitmapToGallery(this, qrBitmap);
            if (success) {
                ToastUtils2.showShortToast("保存成功！");
            }
        }
    }

    /**
     * Position 0 highlights the first tab and any other value highlights the second. Underlines
     * use INVISIBLE so the tab row keeps its space, while the lists use GONE so the visible list
     * takes the whole area.
     */
    private void switchTab(int position) {
        if (position == 0) {
            tvTgRecord.setTextColor(getResources().getColor(R.color.c_theme_color));
            tvJlRecord.setTextColor(getResources().getColor(R.color.c_theme_text_color));
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
            rvTgRecord.setVisibility(View.VISIBLE);
            rvJlRecord.setVisibility(View.GONE);
        } else {
            tvJlRecord.setTextColor(getResources().getColor(R.color.c_theme_color));
            tvTgRecord.setTextColor(getResources().getColor(R.color.c_theme_text_color));
            line2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.INVISIBLE);
            rvJlRecord.setVisibility(View.VISIBLE);
            rvTgRecord.setVisibility(View.GONE);
        }
    }

    /**
     * CheckResult is suppressed because the Disposable from the subscription is not kept.
     */
    @SuppressLint("CheckResult")
    private void checkPermissions() {
        // The hint is shown before the system request and is hidden again in onPermissionResult.
        RxPermissions rxPermission = new RxPermissions(this);
        // 显示提示
        PermissionHintHelper.Companion.getLazyInstance().showHintIfDenied(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Below API 23 the storage permission is granted at install time, so the poster is saved
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果要写入数据使用WRITE_EXTERNAL_STORAGE 权限
            rxPermission
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onPermissionResult);
        } else {
            saveQrCode();
        }
    }

    /**
     * Both share callbacks pass the composed poster with the same title and text; they differ only
     * in the ClientShareUtils method they call.
     */
    private void showShareDialog() {
        ClientShareUtils.getInstance().showShareDialog(this, new ClientShareCallBack() {
            @Override
            public void clickWeChat() {
                ClientShareUtils.getInstance().shareToWeChat(MyCodeActivity.this, "", "邀请您使用到家小程序", "Hi,我正在使用“到家”小程序，邀您来体验", qrBitmap);
            }

            @Override
            public void clickMessage() {
                ClientShareUtils.getInstance().shareToWeChatCircle(MyCodeActivity.this, "", "邀请您使用到家小程序", "Hi,我正在使用“到家”小程序，邀您来体验", qrBitmap);
            }

            @Override
            public void clickLink() {

            }
        });
    }

    /**
     * ButterKnife routes clicks from the two buttons and the two tab rows here; the tab rows map
     * to switchTab positions 0 and 1.
     */
    @OnClick({R.id.btn_save_pic, R.id.btn_share, R.id.ll_jl_record
            , R.id.ll_tg_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_pic:
                checkPermissions();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
            case R.id.ll_tg_record:
                switchTab(0);
                break;
            case R.id.ll_jl_record:
                switchTab(1);
                break;
            default:
                break;
        }
    }


    /**
     * 将二维码合 并插入二维码背景
     */
    public Bitmap combineBitmaps(Bitmap first, Bitmap second, final String result) {
        // Without the background there is nothing to draw on, so null is returned and qrBitmap
        // stays null, which makes saveQrCode do nothing.
        if (first == null) {
            return null;
        }
        // The poster gets a second code encoded with the fixed size argument 590, independent of
        // the 205 dp code on screen.
        Bitmap qrBitmap = QrCodeUtils.encode(result,
                 590);
        int shareBgWidth = first.getWidth();
        int shareBgHeight = first.getHeight();
        int codeBgWidth = second.getWidth();
        int codeBgHeight = second.getHeight();
        int qrCodeWidth = qrBitmap.getWidth();
        int qrCodeHeight = qrBitmap.getHeight();

        LogUtils2.log("qr======" + shareBgWidth + "------" + shareBgHeight);
        LogUtils2.log("qr======" + codeBgWidth + "------" + codeBgHeight);
        LogUtils2.log("qr======" + qrCodeWidth + "------" + qrCodeHeight);

        // The poster takes the background's exact size, so any overlay larger than the background
        // is clipped at its edges.
        Bitmap bmp = Bitmap.createBitmap(shareBgWidth, shareBgHeight, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
        Canvas ca = new Canvas(bmp);
        //绘制背景
        Rect rec = new Rect(0, 0, shareBgWidth, shareBgHeight);
        ca.drawBitmap(first, new Rect(0, 0, shareBgWidth, shareBgHeight), rec, null);

        //绘制二维码背景
        Rect codeBgRec = new Rect((shareBgWidth - codeBgWidth) / 2, (shareBgHeight - codeBgHeight) / 2, (shareBgWidth + codeBgWidth) / 2, (shareBgHeight + codeBgHeight) / 2);
        // Both overlays are centered by halving the size difference. With a 750x1334 background
        // and a 650x650 frame, the frame spans x 50..700 and y 342..992, and a 590x590 code spans
        // x 80..670 and y 372..962. An odd difference rounds both edges down, which keeps the
        // drawn width intact.
        ca.drawBitmap(second, new Rect(0, 0, codeBgWidth, codeBgHeight), codeBgRec, null);
        //绘制二维码
        Rect qrRec = new Rect((shareBgWidth - qrCodeWidth) / 2,
                (shareBgHeight - qrCodeHeight) / 2,
                (shareBgWidth + qrCodeWidth) / 2,
               (shareBgHeight + qrCodeHeight) / 2);
        // The code is drawn last so that it sits on top of its frame.
        ca.drawBitmap(qrBitmap, new Rect(0, 0, qrCodeWidth, qrCodeHeight), qrRec, null);
        ca.save();
        ca.restore();
        return bmp;
    }

    /**
     * Reads the platform's status_bar_height dimension; if the resource is not found, the result
     * is 0 and the spacer view collapses.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
