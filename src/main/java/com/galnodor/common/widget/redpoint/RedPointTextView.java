/*
 * Draws a small badge, either colored text or a plain dot, and pins it to the top-end corner of
 * another view. Styling attributes are read once at construction, withText and withShapeType only
 * store values, and setTargetView applies text, size, color and background. It then waits for the
 * target's next global layout so the measured size is known. At that point the badge is detached
 * from any old parent and placed beside the target inside a FrameLayout, either the target's
 * existing FrameLayout parent or a new one inserted where the target was, sized to the target plus
 * the margin fields.
 */
package com.galnodor.common.widget.redpoint;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnodor.common.R;
import com.umeng.socialize.utils.SocializeUtils;

public class RedPointTextView extends TextView {
    private int bgColor;
    private int textColor;
    private int textSize;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    private int shapeType;
    private String text;
    private Context context;
    private int gravity;

    public RedPointTextView(Context context) {
        this(context, null);
    }

    public RedPointTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        // Top-end gravity is what places the badge in the container's corner once it is added next
        // to the target.
        gravity = Gravity.TOP | Gravity.END;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RedPointTextView);
        bgColor = ta.getColor(R.styleable.RedPointTextView_bgColor, context.getResources().getColor(R.color.color_fc3f2c));
        textColor = ta.getColor(R.styleable.RedPointTextView_customTextColor, Color.WHITE);
        // The default is 11sp turned into pixels for the current display, which is why
        // setTargetView later applies it with the pixel unit.
        textSize = ta.getDimensionPixelSize(R.styleable.RedPointTextView_customTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
        // The default of 3 selects the rounded rectangle in applyShape.
        shapeType = ta.getInteger(R.styleable.RedPointTextView_shape_type, 3);
        ta.recycle();

        // If the view has no layout params yet, null fails the instanceof test and FrameLayout
        // params with the corner gravity are set; params that are already of FrameLayout type are
        // kept.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity);
            setLayoutParams(frameParams);
        }

        setGravity(Gravity.CENTER);
        // Padding is 5dp on the sides and 1dp above and below, converted to pixels for this
        // display.
        int horizontalPadding = SocializeUtils.dip2Px(context, 5);
        int verticalPadding = SocializeUtils.dip2Px(context, 1);
        setPadding(horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding);
    }

    // Gives the container the target's size plus margins and places the target inside it.
    private void wrapTargetInLayout(View targetView, FrameLayout layout) {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int w = targetView.getWidth();
        int h = targetView.getHeight();
        // Container size is the target's laid-out size plus margins, e.g. a 100x40 px target with
        // 4 px on every side gives 108x48. The target's own params object is reused for the
        // container, so its other settings from the old parent carry over.
        layoutParams.width = (int) (w + marginLeft + marginRight);
        layoutParams.height = (int) (h + marginTop + marginBottom);
        layout.setLayoutParams(layoutParams);
        layout.setId(targetView.getId());

        // The target is fixed at its measured pixel size inside the container and offset by the
        // margins.
        FrameLayout.LayoutParams targetViewParams = new FrameLayout.LayoutParams(w, h);
        targetViewParams.leftMargin = (int) marginLeft;
        targetViewParams.rightMargin = (int) marginRight;
        targetViewParams.topMargin = (int) marginTop;
        targetViewParams.bottomMargin = (int) marginBottom;
        targetView.setLayoutParams(targetViewParams);
    }

    private void applyShape() {
        // Values other than 0 to 3 match no case and leave the current background as it is.
        switch (shapeType) {
            case 0:
                ShapeBackgrounds.applyCustomBackground(this, bgColor);
                break;
            case 1:
                ShapeBackgrounds.applyOvalBackground(this, bgColor);
                break;
            case 2:
                ShapeBackgrounds.applyRectBackground(this, bgColor);
                break;
            case 3:
                // Corner radius is 9dp.
                ShapeBackgrounds.applyRoundRectBackground(context, this, 9, bgColor);
                break;
        }
    }

    /**
     * Both with-methods only store values and return this for chaining, so they must be called
     * before setTargetView, where text and shape are applied.
     */
    public RedPointTextView withShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public RedPointTextView withText(String text) {
        this.text = text;
        return this;
    }

    public void setTargetView(final View targetView) {
        // Without text the badge is drawn as a plain dot.
        if (TextUtils.isEmpty(text)) {
            shapeType = 0;
        } else {
            setText(text);
        }

        // textSize already holds pixels from initAttributes, hence the pixel unit.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(textColor);

        applyShape();
        // The styling above still runs when the target is null or hidden; only the attaching is
        // skipped.
        if (targetView == null) {
            return;
        }
        if (targetView.getVisibility() == View.GONE || targetView.getVisibility() == View.INVISIBLE) {
            return;
        }

        // Waiting for a layout pass means getWidth and getHeight return real sizes, which
        // wrapTargetInLayout needs; before layout they would be zero.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Detaching first lets a repeated call move the badge, since a view may have only
                // one parent and addView fails while it still has one.
                if (RedPointTextView.this.getParent() != null) {
                    ((ViewGroup) RedPointTextView.this.getParent()).removeView(RedPointTextView.this);
                }
                if (targetView.getParent() instanceof FrameLayout) {
                    FrameLayout container = (FrameLayout) targetView.getParent();
                    // The container's own params and id are saved because wrapTargetInLayout
                    // replaces them with the target's. Only the new width and height are copied
                    // back, so the FrameLayout keeps its other settings in its own parent. The
                    // badge is added last so it draws above the target.
                    ViewGroup.LayoutParams containerParams = container.getLayoutParams();
                    int containerId = container.getId();
                    wrapTargetInLayout(targetView, container);
                    if (containerParams != null) {
                        containerParams.width = container.getLayoutParams().width;
                        containerParams.height = container.getLayoutParams().height;
                        container.setLayoutParams(containerParams);
                    }
                    container.setId(containerId);
                    container.addView(RedPointTextView.this);
                } else if (targetView.getParent() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) targetView.getParent();
                    // Any other parent gets a new FrameLayout inserted at the target's old index,
                    // keeping sibling order, with the target and then the badge inside, so the
                    // badge draws on top.
                    int index = viewGroup.indexOfChild(targetView);
                    viewGroup.removeView(targetView);
                    FrameLayout container = new FrameLayout(getContext());
                    wrapTargetInLayout(targetView, container);
                    container.addView(targetView);
                    container.addView(RedPointTextView.this);
                    viewGroup.addView(container, index);
                } else if (targetView.getParent() == null) {
                    // A target with no parent gets no badge; only an error is logged.
                    Log.e(getClass().getSimpleName(), "ParentView is needed");
                }

                // Removing the listener makes the wrapping happen once, on the first layout after
                // this call.
                targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
}
