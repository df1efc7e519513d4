/*
 * One drawing stroke that grows as the finger moves and paints itself on a canvas.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.graphics.Canvas;

/**
 * 涂鸦中的一笔
 */
public abstract class Action {

    public abstract void draw(Canvas canvas);

    /**
     * 手指移到 (x, y)
     */
    public abstract void move(float x, float y);
}
