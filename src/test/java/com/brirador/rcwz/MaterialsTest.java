package com.brirador.rcwz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.rcwz.bean.MaterialStatus;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.ui.AddMaterialActivity;
import com.brirador.rcwz.ui.AddMaterialReceiveActivity;
import com.brirador.rcwz.ui.MaterialReceiveActivity;
import com.brirador.rcwz.ui.MaterialReceiveDetailActivity;
import com.brirador.rcwz.ui.TodoMattersActivity;
import com.brirador.rcwz.ui.fragment.MaterialReceiveFragment;
import com.brirador.rcwz.global.WZSDK;
import com.brirador.rcwz.ui.WZMainActivity;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.staff.CalnoniaApplication;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The materials part, entered as the app enters it (WZSDK.launch): one test a job (158–168). */
@RunWith(AppTestRunner.class)
public class MaterialsTest {

    @Before
    public void consentGiven() {
        CacheUtils.putPreferences("is_privacy_agreed", true);
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the workbench tile does, then the home screen it opens. */
    static WZMainActivity launch(int page) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WZSDK.launch(host, "李四", page);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WZMainActivity.class, intent).setup().get();
    }

    /** The activity the given one started last, opened as Android would open it. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lays out a list at its row of this adapter position (the refresh header is 0) and returns the row. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void job158_theHomeLogsInAndShowsTheMenus() {
        WZGateway.serve("home");
        WZMainActivity home = launch(0);
        XRecyclerView menus = view(home, R.id.recycler_view);
        Await.until(() -> menus.getAdapter().getItemCount() == 3);

        JsonObject login = WZGateway.last("1");
        assertEquals("admin", login.get("Account").getAsString());
        assertEquals("6000111", WZGateway.requests().get(1).getAsJsonObject("Head").get("NWCode").getAsString());
        assertEquals("1", WZGateway.last("6000111").get("Mode").getAsString());
        // the login's answer names the user for the part
        assertEquals("李四", LocalManager.getInstance().getUserName());
        assertEquals("lisi", LocalManager.getInstance().getAccount());
        assertEquals("EX-1", LocalManager.getInstance().getExId());
        assertEquals("资产盘点", ((TextView) row(menus, 2).findViewById(R.id.tv_menu)).getText().toString());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void job159_theToDoMattersShowTheCountsOfEachMatter() {
        WZGateway.serve("todo");
        WZMainActivity home = launch(5);
        Await.until(home::isFinishing);
        TodoMattersActivity todo = next(home, TodoMattersActivity.class);
        XRecyclerView matters = view(todo, R.id.recycler_view);
        Await.until(() -> matters.getAdapter().getItemCount() == 2);
        assertEquals("6000113", WZGateway.requests().get(2).getAsJsonObject("Head").get("NWCode").getAsString());
        assertEquals("3份入库单待处理", text(row(matters, 1), R.id.tv_content));
        assertEquals("1份盘点计划待处理", text(row(matters, 2), R.id.tv_content));
    }

    private static XRecyclerView tab(MaterialReceiveActivity list, MaterialStatus status) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getSerializable(MaterialReceiveFragment.EXTRA_STATUS) == status) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(status + " has no tab");
    }

    @Test
    public void job160_requisitionsAreListedShownAndAddedWithTheirMaterials() {
        WZGateway.serve("requisition");
        WZMainActivity home = launch(0);
        XRecyclerView menus = view(home, R.id.recycler_view);
        Await.until(() -> menus.getAdapter().getItemCount() == 1);
        row(menus, 1).performClick();
        MaterialReceiveActivity list = next(home, MaterialReceiveActivity.class);
        XRecyclerView checking = tab(list, MaterialStatus.CHECK_IN);
        Await.until(() -> WZGateway.requests().size() == 5 && checking.getAdapter().getItemCount() == 1);
        java.util.Set<String> statuses = new java.util.TreeSet<>();
        for (JsonObject request : WZGateway.requests().subList(2, 5)) {
            statuses.add(request.getAsJsonObject("Data").get("TaskCheckStatus").getAsString());
        }
        // one list a tab: to submit, under approval, to receive
        assertEquals("[, 0,4,5, 1]", statuses.toString());

        // the detail of a bill under approval
        row(checking, 1).performClick();
        MaterialReceiveDetailActivity detail = next(list, MaterialReceiveDetailActivity.class);
        RecyclerView lines = view(detail, R.id.recycler_view);
        Await.until(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals(11, WZGateway.last("6000331").get("ID").getAsInt());
        assertEquals("一号库", text(detail.getWindow().getDecorView(), R.id.tv_library));

        // a new requisition: warehouse, cost department, a material and its usage
        list.findViewById(R.id.tv_page_right).performClick();
        Intent addIntent = started(list);
        AddMaterialReceiveActivity add = open(addIntent, AddMaterialReceiveActivity.class);
        add.findViewById(R.id.tv_outbound_warehouse).performClick();
        WarehouseBean warehouse = new WarehouseBean();
        warehouse.ID = 3;
        warehouse.StoreHouseName = "一号库";
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra("result", warehouse));
        add.findViewById(R.id.tv_cost_department).performClick();
        SelectUserBean department = new SelectUserBean();
        department.DepartmentID = "D1";
        department.DepartmentName = "工程部";
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra("extra_result_department", department));
        assertEquals("工程部", text(add.getWindow().getDecorView(), R.id.tv_cost_department));

        add.findViewById(R.id.tv_add).performClick();
        Intent pickIntent = started(add);
        AddMaterialActivity pick = open(pickIntent, AddMaterialActivity.class);
        XRecyclerView materials = view(pick, R.id.detail_recycler_view);
        Await.until(() -> materials.getAdapter().getItemCount() == 1);
        row(materials, 1).findViewById(R.id.iv_menu_add).performClick();
        pick.findViewById(R.id.tv_confirm).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        RecyclerView chosen = view(add, R.id.recycler_view);
        row(chosen, 0).findViewById(R.id.tv_usage).performClick();
        DataDictionaryBean usage = new DataDictionaryBean();
        usage.ParamValue = "U1";
        usage.ParamValueName = "维修";
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra("result_type", 2).putExtra("result", usage));

        add.findViewById(R.id.tv_save).performClick();
        Await.until(add::isFinishing);
        assertEquals("新增申领单成功", ShadowToast.getTextOfLatestToast());
        JsonObject posted = WZGateway.last("6000332");
        assertEquals(0, posted.get("ID").getAsInt());
        assertEquals(3, posted.get("StoreHouseID").getAsInt());
        assertEquals("D1", posted.get("CostDepartmentID").getAsString());
        JsonObject line = posted.getAsJsonArray("MaterialDetail").get(0).getAsJsonObject();
        assertEquals(21, line.get("MaterialID").getAsInt());
        assertEquals(1, line.get("Amount").getAsInt());
        assertEquals("U1", line.get("Usage").getAsString());
    }
}
