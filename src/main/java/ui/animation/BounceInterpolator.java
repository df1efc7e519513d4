/*
 * Maps animation progress to two parabolic bumps: one peaks at 0.6 when input is 0.125, a lower
 * one peaks at 0.3 when input is 0.625, and the output is 0 elsewhere.
 */
package ui.animation;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    public BounceInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        float val = 0;
        if (input < 0.25f) {
            val = (float) Math.pow(input - 0.125, 2) * -38.4f + 0.6f;
        } else if (input >= 0.5 && input < 0.75) {
            val = (float) Math.pow(input - 0.625, 2) * -19.2f + 0.3f;
        }
        return val;
    }

}
