/*
 * Checks the refusals behind the materials screens: missing required fields, refused choices, a
 * refused login, bad scan codes and audits without a reason. Each test drives one screen through
 * Robolectric and answers its pickers by handing a result to the intent the screen started. It
 * then reads the latest toast or dialog message. It counts the gateway's recorded requests to show
 * that a refused step sent nothing. The helpers (open, row, scan, started, view) and the
 * permission setup come from MaterialsTest, and the @Before hook runs them before every test.
 */
package com.brirador.rcwz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.ui.AddAssetsActivity;
import com.brirador.rcwz.ui.AddMaterialReceiveActivity;
import com.brirador.rcwz.ui.AssetsReceiveCheckActivity;
import com.brirador.rcwz.ui.DepartmentSelectActivity;
import com.brirador.rcwz.ui.SelectListActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import static com.brirador.rcwz.MaterialsTest.open;
import static com.brirador.rcwz.MaterialsTest.row;
import static com.brirador.rcwz.MaterialsTest.scan;
import static com.brirador.rcwz.MaterialsTest.started;
import static com.brirador.rcwz.MaterialsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the materials jobs rest on: required fields, refused choices and answers, bad codes. */
@RunWith(AppTestRunner.class)
public class MaterialsRulesTest {

    @Before
    public void consentGiven() {
        HostDevice.privacyTermsAgreed();
        MaterialsTest.cameraAndStorageAllowed();
    }

    /**
     * Builds a requisition screen with the given store-house type extra, then picks a warehouse
     * and one material, in that order. The add button refuses to open the material picker until a
     * warehouse is set. The material carries Amount 100 but CheckCount 2, and the benefit case
     * expects Amount 2 in the posted line.
     */
    private static AddMaterialReceiveActivity newRequisition(String storeHouseType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMaterialReceiveActivity.class)
                .putExtra("extra_store_house_type", storeHouseType);
        AddMaterialReceiveActivity add = Robolectric.buildActivity(AddMaterialReceiveActivity.class, intent).setup().get();
        add.findViewById(R.id.tv_outbound_warehouse).performClick();
        WarehouseBean warehouse = new WarehouseBean();
        warehouse.ID = 3;
        warehouse.StoreHouseName = "一号库";
        // started(add) takes the intent the click just launched, and the result must come back
        // against that same intent for the screen to match it to its request.
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra("result", warehouse));
        add.findViewById(R.id.tv_add).performClick();
        MaterialDetailBean material = new MaterialDetailBean();
        material.ID = 21;
        material.MaterialName = "螺丝";
        material.Amount = 100;
        material.CheckCount = 2;
        List<MaterialDetailBean> picked = new ArrayList<>();
        picked.add(material);
        // The cast picks the Serializable overload of putExtra, which ArrayList satisfies.
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra("result", (java.io.Serializable) picked));
        return add;
    }

    @Test
    public void aRequisitionNeedsItsWarehouseCostDepartmentAndUsagesExceptForABenefitProject() {
        WZGateway.serve("required");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMaterialReceiveActivity.class);
        // Built with no store-house extra and no warehouse, so the add button must toast and start
        // no picker.
        AddMaterialReceiveActivity empty = Robolectric.buildActivity(AddMaterialReceiveActivity.class, intent).setup().get();
        empty.findViewById(R.id.tv_add).performClick();
        assertEquals("请先选择仓库", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        AddMaterialReceiveActivity add = newRequisition(null);
        // Saving checks the cost department before the usages: the first save toasts about the
        // department, and after one is picked the second toasts about the usage.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择费用承担部门", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_cost_department).performClick();
        SelectUserBean department = new SelectUserBean();
        department.DepartmentID = "D1";
        department.DepartmentName = "工程部";
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra("extra_result_department", department));
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择用途", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the gateway, so the checks run before any request is built.
        assertTrue(WZGateway.requests().isEmpty());

        // a benefit project's requisition has no cost department and needs no usages
        AddMaterialReceiveActivity benefit = newRequisition("3");
        // With store-house type "3" the same save goes through, although no department or usage
        // was chosen.
        benefit.findViewById(R.id.tv_save).performClick();
        // The save is asynchronous, and the screen finishes only after the gateway answers, so the
        // request is read only after that.
        Await.until(benefit::isFinishing);
        JsonObject posted = WZGateway.last("6000332");
        // The missing department is posted as an empty string, not left out, while the line leaves
        // out the Usage key.
        assertEquals("", posted.get("CostDepartmentID").getAsString());
        assertFalse(posted.getAsJsonArray("MaterialDetail").get(0).getAsJsonObject().has("Usage"));
        assertEquals(2, posted.getAsJsonArray("MaterialDetail").get(0).getAsJsonObject().get("Amount").getAsInt());
    }

    @Test
    public void disabledAndSpecialistUsagesCannotBeChosen() {
        WZGateway.serve("usage");
        // The usage picker is opened with select type 2, and the same type comes back in the
        // result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectListActivity.class)
                .putExtra("extra_page_name", "用途").putExtra("extra_select_type", 2);
        SelectListActivity usages = Robolectric.buildActivity(SelectListActivity.class, intent).setup().get();
        XRecyclerView list = view(usages, R.id.recycler_view);
        // The loaded list holds three usages, at adapter positions 1 to 3 because position 0 is
        // the refresh header.
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("9904", WZGateway.requests().get(0).getAsJsonObject("Head").get("NWCode").getAsString());
        // Rows 1 and 2 each refuse with their own toast and leave the picker open. Only row 3
        // finishes it.
        row(list, 1).performClick();
        assertEquals("旧用途已禁用", ShadowToast.getTextOfLatestToast());
        row(list, 2).performClick();
        assertEquals("专业用途，专业公司用途不可选", ShadowToast.getTextOfLatestToast());
        assertFalse(usages.isFinishing());
        row(list, 3).performClick();
        assertTrue(usages.isFinishing());
        assertEquals(2, shadowOf(usages).getResultIntent().getIntExtra("result_type", 0));
    }

    @Test
    public void aRefusedLoginIsShownAndNothingMoreIsAsked() {
        WZGateway.serve("refused");
        WZMainActivity home = MaterialsTest.launch(0);
        // The refused login toasts its message, and the count of one request shows nothing was
        // asked after it.
        Await.until(() -> "账号已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, WZGateway.requests().size());
        // The menu list stays empty because no menu request followed the refused login.
        assertEquals(0, ((XRecyclerView) view(home, R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void unknownCodesAreRefusedAndReturnsAndRefusalsNeedTheirReason() {
        WZGateway.serve("refused");
        WZMainActivity home = Robolectric.buildActivity(WZMainActivity.class).setup().get();
        // A code of the form "9|X" is answered with the format-error dialog instead of a toast,
        // and no screen is started.
        scan(home, "9|X");
        assertEquals("二维码格式不正确", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        // an application sent back or refused needs its explanation
        AssetsReceiveCheckActivity check = Robolectric.buildActivity(AssetsReceiveCheckActivity.class).setup().get();
        // The first fragment of a freshly built audit screen is used as the to-approve tab. Its
        // row is injected through the private mAssetsList and the adapter is told, so no list
        // request is needed.
        Fragment toApprove = check.getSupportFragmentManager().getFragments().get(0);
        AssetsBean application = new AssetsBean();
        application.ID = 51;
        application.CheckStatus = "待审核";
        List<AssetsBean> rows = ReflectionHelpers.getField(toApprove, "mAssetsList");
        rows.add(application);
        XRecyclerView list = toApprove.getView().findViewById(R.id.recycler_view);
        list.getAdapter().notifyDataSetChanged();
        // The request count is taken here so that the last assertion proves no audit was posted by
        // any of the refused confirms.
        int before = WZGateway.requests().size();
        row(list, 1).findViewById(R.id.tv_check).performClick();
        Dialog audit = ShadowDialog.getLatestDialog();
        // Confirming with no result chosen is refused by a toast.
        audit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择审核结果", ShadowToast.getTextOfLatestToast());
        ((RadioButton) audit.findViewById(R.id.rb_rollback)).setChecked(true);
        // A rollback with no text is refused through a dialog, not a toast.
        audit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写退回说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        ((RadioButton) audit.findViewById(R.id.rb_refuse)).setChecked(true);
        ((EditText) audit.findViewById(R.id.et_content)).setText(" ");
        // A single space still counts as no explanation, so the refusal also covers blank text.
        audit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写拒绝说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        // Idling the main looper runs any work the clicks posted before the count is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, WZGateway.requests().size());
    }

    /**
     * Types a keyword, then dispatches only an Enter key-up event, which is what these search
     * fields act on in the tests below.
     */
    static void searchFor(EditText field, String keyword) {
        field.setText(keyword);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aSearchAfterTheFirstLoadAsksForTheFirstPage() {
        // The first page loads one asset, and the search then makes the third request overall.
        WZGateway.serve("asset-search");
        AddAssetsActivity pick = open(new Intent(RuntimeEnvironment.getApplication(), AddAssetsActivity.class), AddAssetsActivity.class);
        XRecyclerView assets = view(pick, R.id.detail_recycler_view);
        Await.until(() -> assets.getAdapter().getItemCount() == 1);
        searchFor(view(pick, R.id.et_search), "梯");
        Await.until(() -> WZGateway.requests().size() == 3);
        // The search request carries the keyword and asks again for page 1, not the next page
        // after the first load.
        assertEquals("梯", WZGateway.last("6000503").get("KeyWord").getAsString());
        assertEquals(1, WZGateway.last("6000503").get("PageIndex").getAsInt());
    }

    @Test
    public void aDepartmentFoundBySearchOpensItsSubDepartments() {
        // The search narrows the two loaded departments to one at once, without waiting, so the
        // filter works on the already loaded list.
        WZGateway.serve("department-search");
        DepartmentSelectActivity departments = open(new Intent(RuntimeEnvironment.getApplication(), DepartmentSelectActivity.class),
                DepartmentSelectActivity.class);
        ListView list = view(departments, R.id.list_view);
        Await.until(() -> list.getAdapter().getCount() == 2);
        searchFor(view(departments, R.id.et_search), "工程");
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the found department loads its sub-departments into the same list, whose first
        // entry becomes the awaited sub-department.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rllItem).performClick();
        Await.until(() -> "维修班".equals(((SelectUserBean) list.getAdapter().getItem(0)).DepartmentName));
    }
}
