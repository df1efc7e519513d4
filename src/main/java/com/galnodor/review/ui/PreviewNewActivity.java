/*
 * Full-screen viewer for one device, identified by pkdn and projectId, with two pager pages: live
 * view at index 0 and playback at index 1. initViewPager creates both fragments and wires their
 * callbacks, which resize the pager, switch pages, open a calendar over the screen and show the
 * capture buttons. init then asks the presenter for today's playback URL. The reply sets
 * videoType, which decides which playback activity the playback text opens. Landscape hides the
 * header and the screenshot bar, and both back paths first rotate to portrait before the screen
 * can be left.
 */
package com.galnodor.review.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.mvp.IMVPActivity;
import hik.ebg.livepreview.entry.bean.TimeBean;

import app.util.AppUtils;

import com.galnodor.review.PathConstant;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.utils.TimeUtils;
import hik.ebg.livepreview.videopreview.video.adpater.BaseFragmentAdapter;
import hik.ebg.livepreview.videopreview.video.calender.CalenderFragment;
import com.galnodor.common.widget.NoScrollViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import v2.ClickTracker;

@Route(path = "/review/review-player")
public class PreviewNewActivity extends IMVPActivity<PlaybackContract.IView, PlaybackPresenter> implements PlaybackContract.IView {
    /**
     * Page order is fixed by the list in initViewPager, and obtainCurrentActiveFragment relies on
     * index 0 being the live view.
     */
    protected NoScrollViewPager viewPager;
    /**
     * Both fragments are created once in initViewPager. The button listeners and public methods
     * call into them, so they must not fire before init.
     */
    protected RealPlayFragment realplayFragment;
    protected PlaybackFragment playbackFragment;
    protected CameraInfoBean mCameraInfo;
    /**
     * Filled from the launch intent by PreviewNewActivity$$ARouter$$Autowired. name, pkdn and
     * projectId go to both fragments and to the playback activity.
     */
    @Autowired(name = "name")
    public String name;
    @Autowired(name = "pkdn")
    public String pkdn;
    @Autowired(name = "project_id")
    public String projectId;
    @Autowired(name = "type")
    public int type;
    /**
     * isVideoPlaybackEnable shows the playback text. The other three flags gate the report, reject
     * and approve buttons.
     */
    @Autowired(name = "isVideoPlaybackEnable")
    public boolean isVideoPlaybackEnable;
    @Autowired(name = "isReportEnable")
    public boolean isReportEnable;
    @Autowired(name = "isRejectEnable")
    public boolean isRejectEnable;
    @Autowired(name = "isApproveEnable")
    public boolean isApproveEnable;

    private RelativeLayout headerRL;

    private TextView playBackTv;
    private LinearLayout captureButtonLL;
    /**
     * Hidden in landscape and shown again in portrait by onConfigurationChanged.
     */
    private LinearLayout scrrenshotContainer;
    private TextView scrrenshotPassBtn;
    private TextView scrrenShotRejectBtn;
    /**
     * 向服务器请求的开始时间
     */
    private Calendar requestStartTime = Calendar.getInstance();

    /**
     * Stays -1 until the presenter replies. It becomes RTMP when the playback URL starts with
     * "rtmp", and RTSP for any other URL, an empty URL, or an error.
     */
    private int videoType = -1;

    @Override
    public void init() {
        super.init();
        viewPager = findViewById(com.galnodor.review.R.id.viewPager);
        // Uses the pager as the view that receives status-bar padding on the branches that make
        // the status bar translucent.
        setTransparentStatusBar(viewPager, ContextCompat.getColor(this, android.R.color.black));
        headerRL = findViewById(com.galnodor.review.R.id.review_player_header);
        ImageView backIV = findViewById(com.galnodor.review.R.id.review_player_back);

        playBackTv = findViewById(com.galnodor.review.R.id.playBack_tv);
        // The playback entry is removed from the layout entirely unless the launcher enabled it.
        playBackTv.setVisibility(isVideoPlaybackEnable ? View.VISIBLE : View.GONE);
        backIV.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // In landscape the back arrow only rotates to portrait, so a second tap is needed to
            // finish.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        });
        playBackTv.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            Intent intent;
            // Only RTMP opens PlayBackActivity. Both RTSP and the initial -1, before any reply, open
            // VlcVideoPlayBackActivity.
            if (videoType == PathConstant.VideoType.RTMP) {
                intent = new Intent(this, PlayBackActivity.class);
            } else {
                intent = new Intent(this, VlcVideoPlayBackActivity.class);
            }
            // Only these four values are forwarded. The four enable flags are not passed to the
            // playback activity.
            intent.putExtra("pkdn", pkdn);
            intent.putExtra("project_id", projectId);
            intent.putExtra("name", name);
            intent.putExtra("type", type);
            startActivity(intent);
        });
        captureButtonLL = findViewById(com.galnodor.review.R.id.review_player_button);
        scrrenshotPassBtn = findViewById(com.galnodor.review.R.id.scrrenshot_pass_button);
        scrrenShotRejectBtn = findViewById(com.galnodor.review.R.id.scrrenshot_reject_button);
        scrrenshotContainer = findViewById(com.galnodor.review.R.id.scrrenshot_layout);
        captureButtonLL.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // Taps that AppUtils.isFastClick flags are ignored. The same guard sits on all three
            // buttons.
            if (AppUtils.isFastClick()) {
                return;
            }
            // The three buttons differ only in the arguments: report passes (true, 1), approve
            // passes (false, 3) and reject passes (true, 2).
            realplayFragment.onCaptureReportButtonClick(true, 1);
        });
        scrrenshotPassBtn.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (AppUtils.isFastClick()) {
                return;
            }
            realplayFragment.onCaptureReportButtonClick(false, 3);
        });
        scrrenShotRejectBtn.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (AppUtils.isFastClick()) {
                return;
            }
            realplayFragment.onCaptureReportButtonClick(true, 2);
        });
        // The pager must have its adapter before an item is selected. The URL request goes last,
        // and until it answers videoType stays -1.
        initViewPager();
        viewPager.setCurrentItem(defaultIndex());
        requestVideoType();
    }

    /**
     * Builds the date picker that the playback fragment's date listener slides over the whole
     * screen. A selection counts only while the playback page is current.
     */
    private Fragment createPlaybackContentFragment() {
        CalenderFragment calenderFragment = CalenderFragment.newInstance();
        calenderFragment.setListener((calendarDay, isSelected) -> {
            //更新视频播放地址
            Fragment realFragment = obtainCurrentActiveFragment();
            //只响应回放状态下日期点击事件
            if (isSelected && realFragment instanceof PlaybackFragment) {
                // In portrait this pops the calendar off the back stack. In landscape it only
                // rotates, so the calendar stays open while the new day is still applied.
                onBackPressed();
                playbackFragment.updatePlayBackTime(calendarDay);
            }
        });
        return calenderFragment;
    }

    private Fragment createRealplayContentFragment() {
        return null;
    }


    /**
     * Resets requestStartTime to midnight, formats it and asks the presenter for a playback URL.
     * The answer arrives in showPlayBackVideoUrl or requestPlaybackUrlError. With no presenter
     * nothing is sent and videoType stays -1.
     */
    private void requestVideoType() {
        initRequestTime();
        String start = TimeUtils.formatStartTime(requestStartTime);
        if (mPresenter != null) {
            mPresenter.requestVideoPlaybackUrl(pkdn, projectId, start);
        }
    }

    private int defaultIndex() {
        return 0;
    }

    /**
     * 初始化切换视图
     */
    private void initViewPager() {
        // Add order sets the page indexes: the live fragment becomes 0 and playback becomes 1.
        List<Fragment> list = new ArrayList<>(2);
        //实时预览
        realplayFragment = RealPlayFragment.newInstance(pkdn, projectId, name);
        realplayFragment.setOnReadyListener(() -> {
            Fragment content = createRealplayContentFragment();
            if (content != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(com.galnodor.review.R.id.content_container, content)
                        .commitAllowingStateLoss();
            }
        });
        // A playback request from the live view flips the pager to the playback page.
        realplayFragment.setOnPlayBackListener(() -> viewPager.setCurrentItem(1));
        // Both fragments push a height that is written into the pager's layout params, so the
        // pager follows the player's size.
        realplayFragment.setOnConfigChangeListener(height -> {
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        });
        realplayFragment.setOnPlayerStateChangeListener((status, orientation) -> {
            // Each button needs a true orientation flag, status 3 and its own enable flag. For
            // example, status 3 with isReportEnable false keeps the report button gone while
            // approve and reject can still show.
            captureButtonLL.setVisibility(orientation && status == 3 && isReportEnable ? View.VISIBLE : View.GONE);
            scrrenShotRejectBtn.setVisibility(orientation && status == 3 && isRejectEnable ? View.VISIBLE : View.GONE);
            scrrenshotPassBtn.setVisibility(orientation && status == 3 && isApproveEnable ? View.VISIBLE : View.GONE);
        });
        list.add(realplayFragment);

        //回放
        playbackFragment = PlaybackFragment.newInstance(pkdn, projectId, name);
        playbackFragment.setOnFragmentReadyCallback(() -> {
        });
        // The calendar is added over android.R.id.content with a back-stack entry, so back or a
        // date selection removes it.
        playbackFragment.setOnDateSelectListener(() -> {
            Fragment content = createPlaybackContentFragment();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside, R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside)
                    .add(android.R.id.content, content)
                    .addToBackStack(null)
                    .commit();
        });
        playbackFragment.setOnConfigurationChangedListener(height -> {
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        });
        // A preview request from the playback page returns the pager to page 0.
        playbackFragment.setOnPreviewViewListener(() -> {
            viewPager.setCurrentItem(0);
        });
        list.add(playbackFragment);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
    }

    /**
     * Any index other than 0 yields the playback fragment.
     */
    public Fragment obtainCurrentActiveFragment() {
        if (viewPager.getCurrentItem() == 0) {
            return realplayFragment;
        }
        return playbackFragment;
    }

    /**
     * The record-list callbacks of the contract do nothing in this activity.
     */
    @Override
    public void requestVideoRecordListError(String message) {

    }

    @Override
    public void showVideoRecordList(List<TimeBean> list) {

    }

    //----------------------------初始化请求时间-------------------------

    private void initRequestTime() {
        // Zeroes only the time fields, so the date stays the one captured when the field was
        // created. For example, a Calendar made at 14:35:12.500 becomes 00:00:00.000 of that same
        // day. Because the instance is reused, a later request still uses the creation day.
        requestStartTime.set(Calendar.HOUR_OF_DAY, 0);
        requestStartTime.set(Calendar.MINUTE, 0);
        requestStartTime.set(Calendar.SECOND, 0);
        requestStartTime.set(Calendar.MILLISECOND, 0);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        // Landscape is turned back to portrait instead of navigating. Only a portrait press
        // reaches super, which pops the calendar if it is shown or else finishes.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the header and the screenshot bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            /** 横屏 */
            headerRL.setVisibility(View.GONE);
            scrrenshotContainer.setVisibility(View.GONE);
        } else {
            /** 竖屏 */
            headerRL.setVisibility(View.VISIBLE);
            scrrenshotContainer.setVisibility(View.VISIBLE);
            // Portrait re-shows each button whose flag is set, without checking player status, so
            // a button hidden earlier by the state listener can reappear.
            if (isReportEnable) {
                captureButtonLL.setVisibility(View.VISIBLE);
            }
            if (isApproveEnable) {
                scrrenshotPassBtn.setVisibility(View.VISIBLE);
            }
            if (isRejectEnable) {
                scrrenShotRejectBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes camera info on whichever page is current. The playback fragment receives (true,
     * true).
     */
    public void realplay() {
        Fragment fragment = obtainCurrentActiveFragment();
        if (fragment instanceof RealPlayFragment) {
            ((RealPlayFragment) fragment).updateCameraInfo();
        } else if (fragment instanceof PlaybackFragment) {
            ((PlaybackFragment) fragment).updateCameraInfo(true, true);
        }
    }

    public void playback() {
        // Switches to playback before refreshing it, so obtainCurrentActiveFragment reports
        // playback afterwards.
        viewPager.setCurrentItem(1);
        if (playbackFragment != null) {
            playbackFragment.updateCameraInfo(true, true);
        }
    }

    /**
     * Forwards to the live fragment and does nothing if initViewPager has not yet run.
     */
    public void setCaptureClickListener(RealPlayFragment.OnCaptureClickListener listener) {
        if (realplayFragment != null) {
            realplayFragment.setCaptureClickListener(listener);
        }
    }

    public void release() {
        // Returns to the live page, then calls release on the live fragment.
        viewPager.setCurrentItem(0);
        if (realplayFragment != null) {
            realplayFragment.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void createView() {
        // init finds its views by ids in this layout.
        setContentView(com.galnodor.review.R.layout.activity_preview_new);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result that carries data is handed on to this screen's caller and closes it. Any
        // other result keeps the screen open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * 设置状态栏背景状态
     */
    private void setTransparentStatusBar(View content, int color) {
        String manufacturer = Build.MANUFACTURER;
        // Only a Huawei device whose getEMUIVersion equals exactly 3.1f takes this branch. A
        // lookup failure returns 0, which sends the device to the else branch.
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("huawei")
                && getEMUIVersion() == 3.1f) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (content != null) {
                // This replaces all existing padding with a top inset of the status-bar height.
                content.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(getBaseContext()), 0, 0);
            }
        } else {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later both bars become opaque and take the given colour, so no
                // padding is needed.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setStatusBarColor(color);
                window.setNavigationBarColor(color);
            } else {//4.x
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (content != null) {
                    int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(getBaseContext());
                    // Older releases add the status-bar height to the existing top padding and
                    // keep the other sides.
                    int paddingTop = statusBarHeight + content.getPaddingTop();
                    content.setPadding(content.getPaddingLeft(), paddingTop, content.getPaddingRight(),
                            content.getPaddingBottom());
                }
            }
        }
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.get and parses it
     * as a float. Any failure is logged and leaves the result at 0.
     */
    private float getEMUIVersion() {
        float emuiVer = 0;
        String emui = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getDeclaredMethod("get", String.class);
            // The receiver argument is ignored for a static method. A null property value returns
            // 0 at once.
            emui = (String) method.invoke(systemProperties, "ro.build.version.emui");
            if (emui == null)
                return emuiVer;
            // When there is no underscore, indexOf gives -1, so the +1 keeps the whole string.
            emui = emui.substring(emui.indexOf("_") + 1);
            String[] versions = emui.split("\\.", -1);
            // Three parts fold the last two into the decimals, for example "4.1.2" becomes "4.12"
            // and 4.12f. Two parts parse as they are. Four or more parts make parseFloat throw,
            // which yields 0.
            if (versions.length == 3) {
                emui = versions[0] + "." + versions[1] + versions[2];
            }
            emuiVer = Float.parseFloat(emui);
        } catch (Exception e) {
            Log.e("ScrawlActivity", "getEMUIVersion: emui=" + emui);
        }
        return emuiVer;
    }

    @Override
    public void requestPlaybackUrlError(String message) {
        // After an error the playback text opens VlcVideoPlayBackActivity.
        videoType = PathConstant.VideoType.RTSP;
    }

    @Override
    public void showPlayBackVideoUrl(String videoPlaybackUrl) {
        // Null or empty URLs fall to RTSP, the same as any non-rtmp URL.
        if (!TextUtils.isEmpty(videoPlaybackUrl) && videoPlaybackUrl.startsWith("rtmp")) {
            // Only the prefix is checked, so any URL whose text starts with "rtmp" counts as RTMP.
            videoType = PathConstant.VideoType.RTMP;
        } else {
            videoType = PathConstant.VideoType.RTSP;
        }
    }
}
