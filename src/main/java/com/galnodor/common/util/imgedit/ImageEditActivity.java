/*
 * Runs the image editing screen. It reads the save path and option flags from the launching intent
 * and loads that image into ImgEditView. Button clicks switch drawing tools, and on done it writes
 * the edited canvas as a JPEG and returns its path with the recorded strokes as the activity
 * result. editView is assigned only when a save path arrives, so the click and colour handlers
 * check it before use. Colour picks in the colour group go straight to the view's pen colour.
 */
package com.galnodor.common.util.imgedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.activity.BaseActivity;
import com.galnodor.common.util.imgedit.view.ImageColorGroup;

import gb.Stats;

import v2.ClickTracker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * 图片编辑界面类
 */
public class ImageEditActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * 图片编辑视图
     */
    private ImgEditView editView;

    /**
     * 颜色选择器
     */
    private ImageColorGroup colorGroup;

    /**
     * 布局
     */
    private LinearLayout topEditLayout;

    /**
     * 选项布局
     */
    private View optionSubLayout;

    /**
     * 选项切换视图
     */
    private ViewSwitcher optionSwitcher;

    /**
     * 画圆圈
     */
    private View circleButton;

    /**
     * 画矩形框
     */
    private View rectangleButton;

    /**
     * 是否可编辑
     */
    private boolean canEdit;

    /**
     * 是否支持覆盖
     */
    private boolean overwrite;

    /**
     * 保存路径
     */
    private String savePath;

    /**
     * 操作类型
     */
    private int operateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.image_edit_layout);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        topEditLayout = findViewById(R.id.top_edit_layout);
        optionSubLayout = findViewById(R.id.layout_option_sub);
        optionSwitcher = findViewById(R.id.vs_option_sub);
        colorGroup = findViewById(R.id.image_colors);
        circleButton = findViewById(R.id.radio_button_circle);
        rectangleButton = findViewById(R.id.radio_button_rectangle);
        colorGroup.setOnCheckedChangeListener(this);

        Intent intent = getIntent();
        // Without an intent or a save path, editView stays null. The handlers then ignore
        // everything but cancel and done, and done finishes as cancelled because savePath is
        // empty.
        if (intent == null) {
            return;
        }
        savePath = intent.getStringExtra("IMAGE_SAVE_PATH");
        // Missing extras default to overwriting the source, allowing edits, and operation type 0,
        // which is passed back unchanged in the result.
        overwrite = intent.getBooleanExtra("EXTRA_IS_OVERWRITE", true);
        canEdit = intent.getBooleanExtra("EXTRA_CAN_EDIT", true);
        operateType = intent.getIntExtra("EXTRA_OPERATE_TYPE", 0);
        if (TextUtils.isEmpty(savePath)) {
            return;
        }
        editView = findViewById(R.id.image_edit_canvas);
        editView.setFilePath(savePath);

        applyStatusBarStyle();
        // INVISIBLE rather than GONE keeps the hidden controls' space, so the layout does not
        // shift in view-only mode.
        if (canEdit) {
            optionSubLayout.setVisibility(View.VISIBLE);
            topEditLayout.setVisibility(View.VISIBLE);
            rectangleButton.setVisibility(View.VISIBLE);
            circleButton.setVisibility(View.VISIBLE);
        } else {
            optionSubLayout.setVisibility(View.INVISIBLE);
            topEditLayout.setVisibility(View.INVISIBLE);
            rectangleButton.setVisibility(View.INVISIBLE);
            circleButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 状态栏显示和字体颜色
     */
    private void applyStatusBarStyle() {
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This keeps the default light status-bar icons from API 23, and replaces any other
            // system UI flags, because the value is set, not combined.
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tracker sees every change, even before the edit view is ready.
        ClickTracker.onCheckedChanged(group, checkedId);
        if (editView == null) {
            return;
        }
        // The colour comes from the group's current check rather than from checkedId.
        editView.setPenColor(colorGroup.getCheckColor());
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        // Cancel and done must work without an edit view; every other button needs one.
        if (editView == null && id != R.id.tv_cancel && id != R.id.text_done) {
            return;
        }
        // Each tool button turns editing on so that touch moves start drawing, sets the shape type
        // and shows the first page of the option switcher.
        if (id == R.id.radio_button_rectangle) {
            //画框
            editView.setIdEdit(true);
            editView.setDrawType(ImgEditView.RECTANGLE);
            optionSwitcher.setDisplayedChild(0);
            optionSubLayout.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.radio_button_circle) {
            //画圆圈
            editView.setIdEdit(true);
            editView.setDrawType(ImgEditView.OVAL);
            optionSwitcher.setDisplayedChild(0);
            optionSubLayout.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.radio_button_doodle) {
            editView.setIdEdit(true);//画线
            editView.setDrawType(ImgEditView.DOODLE);
            optionSwitcher.setDisplayedChild(0);
            optionSubLayout.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.radio_button_mosaic) {

            editView.setIdEdit(true);
            editView.setDrawType(ImgEditView.MOSAIC);
            optionSwitcher.setDisplayedChild(0);
            optionSubLayout.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.btn_undo) {
            // Undo and redo do nothing when the view's matching stack is empty.
            editView.undo();
            return;
        } else if (id == R.id.btn_redo) {
            editView.redo();
            return;
        } else if (id == R.id.text_done) {
            saveEditedImage();
            return;
        } else if (id == R.id.tv_cancel) {
            // No result is set here, so the caller receives the platform default, RESULT_CANCELED.
            finish();
        }
    }

    /**
     * 保存编辑后的图片
     */
    private void saveEditedImage() {
        if (TextUtils.isEmpty(savePath)) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // The saved image is the edited canvas at its scaled size, screen width by a third of
        // screen height, not the source's original size.
        Bitmap bitmap = editView.getCurrentBitmap();

        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        File file;
        // Without overwrite, the file keeps the source name but goes to the app cache directory. A
        // path ending in photo.jpg is written as photo.jpg under getCacheDir(), and the source
        // stays untouched.
        if (overwrite) {
            file = new File(savePath);
        } else {
            File rootFile = getCacheDir();
            File savefile = new File(savePath);
            String filename = savefile.getName();
            file = new File(rootFile, filename);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This writes JPEG at quality 80 of 100. The try-with-resources block closes the
            // stream before finally runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            Intent intent = new Intent();
            intent.putExtra("operationType", operateType);
            intent.putExtra("filePath", file.getAbsolutePath());
            List<Stats> drawLines = editView.getDrawPathList();
            // isEdited and drawPaths are added only when at least one stroke was recorded. The
            // cast relies on the list being Serializable, as ArrayList is.
            if (drawLines != null && !drawLines.isEmpty()) {
                intent.putExtra("isEdited", true);
                intent.putExtra("drawPaths", (Serializable) drawLines);
            }
            setResult(Activity.RESULT_OK, intent);
        } catch (FileNotFoundException e) {
            // A failed open or write returns RESULT_CANCELED; finally closes the screen on every
            // path, success included.
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED);
        } finally {
            finish();
        }
    }
}
