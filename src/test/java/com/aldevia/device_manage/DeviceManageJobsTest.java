package com.aldevia.device_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.ui.approval.ApprovalListActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The equipment part's jobs, each from the entry the app reaches it by. */
@RunWith(AppTestRunner.class)
public class DeviceManageJobsTest {

    @Before
    public void init() {
        HostDevice.privacyTermsAgreed();
    }

    @Test
    public void approvalsListShowsThePendingApprovals() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/approvals");
        ApprovalListActivity screen = Robolectric.buildActivity(ApprovalListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalListActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_approval);
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
        });
        assertNotNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-question/approval-record/list"));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("一号泵报废", title.getText().toString());
    }
}
