/*
 * Adds dp-based spacing around RecyclerView items. The constructors convert left, top, right and
 * bottom from dp to pixels once, and getItemOffsets applies them to every item. The item at
 * adapter position 0 gets an extra leading gap. For VERTICAL the top space is zeroed, so only
 * bottoms separate rows, and the first item gets the bottom value on top; HORIZONTAL does the same
 * with left and right. UNSPEC keeps all four sides, so neighbouring items show both of their
 * spaces between them.
 */
package ai.galbevel.aidoorsdk.adapter;

import ai.galbevel.aidoorsdk.utils.GMDensityUtils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述： 给列表添加分隔item的类
 * 1. 在item间添加分隔, orientation必选
 * 3. 在item周围添加分隔, orientation可缺省
 * 2. 在列表开头和结尾添加分隔(即 第一条item的边上和列表最后一条item的边上都会添加分隔), orientation必选(水平 HORIZONTAL 或者 垂直 VERTICAL)
 */
public class CommonSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpaceLeft;
    private int mSpaceTop;
    private int mSpaceRight;
    private int mSpaceBottom;

    /**
     * Switching on a null orientation throws NullPointerException, both in the constructor and in
     * getItemOffsets.
     */
    private Orientation mOrientation;

    /**
     * 在item间添加分隔
     *
     * @param context
     * @param space   分隔尺寸(相对于item左右而言，并非紧邻item间)
     */
    public CommonSpaceItemDecoration(Context context, int space, Orientation orientation) {
        // The single value is used for both the horizontal and the vertical sides.
        this(context, space, space, orientation);
    }

    private int dp2px(Context context, int dp) {
        return GMDensityUtils.dp2px(context, dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //上下左右都添加间隔，中间的间隔会 * 2
        outRect.left = mSpaceLeft;
        outRect.top = mSpaceTop;
        outRect.right = mSpaceRight;
        outRect.bottom = mSpaceBottom;
        //在起始item的边上添加间隔
        if (parent.getChildAdapterPosition(view) == 0) {
            switch (mOrientation) {
                case VERTICAL:
                    // Example: VERTICAL with horizontal 8 and vertical 4 gives every item top 0
                    // and bottom 4 (as pixels), and the first item also gets top 4, so the list
                    // opens with the same gap that separates rows.
                    outRect.top += mSpaceBottom;
                    break;
                case HORIZONTAL:
                    outRect.left += mSpaceRight;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param context
     * @param horizontal 指定水平间隔
     * @param vertical   指定垂直间隔
     */
    public CommonSpaceItemDecoration(Context context, int horizontal, int vertical, Orientation orientation) {
        // The horizontal value goes to left and right, and the vertical value to top and bottom.
        this(context, horizontal, vertical, horizontal, vertical, orientation);
    }

    public CommonSpaceItemDecoration(Context context, int left, int top, int right, int bottom, Orientation orientation) {
        mSpaceLeft = dp2px(context, left);
        mSpaceTop = dp2px(context, top);
        mSpaceRight = dp2px(context, right);
        mSpaceBottom = dp2px(context, bottom);
        mOrientation = orientation;
        switch (orientation) {
            // 垂直
            case VERTICAL:

                mSpaceTop = 0;
                break;
            // 水平
            case HORIZONTAL:

                mSpaceLeft = 0;
                break;
            default:
                break;
        }
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL,
        UNSPEC,
    }

}
