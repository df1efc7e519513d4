/*
 * Shows the settings screen from a view binding and wires each row to its action. Cache size
 * arrives by broadcast: onCreate registers a receiver for ACTION_CACHE before starting
 * GetCacheSizeService, and after a confirmed tap starts DeleteCacheFileService; the receiver
 * writes the reported size into the cache row. The version row sends the long version code to
 * SettingViewModel and receives the answer through its LiveData in showVersion. Logging out and
 * clearing the cache both go through the shared confirm dialog, and the notification state is
 * reread on every resume.
 */
package com.galnodor.staff.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnodor.feature_login.activity.LoginActivity;
import com.galnodor.staff.bean.update.VersionUpdateEntity;
import com.galnodor.staff.databinding.ActivityMySettingBinding;
import com.galnodor.staff.service.DeleteCacheFileService;
import com.galnodor.staff.service.GetCacheSizeService;
import com.galnodor.staff.update.UpdateActivity;
import com.galnodor.staff.viewmodel.SettingViewModel;

import app.util.ActivityStack;
import app.util.ToastUtils2;
import app.util.UserSession;
import dialog2.ConfirmDialog;
import v2.ClickTracker;

/**
 * The settings screen of "mine" (route /hk/setting): cache size and clearing, the version and its
 * update check, the release notes, the notification state and the per-brand notification guide, the
 * feature guide, about, and logging out. The cache services answer by the "delete_cache_data"
 * broadcast.
 */
@Route(path = "/hk/setting")
public class SettingActivity extends AppCompatActivity {
    /**
     * The receiver's filter accepts only intents with this action.
     */
    public static final String ACTION_CACHE = "delete_cache_data";

    private ActivityMySettingBinding binding;

    /**
     * Always writes the "size" extra into the cache row, but shows the success toast only when
     * "isDelete" is true, so a plain size report updates the text silently. binding is set in
     * onCreate before registration, so the receiver never runs without it.
     */
    private final BroadcastReceiver cacheReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.textViewQcsj.setText(intent.getStringExtra("size"));
            if (intent.getBooleanExtra("isDelete", false)) {
                ToastUtils2.showShortToast("清除成功");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.settingTitlebar.bartitle.setText("设置");
        binding.settingTitlebar.toolbar.setNavigationOnClickListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        // packageInfo never returns null; if the lookup fails the row shows just "V".
        binding.mysettingTvVersioninfo.setText("V" + packageInfo().versionName);

        IntentFilter filter = new IntentFilter(ACTION_CACHE);
        // From API 33 a registration flag is passed; RECEIVER_NOT_EXPORTED stops broadcasts from
        // other apps reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cacheReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cacheReceiver, filter);
        }
        // Started after registration so the receiver is listening when the size broadcast is sent.
        startCacheService(GetCacheSizeService.class);

        binding.InfolayoutQcsj.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // Deletion starts only after the user taps the confirm button.
            confirm("确定清除缓存吗？", () -> startCacheService(DeleteCacheFileService.class));
        });
        binding.InfolayoutNotify.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            startActivity(new Intent(this, NotifyClassfyChooseActivity.class));
        });
        binding.settingNotifyRun.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            openNotificationSettings();
        });
        binding.InfolayoutGuide.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putExtra("fromtype", "myfragm");
            startActivity(intent);
        });
        // Scoped to this activity, and observed before any tap can call checkVersion, so every
        // answer reaches showVersion.
        SettingViewModel viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        viewModel.getVersion().observe(this, this::showVersion);
        binding.InfolayoutBbgx.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // The long version code joins versionCode and versionCodeMajor; it is 0 when the
            // package lookup failed.
            viewModel.checkVersion(PackageInfoCompat.getLongVersionCode(packageInfo()));
        });
        binding.infolayoutAboutupdate.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            startActivity(new Intent(this, AboutUpdateListActivity.class));
        });
        binding.about.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            startActivity(new Intent(this, AboutActivity.class));
        });
        binding.logOut.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            confirm("确定退出登录吗？", this::logOut);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on resume so the text updates after the user returns from the system page opened
        // by openNotificationSettings.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding.settingNotifyState.setText(enabled ? "已开启" : "未开启");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; the receiver stays active for the activity's
        // whole life.
        unregisterReceiver(cacheReceiver);
        super.onDestroy();
    }

    private void startCacheService(Class<?> service) {
        Intent intent = new Intent(this, service);
        // From API 26 the service is started with startForegroundService, which requires it to
        // call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void openNotificationSettings() {
        // Opens the system notification settings page for this app's own package.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    /** An answer that is not the latest version opens the update screen with its package, name and notes. */
    private void showVersion(VersionUpdateEntity version) {
        // Only the value 1 counts as latest; any other value, such as 0, opens the update screen.
        if (version.getIsLatestVersion() == 1) {
            ToastUtils2.showShortToast("已是最新版本");
            return;
        }
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("downloadUrl", version.getDownloadUrl());
        intent.putExtra("version", version.getVersionName());
        intent.putExtra("changeLog", version.getUpdateDesc());
        intent.putExtra("isForceUpdate", version.isForceUpdate());
        startActivity(intent);
    }

    private void logOut() {
        // Order matters: the session is cleared, all stacked activities are finished, then login
        // starts in a new cleared task, so Back cannot return to signed-in screens.
        UserSession.INSTANCE.clearSession();
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void confirm(String message, Runnable onConfirm) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleText("提示");
        dialog.setMessageText(message);
        dialog.setCancelText("取消", v -> {
            ClickTracker.onClick(v);
            dialog.dismiss();
        });
        // The dialog closes before the action runs; cancel only closes it.
        dialog.setConfirmText("确定", v -> {
            ClickTracker.onClick(v);
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.show();
    }

    /** This app's package as the system knows it: an empty one (no name, code 0) if it is not found. */
    private PackageInfo packageInfo() {
        try {
            // Flags 0 requests only the basic package fields.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo none = new PackageInfo();
            // An empty name keeps the version row at "V" rather than "Vnull"; the version code
            // stays 0.
            none.versionName = "";
            return none;
        }
    }
}
