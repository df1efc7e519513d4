/*
 * ImageView that draws its image clipped to a circle or a rounded rectangle, with an optional
 * border, as chosen by the type attribute. onDraw converts the drawable to a bitmap and reuses a
 * BitmapShader until the bitmap changes. It scales that shader to fill the area inside the border,
 * strokes the border, shifts the canvas by the border width, and fills the inner shape. Type 0, or
 * a drawable that is neither a BitmapDrawable nor a ColorDrawable, falls back to normal ImageView
 * drawing.
 */
package com.ralvira.easyui.view.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvira.easyui.R;

import app.util2.DimenUtils;

/**
 * 用于展示属性 实现圆角(矩形) 与 圆边(正圆)
 */
public class EasyCustomImageView extends AppCompatImageView {

    private int type; //0 原图 1 圆形 2 矩形
    private int borderColor, borderWidth, rectRoundRadius;

    private Bitmap bitmap;
    private BitmapShader shader;
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG), borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF borderRect = new RectF(), innerRect = new RectF();
    private Matrix shaderMatrix = new Matrix();

    public EasyCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * A ColorDrawable becomes a bitmap the size of its current bounds, filled with its color;
     * other drawable kinds give null.
     */
    private Bitmap toBitmap(Drawable drawable){
        if (drawable instanceof BitmapDrawable){
            return ((BitmapDrawable) drawable).getBitmap();
        } else if(drawable instanceof ColorDrawable){
            Rect rect = drawable.getBounds();
            int w = rect.right - rect.left;
            int h = rect.bottom - rect.top;
            int color = ((ColorDrawable) drawable).getColor();
            Bitmap bitmap  = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(Color.alpha(color),Color.red(color),
                    Color.green(color),Color.blue(color));
            return bitmap;
        }
        return null;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EasyCustomImageView);
        type = ta.getInt(R.styleable.EasyCustomImageView_type, 0);
        borderColor = ta.getColor(R.styleable.EasyCustomImageView_borderColor, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.EasyCustomImageView_borderWidth, DimenUtils.dpToPxInt(0.0F));
        rectRoundRadius = ta.getDimensionPixelSize(R.styleable.EasyCustomImageView_rectRoundRadius, DimenUtils.dpToPxInt(0.0F));
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        if(bitmap == null || type == 0 ){
        	super.onDraw(canvas);
        	return;
        }
        // r is the shorter side. A circle uses an r by r square at the top-left, while a rectangle
        // uses the full view. bw is half the stroke width, because a stroke is centered on its
        // path.
        float w = getWidth(), h = getHeight(), r = Math.min(w, h), tw = (type == 1 ? r : w), th = (type == 1 ? r : h), bw = (float)borderWidth / 2f;
        float dw = borderWidth * 2;
        if(shader == null || !bitmap.equals(this.bitmap)){
            this.bitmap = bitmap;
            shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        // Example: a 100 by 100 circle with borderWidth 4 has dw of 8, so the bitmap is scaled to
        // 92 by 92 pixels.
        shaderMatrix.setScale(((float)tw - dw) / (float)bitmap.getWidth(), ((float)th - dw) / (float)bitmap.getHeight());
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        // A zero border width gets a fully transparent color, so no border shows.
        borderPaint.setColor(borderWidth > 0 ? borderColor : 0);
        if(type == 1){
            // With r of 100 and a border of 4, the border circle is centered at 50 with radius 48
            // and covers radii 46 to 50. After translating by 4, the image circle of radius 46
            // fills exactly the inside.
            canvas.drawCircle(r / 2f, r / 2f, r / 2f - bw, borderPaint);
            canvas.translate(borderWidth, borderWidth);
            canvas.drawCircle((float)(r - dw) / 2f, (float)(r - dw) / 2f, (float)(r - dw) / 2f, bitmapPaint);
        } else if(type == 2){
            borderRect.set(bw, bw, w - bw, h - bw);
            innerRect.set(0, 0, tw - dw, th - dw);
            // The radii shrink by the inset so the corners stay concentric, and they never go
            // below 0. For example, rectRoundRadius 10 with a border of 4 gives 8 for the border
            // and 6 for the image.
            float brr = (rectRoundRadius - bw > 0 ? rectRoundRadius - bw : 0),
                    irr = (rectRoundRadius - borderWidth > 0 ? rectRoundRadius - borderWidth : 0);
            canvas.drawRoundRect(borderRect, brr, brr, borderPaint);
            canvas.translate(borderWidth, borderWidth);
            canvas.drawRoundRect(innerRect, irr, irr, bitmapPaint);
        }
    }
}
