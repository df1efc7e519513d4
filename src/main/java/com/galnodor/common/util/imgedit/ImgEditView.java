/*
 * A custom ImageView that loads one image file, stretches it to a canvas of screen width by a
 * third of screen height, and lets the user draw doodles, rectangles, ovals, arrows or text on it.
 * Touch events record a start point and the current point and request a redraw. onDraw then calls
 * the create method for the current type, which paints onto a fresh scaled copy of currentBitmap.
 * For shapes that copy is only a preview until ACTION_UP adopts it, while a doodle adopts each
 * segment as it is drawn. Undo and redo swap whole bitmaps between two stacks and move the
 * recorded Stats between drawPaths and redoPaths alongside them.
 */
package com.galnodor.common.util.imgedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.galnodor.common.R;

import app.util.ToastUtils2;

import gb.ImageSize;
import gb.PathPoint;
import gb.Stats;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

@SuppressLint("AppCompatCustomView")
public class ImgEditView extends ImageView {
    /**
     * 当前画布
     */
    private Bitmap currentBitmap;

    /**
     * 初始画布
     */
    private Bitmap sourceBitmap;

    private Bitmap originalBitmap;

    /**
     * 图片源路径
     */
    private String filePath;

    /**
     * 图片的宽和高
     */
    private int canvasWidth, canvasHeight;

    /**
     * 当前x坐标
     */
    private float currentX = 0;

    /**
     * 当前y坐标
     */
    private float currentY = 0;

    /**
     * 开始x坐标
     */
    private float startX = 0;

    /**
     * 开始y坐标
     */
    private float startY = 0;

    /**
     * This is set through setIdEdit. While it is false, touch moves never turn drawing on, so no
     * shape or stroke is painted.
     */
    private boolean isIdEdit = false;

    /**
     * The create methods paint the shape only while this is true. ACTION_DOWN and ACTION_UP clear
     * it, and an ACTION_MOVE with editing on sets it.
     */
    private boolean drawing = true;

    private boolean useOriginal = false;

    /**
     * 涂鸦
     */
    public static final int DOODLE = 1;

    /**
     * 矩形
     */
    public static final int RECTANGLE = 2;

    /**
     * 圆形
     */
    public static final int OVAL = 3;

    /**
     * 箭头
     */
    public static final int ARROW = 4;
    /**
     * 文本
     */
    public static final int TEXT = 5;

    /**
     * 马赛克
     */
    public static final int MOSAIC = 6;

    /**
     * 当前涂鸦类型
     */
    private int drawType = DOODLE;
    /**
     * 画笔颜色
     */
    private int penColor = Color.RED;
    /**
     * 画笔线粗
     */
    private float strokeWidth = 10f;
    /**
     * 画笔
     */
    private Paint paint;


    /**
     * 各类涂鸦后图片层
     */
    private Bitmap rectBitmap, ovalBitmap, arrowBitmap, textBitmap;

    /**
     * 文本
     */
    private String text;
    /**
     * This is scaled by display density when drawn, so 18 at density 3.0 gives 54 px text.
     */
    private int textSize = 18;
    private int textColor = getResources().getColor(R.color.image_color_red);

    /**
     * 涂鸦列表
     */
    private List<Stats> drawPaths = new ArrayList<>();

    /**
     * 撤消列表
     */
    private List<Stats> redoPaths = new ArrayList<>();

    /**
     * 上一个图层
     */
    private Stack<Bitmap> undoStack = new Stack<>();

    /**
     * 下一个图层
     */
    private Stack<Bitmap> redoStack = new Stack<>();


    /**
     * The two-argument constructor is the one used when the view is inflated from a layout.
     */
    public ImgEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 创建箭头图片
     * @return 箭头图
     */
    public Bitmap createArrowBitmap() {
        // When useOriginal is set, the flag is cleared and originalBitmap replaces the current
        // canvas instead of an arrow being drawn.
        if (useOriginal) {
            // 重置此标示位置
            useOriginal = false;
            currentBitmap = originalBitmap;
            return currentBitmap;
        }
        try {
            // Every frame starts from a new scaled copy of currentBitmap, so the previous frame's
            // arrow is gone and currentBitmap itself is unchanged; ACTION_UP later adopts
            // arrowBitmap.
            Bitmap workingBitmap = Bitmap.createScaledBitmap(this.currentBitmap, canvasWidth, canvasHeight, true);
            Canvas c = new Canvas(workingBitmap);
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(this.penColor);
            paint.setStrokeWidth(strokeWidth);// 线粗
            if (drawing) {
                this.drawArrow(startX, startY, currentX, currentY, c, paint);
            }
            arrowBitmap = workingBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrowBitmap;

    }

    /**
     * Creates a arrow on the canvas image.
     *
     * @param sx 开点坐标x
     * @param sy 开始坐标y
     * @param ex 结束坐标x
     * @param ey 结束坐标y
     */
    public void drawArrow(float sx, float sy, float ex, float ey, Canvas canvas, Paint mPaint) {
        // With H 10 and L 6, each side of the head is sqrt(136), about 11.66 px long, at
        // atan(0.6), about 31 degrees, from the shaft.
        double H = 10, L = 6; // 箭头高度, 箭头长度
        int x3, y3, x4, y4;
        double awrad = Math.atan(0.6); // 箭头角度
        double arraow_len = Math.sqrt(H * H + L * L); // 箭头的长度
        // Each call rotates the shaft vector by plus or minus that angle and scales it to the head
        // length, and subtracting it from the end point gives a barb. A shaft from (0,0) to
        // (100,0) gives offsets of about (10, 6) and (10, -6), so the barbs land at (90, -6) and
        // (90, 6).
        double[] arrXY_1 = computeArrowPoint(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = computeArrowPoint(ex - sx, ey - sy, -awrad, true, arraow_len);
        double x_3 = ex - arrXY_1[0]; // (x3,y3)是第一端点
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0]; // (x4,y4)是第二端点
        double y_4 = ey - arrXY_2[1];

        Double X3 = new Double(x_3);
        // intValue truncates toward zero, so 89.7 becomes 89 and -5.6 becomes -5.
        x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        y4 = Y4.intValue();
        // 画线
        canvas.drawLine(sx, sy, ex, ey, mPaint);
        Path triangle = new Path();
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);
        triangle.lineTo(x4, y4);
        triangle.close();
        // With the STROKE paint that createArrowBitmap passes in, the head is drawn as an outlined
        // triangle.
        canvas.drawPath(triangle, mPaint);
    }

    /**
     * 创建圆形图片
     *
     * @return 椭圆图
     */
    public Bitmap createOvalBitmap() {

        // This follows the same flow as the arrow layer: the oval is previewed on a fresh copy,
        // and ACTION_UP adopts ovalBitmap.
        if (useOriginal) {
            useOriginal = false;
            this.currentBitmap = this.originalBitmap;
            return this.currentBitmap;
        }

        try {
            Bitmap workingBitmap = Bitmap.createScaledBitmap(this.currentBitmap, canvasWidth, canvasHeight, true);
            Canvas c = new Canvas(workingBitmap);
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);// 抗锯齿
            paint.setColor(this.penColor);
            paint.setStrokeWidth(this.strokeWidth);
            if (drawing) {
                // The oval fills the box spanned by the start point and the current touch point.
                c.drawOval(new RectF(startX, startY, currentX, currentY), paint);
            }
            ovalBitmap = workingBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ovalBitmap;
    }

    /**
     * 创建方形图片
     *
     * @return 方形图片
     */
    public Bitmap createRectBitmap() {
        if (useOriginal) {
            useOriginal = false;
            this.currentBitmap = this.originalBitmap;
            return this.currentBitmap;
        }
        try {
            Bitmap workingBitmap = Bitmap.createScaledBitmap(this.currentBitmap, canvasWidth, canvasHeight, true);
            Canvas c = new Canvas(workingBitmap);
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(this.penColor);
            paint.setStrokeWidth(this.strokeWidth);
            if (drawing) {
                // The rectangle's opposite corners are the start point and the current touch
                // point.
                c.drawRect(startX, startY, currentX, currentY, paint);
            }
            rectBitmap = workingBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rectBitmap;
    }

    /**
     * 画的图片数据
     *
     * @return 图片
     */
    public Bitmap createDoodleBitmap() {
        if (useOriginal) {
            useOriginal = false;
            this.currentBitmap = this.originalBitmap;
            return this.currentBitmap;
        }
        try {
            Bitmap workingBitmap = Bitmap.createScaledBitmap(this.currentBitmap, canvasWidth, canvasHeight, true);
            Canvas c = new Canvas(workingBitmap);
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);// 抗锯齿
            paint.setColor(this.penColor);
            paint.setStrokeWidth(this.strokeWidth);
            // Unlike the shapes, each frame draws only the segment since the last frame, then
            // moves the start point up to the current one and makes the copy current. The stroke
            // therefore builds up in currentBitmap frame by frame, and ACTION_UP has nothing to
            // adopt.
            if (drawing) {
                c.drawLine(startX, startY, currentX, currentY, paint);
            }
            startX = currentX;
            startY = currentY;
            currentBitmap = workingBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentBitmap;
    }

    /**
     * 重做
     */
    public void redo() {
        // Redo saves the shown canvas for undo, restores the newer one, and moves the last undone
        // Stats back to drawPaths.
        if (!redoStack.isEmpty()) {
            undoStack.push(currentBitmap);
            currentBitmap = redoStack.pop();
            if (!redoPaths.isEmpty()) {
                drawPaths.add(redoPaths.remove(redoPaths.size() - 1));
            }
            invalidate();
        }
    }

    /**
     * 绘画撤消
     */
    public void undo() {
        // Undo mirrors redo: the shown canvas goes to redoStack and the newest Stats moves to
        // redoPaths, so bitmaps and records step together while both lists are non-empty.
        if (!undoStack.isEmpty()) {
            redoStack.push(currentBitmap);
            currentBitmap = undoStack.pop();
            if (!drawPaths.isEmpty()) {
                redoPaths.add(drawPaths.remove(drawPaths.size() - 1));
            }
            invalidate();
        }
    }

    /**
     * 获取涂鸦数据
     */
    public List<Stats> getDrawPathList() {
        // This returns the list itself, which the activity reads at save time.
        return drawPaths;
    }

    /**
     * 计算箭头端点偏移
     *
     * @param x       坐标1
     * @param y       坐标2
     * @param theta   旋转角度
     * @param isLeft  是否计算坐标
     * @param lineLen 箭头长度
     */
    public double[] computeArrowPoint(float x, float y, double theta, boolean isLeft, double lineLen) {
        double[] pos = new double[2];
        // This is the standard rotation of (x, y) by theta; with isLeft false the method returns
        // {0, 0}.
        double mx = (Math.cos(theta) * x - Math.sin(theta) * y);
        double my = (x * Math.sin(theta) + y * Math.cos(theta));

        if (isLeft) {
            // When start and end are the same point this length is 0 and the method returns {0, 0},
            // as it does with isLeft false.
            double lineTo = Math.sqrt(my * my + mx * mx);
            if (lineTo > 0) {
                pos[0] = mx / lineTo * lineLen;
                pos[1] = my / lineTo * lineLen;
            }
        }
        return pos;
    }

    /**
     * During a shape drag this is still the canvas from before the shape, since the preview
     * becomes current only at ACTION_UP.
     */
    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public Bitmap createTextBitmap() {

        if (useOriginal) {
            useOriginal = false;
            this.currentBitmap = this.originalBitmap;
            // textBitmap is kept equal to the new canvas so that a later setDrawType adopts it.
            this.textBitmap = this.currentBitmap;
            return this.currentBitmap;
        }
        try {
            Bitmap workingBitmap = Bitmap.createScaledBitmap(this.currentBitmap, canvasWidth, canvasHeight, true);
            Canvas c = new Canvas(workingBitmap);
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize * getResources().getDisplayMetrics().density);
            textPaint.setAntiAlias(true);// 抗锯齿

            // Text wraps at three quarters of the canvas width, 810 px on a 1080 px screen, and
            // null text lays out as empty.
            StaticLayout staticLayout = new StaticLayout(this.text == null ? "" : this.text, textPaint, canvasWidth * 3 / 4,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

            // The translate puts the text block's top-left corner at the latest touch point.
            c.translate(currentX, currentY);
            staticLayout.draw(c);
            textBitmap = workingBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textBitmap;
    }

    /**
     * 绘画
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentBitmap == null) {
            return;
        }
        switch (drawType) {
            case DOODLE:// 涂鸦
                // Each redraw calls a create method, so redraws both preview shapes and, for
                // doodles, add segments to currentBitmap.
                canvas.drawBitmap(createDoodleBitmap(), 0, 0, null);
                break;
            case RECTANGLE: // 矩形
                canvas.drawBitmap(createRectBitmap(), 0, 0, null);
                break;
            case OVAL: // 椭圆形
                canvas.drawBitmap(createOvalBitmap(), 0, 0, null);
                break;
            case ARROW: //箭头
                canvas.drawBitmap(createArrowBitmap(), 0, 0, null);
                break;
            case TEXT: //文本
                Bitmap bitmap = createTextBitmap();
                canvas.drawBitmap(bitmap, 0, 0, null);
                break;
            default:
                break;
        }
    }

    /**
     * 触摸
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();

        // ACTION_DOWN fixes the start point and clears drawing so the first frame shows no shape.
        // A doodle saves its canvas for undo here, before any segment changes it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = currentX;
            startY = currentY;
            drawing = false;
            if (drawType == DOODLE) {
                undoStack.push(currentBitmap);
            }
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Drawing turns on only after a tool button has enabled editing.
            if (isIdEdit) {
                drawing = true;
            }
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The canvas from before this shape is pushed, so undo returns to it once the preview
            // layer below becomes current. A doodle pushes its canvas at ACTION_DOWN instead.
            if (drawType != DOODLE) {
                undoStack.push(currentBitmap);
            }
            // A new stroke discards both the redo bitmaps and their records.
            redoStack.clear();
            redoPaths.clear();

            // The record holds only the final touch point, as strings, with the type as a number
            // string and the canvas size. A rectangle ending at (120.5, 300.0) stores x 120.5, y
            // 300.0 and type 2.
            Stats stats = new Stats();
            List<PathPoint> points = new ArrayList<>();
            PathPoint point = new PathPoint();
            point.setX("" + currentX);
            point.setY("" + currentY);
            points.add(point);

            stats.setType(String.valueOf(drawType));
            stats.setPoints(points);
            ImageSize size = new ImageSize();
            if (currentBitmap != null) {
                size.setHeight("" + currentBitmap.getHeight());
                size.setWidth("" + currentBitmap.getWidth());
            }
            stats.setSize(size);

            drawPaths.add(stats);
            // Clearing drawing keeps later frames from drawing the finished shape again on the
            // layer adopted below.
            drawing = false;
            // This adopts the preview layer from the last frame. Doodles are already in
            // currentBitmap, and text is adopted in setDrawType.
            switch (drawType) {
                case RECTANGLE: // 矩形
                    currentBitmap = rectBitmap;
                    break;
                case OVAL: // 椭圆形
                    currentBitmap = ovalBitmap;
                    break;
                case ARROW: //箭头
                    currentBitmap = arrowBitmap;
                    break;
                default:
                    break;
            }
            return true;
        }
        // Other actions, such as ACTION_CANCEL, get ImageView's default handling.
        return super.onTouchEvent(event);
    }

    public void setColor(int color) {
        this.penColor = color;
    }

    public void setDrawType(int drawType) {

        // Leaving text mode keeps the text layer rendered in this session as the canvas.
        if (this.drawType == TEXT && textBitmap != null) {
            // The canvas from before the text goes on the undo stack, so undo can remove the text.
            undoStack.push(currentBitmap);
            currentBitmap = textBitmap;
            // The layer is cleared so a later type change does not adopt the same text layer
            // again.
            textBitmap = null;
        }
        this.drawType = drawType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // The canvas is screen width by a third of screen height, 1080 by 800 on a 1080 by 2400
        // screen, and the image is stretched to it whatever its aspect ratio.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        canvasWidth = dm.widthPixels;
        canvasHeight = dm.heightPixels / 3;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                // If decoding fails, currentBitmap is left as it was, null on the first load, so
                // onDraw adds no layer.
                ToastUtils2.showShortToast("图片不存在");
                return;
            } else {
                // An ARGB_8888 copy is kept as the source, and the scaled copy below becomes the
                // working canvas.
                sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                if (sourceBitmap == null) {
                    ToastUtils2.showShortToast("图片解码失败");
                    return;
                }
                currentBitmap = Bitmap.createScaledBitmap(sourceBitmap, canvasWidth, canvasHeight, true);
                invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIdEdit(boolean editing) {
        isIdEdit = editing;
    }

    /**
     * The new colour applies from the next frame, since each create method builds a new Paint from
     * penColor.
     */
    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
