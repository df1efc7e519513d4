/*
 * Shows the fire-control home screen: alarm and device overviews plus a short list of current
 * alarms, refreshed on every resume. A WebSocket keyed by the user's access token pushes change
 * notices; each text message reruns the same three queries that onResume uses, and failed connects
 * are retried on the main thread. Tapping an alarm routes by its status to assignment, handling or
 * detail, and ClickProxy (bound into the layout) opens filtered alarm lists and other screens. The
 * list observer trims each page to five rows, and the assign observer chains a timed status dialog
 * into an offer to handle the alarm.
 */
package com.calnonia.firecontrol.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import logging.Logger2;

import v2.ClickTracker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.config.AppConfig;
import com.calnonia.firecontrol.BR;
import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.AlarmCenterAdapter;
import com.calnonia.firecontrol.api.AlarmListItem;
import com.calnonia.firecontrol.api.AlarmListResponse;
import com.calnonia.firecontrol.base.FireBaseActivity;
import com.calnonia.firecontrol.bean.PageListEntity;
import com.calnonia.firecontrol.databinding.ActivityFireMainBinding;
import com.calnonia.firecontrol.viewmodel.FireMainViewModel;
import com.calnonia.firecontrol.widget.ReminderDialog;
import com.calnonia.firecontrol.widget.ShowStatusDialog;
import com.galnodor.architecture.mvvm.view.DataBindingConfig;
import com.zallato.parkcontrol.manager.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * The route path lets other modules open this screen through ARouter by path alone.
 */
@Route(path = "/firecontrol/firecontrol-entry")
public class FireMainActivity extends FireBaseActivity<ActivityFireMainBinding, FireMainViewModel> {

    /**
     * Page number sent to the alarm list query; getAlarmList always resets it to 1, and the
     * observer only bumps it when more pages remain, so only page one is ever requested here.
     */
    private int start = 1;
    private AlarmCenterAdapter adapter;
    /**
     * Shared by every item click that opens another screen; the result is not acted on, and the
     * list is refreshed by onResume when this screen comes back.
     */
    private ActivityResultLauncher<Intent> startActivitylaunch;

    /**
     * Consecutive failed connects; reset to 0 by onOpen, so retries stop after 60 failures in a
     * row.
     */
    private int tryReconnectTimes = 0;

    /**
     * The socket started last; closed when the screen is destroyed.
     */
    private WebSocket webSocket;


    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void doBusiness() {
        // Injection runs first so any routed fields are filled before the rest of setup.
        ARouter.getInstance().inject(this);
        binding.titleBar.setOnBackClickListener(view -> {
            ClickTracker.onClick(view);
            finish();
        });
        startActivitylaunch = registerForActivityResult(
                new StartActivityForResult(),
                result -> result.getResultCode());
        initWebsocket();
    }

    /**
     * Opens a socket with the access token in the query string. Any text message triggers a full
     * refresh. A failed connect retries after 1 second, at most 60 times in a row and not once the
     * screen is destroyed, and each retry builds a new client.
     */
    private void initWebsocket() {
        String accessToken = UserManager.getInstance().getAccessToken();
        // UAT address, unused
        new StringBuilder().append("wss://iot-uat-websocket.example/ws?Access-Token=").append(accessToken);
        // The token rides in the query string, which is why only the masked form below is logged.
        String url = AppConfig.socketUrl("wss://iot-websocket.example/ws?Access-Token=" + accessToken);
        // the access token is left out of the logs
        String loggedUrl = "wss://iot-websocket.example/ws?Access-Token=***";
        Logger2.e("url->" + loggedUrl);
        Log.e("TAG", loggedUrl);
        //构建okClient
        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        //构建一个请求
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        //开始连接，构建一个WebSocketListener进行状态监听，同时首场次连接是调用newWebSocket！！！！！
        webSocket = okClient.newWebSocket(request, new WebSocketListener() {
            // Closing is only logged; no reconnect follows a normal close.
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Log.e("TAG", "连接关闭");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Log.e("TAG", "连接失败");
                // Each retry builds a fresh client and socket and overwrites the field, so only
                // the newest socket is closed in onDestroy.
                if (tryReconnectTimes < 60) {
                    tryReconnectTimes++;
                    // OkHttp reports failures on its own threads; posting through runOnUiThread
                    // puts the Handler on the main looper so the 1 second delay runs there.
                    runOnUiThread(() ->
                            new Handler().postDelayed(() -> {
                                // Skips the retry when the screen has gone in the meantime, so no
                                // socket is opened for a dead screen.
                                if (!isDestroyed()) {
                                    initWebsocket();
                                }
                            }, 1000));
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // The message text is ignored; any message just triggers the same refresh as
                // onResume.
                viewModel.queryAlarmOverview();
                viewModel.queryDeviceOverview();
                getAlarmList();

            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.e("TAG1", "连接成功");
                // Resetting here gives a later drop a fresh set of 60 retries.
                tryReconnectTimes = 0;
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are received but cause no refresh.
                super.onMessage(webSocket, bytes);
            }
        });
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        adapter = new AlarmCenterAdapter(this);
        // the item's status decides how the alarm is opened
        adapter.setOnItemChildClickListener((position, status, id, systemCategory) -> {
            // Status 1 assigns the alarm in place, 2 and 3 open handling, 4 opens the detail page,
            // 5 and 6 only show a toast saying to view it on a computer; any other status does
            // nothing.
            switch (status) {
                case 1:
                    viewModel.alarmEventAssign(id, systemCategory);
                    break;
                case 2:
                case 3:
                    jumpAlarmHandlingActivity(status, id, systemCategory);
                    break;
                case 4:
                    Intent intent = new Intent(this, AlarmDetailActivity.class);
                    intent.putExtra("status", status);
                    intent.putExtra("id", id);
                    intent.putExtra("systemCategory", systemCategory);
                    startActivitylaunch.launch(intent);
                    break;
                case 5:
                case 6:
                    toast("请电脑端查看");
                    break;
            }
        });
        // The layout gets the view model, this adapter and a ClickProxy for its click bindings.
        return new DataBindingConfig(R.layout.activity_fire_main, BR.vm, viewModel)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.click, new ClickProxy());
    }

    /**
     * Used both by status 2 and 3 item clicks and by the reminder dialog after an assignment.
     */
    private void jumpAlarmHandlingActivity(int status, int id, int systemCategory) {
        Intent intent = new Intent(this, AlarmHandlingActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("id", id);
        intent.putExtra("systemCategory", systemCategory);
        startActivitylaunch.launch(intent);
    }

    @Override
    protected void initObserver() {
        viewModel.alarmListData.observe(this, (PageListEntity<AlarmListResponse> listEntity) -> {
            if (listEntity.getCurrent() < listEntity.getPages()) {
                start++;
            }
            List<AlarmListResponse> tempList = new ArrayList();
            // The home list shows at most five alarms: a page of 8 records shows the first 5, a
            // page of 3 shows all 3.
            if (listEntity.getRecords().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    tempList.add(listEntity.getRecords().get(i));
                }
            } else {
                tempList.addAll(listEntity.getRecords());
            }
            adapter.submitList(tempList);
            // An empty page shows the empty label instead of the list.
            binding.tvEmpty.setVisibility(tempList.size() > 0 ? View.GONE : View.VISIBLE);
        });

        // A non-null item means the assignment succeeded; null means it did not, and the screen
        // just refreshes.
        viewModel.alarmEventAssignStatus.observe(this, (AlarmListItem item) -> {
            if (item != null) {
                ShowStatusDialog statusDialog = new ShowStatusDialog(this);
                // After the status dialog's 1000 ms the data is refreshed, then the user is asked
                // whether to handle the alarm themselves, using the returned item's status and
                // ids.
                statusDialog.setFinishTime(1000, "已完成派人", () -> {
                    viewModel.queryAlarmOverview();
                    viewModel.queryDeviceOverview();
                    getAlarmList();
                    ReminderDialog dialog = new ReminderDialog(this);
                    dialog.setMessage("已派人，是否本人处理");
                    dialog.setOnYesClickListener("去处理", v -> {
                        ClickTracker.onClick(v);
                        jumpAlarmHandlingActivity(item.getStatus(), item.getId(), item.getSystemCategory());
                        dialog.dismiss();
                    });
                    dialog.setOnNoClickListener("取消", v -> {
                        ClickTracker.onClick(v);
                        dialog.dismiss();
                    });
                    dialog.show();
                });
                statusDialog.show();
            } else {
                viewModel.queryAlarmOverview();
                viewModel.queryDeviceOverview();
                getAlarmList();
            }
        });

    }

    /**
     * Bound to the layout as the click handler; the alarmStatus extras are "" for all alarms and
     * "1" to "4" for the filtered counts.
     */
    public class ClickProxy {
        public void alarmCenter() {
            Intent intent = new Intent(FireMainActivity.this, AlarmCenterActivity.class);
            intent.putExtra("alarmStatus", "");
            startActivity(intent);
        }

        public void pending() {
            Intent intent = new Intent(FireMainActivity.this, AlarmCenterActivity.class);
            intent.putExtra("alarmStatus", "2");
            startActivity(intent);
        }

        public void toBeSent() {
            Intent intent = new Intent(FireMainActivity.this, AlarmCenterActivity.class);
            intent.putExtra("alarmStatus", "1");
            startActivity(intent);
        }

        public void toBeConfirmed() {
            Intent intent = new Intent(FireMainActivity.this, AlarmCenterActivity.class);
            intent.putExtra("alarmStatus", "3");
            startActivity(intent);
        }

        public void toBeReviewed() {
            Intent intent = new Intent(FireMainActivity.this, AlarmCenterActivity.class);
            intent.putExtra("alarmStatus", "4");
            startActivity(intent);
        }

        public void deviceManagemant() {
            Intent intent = new Intent(FireMainActivity.this, DeviceManagementActivity.class);
            startActivity(intent);
        }

        public void helpCenter() {
            // The help center lives in another module and is opened by route path.
            ARouter.getInstance().build("/device_manage/knowledge_bank/index")
                    .navigation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also performs the first load, since setup only opens the socket.
        viewModel.queryAlarmOverview();
        viewModel.queryDeviceOverview();
        getAlarmList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Code 1000 is a normal closure.
        webSocket.close(1000, null);
    }

    private void getAlarmList() {
        // Every refresh starts again from page one.
        start = 1;
        viewModel.getAlarmList(start);
    }
}
