/*
 * Shows a cached image for the user to draw on, and switches between a normal mode (cancel, start
 * drawing, finish) and a drawing mode (pen toggle, undo, redo, colour choice, cancel, done).
 * onCreate takes the bitmap out of ScrawCache, scales it through ScrawlUti.scale to the screen
 * width and SCRAWL_HEIGHT, and hands it to ScrawlView. btnFinish puts the composed bitmap back
 * into ScrawCache, shows a centred toast, opens VideoPatrolActivity with projectId and closes this
 * screen. Each mode switch flips ivPan's selected state and the view's draw flag together, so the
 * two have to stay in step, while resetViewShow swaps the layouts.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.lang.reflect.Method;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.patrol.VideoPatrolActivity;
import hik.ebg.livepreview.videopreview.scrawl.util.ScrawlUti;

import v2.ClickTracker;

/**
 * 类描述：涂鸦界面
 */
public class ScrawlActivity extends AppCompatActivity {

    /**
     * The order must match the order of the radio group's children, because the listener uses a
     * child's position as the index here; position 2 is red, the button checked at startup.
     */
    private static final int[] SCRAWL_COLOR_ARRAY = {
            R.color.rx_scrawl_pan_white,//白色
            R.color.rx_scrawl_pan_black,//黑色
            R.color.rx_scrawl_pan_red,//红色
            R.color.rx_scrawl_pan_yellow,//黄色
            R.color.rx_scrawl_pan_green,//绿色
            R.color.rx_scrawl_pan_blue,//蓝色
            R.color.rx_scrawl_pan_purple,//紫色
    };

    /**
     * Given in dp and converted with SizeUtils.dp2px before it is passed as the target height for
     * scaling.
     */
    private static final int SCRAWL_HEIGHT = 190;
    //预览，涂鸦，取消，完成
    private ScrawlView scrawlView;

    // 返回键按取消处理
    @Override
    public void onBackPressed() {
        // In drawing mode, back behaves like the drawing-mode cancel button: strokes are cleared,
        // drawing is toggled and the normal bottom bar is shown. Otherwise it acts as btnCancel.
        if (scrawlTitleLayout.getVisibility() == View.VISIBLE) {
            tvCancel.performClick();
        } else {
            btnCancel.performClick();
        }
    }

    private RelativeLayout btnCancel;
    private TextView btnScrawl;
    private TextView btnFinish;

    //normal
    private RelativeLayout normalTitleLayout;
    private RelativeLayout normalBottomLayout;
    private TextView tvCancel;
    private TextView tvFinish;

    private ImageView ivBackword;
    private ImageView ivForword;

    private ImageView ivPan;
    private RadioGroup radioGroup;

    private RelativeLayout scrawlTitleLayout;
    private RelativeLayout scrawlBottomLayout;

    /**
     * Built lazily on the first btnCancel click and then reused for every later click.
     */
    private YesOrNoDialog yesOrNoDialog;
    /**
     * Read from the "project_id" extra; it is null when the screen was opened through either
     * startActivityForResult overload, because those put no extra.
     */
    private String projectId;


    /**
     * ScrawlView calls this after a committed stroke, undo, redo or clear, so the undo and redo
     * buttons always show whether each action can run.
     */
    private ScrawlView.OnDrawChangeListener onDrawChangeListener = new ScrawlView.OnDrawChangeListener() {

        @Override
        public void onDrawChange() {

            ivBackword.setEnabled(scrawlView.canUndo());
            ivForword.setEnabled(scrawlView.canRedo());

        }
    };

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            ClickTracker.onCheckedChanged(group, checkedId);
            // Uses the group's current checked id rather than the checkedId argument; for example,
            // the third button gives index 2 and the red resource, which is resolved to a colour
            // int before it reaches the view.
            RadioButton viewById = findViewById(radioGroup.getCheckedRadioButtonId());
            //获取索引
            int index = radioGroup.indexOfChild(viewById);
            scrawlView.setPaintColor(ContextCompat.getColor(ScrawlActivity.this, SCRAWL_COLOR_ARRAY[index]));
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ClickTracker.onClick(v);
            // Inside drawing mode the pen only pauses or resumes drawing; the layouts stay as they
            // are.
            if (v == ivPan) {
                ivPan.setSelected(!ivPan.isSelected());
                scrawlView.setDrawEnabled(!scrawlView.isDrawEnabled());
            } else if (v == ivBackword) {
                scrawlView.undo();
            } else if (v == ivForword) {
                scrawlView.redo();
            } else if (v == tvCancel) {
                // ScrawlView.clear does nothing unless drawing is enabled, so it must run before
                // the toggle below switches drawing off.
                scrawlView.clear();
                ivPan.setSelected(!ivPan.isSelected());
                scrawlView.setDrawEnabled(!scrawlView.isDrawEnabled());
                resetViewShow(false);
            } else if (v == btnCancel) {
                // The negative button only closes the dialog, and the positive button finishes the
                // activity without caching anything; the Builder's own click handlers dismiss the
                // dialog before calling these listeners.
                if (yesOrNoDialog == null) {
                    YesOrNoDialog.Builder dialogBuilder =
                            new YesOrNoDialog.Builder(ScrawlActivity.this);
                    yesOrNoDialog = dialogBuilder
                            .setTitle("")
                            .setMessage("退出后涂鸦内容将不会被保存，确定退出吗？")
                            .setNegativeButton("取消", new YesOrNoDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick(View v) {
                                    yesOrNoDialog.dismiss();
                                }
                            }).setPositiveListener("确定", new YesOrNoDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick(View v) {
                                    finish();
                                }
                            })
                            .build();
                }
                yesOrNoDialog.show();
            } else if (v == tvFinish) {
                // Unlike tvCancel, this leaves drawing mode and keeps the committed strokes for
                // btnFinish to compose.
                ivPan.setSelected(!ivPan.isSelected());
                scrawlView.setDrawEnabled(!scrawlView.isDrawEnabled());
                resetViewShow(false);
            } else if (v == btnFinish) {
                //完成涂鸦，缓存涂鸦图片，打开巡查界面，然后关闭此界面
                ScrawCache.put(scrawlView.getLastBitmap());
                //start toast 提示框  居中显示
                View view = LayoutInflater.from(ScrawlActivity.this).inflate(R.layout.scrawl_toast_success, null);
                Toast toast = new Toast(ScrawlActivity.this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.show();
                // end toast
                VideoPatrolActivity.startActivity(ScrawlActivity.this, projectId);
                finish();
            } else if (v == btnScrawl) {
                // Starting from the default of drawing disabled, this turns drawing on, marks the
                // pen selected and shows the drawing-mode bars.
                ivPan.setSelected(!ivPan.isSelected());
                scrawlView.setDrawEnabled(!scrawlView.isDrawEnabled());
                resetViewShow(true);
            }
        }
    };

    /**
     * 获取emui版本号
     *
     * @return emui版本号，异常为0.0
     */
    @SuppressWarnings("all")
    private float getEMUIVersion() {
        // Reads the system property through reflection on android.os.SystemProperties; a missing
        // class, a failed call or an unparsable value is logged and gives 0.0.
        String emui = "";
        try {
            @SuppressLint("PrivateApi")
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", new Class<?>[]{String.class});
            emui = (String) method.invoke(cls, new Object[]{"ro.build.version.emui"});
            if (emui == null) return 0.0f;
            // Drops everything up to the first underscore; when there is no underscore, indexOf
            // gives -1 and the whole string is kept.
            emui = emui.substring(emui.indexOf("_") + 1);
            String[] split = emui.split("\\.", -1);
            // A three-part version keeps only its first dot, so "X_3.1.5" becomes "3.15" and
            // parses as 3.15; "X_3.1" stays "3.1".
            if (split.length == 3) emui = split[0] + "." + split[1] + split[2];
            return Float.valueOf(emui);
        } catch (Exception e) {
            Log.e("ScrawlActivity", "getEMUIVersion: emui=" + emui);
        }
        return 0.0f;
    }

    /**
     * This is the only launcher that passes a project id; the two overloads below start the screen
     * without one.
     */
    public static void startActivity(Context context, String projectId) {
        Intent intent = new Intent();
        intent.setClass(context, ScrawlActivity.class);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, ScrawlActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), ScrawlActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 修正页面状态栏背景
     */
    private void setTransparentStatusbar(@Nullable final View view, final int toolBgColor) {
        // On a Huawei device whose EMUI version parses to exactly 3.1, the status bar is made
        // translucent and the view gets top padding equal to its height, which replaces any
        // existing padding. Otherwise Lollipop and later colour both system bars, and KitKat adds
        // the status bar height to the view's existing top padding.
        final String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("huawei") && getEMUIVersion() == 3.1f) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (view != null) {
                view.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
            }
        } else {
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setStatusBarColor(toolBgColor);
                window.setNavigationBarColor(toolBgColor);
            } else if (sdk >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (view != null) {
                    final int statusBarHeight = getStatusBarHeight(this.getBaseContext());
                    int paddingLeft = view.getPaddingLeft(), paddingTop = view.getPaddingTop();
                    int paddingRight = view.getPaddingRight(), paddingBottom = view.getPaddingBottom();
                    view.setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom);
                }
            }
        }
    }

    protected int getStatusBarHeight(final Context context) {
        // Looks up the framework's status_bar_height dimen; a missing resource id gives 0, so no
        // padding is added.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework rejects the
        // request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scrawl);
        // The whole initial title layout acts as the cancel button; resetViewShow disables it
        // while drawing mode is active.
        btnCancel = (RelativeLayout) findViewById(R.id.init_title_layout);
        btnScrawl = (TextView) findViewById(R.id.btn_scrawl);
        btnFinish = (TextView) findViewById(R.id.btn_finish);

        projectId = getIntent().getStringExtra("project_id");

        btnScrawl.setOnClickListener(onClickListener);
        // The status and navigation bars are coloured black on Lollipop and later, and rlTop is
        // the view that receives the status bar padding on the translucent paths.
        setTransparentStatusbar(findViewById(R.id.rlTop), ContextCompat.getColor(this, android.R.color.black));
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(onClickListener);
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        tvFinish.setOnClickListener(onClickListener);

        ivBackword = (ImageView) findViewById(R.id.ivBackword);
        // Undo and redo start disabled and are enabled only by onDrawChangeListener.
        ivBackword.setEnabled(false);
        ivBackword.setOnClickListener(onClickListener);
        ivForword = (ImageView) findViewById(R.id.ivForword);
        ivForword.setEnabled(false);
        ivForword.setOnClickListener(onClickListener);

        ivPan = (ImageView) findViewById(R.id.ivPan);
        ivPan.setOnClickListener(onClickListener);

        scrawlView = (ScrawlView) findViewById(R.id.scrawlView);
        scrawlView.setOnDrawChangeListener(onDrawChangeListener);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // Red is checked before the listener is attached, so this first selection does not call
        // setPaintColor; the view keeps the colour it got from its attributes, or its default.
        RadioButton redBtn = (RadioButton) radioGroup.getChildAt(2);
        redBtn.setChecked(true);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // 涂鸦 取消  完成
        normalTitleLayout = findViewById(R.id.rlTop);
        normalBottomLayout = findViewById(R.id.normal_bottom_layout);
        scrawlTitleLayout = findViewById(R.id.scrawl_title_layout);
        scrawlBottomLayout = findViewById(R.id.scrawl_bottom_layout);
        btnCancel.setOnClickListener(onClickListener);
        btnFinish.setOnClickListener(onClickListener);

        // Always starts in normal mode with the drawing bars hidden.
        resetViewShow(false);

        //设置图片
        Bitmap orgimage = ScrawCache.get();
        if (orgimage != null) {
            //缩放
            orgimage = ScrawlUti.scale(orgimage, ScreenUtils.getScreenWidth(), SizeUtils.dp2px(SCRAWL_HEIGHT));
            scrawlView.setImageBitmap(orgimage);
        }
    }

    /**
     * true shows the drawing title and bottom bars, hides the normal bottom bar and disables
     * btnCancel; false does the reverse. INVISIBLE keeps each hidden layout's space, and
     * normalTitleLayout is never changed here.
     */
    public void resetViewShow(boolean isHideBottomWidget) {
        scrawlTitleLayout.setVisibility(isHideBottomWidget ? View.VISIBLE : View.INVISIBLE);
        btnCancel.setEnabled(!isHideBottomWidget);
        scrawlBottomLayout.setVisibility(isHideBottomWidget ? View.VISIBLE : View.INVISIBLE);
        normalBottomLayout.setVisibility(isHideBottomWidget ? View.INVISIBLE : View.VISIBLE);

    }
}
