/*
 * Shows a VLCPlaybackFragment for the values passed in and lets the user pick a playback date from
 * a calendar panel that slides over the screen. init wires the header, back button and date tip,
 * then initFragment adds the player, the tip's click handler and a listener that resizes the
 * container to the height the fragment reports. A picked date closes the panel through
 * onBackPressed, passes the date to the player and updates the tip. In landscape, back requests
 * portrait instead of closing anything.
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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.norbelia.rx_base.base.BaseActivity;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;
import com.galnodor.review.R;
import com.galnodor.review.util.TimeUtil;

import hik.ebg.livepreview.videopreview.video.calender.CalenderFragment;

import java.util.Calendar;

import v2.ClickTracker;

/**
 * 回放容器
 */
public class VlcVideoPlayBackActivity extends BaseActivity {

    /**
     * Read by annotation key; projectId, pkdn and name go to VLCPlaybackFragment.newInstance in
     * initFragment.
     */
    @Autowired(name = "project_id")
    public String projectId;

    @Autowired(name = "pkdn")
    public String pkdn;

    @Autowired(name = "name")
    public String name;

    @Autowired(name = "type")
    public int type;

    private FrameLayout fragmentContainer;
    private RelativeLayout headerRL;
    private TextView titleTv;
    private LinearLayout timeTipsLayout;
    private TextView timeTipsTv;

    /**
     * Kept so the date listener can push a new date to it and obtainCurrentActiveFragment can
     * return it.
     */
    protected VLCPlaybackFragment playbackFragment;

    @Override
    public void createView() {
        setContentView(R.layout.activity_play_back);
    }

    /**
     * The tip starts with the current time as formatted by TimeUtil. The back icon matches
     * onBackPressed: in landscape it only requests portrait, otherwise it finishes.
     */
    @Override
    public void init() {
        fragmentContainer = findViewById(R.id.container);
        setTransparentStatusBar(fragmentContainer, ContextCompat.getColor(this, android.R.color.black));
        headerRL = findViewById(R.id.review_player_header);
        timeTipsLayout = findViewById(R.id.time_tip_layout);
        timeTipsTv = findViewById(R.id.time_tip_tv);
        ImageView backIv = findViewById(R.id.review_player_back);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText("回放");
        timeTipsTv.setText(TimeUtil.obtainCurrentTime(Calendar.getInstance()));
        backIv.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        });
        // Must follow the findViewById calls, since initFragment uses timeTipsLayout and
        // fragmentContainer.
        initFragment();
    }

    @Override
    public void initEvent() {

    }

    /**
     * The calendar is added over android.R.id.content on the back stack, so a back press pops it;
     * each tip click adds a new calendar. The height listener sets the container height to the
     * reported value, so 600 makes it 600 pixels tall.
     */
    private void initFragment() {
        playbackFragment = VLCPlaybackFragment.newInstance(pkdn, projectId, name);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, playbackFragment).commit();
        timeTipsLayout.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            Fragment fragment = createPlaybackContentFragment();
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside, R.anim.rx_bottom_dialog_enter, R.anim.rx_bottom_dialog_outside)
                    .add(android.R.id.content, fragment)
                    .addToBackStack(null).commit();
        });
        playbackFragment.setOnConfigurationChangedListener(playerHeight -> {
            ViewGroup.LayoutParams layoutParams = fragmentContainer.getLayoutParams();
            layoutParams.height = playerHeight;
            fragmentContainer.setLayoutParams(layoutParams);
        });
    }

    /**
     * The pick is ignored only while playbackFragment is null, since obtainCurrentActiveFragment
     * always returns it. Order: onBackPressed pops the calendar (in landscape it requests portrait
     * instead), then the player gets the date, then the tip shows it.
     */
    private Fragment createPlaybackContentFragment() {
        CalenderFragment fragment = CalenderFragment.newInstance();
        fragment.setListener((date, isChecked) -> {
            if (!(obtainCurrentActiveFragment() instanceof VLCPlaybackFragment)) {
                return;
            }
            onBackPressed();
            playbackFragment.updatePlayBackTime(date);
            String timeStr = TimeUtil.obtainCurrentTime(date.getCalendar());
            timeTipsTv.setText(timeStr);
        });
        return fragment;
    }

    /**
     * On a matching manufacturer whose parsed version equals 3.1, the status bar turns translucent
     * and the view's padding is replaced by the status bar height on top only. Otherwise, from
     * Lollipop both bars draw their own background in the given color; below it the bar turns
     * translucent and its height is added to the existing top padding.
     */
    private void setTransparentStatusBar(View topAdJustView, int color) {
        String brand = android.os.Build.MANUFACTURER;
        if(!TextUtils.isEmpty(brand) && brand.toLowerCase().contains("huawei")){//华为手机单独处理
            if (getEMUIVersion() == 3.1F) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (topAdJustView != null) {
                    topAdJustView.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(getBaseContext()), 0, 0);
                }
                return;
            }
        }
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (topAdJustView != null) {
                int paddingTop = QMUIDisplayHelper.getStatusBarHeight(getBaseContext());
                topAdJustView.setPadding(topAdJustView.getPaddingLeft(), paddingTop + topAdJustView.getPaddingTop(),
                        topAdJustView.getPaddingRight(), topAdJustView.getPaddingBottom());
            }
        }
    }

    /**
     * Calls the hidden SystemProperties.get through reflection, keeps the text after the first
     * underscore (or all of it if there is none) and joins the last two parts of a three-part
     * version, so X_5.0.1 becomes 5.01. A null property returns 0; a value that will not parse is
     * logged and also returns 0.
     */
    private float getEMUIVersion(){
        String emui = "";
        float minEmuiVersion = 0.0F;
        try{
            Class<?> classType=Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method getMethod = classType.getDeclaredMethod("get", new Class<?>[] {
                    String.class
            });
            emui = (String)getMethod.invoke(classType, new Object[]{
                    "ro.build.version.emui"
            });
            if(emui==null){
                return 0.0F;
            }
            int indexOf = emui.indexOf("_");
            emui = emui.substring(indexOf + 1);

            String[] split = emui.split("\\.", -1);
            if (split.length == 3) {
                emui = split[0] + "." + split[1] + split[2];
            }
            minEmuiVersion = Float.parseFloat(emui);
            return minEmuiVersion;
        }catch (Exception e) {
            Log.e("ScrawlActivity", "getEMUIVersion: emui="+emui);
        }
        return minEmuiVersion;
    }

    private String obtainVideoTimeTip(String fileName){
        return fileName + "录像";
    }

    /**
     * Always returns the player fragment, even while the calendar is on top.
     */
    public Fragment obtainCurrentActiveFragment(){
        return playbackFragment;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs only if the activity handles orientation changes itself instead of being recreated;
     * landscape hides the header and tip, any other orientation shows them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            headerRL.setVisibility(View.GONE);
            timeTipsLayout.setVisibility(View.GONE);
        } else {
            headerRL.setVisibility(View.VISIBLE);
            timeTipsLayout.setVisibility(View.VISIBLE);
        }
    }

}
