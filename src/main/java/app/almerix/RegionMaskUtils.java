/*
 * Builds and cleans binary masks of image regions and measures what they contain, using static
 * helpers with no shared state. thresholdMask and extractDifferenceMask make masks from colour
 * dominance or from local contrast against a blurred background. removeBorderComponents,
 * removeConnectors, removeBlobsByShape and removeLargeComponents each work on a copy of the mask,
 * and the last three return it in an Object[] with an Integer count. medianRunSpan and
 * estimateStrokeWidth estimate stroke width from vertical runs, and findBandRanges uses the first
 * to merge narrow column bands. selectConsistentGroup keeps boxes whose size matches the largest
 * box.
 */
package app.almerix;

import grid.BoolGrid;
import grid.FloatImage;
import grid.OpenCvImageOps;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import ocr.digit.DetectorConfig;
import ocr.digit.Statistics;

public final class RegionMaskUtils {

    /**
     * Pairs the component-filtered mask from extractDifferenceMask with the normalized 0–255
     * difference image it was thresholded from.
     */
    public static final class MaskAndImage {
        public final BoolGrid mask;
        public final FloatImage image;
        public MaskAndImage(BoolGrid mask, FloatImage image) {
            this.mask = mask;
            this.image = image;
        }
    }

    /**
     * Result of selectConsistentGroup; when nothing qualifies it stays as constructed, with an
     * empty list and both rows 0. maxRow is exclusive (top plus height).
     */
    public static final class ClusterGroup {
        public List<int[]> clusters;
        public int minRow;
        public int maxRow;
        public ClusterGroup() {
            clusters = new ArrayList<int[]>();
            minRow = 0;
            maxRow = 0;
        }
    }

    /**
     * Sets a pixel when its red value exceeds both green and blue by more than diff, then keeps
     * only the largest connected component. The arrays are row-major with at least width*height
     * entries. Returns null when there is no foreground component (count below 2, since label 0 is
     * background) or when the largest one covers fewer than 3000 pixels.
     */
    public static BoolGrid thresholdMask(int[] r, int[] g, int[] b,
            int width, int height, double diff) {
        BoolGrid result = new BoolGrid(width, height);
        for (int i = 0; i < width * height; i++) {
            result.cells[i] = r[i] > g[i] + diff && r[i] > b[i] + diff;
        }
        OpenCvImageOps.ComponentResult cr = OpenCvImageOps.findComponents(result);
        if (cr.count < 2) {
            return null;
        }
        // Label 0 is background, so the search starts at 1; on equal areas the lower label wins.
        int bestLabel = 1;
        for (int i = 2; i < cr.count; i++) {
            if (cr.boxes[i].area > cr.boxes[bestLabel].area) {
                bestLabel = i;
            }
        }
        if (cr.boxes[bestLabel].area < 3000) {
            return null;
        }
        boolean[] red = OpenCvImageOps.toMask(cr.labels, width, height, bestLabel);
        return new BoolGrid(width, height, red);
    }

    /**
     * For each vertical run of at least 6 set cells, counts how many adjacent columns, moving
     * outward without gaps, also have at least 80% of that row range set; the run's own column
     * counts as 1. Returns the mean of the spans lying between the 25th and 75th percentiles.
     */
    public static double medianRunSpan(BoolGrid mask) {
        int w = mask.width;
        int h = mask.height;
        List<Integer> spans = new ArrayList<Integer>();
        for (int c = 0; c < w; c++) {
            int r = 0;
            while (r < h) {
                if (mask.cells[r * w + c]) {
                    int start = r;
                    while (r < h && mask.cells[r * w + c]) {
                        r++;
                    }
                    int length = r - start;
                    if (length >= 6) {
                        // The cast truncates: a run of 10 needs 8 cells per neighbouring column,
                        // and a run of 6 needs 4.
                        int minCount = (int) (length * 0.8);
                        int span = 1;
                        int cc = c - 1;
                        // Stops at the first column that falls short, so a span measures
                        // contiguous width only.
                        while (cc >= 0 && countSetInColumn(mask, start, r, cc) >= minCount) {
                            span++; cc--;
                        }
                        cc = c + 1;
                        while (cc < w && countSetInColumn(mask, start, r, cc) >= minCount) {
                            span++; cc++;
                        }
                        spans.add(span);
                    }
                } else {
                    r++;
                }
            }
        }
        // No vertical run of 6 or more gives 0.0, which findBandRanges treats as a reason to skip
        // merging.
        if (spans.isEmpty()) return 0.0;
        double[] arr = new double[spans.size()];
        for (int i = 0; i < arr.length; i++) arr[i] = spans.get(i);
        double[] pr = Statistics.percentilePair(arr, 25.0, 75.0);
        double q1 = pr[0], q3 = pr[1];
        List<Double> filtered = new ArrayList<Double>();
        // Keeps spans inside the interquartile range, inclusive at both ends; if none fall there,
        // the mean of all spans is used.
        for (double v : arr) if (v >= q1 && v <= q3) filtered.add(v);
        double[] fa = new double[filtered.size()];
        for (int i = 0; i < fa.length; i++) fa[i] = filtered.get(i);
        return fa.length > 0 ? Statistics.mean(fa) : Statistics.mean(arr);
    }

    /**
     * Counts set cells in column col for rows start inclusive to end exclusive.
     */
    private static int countSetInColumn(BoolGrid mask, int start, int end, int col) {
        int cnt = 0;
        for (int r = start; r < end; r++) {
            if (mask.cells[r * mask.width + col]) cnt++;
        }
        return cnt;
    }

    /**
     * Measures horizontal widths only across cells that belong to vertical runs of 6 or more,
     * sampling two slices of the row band. An invalid band falls back to the full height, and a
     * band under 8 rows returns 0.0.
     */
    public static double estimateStrokeWidth(BoolGrid mask, int bandRowStart, int bandRowEnd,
                                               DetectorConfig config) {
        int h = mask.height;
        int w = mask.width;
        if (bandRowStart >= bandRowEnd || bandRowStart < 0 || bandRowEnd > h) {
            bandRowStart = 0;
            bandRowEnd = h;
        }
        int bandHeight = bandRowEnd - bandRowStart;
        if (bandHeight < 8) return 0.0;

        // Vertical-run membership is computed over the whole image, not just the band.
        boolean[] vtSegments = new boolean[w * h];
        for (int c = 0; c < w; c++) {
            int r = 0;
            while (r < h) {
                if (mask.cells[r * w + c]) {
                    int start = r;
                    while (r < h && mask.cells[r * w + c]) r++;
                    if (r - start >= 6) {
                        for (int rr = start; rr < r; rr++) {
                            vtSegments[rr * w + c] = true;
                        }
                    }
                } else {
                    r++;
                }
            }
        }

        // The band is cut into fifths, and the second and fourth fifths are sampled. With a band
        // height of 20, sliceH is 4, so rows start+4..start+7 and start+12..start+15 are read.
        int sliceH = Math.max(1, bandHeight / 5);
        int[][] slices = {
            {sliceH, sliceH * 2},
            {3 * sliceH, 4 * sliceH}
        };

        List<Integer> runs = new ArrayList<Integer>();
        for (int[] seg : slices) {
            // Both ends are offsets from bandRowStart and are clamped so no slice runs past
            // bandRowEnd.
            int r1 = Math.max(bandRowStart, bandRowStart + seg[0]);
            int r2 = Math.min(bandRowEnd, bandRowStart + seg[1]);
            for (int r = r1; r < r2; r++) {
                int rOff = r * w;
                int c = 0;
                while (c < w) {
                    if (mask.cells[rOff + c]) {
                        int start = c;
                        while (c < w && mask.cells[rOff + c]) c++;
                        int segLen = c - start;
                        // Within each horizontal run this finds the longest unbroken stretch of
                        // vertical-run cells; a run with none of them adds nothing.
                        int cur = 0, bestRun = 0;
                        for (int cc = start; cc < start + segLen; cc++) {
                            if (vtSegments[rOff + cc]) {
                                cur++; if (cur > bestRun) bestRun = cur;
                            } else { cur = 0; }
                        }
                        if (bestRun > 0) runs.add(bestRun);
                    } else {
                        c++;
                    }
                }
            }
        }
        if (runs.isEmpty()) return 0.0;

        double[] arr = new double[runs.size()];
        for (int i = 0; i < arr.length; i++) arr[i] = runs.get(i);
        double[] pr = Statistics.percentilePair(arr, 25.0, 75.0);
        double q1 = pr[0], q3 = pr[1];
        List<Double> filtered = new ArrayList<Double>();
        for (double v : arr) if (v >= q1 && v <= q3) filtered.add(v);
        double[] fa = new double[filtered.size()];
        for (int i = 0; i < fa.length; i++) fa[i] = filtered.get(i);
        double strokeWidth = fa.length > 0 ? Statistics.mean(fa) : Statistics.mean(arr);

        // Any positive estimate is raised to at least stroke.sw_min (default 3.0), so 2.2 becomes
        // 3.0, while 0 stays 0.
        double swMin = config.getValueOrDefault("stroke.sw_min", 3.0);
        return strokeWidth > 0 ? Math.max(strokeWidth, swMin) : 0.0;
    }

    /**
     * Returns a copy of the mask in which each region of the inverted mask that touches no image
     * edge is set to true. In effect, holes enclosed by the mask are filled.
     */
    public static BoolGrid removeBorderComponents(BoolGrid mask) {
        int w = mask.width;
        int h = mask.height;

        BoolGrid inverted = new BoolGrid(w, h);
        for (int i = 0; i < w * h; i++) {
            inverted.cells[i] = !mask.cells[i];
        }

        int[] labels = OpenCvImageOps.labelImage(inverted);

        Set<Integer> borderLabels = new HashSet<Integer>();
        for (int x = 0; x < w; x++) {
            borderLabels.add(labels[x]);
            borderLabels.add(labels[(h - 1) * w + x]);
        }
        for (int y = 0; y < h; y++) {
            borderLabels.add(labels[y * w]);
            borderLabels.add(labels[y * w + w - 1]);
        }
        // Label 0 is never treated as a border region, and cells carrying label 0 are left
        // unchanged below.
        borderLabels.remove(0);

        BoolGrid result = mask.copy();
        for (int i = 0; i < w * h; i++) {
            if (labels[i] != 0 && !borderLabels.contains(labels[i])) {
                result.cells[i] = true;
            }
        }
        return result;
    }

    /**
     * Subtracts a blurred background of size gridSize, keeping the positive part for "pos", the
     * negated negative part for "neg", and the absolute value for any other mode, including null.
     * The result is then scaled to 0–255, optionally median-blurred, and thresholded at Otsu times
     * the factor. Only components of at least minArea pixels are kept.
     */
    public static MaskAndImage extractDifferenceMask(
            FloatImage pixels, int gridSize, int minArea,
            int threshBlock, String mode, double byFactor) {

        int w = pixels.width, h = pixels.height;
        FloatImage bg = OpenCvImageOps.blur(pixels, gridSize);

        FloatImage diff = new FloatImage(w, h);
        for (int i = 0; i < w * h; i++) {
            float d = pixels.pixels[i] - bg.pixels[i];
            if ("pos".equals(mode)) {
                diff.pixels[i] = d > 0 ? d : 0;
            } else if ("neg".equals(mode)) {
                diff.pixels[i] = d < 0 ? -d : 0;
            } else {
                diff.pixels[i] = Math.abs(d);
            }
        }

        float maxVal = diff.getMax();
        FloatImage normalized = new FloatImage(w, h);
        // The maximum maps to 255 and values are truncated: a diff of 30 with a maximum of 120
        // gives 63. The differences are never negative, so a zero maximum means every value is 0.
        if (maxVal > 0) {
            for (int i = 0; i < w * h; i++) {
                normalized.pixels[i] = (int) (diff.pixels[i] / maxVal * 255.0f);
            }
        } else {
            for (int i = 0; i < w * h; i++) {
                normalized.pixels[i] = (int) diff.pixels[i];
            }
        }

        // The median blur runs only for a positive odd kernel size; even or non-positive sizes
        // skip it.
        if (threshBlock > 0 && threshBlock % 2 == 1) {
            normalized = OpenCvImageOps.medianBlur(normalized, threshBlock);
        }

        Object[] otsuResult = OpenCvImageOps.otsuThreshold(normalized);
        double otsuVal = (Double) otsuResult[0];
        // The factor is floored at 0.05. With Otsu at 100, byFactor 0.5 gives a threshold of 50,
        // and byFactor 0 gives 5.
        double factor = Math.max(0.05, byFactor);
        double effThresh = otsuVal * factor;

        BoolGrid binary = OpenCvImageOps.threshold(normalized, effThresh);
        OpenCvImageOps.ComponentResult cr = OpenCvImageOps.findComponents(binary);

        BoolGrid mask = new BoolGrid(w, h);
        for (int i = 0; i < w * h; i++) {
            int label = cr.labels[i];
            // Background label 0 is excluded, and components smaller than minArea are dropped
            // whole.
            if (label > 0 && cr.boxes[label].area >= minArea) {
                mask.cells[i] = true;
            }
        }

        return new MaskAndImage(mask, normalized);
    }

    /**
     * For each run of set cells in mask[offset, rowEnd), marks cells among its first maxEdge
     * positions where startEdge is true, and cells among its last maxEdge positions where endEdge
     * is true. The edge arrays are indexed within the row, while result uses absolute indices. For
     * a run at 10..19 with maxEdge 3, the windows are 10..12 and 17..19.
     */
    private static void markEdgeRunsRow(boolean[] mask, int offset, int rowEnd,
            boolean[] startEdge, boolean[] endEdge, boolean[] result, int maxEdge) {
        int rowLen = rowEnd - offset;
        int pos = 0;
        while (pos < rowLen) {
            if (mask[offset + pos]) {
                int start = pos;
                while (pos < rowLen && mask[offset + pos]) pos++;
                int end = pos;
                for (int j = start; j < start + maxEdge && j < end; j++)
                    if (startEdge[j]) result[offset + j] = true;
                for (int j = Math.max(start, end - maxEdge); j < end; j++)
                    if (endEdge[j]) result[offset + j] = true;
            } else {
                pos++;
            }
        }
    }

    /**
     * Same as the row version, but for a standalone column array, so every array shares one index.
     */
    private static void markEdgeRunsColumn(boolean[] mask, boolean[] startEdge, boolean[] endEdge,
            boolean[] result, int maxEdge) {
        int n = mask.length;
        int pos = 0;
        while (pos < n) {
            if (mask[pos]) {
                int start = pos;
                while (pos < n && mask[pos]) pos++;
                int end = pos;
                for (int j = start; j < start + maxEdge && j < end; j++)
                    if (startEdge[j]) result[j] = true;
                for (int j = Math.max(start, end - maxEdge); j < end; j++)
                    if (endEdge[j]) result[j] = true;
            } else {
                pos++;
            }
        }
    }

    /**
     * Maps the 1st percentile to 0 and the 99th to 255, clamping and truncating. If they differ by
     * less than 1, the input object itself is returned. With lo 20 and hi 220, a value of 120
     * gives 127.5, which becomes 127.
     */
    public static FloatImage stretchContrast(FloatImage gray) {
        int n = gray.pixels.length;
        double[] arr = new double[n];
        for (int i = 0; i < n; i++) arr[i] = gray.pixels[i];
        double[] pr = Statistics.percentilePair(arr, 1.0, 99.0);
        double lo = pr[0];
        double hi = pr[1];
        double span = hi - lo;
        if (span < 1) return gray;
        FloatImage result = new FloatImage(gray.width, gray.height);
        for (int i = 0; i < n; i++) {
            double s = (arr[i] - lo) / span * 255.0;
            if (s < 0) s = 0;
            if (s > 255) s = 255;
            result.pixels[i] = (int) s;
        }
        return result;
    }

    /**
     * Fraction of set cells in the half-open rectangle [x1,x2)×[y1,y2); an empty rectangle gives
     * 0.0.
     */
    private static double regionDensity(BoolGrid mask, int x1, int y1, int x2, int y2) {
        int total = 0, filled = 0;
        for (int py = y1; py < y2; py++) {
            for (int px = x1; px < x2; px++) {
                total++;
                if (mask.cells[py * mask.width + px]) filled++;
            }
        }
        return total == 0 ? 0.0 : (double) filled / total;
    }

    /**
     * Uses projImg's first and last set cell in each row and column to define windows of threshVal
     * cells at each end. Mask runs with an end cell inside a window are marked, then every
     * connected mask component containing a marked cell is removed. Returns {cleaned copy, number
     * of components removed}.
     */
    public static Object[] removeConnectors(BoolGrid mask, BoolGrid projImg, int threshVal) {
        int w = mask.width, h = mask.height;
        boolean[] elToCanvas = new boolean[w * h];

        // Phase 1: mark row runs touching the first/last projection cells of each row
        for (int y = 0; y < h; y++) {
            int rowOff = y * w;
            int firstC = -1, lastC = -1;
            for (int x = 0; x < w; x++) {
                if (projImg.cells[rowOff + x]) {
                    if (firstC < 0) firstC = x;
                    lastC = x;
                }
            }
            if (firstC < 0) continue;

            // The start window covers firstC..firstC+threshVal-1 and the end window covers
            // lastC-threshVal+1..lastC. With firstC 5, lastC 40 and threshVal 3, these are 5..7
            // and 38..40.
            int startBand = Math.max(0, firstC);
            int endBand = firstC + threshVal;
            boolean[] sm = new boolean[w];
            boolean[] em = new boolean[w];
            for (int x = startBand; x < endBand && x < w; x++) sm[x] = true;
            int xStart = Math.max(0, lastC - threshVal + 1);
            for (int x = xStart; x <= lastC && x < w; x++) em[x] = true;

            // A cell is marked only if it is within threshVal of a run end and also inside the
            // matching window.
            markEdgeRunsRow(mask.cells, rowOff, rowOff + w, sm, em, elToCanvas, threshVal);
        }

        // Phase 2: mark column runs touching the first/last projection cells of each column
        for (int x = 0; x < w; x++) {
            int firstR = -1, lastR = -1;
            for (int y = 0; y < h; y++) {
                if (projImg.cells[y * w + x]) {
                    if (firstR < 0) firstR = y;
                    lastR = y;
                }
            }
            if (firstR < 0) continue;

            int startBand = Math.max(0, firstR);
            int endBand = firstR + threshVal;
            boolean[] sm = new boolean[h];
            boolean[] em = new boolean[h];
            for (int y = startBand; y < endBand && y < h; y++) sm[y] = true;
            int yStart = Math.max(0, lastR - threshVal + 1);
            for (int y = yStart; y <= lastR && y < h; y++) em[y] = true;

            // The column is copied into contiguous arrays because markEdgeRunsColumn indexes
            // without a stride.
            boolean[] colImgCells = new boolean[h];
            boolean[] colElCells = new boolean[h];
            for (int y = 0; y < h; y++) {
                colImgCells[y] = mask.cells[y * w + x];
                colElCells[y] = elToCanvas[y * w + x];
            }
            boolean[] colResult = new boolean[h];
            markEdgeRunsColumn(colImgCells, sm, em, colResult, threshVal);

            // Column marks are added to the row marks; nothing marked earlier is cleared.
            for (int y = 0; y < h; y++) {
                if (colResult[y]) elToCanvas[y * w + x] = true;
            }
        }

        // Phase 3: check whether any marked cell lies on the mask
        boolean hasElToCanvas = false;
        for (int i = 0; i < w * h; i++) {
            if (elToCanvas[i] && mask.cells[i]) { hasElToCanvas = true; break; }
        }

        BoolGrid cleaned = mask.copy();
        // With nothing marked on the mask, the unchanged copy and 0 are returned without
        // labelling.
        if (!hasElToCanvas) {
            return new Object[] { cleaned, 0 };
        }

        int[] elLabels = OpenCvImageOps.labelImage(mask);

        // Remove entire connected components that have element-to-canvas contact
        Set<Integer> deleteLabels = new HashSet<Integer>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int idx = y * w + x;
                // Background label 0 is never added, so only real components are deleted.
                if (elToCanvas[idx] && mask.cells[idx] && elLabels[idx] != 0) {
                    deleteLabels.add(elLabels[idx]);
                }
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int idx = y * w + x;
                if (deleteLabels.contains(elLabels[idx])) cleaned.cells[idx] = false;
            }
        }
        // The count is the number of distinct components removed, boxed as an Integer.
        return new Object[] { cleaned, deleteLabels.size() };
    }

    /**
     * Removes each component that passes every filter: left edge at most w*canvasRightFrac, width
     * at least interiorMinW, height at most interiorMaxH*h, vertical centre within the Y
     * fractions, aspect ratio and area limits, a sparse bottom-left quadrant, and three dense
     * other quadrants. Returns {cleaned copy, removed count}.
     */
    public static Object[] removeBlobsByShape(BoolGrid mask,
            double canvasRightFrac, double interiorMinArea,
            double interiorMinW, double interiorMaxH,
            double interiorMinY, double interiorMaxY,
            double interiorMaxAR, double interiorMaxLowDensity,
            double interiorMinCornerDensity) {
        int w = mask.width, h = mask.height;
        OpenCvImageOps.ComponentResult cr = OpenCvImageOps.findComponents(mask);
        BoolGrid cleaned = mask.copy();
        int removed = 0;
        for (int i = 1; i < cr.count; i++) {
            OpenCvImageOps.BoundingBox b = cr.boxes[i];
            int x = b.x, y = b.y, bw = b.width, bh = b.height;
            int area = b.area;
            if (x > w * canvasRightFrac) continue;
            // interiorMinW is in pixels, while interiorMaxH is a fraction of the image height.
            if (bw < interiorMinW || bh > interiorMaxH * h) continue;
            double cy = y + bh / 2.0;
            if (cy < interiorMinY * h || cy > interiorMaxY * h) continue;
            int minDim = Math.min(bw, bh);
            if (minDim == 0) continue;
            // The ratio is long side over short side and is always at least 1; a 30×10 box gives
            // 3.0.
            double ar = (float) Math.max(bw, bh) / minDim;
            if (ar > interiorMaxAR) continue;
            if (area < interiorMinArea) continue;

            // Quadrants split at half size, truncated: for a width of 9, qw is 4, so the left
            // quadrants are 4 columns wide and the right ones 5.
            int qw = Math.max(1, bw / 2);
            int qh = Math.max(1, bh / 2);
            double ul = regionDensity(mask, x, y, x + qw, y + qh);
            double ur = regionDensity(mask, x + qw, y, x + bw, y + qh);
            double bl = regionDensity(mask, x, y + qh, x + qw, y + bh);
            double br = regionDensity(mask, x + qw, y + qh, x + bw, y + bh);
            if (bl <= interiorMaxLowDensity
                    && ul >= interiorMinCornerDensity
                    && ur >= interiorMinCornerDensity
                    && br >= interiorMinCornerDensity) {
                // Clears the component by scanning the full label array once per removed
                // component.
                for (int j = 0; j < w * h; j++) {
                    if (cr.labels[j] == i) cleaned.cells[j] = false;
                }
                removed++;
            }
        }
        return new Object[] { cleaned, removed };
    }

    /**
     * Removes components whose bounding box width or height exceeds w*maxMinumum; both sides are
     * compared with this width-based limit. With w 200 and 0.4 the limit is 80, so a 90×20 box is
     * removed. A limit of 0 or less, or an empty mask, returns an unchanged copy and 0.
     */
    public static Object[] removeLargeComponents(BoolGrid mask, double maxMinumum) {
        int w = mask.width, h = mask.height;
        int maxDim = (int) (w * maxMinumum);
        if (maxDim <= 0 || mask.countTrue() == 0) {
            return new Object[] { mask.copy(), 0 };
        }
        OpenCvImageOps.ComponentResult cr = OpenCvImageOps.findComponents(mask);
        BoolGrid cleaned = mask.copy();
        int removed = 0;
        for (int i = 1; i < cr.count; i++) {
            OpenCvImageOps.BoundingBox b = cr.boxes[i];
            if (b.width > maxDim || b.height > maxDim) {
                for (int j = 0; j < w * h; j++) {
                    if (cr.labels[j] == i) cleaned.cells[j] = false;
                }
                removed++;
            }
        }
        return new Object[] { cleaned, removed };
    }

    /**
     * Product of indices 2 and 3 (width × height).
     */
    private static int boxArea(int[] b) {
        return b[2] * b[3];
    }

    /**
     * Drops boxes under 12 tall and takes the largest-area box as reference (the earliest wins
     * ties). It then keeps boxes within 30% of the reference height whose area lies between 0.3
     * and 2.2 times the reference. A 20-tall reference of area 400 accepts heights 14..26 and
     * areas 120..880.
     */
    public static ClusterGroup selectConsistentGroup(List<int[]> boxes) {
        ClusterGroup result = new ClusterGroup();
        List<int[]> filtered = new ArrayList<int[]>();
        for (int[] b : boxes) {
            if (b[3] >= 12) filtered.add(b);
        }
        if (filtered.isEmpty()) return result;

        int[] ref = filtered.get(0);
        for (int[] b : filtered) {
            if (boxArea(b) > boxArea(ref)) ref = b;
        }
        int refHeight = ref[3];
        int refArea = boxArea(ref);

        List<int[]> consistent = new ArrayList<int[]>();
        for (int[] b : filtered) {
            if (Math.abs(b[3] - refHeight) <= refHeight * 0.30
                    && refArea * 0.30 <= boxArea(b)
                    && boxArea(b) <= refArea * 2.2) {
                consistent.add(b);
            }
        }
        if (consistent.isEmpty()) return result;

        int commonTop = Integer.MAX_VALUE;
        int commonBottom = Integer.MIN_VALUE;
        for (int[] b : consistent) {
            commonTop = Math.min(commonTop, b[1]);
            commonBottom = Math.max(commonBottom, b[1] + b[3]);
        }
        List<int[]> aligned = new ArrayList<int[]>();
        for (int[] b : consistent) {
            int overlap = Math.min(b[1] + b[3], commonBottom) - Math.max(b[1], commonTop);
            if (overlap > 0) aligned.add(b);
        }
        if (aligned.isEmpty()) return result;

        // minRow is the smallest top and maxRow the largest exclusive bottom over the kept boxes.
        int minRow = Integer.MAX_VALUE;
        int maxRow = Integer.MIN_VALUE;
        for (int[] b : aligned) {
            minRow = Math.min(minRow, b[1]);
            maxRow = Math.max(maxRow, b[1] + b[3]);
        }

        result.clusters = aligned;
        result.minRow = minRow;
        result.maxRow = maxRow;
        return result;
    }

    /**
     * Groups columns with any set cell into inclusive ranges, splitting when the next such column
     * lies more than 4 beyond the current one. For current 10, column 15 starts a new range while
     * 14 joins. Ranges with end minus start under 4 are dropped, then narrow ranges are merged
     * using the stroke estimate.
     */
    public static List<int[]> findBandRanges(BoolGrid mask) {
        int w = mask.width;
        int[] profile = BoolGrid.columnCounts(mask);
        List<Integer> nonzero = new ArrayList<Integer>();
        for (int i = 0; i < w; i++) if (profile[i] > 0) nonzero.add(i);
        if (nonzero.isEmpty()) return new ArrayList<int[]>();

        List<int[]> ranges = new ArrayList<int[]>();
        int start = nonzero.get(0);
        int current = nonzero.get(0);
        for (int i = 1; i < nonzero.size(); i++) {
            int x = nonzero.get(i);
            if (x - current > 4) {
                ranges.add(new int[] { start, current });
                start = x;
            }
            current = x;
        }
        ranges.add(new int[] { start, current });

        List<int[]> filtered = new ArrayList<int[]>();
        for (int[] r : ranges) {
            if (r[1] - r[0] >= 4) filtered.add(r);
        }

        double strokeW = medianRunSpan(mask);
        if (strokeW > 0 && filtered.size() >= 2) {
            // With a stroke of 4, mergeGap is 6 and minDigitW is 6.4, so a range spanning 10..14
            // (width 5) counts as narrow.
            double mergeGap = Math.max(4.0, strokeW * 1.5);
            double minDigitW = strokeW * 1.6;
            List<int[]> merged = new ArrayList<int[]>();
            int mi = 0;
            while (mi < filtered.size()) {
                int x_start = filtered.get(mi)[0];
                int x_end = filtered.get(mi)[1];
                // A range starting within mergeGap of a narrow, already merged predecessor is
                // folded back into it.
                if (!merged.isEmpty()) {
                    int[] prev = merged.get(merged.size() - 1);
                    boolean prevNarrow = prev[1] - prev[0] + 1 < minDigitW;
                    if (x_start - prev[1] <= mergeGap && prevNarrow) {
                        x_start = prev[0];
                        merged.remove(merged.size() - 1);
                    }
                }
                // Keeps absorbing following ranges while the gap is within mergeGap and either
                // side is narrow. curNarrow is recomputed as the range grows, so once it is wide
                // only narrow neighbours are absorbed.
                while (mi + 1 < filtered.size()) {
                    int[] nxt = filtered.get(mi + 1);
                    boolean curNarrow = x_end - x_start + 1 < minDigitW;
                    boolean nxtNarrow = nxt[1] - nxt[0] + 1 < minDigitW;
                    if (nxt[0] - x_end <= mergeGap && (curNarrow || nxtNarrow)) {
                        x_end = nxt[1];
                        mi++;
                    } else {
                        break;
                    }
                }
                merged.add(new int[] { x_start, x_end });
                mi++;
            }
            filtered = merged;
        }

        return filtered;
    }
}
