/*
 * Draws a list of paths, filling each with the color at the same index, and fits them to the
 * drawable's bounds. setPathStrings turns each string into a Path with PathUtils2.createPath.
 * updatePathBounds then measures the union of the filled areas to set offsetX/offsetY and the
 * content size, and on the first measurement also the intrinsic size that later scaling divides
 * by. setBounds rescales from the original paths whenever the requested size differs from the
 * content size. When a.getAlpha() is 255, draw paints the paths straight onto the canvas;
 * otherwise it paints them into a cached bitmap, repainting only when dirty or when the size
 * changed, and draws that bitmap.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.List;

public class PathFillDrawable extends com.scwang.smartrefresh.layout.internal.b_2 {

    /**
     * 绘制内容边距
     */
    protected int offsetX = 0;
    /**
     * offsetX and offsetY are the top-left of the measured path content; both drawing routes
     * translate by their negation so that corner lands on the bounds' top-left.
     */
    protected int offsetY = 0;
    /**
     * 绘制内容宽高
     */
    protected int width = 1;
    /**
     * width and height are the current content size; setBounds compares a requested size with them
     * to decide whether to rescale, and updatePathBounds sets them to 1 when the content measures
     * empty.
     */
    protected int height = 1;
    /**
     * 绘制内容资源宽高
     */
    protected int intrinsicWidth;
    /**
     * intrinsicWidth and intrinsicHeight are the size the unscaled paths measured at, and
     * setBounds divides by them: with intrinsic 100x50, a 200x100 request scales every path by 2
     * on both axes. setPathStrings zeroes them so the next measurement fills them in.
     */
    protected int intrinsicHeight;

    protected List<String> pathStrings;
    /**
     * originalPaths keeps the paths built from the strings; paths holds what is drawn, first the
     * same list and later the result of PathUtils2.scalePaths, which is always given originalPaths
     * as its source.
     */
    protected List<Path> originalPaths;
    protected List<Path> paths;
    /**
     * colors.get(i) is set on a before path i is drawn; paths beyond the end of the list keep
     * whatever color a was last given.
     */
    protected List<Integer> colors;

    private Bitmap cache;
    /**
     * dirty makes the next translucent draw erase and repaint the cache; draw clears it after
     * repainting.
     */
    private boolean dirty;

    /**
     * Makes a new cache when there is none or the bounds size changed. dirty is also set true when
     * the colors or paths change, so the cache is redrawn after those changes too.
     */
    private void ensureBitmap(int intrinsicWidth, int intrinsicHeight) {
        //验证图片缓存
        if (cache == null
                || intrinsicWidth != cache.getWidth()
                || intrinsicHeight != cache.getHeight()) {
            dirty = true;
            cache = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Paints into the cache bitmap, whose origin is later placed at the bounds' top-left, so only
     * the content offset is removed here, unlike the opaque branch of draw, which also adds
     * bounds.left and bounds.top.
     */
    private void drawPaths(Canvas canvas) {
        //转换画布
        canvas.translate(-offsetX, -offsetY);
        //绘制路径
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                //设置颜色
                if (colors != null && i < colors.size()) {
                    a.setColor(colors.get(i));
                }
                canvas.drawPath(paths.get(i), a);
            }
        }
    }

    public void setOffsetAndSize(int offsetX, int offsetY, int width, int height) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.intrinsicWidth = this.width = width;
        this.intrinsicHeight = this.height = height;
        //更新边界
        Rect bounds = getBounds();
        // super.setBounds skips the scaling override, and because width and height now equal the
        // new size, a later setBounds of that size leaves the paths as they are; left and top stay
        // where they were.
        super.setBounds(bounds.left, bounds.top, bounds.left + width, bounds.top + height);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int intrinsicWidth = bounds.width();
        int intrinsicHeight = bounds.height();

        //判断是否不透明
        int alpha = a.getAlpha();
        if (alpha == 255) {
            canvas.save();
            // Moves the path origin from (offsetX, offsetY) to the bounds' top-left; save and
            // restore keep this translation off the caller's canvas.
            canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
            //绘制路径
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    //设置颜色
                    if (colors != null && i < colors.size()) {
                        a.setColor(colors.get(i));
                    }
                    canvas.drawPath(paths.get(i), a);
                }
                a.setAlpha(255);
            }
            canvas.restore();
        } else {
            //验证图片缓存
            ensureBitmap(intrinsicWidth, intrinsicHeight);
            //绘制变脏 重新绘制
            if (dirty) {
                // Erasing first keeps earlier content from showing through when the paths or
                // colors changed but the bitmap size did not.
                cache.eraseColor(Color.TRANSPARENT);
                drawPaths(new Canvas(cache));
                a.setAlpha(alpha);
                dirty = false;
            }
            //绘制到画布
            canvas.drawBitmap(cache, bounds.left, bounds.top, a);
        }
    }

    /**
     * 更新内容路径区域
     */
    protected boolean updatePathBounds() {
        // Nulls mark that no path has been seen, so the first path's edges become the starting
        // extremes. Example: areas (10,20,50,60) and (30,5,80,40) give left 10, top 5, right 80,
        // bottom 60, so offset (10,5) and size 70x55.
        Integer minTop = null, minLeft = null, maxRight = null, maxBottom = null;
        if (paths != null) {
            for (Path path : paths) {
                // maxRegion spans the whole int range, so setPath clips nothing, and the bounds
                // are those of the filled area in whole pixels.
                emptyRegion.setPath(path, maxRegion);
                Rect bounds = emptyRegion.getBounds();
                minTop = Math.min(minTop == null ? bounds.top : minTop, bounds.top);
                minLeft = Math.min(minLeft == null ? bounds.left : minLeft, bounds.left);
                maxRight = Math.max(maxRight == null ? bounds.right : maxRight, bounds.right);
                maxBottom = Math.max(maxBottom == null ? bounds.bottom : maxBottom, bounds.bottom);
            }
        }
        offsetX = minLeft == null ? 0 : minLeft;
        offsetY = minTop == null ? 0 : minTop;
        width = maxRight == null ? 0 : (maxRight - offsetX);
        height = maxBottom == null ? 0 : (maxBottom - offsetY);
        //更新原始尺寸
        if (intrinsicWidth == 0)
            intrinsicWidth = width;
        if (intrinsicHeight == 0)
            intrinsicHeight = height;
        //设置边界
        Rect bounds = getBounds();
        if (width != 0 && height != 0) {
            // super.setBounds keeps the current left and top and avoids re-entering the scaling
            // override.
            super.setBounds(bounds.left, bounds.top, bounds.left + width, bounds.top + height);
            return true;
        } else {
            // Empty content leaves the bounds untouched and forces the sizes to 1, so setBounds
            // does not divide by zero after an empty measurement.
            if (intrinsicWidth == 0) intrinsicWidth = 1;
            if (intrinsicHeight == 0) intrinsicHeight = 1;
            height = width = 1;
        }
        return false;
    }

    public void setColors(int... colors) {
        // Replaces the list rather than appending; a call with no arguments leaves it empty, so
        // every path is drawn with a's current color.
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(color);
        }
        dirty = true;
    }

    public boolean setPathStrings(String... pathStrings) {
        // Zeroing the intrinsic size lets updatePathBounds take the new paths' measured size as
        // the scaling base; the result is true only when that content has nonzero width and
        // height.
        intrinsicWidth = intrinsicHeight = 0;
        this.pathStrings = new ArrayList<>();
        originalPaths = paths = new ArrayList<>();
        for (String path : pathStrings) {
            this.pathStrings.add(path);
            originalPaths.add(PathUtils2.createPath(path));
        }
        dirty = true;
        return updatePathBounds();
    }

    public void scaleHeight(int height) {
        Rect bounds = getBounds();
        float sx, sy;
        // 1f forces float division. All four edges are scaled, which keeps the aspect ratio but
        // also moves left and top: bounds (10,0,110,50) with scaleHeight(100) give factor 2 and
        // (20,0,220,100).
        sx = sy = 1 * 1f * height / bounds.height();
        setBounds((int) (bounds.left * sx), (int) (bounds.top * sy), (int) (bounds.right * sx), (int) (bounds.bottom * sy));
    }

    public void scaleWidth(int width) {
        Rect bounds = getBounds();
        float sx, sy;
        sx = sy = 1 * 1f * width / bounds.width();
        setBounds((int) (bounds.left * sx), (int) (bounds.top * sy), (int) (bounds.right * sx), (int) (bounds.bottom * sy));
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        // Rescales only when paths exist and the size differs from the content size; a move at the
        // same size just shifts the bounds.
        if (originalPaths != null && originalPaths.size() > 0 && (w != width || h != height)) {
            int last_offsetX = offsetX;
            int last_offsetY = offsetY;
            float sx = w * 1f / intrinsicWidth;
            float sy = h * 1f / intrinsicHeight;
            paths = PathUtils2.scalePaths(sx, sy, originalPaths, pathStrings);
            // On success updatePathBounds has already set the bounds from the measured scaled
            // content at the current left and top, so the requested edges are not applied.
            if (updatePathBounds()) return;
            // If the scaled content measured empty, this falls back to the requested size and
            // scales the previous offset by the same ratio: offset 10 with intrinsic width 100 and
            // w 200 becomes 20.
            width = w;
            height = h;
            offsetX = (int) (last_offsetX * 1f * w / intrinsicWidth);
            offsetY = (int) (last_offsetY * 1f * h / intrinsicHeight);
            super.setBounds(left, top, right, bottom);
        } else {
            super.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Scratch region shared by every instance; updatePathBounds overwrites it for each path.
     */
    protected static final Region emptyRegion = new Region();
    protected static final Region maxRegion = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
}
