/*
 * Holds a single-channel float image as a row-major array, where index y * width + x is the pixel
 * at (x, y), with helpers for its peak value, its total and a mask of its positive pixels.
 */
package grid;

/** 灰度 float 图，行主序. */
public final class FloatImage {
    public final int width;
    public final int height;
    public final float[] pixels;

    public FloatImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new float[width * height];
    }

    /**
     * Keeps the caller's array instead of copying it, so both sides see later writes; its length
     * must be width * height.
     */
    public FloatImage(int width, int height, float[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /**
     * Reads pixels[0] first, so an image with no pixels throws.
     */
    public float getMax() {
        float m = pixels[0];
        for (float p : pixels) if (p > m) m = p;
        return m;
    }

    public double getSum() {
        double s = 0;
        for (float p : pixels) s += p;
        return s;
    }

    public BoolGrid toBinaryMask() {
        boolean[] cells = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) cells[i] = pixels[i] > 0;
        return new BoolGrid(width, height, cells);
    }
}
