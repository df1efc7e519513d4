/*
 * Wraps OpenCV image operations behind plain Java types: each call copies the FloatImage or
 * BoolGrid into a native Mat, runs one Imgproc routine, copies the result back into a new Java
 * object, and releases every Mat it created. Float data used by byte-based operations is clamped
 * and truncated to 0–255 on the way in. Grayscale results come back as 0–255 floats, and binary
 * results as true for any nonzero byte. The static initializer loads the native library before any
 * method can run.
 */
package grid;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * OpenCV 后端的图像原语：对外是行主序数组，内部用 {@link Mat}。
 * <p>
 * 本地库加载顺序：
 * <ol>
 * <li>JVM 属性 {@code -Docr7.native=<绝对路径>}。</li>
 * <li>code source 所在目录及其上几层的 {@code lib/opencv_java500.dll}，
 *     以及工作目录下的 {@code lib/opencv_java500.dll}。</li>
 * <li>{@link System#loadLibrary} 回退（需 java.library.path 已就位）。</li>
 * </ol>
 * 都失败时抛出 {@link UnsatisfiedLinkError}。
 */
public final class OpenCvImageOps {

    private OpenCvImageOps() {}

    /**
     * Set only after System.load or System.loadLibrary succeeds, so a repeated loadNative call
     * returns at once.
     */
    private static boolean nativeLoaded = false;

    /* ========= 仿射 ========= */

    public static BoolGrid warpAffine(BoolGrid input, double[] affine6, int dstW, int dstH) {
        // Binary cells go in as 0/255 bytes. Nearest-neighbour sampling keeps the output strictly
        // binary, and pixels that map outside the source become false.
        Mat src = binaryToMat(input);
        Mat M = toAffineMat(affine6);
        Mat dst = new Mat();
        Imgproc.warpAffine(src, dst, M, new Size(dstW, dstH),
                0, // INTER_NEAREST
                0, // BORDER_CONSTANT
                new Scalar(0));
        BoolGrid out = matToBinary(dst);
        src.release();
        M.release();
        dst.release();
        return out;
    }

    public static FloatImage warpAffineFloat(FloatImage input, double[] affine6, int dstW, int dstH) {
        // Values pass through floatToByteMat, so the warped image holds whole numbers in 0–255.
        // For example, 12.9 becomes 12 and 300 becomes 255.
        Mat src = floatToByteMat(input);
        Mat M = toAffineMat(affine6);
        Mat dst = new Mat();
        Imgproc.warpAffine(src, dst, M, new Size(dstW, dstH),
                0, // INTER_NEAREST
                0, // BORDER_CONSTANT
                new Scalar(0));
        FloatImage out = matToGrayImage(dst);
        src.release();
        M.release();
        dst.release();
        return out;
    }

    /* ========= 通道 ========= */

    /** 返回 {r[], g[], b[]}（OpenCV 读入为 BGR）。 */
    public static int[][] splitChannels(Mat bgr) {
        // Requires a continuous 8-bit, 3-channel Mat. The & 0xFF turns Java's signed bytes back
        // into 0–255, and the B, G, R byte order is swapped into r, g, b arrays.
        int n = bgr.cols() * bgr.rows();
        byte[] buf = new byte[n * 3];
        bgr.get(0, 0, buf);
        int[] r = new int[n];
        int[] g = new int[n];
        int[] b = new int[n];
        for (int i = 0; i < n; i++) {
            int p = i * 3;
            b[i] = buf[p] & 0xFF;
            g[i] = buf[p + 1] & 0xFF;
            r[i] = buf[p + 2] & 0xFF;
        }
        return new int[][]{r, g, b};
    }

    /* ========= 灰度与模糊 ========= */

    public static FloatImage toGrayImage(Mat bgr) {
        Mat g = new Mat();
        // The result is 8-bit single-channel, which is the input matToGrayImage expects.
        Imgproc.cvtColor(bgr, g, 6); // COLOR_BGR2GRAY
        FloatImage out = matToGrayImage(g);
        g.release();
        return out;
    }

    public static FloatImage blur(FloatImage input, int kernel) {
        // Uses a CV_32F Mat, so unlike the byte-based operations, fractional values and values
        // outside 0–255 survive the box filter.
        Mat src = floatToMat(input);
        Mat dst = new Mat();
        Imgproc.blur(src, dst, new Size(kernel, kernel));
        FloatImage out = matToFloatImage(dst);
        src.release();
        dst.release();
        return out;
    }

    /* ========= 二值化与形态学 ========= */

    /** 标签图（行主序 int[]，0 为背景，其他为组件编号 1..N）。 */
    public static int[] labelImage(BoolGrid binary) {
        Mat src = binaryToMat(binary);
        Mat labels = new Mat();
        // Labels are 32-bit ints, which is why they can be read straight into an int[] of width *
        // height entries.
        Imgproc.connectedComponents(src, labels, 8, 4); // 8 连通，标签类型 CV_32S
        src.release();
        int[] out = new int[binary.width * binary.height];
        labels.get(0, 0, out);
        labels.release();
        return out;
    }

    public static final class ComponentResult {
        public final int[] labels;                     // 行主序 int[]
        public final BoundingBox[] boxes;
        public final int count;

        public ComponentResult(int[] labels, BoundingBox[] boxes, int count) {
            this.labels = labels;
            this.boxes = boxes;
            this.count = count;
        }
    }

    public static final class BoundingBox {
        public final int x, y, width, height;
        /** 像素总数（OpenCV 的 stats 内置，省一遍扫描）。 */
        public final int area;

        public BoundingBox(int x, int y, int width, int height, int area) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.area = area;
        }
    }

    /**
     * The count n includes background label 0, so boxes[0] describes the background, and
     * components 1..n-1 have their boxes at the same index as their label. Centroids are computed
     * but released unused.
     */
    public static ComponentResult findComponents(BoolGrid binary) {
        Mat src = binaryToMat(binary);
        Mat labels = new Mat();
        Mat stats = new Mat();
        Mat centroids = new Mat();
        int n = Imgproc.connectedComponentsWithStats(src, labels, stats, centroids, 8, 4); // 8 连通，标签类型 CV_32S
        src.release();

        int[] lab = new int[binary.width * binary.height];
        labels.get(0, 0, lab);

        // stats：每标签一行 5 项（LEFT, TOP, WIDTH, HEIGHT, AREA）。
        BoundingBox[] boxes = new BoundingBox[n];
        // stats is read as one flat array of n rows with 5 ints each, so label i starts at i * 5.
        int[] stat = new int[n * 5];
        stats.get(0, 0, stat);
        for (int i = 0; i < n; i++) {
            int off = i * 5;
            boxes[i] = new BoundingBox(
                    stat[off],
                    stat[off + 1],
                    stat[off + 2],
                    stat[off + 3],
                    stat[off + 4]);
        }
        labels.release();
        stats.release();
        centroids.release();
        return new ComponentResult(lab, boxes, n);
    }

    /**
     * Each pass of the 3×3 rectangular dilation grows true regions by one pixel in every
     * direction. With iterations = 2, a single true pixel becomes a 5×5 block.
     */
    public static BoolGrid morphologyIter(BoolGrid input, int iterations) {
        Mat src = binaryToMat(input);
        Mat kernel = Imgproc.getStructuringElement(0, // MORPH_RECT
                new Size(3.0, 3.0));
        Mat dst = new Mat();
        Imgproc.dilate(src, dst, kernel, new Point(-1, -1), iterations,
                0, new Scalar(0)); // BORDER_CONSTANT
        BoolGrid out = matToBinary(dst);
        src.release();
        kernel.release();
        dst.release();
        return out;
    }

    /**
     * 自定义 kW×kH 矩形 kernel，单次迭代。
     */
    public static BoolGrid morphologyRect(BoolGrid input, int kernelW, int kernelH) {
        Mat src = binaryToMat(input);
        Mat kernel = Imgproc.getStructuringElement(0, // MORPH_RECT
                new Size(kernelW, kernelH));
        Mat dst = new Mat();
        Imgproc.dilate(src, dst, kernel, new Point(-1, -1), 1,
                0, new Scalar(0)); // BORDER_CONSTANT
        BoolGrid out = matToBinary(dst);
        src.release();
        kernel.release();
        dst.release();
        return out;
    }

    /* ========= 中值滤波 ========= */

    public static FloatImage medianBlur(FloatImage input, int kernel) {
        // Input is clamped and truncated to bytes first, so the output is 0–255 integers.
        Mat src = floatToByteMat(input);
        Mat dst = new Mat();
        // median：OpenCV 要求奇数 square 核。
        Imgproc.medianBlur(src, dst, kernel);
        FloatImage out = matToGrayImage(dst);
        src.release();
        dst.release();
        return out;
    }

    /* ========= Otsu ========= */

    public static Object[] otsuThreshold(FloatImage input) {
        // The returned array holds the Otsu threshold as a Double at index 0 and the mask at index
        // 1. A pixel is true when its clamped byte value is above that threshold.
        Mat src = floatToByteMat(input);
        Mat dst = new Mat();
        double th = Imgproc.threshold(src, dst, 0, 255,
                8); // THRESH_BINARY | THRESH_OTSU
        BoolGrid bin = matToBinary(dst);
        src.release();
        dst.release();
        return new Object[]{th, bin};
    }

    /* ========= 固定阈值 ========= */

    public static BoolGrid threshold(FloatImage input, double thresh) {
        // A pixel becomes true only when its clamped, truncated byte value is strictly greater
        // than thresh; e.g. with thresh 128, 128.9 truncates to 128 and stays false.
        Mat src = floatToByteMat(input);
        Mat dst = new Mat();
        Imgproc.threshold(src, dst, thresh, 255.0,
                0); // THRESH_BINARY
        BoolGrid bin = matToBinary(dst);
        src.release();
        dst.release();
        return bin;
    }

    /* ========= 高斯模糊 ========= */

    public static BoolGrid gaussianBlur(BoolGrid input, int ksizeW, int ksizeH) {
        // The output takes its size from ksizeW × ksizeH, not from the input, and
        // nearest-neighbour sampling keeps it binary.
        Mat src = binaryToMat(input);
        Mat dst = new Mat();
        Imgproc.resize(src, dst,
                new Size(ksizeW, ksizeH), 0, 0, 0); // INTER_NEAREST: scales to ksizeW x ksizeH
        BoolGrid out = matToBinary(dst);
        src.release();
        dst.release();
        return out;
    }

    /* ========= affine 构造与反 ========= */

    public static double[] rotationMatrix(double cx, double cy, double angleDegrees, double scale) {
        // Returns the 2×3 matrix row by row as {a, b, tx, c, d, ty}, which is the layout
        // toAffineMat and warpAffine accept. By OpenCV's convention, a positive angle turns
        // counter-clockwise about (cx, cy).
        Mat M = Imgproc.getRotationMatrix2D(new Point(cx, cy), angleDegrees, scale);
        double[] out = new double[6];
        M.get(0, 0, out);
        M.release();
        return out;
    }

    /**
     * Takes and returns the same six-value row-major layout, so the result can go straight back
     * into warpAffine to undo a transform.
     */
    public static double[] invertAffineTransform(double[] affine6) {
        Mat M = toAffineMat(affine6);
        Mat invM = new Mat();
        Imgproc.invertAffineTransform(M, invM);
        double[] out = new double[6];
        invM.get(0, 0, out);
        M.release();
        invM.release();
        return out;
    }

    /* ========= 画布/转换 ========= */

    public static Mat floatToMat(FloatImage image) {
        // put copies the pixel array into native memory, so the Mat and the FloatImage do not
        // share storage.
        Mat m = new Mat(image.height, image.width, CvType.CV_32FC1);
        m.put(0, 0, image.pixels);
        return m;
    }

    public static Mat floatToByteMat(FloatImage image) {
        byte[] bytes = new byte[image.width * image.height];
        for (int i = 0; i < bytes.length; i++) {
            // The cast truncates toward zero before clamping; e.g. -3.7 becomes -3, then 0, and
            // 255.9 becomes 255.
            int v = (int) image.pixels[i];
            if (v < 0) v = 0;
            if (v > 255) v = 255;
            bytes[i] = (byte) v;
        }
        Mat m = new Mat(image.height, image.width, CvType.CV_8UC1);
        m.put(0, 0, bytes);
        return m;
    }

    public static Mat binaryToMat(BoolGrid binary) {
        byte[] bytes = new byte[binary.width * binary.height];
        // true becomes 255 so that OpenCV operations treating nonzero as foreground and
        // matToBinary's nonzero test agree.
        for (int i = 0; i < bytes.length; i++) bytes[i] = binary.cells[i] ? (byte) 255 : 0;
        Mat m = new Mat(binary.height, binary.width, CvType.CV_8UC1);
        m.put(0, 0, bytes);
        return m;
    }

    public static Mat bytesToMat(byte[] bytes, int width, int height) {
        // Expects interleaved 3-channel 8-bit data, i.e. width * height * 3 bytes.
        Mat m = new Mat(height, width, CvType.CV_8UC3);
        m.put(0, 0, bytes);
        return m;
    }

    /**
     * Only valid for single-channel CV_32F Mats such as the output of blur.
     */
    public static FloatImage matToFloatImage(Mat mat) {
        int w = mat.cols();
        int h = mat.rows();
        float[] pixels = new float[w * h];
        mat.get(0, 0, pixels);
        return new FloatImage(w, h, pixels);
    }

    public static FloatImage matToGrayImage(Mat mat) {
        int w = mat.cols();
        int h = mat.rows();
        byte[] bytes = new byte[w * h];
        mat.get(0, 0, bytes);
        float[] pixels = new float[w * h];
        // The & 0xFF is needed because bytes above 127 would otherwise come out negative.
        for (int i = 0; i < pixels.length; i++) pixels[i] = bytes[i] & 0xFF;
        return new FloatImage(w, h, pixels);
    }

    public static BoolGrid matToBinary(Mat mat) {
        int w = mat.cols();
        int h = mat.rows();
        byte[] bytes = new byte[w * h];
        mat.get(0, 0, bytes);
        boolean[] cells = new boolean[w * h];
        for (int i = 0; i < cells.length; i++) cells[i] = bytes[i] != 0;
        return new BoolGrid(w, h, cells);
    }

    public static Mat toAffineMat(double[] m) {
        Mat M = new Mat(2, 3, CvType.CV_64FC1);
        M.put(0, 0, m);
        return M;
    }

    public static Mat decodeImage(byte[] bytes) {
        Mat buf = new MatOfByte(bytes);
        // Flag 1 always yields a 3-channel BGR Mat. The temporary buffer is released here, but the
        // caller owns the returned Mat and must release it.
        Mat bgr = Imgcodecs.imdecode(buf, 1); // IMREAD_COLOR
        buf.release();
        return bgr;
    }

    /**
     * Always encodes as PNG in memory, whatever extension path has, then writes the bytes with
     * java.nio. IOException is rethrown as RuntimeException.
     */
    public static void saveImage(String path, Mat m) {
        try {
            MatOfByte buf = new MatOfByte();
            boolean ok = Imgcodecs.imencode(".png", m, buf);
            if (!ok) {
                // The buffer is released before throwing because the exception skips the later
                // release.
                buf.release();
                throw new RuntimeException("imencode 失败: " + path);
            }
            byte[] data = buf.toArray();
            buf.release();
            java.nio.file.Files.write(new java.io.File(path).toPath(), data);
        } catch (java.io.IOException e) {
            throw new RuntimeException("写图失败: " + path, e);
        }
    }

    public static void saveBinaryImage(String path, BoolGrid binary) {
        Mat m = binaryToMat(binary);
        saveImage(path, m);
        m.release();
    }

    /**
     * width and height only size the mask; the loop runs over labels.length, so the two must
     * agree.
     */
    public static boolean[] toMask(int[] labels, int width, int height, int label) {
        boolean[] mask = new boolean[width * height];
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] == label) {
                mask[i] = true;
            }
        }
        return mask;
    }

    /* ========= 本地库加载 ========= */

    static {
        // Runs once when the class is initialised, so the first call to any method triggers
        // loading. UnsatisfiedLinkError is an Error, so it leaves the initializer unwrapped, and
        // later uses of the class then fail with NoClassDefFoundError.
        loadNative();
    }

    private static void loadNative() {
        if (nativeLoaded) {
            return;
        }
        // The -Docr7.native override is tried first, and only if it names an existing file;
        // otherwise the search falls through to the next candidates.
        String override = System.getProperty("ocr7.native");
        List<String> tried = new ArrayList<String>();
        if (override != null && !override.isEmpty()) {
            tried.add(override);
        }
        // 沿 code source 向上找几层 lib/opencv_java500.dll
        try {
            java.io.File self = new java.io.File(
                    OpenCvImageOps.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsoluteFile();
            // Starts at the directory holding the class or jar and checks it plus up to five
            // ancestors for lib/opencv_java500.dll, stopping early at the filesystem root.
            java.io.File cursor = self.isFile() ? self.getParentFile() : self;
            for (int up = 0; up < 6 && cursor != null; up++, cursor = cursor.getParentFile()) {
                java.io.File dll = new java.io.File(new java.io.File(cursor, "lib"), "opencv_java500.dll");
                tried.add(dll.getAbsolutePath());
            }
        } catch (Exception ignore) {
        }
        // Finally tries lib/opencv_java500.dll relative to the working directory.
        tried.add(new java.io.File("lib/opencv_java500.dll").getAbsolutePath());

        for (String p : tried) {
            File f = new File(p);
            // Only the first candidate that exists as a file is loaded. An error from System.load
            // is not caught here, so a broken file stops the search instead of falling through to
            // the rest.
            if (f.isFile()) {
                System.load(f.getAbsolutePath());
                nativeLoaded = true;
                return;
            }
        }
        // 回退：从 java.library.path 加载
        String[] names = {"opencv_java5", "opencv_java500"};
        // Each name in turn goes through java.library.path; an UnsatisfiedLinkError moves on to
        // the next name.
        for (String n : names) {
            try {
                System.loadLibrary(n);
                nativeLoaded = true;
                return;
            } catch (UnsatisfiedLinkError ignore) {
                // try next
            }
        }
        throw new UnsatisfiedLinkError(
                "找不到 opencv_java5/opencv_java500 本地库：桌面请用 -Docr7.native=<dll 绝对路径> 指定，"
                        + "Android 请依赖 org.opencv:opencv:5.0.0（AAR）");
    }
}
