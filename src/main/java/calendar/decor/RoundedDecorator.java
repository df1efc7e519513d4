/*
 * Rounded decorator for date cells. A single day is a circle whose diameter is the 32dp dimension.
 * Range segments are bands of that same height, with rounded ends on whichever side meets the
 * circle. updateBounds must size the shared rects before the getters copy them onto new drawables.
 */
package calendar.decor;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.calnonia.staff.visit.R;

public class RoundedDecorator extends BaseDecorator {
    /**
     * Half the 32dp dimension in pixels. It is used as both the circle's radius and the
     * half-height of every band.
     */
    public int radius;

    public RoundedDecorator(View view,int type) {
        super(view,type);
        radius = view.getResources().getDimensionPixelSize(R.dimen.hui_calendar_32dp) / 2;
    }

    /**
     * setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
     * That is why rbr is placed before lbr in the array.
     */
    private Drawable createRoundedDrawable(int color, int ltr,int rtr,int lbr,int rbr){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float[] cornersRadii = new float[]{ltr, ltr, rtr, rtr, rbr, rbr, lbr, lbr};
        drawable.setCornerRadii(cornersRadii);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    @Override
    public Drawable getDrawable(int pos, int color) {
        Drawable s = null;

        // Position 0 returns null, and so does any value outside 1–4, because s is left at null.
        if (pos == 0) {
            s = null;
        }else if (pos == 3) {
            s = createRoundedDrawable(color,0,0,0,0);
            s.setBounds(horizontalBounds);
        } else if (pos == 2) {
            // Left band: rounded on the right only, ending where the circle ends.
            s = createRoundedDrawable(color,0,90,0,90);
            s.setBounds(leftBounds);
        } else if (pos == 1) {
            // Right band: rounded on the left only, starting where the circle starts.
            s = createRoundedDrawable(color,90,0,90,0);
            s.setBounds(rightBounds);
        } else if (pos == 4) {
            s = createRoundedDrawable(color,90,90,90,90);
            s.setBounds(centerSquareBounds);
        }
        return s;
    }

    @Override
    public Drawable getCenterDrawable(int color) {
        GradientDrawable drawable = createFillDrawable(color);
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setBounds(centerBounds);
        return drawable;
    }

    @Override
    public Drawable getCenterStrokeDrawable(int color) {
        GradientDrawable strokeDrawable = createStrokeDrawable(color);
        strokeDrawable.setShape(GradientDrawable.OVAL);
        strokeDrawable.setBounds(centerBounds);
        return strokeDrawable;
    }

    @Override
    public void updateBounds(int width, int height) {
        // For a 100×80 cell and radius 16: center (34,24,66,56), right (34,24,100,56), left
        // (0,24,66,56), horizontal (0,24,100,56). centerSquare equals center. Dividing by 1 leaves
        // width unchanged.
        centerBounds.set(width / 2 - radius, height / 2 - radius, width / 2
                + radius, height / 2 + radius);

        rightBounds.set(width / 2 - radius, height / 2 - radius, width / 1
                , height / 2 + radius);

        leftBounds.set(0, height / 2 - radius, width / 2
                + radius, height / 2 + radius);

        horizontalBounds.set(0, height / 2 - radius, width / 1
                , height / 2 + radius);

        centerSquareBounds.set(width / 2 - radius, height / 2 - radius, width / 2
                + radius, height / 2 + radius);

    }
}
