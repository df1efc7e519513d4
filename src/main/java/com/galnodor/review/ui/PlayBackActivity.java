/*
 * Hosts the playback screen: a header with back button and title, a time tip that opens a date
 * picker, and a container holding PlaybackFragment built from the routed pkdn, projectId and name.
 * Choosing a date closes the picker, forwards the day to the fragment and updates the time tip.
 * The fragment reports a height that resizes the container; in landscape the header and tip are
 * hidden and back returns to portrait before leaving. The status bar is colored black, with
 * special handling for one EMUI version and for pre-Lollipop devices.
 */
package com.galnodor.review.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.norbelia.rx_base.base.BaseActivity;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;
import com.galnodor.review.PathConstant;
import com.galnodor.review.R;
import com.galnodor.review.util.TimeUtil;

import hik.ebg.livepreview.videopreview.video.calender.CalenderFragment;

import java.lang.reflect.Method;
import java.util.Calendar;

import v2.ClickTracker;

/**
 * @desc 回放界面，目前是播放回放的视频流
 */
@Route(path = PathConstant.REVIEW_PLAY_BACK)
public class PlayBackActivity extends BaseActivity {
    /**
     * initFragment reads pkdn, projectId and name, so injection has to happen before init runs.
     */
    @Autowired(name = PathConstant.INTENT_NAME)
    public String name;
    @Autowired(name = PathConstant.INTENT_PKDN)
    public String pkdn;
    @Autowired(name = PathConstant.INTENT_PROJECT_ID)
    public String projectId;
    @Autowired(name = PathConstant.INTENT_TYPE)
    public int type;

    private RelativeLayout headerRL;
    private FrameLayout fragmentContainer;
    private LinearLayout timeTipsLayout;
    private TextView timeTipsTv;
    private TextView titleTv;

    protected PlaybackFragment playbackFragment;


    @Override
    public void createView() {
        setContentView(R.layout.activity_play_back);
    }

    @Override
    public void init() {
        fragmentContainer = findViewById(R.id.container);
        int color = ContextCompat.getColor(PlayBackActivity.this, android.R.color.black);
        setTransparentStatusBar(fragmentContainer, color);

        headerRL = findViewById(R.id.review_player_header);
        timeTipsLayout = findViewById(R.id.time_tip_layout);
        timeTipsTv = findViewById(R.id.time_tip_tv);
        ImageView backIv = findViewById(R.id.review_player_back);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText("回放");

        // The tip starts at the current time and later tracks the date chosen in the calendar.
        timeTipsTv.setText(TimeUtil.obtainCurrentTime(Calendar.getInstance()));

        // In landscape the back icon only rotates to portrait; a second tap in portrait finishes.
        backIv.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            //如果是横屏，则返回到竖屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        });

        initFragment();
    }

    /**
     * Builds the date picker shown over the screen; a new one is created on each tap of the time
     * tip.
     */
    private Fragment createPlaybackContentFragment() {
        CalenderFragment calenderFragment = CalenderFragment.newInstance();
        calenderFragment.setListener((calendarDay, selected) -> {
            // This returns the field, so a null field fails the check below and the selection is
            // ignored.
            Fragment fragment = obtainCurrentActiveFragment();
            //如果当前的是回放fragment界面
            if (fragment instanceof PlaybackFragment) {
                // Closes the calendar by popping the back stack; in landscape this call rotates to
                // portrait instead of popping.
                onBackPressed();
                playbackFragment.updatePlayBackTime(calendarDay);
                String currentTimeStr = TimeUtil.obtainCurrentTime(calendarDay.getCalendar());
                timeTipsTv.setText(currentTimeStr);
            }
        });
        return calenderFragment;
    }

    private void initFragment() {
        playbackFragment = PlaybackFragment.newInstance(pkdn, projectId, name);
        // commit() is scheduled rather than immediate, so the callbacks set next are in place
        // before the fragment's lifecycle starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, playbackFragment).commit();
        playbackFragment.setOnFragmentReadyCallback(() -> {

        });

        // Adds the calendar above all content on the back stack with slide animations, so Back or
        // a date choice removes it.
        timeTipsLayout.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            Fragment fragment = createPlaybackContentFragment();
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.rx_bottom_dialog_enter,
                            R.anim.rx_bottom_dialog_outside,
                            R.anim.rx_bottom_dialog_enter,
                            R.anim.rx_bottom_dialog_outside)
                    .add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });


        // Applies whatever height the fragment reports straight to the container's layout params.
        playbackFragment.setOnConfigurationChangedListener(height -> {
            ViewGroup.LayoutParams layoutParams = fragmentContainer.getLayoutParams();
            layoutParams.height = height;
            fragmentContainer.setLayoutParams(layoutParams);
        });
    }


    /**
     * Appends the fixed recording suffix to a time string.
     */
    private String obtainVideoTimeTip(String time) {
        return time + "录像";
    }

    @Override
    public void initEvent() {

    }

    /**
     * Three outcomes: EMUI 3.1 gets a translucent status bar with top padding equal to the status
     * bar height, replacing other padding; Lollipop and later get opaque colored status and
     * navigation bars with no padding; older versions get a translucent bar with the status height
     * added to the existing top padding.
     */
    private void setTransparentStatusBar(View topView, int color) {
        //特殊情况单独处理华为，emui版本3.1的手机
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            if (manufacturer.toLowerCase().contains("huawei")) {  //华为
                float emuiVersion = getEMUIVersion();
                // Exact float comparison works because 3.1f and a parsed "3.1" give the same
                // float.
                if (emuiVersion == 3.1f) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    if (topView != null) {
                        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(getBaseContext());
                        topView.setPadding(0, statusHeight, 0, 0);
                    }
                    return;
                }
            }
        }
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //清除透明导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (topView != null) {
                int statusHeight = QMUIDisplayHelper.getStatusBarHeight(getBaseContext());
                topView.setPadding(topView.getPaddingLeft(), statusHeight + topView.getPaddingTop(),
                        topView.getPaddingRight(), topView.getPaddingBottom());
            }
        }
    }

    /**
     * Reads the EMUI property through the hidden SystemProperties class by reflection and returns
     * 0 when it is absent or cannot be parsed.
     */
    private float getEMUIVersion() {
        String emui = "";
        try {
            Class<?> clsObj = Class.forName("android.os.SystemProperties");
            Method mtdObj = clsObj.getDeclaredMethod("get", String.class);
            emui = (String) mtdObj.invoke(clsObj, "ro.build.version.emui");
            if (emui == null) return 0;
            // Keeps the text after the first underscore, or all of it when there is none, since
            // indexOf gives -1.
            emui = emui.substring(emui.indexOf("_") + 1);
            String emuis[] = emui.split("\\.", -1);
            // A three-part version joins its last two parts, so 3.1.2 becomes 3.12 and parses as a
            // float; two parts parse directly.
            if (emuis.length == 3) emui = emuis[0] + "." + emuis[1] + emuis[2];
            return Float.parseFloat(emui);
        } catch (Exception e) {
            Log.e("ScrawlActivity", "getEMUIVersion: emui=" + emui);
        }
        return 0;
    }

    /**
     * Landscape back only rotates to portrait; in portrait it pops the calendar if shown, or
     * finishes.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        //如果是横屏，则返回到竖屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Always the playback fragment, even while the calendar is shown on top.
     */
    public Fragment obtainCurrentActiveFragment() {
        return playbackFragment;
    }

    /**
     * Runs only for configuration changes the activity declares it handles; landscape hides the
     * header and time tip, and portrait shows them again.
     */
    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //隐藏标题栏
            headerRL.setVisibility(View.GONE);
            timeTipsLayout.setVisibility(View.GONE);
        } else {
            //显示标题栏
            headerRL.setVisibility(View.VISIBLE);
            timeTipsLayout.setVisibility(View.VISIBLE);
        }
    }
}
