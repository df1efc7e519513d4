/*
 * Polls a condition from the test thread and runs the main looper's queued work before each check,
 * so callbacks that backend replies post to the main thread get to run.
 */
package com.galnodor.staff.host;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds: answers from the backend arrive on other threads. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        // The deadline is wall-clock time, checked only after a failed check, so a condition that
        // holds at once never times out.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
