/*
 * Hosts a two-page pager with the live view at index 0 and playback at index 1, and lets
 * subclasses supply the content shown beside each. init runs the onCreateStart hook, finds the
 * views, wires the back icon, builds the pager and only then selects defaultIndex. The pages
 * switch to each other through callbacks. Both pages report heights that resize the pager. In
 * landscape the header is hidden, and both the back icon and the back key return to portrait
 * instead of leaving.
 */
package hik.ebg.livepreview.videopreview.preivew;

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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.norbelia.rx_base.base.BaseActivity;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.videopreview.video.adpater.BaseFragmentAdapter;
import hik.ebg.livepreview.videopreview.video.callback.OnFragmentReadyListener;
import hik.ebg.livepreview.videopreview.video.play.RealPlayFragment;
import hik.ebg.livepreview.videopreview.video.playback.PlaybackFragment;
import com.galnodor.common.widget.NoScrollViewPager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * 视频预览播放界面
 *
 */
public abstract class AbstractEBGVideoActivity extends BaseActivity {
  /**
   * Page order is fixed by initViewPager: live at 0, playback at 1. getCurrentPage and
   * obtainCurrentActiveFragment depend on that order.
   */
  protected NoScrollViewPager viewPager;

  /**
   * 相机信息
   */
  public static final String KEY_CAMERAINFO = "KEY_CAMERAINFO";
  protected CameraInfoBean mCameraInfo;

  /**
   * Both fragments are created in initViewPager, so they stay null until init has run; playback,
   * release and setCaptureClickListener guard against that.
   */
  protected PlaybackFragment playbackFragment;
  protected RealPlayFragment realplayFragment;
  private RelativeLayout headerRL;

  /**
   * When the live fragment reports ready, the subclass's content fragment is added into
   * content_container. A null result adds nothing. commitAllowingStateLoss lets the commit go
   * through even after state was saved, at the risk of the add being lost on restore.
   */
  private OnFragmentReadyListener onRealPlayFragmentReadyListener = new OnFragmentReadyListener() {
    @Override
    public void onReady() {
      Fragment fragment = createRealplayContentFragment();
      if (fragment != null) {
        getSupportFragmentManager().beginTransaction().add(R.id.content_container, fragment)
            .commitAllowingStateLoss();
      }
    }
  };

  /**
   * 创建实况下部分的内容视图
   */
  protected abstract Fragment createRealplayContentFragment();

  private OnFragmentReadyListener onPlaybackFragmentReadyListener = new OnFragmentReadyListener() {
    @Override
    public void onReady() {

    }
  };

  /**
   * 创建日历视图
   */
  protected abstract Fragment createPlaybackContentFragment();

  @Override
  public void createView() {
    // Subclasses can swap the layout through getLayoutResource, but it must still contain the view
    // ids that init looks up.
    setContentView(getLayoutResource());
  }

  /**
   * 0 means the live page and 1 the playback page.
   */
  public int getCurrentPage() {
    return viewPager.getCurrentItem();
  }

  protected int getLayoutResource() {
    return R.layout.activity_live_preview;
  }

  /**
   * 默认展示的页面索引
   */
  protected abstract int defaultIndex();

  @Override
  public void init() {
    // Runs before any view lookup, so an override cannot touch viewPager or the header yet.
    onCreateStart();
    viewPager = findViewById(R.id.viewPager);
    ImageView headerImv = findViewById(R.id.previewliveheader_imv_back);
    headerRL = findViewById(R.id.previewliveheader_rel_back);

    headerImv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ClickTracker.onClick(view);
        // In landscape the first tap only rotates to portrait, and a second tap finishes the
        // activity.
        if (AbstractEBGVideoActivity.this.getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE) {
          AbstractEBGVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
          // 销毁
          finish();
        }
      }
    });

    initViewPager();
    // Runs after the adapter is set so the index refers to one of the two pages; an index outside
    // 0 or 1 picks no extra page.
    viewPager.setCurrentItem(defaultIndex());
  }

  /**
   * 回去当前活动的页面
   */
  public Fragment obtainCurrentActiveFragment() {
    // Any index other than 0 is treated as the playback page.
    if (viewPager.getCurrentItem() == 0) {
      return realplayFragment;
    }
    return playbackFragment;
  }

  @Override
  public void onBackPressed() {
    // Same rule as the header back icon: from landscape the back key rotates to portrait and does
    // not pop or finish.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    int orientation = newConfig.orientation;
    // The header is hidden only in landscape; portrait or an undefined orientation shows it again.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      headerRL.setVisibility(View.GONE);
    } else {
      headerRL.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 初始化实况与回放页面
   */
  private void initViewPager() {
    final List<Fragment> fragmentList = new ArrayList<>(2);
    realplayFragment  = RealPlayFragment.newInstance();
    realplayFragment.setOnReadyListener(onRealPlayFragmentReadyListener);
    realplayFragment.setOnPlayBackListener(new RealPlayFragment.OnPlayBackListener() {
      @Override
      public void showPlayBackView() {
        // Lets the live page ask the host to switch to the playback page.
        viewPager.setCurrentItem(1);
      }
    });
    realplayFragment.setOnConfigChangeListener(new RealPlayFragment.OnConfigChangeListener() {
      @Override public void onConningChanged(int height) {
        // The reported height becomes the pager's height. For example, a report of 600 sets
        // layoutParams.height to 600 px until the next report.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);
      }
    });

    fragmentList.add(realplayFragment);
    playbackFragment = PlaybackFragment.newInstance();
    playbackFragment.setOnFragmentReadyCallback(onPlaybackFragmentReadyListener);
    playbackFragment.setOnDateSelectListener(new PlaybackFragment.OnDateSelectListener() {
      @Override
      public void showCalenderView() {
        // The subclass fragment is laid over the whole android.R.id.content with a back-stack
        // entry, so a back press in portrait pops it. The four animations are enter, exit,
        // pop-enter and pop-exit.
        Fragment fragment = createPlaybackContentFragment();
        getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside,
                com.norbelia.rx_base.R.anim.rx_bottom_dialog_enter,
                com.norbelia.rx_base.R.anim.rx_bottom_dialog_outside)
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit();
      }
    });
    playbackFragment.setOnConfigurationChangedListener(
        new PlaybackFragment.OnConfigurationChangedListener() {
          @Override
          public void conConfigChange(int height) {
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            layoutParams.height = height;
            viewPager.setLayoutParams(layoutParams);
          }
        });
    playbackFragment.setOnPreviewViewListener(new PlaybackFragment.OnPreviewViewListener() {
      @Override
      public void showPreviewView() {
        viewPager.setCurrentItem(0);
      }
    });
    fragmentList.add(playbackFragment);
    // The adapter keeps the list order, which is what fixes live at 0 and playback at 1.
    BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
    viewPager.setAdapter(adapter);
  }

  public void playback() {
    // Switches to the playback page first and then refreshes its camera info; the null check
    // covers calls made before init.
    viewPager.setCurrentItem(1);
    if(playbackFragment != null) {
      playbackFragment.updateCameraInfo(true, true);
    }
  }

  public void realplay() {
    // Refreshes whichever of the two pages is current, so a caller need not know which page is
    // showing.
    Fragment fragment = obtainCurrentActiveFragment();
    if (fragment instanceof RealPlayFragment){
      ((RealPlayFragment) fragment).updateCameraInfo();
    } else if (fragment instanceof PlaybackFragment){
      ((PlaybackFragment) fragment).updateCameraInfo(true, true);
    }
  }

  public void release() {
    // Moves back to the live page before releasing the live player.
    viewPager.setCurrentItem(0);
    if(realplayFragment != null) {
      realplayFragment.release();
    }
  }

  public void setCaptureClickListener(RealPlayFragment.OnCaptureClickListener listener) {
    if(realplayFragment != null) {
      realplayFragment.setCaptureClickListener(listener);
    }
  }


  /**
   * Reads the ro.build.version.emui system property by calling the hidden SystemProperties.get
   * through reflection. Text after the first underscore is kept; with no underscore, indexOf gives
   * -1 and the whole string is kept. Three dot parts are merged into one decimal, so "X_3.1.2"
   * becomes "3.12" and then 3.12f, while "X_3.1" stays 3.1f. Reflection errors or unparsable text
   * are logged and give 0.
   */
  private float getEMUIVersion() {
    String emui = "";
    try {
      Class<?> clz = Class.forName("android.os.SystemProperties");
      Method get = clz.getDeclaredMethod("get", String.class);
      emui = (String) get.invoke(clz, "ro.build.version.emui");
      if(null == emui){
        return 0;
      }
      emui = emui.substring(emui.indexOf("_") + 1);
      String[] arr = emui.split("\\.", -1);

      if(arr.length == 3){
        emui = arr[0] + "." + arr[1] + arr[2];
      }
      return Float.valueOf(emui);
    } catch (Exception e) {
      Log.e("ScrawlActivity", "getEMUIVersion: emui="+emui);
      return 0;
    }
  }

  /**
   * 初始化开始时调用，子类可覆盖
   */
  protected void onCreateStart() {

  }

  /**
   * 设置透明状态栏
   *
   * @param color 颜色
   */
  private void setTransparentStatusbar(View titleView, int color) {
    String manufacturer = Build.MANUFACTURER;
    if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("huawei")
        && getEMUIVersion() == 3.1f) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      if (titleView != null) {
        // Sets top padding to the status-bar height and zeroes the other sides, unlike the KitKat
        // branch, which adds to the existing padding.
        titleView.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(getBaseContext()), 0, 0);
      }
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        // On Lollipop and later, the translucent flags are cleared so that the bar colours set
        // below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // Before Lollipop only translucency is available, so the title view is pushed down by the
        // status-bar height to stay out from under the bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (titleView != null) {
          int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(getBaseContext());
          titleView.setPadding(titleView.getPaddingLeft(),
              statusBarHeight + titleView.getPaddingTop(),
              titleView.getPaddingRight(),
              titleView.getPaddingBottom());
        }
      }
    }
  }
}
