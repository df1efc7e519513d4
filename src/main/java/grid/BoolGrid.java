/*
 * Stores a width-by-height boolean grid in one flat row-major array, so cell (x, y) sits at index
 * y * width + x. Static projections count true cells per column or per row, and instance methods
 * copy the grid, crop a rectangle or count all true cells.
 */
package grid;

public final class BoolGrid {
    public final int width;
    public final int height;
    public final boolean[] cells;

    public BoolGrid(int w, int h) {
        this.width = w;
        this.height = h;
        this.cells = new boolean[w * h];
    }

    /**
     * Adopts src as the backing array without copying, so writes through either reference show in
     * both; src must hold at least w * h cells or the scans index past its end.
     */
    public BoolGrid(int w, int h, boolean[] src) {
        this.width = w;
        this.height = h;
        this.cells = src;
    }

    // 柱状投影
    public static int[] columnCounts(BoolGrid g) {
        int[] prj = new int[g.width];
        // 按行扫描
        for (int y = 0; y < g.height; y++) {
            int i = y * g.width;
            // 按列遍历
            for (int x = 0; x < g.width; x++) {
                if (g.cells[i + x]) prj[x]++;
            }
        }
        return prj;
    }

    // 横向投影
    public static int[] rowCounts(BoolGrid g) {
        int[] prj = new int[g.height];
        // 按行扫描
        for (int y = 0; y < g.height; y++) {
            int i = y * g.width;
            int c = 0;
            for (int x = 0; x < g.width; x++) {
                if (g.cells[i + x]) c++;
            }
            prj[y] = c;
        }
        return prj;
    }

    // 复制
    public BoolGrid copy() {
        return new BoolGrid(width, height, cells.clone());
    }

    // 裁剪
    public BoolGrid crop(int minX, int minY, int maxX, int maxY) {
        // The max bounds are exclusive: minX 2 and maxX 5 give w 3, copying columns 2 to 4 of each
        // source row.
        int w = maxX - minX, h = maxY - minY;
        BoolGrid out = new BoolGrid(w, h);
        for (int y = 0; y < h; y++) {
            int src = ((minY + y) * width) + minX;
            int dst = y * w;
            System.arraycopy(cells, src, out.cells, dst, w);
        }
        return out;
    }

    // 获取非0点的点数
    public int countTrue() {
        int c = 0;
        for (boolean v : cells) if (v) c++;
        return c;
    }
}
