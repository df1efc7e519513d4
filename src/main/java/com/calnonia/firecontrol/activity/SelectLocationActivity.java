/*
 * Lets the user walk down a tree of spaces up to five levels under a project and return the chosen
 * path. selectSpaceView holds the level and the parent id. Each list request combines rootId, that
 * parent id and the search text, so taps, level changes, searches and clears all reload through
 * getLocationList. Below level 5 a tap descends and reloads; from level 5 on a tap only moves the
 * check mark. New spaces can be created at the current level. Confirming needs at least a
 * first-level space; leaving after one is chosen asks for confirmation first.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.SelectLocationAdapter;
import com.calnonia.firecontrol.api.LocationListResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.databinding.ActivitySelectLocationBinding;
import com.calnonia.firecontrol.viewmodel.SelectLocationViewModel;
import com.calnonia.firecontrol.widget.ReminderWithInputDialog;
import com.calnonia.firecontrol.widget.ReminderWithTitleDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.Arrays;
import java.util.List;

import v2.ClickTracker;

public class SelectLocationActivity extends FireBaseActivity<ActivitySelectLocationBinding, SelectLocationViewModel> {
    private SelectLocationAdapter adapter;
    /**
     * Holds the project id from the intent, used as the root of every list request and every
     * created space.
     */
    private String rootId = "";
    private String projectName;
    private ReminderWithTitleDialog dialog;
    private ReminderWithInputDialog locationDialog;
    /**
     * Level labels indexed 0 to 4; every index into it is first checked or clamped to stay below
     * 5.
     */
    private final List<String> space = Arrays.asList("一", "二", "三", "四", "五");
    /**
     * Last measured keyboard height difference, so the focus reset runs only when that value
     * changes.
     */
    private int oldDiff = 0;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        adapter = new SelectLocationAdapter(this);
        // Records the tapped item as the choice for the current level before the level is checked.
        adapter.setOnItemClickListener((position, item, tag) -> {
            binding.selectSpaceView.setCurrentSpaceName(item.getName(), item.getId());
            // At level 5 or deeper there is nothing further to load, so the tap only moves the
            // check mark: unset the first checked row, then check the tapped one.
            if (binding.selectSpaceView.getCurrentSpace() >= 5) {
                for (int i = 0; i < adapter.getCurrentList().size(); i++) {
                    if (adapter.getCurrentList().get(i).isChecked()) {
                        adapter.getCurrentList().get(i).setChecked(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                item.setChecked(true);
                // The tag is used as the row position to refresh.
                adapter.notifyItemChanged(tag);
                return;
            }
            // Clears the search text before reloading, because getLocationList reads it and the
            // next level should not be filtered by the previous query.
            binding.searchView.setText("");
            adapter.setKeyword("");
            getLocationList();

        });
        return new DataBindingConfig(R.layout.activity_select_location, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    protected void initObserver() {
        // After a space is created the input dialog closes and the list reloads to show the new
        // entry.
        viewModel.createSuccess.observe(this, value -> {
            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
            }
            getLocationList();
        });
        // Only the keyword from the response is passed to the adapter here.
        viewModel.locationList.observe(this, response -> adapter.setKeyword(response.getKeyword()));
    }

    @Override
    protected void initView() {
        super.initView();
        listenKeyboardVisible();
        // Replaces the empty default; it must be set before doBusiness issues the first request.
        rootId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        binding.titlebar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            showReminderDialog();
        });
    }

    @Override
    protected void doBusiness() {
        binding.searchView.setHintText("搜索一级空间名称");
        binding.searchView.setOnClearListener(() -> {
            adapter.setKeyword("");
            getLocationList();
        });
        // The space view gets the root before the first list request below.
        binding.selectSpaceView.setRootId(rootId, projectName);
        binding.searchView.setOnSearchListener(key -> getLocationList());
        getLocationList();
        binding.selectSpaceView.setOnSpaceChangeListener(currentPage -> {
            // The guard keeps currentPage a valid index into space; for currentPage 2 the hint
            // becomes the third-level label "搜索三级空间名称".
            if (currentPage < 5) {
                getLocationList();
                adapter.setCurrentLocation(currentPage);
                binding.searchView.setHintText("搜索" + space.get(currentPage) + "级空间名称");
                binding.tvTips.setText("没找到需要的" + space.get(currentPage) + "级空间？");
                binding.tvCreateLocation.setText("新建" + space.get(currentPage) + "级空间");
            }
        });
    }

    private void getLocationList() {
        // The parent id comes from the space view, so the same call serves every level.
        viewModel.getLocationList(rootId, binding.selectSpaceView.getParentId(), binding.searchView.getText());
    }

    public class ClickProxy {
        public void confirmAdd() { //确认添加
            // An empty first-level id means nothing has been picked yet.
            if (TextUtils.isEmpty(binding.selectSpaceView.getSpace().getOneSpaceId())) {
                toast("请至少选择一级空间");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("spaceNameId", binding.selectSpaceView.getSpace());
            setResult(RESULT_OK, intent);
            finish();
        }

        public void createLocation() {
            locationDialog = new ReminderWithInputDialog(SelectLocationActivity.this);
            // Clamped to 4 so the label index stays in range; a current level of 6 gives level 4,
            // the fifth-level title, and creation at level 5.
            int level = binding.selectSpaceView.getCurrentSpace();
            if (binding.selectSpaceView.getCurrentSpace() > 4) {
                level = 4;
            }
            locationDialog.setTitle("新建" + space.get(level) + "级空间");
            locationDialog.setInputHint("输入空间名称");
            locationDialog.setOnNoClickListener("取消", v -> {
                ClickTracker.onClick(v);
                locationDialog.dismiss();
            });
            // Copied into a final local because the lambda below needs an effectively final value.
            final int finalLevel = level;
            locationDialog.setOnYesClickListener("确定", v -> {
                ClickTracker.onClick(v);
                if (TextUtils.isEmpty(locationDialog.getText())) {
                    toast("空间名称不能为空");
                    return;
                }
                // Levels sent to the server are one-based; success comes back through
                // createSuccess, which closes this dialog.
                viewModel.createLocation(finalLevel + 1, "public_area", rootId, binding.selectSpaceView.getParentId(), locationDialog.getText());
            });
            locationDialog.show();
        }
    }

    private void showReminderDialog() {
        // With no first-level space chosen there is nothing to lose, so the screen closes without
        // asking.
        if (TextUtils.isEmpty(binding.selectSpaceView.getSpace().getOneSpaceId())) {
            finish();
            return;
        }
        // Built once and reused on later back presses.
        if (dialog == null) {
            dialog = new ReminderWithTitleDialog(this);
            dialog.setTitle(getString(R.string.firecontrol_confirm_return));
            dialog.setMessage("将不保存本次编辑内容");
            dialog.setOnNoClickListener("取消", v -> {
                ClickTracker.onClick(v);
                dialog.dismiss();
            });
            dialog.setOnYesClickListener("确定", v -> {
                ClickTracker.onClick(v);
                finish();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same check as the title bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            showReminderDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    private void listenKeyboardVisible() {
        final View decorView = getWindow().getDecorView();
        final Rect rect = new Rect();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            decorView.getWindowVisibleDisplayFrame(rect);
            // Root height minus visible frame; above 200 px counts as keyboard shown, e.g. root
            // 2000 and visible 1200 gives 800 (shown), visible 1950 gives 50 (hidden).
            int diff = decorView.getRootView().getHeight() - rect.height();
            boolean isKeyboardShowing = diff > 200;
            if (diff != oldDiff) {
                oldDiff = diff;
                // When the keyboard hides, llMain takes focus so the search field loses it.
                if (!isKeyboardShowing) {
                    //键盘隐藏了，使当前焦点失效
                    binding.llMain.setFocusable(true);
                    binding.llMain.setFocusableInTouchMode(true);
                    binding.llMain.requestFocus();
                }
            }
        });
    }
}
