/*
 * Draws a growing radial-gradient circle at the last touch point inside a host view. onTouchEvent
 * records the point and, on release, runs an ObjectAnimator that calls setRadius through the
 * "radius" property; setRadius rebuilds the shader and requests a redraw, and draw paints the
 * circle. Views that are not clickable get neither tracking nor drawing.
 */
package com.ralvira.easyui.view.shapeview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * 水波纹效果（View 内部 touch）
 */
public class TouchRipple {


    private View view;

    /**
     * 动画起始半径
     */
    private int startRadius = 50;
    /**
     * 初始半径
     */
    private int radius = 0;
    private int centerX, centerY;
    private Paint ripplePaint;
    /**
     * 透明色
     */
    private int centerColor = 0x00ffffff;
    /**
     * Colour the gradient reaches at the rim, so the circle is clear in the centre and tinted
     * toward its edge.
     */
    private int edgeColor = 0x66EEEEEE;
    private ObjectAnimator radiusAnimator;
    private RadialGradient rippleGradient;


    public TouchRipple(View v) {
        view = v;
        initView();
    }

    private void initView() {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ripplePaint = new Paint();
    }

    /**
     * 设置半径大小（由 ObjectAnimator 通过 "radius" 属性反射调用）
     */
    public void setRadius(int radius) {
        this.radius = radius;
        // RadialGradient needs a positive radius fixed at creation, so a new shader is built per
        // value and zero keeps the previous one.
        if (this.radius > 0) {
            rippleGradient = new RadialGradient(centerX, centerY, this.radius, centerColor, edgeColor, Shader.TileMode.CLAMP);
            ripplePaint.setShader(rippleGradient);
        }
        view.postInvalidate();
    }


    /**
     * 绘制点击发光部分
     */
    public void draw(Canvas canvas) {
        if (!view.isClickable()) {
            return;
        }
        canvas.drawCircle(centerX, centerY, radius, ripplePaint);
    }


    /**
     * 处理View的点击事件
     * 在View onTouchEvent 中调用
     */
    public void onTouchEvent(MotionEvent event) {
        if (!view.isClickable()) {
            return;
        }
        if (centerX != event.getX() || centerY != event.getY()) {
            centerX = (int) event.getX();
            centerY = (int) event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (radiusAnimator != null && radiusAnimator.isRunning()) {
                radiusAnimator.cancel();
            }
            // Created once, so the end radius stays at the view width read on the first release;
            // it grows from startRadius (50) with an accelerating curve.
            if (radiusAnimator == null) {
                radiusAnimator = ObjectAnimator.ofInt(this, "radius", startRadius, view.getWidth());
            }
            radiusAnimator.setInterpolator(new AccelerateInterpolator());
            radiusAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Returns the radius to zero so the circle disappears when growth finishes.
                    setRadius(0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            radiusAnimator.start();
        }

    }
}
