/*
 * Tests the family members list of a customer, one removal and one edit, against the family
 * folder's canned answers. Removal and saving both post to the same endpoint, told apart by
 * "is_deleted" being "1" or "0", and a removal is followed by a fresh list request. The editor is
 * built either from the intent that the list's edit tap records or, in the second test, from an
 * intent whose member is parsed from JSON with Gson.
 */
package com.galnodor.moudule_butler_task.document;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import app.customer.FamilyMemberFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's family members (job 13), opened from the customer info's family row: the list, a removal and an edit. */
@RunWith(AppTestRunner.class)
public class FamilyMembersTest {

    /**
     * The same relation-list endpoint that CustomerInfoActivity posts to for its family count.
     */
    private static final String LIST = "/api/staff-customer/customer/findRelCustList";
    /**
     * Both removal and saving post here.
     */
    private static final String EDIT = "/api/staff-customer/customer/addCustomer";

    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
    }

    /**
     * The cast is unchecked, so the id must be a TextView inside that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFamilyListsItsMembersRemovesOneAndEditsAnother() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/family"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberActivity.class);
        intent.putExtra("custid", "C-1");
        intent.putExtra("custname", "张三");
        // The activity reads the customer's id and name from these two extras.
        FamilyMemberActivity family = Robolectric.buildActivity(FamilyMemberActivity.class, intent).setup().get();
        // The list fragment sits in the R.id.fl container.
        FamilyMemberFragment members = (FamilyMemberFragment) family.getSupportFragmentManager().findFragmentById(R.id.fl);
        // Checks the view, then the adapter, then the count, since each step can still be null
        // while the answer is pending.
        Await.until(() -> members.getView() != null && ((RecyclerView) members.getView().findViewById(R.id.rv)).getAdapter() != null
                && ((RecyclerView) members.getView().findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", LIST).contains("\"parentCustId\":\"C-1\""));
        RecyclerView list = CustomerFilesTest.rows(members.getView().findViewById(R.id.rv));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王五", text(first, R.id.name));
        assertEquals("配偶", text(first, R.id.relative));

        // removal: confirmed in the notice, sent as the member marked deleted, then the list reloads
        first.findViewById(R.id.delete).performClick();
        // getShownDialogs can hold earlier dialogs, so this keeps only those still showing that
        // have a confirm button and takes the last one. get() throws NoSuchElementException if
        // none match.
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.confirm) != null)
                .reduce((a, b) -> b).get();
        notice.findViewById(R.id.confirm).performClick();
        // Waits for one post to the edit endpoint and a second list request, which is the reload
        // that follows the removal.
        Await.until(() -> server.requests("POST", EDIT).size() == 1 && server.requests("POST", LIST).size() == 2);
        String removed = server.lastBody("POST", EDIT);
        // "cust_id" is the customer and "cohabit_cust_id" the removed member.
        assertTrue(removed, removed.contains("\"cust_id\":\"C-1\"") && removed.contains("\"cohabit_cust_id\":\"F-1\"") && removed.contains("\"is_deleted\":\"1\""));

        // edit: the editor opens with the member, shows its relation and saves it
        Await.until(() -> list.getAdapter().getItemCount() == 2 && CustomerFilesTest.rows(list).findViewHolderForAdapterPosition(1) != null);
        // The reloaded canned list still has two rows. Calling rows() inside the wait lays the
        // list out again, so position 1 gets a holder.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit).performClick();
        Intent next = shadowOf(family).getNextStartedActivity();
        assertEquals(EditFamilyMemberActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is turned into the editor activity, since Robolectric does not
        // launch it.
        EditFamilyMemberActivity editor = Robolectric.buildActivity(EditFamilyMemberActivity.class, next).setup().get();
        // both answers applied: the member's relation picked from the relations, its number from the contact types
        Await.until(() -> "子女".equals(text(editor.findViewById(R.id.spv_relative), com.galnodor.common.R.id.tv_right))
                && !((com.galnodor.moudule_butler_task.widget.AddPhoneLayout) editor.findViewById(R.id.apl_phone)).getDataList().isEmpty());
        // The title bar's right-hand text acts as the save button.
        editor.findViewById(com.galnodor.common.R.id.tv_right_text).performClick();
        Await.until(() -> server.requests("POST", EDIT).size() == 2);
        String saved = server.lastBody("POST", EDIT);
        // "cohabit_mobile" holds each number as its type and number joined by "|", so type 1 with
        // number 13700000002 gives "1|13700000002".
        assertTrue(saved, saved.contains("\"cohabit_cust_id\":\"F-2\"") && saved.contains("\"cohabit_name\":\"赵六\"")
                && saved.contains("\"cohabit_type\":\"子女\"") && saved.contains("\"cohabit_mobile\":\"1|13700000002\"") && saved.contains("\"is_deleted\":\"0\""));
    }

    @Test
    public void theEditorKeepsAMobileThatHasNoContactType() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/family"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFamilyMemberActivity.class);
        intent.putExtra("custid", "C-1");
        // The member carries two comma-separated numbers but only one telCode and one telName.
        intent.putExtra("member", new com.google.gson.Gson().fromJson("{\"custId\":\"F-2\",\"custName\":\"赵六\","
                + "\"tel\":\"13700000002,13700000003\",\"telCode\":\"1\",\"telName\":\"手机\"}", com.galnodor.staff.bean.document.FamilyMemberEntity.class));
        EditFamilyMemberActivity editor = Robolectric.buildActivity(EditFamilyMemberActivity.class, intent).setup().get();
        // Both numbers must become phone entries, so the wait is for a list of two.
        Await.until(() -> ((com.galnodor.moudule_butler_task.widget.AddPhoneLayout) editor.findViewById(R.id.apl_phone)).getDataList().size() == 2);
        editor.findViewById(com.galnodor.common.R.id.tv_right_text).performClick();
        Await.until(() -> server.requests("POST", EDIT).size() == 1);
        String saved = server.lastBody("POST", EDIT);
        // The first number is saved with the member's telCode as its prefix and the second with
        // its telName. The two entries are joined by a comma.
        assertTrue(saved, saved.contains("\"cohabit_mobile\":\"1|13700000002,手机|13700000003\""));
    }
}
