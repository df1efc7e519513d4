/*
 * Operations a header can call back on its layout, such as animating the spinner, setting header
 * offset, style or component, and resetting status.
 */
package refresh2;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshKernel {

    ValueAnimator animateSpinner(int offset);

    RefreshKernel setHeaderOffset(int headerOffset, boolean pin);

    RefreshKernel setSpinnerStyle(RefreshState state);

    RefreshKernel setHeaderComponent(RefreshHeader header, int headerOffset);

    RefreshLayout getRefreshLayout();

    RefreshKernel resetStatus();
}
