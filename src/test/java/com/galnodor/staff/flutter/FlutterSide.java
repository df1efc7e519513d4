package com.galnodor.staff.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galnodor.staff.FlutterMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** What the Dart side of a Flutter screen does here: it is opened at a route and calls the app's channels. */
final class FlutterSide {
    private FlutterSide() {
    }

    /** The Flutter screen the entry started from the host, at its route. */
    static Intent started(Activity host, String route) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(FlutterMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(route, intent.getStringExtra("route"));
        return intent;
    }

    static FlutterMainActivity open(Intent intent) {
        return Robolectric.buildActivity(FlutterMainActivity.class, intent).setup().get();
    }

    static DartExecutor dart(FlutterMainActivity screen) {
        try {
            java.lang.reflect.Method engine = FlutterFragmentActivity.class.getDeclaredMethod("getFlutterEngine");
            engine.setAccessible(true);
            return ((FlutterEngine) engine.invoke(screen)).getDartExecutor();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls a method on a channel as Dart does and returns the answer. */
    static Reply call(FlutterMainActivity screen, String channel, String method, Object arguments) {
        Reply reply = new Reply();
        dart(screen).send(channel, new MethodCall(method, arguments), reply);
        ShadowLooper.idleMainLooper();
        return reply;
    }

    /** One answer: success(value), error(code) or notImplemented. */
    static final class Reply implements MethodChannel.Result {
        String kind;
        Object value;

        @Override
        public void success(Object result) {
            kind = "success";
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            kind = "error";
            value = errorCode + ": " + errorMessage;
        }

        @Override
        public void notImplemented() {
            kind = "notImplemented";
        }
    }
}
