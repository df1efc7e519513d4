/*
 * Opens the release notes list against a local server that answers from a resource folder. It
 * waits for the list to fill, then checks three things: that the first page was requested, that
 * the first row shows its version title, and that tapping the second row starts the web screen
 * with that note's address.
 */
package com.galnodor.staff.home.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.web.CommonWebActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The release notes (job 9): the app's versions are listed, a row opens its notes page. */
@RunWith(AppTestRunner.class)
public class AboutUpdateListActivityTest {

    @Test
    public void theVersionsAreListedAndARowOpensItsNotes() {
        HostDevice.privacyTermsAgreed();
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/app/releasenotes"));
        AboutUpdateListActivity list = Robolectric.buildActivity(AboutUpdateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUpdateListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is filled from a network answer that arrives later, so the test polls until the
        // adapter holds two rows instead of asserting at once.
        Await.until(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(server.requests().get(0).query().contains("pageNum=1"));

        // A RecyclerView creates no row views until it is measured and laid out, so without these
        // two calls getChildAt would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView title = rows.getChildAt(0).findViewById(R.id.updataabout_tv_title);
        assertEquals("2.1.0 更新内容", title.getText().toString());
        rows.getChildAt(1).performClick();
        Intent notes = shadowOf(list).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), notes.getComponent().getClassName());
        // Only the end of "loadpath" is checked: it must carry the id parameter of the tapped row.
        assertTrue(notes.getStringExtra("loadpath").endsWith("&id=7"));
    }
}
