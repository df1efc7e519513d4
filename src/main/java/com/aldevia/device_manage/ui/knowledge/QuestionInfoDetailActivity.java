/*
 * Shows one knowledge record as a screen with a title, a date, an HTML body in a WebView and a
 * list of label/value rows above it. The record arrives as a Serializable intent extra, together
 * with a from-tag that chooses between the task layout (two rows) and the fault-handling layout.
 * Online records are fetched again through KnowledgeCellViewModel and drawn by showContent.
 * Offline records are drawn from the record itself, plus two local lookups whose results are kept
 * in fields and merged by showOfflineTitles. The WebView is set up before any content loads and is
 * destroyed with the activity.
 */
package com.aldevia.device_manage.ui.knowledge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityQuestionInfoDetailBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.ui.knowledge.adapter.ContentTitleAdapter;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.vm.KnowledgeCellViewModel;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class QuestionInfoDetailActivity extends BaseDataBoundActivity<ActivityQuestionInfoDetailBinding> implements View.OnClickListener {
    public static final String CONTENT_DATA = "content_data";
    public static final String FROM_TAG = "from_tag";
    /**
     * Default tag: onDataBindingCreated falls back to FROM_EXECUTE when the extra is missing, and
     * every other value gets the fault-handling layout, not only FROM_EXCEPTION.
     */
    public static final int FROM_EXECUTE = 1;
    public static final int FROM_EXCEPTION = 2;
    private ContentTitleAdapter mAdapter;
    private QuestionInfo mData;
    private KnowledgeCellViewModel mKnowledgeViewModel;
    private WebView mWebView;
    private int mFromTag;
    private boolean mOnlineData;
    /**
     * mDeviceType, mPhe and mPart start null and are filled by the offline lookups; rows built
     * before a lookup emits carry those null values.
     */
    private String mDeviceType;
    private String mPhe;
    private String mPart;
    /**
     * Placeholder shown as the offline fault reason row; only the first reason of a FaultData
     * replaces it.
     */
    private String mFaultReason = "无";

    /**
     * The read side casts getSerializableExtra, so the record must travel as a Serializable extra.
     */
    public static Intent buildIntent(Context mContext, QuestionInfo data, int fromTag) {
        Intent intent = new Intent();
        intent.setClass(mContext, QuestionInfoDetailActivity.class);
        intent.putExtra(FROM_TAG, fromTag);
        intent.putExtra(CONTENT_DATA, data);
        return intent;
    }

    @Override
    protected void onDataBindingCreated(ActivityQuestionInfoDetailBinding binding) {
        // Returning here skips all setup, so mAdapter and mWebView stay null.
        if (getIntent() == null) {
            return;
        }
        // Runs before any page loads so every later load uses these settings.
        setDefaultWebSettings();
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(R.string.question_info_question_detail);
        mAdapter = new ContentTitleAdapter();
        binding.rvTopDesc.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTopDesc.setAdapter(mAdapter);
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        mKnowledgeViewModel = new ViewModelProvider(this).get(KnowledgeCellViewModel.class);
        mData = (QuestionInfo) getIntent().getSerializableExtra(CONTENT_DATA);
        mFromTag = getIntent().getIntExtra(FROM_TAG, FROM_EXECUTE);
        // Without a record the screen keeps only the title bar, an empty list and an empty
        // WebView.
        if (mData == null) {
            return;
        }
        mOnlineData = !mData.isOffline();
        if (mOnlineData) {
            showOnlinePage();
        } else {
            showOfflinePage();
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setDefaultWebSettings() {
        // Later loads and onDestroy rely on this field being set here.
        mWebView = getDataBinding().wbContent;

        WebSettings settings = mWebView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许 http 与 https 混合内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The chrome client holds the activity weakly, so the WebView does not keep it alive.
        mWebView.setWebChromeClient(new MyWebChromeClient(this));
        mWebView.setWebViewClient(new WebViewClient() {

            // After each page finishes, a script finds every video element and calls play on each,
            // passed through ClickTracker.evaluateJs.
            @Override
            public void onPageFinished(WebView webView, String s) {
                // 网页加载完成后,触发Video标签播放
                ClickTracker.evaluateJs(mWebView, "javascript: (function() {" +
                        "    var videos = document.getElementsByTagName('video');" +
                        "    for (var i = 0; i < videos.length; i++) {" +
                        "        videos[i].play();" +
                        "    }" +
                        "})()");
            }
        });
        settings.setLoadWithOverviewMode(true);   //setLoadWithOverviewMode 是设置webview的缩放模式
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        // Text is drawn at 230 percent, so 2.3 times the default size.
        settings.setTextZoom(230);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void initData() {
        // No-op
    }

    /**
     * Used only on the online path: fills the title, the date, the body and the rows from a
     * fetched entry.
     */
    private void showContent(KnowledgeEntry data) {
        getDataBinding().tvTitle.setText(data.title);
        // excUpdateTime is reformatted by DateUtil from the source pattern to the display pattern.
        final String dateStr = DateUtil.formatDate(data.excUpdateTime, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD5);
        getDataBinding().tvDate.setText(dateStr);
        // Empty content skips the load, leaving the WebView blank. A style block that caps image
        // width at 100% of the page is prepended before the HTML goes to ClickTracker.loadHtml.
        if (!TextUtils.isEmpty(data.content)) {
            ClickTracker.loadHtml(mWebView, null, "<style>img{display: inline;height: 500;max-width: 100%;}</style>" + data.content, "text/html; charset=utf-8", "UTF-8", null);
        }
        final List<KnowledgeEntry.ContentTitle> contentTitles = new ArrayList<>();
        // The task layout fills its rows at once; the fault layout waits for the getPheById
        // LiveData to emit.
        if (mFromTag == FROM_EXECUTE) {
            contentTitles.add(new KnowledgeEntry.ContentTitle("设备分类", data.excDevTypeName));
            contentTitles.add(new KnowledgeEntry.ContentTitle("任务", data.title));
            mAdapter.setList(contentTitles);
        } else {
            // Rows come from the captured entry, not the emitted value. The phenomenon row falls
            // back to the placeholder when excTitle is empty, and the reason row is added only
            // when faultReasons is non-null, so there are four or five rows.
            mKnowledgeViewModel.getPheById(data.excQfId).observe(this, new Observer<FaultData>() {
                @Override
                public void onChanged(FaultData entry) {
                    contentTitles.add(new KnowledgeEntry.ContentTitle("文章类型", "故障处理"));
                    contentTitles.add(new KnowledgeEntry.ContentTitle("设备分类", data.excDevTypeName));
                    contentTitles.add(new KnowledgeEntry.ContentTitle("故障现象", TextUtils.isEmpty(data.excTitle) ? "无" : data.excTitle));
                    contentTitles.add(new KnowledgeEntry.ContentTitle("部件", data.excDevPartName));
                    final KnowledgeEntry.FaultReason faultReasons = data.faultReasons;
                    if (faultReasons != null) {
                        contentTitles.add(new KnowledgeEntry.ContentTitle("故障原因", faultReasons.name));
                    }
                    mAdapter.setList(contentTitles);
                }
            });
        }
    }

    /**
     * Two lookups run independently. Each stores its part in fields and calls showOfflineTitles,
     * which rebuilds the whole list. The call at the end draws rows at once with whatever is
     * already known; for example, if the type lookup emits first, device type and part appear
     * while the phenomenon row is still null.
     */
    private void showOfflinePage() {
        mKnowledgeViewModel.getDeviceTypeById(mData.getDeviceTypeId()).observe(this, new Observer<List<DeviceTypeSer>>() {
            @Override
            public void onChanged(List<DeviceTypeSer> deviceTypeSers) {
                // An empty result leaves the device fields unchanged and skips the redraw.
                if (deviceTypeSers.isEmpty()) {
                    return;
                }
                // Only the first type in the result is used.
                final DeviceTypeSer deviceTypeSer = deviceTypeSers.get(0);
                mDeviceType = deviceTypeSer.getDevTypeName();
                if (deviceTypeSer.getDevicePart() != null) {
                    // The loop does not break, so if several parts share the id, the last one's
                    // name wins.
                    for (LedgerDevice.DevicePart part : deviceTypeSer.getDevicePart()) {
                        if (TextUtils.equals(part.id, mData.getDevicePartId())) {
                            mPart = part.name;
                        }
                    }
                }
                showOfflineTitles();
            }
        });
        mKnowledgeViewModel.getPheById(mData.getQfId()).observe(this, new Observer<FaultData>() {
            @Override
            public void onChanged(FaultData faultData) {
                // A null result keeps the previous phenomenon and reason and skips the redraw.
                if (faultData == null) {
                    return;
                }
                mPhe = faultData.getTitle();
                if (faultData.getFaultReasons() != null && !faultData.getFaultReasons().isEmpty()) {
                    mFaultReason = faultData.getFaultReasons().get(0).name;
                }
                showOfflineTitles();
            }
        });
        getDataBinding().tvTitle.setText(mData.getTitle());
        // The offline update time is shown as stored, unlike the online path, which reformats it.
        getDataBinding().tvDate.setText(mData.getUpdateTime());
        if (!TextUtils.isEmpty(mData.getContent())) {
            ClickTracker.loadHtml(mWebView, null, "<style>img{display: inline;height: 500;max-width: 100%;}</style>" + mData.getContent(), "text/html; charset=utf-8", "UTF-8", null);
        }
        // First render, before either lookup has emitted.
        showOfflineTitles();
    }

    /**
     * Rebuilds a fresh list from the fields on each call, so repeated calls replace the rows
     * rather than append. It always gives two rows for the task layout and five for the fault
     * layout.
     */
    private void showOfflineTitles() {
        final List<KnowledgeEntry.ContentTitle> contentTitles = new ArrayList<>();
        if (mFromTag == FROM_EXECUTE) {
            contentTitles.add(new KnowledgeEntry.ContentTitle("设备分类", mDeviceType));
            contentTitles.add(new KnowledgeEntry.ContentTitle("任务", mData.getTitle()));
            mAdapter.setList(contentTitles);
        } else {
            contentTitles.add(new KnowledgeEntry.ContentTitle("文章类型", "故障处理"));
            contentTitles.add(new KnowledgeEntry.ContentTitle("设备分类", mDeviceType));
            contentTitles.add(new KnowledgeEntry.ContentTitle("故障现象", mPhe));
            contentTitles.add(new KnowledgeEntry.ContentTitle("部件", mPart));
            contentTitles.add(new KnowledgeEntry.ContentTitle("故障原因", mFaultReason));
            mAdapter.setList(contentTitles);
        }
    }

    /**
     * Fires the request first and then observes; this works because LiveData hands its latest
     * value to a new observer once it is started.
     */
    private void showOnlinePage() {
        if (mFromTag == FROM_EXECUTE) {
            mKnowledgeViewModel.getStandardDetail(mData.getId());
            mKnowledgeViewModel.getStandardDetailResult().observe(this, new Observer<ApiResponse<BasicApiResponse<KnowledgeEntry>>>() {
                @Override
                public void onChanged(ApiResponse<BasicApiResponse<KnowledgeEntry>> basicApiResponseApiResponse) {
                    // On SUCCESS, a null outer payload or a null inner entry draws nothing. FAILED
                    // shows the message as a toast, and any other state is ignored.
                    switch (basicApiResponseApiResponse.state) {
                        case SUCCESS:
                            if (basicApiResponseApiResponse.data == null) {
                                break;
                            }
                            final KnowledgeEntry basicApiResponseApiResponseData = basicApiResponseApiResponse.data.data;
                            if (basicApiResponseApiResponseData == null) {
                                return;
                            }
                            showContent(basicApiResponseApiResponseData);
                            break;
                        case FAILED:
                            showToast(basicApiResponseApiResponse.message);
                            break;
                        default:
                            // No-op
                            break;
                    }
                }
            });
        } else {
            // Same handling as the task branch, but against the exception-detail request and its
            // result LiveData.
            mKnowledgeViewModel.getExceptionDetail(mData.getId());
            mKnowledgeViewModel.getExceptionDetailResult().observe(this, new Observer<ApiResponse<BasicApiResponse<KnowledgeEntry>>>() {
                @Override
                public void onChanged(ApiResponse<BasicApiResponse<KnowledgeEntry>> basicApiResponseApiResponse) {
                    switch (basicApiResponseApiResponse.state) {
                        case SUCCESS:
                            if (basicApiResponseApiResponse.data == null) {
                                break;
                            }
                            final KnowledgeEntry basicApiResponseApiResponseData = basicApiResponseApiResponse.data.data;
                            if (basicApiResponseApiResponseData == null) {
                                return;
                            }
                            showContent(basicApiResponseApiResponseData);
                            break;
                        case FAILED:
                            showToast(basicApiResponseApiResponse.message);
                            break;
                        default:
                            // No-op
                            break;
                    }
                }
            });
        }
    }

    /**
     * Static nested class with a weak reference, so it holds no implicit reference to the
     * activity.
     */
    static class MyWebChromeClient extends WebChromeClient {
        private WeakReference<QuestionInfoDetailActivity> weakReference;

        public MyWebChromeClient(QuestionInfoDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress goes to ClickTracker before the default handling.
            ClickTracker.onProgressChanged(this, view, newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // If the activity has been collected, the default poster is used; otherwise the
            // launcher icon is decoded on each call.
            if (weakReference.get() == null) {
                return super.getDefaultVideoPoster();
            }
            return BitmapFactory.decodeResource(weakReference.get().getResources(), R.mipmap.ic_launcher);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Returns an empty full-size frame built on the activity context as the video loading
            // view.
            FrameLayout frameLayout = new FrameLayout(weakReference.get());
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                    .LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
    }

    /**
     * Only the back button has this listener, so any click tracks the view and then closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an early return in onDataBindingCreated, where mWebView was never
        // assigned.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
