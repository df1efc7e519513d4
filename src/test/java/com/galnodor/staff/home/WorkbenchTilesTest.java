package com.galnodor.staff.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.util.SpUtils;
import app.util.UserSession;
import app.workdialog.WorkCommonDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The workbench: a tile of each part in the build opens that part's entry screen (job 4). */
@RunWith(AppTestRunner.class)
public class WorkbenchTilesTest {

    private MainActivity main;

    /** The view showing exactly this text under the root, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (the tile) that holds the text. */
    private static void tap(View root, String text) {
        View label = withText(root, text);
        assertNotNull(text, label);
        View tile = label;
        while (!tile.hasOnClickListeners() && tile.getParent() instanceof View) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the group tile of the workbench, then the entry in the dialog it opens; the screen that opened. */
    private String open(String group, String entry) {
        tap(main.findViewById(android.R.id.content), group);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(WorkCommonDialog.class.getSimpleName());
        assertNotNull(group, dialog);
        // the entries are the pages of the dialog's pager, nine a page (its title may carry the same name)
        ViewPager pages = ((WorkCommonDialog) dialog).requireDialog().findViewById(com.galnodor.staff.R.id.viewpager);
        while (withText(pages, entry) == null && pages.getCurrentItem() < pages.getAdapter().getCount() - 1) {
            pages.setCurrentItem(pages.getCurrentItem() + 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(pages, entry);
        ((WorkCommonDialog) dialog).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // a tile may open its screen only after an answer (parking asks for the user's parks first)
        Intent[] opened = new Intent[1];
        Await.until(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return opened[0].getComponent().getClassName();
    }

    @Test
    public void aTileOfEachPartOpensItsEntryScreen() {
        MainActivityTest.signedIn();
        UserSession.INSTANCE.saveUserPermissions(Arrays.asList("mobile-order-system::workorder::create",
                "mobile::feeManager", "mobile:smartCommunity:smart-fire", "mobile:assetManager", "mobile-pfmc",
                "smart-pass::bluetooth-open-door", "mobile:smartCommunity:inspection_task", "mobile:smartCommunity:review",
                "mobile:taskManager", "space-management"));
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        tap(main.mViewBinding.tabLayout, "工作台");

        assertEquals("com.galnodor.workorder.activity.WorkOrderCreateActivity", open("品质管理", "创建工单"));
        assertEquals("com.galnodor.payment.activity.PaymentMangerActivity", open("客户服务", "收费管理2"));
        assertEquals("com.aldevia.device_manage.ui.task.TaskClassifyActivity", open("工程维护", "巡检巡查"));
        assertEquals("com.calnonia.firecontrol.activity.FireMainActivity", open("秩序安全", "消防补贴"));
        assertEquals("com.brirador.rcwz.ui.WZMainActivity", open("物资管理", "物资管理"));
        assertEquals("com.galnodor.staff.performance.activity.PerformanceMineActivity", open("员工自助", "绩效考核"));
        assertEquals("com.galnodor.staff.FlutterMainActivity", open("品质管理", "融慧巡检"));
        assertEquals("com.galnodor.moudule_butler_task.activity.TaskManageActivity", open("品质管理", "任务管理"));
        assertEquals("com.rx.bluetooth.srbluetooth.SROpenDoorActivity", open("秩序安全", "蓝牙开门"));
        // mobile clock-in, once location is allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("com.galnodor.staff.attendance.WorkAttendanceActivity", open("员工自助", "移动打卡"));
        // 到家 with its stored sign-in
        SpUtils.putString("accessToken", "dj-token");
        assertEquals("com.galnodor.staff.client.fix.HomeFixActivity", open("多经服务", "家修代下单"));
        // parking opens once the user's parks are known (the splash signs the parking part in)
        com.zallato.parkcontrol.manager.ParkingUserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        com.zallato.parkcontrol.manager.ParkingUserManager.getInstance().setAccessToken("park-token-1");
        assertEquals("com.zallato.parkcontrol.mvp.view.FixedCarManageActivity", open("秩序安全", "固定车"));

        // a single tile opens its page at once: 暖心记录, a web page
        tap(main.findViewById(android.R.id.content), "暖心记录");
        assertEquals("com.galnodor.common.web.WebViewJSActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
