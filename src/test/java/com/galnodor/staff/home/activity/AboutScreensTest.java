/*
 * Checks two about screens built by Robolectric. The app's about screen labels its privacy and
 * user rows, and each row starts the shared web screen with a page address built from
 * AppConfig.iotApiUrl under "jump_url". A mini program's about screen shows the version name and
 * code from its intent extras and finishes when its confirm label is tapped.
 */
package com.galnodor.staff.home.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnodor.common.web.CommonWebActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.uniapp.UniappAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About: the privacy policy and user agreement pages, and a mini program's version (job 9). */
@RunWith(AppTestRunner.class)
public class AboutScreensTest {

    @Test
    public void aboutOpensThePrivacyPolicyAndTheUserAgreement() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // each row shows its word
        assertEquals("隐私政策", ((TextView) ((ViewGroup) about.findViewById(R.id.privacy)).getChildAt(0)).getText().toString());
        assertEquals("用户协议", ((TextView) ((ViewGroup) about.findViewById(R.id.user)).getChildAt(0)).getText().toString());
        about.findViewById(R.id.privacy).performClick();
        // getNextStartedActivity removes the intent it returns, so the user row's tap below is
        // read as the next queued start.
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(AppConfig.iotApiUrl + "/h5/moving-h5/#/staff-app-privacy", privacy.getStringExtra("jump_url"));

        about.findViewById(R.id.user).performClick();
        assertEquals(AppConfig.iotApiUrl + "/h5/moving-h5/#/staff-app-user", shadowOf(about).getNextStartedActivity().getStringExtra("jump_url"));
    }

    @Test
    public void aMiniProgramsAboutShowsItsVersionAndClosesOnSure() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniappAboutActivity.class)
                .putExtra("appVersionName", "2.3.0").putExtra("appVersionCode", "230");
        UniappAboutActivity about = Robolectric.buildActivity(UniappAboutActivity.class, intent).setup().get();
        // With name "2.3.0" and code "230" from the extras, the screen must show the name followed
        // by the code in full-width parentheses.
        assertEquals("版本信息：2.3.0（230）", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        about.findViewById(R.id.sure_tv).performClick();
        // isFinishing turns true once finish has been called, which is how the tap is shown to
        // close the screen.
        assertTrue(about.isFinishing());
    }
}
