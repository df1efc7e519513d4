/*
 * Runs each materials job end to end, starting from WZSDK.launch on a bare host activity and
 * following the started intents screen by screen. A helper like next or open turns each intent
 * into the next activity. A picker is answered either with its own result intent or with a
 * hand-built one, delivered by receiveResult against the intent that opened it. The gateway stub
 * is set to a named scenario, and the tests read back the JSON bodies the app posted, by request
 * code or by order. Web pages are driven through the "Mobile" JavaScript interface, and what the
 * app sends back is read as the WebView's last loaded javascript: URL.
 */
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
import com.brirador.rcwz.ui.AddAssetsActivity;
import com.brirador.rcwz.ui.AddAssetsApplyActivity;
import com.brirador.rcwz.ui.AddMaterialActivity;
import com.brirador.rcwz.ui.AssetsReceiveCheckActivity;
import com.brirador.rcwz.ui.AssetsInventoryActivity;
import com.brirador.rcwz.ui.AssetsInventoryDetailActivity;
import com.brirador.rcwz.ui.CommonWebActivity;
import com.brirador.rcwz.ui.MaterialInventoryActivity;
import com.brirador.rcwz.ui.MaterialInventoryDetailActivity;
import com.brirador.rcwz.ui.fragment.AssetsInventoryDetailFragment;
import com.brirador.rcwz.ui.AddMaterialReceiveActivity;
import com.brirador.rcwz.ui.MaterialReceiveActivity;
import com.brirador.rcwz.ui.MaterialReceiveDetailActivity;
import com.brirador.rcwz.ui.DepartmentSelectActivity;
import com.brirador.rcwz.ui.ProcessActivity;
import com.brirador.rcwz.ui.SelectListActivity;
import com.brirador.rcwz.ui.SelectUserActivity;
import com.brirador.rcwz.ui.ShowBigImageActivity;
import com.brirador.rcwz.ui.TodoMattersActivity;
import com.brirador.rcwz.ui.qrcode.ScanQRCodeActivity;
import com.brirador.rcwz.ui.qrcode.QRCodeManager;
import com.brirador.rcwz.ui.ToolsBorrowActivity;
import com.brirador.rcwz.ui.fragment.MaterialReceiveFragment;
import com.brirador.rcwz.global.WZSDK;
import com.brirador.rcwz.ui.WZMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ImageView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import androidx.fragment.app.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The materials part, entered as the app enters it (WZSDK.launch): one test a job (158–168). */
@RunWith(AppTestRunner.class)
public class MaterialsTest {

    @Before
    public void consentGiven() {
        HostDevice.privacyTermsAgreed();
        cameraAndStorageAllowed();
    }

    /** The camera and storage permissions the part asks for before it loads its home or scans. */
    static void cameraAndStorageAllowed() {
        // The permissions are granted on the application's shadow, so every activity built
        // afterwards sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the workbench tile does, then the home screen it opens. */
    static WZMainActivity launch(int page) {
        // A bare Activity plays the workbench host. WZSDK.launch only starts an intent from it,
        // and the test builds that intent's WZMainActivity itself. The page number picks the
        // screen: in these tests 0 stays on the home, 3 opens the material inventory, 4 the asset
        // inventory, and 5 finishes the home and opens the to-do list.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WZSDK.launch(host, "李四", page);
        // getNextStartedActivity removes the intent from the host's queue, so it is read only
        // once.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WZMainActivity.class, intent).setup().get();
    }

    /** The activity the given one started last, opened as Android would open it. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        // A wrong next screen fails here as a class-name mismatch instead of a later cast or
        // lookup error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits because some screens start their next screen only after a gateway answer. The peek
     * leaves the intent queued, and open then consumes it.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    /**
     * Consumes the oldest started intent, so each call pairs with exactly one click that started
     * something.
     */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The generic return lets a caller assign any View subtype without a cast; a wrong type fails
     * with ClassCastException at the assignment.
     */
    static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lays out a list at its row of this adapter position (the refresh header is 0) and returns the row. */
    static View row(RecyclerView list, int position) {
        // The list is scrolled, measured and laid out by hand at a fixed 1080 by 4000 size.
        // Without a layout pass the view holder lookup returns null and the following line throws.
        // For a plain RecyclerView with no header, such as the chosen materials list, position 0
        // is the first row.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void job158_theHomeLogsInAndShowsTheMenus() {
        // In the home scenario the first request is the login (code "1"), and the second carries
        // code 6000111 with Mode "1".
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
        // Row 2 is the second menu, since row 0 is the refresh header.
        assertEquals("资产盘点", ((TextView) row(menus, 2).findViewById(R.id.tv_menu)).getText().toString());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void job159_theToDoMattersShowTheCountsOfEachMatter() {
        WZGateway.serve("todo");
        // Page 5 makes the home finish and open the to-do matters screen, so the test waits for
        // the finish before taking the next intent.
        WZMainActivity home = launch(5);
        Await.until(home::isFinishing);
        TodoMattersActivity todo = next(home, TodoMattersActivity.class);
        XRecyclerView matters = view(todo, R.id.recycler_view);
        Await.until(() -> matters.getAdapter().getItemCount() == 2);
        // The third request, after login and 6000111, is the to-do count request 6000113.
        assertEquals("6000113", WZGateway.requests().get(2).getAsJsonObject("Head").get("NWCode").getAsString());
        // Each row's content is built from the matter's count and its kind, one row for each
        // matter the scenario answers.
        assertEquals("3份入库单待处理", text(row(matters, 1), R.id.tv_content));
        assertEquals("1份盘点计划待处理", text(row(matters, 2), R.id.tv_content));
    }

    /**
     * Finds the tab whose fragment argument EXTRA_STATUS is the given status, by reference
     * equality. If no tab matches, it fails with an AssertionError that names the status.
     */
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
        // Waits for five requests: login, 6000111, then one list request for each of the three
        // tabs, plus the checking tab's single row.
        Await.until(() -> WZGateway.requests().size() == 5 && checking.getAdapter().getItemCount() == 1);
        // A TreeSet sorts the statuses, so the order in which the tabs asked does not matter. With
        // the values "", "0,4,5" and "1", its toString gives "[, 0,4,5, 1]".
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
        // The detail asks for the clicked bill by its ID, 11, and shows the warehouse name from
        // the answer.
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
        // The warehouse comes back under the key "result", but the department comes back under
        // "extra_result_department". Each picker's key must match what the screen reads.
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
        // One tap on the row's add icon, then confirm, finishes the picker. Its own result intent
        // is forwarded, and the posted line later has Amount 1.
        row(materials, 1).findViewById(R.id.iv_menu_add).performClick();
        pick.findViewById(R.id.tv_confirm).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        RecyclerView chosen = view(add, R.id.recycler_view);
        // The chosen materials list is a plain RecyclerView, so row 0 is the first material.
        row(chosen, 0).findViewById(R.id.tv_usage).performClick();
        DataDictionaryBean usage = new DataDictionaryBean();
        usage.ParamValue = "U1";
        usage.ParamValueName = "维修";
        // The usage result carries result_type 2, the same type the usage picker returns,
        // alongside the chosen dictionary entry.
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra("result_type", 2).putExtra("result", usage));

        add.findViewById(R.id.tv_save).performClick();
        Await.until(add::isFinishing);
        assertEquals("新增申领单成功", ShadowToast.getTextOfLatestToast());
        JsonObject posted = WZGateway.last("6000332");
        // A new bill is posted with ID 0, together with the warehouse ID, department ID and each
        // line's material, amount and usage.
        assertEquals(0, posted.get("ID").getAsInt());
        assertEquals(3, posted.get("StoreHouseID").getAsInt());
        assertEquals("D1", posted.get("CostDepartmentID").getAsString());
        JsonObject line = posted.getAsJsonArray("MaterialDetail").get(0).getAsJsonObject();
        assertEquals(21, line.get("MaterialID").getAsInt());
        assertEquals(1, line.get("Amount").getAsInt());
        assertEquals("U1", line.get("Usage").getAsString());
    }

    /** What the scanner answers a screen that asked for a scan (its title bar's scan button). */
    static void scan(Activity screen, String code) {
        screen.findViewById(R.id.rl_page_right).performClick();
        Intent scanner = started(screen);
        assertEquals(com.brirador.rcwz.ui.qrcode.ScanQRCodeActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    @Test
    public void job161_aMaterialInventoryIsCountedByScanningAMaterial() {
        WZGateway.serve("material-count");
        // Page 3 opens the plan list directly; the plan's button then opens the counting detail,
        // which makes six requests in all before scanning.
        WZMainActivity home = launch(3);
        MaterialInventoryActivity plans = next(home, MaterialInventoryActivity.class);
        XRecyclerView planList = view(plans, R.id.recycler_view);
        Await.until(() -> planList.getAdapter().getItemCount() == 1);
        row(planList, 1).findViewById(R.id.btn_ok).performClick();
        MaterialInventoryDetailActivity detail = next(plans, MaterialInventoryDetailActivity.class);
        Await.until(() -> WZGateway.requests().size() == 6);

        // The scanned "0|M-21" is posted as MaterialCode "M-21" without its prefix, with the
        // plan's ID 9.
        scan(detail, "0|M-21");
        // The wait asks for a shown dialog holding recycler_view, so a dialog without that list
        // does not end the wait.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        JsonObject scanned = WZGateway.last("6000462");
        assertEquals("M-21", scanned.get("MaterialCode").getAsString());
        assertEquals(9, scanned.get("ID").getAsInt());
        Dialog counting = ShadowDialog.getLatestDialog();
        ListView lines = counting.findViewById(R.id.recycler_view);
        View line = lines.getAdapter().getView(0, null, lines);
        // One tap on the line's add icon, then confirm, posts request 6000463 with ID 31 and the
        // new count as the string "6". The wait also asks for nine requests, so the requests after
        // that post have finished too.
        line.findViewById(R.id.iv_add).performClick();
        counting.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> WZGateway.last("6000463") != null && WZGateway.requests().size() == 9);
        JsonObject posted = WZGateway.last("6000463");
        assertEquals(31, posted.get("ID").getAsInt());
        assertEquals("6", posted.get("inventoryAmount").getAsString());
    }

    @Test
    public void job162_anAssetInventoryRecordsALossAndScansAnAsset() {
        WZGateway.serve("asset-count");
        WZMainActivity home = launch(4);
        AssetsInventoryActivity plans = next(home, AssetsInventoryActivity.class);
        XRecyclerView planList = view(plans, R.id.recycler_view);
        Await.until(() -> planList.getAdapter().getItemCount() == 1);
        assertEquals("2024-06-01至2024-06-30", text(row(planList, 1), R.id.tv_date));
        row(planList, 1).findViewById(R.id.btn_ok).performClick();
        AssetsInventoryDetailActivity detail = next(plans, AssetsInventoryDetailActivity.class);
        XRecyclerView toCount = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // The tab to count is the fragment whose schemeStatus argument is "1". The loop does
            // not break, so the last match wins.
            if ("1".equals(fragment.getArguments().getString("schemeStatus"))) {
                toCount = fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        // Copied into an effectively final local because the lambda below cannot read the
        // reassigned toCount.
        XRecyclerView assets = toCount;
        Await.until(() -> WZGateway.requests().size() == 5 && assets.getAdapter().getItemCount() == 1);
        // The detail's list request names the plan by PlanID "9" as a string.
        assertEquals("9", WZGateway.last("6000508").get("PlanID").getAsString());

        // a loss needs its reason
        row(assets, 1).findViewById(R.id.btn_ok).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_content)).setText("找不到");
        reason.findViewById(R.id.btn_confirm).performClick();
        Await.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && WZGateway.requests().size() == 7);
        JsonObject loss = WZGateway.last("6000509");
        assertEquals("41", loss.get("InventoryPlanDetailID").getAsString());
        assertEquals("找不到", loss.get("InventoryDiffentRemark").getAsString());
        assertEquals(2, loss.get("InventoryResult").getAsInt());

        // a scanned asset of the plan's department opens its file page
        scan(detail, "2|A-1");
        // The scanned asset's page is started only after a gateway answer, so the test waits for
        // the intent before taking it.
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent page = started(detail);
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        // The web route carries the code without its "2|" prefix and adds the plan's ID 9.
        assertEquals("index.html#/archivesAssetsDetails?pageType=0&AssetsCode=A-1&type=1&InventoryPlanID=9",
                page.getStringExtra(CommonWebActivity.EXTRA_URL));
    }

    @Test
    public void job163_anAssetRequisitionGetsItsAssetsAndIsApproved() {
        WZGateway.serve("asset-apply");
        WZMainActivity home = launch(0);
        XRecyclerView menus = view(home, R.id.recycler_view);
        Await.until(() -> menus.getAdapter().getItemCount() == 1);
        row(menus, 1).performClick();
        AssetsReceiveCheckActivity check = next(home, AssetsReceiveCheckActivity.class);
        Fragment toApprove = null;
        for (Fragment fragment : check.getSupportFragmentManager().getFragments()) {
            // The to-approve tab is the fragment whose EXTRA_ASSETS_STATUS is 0. The default of -1
            // keeps fragments without that argument from matching.
            if (fragment.getArguments().getInt("EXTRA_ASSETS_STATUS", -1) == 0) {
                toApprove = fragment;
            }
        }
        XRecyclerView applications = toApprove.getView().findViewById(R.id.recycler_view);
        Await.until(() -> WZGateway.requests().size() == 5 && applications.getAdapter().getItemCount() == 1);

        // hand out assets: the application's own and one picked from the asset list
        row(applications, 1).findViewById(R.id.tv_distribution).performClick();
        AddAssetsApplyActivity apply = next(check, AddAssetsApplyActivity.class);
        RecyclerView handed = view(apply, R.id.recycler_view);
        Await.until(() -> handed.getAdapter().getItemCount() == 1);
        assertEquals(51, WZGateway.last("6000505").get("ID").getAsInt());
        apply.findViewById(R.id.tv_page_right).performClick();
        Intent pickIntent = started(apply);
        AddAssetsActivity pick = open(pickIntent, AddAssetsActivity.class);
        XRecyclerView assets = view(pick, R.id.detail_recycler_view);
        Await.until(() -> assets.getAdapter().getItemCount() == 1);
        // One asset is picked and confirmed with a success toast. The picker's result is forwarded
        // and appended, so the list grows from 1 to 2.
        row(assets, 1).findViewById(R.id.iv_add).performClick();
        pick.findViewById(R.id.tv_page_right).performClick();
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        shadowOf(apply).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals(2, handed.getAdapter().getItemCount());
        apply.findViewById(R.id.tv_save).performClick();
        Await.until(apply::isFinishing);
        JsonObject applied = WZGateway.last("6000502");
        assertEquals(51, applied.get("ID").getAsInt());
        // The save posts the application's ID, the asset IDs comma-joined in list order ("61,62"),
        // and the start user ID from the scenario.
        assertEquals("61,62", applied.get("AssetsIDs").getAsString());
        assertEquals(7, applied.get("StartUserID").getAsInt());

        // approve it
        row(applications, 1).findViewById(R.id.tv_check).performClick();
        Dialog audit = ShadowDialog.getLatestDialog();
        ((RadioButton) audit.findViewById(R.id.rb_pass)).setChecked(true);
        audit.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> WZGateway.requests().size() >= 11);
        JsonObject approved = WZGateway.last("6000504");
        assertEquals(51, approved.get("ID").getAsInt());
        assertEquals(3, approved.get("CheckStatus").getAsInt());
    }

    @Test
    public void job164_toolsAreBorrowedByScanningThem() {
        WZGateway.serve("tools");
        WZMainActivity home = launch(0);
        XRecyclerView menus = view(home, R.id.recycler_view);
        Await.until(() -> menus.getAdapter().getItemCount() == 1);
        row(menus, 1).performClick();
        ToolsBorrowActivity borrow = next(home, ToolsBorrowActivity.class);

        // For borrowing, the whole scanned code "2|A-62" is posted as AssetsCode, prefix included,
        // with AssetsStatus "1".
        scan(borrow, "2|A-62");
        RecyclerView tools = view(borrow, R.id.recycler_view);
        Await.until(() -> tools.getAdapter().getItemCount() == 1);
        assertEquals("2|A-62", WZGateway.last("6000500").get("AssetsCode").getAsString());
        assertEquals("1", WZGateway.last("6000500").get("AssetsStatus").getAsString());
        borrow.findViewById(R.id.tv_borrow_user).performClick();
        SelectUserBean user = new SelectUserBean();
        user.UserId = 8;
        user.UserName = "赵六";
        // The user picker's result key is "extra_result_user", not the "result" key the warehouse
        // and usage pickers use.
        shadowOf(borrow).receiveResult(started(borrow), Activity.RESULT_OK, new Intent().putExtra("extra_result_user", user));
        ((EditText) borrow.findViewById(R.id.et_borrow_describe)).setText("检修");
        borrow.findViewById(R.id.tv_submit).performClick();

        Await.until(borrow::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The borrow is posted as a new application with ID 0, the asset ID without prefix, and
        // the description.
        JsonObject applied = WZGateway.last("6000502");
        assertEquals(0, applied.get("ID").getAsInt());
        assertEquals("62", applied.get("AssetsIDs").getAsString());
        assertEquals("8", applied.get("CheckStatus").getAsString());
        assertEquals("检修", applied.get("ApplyDescription").getAsString());
        // After posting, the screen finishes and opens the audit screen with page type 1.
        Intent next = started(borrow);
        assertEquals(AssetsReceiveCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(AssetsReceiveCheckActivity.EXTRA_PAGE_TYPE, 0));
    }

    /** The web page a menu opens, from the materials home. */
    static CommonWebActivity webPage(String data, int menuRow) {
        WZGateway.serve(data);
        WZMainActivity home = launch(0);
        XRecyclerView menus = view(home, R.id.recycler_view);
        Await.until(() -> menus.getAdapter().getItemCount() > 0);
        row(menus, menuRow).performClick();
        return next(home, CommonWebActivity.class);
    }

    /** What the page's script calls on the app's "Mobile" object. */
    static Object js(CommonWebActivity page, String method, Object... args) {
        // The app registers this object on its WebView under "Mobile", and the shadow returns that
        // same object.
        Object mobile = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("Mobile");
        // The first declared method with a matching name is invoked, so overloads of one name are
        // not told apart. Any failure in the call, including an exception thrown inside the
        // method, becomes an AssertionError.
        for (java.lang.reflect.Method m : mobile.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                try {
                    m.setAccessible(true);
                    return m.invoke(mobile, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no " + method);
    }

    static String lastScript(CommonWebActivity page) {
        // The app answers the page by loading javascript: URLs, so the last loaded URL is its
        // latest callback, or the page's own file URL before any callback.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void job165_anApprovalProcessIsStartedForABill() {
        CommonWebActivity page = webPage("process", 1);
        // startProcess takes one comma-joined string; the bill number and the process name posted
        // later are its two halves.
        js(page, "startProcess", "LY-001,MaterialApplyApprovalForm");
        Intent processIntent = started(page);
        ProcessActivity process = open(processIntent, ProcessActivity.class);
        Await.until(() -> "一号项目".equals(text(process.getWindow().getDecorView(), R.id.tv_organization)));
        // The third request, 6000114, fetches the process's organization, and the screen's theme
        // line is built from the user name.
        assertEquals("6000114", WZGateway.requests().get(2).getAsJsonObject("Head").get("NWCode").getAsString());
        assertEquals("李四发起的物料申领流程", text(process.getWindow().getDecorView(), R.id.tv_theme));
        process.findViewById(R.id.tv_submit).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject started = WZGateway.last("6000115");
        assertEquals("LY-001", started.get("BillNo").getAsString());
        assertEquals("P1", started.get("ProjectCode").getAsString());
        assertEquals("MaterialApplyApprovalForm", started.get("BPMName").getAsString());
        // Confirming the success dialog finishes the process screen. Its result code is forwarded,
        // and the page receives callJs with code 7 and a success flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(process.isFinishing());
        shadowOf(page).receiveResult(processIntent, shadowOf(process).getResultCode(), new Intent());
        assertEquals("javascript:callJs(7,'{\"putHouseOrderSuccess\":\"1\"}')", lastScript(page));
    }

    @Test
    public void job166_aWarehouseADepartmentAndAUserArePickedForThePage() {
        CommonWebActivity page = webPage("pickers", 1);

        // The warehouse picker's result reaches the page as callJs(3, ...) with the warehouse's ID
        // and name as JSON.
        js(page, "selectWarehouse", 1);
        Intent warehouseIntent = started(page);
        SelectListActivity warehouses = open(warehouseIntent, SelectListActivity.class);
        XRecyclerView warehouseList = view(warehouses, R.id.recycler_view);
        Await.until(() -> warehouseList.getAdapter().getItemCount() == 1);
        row(warehouseList, 1).performClick();
        shadowOf(page).receiveResult(warehouseIntent, Activity.RESULT_OK, shadowOf(warehouses).getResultIntent());
        assertEquals("javascript:callJs(3,'{\"ID\":3,\"StoreHouseName\":\"一号库\"}')", lastScript(page));

        js(page, "selectDepartment", 3);
        Intent departmentIntent = started(page);
        DepartmentSelectActivity departments = open(departmentIntent, DepartmentSelectActivity.class);
        ListView departmentList = view(departments, R.id.list_view);
        Await.until(() -> departmentList.getAdapter().getCount() == 1);
        // Clicking a department loads its sub-departments (900501 with DepartmentID "D1"), and the
        // title bar's right button then confirms the current one.
        departmentList.getAdapter().getView(0, null, departmentList).findViewById(R.id.rllItem).performClick();
        Await.until(() -> WZGateway.requests().size() == 5);
        assertEquals("D1", WZGateway.last("900501").get("DepartmentID").getAsString());
        departments.findViewById(R.id.tv_page_right).performClick();
        shadowOf(page).receiveResult(departmentIntent, Activity.RESULT_OK, shadowOf(departments).getResultIntent());
        // The department reaches the page as callJs(6, ...) with CostCode, CostName and IsLast.
        assertEquals("javascript:callJs(6,'{\"CostCode\":\"D1\",\"CostName\":\"工程部\",\"IsLast\":0}')", lastScript(page));

        js(page, "selectContact", 1);
        Intent userIntent = started(page);
        SelectUserActivity users = open(userIntent, SelectUserActivity.class);
        XRecyclerView userList = view(users, R.id.recycler_view);
        Await.until(() -> userList.getAdapter().getItemCount() == 1);
        // The sixth request carries code 9005 and lists the users.
        assertEquals("9005", WZGateway.requests().get(5).getAsJsonObject("Head").get("NWCode").getAsString());
        row(userList, 1).performClick();
        shadowOf(page).receiveResult(userIntent, Activity.RESULT_OK, shadowOf(users).getResultIntent());
        // Only the beginning of the user callback is checked, because the JSON holds more fields
        // after the name.
        assertTrue(lastScript(page).startsWith("javascript:callJs(4,'{\"UserId\":8,\"UserName\":\"赵六\""));
    }

    @Test
    public void job167_aScannedAssetCodeOpensTheAssetsPage() {
        WZGateway.serve("scan");
        WZMainActivity home = launch(0);
        // Waits for the two start-up requests so that the scan result does not race the home's
        // loading.
        Await.until(() -> WZGateway.requests().size() == 2);
        home.findViewById(R.id.rl_page_right).performClick();
        Intent scannerIntent = started(home);
        ScanQRCodeActivity scanner = open(scannerIntent, ScanQRCodeActivity.class);
        assertEquals("扫一扫", text(scanner.getWindow().getDecorView(), R.id.tv_title));
        // the camera preview decodes a code
        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess("2|A-1");
        assertTrue(scanner.isFinishing());
        shadowOf(home).receiveResult(scannerIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent page = started(home);
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        // The home routes the code to the asset details page without its "2|" prefix and marks the
        // page as opened from a QR code.
        assertEquals("index.html#/assetDetails?AssetsCode=A-1", page.getStringExtra(CommonWebActivity.EXTRA_URL));
        assertTrue(page.getBooleanExtra(CommonWebActivity.EXTRA_FROM_QR_CODE, false));
    }

    @Test
    public void job168_theWebPagesTalkToTheAppAndABillsCodeIsShownLarge() {
        WZGateway.serve("web");
        WZMainActivity home = launch(0);
        XRecyclerView menus = view(home, R.id.recycler_view);
        Await.until(() -> menus.getAdapter().getItemCount() == 2);
        row(menus, 1).performClick();
        CommonWebActivity page = next(home, CommonWebActivity.class);
        // The menu opens the bundled asset page, whose route is the last URL loaded so far.
        assertEquals("file:///android_asset/www/index.html#/inStock", lastScript(page));
        // getBaseUrl returns the stub server's base URL with a trailing slash; getNWExID returns
        // the ex id stored from the login.
        assertEquals(stubserver.StubServer.get().baseUrl() + "/", js(page, "getBaseUrl"));
        assertEquals("EX-1", js(page, "getNWExID"));
        js(page, "updatePageTitle", "入库单", 1, 1, 1);
        // The title update is posted to the main thread, so the looper is idled before the title
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("入库单", text(page.getWindow().getDecorView(), R.id.tv_page_title));
        page.findViewById(R.id.tv_page_right).performClick();
        // The title bar's right button sends callJs(1, '') to the page.
        assertEquals("javascript:callJs(1,'')", lastScript(page));
        scan(page, "3|LY-001");
        // A scan reaches the page as callJs(0, ...) holding the numeric prefix as code and the
        // rest of the code inside the message array.
        assertEquals("javascript:callJs(0,'{\"code\":3,\"message\":[\"LY-001\",null]}')", lastScript(page));

        // a bill waiting for its materials shows its code, which opens large
        row(menus, 2).performClick();
        MaterialReceiveActivity list = next(home, MaterialReceiveActivity.class);
        XRecyclerView toReceive = tab(list, MaterialStatus.NEED_TO_RECEIVE);
        Await.until(() -> WZGateway.requests().size() == 5 && toReceive.getAdapter().getItemCount() == 1);
        // Each row waiting for its materials has a QR icon that opens the large image viewer.
        row(toReceive, 1).findViewById(R.id.iv_qr_code).performClick();
        ShowBigImageActivity big = next(list, ShowBigImageActivity.class);
        ViewPager pager = view(big, R.id.view_pager);
        ImageView code = (ImageView) pager.getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The shown bitmap decodes back to the bill's code "3|LY-001", so the image is generated
        // from that code.
        assertEquals("3|LY-001", QRCodeManager.syncDecodeQRCode(bitmap));
        // Clicking the large image closes the viewer.
        code.performClick();
        assertTrue(big.isFinishing());
    }
}
