/*
 * Reads the digits of a red seven-segment display from encoded image bytes and returns them, with
 * per-cell data and geometry, in a ResultBean. recognize masks the red region, crops to the box
 * around it, then runs up to three passes of thresholding, component cleanup, rotation and shear,
 * and H/V stroke extraction via findStrokes, after which BandSegmenter picks a digit band and
 * builds cells. A second pass follows a strong tilt with weak reads, and a further pass with a
 * lower Otsu scale follows a low digit count; a saved snapshot decides which pass wins. The
 * surviving cells are then filtered, joined into a string, checked for a decimal point and copied
 * into the result. The static dump counter and log buffer are shared by all calls.
 */
package ocr.digit;

import app.almerix.BandSegmenter;
import app.almerix.RegionMaskUtils;
import app.almerix.RotationUtils;
import app.model.ChartOptions;
import app.model.CheckResult;
import app.model.ResultBean;
import grid.BoolGrid;
import grid.FloatImage;
import grid.OpenCvImageOps;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import org.opencv.core.Mat;

/**
 * Has no instance fields; recognize reads only its arguments and the static dump state, so one
 * instance and many behave alike.
 */
public class DigitReader {

    // ======================== Debug dump mechanism ========================
    // Enabled by setting system property ocr7.dump to output directory path.
    // Writes intermediate binary images as PNG files and a JSON-lines index.
    static final String dumpDir = System.getProperty("ocr7.dump", "");
    /**
     * Incremented by every dump and never reset, so file numbers keep rising across successive
     * recognize calls in the same process.
     */
    static int dumpCount = 0;
    /**
     * Never cleared, so it holds every log and dump entry since the class was loaded; the whole
     * buffer is rewritten to the index file at the end of each recognize call.
     */
    static final StringBuilder logBuffer = new StringBuilder();

    /**
     * True only when the ocr7.dump property was set to a non-empty path when the class was loaded;
     * dumpDir is read once and never changes.
     */
    public static boolean isDumpEnabled() { return !dumpDir.isEmpty(); }

    /**
     * Divides by the array length, so an empty array gives 0.0/0, which is NaN rather than an
     * exception.
     */
    static double mean(float[] a) { double s = 0; for (float v : a) s += v; return s / a.length; }
    static double sum(float[] a) { double s = 0; for (float v : a) s += v; return s; }

    /**
     * The int cast truncates toward zero before clamping, e.g. -3.7 becomes 0, 12.9 becomes 12 and
     * 300.2 becomes 255; the input image is left unchanged and a new one is returned.
     */
    private static FloatImage clampBytes(FloatImage f) {
        FloatImage result = new FloatImage(f.width, f.height);
        for (int i = 0; i < f.pixels.length; i++) {
            int v = (int) f.pixels[i];
            if (v < 0) v = 0;
            if (v > 255) v = 255;
            result.pixels[i] = v;
        }
        return result;
    }

    /**
     * A no-op when dumping is off, so the many log calls in recognize cost only the string
     * formatting.
     */
    public static void log(String msg) {
        if (dumpDir.isEmpty()) return;
        logBuffer.append(msg).append(System.lineSeparator());
    }

    /**
     * Dump a binary image as PNG and log its metadata.
     */
    static void dump(String tag, BoolGrid img) {
        if (dumpDir.isEmpty()) return;
        // The counter is post-incremented here, so the index entry below uses dumpCount - 1 to
        // record the same number as the file name, e.g. 007_res8.png and "i": 7.
        String fname = String.format("%03d_%s.png", dumpCount++, tag);
        OpenCvImageOps.saveBinaryImage(dumpDir + "/" + fname, img);
        logBuffer.append(String.format("{\"i\": %d, \"tag\": \"%s\"}%n", dumpCount - 1, tag));
    }

    // ========================== H/V-filtered stroke detection ==========================

    /** Horizontal-run min length. */
    static final int HVW = 9;
    /** Vertical-run min length. */
    static final int HVH = 9;

    /** Stroke detection result: combined H&V-filtered bit matrix + kept vertical runs. */
    private static final class StrokeMap {
        BoolGrid mask;
        List<int[]> keptRuns;
    }

    /**
     * Keeps only the set pixels of mask that lie on a long horizontal run or on a kept long
     * vertical run. Vertical runs are pruned twice: against much longer runs nearby, then as wide
     * column clusters. Returns the filtered mask and the surviving runs as {column, startRow,
     * endRowExclusive} in column order.
     */
    private static StrokeMap findStrokes(BoolGrid mask, DetectorConfig cfg) {
        int h = mask.height, w = mask.width;
        boolean[] b = mask.cells;
        // horizontal-run component: runs of length>=HVW after a 3-row vertical dilation
        BoolGrid hcomp = new BoolGrid(w, h);
        BoolGrid vcomp = new BoolGrid(w, h);
        for (int y = 0; y < h; y++) {
            // Each row is ORed with its neighbours above and below (clamped at the edges), so a
            // horizontal stroke that jitters by one row still forms one continuous run.
            int y0 = Math.max(0, y - 1), y1 = Math.min(h, y + 2);
            boolean[] col = new boolean[w];
            for (int yy = y0; yy < y1; yy++) {
                int base = yy * w;
                for (int x = 0; x < w; x++) if (b[base + x]) col[x] = true;
            }
            int x = 0;
            while (x < w) {
                if (col[x]) {
                    int s = x; while (x < w && col[x]) x++;
                    // A run is marked in the output row y only; e.g. columns 3 to 11 (length 9)
                    // are marked, while a run of 8 is discarded.
                    if (x - s >= HVW) for (int t = s; t < x; t++) hcomp.cells[y * w + t] = true;
                } else x++;
            }
        }
        // vertical runs of length>=HVH after a 3-column horizontal dilation
        List<int[]> vruns = new ArrayList<>();      // {col, y0, y1}
        for (int x = 0; x < w; x++) {
            // Mirror of the horizontal pass: each column is ORed with the columns left and right
            // of it before vertical runs are measured.
            int x0 = Math.max(0, x - 1), x1 = Math.min(w, x + 2);
            boolean[] row = new boolean[h];
            for (int y = 0; y < h; y++)
                for (int xx = x0; xx < x1; xx++) if (b[y * w + xx]) { row[y] = true; break; }
            int y = 0;
            while (y < h) {
                if (row[y]) {
                    int s = y; while (y < h && row[y]) y++;
                    // End rows are exclusive, so r[2] - r[1] is the run length used by every
                    // filter below.
                    if (y - s >= HVH) vruns.add(new int[]{x, s, y});
                } else y++;
            }
        }
        // Drop a vertical run when a run at least VNOISE_RATIO times longer is active
        // somewhere in rows lo-len .. hi+len.
        List<int[]> keptVruns = new ArrayList<>();
        // If the ratio is zero or negative, or no runs exist, the whole block is skipped: vcomp
        // stays empty, keptVruns stays empty and the result holds only horizontal-run pixels.
        double VNOISE_RATIO = cfg.getValueOrDefault("hvfilter.vnoise_ratio", 3.5);
        if (VNOISE_RATIO > 0 && !vruns.isEmpty()) {
            int maxCol = 0;
            // maxCol ends up as the largest exclusive end row of any run, so every start row and
            // every covered row fits in the per-row arrays below.
            for (int[] r : vruns) maxCol = Math.max(maxCol, r[2]); // row index r[2] = y1
            // run indices grouped by start row
            List<List<Integer>> byRow = new ArrayList<>();
            for (int i = 0; i <= maxCol; i++) byRow.add(new ArrayList<>());
            // Runs are bucketed by start row so the sweep can add each run exactly when it begins.
            for (int i = 0; i < vruns.size(); i++) byRow.get(vruns.get(i)[1]).add(i);
            // rowcount[cr] = length of the longest run covering row cr (sweep with a heap ordered by length desc)
            int R = maxCol + 1;
            int[] rowcount = new int[R];
            // Keys are {-length, index, end}, so ascending order puts the longest run at the top
            // of the heap; ties fall to the lower index.
            java.util.PriorityQueue<long[]> heap = new java.util.PriorityQueue<>((a, c) -> {
                if (a[0] != c[0]) return Long.compare(a[0], c[0]);
                if (a[1] != c[1]) return Long.compare(a[1], c[1]);
                return Long.compare(a[2], c[2]);
            }); // {-length, run index, hi}
            java.util.Map<Integer, Integer> hiOf = new java.util.HashMap<>(); // run index -> hi
            // Sweep over rows: runs starting at cr are pushed, then expired runs are popped only
            // while they are on top. Expired runs buried lower do no harm, because any expired run
            // longer than the top live one would itself be on top and get removed, so the top is
            // always the longest run covering cr.
            for (int cr = 0; cr <= maxCol; cr++) {
                for (int s : byRow.get(cr)) {
                    int[] r = vruns.get(s);
                    heap.add(new long[]{-(r[2] - r[1]), s, r[2]});
                    hiOf.put(s, r[2]);
                }
                while (!heap.isEmpty()) { long[] top = heap.peek();
                if (hiOf.getOrDefault((int) top[1], -1) <= cr) heap.poll(); else break; }
                // Zero means no vertical run covers this row.
                rowcount[cr] = heap.isEmpty() ? 0 : (int) -heap.peek()[0];
            }
            Set<Integer> drop = new HashSet<>();
            for (int k = 0; k < vruns.size(); k++) {
                int[] r = vruns.get(k); int lo = r[1], hi = r[2];
                int len = hi - lo;
                // The search window extends by the run's own length on each side. E.g. a run over
                // rows 40..49 (len 10) looks at rows 30..59; with ratio 3.5 it is dropped if a run
                // of length 35 or more covers any of those rows. Since the run covers its own
                // rows, popc is at least len, so a ratio of 1 or less drops every run.
                int lo0 = Math.max(0, lo - len), hi0 = Math.min(R, hi + len);
                int popc = 0;
                for (int xrr = lo0; xrr < hi0; xrr++) popc = Math.max(popc, rowcount[xrr]);
                if (len * VNOISE_RATIO <= popc) drop.add(k);
            }
            // Drop clusters of adjacent vertical runs that are wide relative to the median run length.
            double VBLOB_HMED = cfg.getValueOrDefault("hvfilter.vblob_span_hmed", 1.0);
            if (VBLOB_HMED > 0) {
                List<Integer> kept = new ArrayList<>();
                for (int k = 0; k < vruns.size(); k++) if (!drop.contains(k)) kept.add(k);
                // Needs at least three surviving runs so the median length is meaningful;
                // otherwise no cluster is dropped.
                if (kept.size() >= 3) {
                    double[] lens = new double[kept.size()];
                    for (int i = 0; i < lens.length; i++) { int[] r = vruns.get(kept.get(i)); lens[i] = r[2] - r[1]; }
                    double h_med = Statistics.median(lens);
                    // greedy x-contiguous clustering of the kept runs
                    List<Object[]> clusters = new ArrayList<>(); // {firstX, lastX, minLo, maxHi, ks(List)}
                    // Runs arrive in column order, then by start row, so a run joins the first
                    // cluster whose last column is the same or the previous one and whose
                    // accumulated row span overlaps it by at least one row; otherwise it starts a
                    // new cluster.
                    for (int k = 0; k < vruns.size(); k++) {
                        if (drop.contains(k)) continue;
                        int[] r = vruns.get(k); int al = r[0], llo = r[1], lhi = r[2];
                        Object[] home = null;
                        for (Object[] c : clusters) {
                            int lastX = (Integer) c[1], minLo = (Integer) c[2], maxHi = (Integer) c[3];
                            if (al - lastX <= 1 && Math.min(maxHi, lhi) - Math.max(minLo, llo) > 0) { home = c; break; }
                        }
                        if (home == null) { home = new Object[]{al, al, llo, lhi, new ArrayList<Integer>()}; clusters.add(home); }
                        // The cluster grows to the union of its members' rows, so later runs can
                        // join through any part of it.
                        home[1] = Math.max((Integer) home[1], al);
                        home[2] = Math.min((Integer) home[2], llo);
                        home[3] = Math.max((Integer) home[3], lhi);
                        ((List<Integer>) home[4]).add(k);
                    }
                    for (Object[] c : clusters) {
                        List<Integer> ks = (List<Integer>) c[4];
                        if (ks.isEmpty()) continue;
                        // Members are added in column order, so the last member has the rightmost
                        // column. E.g. with a median length of 20 and factor 1.0, a cluster
                        // spanning columns 10..29 (width 20) is dropped whole, since a stroke that
                        // wide is treated as a blob.
                        int aMax = vruns.get(ks.get(ks.size() - 1))[0];
                        int aMin = vruns.get(ks.get(0))[0];
                        if (aMax - aMin + 1 >= VBLOB_HMED * h_med) drop.addAll(ks);
                    }
                }
            }
            // Survivors are painted only in their own column, without the dilation used to find
            // them, and collected in their original order.
            for (int k = 0; k < vruns.size(); k++) {
                if (drop.contains(k)) continue;
                int[] r = vruns.get(k);
                for (int y = r[1]; y < r[2]; y++) vcomp.cells[y * w + r[0]] = true;
                keptVruns.add(r);
            }
        }
        BoolGrid out = new BoolGrid(w, h);
        // ANDing with the input means dilation can join runs but never adds pixels that were not
        // set in mask.
        for (int i = 0; i < w * h; i++) out.cells[i] = b[i] && (hcomp.cells[i] || vcomp.cells[i]);
        StrokeMap res = new StrokeMap();
        res.mask = out;
        res.keptRuns = keptVruns;
        return res;
    }

    /** True if any element in [from, to) is set. */
    private static boolean anyTrue(boolean[] arr, int from, int to) {
        // An empty range (from >= to) returns false.
        for (int i = from; i < to; i++) if (arr[i]) return true;
        return false;
    }

    /**
     * Find the dominant range within a list, using left/right extents.
     * Returns [bestLeft, bestRight].
     */
    private static int[] dominantRange(List<int[]> entries, double gapTol) {
        List<Integer> leftVals = new ArrayList<>();
        List<Integer> rightVals = new ArrayList<>();
        for (int[] e : entries) { leftVals.add(e[2]); rightVals.add(e[3]); }
        java.util.Collections.sort(leftVals);
        java.util.Collections.sort(rightVals);

        // The median only seeds the choice; any value with at least one neighbour (itself)
        // replaces it in the loop below.
        int leftDom = leftVals.get(leftVals.size() / 2);
        int leftDomCount = 0;
        for (int l : leftVals) { int c = 0; for (int l2 : leftVals) if (Math.abs(l2 - l) <= gapTol) c++; if (c > leftDomCount) { leftDomCount = c; leftDom = l; } }
        int rightDom = rightVals.get(rightVals.size() / 2);
        int rightDomCount = 0;
        for (int r : rightVals) { int c = 0; for (int r2 : rightVals) if (Math.abs(r2 - r) <= gapTol) c++; if (c > rightDomCount) { rightDomCount = c; rightDom = r; } }

        List<Integer> inLefts = new ArrayList<>();
        List<Integer> inRights = new ArrayList<>();
        for (int l : leftVals) if (Math.abs(l - leftDom) <= gapTol) inLefts.add(l);
        for (int r : rightVals) if (Math.abs(r - rightDom) <= gapTol) inRights.add(r);
        if (!inLefts.isEmpty() && !inRights.isEmpty()) {
            int minL = java.util.Collections.min(inLefts), maxR = java.util.Collections.max(inRights);
            if (minL < maxR) return new int[]{minL, maxR};
        }
        return new int[]{leftVals.get(0), rightVals.get(rightVals.size() - 1)};
    }

    // ========================== red display region detection ==========================

    /**
     * Recognize a red seven-segment display.
     */
    public ResultBean recognize(byte[] imageData, String label, DetectorConfig cfg) {
        // Load image
        Mat imgMat = OpenCvImageOps.decodeImage(imageData);
        // A decode failure returns at once with only the label and a message.
        if (imgMat == null || imgMat.empty()) {
            return ResultBean.create(label, "cannot read image");
        }

        int imgW = imgMat.cols(), imgH = imgMat.rows();
        // Index 0 is red, 1 green and 2 blue; the crop below reorders them into B, G, R bytes.
        int[][] channels = OpenCvImageOps.splitChannels(imgMat);                   // r, g, b
        imgMat.release();

        BoolGrid redMask = RegionMaskUtils.thresholdMask(channels[0], channels[1], channels[2],
                imgW, imgH, cfg.requireValue("red.region_thresh"));
        // No red region: the result records the full image width and height in startIndex and
        // endIndex and reports zero cells.
        if (redMask == null) {
            ResultBean result = new ResultBean();
            result.name = label;
            result.startIndex = imgW;
            result.endIndex = imgH;
            result.title = "";
            result.subtitle = "";
            result.ratio = 0.0;
            result.code = 0;
            result.ranges = new ArrayList<>();
            result.message = "no red display region found";
            return result;
        }
        // The bounding box and the crop below are taken from workMask, while redMask is kept in
        // full and cropped separately for connector removal.
        BoolGrid workMask = RegionMaskUtils.removeBorderComponents(redMask);

        // Crop to bounding box.
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
        for (int y = 0; y < imgH; y++) {
            for (int x = 0; x < imgW; x++) {
                if (workMask.cells[y * imgW + x]) {
                    if (x < left) left = x; if (x > right) right = x;
                    if (y < top) top = y; if (y > bottom) bottom = y;
                }
            }
        }
        // Makes right and bottom exclusive; e.g. set pixels at x = 5..14 give left 5, right 15 and
        // cropW 10.
        right++; bottom++;

        // Crop the BGR image (row-major, BGRBGR...).
        int cropW = right - left, cropH = bottom - top;
        int cropSize = cropW * cropH;
        byte[] cropData = new byte[cropSize * 3];
        // Pixels outside workMask stay 0 in every channel, so the crop is black around the
        // display.
        for (int y = 0; y < cropH; y++) {
            for (int x = 0; x < cropW; x++) {
                int srcIdx = (top + y) * imgW + (left + x);
                int dstIdx = (y * cropW + x) * 3;
                if (workMask.cells[srcIdx]) {
                    cropData[dstIdx] = (byte) channels[2][srcIdx];       // B
                    cropData[dstIdx + 1] = (byte) channels[1][srcIdx];   // G
                    cropData[dstIdx + 2] = (byte) channels[0][srcIdx];   // R
                }
            }
        }

        // Crop masks to the same bounding box.
        BoolGrid mask0 = workMask.crop(left, top, right, bottom);
        BoolGrid redMaskCrop = redMask.crop(left, top, right, bottom);

        // Up to three passes: a geometry-rescue pass with extra rotation/shear, and a
        // low-digit retry with a lower Otsu scale. These variables hold the committed state.
        int spanStart = 0, spanEnd = 0;
        boolean rescued = false;
        boolean bandFound = false;
        boolean lowDigitRetried = false;
        double strokeWidth = 0.0, radonDeg = 0.0, shearDeg = 0.0;
        BoolGrid digitMask = null;
        double otsuScale = 1.0;
        double rescueRot = 0.0, rescueShear = 0.0;
        BandSegmenter.SegmentResult band = null;
        RetryState retryState = null;
        BoolGrid cleanedMask = null;
        BoolGrid rawCorrected = null;
        List<ChartOptions> cells = new ArrayList<>();
        List<int[]> vsegs = new ArrayList<>();
        List<Integer> rows = new ArrayList<>();
        List<Object[]> bars = new ArrayList<>();

        // Pass 0 runs as is; a geometry rescue or a low-digit retry raises attempt and continues,
        // and each pass recomputes everything from cropData using the updated rescued and
        // otsuScale. A pass at attempt 2 meets neither retry condition and always ends in the
        // break below.
        int attempt = 0;
        while (attempt < 3) {
            Mat cropMat = OpenCvImageOps.bytesToMat(cropData, cropW, cropH);
            FloatImage grayImg = OpenCvImageOps.toGrayImage(cropMat);
            cropMat.release();
            BoolGrid cropBitMask = mask0.copy();
            // Red channel of the crop.
            FloatImage imgR = new FloatImage(cropW, cropH);
            for (int y = 0; y < cropH; y++)
                for (int x = 0; x < cropW; x++) {
                    int i = y * cropW + x;
                    // Byte 2 of each B, G, R triple is red; masking with 0xFF reads it as 0..255
                    // instead of a signed byte.
                    imgR.pixels[i] = cropData[i * 3 + 2] & 0xFF;
                }

            List<Double> grayVals = new ArrayList<>();
            List<Double> redVals = new ArrayList<>();
            for (int i = 0; i < cropSize; i++) {
                // Only pixels inside the display mask feed the medians and percentiles, so the
                // black background does not skew them.
                if (cropBitMask.cells[i]) { grayVals.add((double) grayImg.pixels[i]); redVals.add((double) imgR.pixels[i]); }
            }
            double[] grayArr = new double[grayVals.size()];
            for (int i = 0; i < grayArr.length; i++) grayArr[i] = grayVals.get(i);
            double[] redArr = new double[redVals.size()];
            for (int i = 0; i < redArr.length; i++) redArr[i] = redVals.get(i);
            // An empty mask gives a fill of 0 instead of calling median on an empty array.
            double grayFill = grayArr.length > 0 ? Statistics.median(grayArr) : 0.0;
            double redFill = redArr.length > 0 ? Statistics.median(redArr) : 0.0;

            // Gray image with the area outside the mask filled by the median, contrast-stretched.
            FloatImage reconImg = new FloatImage(cropW, cropH);
            for (int i = 0; i < cropSize; i++)
                reconImg.pixels[i] = cropBitMask.cells[i] ? grayImg.pixels[i] : (float) grayFill;
            FloatImage signal = RegionMaskUtils.stretchContrast(clampBytes(reconImg));

            double grayLo = 0.0, grayHi = 0.0;
            if (grayArr.length > 0) {
                double[] scale = Statistics.percentilePair(grayArr, 1.0, 99.0);
                grayLo = scale[0]; grayHi = scale[1];
            }
            double redLo = 0.0, redHi = 0.0;
            if (redArr.length > 0) {
                double[] scale = Statistics.percentilePair(redArr, 1.0, 99.0);
                redLo = scale[0]; redHi = scale[1];
            }

            // Low gray contrast but a clearly wider red spread: threshold the red channel instead.
            double graySpread;
            // E.g. a gray 1st-99th percentile spread of 50 (under 70) switches to red only if the
            // red spread is at least 80 (50 × 1.6); a gray spread under 1 is treated as 1,
            // requiring 1.6. graySpread is assigned inside the condition and read only after that
            // assignment in the same chain.
            boolean useRed = grayArr.length > 0 && redArr.length > 0 && (graySpread = grayHi - grayLo) < 70.0
                    && redHi - redLo >= Math.max(graySpread, 1.0) * 1.6;
            RegionMaskUtils.MaskAndImage m8;
            if (useRed) {
                FloatImage redRecon = new FloatImage(cropW, cropH);
                for (int i = 0; i < cropSize; i++)
                    redRecon.pixels[i] = cropBitMask.cells[i] ? imgR.pixels[i] : (float) redFill;
                // otsuScale is 1.0 on the first pass and is lowered only by the low-digit retry.
                m8 = RegionMaskUtils.extractDifferenceMask(RegionMaskUtils.stretchContrast(clampBytes(redRecon)),
                        51, 4, 5, "pos", otsuScale);
            } else {
                m8 = RegionMaskUtils.extractDifferenceMask(signal, 51, 4, 0, "pos", otsuScale);
            }
            BoolGrid res8 = m8.mask;
            dump("res8", m8.image.toBinaryMask());
            log(String.format("{\"tag\": \"litmeta\", \"otsu\": %s, \"res8_sum\": %d, \"sig_mean\": %s, \"sig_sum\": %s}",
                    OpenCvImageOps.otsuThreshold(m8.image)[0], Long.valueOf((long) m8.image.getSum()),
                    Double.valueOf(mean(signal.pixels)), Double.valueOf(sum(signal.pixels))));
            // rawLit keeps the unclipped threshold output; it becomes the digit mask for the
            // decimal-point search and is rotated alongside the lit mask as the raw mask.
            BoolGrid rawLit = res8.copy();
            // Clips res8 in place to the display mask before the connector, large-component and
            // blob filters.
            for (int i = 0; i < cropSize; i++) {
                if (!mask0.cells[i]) res8.cells[i] = false;
            }
            dump("redtrim", mask0); dump("mask0raw", res8);
            // Each cleanup helper returns an Object[] whose first element is the resulting mask.
            Object[] r = RegionMaskUtils.removeConnectors(res8, redMaskCrop, 2); BoolGrid afterBnd = (BoolGrid) r[0];
            dump("after_bnd", afterBnd);
            // remove huge components (len=0.25)
            r = RegionMaskUtils.removeLargeComponents(afterBnd, 0.25); BoolGrid afterLong = (BoolGrid) r[0];
            dump("after_long", afterLong);
            r = RegionMaskUtils.removeBlobsByShape(afterLong, cfg.getValueOrDefault("leftblob.left_frac", 0.12), cfg.getValueOrDefault("leftblob.min_area", 150.0), cfg.getValueOrDefault("leftblob.min_w", 18.0), cfg.getValueOrDefault("leftblob.max_h_frac", 0.35), cfg.getValueOrDefault("leftblob.y_lo", 0.35), cfg.getValueOrDefault("leftblob.y_hi", 0.75), cfg.getValueOrDefault("leftblob.max_aspect", 2.0), cfg.getValueOrDefault("leftblob.bl_max", 0.3), cfg.getValueOrDefault("leftblob.solid_min", 0.45));
            BoolGrid litMask = (BoolGrid) r[0];
            dump("after_lb", litMask);
            dump("litmask", litMask);

            // Component boxes {x, y, w, h, area}, sorted by x.
            List<int[]> cands = new ArrayList<>();
            OpenCvImageOps.ComponentResult cm = OpenCvImageOps.findComponents(litMask);
            // Label 0 is skipped as background, matching the labels > 0 test further on.
            for (int i = 1; i < cm.count; i++) {
                OpenCvImageOps.BoundingBox bb = cm.boxes[i];
                cands.add(new int[]{bb.x, bb.y, bb.width, bb.height, bb.area});
            }
            cands.sort(Comparator.comparingInt(e -> e[0]));

            // The rest of this pass runs only if the group spans more than one row (b1 > b0);
            // otherwise no band is found.
            RegionMaskUtils.ClusterGroup clusterResult = RegionMaskUtils.selectConsistentGroup(cands);
            int b0 = clusterResult.minRow, b1 = clusterResult.maxRow; // group_first, group_last
            List<ChartOptions> bandCells = new ArrayList<>();
            // bars and rows are fresh per pass, so a later pass never inherits entries from an
            // earlier one; the snapshot keeps its own copies.
            bars = new ArrayList<>();
            rows = new ArrayList<>();
            // checkpoint has an empty body, so this call has no effect.
            checkpoint();

            Integer bandTop = null, bandBottom = null;
            BoolGrid correctedMask = null;
            // Per-pass outputs are reset so a pass that finds no component group reports no band
            // and zero angles.
            bandFound = false;
            strokeWidth = 0.0;
            band = null;
            radonDeg = 0.0;
            shearDeg = 0.0;
            if (b1 > b0) {
                BoolGrid maskStrokeRegion = new BoolGrid(cropW, cropH);
                OpenCvImageOps.ComponentResult cmM = OpenCvImageOps.findComponents(litMask);
                // Only components with at least 30 pixels feed the rotation estimate, so specks do
                // not pull the angle.
                for (int i = 0; i < cropSize; i++) { int lab = cmM.labels[i]; if (lab > 0 && cmM.boxes[lab].area >= 30) maskStrokeRegion.cells[i] = true; }
                dump("clean_full", maskStrokeRegion);
                double[] rtResult = RotationUtils.estimateRotation(maskStrokeRegion, cfg);
                log(String.format("{\"tag\": \"rot\", \"rot\": %s, \"off\": %s}", Double.valueOf(rtResult[0]),
                        Double.valueOf(rtResult[1])));
                double srot = rtResult[0];

                BoolGrid correctedLit = litMask.copy();
                BoolGrid correctedRaw = rawLit.copy();
                // Rotations under 0.1 degree are skipped; lit and raw masks always get the same
                // transforms so they stay pixel-aligned.
                if (Math.abs(srot) >= 0.1) {
                    correctedLit = RotationUtils.rotateBitMatrix(correctedLit, srot);
                    correctedRaw = RotationUtils.rotateBitMatrix(correctedRaw, srot);
                }
                // The test on the constant always passes, so every pass applies the fixed -8
                // degree expanded rotation, recorded below as shearDeg.
                if (Math.abs(-8.0) >= 1.0) {
                    correctedLit = RotationUtils.rotateBitMatrixExpanded(correctedLit, -8.0);
                    correctedRaw = RotationUtils.rotateBitMatrixExpanded(correctedRaw, -8.0);
                }
                // Geometry-rescue pass applies the extra correction on top.
                if (rescued) {
                    if (Math.abs(rescueRot) >= 0.1) {
                        correctedLit = RotationUtils.rotateBitMatrix(correctedLit, rescueRot);
                        correctedRaw = RotationUtils.rotateBitMatrix(correctedRaw, rescueRot);
                    }
                    if (Math.abs(rescueShear) >= 1.0) {
                        correctedLit = RotationUtils.rotateBitMatrixExpanded(correctedLit, rescueShear);
                        correctedRaw = RotationUtils.rotateBitMatrixExpanded(correctedRaw, rescueShear);
                    }
                }
                correctedLit.copy();
                StrokeMap sm = findStrokes(correctedLit, cfg);
                BoolGrid strokeMask = sm.mask;
                List<int[]> keptRuns = sm.keptRuns;

                // Per column run, split the occupied rows into vertical groups: {x0, x1, top, bottom}.
                List<int[]> candidates = new ArrayList<>();
                // run[1] is inclusive, hence the +1 when cropping the column slice.
                for (int[] run : RegionMaskUtils.findBandRanges(strokeMask)) {
                    BoolGrid slice = BandSegmenter.cropImage(strokeMask, 0, strokeMask.height, run[0], run[1] + 1);
                    boolean[] rowHas = new boolean[strokeMask.height];
                    for (int y = 0; y < strokeMask.height; y++) {
                        for (int x = 0; x < slice.width; x++) {
                            if (slice.cells[slice.width * y + x]) { rowHas[y] = true; break; }
                        }
                    }
                    List<int[]> spans = new ArrayList<>();
                    int y = 0;
                    while (y < strokeMask.height) {
                        if (rowHas[y]) {
                            int s = y; while (y < strokeMask.height && rowHas[y]) y++;
                            spans.add(new int[]{s, y});
                        } else y++;
                    }
                    if (spans.isEmpty()) continue;
                    List<List<int[]>> groups = new ArrayList<>();
                    List<int[]> current = new ArrayList<>();
                    current.add(spans.get(0));
                    for (int k = 1; k < spans.size(); k++) {
                        int[] prev = spans.get(k - 1), next = spans.get(k);
                        int gap = next[0] - prev[1];
                        int extent = prev[1] - prev[0] + (next[1] - next[0]);
                        // Spans split when the gap exceeds a quarter of the two neighbouring
                        // spans' combined height. E.g. spans 10..30 and 35..50: gap 5, extent 35,
                        // limit 8.75, so they stay together; two 10-row spans 10 apart (limit 5)
                        // split.
                        if (gap > extent * 0.25) {
                            groups.add(current);
                            current = new ArrayList<>();
                            current.add(next);
                        } else {
                            current.add(next);
                        }
                    }
                    groups.add(current);
                    for (List<int[]> g : groups) {
                        // Each candidate is {x0, x1 inclusive, top, bottom exclusive} for one
                        // vertical group within one column range.
                        candidates.add(new int[]{run[0], run[1], g.get(0)[0], g.get(g.size() - 1)[1]});
                    }
                }

                if (!candidates.isEmpty()) {
                    List<int[]> bands = new ArrayList<>(); // {top, bottom, height}
                    int yTop, yBottom;
                    // With enough candidates, bands are peeled off: each round takes the dominant
                    // row range and keeps only candidates lying wholly above or below it, stopping
                    // when nothing is removed or too few remain. The loop runs at least once, so
                    // bands is never empty here.
                    if (candidates.size() >= (int) cfg.requireValue("unify.min_cands")) {
                        double[] heights = new double[candidates.size()];
                        for (int i = 0; i < heights.length; i++) heights[i] = candidates.get(i)[3] - candidates.get(i)[2];
                        // E.g. a median height of 40 gives tol 4; a median of 15 gives 1.5, raised
                        // to the floor of 2.
                        double tol = Math.max(2.0, Statistics.median(heights) * 0.1);
                        // Peel off dominant row ranges until too few candidates remain.
                        List<int[]> remaining = new ArrayList<>(candidates);
                        while (remaining.size() >= (int) cfg.requireValue("unify.min_cands")) {
                            int[] range = dominantRange(remaining, tol);
                            bands.add(new int[]{range[0], range[1], range[1] - range[0]});
                            int before = remaining.size();
                            List<int[]> next = new ArrayList<>();
                            for (int[] c : remaining) {
                                if (c[2] >= range[1] || c[3] <= range[0]) next.add(c);
                            }
                            if (next.size() == before) break;
                            remaining = next;
                        }
                        // The tallest band wins, ties going to the one with the lower bottom edge;
                        // then any band within 2 × tol of its height competes and the lowest of
                        // those is chosen. E.g. tol 4, bands of height 40 ending at row 60 and 35
                        // ending at row 120: 40 - 35 = 5 ≤ 8, so the band ending at 120 is used.
                        int[] tallest = bands.get(0);
                        for (int[] bd : bands) {
                            if (bd[2] > tallest[2] || (bd[2] == tallest[2] && bd[1] > tallest[1])) tallest = bd;
                        }
                        int tallestH = tallest[2];
                        List<int[]> near = new ArrayList<>();
                        for (int[] bd : bands) {
                            if (tallest[2] - bd[2] <= tol * 2.0) near.add(bd);
                        }
                        int[] lowest = near.get(0);
                        for (int[] bd : near) {
                            if (bd[1] > lowest[1]) lowest = bd;
                        }
                        yTop = lowest[0];
                        yBottom = lowest[1];
                    } else {
                        // Too few candidates: the union of all their row spans becomes the single
                        // band.
                        int maxBottom = Integer.MIN_VALUE;
                        yTop = Integer.MAX_VALUE;
                        for (int[] c : candidates) {
                            yTop = Math.min(yTop, c[2]);
                            maxBottom = Math.max(maxBottom, c[3]);
                        }
                        bands.add(new int[]{yTop, maxBottom, maxBottom - yTop});
                        yBottom = maxBottom;
                    }
                    double sw = RegionMaskUtils.estimateStrokeWidth(strokeMask, yTop, yBottom, cfg);
                    if (bands.size() > 1) {
                        int pad = sw > 0.0 ? (int) Statistics.roundHalfEven(sw * 0.5) : 0;
                        if (pad > 0) {
                            // padded range is not applied
                            Math.max(0, yTop - pad);
                            Math.min(correctedLit.height, yBottom + pad);
                        }
                    }
                    // selectBand is given the whole corrected height; yTop and yBottom affect only
                    // the stroke-width estimate passed with it.
                    Integer bandTopRow = 0;
                    Integer bandBottomRow = correctedLit.height;
                    dump("cleaned", strokeMask);
                    dump("corrected", correctedLit);
                    dump("corrected_raw", correctedRaw);
                    StringBuilder vsegsJson = new StringBuilder("[");
                    for (int[] v : keptRuns) {
                        vsegsJson.append('[');
                        vsegsJson.append(v[0]);
                        vsegsJson.append(',');
                        vsegsJson.append(v[1]);
                        vsegsJson.append(',');
                        vsegsJson.append(v[2]);
                        vsegsJson.append("],");
                    }
                    vsegsJson.append(']');
                    log(String.format("{\"tag\": \"sbnew\", \"btop\": %d, \"bbot\": %d, \"sw\": %s, \"vsegs\": %s}",
                            bandTopRow, bandBottomRow, Double.valueOf(sw), vsegsJson));
                    BandSegmenter.Candidate bandCand = BandSegmenter.selectBand(strokeMask, correctedLit,
                            correctedRaw, bandTopRow.intValue(), bandBottomRow.intValue(), sw, keptRuns, cfg);
                    // A missing candidate ends recognize at once, on any pass, returning the crop
                    // size and no cells even if an earlier pass was saved.
                    if (bandCand == null) {
                        ResultBean result = new ResultBean();
                        result.name = label;
                        result.startIndex = cropW;
                        result.endIndex = cropH;
                        result.title = "";
                        result.subtitle = "";
                        result.ratio = 0.0;
                        result.code = 0;
                        result.ranges = new ArrayList<>();
                        result.message = "newband: no candidate band";
                        return result;
                    }
                    double bandSw = bandCand.strokeWidth;
                    BandSegmenter.SegmentResult bestBand = bandCand.layout;
                    // Each rejected entry becomes {sb[0], band top, sb[1] + 1, band bottom,
                    // sb[2]}; the +1 turns sb[1] into an exclusive bound. These later become
                    // CheckResult boxes.
                    for (Object[] sb : bestBand.rejected) {
                        bars.add(new Object[]{sb[0], Integer.valueOf(bandCand.top),
                                Integer.valueOf(((Integer) sb[1]).intValue() + 1), Integer.valueOf(bandCand.bottom),
                                sb[2]});
                    }
                    List<BandSegmenter.Piece> spans = bandCand.pieces;
                    // Cells are built with the component group's b0 and b1, not with the band
                    // rows.
                    bandCells = BandSegmenter.buildCells(spans, b0, b1, bandSw, cfg);
                    // rows holds flat top, bottom pairs; the last pair is always the row the
                    // current cells came from.
                    rows.add(bandCand.top);
                    rows.add(bandCand.bottom);
                    strokeWidth = bandSw;
                    band = bestBand;
                    bandFound = true;
                    bandTop = bandTopRow;
                    bandBottom = bandBottomRow;
                }
                // Set only when a component group exists; radonDeg excludes the rescue rotation,
                // which is kept separately in rescueRot.
                radonDeg = srot;
                shearDeg = -8.0;
                correctedMask = correctedLit;
                rawCorrected = correctedRaw;
                cleanedMask = strokeMask;
                vsegs = keptRuns;
            }

            // Row retry: look for a second digit row below the chosen band.
            spanStart = b0;
            spanEnd = b1;
            if (bandFound && !rows.isEmpty() && !vsegs.isEmpty()) {
                // rows holds exactly one pair at this point, the band just chosen in this pass.
                int prevTop = rows.get(rows.size() - 2);
                int prevBottom = rows.get(rows.size() - 1);
                int maskH = cleanedMask.height;
                int below = Math.min(maskH, prevBottom + 1);
                double bandH = prevBottom - prevTop;
                // There must be room below of at least 20 rows or half the band height. E.g. band
                // rows 30..90 (bandH 60) in a 140-row mask: below = 91, room 49 ≥ 30, so the
                // search runs.
                if (maskH - below >= Math.max(20, (int) (bandH * 0.5))) {
                    List<int[]> rowBands = BandSegmenter.pickPeakRanges(BandSegmenter.coverageHistogram(vsegs, below, maskH),
                            below, cfg);
                    if (!rowBands.isEmpty()) {
                        int pad = strokeWidth > 0.0
                                ? (int) Statistics.roundHalfEven(cfg.requireValue("newband.pad_frac") * strokeWidth) : 0;
                        int[] rowSpan = BandSegmenter.trimRange(cleanedMask,
                                Math.max(0, rowBands.get(0)[0] - pad),
                                Math.min(maskH, rowBands.get(rowBands.size() - 1)[1] + pad),
                                cfg.getValueOrDefault("newband.sparse_trim_frac", 0.07), vsegs);
                        int rowTop = rowSpan[0], rowBottom = rowSpan[1];
                        double hMin = cfg.getValueOrDefault("newband.rowretry_hmin", 0.9);
                        double hMax = cfg.getValueOrDefault("newband.rowretry_hmax", 1.2);
                        double rowH = rowBottom - rowTop;
                        // The new row must be close to the first band in height; with defaults and
                        // bandH 60 it must be 54..72 rows tall.
                        if (hMin * bandH <= rowH && rowH <= hMax * bandH) {
                            BandSegmenter.PieceSet seg = BandSegmenter.buildPieces(cleanedMask, correctedMask,
                                    rawCorrected, rowTop, rowBottom, strokeWidth, vsegs, cfg);
                            List<ChartOptions> rowCells = seg == null ? new ArrayList<>()
                                    : BandSegmenter.buildCells(seg.pieces, rowTop, rowBottom, strokeWidth, cfg);
                            int rowValid = 0;
                            for (ChartOptions c : rowCells) {
                                // A cell counts as a read digit when its size is not -1 and its
                                // visible flag is not TRUE; the same test recurs below.
                                if (c.size != -1 && !Boolean.TRUE.equals(c.visible)) rowValid++;
                            }
                            if (rowValid >= 1) {
                                Object[] prevGeom = BandSegmenter.summarizeBoxes(bandCells);
                                Object[] rowGeom = BandSegmenter.summarizeBoxes(rowCells);
                                double gwDev = cfg.getValueOrDefault("newband.rowretry_gw_dev", 0.5);
                                double lastShift = cfg.getValueOrDefault("newband.rowretry_last_shift", 1.0);
                                // && binds tighter than ||, so either clause alone rejects the
                                // row. E.g. with gwDev 0.5 and a first element of 40 for the first
                                // band, a new row with 65 differs by 25 > 20 and is rejected; the
                                // second clause compares the Double second elements against
                                // lastShift times that same first element.
                                boolean reject = prevGeom[0] != null && rowGeom[0] != null && gwDev > 0.0
                                        && Math.abs(((Integer) rowGeom[0]).intValue() - ((Integer) prevGeom[0]).intValue())
                                        > gwDev * ((Integer) prevGeom[0]).intValue()
                                        || prevGeom[0] != null && prevGeom[1] != null && rowGeom[1] != null
                                        && lastShift > 0.0
                                        && Math.abs(((Double) rowGeom[1]).doubleValue() - ((Double) prevGeom[1]).doubleValue())
                                        > lastShift * ((Integer) prevGeom[0]).intValue();
                                // An accepted row replaces the cells and span, and its pair
                                // appended to rows becomes the last pair read later.
                                if (!reject) {
                                    rows.add(Integer.valueOf(rowTop));
                                    rows.add(Integer.valueOf(rowBottom));
                                    bandCells = rowCells;
                                    spanStart = rowTop;
                                    spanEnd = rowBottom;
                                }
                            }
                        }
                    }
                }
            }

            List<ChartOptions> ordered = BandSegmenter.trimExtendRows(bandCells);
            // Mark a cell squeezed between close neighbours as dropped.
            double squeezeFrac = cfg.getValueOrDefault("value.squeezed_gap_frac", 0.0);
            // Off by default (fraction 0). Cells are sorted by left edge, and a middle cell is
            // flagged when its neighbours' facing edges are closer than squeezeFrac × cellWidth.
            // E.g. cellWidth 30, fraction 0.5, left neighbour ending at 100 and right neighbour
            // starting at 110: gap 10 < 15, so the middle cell is flagged.
            if (squeezeFrac > 0.0 && bandFound && band != null && ordered.size() >= 3) {
                double cellW = band.cellWidth;
                if (cellW > 0.0) {
                    List<ChartOptions> byX = new ArrayList<>(ordered);
                    byX.sort(Comparator.comparingInt(cell -> cell.ticks[0]));
                    for (int k = 1; k < byX.size() - 1; k++) {
                        int gap = byX.get(k + 1).ticks[0] - byX.get(k - 1).ticks[2];
                        if (gap >= 0 && gap < squeezeFrac * cellW) {
                            ordered.get(ordered.indexOf(byX.get(k))).visible = Boolean.TRUE;
                        }
                    }
                }
            }

            // Only the first pass may cut cells off at a dominant gap.
            if (attempt == 0) {
                // A dominant horizontal gap that maps far off the display: keep only the cells right of it.
                if (ordered.size() >= 2 && correctedMask != null && rawLit != null) {
                    boolean hasOther = false;
                    for (ChartOptions c : ordered) {
                        // The split needs at least one cell whose size is neither -1 nor 1.
                        if (c.size != -1 && c.size != 1) { hasOther = true; break; }
                    }
                    if (hasOther) {
                        List<Integer> lefts = new ArrayList<>();
                        List<Integer> rights = new ArrayList<>();
                        for (ChartOptions c : ordered) {
                            lefts.add(Integer.valueOf(c.ticks[0]));
                            rights.add(Integer.valueOf(c.ticks[2]));
                        }
                        List<Integer> gaps = new ArrayList<>();
                        List<Integer> gapAt = new ArrayList<>();
                        for (int k = 0; k < ordered.size() - 1; k++) {
                            // Gaps are measured between consecutive cells in list order, and only
                            // positive gaps are kept with the index of the cell before them.
                            int gap = lefts.get(k + 1) - rights.get(k);
                            if (gap > 0) { gaps.add(Integer.valueOf(gap)); gapAt.add(Integer.valueOf(k)); }
                        }
                        if (!gaps.isEmpty()) {
                            List<Integer> sortedGaps = new ArrayList<>(gaps);
                            sortedGaps.sort(Collections.reverseOrder());
                            if (sortedGaps.size() >= 2) {
                                double largest = sortedGaps.get(0);
                                double second = sortedGaps.get(1);
                                // The largest gap must exceed twice the second largest, e.g. gaps
                                // 50, 20 and 8 split at the 50 gap. The first element returned by
                                // transformPoint for the gap's midpoint, at the first cell's
                                // mid-height, must exceed 4, and the split is kept only if at
                                // least three cells lie to its right.
                                if (largest > second * 2.0 && ordered.size() > 2) {
                                    int at = -1;
                                    for (int k = 0; k < gaps.size(); k++) {
                                        if (gaps.get(k).intValue() == sortedGaps.get(0).intValue()) { at = gapAt.get(k); break; }
                                    }
                                    double splitX = (rights.get(at) + lefts.get(at + 1)) / 2.0;
                                    int firstTop = ordered.get(0).ticks[1];
                                    double midY = firstTop + (ordered.get(0).ticks[3] - firstTop) / 2.0;
                                    if (RotationUtils.transformPoint(splitX, midY, radonDeg, shearDeg, rawLit.height,
                                            rawLit.width)[0] > 4.0) {
                                        List<ChartOptions> rightCells = new ArrayList<>();
                                        for (ChartOptions c : ordered) {
                                            if ((c.ticks[0] + c.ticks[2]) / 2.0 > splitX) rightCells.add(c);
                                        }
                                        if (rightCells.size() >= 3) ordered = rightCells;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The pass's result is committed here; the checks below may still replace it with a
            // rerun or the saved snapshot.
            cells = ordered;
            digitMask = rawLit;

            // Geometry rescue: strong tilt with weak, fill-based reads -> rerun with extra rotation/shear.
            if (attempt == 0 && cfg.getValueOrDefault("geom.rescue_enable", 1.0) > 0.0) {
                double radonMax = cfg.getValueOrDefault("geom.rescue_radon_max", -2.5);
                if (radonDeg < radonMax && correctedMask != null) {
                    boolean anyValid = false;
                    int fills = 0;
                    double minValidConf = 0.0;
                    int unknown = 0;
                    for (ChartOptions c : ordered) {
                        if (c.size != -1 && !Boolean.TRUE.equals(c.visible)) {
                            // Tracks the lowest opacity among read digits; it stays 0 when there
                            // are none.
                            if (!anyValid || c.opacity < minValidConf) minValidConf = c.opacity;
                            anyValid = true;
                        }
                        if ("fill".equals(c.label)) fills++;
                        if (c.size == -1 || Boolean.TRUE.equals(c.visible)) unknown++;
                    }
                    if (!anyValid) minValidConf = 0.0;
                    if (minValidConf < cfg.getValueOrDefault("geom.rescue_conf_max", 0.9)
                            && fills >= (int) cfg.getValueOrDefault("geom.rescue_fill_min", 2.0) && unknown == 0) {
                        double angle = RotationUtils.findPeakAngle(correctedMask);
                        double slant = RotationUtils.findOptimalRotation(correctedMask);
                        double newRot = -angle;
                        double newShear;
                        if (cfg.getValueOrDefault("geom.rescue_shear_enable", 1.0) > 0.0) {
                            double target = -slant + cfg.getValueOrDefault("geom.rescue_shear_extra", -2.0);
                            // The shear is clamped to [-10, -2]. E.g. slant 3 gives -3 - 2 = -5;
                            // slant -5 gives 3, clamped to -2; slant 12 gives -14, clamped to -10.
                            newShear = Math.max(-10.0, Math.min(target, -2.0));
                        } else {
                            newShear = 0.0;
                        }
                        rescueShear = newShear;
                        rescueRot = newRot;
                        rescued = true;
                        attempt++;
                        // Nothing from pass 0 is saved here; the rescued pass replaces it unless
                        // the low-digit retry later keeps a snapshot.
                        continue;
                    }
                }
            }

            // Low-digit retry: remember this pass and rerun with a lower Otsu scale.
            if (attempt <= 1 && !lowDigitRetried && cfg.getValueOrDefault("retry.lowdigit_enable", 1.0) > 0.0) {
                int validNow = 0;
                for (ChartOptions c : ordered) {
                    if (c.size != -1 && !Boolean.TRUE.equals(c.visible)) validNow++;
                }
                if (validNow <= (int) cfg.getValueOrDefault("retry.lowdigit_max", 1.0)) {
                    RetryState st = new RetryState();
                    st.cells = ordered;
                    st.workMask = rawLit;
                    st.correctedMask = correctedMask;
                    st.cleanedMask = cleanedMask;
                    st.rawCorrected = rawCorrected;
                    st.spanStart = spanStart;
                    st.spanEnd = spanEnd;
                    st.strokeWidth = strokeWidth;
                    st.vsegs = vsegs;
                    st.bandFound = bandFound;
                    st.band = band;
                    st.rows = new ArrayList<>(rows);
                    st.bandTop = bandTop;
                    st.bandBottom = bandBottom;
                    st.radonDeg = radonDeg;
                    st.shearDeg = shearDeg;
                    st.bars = new ArrayList<>(bars);
                    retryState = st;
                    // The lower Otsu scale, 0.6 by default, applies to every later pass.
                    otsuScale = cfg.getValueOrDefault("retry.lowdigit_otsu_scale", 0.6);
                    lowDigitRetried = true;
                    attempt++;
                    continue;
                }
            }

            // Keep the earlier pass unless this one reads more digits.
            if (retryState != null) {
                int validNow = 0;
                for (ChartOptions c : ordered) {
                    if (c.size != -1 && !Boolean.TRUE.equals(c.visible)) validNow++;
                }
                int validPrev = 0;
                for (ChartOptions c : retryState.cells) {
                    if (c.size != -1 && !Boolean.TRUE.equals(c.visible)) validPrev++;
                }
                if (validNow <= validPrev) {
                    cells = retryState.cells;
                    digitMask = retryState.workMask;
                    spanStart = retryState.spanStart;
                    spanEnd = retryState.spanEnd;
                    strokeWidth = retryState.strokeWidth;
                    bandFound = retryState.bandFound;
                    band = retryState.band;
                    rows = retryState.rows;
                    radonDeg = retryState.radonDeg;
                    shearDeg = retryState.shearDeg;
                    bars = retryState.bars;
                }
            }
            break;
        }

        List<ChartOptions> results = cells;

        // requireValue has no default, unlike most settings in this method.
        double cropDropThresh = cfg.requireValue("conf.drop_thresh");

        // Orphan rescue: drop uncertain cells not flanked by confident digits on both sides.
        boolean[] havePos = new boolean[results.size()];
        for (int i = 0; i < results.size(); i++) {
            ChartOptions r = results.get(i);
            havePos[i] = r.size != -1 && r.opacity >= cropDropThresh;
        }
        // An unread or low-confidence cell is flagged unless confident digits lie on both sides.
        // E.g. in 5 (0.9), ?, 3 (0.9) the '?' is kept, but a low-confidence first cell is flagged
        // because nothing lies to its left.
        for (int i = 0; i < results.size(); i++) {
            ChartOptions r = results.get(i);
            boolean pL = anyTrue(havePos, 0, i);
            boolean pR = anyTrue(havePos, i + 1, results.size());
            if (r.size == -1) {
                if (!pL || !pR) { r.visible = Boolean.TRUE; }
            } else {
                // Written as a negation so a NaN opacity, for which >= is always false, is also
                // treated as low confidence.
                if (!(r.opacity >= cropDropThresh)) {
                    if (!pL || !pR) { r.visible = Boolean.TRUE; }
                }
            }
        }

        // Keep only the bottom-most row that holds digits; '?' cells are not counted.
        List<ChartOptions> idxByRow = new ArrayList<>(results);
        // After sorting by top edge, a new row starts when a top exceeds the current row's first
        // top by more than 25. E.g. tops 10, 20, 40, 70 give rows 0, 0, 1, 2. The map is keyed by
        // object identity, so each cell gets its own entry.
        idxByRow.sort(Comparator.comparingInt(cell -> cell.ticks[1]));
        int cur = -1;
        Integer curOct = null;
        Map<ChartOptions, Integer> rowIdOf = new java.util.IdentityHashMap<>();
        for (ChartOptions r : idxByRow) {
            if (curOct == null || r.ticks[1] - curOct > 25) {
                cur++;
                curOct = r.ticks[1];
            }
            rowIdOf.put(r, cur);
        }
        Map<Integer, Integer> distinctOct = new HashMap<>();
        for (ChartOptions r : results) {
            if (r.size == -1 || Boolean.TRUE.equals(r.visible)) continue;
            Integer roid = rowIdOf.get(r);
            distinctOct.put(roid, distinctOct.getOrDefault(roid, 0) + 1);
        }
        // When read digits fall in two or more rows, every cell outside the highest-numbered row,
        // the lowest one in the image, is flagged, including its '?' cells.
        if (distinctOct.size() >= 2) {
            int bestOct = -1;
            for (int k : distinctOct.keySet()) { if (k > bestOct) { bestOct = k; } }
            for (ChartOptions r : results) {
                if (rowIdOf.get(r) != bestOct) r.visible = Boolean.TRUE;
            }
        }

        // Digit-count cap: drop the earliest cells beyond the limit.
        int maxDigits = (int) cfg.getValueOrDefault("value.max_digits", 7.0);
        List<ChartOptions> valid = new ArrayList<>();
        for (ChartOptions r : results) { if (r.size != -1 && !Boolean.TRUE.equals(r.visible)) valid.add(r); }
        if (maxDigits > 0 && valid.size() > maxDigits) {
            int nDrop = valid.size() - maxDigits;
            for (int i = 0; i < nDrop; i++) {
                valid.get(i).visible = Boolean.TRUE;
            }
        }

        // Build digit string
        StringBuilder ds = new StringBuilder();
        for (ChartOptions r : results) {
            if (Boolean.TRUE.equals(r.visible)) continue;
            if (r.size == -1) ds.append('?');
            else ds.append(r.size);
        }
        String digits = ds.toString();

        // Decimal point: a small blob right of one of the last three digits, in its lowest fifth.
        Integer decimalCell = null;
        if (digitMask != null && !results.isEmpty()) {
            FloatImage maskImg = new FloatImage(digitMask.width, digitMask.height);
            for (int i = 0; i < digitMask.cells.length; i++) {
                maskImg.pixels[i] = digitMask.cells[i] ? 255.0F : 0.0F;
            }
            if (Math.abs(radonDeg) >= 0.1) {
                maskImg = RotationUtils.rotateGrid(maskImg, radonDeg);
            }
            if (Math.abs(shearDeg) >= 1.0) {
                maskImg = RotationUtils.rotateGridExpanded(maskImg, shearDeg);
            }
            if (rescued) {
                if (Math.abs(rescueRot) >= 0.1) {
                    maskImg = RotationUtils.rotateGrid(maskImg, rescueRot);
                }
                if (Math.abs(rescueShear) >= 1.0) {
                    maskImg = RotationUtils.rotateGridExpanded(maskImg, rescueShear);
                }
            }
            int maskH = maskImg.height;
            int maskW = maskImg.width;
            // The search strip to the right of a digit is 2 × stroke width wide, rounded half-even
            // with a floor of 2; e.g. width 3.4 gives 7.
            int reach = strokeWidth > 0.0 ? Math.max(2, (int) Statistics.roundHalfEven(2.0 * strokeWidth)) : 2;
            search:
            for (int k = results.size() - 3; k <= results.size() - 1; k++) {
                if (k < 0 || k >= results.size()) continue;
                ChartOptions c = results.get(k);
                if (c.size == -1 || Boolean.TRUE.equals(c.visible)) continue;
                int x0 = c.ticks[0], y0 = c.ticks[1], x1 = c.ticks[2], y1 = c.ticks[3];
                int ch = y1 - y0;
                if (x1 - x0 <= 0 || ch <= 0) continue;
                int rx0 = Math.max(0, x1);
                int rx1 = Math.min(maskW, x1 + reach);
                // The strip covers roughly the lowest fifth of the cell. E.g. height 50: 50 / 5 =
                // 10, so it starts at y0 + 40 and ends at y1. For height 3, 1 × 4 passes y1 and
                // the cell is skipped.
                int ry0 = Math.max(0, y0 + Math.max(1, ch / 5) * 4);
                int ry1 = Math.min(maskH, y1);
                if (rx1 <= rx0 || ry1 <= ry0) continue;
                int rw = rx1 - rx0, rh = ry1 - ry0;
                boolean[] region = new boolean[rw * rh];
                for (int yy = 0; yy < rh; yy++) {
                    for (int xx = 0; xx < rw; xx++) {
                        region[yy * rw + xx] = maskImg.pixels[(ry0 + yy) * maskW + rx0 + xx] > 0.0F;
                    }
                }
                OpenCvImageOps.ComponentResult comps = OpenCvImageOps.findComponents(new BoolGrid(rw, rh, region));
                // A blob qualifies with an area of 2..90 pixels and a longest side of 2 to 30
                // percent of the cell height, at least 3; e.g. height 50 allows sides up to 15.
                int maxSide = Math.max(3, (int) (ch * 0.3));
                for (int n = 1; n < comps.count; n++) {
                    OpenCvImageOps.BoundingBox bb = comps.boxes[n];
                    int side = Math.max(bb.width, bb.height);
                    if (2 <= bb.area && bb.area <= 90 && 2 <= side && side <= maxSide) {
                        decimalCell = k;
                        break search;
                    }
                }
            }
        }

        // Insert the '.' after the matching digit.
        Integer decimalAnchor;
        String fractionalText;
        if (decimalCell != null) {
            // Maps each unflagged cell's index to its position in the digit string. The chosen
            // cell is never flagged, so it has an entry; e.g. "1234" with a point after position 1
            // becomes "12.34".
            Map<Integer, Integer> digitPos = new HashMap<>();
            int n = 0;
            for (int i = 0; i < results.size(); i++) {
                ChartOptions c = results.get(i);
                if (!Boolean.TRUE.equals(c.visible)) {
                    digitPos.put(i, n);
                    n++;
                }
            }
            // ap counts the non-dropped cells, '?' cells included, before the chosen cell. Out-of-range
            // values leave the text without a point.
            Integer ap = digitPos.get(decimalCell);
            if (ap != null && ap >= 0 && ap < digits.length()) {
                fractionalText = digits.substring(0, ap + 1) + "." + digits.substring(ap + 1);
                // title and subtitle both receive the text with the point.
                digits = digits.substring(0, ap + 1) + "." + digits.substring(ap + 1);
                decimalAnchor = ap;
            } else {
                fractionalText = digits;
                decimalAnchor = null;
            }
        } else {
            fractionalText = digits;
            decimalAnchor = null;
        }

        // Min confidence
        boolean haveConf = false;
        // The lowest opacity among read, unflagged digits, and 0 when there are none.
        double minConf = 0.0;
        for (ChartOptions r : results) {
            if (Boolean.TRUE.equals(r.visible)) continue;
            if (r.size == -1) continue;
            minConf = haveConf ? Math.min(minConf, r.opacity) : r.opacity;
            haveConf = true;
        }

        ResultBean result = new ResultBean();
        result.name = label; result.startIndex = cropW; result.endIndex = cropH;
        // code counts every cell, flagged ones included, while the text holds only unflagged ones.
        result.flags = new int[]{spanStart, spanEnd};
        result.code = results.size(); result.title = fractionalText;
        result.subtitle = digits;
        result.ratio = Statistics.roundTo(minConf, 2);
        if (bandFound && band != null) {
            result.config = new ResultBean.Range2(band.cellWidth, band.spacing);
        }
        // The payload is a Double rounded to one decimal, or Integer 0 when no stroke width was
        // measured, so readers must handle both types.
        result.payload = strokeWidth > 0.0 ? (Object) Double.valueOf(Statistics.roundTo(strokeWidth, 1)) : Integer.valueOf(0);
        // minValue adds the rescue rotation to the measured angle; maxValue reports the measured
        // angle alone.
        result.minValue = Statistics.roundTo(radonDeg + (rescued ? rescueRot : 0.0), 2);
        result.maxValue = Statistics.roundTo(radonDeg, 2);
        result.enabled = rescued;
        if (!rows.isEmpty()) {
            // The last row pair is the row the final cells came from; mode is its height in rows.
            result.weights = new int[]{rows.get(rows.size() - 2), rows.get(rows.size() - 1)};
            result.mode = rows.get(rows.size() - 1) - rows.get(rows.size() - 2);
        } else {
            result.mode = 0;
        }
        result.ranges = results;
        result.checks = new ArrayList<>();
        // Each bar's first four elements become the box and the fifth is turned into its text.
        for (Object[] brm : bars) {
            result.checks.add(new CheckResult(new int[]{(Integer) brm[0], (Integer) brm[1], (Integer) brm[2], (Integer) brm[3]}, String.valueOf(brm[4])));
        }
        // Null when no decimal point was placed, otherwise the point's position in the digit text.
        result.rank = decimalAnchor;

        // Save log
        if (!dumpDir.isEmpty()) {
            log(String.format("{\"tag\": \"final\", \"value\": \"%s\", \"rot_deg\": %s, \"stroke_width\": %s}", result.title, result.minValue, result.payload));
            try {
                // Overwrites the index file with the whole buffer on each call; any write error is
                // ignored and the result is still returned.
                PrintWriter pw = new PrintWriter(dumpDir + "/_java_index.json", "UTF-8");
                pw.print(logBuffer.toString());
                pw.close();
            } catch (Exception e) { /* ignore */ }
        }
        return result;
    }

    /**
     * An empty method; calling it has no effect.
     */
    private static void checkpoint() {}

    // ======================== Helper classes ========================

    private static class RetryState {
        List<ChartOptions> cells;
        BoolGrid workMask;
        BoolGrid correctedMask;
        BoolGrid cleanedMask;
        BoolGrid rawCorrected;
        int spanStart;
        int spanEnd;
        double strokeWidth;
        List<int[]> vsegs;
        boolean bandFound;
        BandSegmenter.SegmentResult band;
        List<Integer> rows;
        Integer bandTop;
        Integer bandBottom;
        double radonDeg;
        double shearDeg;
        List<Object[]> bars;
    }
}
