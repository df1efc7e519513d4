/*
 * Estimates and applies small rotations and shears of boolean and float grids. Three scorers,
 * estimateRotation, findPeakAngle and findOptimalRotation, warp a grid at each angle on a fixed
 * candidate list and keep the angle with the best score; estimateRotation also returns a row
 * offset. The rotate helpers grow the canvas so the turned content fits. The Expanded variants
 * instead apply a horizontal shear built by buildRotationMatrix. transformPoint inverts that shear
 * and then an expanded rotation to carry one point back through both warps, and every matrix is a
 * six-element row-major 2x3 affine array with translations at indices 2 and 5.
 */
package app.almerix;

import java.util.ArrayList;
import java.util.List;

import grid.BoolGrid;
import grid.FloatImage;
import grid.OpenCvImageOps;

import ocr.digit.DetectorConfig;
import ocr.digit.Statistics;

public final class RotationUtils {

    /**
     * Undoes the shear first and the rotation second, so the point is taken to have been rotated
     * and then sheared. The first input, gridY, is fed in as the first affine component, which is
     * why the rotation centre and canvas growth use imageHeight for that axis and imageWidth for
     * the second.
     */
    public static double[] transformPoint(double gridY, double gridX,
                                          double rotDeg, double shearDeg,
                                          int imageWidth, int imageHeight) {
        double shear = -Math.tan(Math.toRadians(shearDeg));
        // This is the same shape of shear as buildRotationMatrix: the first component gains shear
        // times the second plus a half-width offset. Even at shearDeg 0 the offset is (0 + 1) / 2
        // = 0.5, so the inverse moves the first component back by 0.5.
        double[] shearMatrix = {
            1.0, shear,
            ((int) (Math.abs(shear) * imageWidth) + 1) / 2.0,
            0.0, 1.0, 0.0
        };
        double[] shearInv = OpenCvImageOps.invertAffineTransform(shearMatrix);
        double shearedX = shearInv[0] * gridY + shearInv[1] * gridX + shearInv[2];
        double shearedY = shearInv[3] * gridY + shearInv[4] * gridX + shearInv[5];

        double[] rotMatrix = OpenCvImageOps.rotationMatrix(imageHeight / 2.0, imageWidth / 2.0, rotDeg, 1.0);
        double cosA = Math.abs(rotMatrix[0]);
        double sinA = Math.abs(rotMatrix[1]);
        // Shifts the centre by half the growth of the rotated bounding box, as rotateBitMatrix
        // does, but with width and height swapped to match the axis order here; with no rotation
        // (|m0| = 1, |m1| = 0) both shifts are 0.
        rotMatrix[2] += ((int) (imageWidth * sinA + imageHeight * cosA) - imageHeight) / 2.0;
        rotMatrix[5] += ((int) (imageWidth * cosA + imageHeight * sinA) - imageWidth) / 2.0;
        double[] rotInv = OpenCvImageOps.invertAffineTransform(rotMatrix);
        double transformedX = rotInv[0] * shearedX + rotInv[1] * shearedY + rotInv[2];
        double transformedY = rotInv[3] * shearedX + rotInv[4] * shearedY + rotInv[5];

        return new double[]{transformedX, transformedY};
    }

    /**
     * Applies a rectangular morphology of kernelW by kernelH cells via OpenCvImageOps;
     * findOptimalRotation calls it with a 1 by 17 rectangle.
     */
    public static BoolGrid cropMatrix(BoolGrid image, int kernelW, int kernelH) {
        return OpenCvImageOps.morphologyRect(image, kernelW, kernelH);
    }

    /**
     * Returns {angle, row offset}. The angle is the centre of the longest run of adjacent
     * candidate angles sharing the top score. The offset is the best row at the member nearest
     * that centre, measured from the padded centre row, and an empty grid short-circuits to {0,
     * 0}.
     */
    public static double[] estimateRotation(BoolGrid image, DetectorConfig config) {
        int totalPixels = image.countTrue();
        if (totalPixels == 0) {
            return new double[]{0.0, 0.0};
        }

        // The search range comes from config, with defaults of -6 and 6 degrees. If dMax + 0.01 is
        // not above dMin, no angle is tried, bestAngles stays empty and bestAngles.get(0) throws.
        double dMin = config.getValueOrDefault("rotation.ang_min", -6.0);
        double dMax = config.getValueOrDefault("rotation.ang_max", 6.0);
        double step = 0.1;
        double epsilon = 0.01;

        int imgW = image.width;
        int imgH = image.height;
        // padding on each side equals the image height
        int padSize = imgH;
        // Padding is imgH on every side, so a 200 by 40 grid becomes a 280 by 120 canvas with the
        // original rows copied into its centre.
        int paddedW = imgW + 2 * padSize;
        int paddedH = imgH + 2 * padSize;

        BoolGrid imagePadded = new BoolGrid(paddedW, paddedH);
        boolean[] src = image.cells;
        boolean[] dst = imagePadded.cells;
        for (int y = 0; y < imgH; y++) {
            System.arraycopy(src, y * imgW, dst, (padSize + y) * paddedW + padSize, imgW);
        }

        // The 0.01 slack keeps the upper bound inclusive despite rounding: with the defaults,
        // ceil((6 + 0.01 + 6) / 0.1) = 121 angles, -6.0 through 6.0.
        int nAngles = (int) Math.ceil((dMax + epsilon - dMin) / step);
        double cx = imagePadded.width / 2.0;
        double cy = imagePadded.height / 2.0;

        List<double[]> results = new ArrayList<>();

        for (int i = 0; i < nAngles; i++) {
            // Each angle is computed from the index rather than accumulated, but it can still be
            // off by tiny amounts, which the later 1e-9 tolerance and 4-decimal rounding absorb.
            double angle = dMin + i * step;

            double[] matrix = OpenCvImageOps.rotationMatrix(cx, cy, angle, 1.0);
            BoolGrid rotated = OpenCvImageOps.warpAffine(imagePadded, matrix, paddedW, paddedH);

            double bestScore = 0.0;
            int bestY = 0;
            boolean first = true;

            for (int y = 0; y < paddedH; y++) {
                int rowBase = y * paddedW;
                long rowSum = 0;

                // sum of horizontal runs of at least 5 set cells
                for (int x0 = 0; x0 < paddedW; ) {
                    if (!rotated.cells[rowBase + x0]) {
                        x0++;
                        continue;
                    }
                    int x1 = x0;
                    while (x1 < paddedW && rotated.cells[rowBase + x1]) {
                        x1++;
                    }
                    int runLen = x1 - x0;
                    if (runLen >= 5) {
                        rowSum += runLen;
                    }
                    x0 = x1;
                }

                // The flag makes row 0 the starting best even with a zero sum; later rows replace
                // it only when strictly greater, so ties keep the topmost row.
                if (first || rowSum > bestScore) {
                    bestScore = rowSum;
                    bestY = y;
                    first = false;
                }
            }

            // Each entry is {angle, best row score, best row index}, stored in ascending angle
            // order, which the grouping below relies on.
            results.add(new double[]{angle, bestScore, bestY});
        }

        double maxScore = -1.0;
        for (double[] r : results) {
            maxScore = Math.max(maxScore, r[1]);
        }

        // This list cannot be empty when at least one angle ran, because maxScore is taken from
        // these same scores and compared exactly.
        List<Double> bestAngles = new ArrayList<>();
        for (double[] r : results) {
            if (r[1] == maxScore) {
                bestAngles.add(r[0]);
            }
        }

        List<List<Double>> consecutiveGroups = new ArrayList<>();
        List<Double> currentGroup = new ArrayList<>();
        currentGroup.add(bestAngles.get(0));

        for (int i = 1; i < bestAngles.size(); i++) {
            double angle = bestAngles.get(i);
            double lastInGroup = currentGroup.get(currentGroup.size() - 1);
            // Two angles are adjacent when they differ by at most one step plus 1e-9; for example,
            // top-scoring -0.3, -0.2, -0.1 and 2.0 form the groups [-0.3, -0.2, -0.1] and [2.0].
            if (Math.abs(angle - lastInGroup) - step < 1e-9) {
                currentGroup.add(angle);
            } else {
                consecutiveGroups.add(currentGroup);
                currentGroup = new ArrayList<>();
                currentGroup.add(angle);
            }
        }
        consecutiveGroups.add(currentGroup);

        // The longest group wins; among equal lengths the lowest-angle group is kept, because
        // replacement needs a strictly larger size.
        List<Double> targetGroup = consecutiveGroups.get(0);
        for (List<Double> group : consecutiveGroups) {
            if (group.size() > targetGroup.size()) {
                targetGroup = group;
            }
        }

        double[] groupArr = new double[targetGroup.size()];
        for (int i = 0; i < groupArr.length; i++) {
            groupArr[i] = targetGroup.get(i);
        }
        // Continuing the example, the mean of -0.3, -0.2 and -0.1 rounds to -0.2, and that
        // centroid is the angle returned.
        double centroid = Statistics.roundTo(Statistics.mean(groupArr), 3);

        // The member nearest the centroid, earliest on ties, only decides which row is reported.
        double finalAngle = targetGroup.get(0);
        double bestDist = Math.abs(finalAngle - centroid);
        for (double a : targetGroup) {
            double dist = Math.abs(a - centroid);
            if (dist < bestDist) {
                bestDist = dist;
                finalAngle = a;
            }
        }

        int bestYResult = 0;
        for (double[] r : results) {
            // Angles are matched after rounding to 4 decimals; finalAngle was taken from these
            // same entries, so a match is always found.
            if (Statistics.roundTo(r[0], 4) == Statistics.roundTo(finalAngle, 4)) {
                bestYResult = (int) r[2];
                break;
            }
        }

        // The offset is the chosen row minus the padded canvas centre, e.g. row 70 on a 120-row
        // canvas gives 10.
        return new double[]{centroid, bestYResult - cy};
    }

    /**
     * Returns the angle, from -20 to 20.5 degrees in 0.5 steps, at which per-column counts of set
     * cells vary most, or 0 for an empty grid.
     */
    public static double findPeakAngle(BoolGrid image) {
        int totalPixels = image.countTrue();
        if (totalPixels == 0) {
            return 0.0;
        }

        int imgW = image.width;
        int imgH = image.height;
        // Pads by the larger dimension on each side, so a 100 by 30 grid becomes 300 by 230.
        int padSize = Math.max(imgW, imgH);
        int paddedW = imgW + 2 * padSize;
        int paddedH = imgH + 2 * padSize;

        BoolGrid imagePadded = new BoolGrid(paddedW, paddedH);
        boolean[] imgCells = image.cells;
        boolean[] paddedCells = imagePadded.cells;
        for (int y = 0; y < imgH; y++) {
            System.arraycopy(imgCells, y * imgW, paddedCells, (padSize + y) * paddedW + padSize, imgW);
        }

        double bestA = 0.0;
        // Starting at -1 lets the first angle be taken for any non-negative variance; later angles
        // replace it only when strictly larger, so ties keep the smallest angle.
        float bestVar = -1.0f;
        double cx = paddedW / 2.0;
        double cy = paddedH / 2.0;
        // 82 angles reach -20 + 81 * 0.5 = 20.5 degrees at the top end.
        int nAngles = 82;

        for (int i = 0; i < nAngles; i++) {
            double angle = -20.0 + i * 0.5;

            double[] matrix = OpenCvImageOps.rotationMatrix(cx, cy, angle, 1.0);
            BoolGrid rotated = OpenCvImageOps.warpAffine(imagePadded, matrix, paddedW, paddedH);

            float[] colSums = new float[paddedW];
            for (int col = 0; col < paddedW; col++) {
                int count = 0;
                for (int row = 0; row < paddedH; row++) {
                    if (rotated.cells[row * paddedW + col]) {
                        count++;
                    }
                }
                colSums[col] = count;
            }

            float var = Statistics.variance(colSums);
            if (var > bestVar) {
                bestVar = var;
                bestA = angle;
            }
        }

        return bestA;
    }

    /**
     * Picks the angle in -6 to 6 degrees (121 steps of 0.1) whose rotated grid has the least total
     * height in tall components, earliest angle on ties. The grid is not padded; rotateBitMatrix
     * grows the canvas instead.
     */
    public static double findOptimalRotation(BoolGrid grid) {
        int nAngles = 121;
        int expH = 9;
        int binW = 1;
        int binH = 17;

        double dmin = -6.0;
        double step = 0.1;

        double bestAngle = 0.0;
        int bestScore = -1;

        for (int i = 0; i < nAngles; i++) {
            double angle = dmin + i * step;

            BoolGrid rotated = rotateBitMatrix(grid, angle);

            int gridH = rotated.height;
            int gridW = rotated.width;

            // Widens set cells by one cell left and right, so a one-cell gap between two set cells
            // is filled; each output reads only the rotated grid, never earlier dilated cells.
            boolean[] dilated = new boolean[gridH * gridW];
            for (int y = 0; y < gridH; y++) {
                for (int x = 0; x < gridW; x++) {
                    boolean val = rotated.cells[y * gridW + x];
                    if (!val && x > 0) val = rotated.cells[y * gridW + x - 1];
                    if (!val && x < gridW - 1) val = rotated.cells[y * gridW + x + 1];
                    dilated[y * gridW + x] = val;
                }
            }

            // colPfx[y][x] counts set cells in rows 0 to y - 1 of column x, so any vertical window
            // count is one subtraction.
            int[][] colPfx = new int[gridH + 1][gridW];
            for (int y = 0; y < gridH; y++) {
                for (int x = 0; x < gridW; x++) {
                    colPfx[y + 1][x] = colPfx[y][x] + (dilated[y * gridW + x] ? 1 : 0);
                }
            }

            // With expH 9, a 40-row rotated grid gives 31 output rows; a grid shorter than expH
            // makes this negative.
            int vOutH = gridH - expH;
            BoolGrid vEroded = new BoolGrid(gridW, vOutH);

            // set where all expH rows below y are set
            for (int y = 0; y < vOutH; y++) {
                for (int x = 0; x < gridW; x++) {
                    // For y = 0 the test subtracts prefix 1 from prefix 10, covering rows 1 to 9,
                    // so row y itself is not in the window.
                    if (colPfx[y + 1 + expH][x] - colPfx[y + 1][x] == expH) {
                        vEroded.cells[y * gridW + x] = true;
                    }
                }
            }

            BoolGrid kernel = cropMatrix(vEroded, binW, binH);

            OpenCvImageOps.ComponentResult comp = OpenCvImageOps.findComponents(kernel);
            int totalHeight = 0;
            // Entry 0 of the component result is skipped; of the rest, only boxes at least expH
            // tall add their height.
            for (int j = 1; j < comp.count; j++) {
                if (comp.boxes[j].height >= expH) {
                    totalHeight += comp.boxes[j].height;
                }
            }

            // -1 marks no score yet, so the first angle always sets it; strict less-than keeps the
            // earliest angle on ties.
            if (bestScore < 0 || totalHeight < bestScore) {
                bestScore = totalHeight;
                bestAngle = angle;
            }
        }

        return bestAngle;
    }

    /**
     * Rotates about the grid centre onto a canvas sized to the rotated bounding box, truncated to
     * whole cells, and shifts by half the growth so the content stays centred. For a 100 by 50
     * grid with |cos| 0.8 and |sin| 0.6, the canvas is 110 by 100 and the shifts are 5 and 25.
     */
    public static BoolGrid rotateBitMatrix(BoolGrid grid, double angleDeg) {
        int w = grid.width;
        int h = grid.height;
        double[] M = OpenCvImageOps.rotationMatrix(w / 2.0, h / 2.0, angleDeg, 1.0);
        double cos = Math.abs(M[0]);
        double sin = Math.abs(M[1]);
        int newW = (int) (w * cos + h * sin);
        int newH = (int) (w * sin + h * cos);
        M[2] += (newW - w) / 2.0;
        M[5] += (newH - h) / 2.0;
        return OpenCvImageOps.warpAffine(grid, M, newW, newH);
    }

    /**
     * Same centred, expanded rotation as rotateBitMatrix, warped with the float variant for
     * FloatImage.
     */
    public static FloatImage rotateGrid(FloatImage grid, double angleDeg) {
        int w = grid.width;
        int h = grid.height;
        double[] M = OpenCvImageOps.rotationMatrix(w / 2.0, h / 2.0, angleDeg, 1.0);
        double cos = Math.abs(M[0]);
        double sin = Math.abs(M[1]);
        int newW = (int) (w * cos + h * sin);
        int newH = (int) (w * sin + h * cos);
        M[2] += (newW - w) / 2.0;
        M[5] += (newH - h) / 2.0;
        return OpenCvImageOps.warpAffineFloat(grid, M, newW, newH);
    }

    /**
     * Applies the horizontal shear from buildRotationMatrix, widening the output by outW[0] cells
     * while keeping the height.
     */
    public static BoolGrid rotateBitMatrixExpanded(BoolGrid grid, double angleDeg) {
        int w = grid.width;
        int h = grid.height;
        int[] outW = new int[1];
        double[] shearMat = buildRotationMatrix(angleDeg, h, w, outW);
        return OpenCvImageOps.warpAffine(grid, shearMat, w + outW[0], h);
    }

    /**
     * Float counterpart of rotateBitMatrixExpanded.
     */
    public static FloatImage rotateGridExpanded(FloatImage grid, double angleDeg) {
        int w = grid.width;
        int h = grid.height;
        int[] outW = new int[1];
        double[] shearMat = buildRotationMatrix(angleDeg, h, w, outW);
        return OpenCvImageOps.warpAffineFloat(grid, shearMat, w + outW[0], h);
    }

    /**
     * Builds a shear in which x gains -tan(angle) times y plus a half-width offset, and returns
     * the extra width through outW[0], so outW needs at least one slot. If |s| * h is 20, outW[0]
     * is 21 and the offset is 10.5. Entries pass through float, so they carry only float
     * precision.
     */
    private static double[] buildRotationMatrix(double angleDeg, int h, int w, int[] outW) {
        double sinAngle = -Math.tan(Math.toRadians(angleDeg));
        double widthHeight = Math.abs(sinAngle) * h;
        outW[0] = (int) widthHeight + 1;
        return new double[]{1f, (float) sinAngle, (float) (outW[0] / 2.0), 0f, 1f, 0};
    }
}
