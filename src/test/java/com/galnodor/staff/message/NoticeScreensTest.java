/*
 * Tests that build four notice and guide screens with Robolectric's buildActivity(...).setup(),
 * read their TextViews by id, and check the intents they start. Where one screen opens another,
 * the started intent is passed to the next buildActivity call, so the second screen receives the
 * same extras the first one sent. No server is involved: each test builds its own activities and
 * shares only the test application.
 */
package com.galnodor.staff.message;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnodor.staff.R;
import com.galnodor.staff.documentshow.TbsReaderViewWithTitleActivity;
import com.galnodor.staff.home.activity.GuideActivity;
import com.galnodor.staff.home.activity.NotifyClassfyChooseActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.notify.NotifyImportantDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Announcements, the important notices, the per-brand notification guide and the moved-feature guide (jobs 5–8). */
@RunWith(AppTestRunner.class)
public class NoticeScreensTest {

    /**
     * Casts the found view to TextView, so an id that names a missing view or a view of another
     * type fails the test with an exception rather than an assertion.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theAnnouncementListOpensItsDetailAndBothCloseFromTheToolbar() {
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertEquals("Announcements", text(list, R.id.bartitle));
        // The click handler is called directly with a null view, so this test only passes while
        // doClick starts the detail screen without reading the view it is given.
        list.doClick(null);
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next started intent or null.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticedetailActivity.class.getName(), detail.getComponent().getClassName());

        // Building from the started intent hands the detail screen the extras the list put on it.
        NoticedetailActivity page = Robolectric.buildActivity(NoticedetailActivity.class, detail).setup().get();
        assertEquals("Announcement detail", text(page, R.id.bartitle));
        Toolbar bar = page.findViewById(R.id.toolbar);
        // The toolbar's back control has no id here, so every ImageButton child of the toolbar is
        // clicked; if the toolbar ever held more than one, each would be clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        // isFinishing becomes true once the activity has called finish(), so this shows the
        // toolbar click closed the detail page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void anImportantNoticeShowsTheOneItsIdNamesAndAnUnknownIdShowsNothing() {
        // The id extra is put as an int, and 1 selects the notice whose title is checked below.
        Intent second = new Intent(RuntimeEnvironment.getApplication(), NotifyImportantDetailActivity.class).putExtra("id", 1);
        NotifyImportantDetailActivity page = Robolectric.buildActivity(NotifyImportantDetailActivity.class, second).setup().get();
        // Only the start of the title is compared, so the rest of a long title may change without
        // breaking the test.
        assertTrue(text(page, R.id.tvTitle).startsWith("云帆服务集团与南昌市政资产签署战略合作"));
        assertEquals("云帆服务集团       2020/9/11", text(page, R.id.tvTime));

        // No notice matches id 7, and the screen is expected to leave both title and content as
        // empty strings rather than fail.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), NotifyImportantDetailActivity.class).putExtra("id", 7);
        NotifyImportantDetailActivity none = Robolectric.buildActivity(NotifyImportantDetailActivity.class, unknown).setup().get();
        assertEquals("", text(none, R.id.tvTitle));
        assertEquals("", text(none, R.id.tvContent));
    }

    @Test
    public void aBrandRowOpensThatBrandsGuideAndAMissingFileIsReported() {
        NotifyClassfyChooseActivity brands = Robolectric.buildActivity(NotifyClassfyChooseActivity.class).setup().get();
        // Clicking the brand row is expected to start the document screen for that brand's file.
        brands.findViewById(R.id.notifyclassfy_vivo).performClick();
        // The started intent is read from the application's shadow, and only the ending of its
        // filepath extra is checked, so the directory in front of it may differ.
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(guide.getStringExtra("filepath").endsWith("file/vivo.docx"));

        // The reader screen is built from the intent the brand row sent, so its title and picture
        // come from those extras.
        TbsReaderViewWithTitleActivity page = Robolectric.buildActivity(TbsReaderViewWithTitleActivity.class, guide).setup().get();
        assertEquals("VIVO手机", text(page, R.id.bar_title));
        ImageView image = page.findViewById(R.id.tbsreaderview_imv);
        // getCreatedFromResId returns the resource id the drawable was loaded from, which ties the
        // shown picture to the brand's drawable.
        assertEquals(R.drawable.vivo, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Built with no extras at all, so there is no file path, and the screen is expected to
        // report the failure in a toast instead of crashing.
        Robolectric.buildActivity(TbsReaderViewWithTitleActivity.class).setup();
        assertEquals("获取本地文件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMovedFeatureGuideNamesWhereTheFeatureWentAndClosesOnATap() {
        // The fromtype value selects which guide text the screen shows.
        Intent fromMine = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("fromtype", "myfragm");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, fromMine).setup().get();
        assertEquals("功能挪位置了", text(guide, R.id.guidlediolog_tv_title));
        androidx.recyclerview.widget.RecyclerView rows = guide.findViewById(R.id.guidlediolog_rv_info);
        // A RecyclerView creates no child rows until it is measured and laid out; measure(0, 0)
        // passes unspecified specs, and layout gives it a 480 by 800 frame so at least the first
        // row exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("“到家”“家修”相关功能挪到工作台的“多经服务”里了",
                ((TextView) rows.getChildAt(0).findViewById(R.id.guideitem_tv_info)).getText().toString());

        // Tapping the close icon must finish the guide screen.
        guide.findViewById(R.id.guidlediolog_imv_close).performClick();
        assertTrue(guide.isFinishing());
    }
}
