/*
 * Robolectric tests of push handling: tap builds PushActivity with a JSON payload in its "body"
 * extra and checks which screen it starts and whether it finishes; the service test runs one
 * intent through PlayPushVoiceService and inspects the vibrator and the notification channel the
 * service leaves behind.
 */
package com.galnodor.staff.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.message.NoticeActivity;
import com.galnodor.workorder.service.PlayPushVoiceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification opens the screen its payload names; a push plays its sound and vibrates (jobs 18, 19). */
@RunWith(AppTestRunner.class)
public class PushTest {

    /**
     * The payload's nested body.activity holds the class name of the screen to open; setup runs
     * the activity to resumed, so it has acted on the payload by the time this returns.
     */
    private static PushActivity tap(String body) {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("body", body);
        return Robolectric.buildActivity(PushActivity.class, tapped).setup().get();
    }

    @Test
    public void aTappedNotificationOpensTheScreenItsPayloadNames() {
        PushActivity push = tap("{\"body\":{\"title\":\"公告\",\"activity\":\"com.galnodor.staff.message.NoticeActivity\"}}");
        // The named class is started and PushActivity closes itself.
        Intent opened = shadowOf(push).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(push.isFinishing());
    }

    @Test
    public void aPayloadWithoutAKnownScreenOpensNothing() {
        // With no activity key nothing is started and the activity is left open.
        PushActivity noScreen = tap("{\"body\":{\"title\":\"公告\"}}");
        assertNull(shadowOf(noScreen).getNextStartedActivity());
        assertFalse(noScreen.isFinishing());

        // A class name that does not exist is handled like a missing one: nothing started, nothing
        // finished.
        PushActivity unknown = tap("{\"body\":{\"activity\":\"com.galnodor.staff.NoSuchActivity\"}}");
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void aPushVibratesOnItsOwnChannel() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PlayPushVoiceService.class).putExtra("fileName", "important.mp3");
        // handleIntent runs the service's intent handling on the test thread, so its effects are
        // in place on return.
        Robolectric.buildIntentService(PlayPushVoiceService.class, push).create().handleIntent();

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms more; a
        // repeat index of -1 plays it once.
        assertArrayEquals(new long[]{0, 1000, 500, 1000}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is used as it stands; the channel is created with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("calnonia_zx1918").getImportance());
        assertNull("the channel is silent: the service plays the sound", notifications.getNotificationChannel("calnonia_zx1918").getSound());
    }
}
