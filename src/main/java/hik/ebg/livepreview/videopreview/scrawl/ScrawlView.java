/*
 * Image view that lets the user draw strokes over its bitmap. While drawing is enabled,
 * ACTION_DOWN starts a ScrawlAction, moves extend it, and ACTION_UP commits it to actionList.
 * onDraw paints originalBitmap, then the committed strokes in order, then the stroke in progress.
 * Undo moves the newest committed stroke to garbageList and redo moves the newest undone stroke
 * back, but every touch handled while drawing empties garbageList, so a new stroke ends the redo
 * history. The listener is told after each commit, undo, redo and clear.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import hik.ebg.livepreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：涂鸦板
 */
@SuppressLint("NewApi")
public class ScrawlView extends AppCompatImageView {

    public static final String TAG = "ScrawlView";
    /**
     * Either the bitmap passed to setImageBitmap, stored as the same reference, or an RGB_565
     * mutable copy of a drawable set from XML; while it is null, no strokes are drawn or composed.
     */
    private Bitmap originalBitmap;

    private OnDrawChangeListener mOnDrawChangeListener;

    public interface OnDrawChangeListener {
        void onDrawChange();
    }

    // 可否绘制
    private boolean drawEnabled = false;

    // 画笔属性 paintWidth 默认线宽
    private float paintWidth = 6f;
    // paintColor 画笔色值
    private int paintColor = 0xFFFF0000;
    // curAction 当前操作
    private Action curAction = null;
    // actionList 已确认操作
    private List<Action> actionList = new ArrayList<Action>();
    // garbageList 已经撤销的绘画将被放入此集合.
    private List<Action> garbageList = new ArrayList<Action>();

    public ScrawlView(Context context) {
        this(context, null);
    }

    public ScrawlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ScrawlView);
        paintColor = styledAttributes.getColor(R.styleable.ScrawlView_lineColor, paintColor);
        paintWidth = styledAttributes.getDimension(R.styleable.ScrawlView_lineSize, paintWidth);
        drawEnabled = styledAttributes.getBoolean(R.styleable.ScrawlView_drawEnabled, false);
        // Only a drawable given in the layout attributes exists here; images set later go through
        // setImageBitmap.
        final BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if (drawable != null) {
            originalBitmap = Bitmap.createBitmap(drawable.getBitmap()).copy(Bitmap.Config.RGB_565, true);
        }
        styledAttributes.recycle();
    }

    private void notifyDrawChange() {
        if (mOnDrawChangeListener != null) {
            mOnDrawChangeListener.onDrawChange();
        }
    }

    /**
     * 当前是否存在可恢复的绘画
     */
    public boolean canRedo() {
        return !garbageList.isEmpty();
    }

    /**
     * 当前是否存在可撤销的绘画
     */
    public boolean canUndo() {
        // true even with no committed strokes while a stroke is in progress, so undo can drop that
        // stroke.
        return !actionList.isEmpty() || curAction != null;
    }

    /**
     * Does nothing while drawing is disabled, so callers must clear before turning drawing off.
     */
    public void clear() {
        if (drawEnabled) {
            curAction = null;
            actionList.clear();
            garbageList.clear();
            notifyDrawChange();
            this.invalidate();//调用onDraw（）
        }
    }

    /**
     * 获取最后一张画板
     *
     * @return 原图叠加已确认绘画的位图，无原图时为null
     */
    public Bitmap getLastBitmap() {
        if (originalBitmap == null) return null;
        // Strokes are painted on a mutable copy so originalBitmap stays unmarked; the stroke in
        // progress is left out.
        Bitmap createdBitmap = Bitmap.createBitmap(originalBitmap).copy(Bitmap.Config.RGB_565, true);
        Canvas canvas = new Canvas(createdBitmap);
        for (Action action : actionList) {
            action.draw(canvas);
        }
        return createdBitmap;
    }

    /**
     * 是否处于可绘画状态
     *
     * @return true绘画状态
     */
    public boolean isDrawEnabled() {
        return drawEnabled;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (originalBitmap != null) {
            // The bitmap is drawn unscaled at 0,0 over what super drew, so touch coordinates are
            // bitmap pixel coordinates and match the ones getLastBitmap uses.
            canvas.drawBitmap(originalBitmap, 0, 0, null);//画image
            for (Action action : actionList) {
                action.draw(canvas);//画线Action.draw()
            }
            if (curAction != null) {
                curAction.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawEnabled) {
            // This runs before the action is checked, so even a cancelled touch or a bare tap
            // discards the redo history.
            if (!garbageList.isEmpty()) {
                garbageList.clear();
            }
            int action = event.getAction();

            if (action == MotionEvent.ACTION_CANCEL) {
                // Returning false here leaves curAction in place, so a stroke interrupted by
                // cancel is neither committed nor cleared.
                return false;// 阻断点击事件
            }

            float x = event.getX();
            float y = event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Width and colour are captured when the stroke starts, so a colour change
                    // made during a stroke applies only to the next one.
                    curAction = new ScrawlAction(x, y, paintWidth, paintColor);//记录轨迹的action
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (curAction != null) {
                        curAction.move(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //手离开时，把action添加到集合中
                    if (curAction != null) {
                        actionList.add(curAction);
                    }
                    // The listener is notified even when no stroke was in progress, so the buttons
                    // are refreshed on every release.
                    notifyDrawChange();
                    curAction = null;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    Log.i(TAG, "onTouchEvent.ACTION_POINTER_DOWN:" + event.getX(0) + "," + event.getX(1));

                    break;
            }
            invalidate();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }


    public void redo(){
        if(canRedo()){
            curAction = null;
            // The newest undone stroke comes back first, so undo followed by redo restores the
            // list exactly.
            actionList.add(garbageList.get(garbageList.size() - 1));
            garbageList.remove(garbageList.size() - 1);
            notifyDrawChange();
            this.invalidate();
        }
    }

    /**
     * 更改绘画状态
     *
     * @param drawEnable true可绘画
     */
    public void setDrawEnabled(boolean drawEnable) {
        drawEnabled = drawEnable;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        originalBitmap = bm;
    }

    public void setOnDrawChangeListener(OnDrawChangeListener listener) {
        mOnDrawChangeListener = listener;
    }

    public void setPaintColor(@ColorInt int color) {
        paintColor = color;
    }

    public void undo() {
        if (canUndo()) {
            // Any stroke in progress is dropped; when nothing is committed, that is all undo does.
            curAction = null;
            if (!actionList.isEmpty()) {
                garbageList.add(actionList.get(actionList.size() - 1));
                actionList.remove(actionList.size() - 1);
            }
            notifyDrawChange();
            this.invalidate();
        }
    }
}
