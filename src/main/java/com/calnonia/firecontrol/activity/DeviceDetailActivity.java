/*
 * Shows the detail screen for one device taken from the launching intent, with a tabbed pager
 * whose pages depend on the device category; every page gets the same argument bundle. initView
 * reads the extras, wires the delete confirmation, builds the pager and registers the result
 * launcher. doBusiness requests the detail, and the observers update the header and record
 * gatewayId. ClickProxy is bound to the layout; its add method opens an add screen through the
 * launcher, and an OK result reloads the hanging list. A successful delete shows a timed status
 * dialog, then returns RESULT_OK and closes.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.ViewPagerAdapter;
import com.calnonia.firecontrol.api.SearchResultResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.databinding.ActivityDeviceDetailBinding;
import com.calnonia.firecontrol.fragment.AlarmEventFragment;
import com.calnonia.firecontrol.fragment.DeviceInfoFragment;
import com.calnonia.firecontrol.fragment.GatewayDeviceInfoFragment;
import com.calnonia.firecontrol.fragment.HangingDeviceFragment;
import com.calnonia.firecontrol.fragment.HangingHostFragment;
import com.calnonia.firecontrol.fragment.HostDeviceInfoFragment;
import com.calnonia.firecontrol.fragment.WaterDeviceInfoFragment;
import com.calnonia.firecontrol.viewmodel.DeviceDetailViewModel;
import com.calnonia.firecontrol.widget.ReminderDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v2.ClickTracker;

public class DeviceDetailActivity extends FireBaseActivity<ActivityDeviceDetailBinding, DeviceDetailViewModel> {

    /**
     * Read from the "deviceInfo" extra in initView and dereferenced throughout, so the screen
     * needs that extra to be present.
     */
    private SearchResultResponse deviceInfo;

    /**
     * When set, it is asked on each touch-down whether a dialog was hidden; see
     * dispatchTouchEvent.
     */
    private OnHideDialogListener onHideDialogListener;
    //注册回传数据的管道
    private ActivityResultLauncher<Intent> startActivitylaunch;

    /**
     * Copied from deviceInfo; it decides the page set, status visibility, add-button behavior and
     * which list is reloaded after an add.
     */
    private int deviceCategory;
    /**
     * Created on the first menu click and then reused, so its listeners are attached only once.
     */
    private ReminderDialog dialog;
    /**
     * Filled from the detail response only when the host pages exist, and passed to the add-device
     * screen; it stays 0 until that response arrives.
     */
    private int gatewayId;
    /**
     * Non-null only for category 2; the detail observer uses it to decide whether to keep
     * gatewayId.
     */
    private HangingDeviceFragment hangingDeviceFragment;

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // If the extra is missing, this is null and reading the category below throws a
        // NullPointerException.
        deviceInfo = (SearchResultResponse) getIntent().getSerializableExtra("deviceInfo");
        // Defaults to the first page.
        int tabPage = getIntent().getIntExtra("tabPage", 0);
        binding.titleBar.setMenuNormal();
        binding.titleBar.setOnBackClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        binding.titleBar.setOnMenuClickListener(v -> {
            ClickTracker.onClick(v);
            if (dialog == null) {
                dialog = new ReminderDialog(this);
                dialog.setMessage("确定删除此设备吗？");
                dialog.setThemeRed(true);
                dialog.setOnNoClickListener("取消", v2 -> {
                    ClickTracker.onClick(v2);
                    dialog.dismiss();
                });
                dialog.setOnYesClickListener("确定", v3 -> {
                    ClickTracker.onClick(v3);
                    // The outcome comes back through the delStatus observer, not here.
                    viewModel.deleteDevice(deviceInfo.getDeviceCategory(),
                            deviceInfo.getId(), deviceInfo.getProjectId());
                    dialog.dismiss();
                });
            }
            dialog.show();
        });


        List<Fragment> fragList = new ArrayList<>();
        final List<String> tabList;
        deviceCategory = deviceInfo.getDeviceCategory();
        // A single Bundle instance is given to every page, so all pages see the same id, name,
        // project and category.
        Bundle bundle = new Bundle();
        bundle.putString("id", deviceInfo.getId());
        bundle.putString("name", deviceInfo.getDeviceName());
        bundle.putString("projectId", deviceInfo.getProjectId());
        bundle.putString("projectName", deviceInfo.getProjectName());
        bundle.putInt("deviceCategory", deviceInfo.getDeviceCategory());

        if (deviceCategory == 3) {
            binding.tvStatus.setVisibility(View.GONE);
        } else {
            binding.tvStatus.setVisibility(View.VISIBLE);
        }
        // Hidden by default; only the category 4 branch shows the water info block.
        binding.llWaterDeviceInfo.setVisibility(View.GONE);
        // Each branch adds the info page and, for some categories, a hanging list page; unknown
        // categories get the same pages as 0 and 1.
        switch (deviceCategory) {
            case 0:
            case 1:
                tabList = Arrays.asList("设备信息", "下挂主机", "告警事件");
                //设备信息
                fragList.add(new GatewayDeviceInfoFragment());
                fragList.add(new HangingHostFragment());
                break;
            case 2:
                tabList = Arrays.asList("设备信息", "下挂器件", "告警事件");
                //设备信息
                fragList.add(new HostDeviceInfoFragment());
                fragList.add(hangingDeviceFragment = new HangingDeviceFragment());
                break;
            case 3:
                tabList = Arrays.asList("设备信息", "告警事件");
                //设备信息
                fragList.add(new DeviceInfoFragment());
                break;
            case 4:
                tabList = Arrays.asList("设备信息", "告警事件");
                //设备信息
                fragList.add(new WaterDeviceInfoFragment());
                binding.llWaterDeviceInfo.setVisibility(View.VISIBLE);
                break;
            default:
                tabList = Arrays.asList("设备信息", "下挂主机", "告警事件");
                //设备信息
                fragList.add(new GatewayDeviceInfoFragment());
                fragList.add(new HangingHostFragment());
                break;
        }
        // Appended after the switch, so the alarm page is always last and its index matches the
        // last entry of tabList.
        fragList.add(new AlarmEventFragment());

        for (int i = 0; i < fragList.size(); i++) {
            //传入界面需要展示的数据值
            fragList.get(i).setArguments(bundle);
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, fragList);
        binding.viewpager.setAdapter(viewPagerAdapter);

        // A limit equal to the page count keeps every page created and alive, so switching tabs
        // does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(fragList.size());

        // A request for page 2 becomes the last page index, so this lands on the alarm-event tab
        // whether there are 2 tabs (size 2 gives page 1) or 3 (size 3 gives page 2).
        if (tabPage == 2) {
            // A request for 1 on a two-page device also lands on the alarm page, because index 1
            // is already last there.
            tabPage = fragList.size() - 1;
        }

        // Tab titles come from tabList by position, so tabList and fragList must have the same
        // length and order.
        new TabLayoutMediator(
                binding.tablayout, binding.viewpager, (tab, position) -> tab.setText(tabList.get(position))).attach();


        // Selected tabs get bold text and unselected tabs normal text; the text is trimmed and
        // rewrapped in a new span each time.
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getText() != null) {
                        String text = tab.getText().toString().trim();

                        SpannableString spannableString = new SpannableString(text);
                        // The span covers the whole text; an empty title gives a zero-length span
                        // and no visible change.
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tab.setText(spannableString);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getText() != null) {
                        String text = tab.getText().toString().trim();
                        SpannableString spannableString = new SpannableString(text);
                        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tab.setText(spannableString);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Shows the add button only on position 1, which is the hanging list page for categories 1
        // and 2, and sets its label.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (deviceCategory == 1) {
                    binding.tvAdd.setText("添加下挂主机");
                    if (position == 1) {
                        binding.flAdd.setVisibility(View.VISIBLE);
                    } else {
                        binding.flAdd.setVisibility(View.GONE);
                    }
                } else if (deviceCategory == 2) {
                    binding.tvAdd.setText("添加下挂器件");
                    if (position == 1) {
                        binding.flAdd.setVisibility(View.VISIBLE);
                    } else {
                        binding.flAdd.setVisibility(View.GONE);
                    }
                } else {
                    // Every other category hides the add button, including 0 and unknown values,
                    // which also have a hanging host page.
                    binding.flAdd.setVisibility(View.GONE);
                }
            }
        });
        // The callback is registered first, so moving to the requested page updates the add
        // button.
        binding.viewpager.setCurrentItem(tabPage);
        // The pager position is not kept in saved state, so after recreation the tabPage extra
        // decides the page again.
        binding.viewpager.setSaveEnabled(false);
        // Keeps the tab strip in step with the pager position set just above.
        binding.tablayout.selectTab(binding.tablayout.getTabAt(tabPage));

        //回调
        startActivitylaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Canceled or other results leave the lists untouched.
            if (result.getResultCode() != RESULT_OK) {
                return;
            }
            // Reloads page 1 of whichever hanging list this category shows.
            if (deviceCategory == 2) {
                viewModel.getHangingDeviceList(deviceInfo.getId(), 1);
            } else if (deviceCategory == 1) {
                viewModel.getHangingHostList(deviceInfo.getId(), 1);
            }

        });
    }

    @Override
    protected void initObserver() {
        // The emitted value is ignored; any emission is treated as a successful delete.
        viewModel.delStatus.observe(this, aBoolean -> {
            ShowStatusDialog dialog = new ShowStatusDialog(DeviceDetailActivity.this);
            // After 1000 ms the dialog runs this callback, returning RESULT_OK so the caller can
            // refresh, then closing the screen.
            dialog.setFinishTime(1000, "删除成功", () -> {
                setResult(RESULT_OK);
                finish();
            });
            dialog.show();
        });
        viewModel.allTypeDeviceDetail.observe(this, response -> {
            if (hangingDeviceFragment != null) {
                gatewayId = response.getGatewayId();
            }
            if (deviceCategory == 4) {
                // Signal levels 0 to 4 map to their icons; any other value leaves the current icon
                // unchanged.
                switch (response.getSignal()) {
                    case 0:
                        binding.ivSignal.setImageResource(R.drawable.icon_signal0);
                        break;
                    case 1:
                        binding.ivSignal.setImageResource(R.drawable.icon_signal1);
                        break;
                    case 2:
                        binding.ivSignal.setImageResource(R.drawable.icon_signal2);
                        break;
                    case 3:
                        binding.ivSignal.setImageResource(R.drawable.icon_signal3);
                        break;
                    case 4:
                        binding.ivSignal.setImageResource(R.drawable.icon_signal4);
                        break;
                }
                // For example, an electric value of 80 shows as "80%", and the reading and unit
                // are joined with no space.
                binding.tvPower.setText(response.getElectric() + "%");
                binding.tvCurrent.setText(response.getValueStr() + response.getUnit());
            }
        });
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout receives the view model as vm and a ClickProxy as click.
        return new DataBindingConfig(R.layout.activity_device_detail, BR.vm, viewModel)
                .addBindingParam(BR.click, new ClickProxy());
    }

    public class ClickProxy {
        public void add() {
            // Category 1 opens the host form with this device as gateway, and category 2 opens the
            // device form with this device as host; other categories do nothing.
            if (deviceCategory == 1) {
                Intent intent = new Intent(DeviceDetailActivity.this, AddFireHostActivity.class);
                intent.putExtra("isHanging", true);
                intent.putExtra("gatewayName", deviceInfo.getDeviceName());
                intent.putExtra("gatewayId", deviceInfo.getId());
                intent.putExtra("projectId", deviceInfo.getProjectId());
                intent.putExtra("projectName", deviceInfo.getProjectName());
                startActivitylaunch.launch(intent);
            } else if (deviceCategory == 2) {
                Intent intent = new Intent(DeviceDetailActivity.this, AddFireDeviceActivity.class);
                intent.putExtra("isHanging", true);
                intent.putExtra("hostName", deviceInfo.getDeviceName());
                intent.putExtra("hostId", deviceInfo.getId());
                // Comes from the detail response, so it is 0 if add is tapped before the detail
                // arrives.
                intent.putExtra("gatewayId", gatewayId);
                intent.putExtra("projectId", deviceInfo.getProjectId());
                intent.putExtra("projectName", deviceInfo.getProjectName());
                startActivitylaunch.launch(intent);
            }
        }
    }


    @Override
    protected void doBusiness() {
        // The result arrives through the allTypeDeviceDetail observer.
        viewModel.queryAllTypeDeviceDetail(deviceInfo.getDeviceCategory(), deviceInfo.getId());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked; when hideDialog returns true, the event is not
        // passed to super, so that touch does nothing else on the screen.
        if (onHideDialogListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (onHideDialogListener.hideDialog()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and null removes it.
     */
    public void setOnHideDialogListener(OnHideDialogListener onHideDialogListener) {
        this.onHideDialogListener = onHideDialogListener;
    }

    /**
     * Return true when a dialog was hidden and the touch should be swallowed.
     */
    public interface OnHideDialogListener {
        boolean hideDialog();
    }
}
