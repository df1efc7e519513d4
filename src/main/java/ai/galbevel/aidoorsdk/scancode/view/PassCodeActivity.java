/*
 * Shows a QR code that is refreshed on a timer. initView registers with EventBus, gets
 * PassCodeViewModel and schedules viewModel.refreshCode on a background pool, at once and then
 * every CODE_TIME seconds. Each reply arrives as a BaseBean event on the main thread in passCode,
 * which draws the msg field of its data as a QR image. onDestroy stops the schedule and
 * unregisters from EventBus.
 */
package ai.galbevel.aidoorsdk.scancode.view;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.databinding.ActivityPassCodeBinding;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.scancode.viewmodel.PassCodeViewModel;
import ai.galbevel.aidoorsdk.utils.GMQrCodeUtils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PassCodeActivity extends BaseActivity<ActivityPassCodeBinding> {
    /**
     * Seconds between the end of one refresh and the start of the next. With the initial delay of
     * 0, refreshes run at t=0 and then about 60 s after each one completes.
     */
    private static final int CODE_TIME = 60;

    private PassCodeViewModel viewModel;
    private ScheduledExecutorService executorService = Executors.newScheduledThreadPool(6);


    @Override
    protected int initLayout() {
        return R.layout.activity_pass_code;
    }

    @Override
    protected void initView() {
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(PassCodeViewModel.class);

        // With a fixed delay, refresh runs never overlap, and a slow refreshCode pushes the later
        // runs back.
        executorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Log.d("Bingo", "刷新二维码");
                viewModel.refreshCode();
            }
        }, 0, CODE_TIME, TimeUnit.SECONDS);
    }

    @Override
    protected void initObserve() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Under the executor's default policy, shutdown cancels the periodic task, so no further
        // refreshes start after the Activity is destroyed.
        executorService.shutdown();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 收到二维码刷新结果后，用其中的msg生成二维码并显示。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passCode(BaseBean model) {
        Log.d("bingo", model.toString());
        // Events with any other cmd are ignored here. ScanActivity also subscribes to BaseBean and
        // handles its own commands.
        if ("access_qr_refresh".equals(model.getCmd())) {
            if (model.getData() != null) {
                Gson gson = new Gson();
                // The data's type is not fixed, so it is serialised back to JSON to be read as a
                // JSONObject. A missing msg key becomes "".
                String toJson = gson.toJson(model.getData());
                if (TextUtils.isEmpty(toJson)) return;
                try {
                    JSONObject object = new JSONObject(toJson);
                    String msg = object.optString("msg");
                    // The bitmap is 300 by 300 pixels. It replaces the previous image on every
                    // reply.
                    Bitmap qrImage = GMQrCodeUtils.createQRImage(msg, 300, 300, true);
                    mbinding.codeview.setImageBitmap(qrImage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
