/*
 * Opens MainActivity after a stored login, selects the 我的 tab, and checks the Mine page. It looks
 * at the name, the entries, the avatar (first fetched, then replaced from an album pick), the
 * settings entry and the three share choices. texts flattens the text of every TextView under a
 * view, in traversal order, and entries and dialog rows are matched against that string. The last
 * test calls ProfileImageViewModel directly to check the crop intent it builds.
 */
package com.galnodor.staff.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.databinding.FragmentMineBinding;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.home.activity.SettingActivity;
import com.galnodor.staff.home.fragment.MineFragment;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.viewmodel.ProfileImageViewModel;
import static com.galnodor.staff.host.Screens.tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: the user, the avatar and the entries; sharing the app (jobs 1 and 14). */
@RunWith(AppTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by mine and used later to read started activities and to deliver the picker's result.
     */
    private MainActivity main;

    /**
     * Clicks every tab child whose texts contain 我的, then idles so the switch finishes before the
     * lookup. The lookup throws if no MineFragment is attached.
     */
    private FragmentMineBinding mine(StubServer server) {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // the user taps the tab bar's 我的
        ViewGroup tabs = main.mViewBinding.tabLayout;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).contains("我的")) {
                tabs.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        return mine.mViewBind;
    }

    /**
     * Depth-first: a view's own text comes before its children's, and each is followed by |. For
     * example, a row holding 分享到 then 微信 gives 分享到|微信|.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void mineShowsTheUserTheAvatarAndTheEntries() throws Exception {
        StubServer server = MainActivityTest.signedIn();
        // The account zhangsan must show up as currentUserAccount in the profile-picture request
        // checked below.
        CacheUtils.putPreferences("user_account", "zhangsan");
        CacheUtils.putPreferences("user_phone", "138****0000");
        FragmentMineBinding page = mine(server);

        assertEquals("张三", page.tvName.getText().toString());
        String entries = texts(page.getRoot());
        for (String entry : new String[]{"联系方式", "分享APP", "人脸采集", "家修代下单", "服务履约登记", "意见反馈", "设置"}) {
            assertTrue(entries, entries.contains(entry));
        }
        // the avatar's address comes from the member service and is kept for the next start
        Await.until(() -> "http://img.example/head/1001.png".equals(CacheUtils.getPreferences("user_header_image", "")));
        assertTrue(server.lastBody("POST", "/v1/zx/service/data/app-member/getMemberProfilePic").contains("\"currentUserAccount\":\"zhangsan\""));

        // a new avatar picked from the album is uploaded, then saved (the save's answer carries no data)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page.ivHeader);
        // Tapping the avatar shows a dialog, and its choose-picture button starts the picker for a
        // result, which is read next.
        ShadowDialog.getLatestDialog().findViewById(com.galnodor.staff.R.id.btnChoosePicture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // A real 40 by 30 JPEG is written to the cache, so the upload has a file it can decode and
        // send.
        File photo = new File(main.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered against the recorded picker intent, with the file's uri as its
        // data.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Await.until(() -> ShadowToast.showedToast("上传成功"));
        assertEquals("http://img.example/head/new.png", CacheUtils.getPreferences("user_header_image", ""));

        // This tap is the statically imported Screens.tap.
        tap(page.lrtivSetting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppIsSharedByLinkOrToWeChat() throws Exception {
        FragmentMineBinding page = mine(MainActivityTest.signedIn());

        tap(page.lrtivQrCode);
        Dialog share = ShadowDialog.getLatestDialog();
        // The parent of the share title holds every row, so its texts list each choice in order,
        // Cancel included.
        assertEquals("分享到|微信|链接|短信|取消|", texts((View) share.findViewById(com.galnodor.common.R.id.tvShare).getParent()));
        tap(share.findViewById(com.galnodor.common.R.id.llLink));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link choice opens the download page through ACTION_VIEW.
        assertEquals(Uri.parse("https://download.example/staff/download-h5/index.html"), link.getData());

        // The dialog is opened again before each choice, and getLatestDialog picks up that newest
        // one.
        tap(page.lrtivQrCode);
        tap(ShadowDialog.getLatestDialog().findViewById(com.galnodor.common.R.id.llMessage));
        // The SMS choice only shows a toast refusing it.
        assertEquals("暂不支持短信分享", ShadowToast.getTextOfLatestToast());

        tap(page.lrtivQrCode);
        tap(ShadowDialog.getLatestDialog().findViewById(com.galnodor.common.R.id.llWeChat));
        // the share goes to the WeChat SDK, which finds no WeChat on this device
        assertTrue(ShadowToast.showedToast("开始分享"));
    }

    @Test
    public void theCropIsGivenThePickedImage() {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The second uri is the crop's output; only the input data and the image type are checked.
        Intent crop = new ProfileImageViewModel().createCropIntent(picked, Uri.parse("file:///sdcard/small.jpg"));
        assertEquals(picked, crop.getData());
        assertEquals("image/*", crop.getType());
    }
}
