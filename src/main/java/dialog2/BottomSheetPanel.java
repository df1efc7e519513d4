/*
 * Bottom-sheet dialog whose peek height and window height can be set either before or after it is
 * created. Each setter stores its value and, once onCreate has run, applies it right away.
 * onCreate applies both stored values and attaches a state callback. The sheet's behavior is
 * looked up from the window's design_bottom_sheet view and cached. Hiding the sheet by swiping
 * closes the whole dialog.
 */
package dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnodor.common.R;

public class BottomSheetPanel extends BottomSheetDialog {
    /**
     * Set in onCreate. Until then the setters only record their values, so nothing touches views
     * that do not exist yet.
     */
    private boolean created;
    private int contentHeight;
    private int peekHeight;
    private BottomSheetBehavior behavior;
    /**
     * Captured once during construction, after the superclass constructor has set up the dialog's
     * window.
     */
    private Window window = getWindow();

    public BottomSheetPanel(@NonNull Context context, int theme) {
        super(context, theme);
    }

    //获取布局文件弹出的视图
    @Nullable
    private BottomSheetBehavior findBehavior() {
        // Returns the cached behavior, or resolves it from the sheet view. A missing view yields
        // null, which is not cached, so a later call tries again.
        if (behavior != null) {
            return behavior;
        }
        View bottomSheetView = window.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetView == null) {
            return null;
        }
        return (behavior = BottomSheetBehavior.from(bottomSheetView));
    }

    private void attachCallback() {
        BottomSheetBehavior behavior = findBehavior();
        if (behavior != null) {
            behavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    private void applyContentHeight() {
        // Zero or negative means unset, which leaves the window's own layout in place.
        if (contentHeight <= 0) {
            return;
        }
        // Full width and a fixed height, pinned to the bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, contentHeight);
        window.setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }
        BottomSheetBehavior behavior = findBehavior();
        if (behavior != null) {
            behavior.setPeekHeight(peekHeight);
        }
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        if (created) {
            applyContentHeight();
        }
    }

    //收起来的高度
    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (created) {
            applyPeekHeight();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the apply calls, so that any later setter call applies at once instead of
        // only being stored.
        created = true;
        applyPeekHeight();
        applyContentHeight();
        attachCallback();
    }

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A hidden sheet closes the dialog. The state is then put back to collapsed,
                    // so a panel shown again opens collapsed rather than hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };
}
