/*
 * Reads a seven-segment digit from a band: locateCuts measures the mean brightness of each of
 * seven segment boxes, and decodeSegments scores all ten digit patterns against those energies and
 * picks the best. The layout is either the fixed fractional SEGMENT_REGIONS or one from
 * buildLayout scaled to a stroke width, and in both cases corners shared between boxes are masked
 * out of each mean through overlap boxes. locateCuts places the four side strips first, because
 * the shifts it finds for them decide where the three horizontal bars are cut. grayscaleLevels
 * turns an upscaled mask into graded pixel levels, returned as a FloatImage, the type locateCuts
 * takes as its source image. The segment index order 0 to 6 is shared by the region tables, the
 * digit patterns, the energy arrays and the results.
 */
package app.almerix;

import grid.BoolGrid;
import grid.FloatImage;
import grid.OpenCvImageOps;
import ocr.digit.DetectorConfig;
import ocr.digit.Statistics;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Holds only static tables and stateless methods; the public tables are shared arrays, so writing
 * into them would change decoding for every caller.
 */
public final class DigitSegmenter {

    /** 7-segment region coordinates [xStart, xEnd, yStart, yEnd] */
    public static final double[][] SEGMENT_REGIONS = {
        {0.0, 1.0, 0.0, 0.1},   // 0: TOP
        {0.0, 1.0, 0.45, 0.55}, // 1: MIDDLE
        {0.0, 1.0, 0.9, 1.0},   // 2: BOTTOM
        {0.0, 0.2, 0.0, 0.5},   // 3: TOP_LEFT
        {0.0, 0.2, 0.5, 1.0},   // 4: BOTTOM_LEFT
        {0.8, 1.0, 0.0, 0.5},   // 5: TOP_RIGHT
        {0.8, 1.0, 0.5, 1.0},   // 6: BOTTOM_RIGHT
    };

    /** Digit segment patterns (0-9) */
    public static final int[][] DIGIT_SEGMENTS = {
        {1, 0, 1, 1, 1, 1, 1}, // 0
        {0, 0, 0, 0, 0, 1, 1}, // 1
        {1, 1, 1, 0, 1, 1, 0}, // 2
        {1, 1, 1, 0, 0, 1, 1}, // 3
        {0, 1, 0, 1, 0, 1, 1}, // 4
        {1, 1, 1, 1, 0, 0, 1}, // 5
        {1, 1, 1, 1, 1, 0, 1}, // 6
        {1, 0, 0, 0, 0, 1, 1}, // 7
        {1, 1, 1, 1, 1, 1, 1}, // 8
        {1, 1, 1, 1, 0, 1, 1}, // 9
    };

    /** Precomputed overlap regions for the default 7-segment layout */
    private static final double[][][] overlapRegions = computeOverlaps(SEGMENT_REGIONS);

    // ---- Decode result ----

    public static final class DecodeResult {
        /**
         * Best digit 0 to 9, or -1 when the top score is not above zero.
         */
        public int digit;
        /**
         * Score of the chosen digit; 0 when digit is -1.
         */
        public double confidence;
        /**
         * Rows of [digit, score], best first; after the narrow digit-1 override the first row is
         * always 1.
         */
        public double[][] alternatives;
        /**
         * Indices of segments whose energy reached segment.strong_thresh, in ascending order.
         */
        public int[] segments;
    }

    /**
     * Decode a digit from segment energy values.
     *
     * @param scaledSegments 7-element array of segment energy values [0,1]
     * @param aspectRatio    Width/height ratio of the band
     * @param config         Thresholds and parameters
     * @return DecodeResult with best digit, confidence, and alternatives
     */
    public static DecodeResult decodeSegments(double[] scaledSegments, double aspectRatio, DetectorConfig config) {
        // Each segment falls into one band: strong at or above strongThresh, dead below fuzzyMin,
        // fuzzy in between; fuzzyMax only scales fuzzy lit values.
        double strongThresh = config.requireValue("segment.strong_thresh");
        double fuzzyMin = config.requireValue("segment.fuzzy_min");
        double fuzzyMax = config.requireValue("segment.fuzzy_max");
        double lit50Thresh = config.requireValue("segment.lit50_thresh");
        double lit50MinRatio = config.requireValue("conf.lit50_min_ratio");
        // Defaults to 0, which leaves the digit-1 kill further down switched off.
        double digit1DeadZeroProtection = config.getValueOrDefault("digit1.dead_side_kill", 0.0);

        // The score is this root of a seven-factor product, so 7 gives a true geometric mean;
        // half-even rounding turns 6.5 into 6, and a result below 1 falls back to 7 so the root is
        // never zero or negative.
        int geoMeanRoot = (int) Statistics.roundHalfEven(config.requireValue("conf.geo_mean_root"));
        if (geoMeanRoot < 1) {
            geoMeanRoot = 7;
        }

        boolean[] segStrong = new boolean[7];
        boolean[] segDead = new boolean[7];
        boolean[] segLit50 = new boolean[7];
        // A segment can be strong and lit50 at once; it cannot be both strong and dead as long as
        // fuzzyMin does not exceed strongThresh.
        for (int i = 0; i < 7; i++) {
            segStrong[i] = scaledSegments[i] >= strongThresh;
            segDead[i] = scaledSegments[i] < fuzzyMin;
            segLit50[i] = scaledSegments[i] >= lit50Thresh;
        }

        double[] digitScores = new double[10];

        for (int digit = 0; digit < 10; digit++) {
            int[] targetPatternRaw = DIGIT_SEGMENTS[digit];
            boolean[] targetPattern = new boolean[7];
            for (int i = 0; i < 7; i++) {
                targetPattern[i] = targetPatternRaw[i] > 0;
            }

            // Per-digit thresholds in percent, indexed by segment; a zero stops that segment from
            // ever being critical.
            int[] thresholds = config.getPattern(digit);

            // Segment i is critical when every other lit segment of the pattern is brighter than
            // thresholds[i]/100, so threshold 40 needs all the others above 0.40; critical
            // segments are judged more leniently below.
            boolean[] criticalSet = new boolean[7];
            for (int i = 0; i < 7; i++) {
                if (targetPattern[i] && thresholds[i] > 0) {
                    boolean allDominant = true;
                    for (int j = 0; j < 7; j++) {
                        if (targetPattern[j] && j != i && !(scaledSegments[j] > thresholds[i] / 100.0)) {
                            allDominant = false;
                            break;
                        }
                    }
                    criticalSet[i] = allDominant;
                }
            }

            // neededDead counts lit pattern segments that look dead and neededOff counts unlit
            // pattern positions that look strong; together they pick kweak.
            int neededOff = 0;
            int neededDead = 0;
            int on = 0;
            int onStrong = 0;
            for (int i = 0; i < 7; i++) {
                if (targetPattern[i]) {
                    on++;
                }
                if (targetPattern[i] && segStrong[i]) {
                    onStrong++;
                }
                if (targetPattern[i] && segDead[i]) {
                    neededDead++;
                }
                if (!targetPattern[i] && segStrong[i]) {
                    neededOff++;
                }
            }

            // A match with no stray strong segment and at most one missing gets its own kweak;
            // critical fuzzy segments are raised to 1 - kweak, so kweak 0.5 turns a ratio of 0.25
            // into 0.5.
            double kweak;
            if (neededOff == 0 && neededDead == 0) {
                kweak = config.requireValue("kweak.noff0");
            } else if (neededOff == 0 && neededDead == 1) {
                kweak = config.requireValue("kweak.noff1");
            } else {
                kweak = config.requireValue("kweak.default");
            }

            // Strong lit segments and dead unlit ones keep factor 1; only mismatches and fuzzy
            // values pull the product down.
            double[] factors = {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};

            for (int i = 0; i < 7; i++) {
                if (targetPattern[i] && !segStrong[i] && !segDead[i]) {
                    double expo = criticalSet[i] ? 1.0 - kweak : 1.0;
                    // Energy 0.3 with fuzzyMax 0.6 gives 0.5, kept as is for a non-critical
                    // segment.
                    double clipped = Math.min(Math.max(scaledSegments[i] / fuzzyMax, 0.0), 1.0);
                    factors[i] = Math.pow(clipped, expo);
                }
            }

            for (int i = 0; i < 7; i++) {
                if (targetPattern[i] && segDead[i]) {
                    // A dead lit segment gets a linear fill from its energy; when it is the only
                    // missing one and critical, the fixed optional_fill replaces that fill.
                    double baseFactor = scaledSegments[i] * config.requireValue("on.dead.fill_coef")
                        + config.requireValue("on.dead.fill_offset");
                    if (neededDead == 1 && criticalSet[i]) {
                        baseFactor = config.requireValue("on.dead.optional_fill");
                    }
                    factors[i] = baseFactor;
                }
            }

            for (int i = 0; i < 7; i++) {
                // A strong segment the digit leaves off sets its factor, and so the whole product,
                // to zero.
                if (!targetPattern[i] && segStrong[i]) {
                    factors[i] = 0.0;
                } else if (!targetPattern[i] && !segStrong[i] && !segDead[i]) {
                    // With fuzzyMin 0.2, fuzzyMax 0.6 and power 2, energy 0.4 gives t 0.5 and
                    // factor 0.75; a zero-width band gives t 0 and factor 1 for any positive
                    // power.
                    double denom = fuzzyMax - fuzzyMin;
                    double t = denom > 0
                        ? Math.min(Math.max((scaledSegments[i] - fuzzyMin) / denom, 0.0), 1.0)
                        : 0.0;
                    factors[i] = 1.0 - Math.pow(t, config.requireValue("off.fuzzy.power"));
                }
            }

            double product = 1.0;
            for (int i = 0; i < 7; i++) {
                product *= factors[i];
            }
            // A product of 0.5 with root 7 gives about 0.906.
            double score = Math.pow(product, 1.0 / geoMeanRoot);

            int onLit50 = 0;
            for (int i = 0; i < 7; i++) {
                if (targetPattern[i] && segLit50[i]) {
                    onLit50++;
                }
            }
            // Share of lit pattern segments at or above lit50Thresh, so 3 of 5 gives 0.6; below
            // lit50MinRatio the score is zeroed, and the max with 1 keeps an empty pattern from
            // dividing by zero.
            double coverage50 = (double) onLit50 / Math.max(on, 1);
            boolean gateFail = coverage50 < lit50MinRatio;
            if (gateFail) {
                score = 0.0;
            }

            // For a clean match, with no dead lit segment, no fuzzy or strong unlit one and every
            // non-critical lit segment above the fill floor, the geometric score is replaced by
            // the largest factor; a failed gate is bypassed only when conf.clean_max_override_gate
            // is not at or below zero.
            double cleanMaxEnable = config.requireValue("conf.clean_max_enable");
            if (cleanMaxEnable > 0) {
                int neededFuzzy = 0;
                for (int k = 0; k < 7; k++) {
                    if (!targetPattern[k] && !segStrong[k] && !segDead[k]) {
                        neededFuzzy++;
                    }
                }
                double minOnFill = config.getValueOrDefault("conf.clean_max_min_on_fill", 0.0);
                boolean fillOk = true;
                if (minOnFill > 0) {
                    boolean any = false;
                    boolean allOk = true;
                    for (int k = 0; k < 7; k++) {
                        if (targetPattern[k] && !criticalSet[k]) {
                            any = true;
                            if (!(scaledSegments[k] > minOnFill)) {
                                allOk = false;
                            }
                        }
                    }
                    fillOk = !any || allOk;
                }

                if ((neededDead + neededFuzzy + neededOff) == 0 && fillOk && (!gateFail || !(config.requireValue("conf.clean_max_override_gate") <= 0))) {
                    // A clean match leaves every unlit segment dead with factor 1, so this scope
                    // yields 1.0 for every digit but 8, which has no unlit segment.
                    if (config.requireValue("conf.clean_max_scope") > 0) {
                        double best = factors[0];
                        for (int k = 1; k < 7; k++) {
                            best = Math.max(best, factors[k]);
                        }
                        score = best;
                    } else {
                        // Maximum over lit segments only; strong ones carry factor 1, so any
                        // strong lit segment makes the score 1.
                        double best = Double.NaN;
                        boolean first = true;
                        for (int k = 0; k < 7; k++) {
                            if (!targetPattern[k]) {
                                continue;
                            }
                            if (first || factors[k] > best) {
                                best = factors[k];
                            }
                            first = false;
                        }
                        score = best;
                    }
                }
            }

            // With one right strip below fuzzyMin and the other not strong, a 1 scores zero.
            if (digit == 1 && digit1DeadZeroProtection > 0
                && (scaledSegments[5] < fuzzyMin || scaledSegments[6] < fuzzyMin)
                && !(scaledSegments[5] >= strongThresh)
                && !(scaledSegments[6] >= strongThresh)) {
                score = 0.0;
            }

            digitScores[digit] = score;
        }

        // Boxed indices let the comparator sort digits by descending score; Arrays.sort on objects
        // is stable, so tied scores keep the lower digit first.
        Integer[] sorted = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        final double[] sortedScores = digitScores;
        Arrays.sort(sorted, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(sortedScores[b], sortedScores[a]);
            }
        });

        // Only the top two candidates are kept.
        double[][] alternatives = new double[2][2];
        for (int i = 0; i < 2; i++) {
            alternatives[i][0] = sorted[i];
            alternatives[i][1] = digitScores[sorted[i]];
        }

        int digit = (int) alternatives[0][0];
        double confidence = alternatives[0][1];
        // No digit scored above zero, so the result reports -1 while alternatives still list the
        // top two rows.
        if (confidence <= 0) {
            digit = -1;
            confidence = 0.0;
        }

        // On a narrow band with a strong right strip, 1 wins whenever its score is positive, even
        // over a higher-scoring digit; the first top candidate that is not 1 moves to the second
        // row, so [7, 0.9], [1, 0.4] become [1, 0.4], [7, 0.9].
        if (aspectRatio < config.requireValue("digit1.aspect_thresh")
            && (scaledSegments[5] >= strongThresh || scaledSegments[6] >= strongThresh)
            && digitScores[1] > 0.0) {
            double[][] modified = new double[2][2];
            modified[0][0] = 1;
            modified[0][1] = digitScores[1];
            int filled = 0;
            for (int i = 0; i < alternatives.length && filled < 1; i++) {
                if ((int) alternatives[i][0] != 1) {
                    modified[filled + 1][0] = alternatives[i][0];
                    modified[filled + 1][1] = alternatives[i][1];
                    filled++;
                }
            }
            if (filled == 1) {
                alternatives = modified;
            } else {
                alternatives = new double[][]{{1, digitScores[1]}};
            }
            digit = 1;
            confidence = digitScores[1];
        }

        DecodeResult result = new DecodeResult();
        result.digit = digit;
        result.confidence = confidence;
        result.alternatives = alternatives;

        // Strong segment indices fill a seven-slot array that is then trimmed to the count found.
        result.segments = new int[7];
        int segCount = 0;
        for (int i = 0; i < 7; i++) {
            if (segStrong[i]) {
                result.segments[segCount++] = i;
            }
        }
        int[] trimmed = new int[segCount];
        System.arraycopy(result.segments, 0, trimmed, 0, segCount);
        result.segments = trimmed;

        return result;
    }

    /**
     * Mean of the box [x1, x2) x [y1, y2) of the matrix, leaving out the exclusion boxes.
     */
    private static double maskedMean(float[] flatMatrix, int matrixWidth, int matrixHeight,
                                      int x1, int x2, int y1, int y2, int[][] exclusions) {
        // Only x is clamped to the matrix and an empty or reversed range widens to one column; the
        // y range is used as given, so callers keep y1 and y2 within 0 to matrixHeight.
        int x1c = Math.max(0, x1);
        int x2c = Math.min(matrixWidth, x2);
        if (x2c <= x1c) x2c = x1c + 1;
        int y1c = y1;
        int y2c = y2;
        if (y2c <= y1c) y2c = y1c + 1;
        int wEff = x2c - x1c;
        int hEff = y2c - y1c;

        float[] values = new float[wEff * hEff];
        // A true flag in excluded means the cell is counted: all start true and the exclusion
        // boxes clear them.
        boolean[] excluded = new boolean[wEff * hEff];
        for (int i = 0; i < excluded.length; i++) {
            excluded[i] = true;
        }
        for (int row = 0; row < hEff; row++) {
            System.arraycopy(flatMatrix, (y1c + row) * matrixWidth + x1c, values, row * wEff, wEff);
        }

        for (int[] region : exclusions) {
            // Exclusion boxes arrive in matrix coordinates, are moved into the local box and
            // clipped, and any that miss it are skipped.
            int rx1 = Math.max(0, region[0] - x1c);
            int rx2 = Math.min(wEff, region[1] - x1c);
            int ry1 = Math.max(0, region[2] - y1c);
            int ry2 = Math.min(hEff, region[3] - y1c);
            if (rx2 <= rx1 || ry2 <= ry1) continue;
            for (int r = ry1; r < ry2; r++) {
                for (int c = rx1; c < rx2; c++) {
                    int idx = r * wEff + c;
                    values[idx] = 0.0f;
                    excluded[idx] = false;
                }
            }
        }

        double sum = 0.0;
        int count = 0;
        for (int i = 0; i < values.length; i++) {
            if (excluded[i]) {
                count++;
                sum += values[i];
            }
        }
        // A 4 by 2 box with a 2 by 1 exclusion averages its 6 remaining cells; a fully excluded
        // box returns 0.
        if (count > 0) {
            return sum / count;
        } else {
            return 0.0;
        }
    }

    /**
     * Pairs seven fractional segment boxes with the overlap boxes computeOverlaps derives from
     * them; both arrays are stored as given.
     */
    public static final class RegionLayout {
        public final double[][] regions;
        public final double[][][] overlaps;
        public RegionLayout(double[][] regions, double[][][] overlaps) {
            this.regions = regions;
            this.overlaps = overlaps;
        }
    }

    /**
     * scores holds the seven segment energies and positions the pixel shift chosen for each side
     * strip; entries 0 to 2 of positions stay 0.
     */
    public static final class CutResult {
        public final double[] scores;
        public final int[] positions;
        public CutResult(double[] scores, int[] positions) {
            this.scores = scores;
            this.positions = positions;
        }
    }

    /**
     * Build a segment layout from the given cut width and height fractions.
     */
    public static RegionLayout buildLayout(double cutWidthFrac, double cutHeightFrac) {
        // cw sets the thickness of the horizontal bars as a fraction of height and ch the width of
        // the side strips as a fraction of width, each clamped; buildLayout(0.1, 0.2) reproduces
        // SEGMENT_REGIONS exactly.
        double cw = Math.min(Math.max(cutWidthFrac, 0.02), 0.25);
        double ch = Math.min(Math.max(cutHeightFrac, 0.04), 0.45);
        double[][] regions = new double[7][];
        // TOP: inset full stroke [xMin, xMax, yMin, yMax]
        regions[0] = new double[]{0.0, 1.0, 0,           cw};
        // The middle bar is centred on half height, so cw 0.1 gives 0.45 to 0.55.
        regions[1] = new double[]{0.0, 1.0, 0.5 - cw / 2.0, 0.5 + cw / 2.0};
        regions[2] = new double[]{0.0, 1.0, 1.0 - cw,    1.0};
        regions[3] = new double[]{0.0, ch, 0, 0.5};
        regions[4] = new double[]{0.0, ch, 0.5, 1.0};
        regions[5] = new double[]{1.0 - ch, 1.0, 0,        0.5};
        regions[6] = new double[]{1.0 - ch, 1.0, 0.5,      1.0};
        return new RegionLayout(regions, computeOverlaps(regions));
    }

    /**
     * Compute overlap regions for each segment.
     */
    private static double[][][] computeOverlaps(double[][] regions) {
        // The first pass counts positive-area intersections with the six other boxes to size the
        // array, the second fills them in the same order; boxes that only touch, like TOP_LEFT and
        // BOTTOM_LEFT at 0.5, do not count, so in the default layout TOP gets two corner boxes and
        // MIDDLE four.
        double[][][] overlaps = new double[7][][];
        for (int i = 0; i < 7; i++) {
            int count = 0;
            for (int j = 0; j < 7; j++) {
                if (i == j) continue;
                double ow = Math.min(regions[i][1], regions[j][1]) - Math.max(regions[i][0], regions[j][0]);
                double oh = Math.min(regions[i][3], regions[j][3]) - Math.max(regions[i][2], regions[j][2]);
                if (!(ow > 0 && oh > 0)) continue;
                count++;
            }
            double[][] segOverlaps = new double[count][4];
            int idx = 0;
            for (int j = 0; j < 7; j++) {
                if (i == j) continue;
                double ow = Math.min(regions[i][1], regions[j][1]) - Math.max(regions[i][0], regions[j][0]);
                double oh = Math.min(regions[i][3], regions[j][3]) - Math.max(regions[i][2], regions[j][2]);
                if (!(ow > 0 && oh > 0)) continue;
                segOverlaps[idx][0] = Math.max(regions[i][0], regions[j][0]);
                segOverlaps[idx][1] = Math.min(regions[i][1], regions[j][1]);
                segOverlaps[idx][2] = Math.max(regions[i][2], regions[j][2]);
                segOverlaps[idx][3] = Math.min(regions[i][3], regions[j][3]);
                idx++;
            }
            overlaps[i] = segOverlaps;
        }
        return overlaps;
    }

    /**
     * Extract segment energies, searching a horizontal shift for the side segments.
     *
     * When geometricCutWidth, width and height are positive, builds a layout scaled to the
     * cut width instead of the default layout.
     *
     * @return CutResult with the 7 segment energies and the chosen shift of each segment
     */
    public static CutResult locateCuts(BoolGrid labelBand, FloatImage sourceImage,
                                          Double geometricCutWidth, Integer width, Integer height,
                                          DetectorConfig config) {
        // Band size drives every pixel conversion; a given sourceImage is indexed with the band
        // width, so it is expected to share the band's size.
        int bandW = labelBand.width;
        int bandH = labelBand.height;

        // Without a source image the band itself is the signal, 1 for set cells and 0 otherwise.
        float[] src;
        if (sourceImage != null) {
            src = sourceImage.pixels;
        } else {
            int maxIdx = bandW * bandH;
            src = new float[maxIdx];
            for (int i = 0; i < maxIdx; i++) {
                src[i] = labelBand.cells[i] ? 1.0f : 0.0f;
            }
        }

        double[][] regions = SEGMENT_REGIONS;
        double[][][] overlaps = overlapRegions;

        // Stroke width 3 on a 30 by 60 band gives cutWidthFrac 0.1 and cutHeightFrac 0.05, both
        // inside the clamps of buildLayout.
        if (geometricCutWidth != null && geometricCutWidth > 0
            && width != null && width > 0
            && height != null && height > 0) {
            double cutWidthFrac = geometricCutWidth / width;
            double cutHeightFrac = geometricCutWidth / height;
            RegionLayout layout = buildLayout(cutWidthFrac, cutHeightFrac);
            regions = layout.regions;
            overlaps = layout.overlaps;
        }

        // vshiftStop ends a right strip's search once it is bright enough; vshiftLowMax marks a
        // strip that stays dim at every shift.
        double vshiftStop = config.getValueOrDefault("segment.vshift_stop", 0.9);
        double vshiftLowMax = config.getValueOrDefault("segment.vshift_lowmax", 0.3);

        double[] segmentEnergies = new double[7];
        int[] cuts = new int[7];

        // The stroke width alone enables the search, so a positive stroke width with missing sizes
        // still searches over the default layout.
        int maxShift = geometricCutWidth != null && geometricCutWidth > 0
            ? (int) Statistics.roundHalfEven(geometricCutWidth)
            : 0;

        // Side strips come first because their chosen shifts decide where the horizontal bars are
        // cut below.
        for (int si = 3; si <= 6; si++) {
            double[] region = regions[si];

            // Overlap fractions become pixel boxes by truncation, so 0.45 of a 31-pixel height
            // gives row 13.
            int[][] overlapBoxes = new int[overlaps[si].length][4];
            for (int j = 0; j < overlapBoxes.length; j++) {
                overlapBoxes[j][0] = (int) (overlaps[si][j][0] * bandW);
                overlapBoxes[j][1] = (int) (overlaps[si][j][1] * bandW);
                overlapBoxes[j][2] = (int) (overlaps[si][j][2] * bandH);
                overlapBoxes[j][3] = (int) (overlaps[si][j][3] * bandH);
            }

            int x1 = (int) (region[0] * bandW);
            int x2 = (int) (region[1] * bandW);
            int y1 = (int) (region[2] * bandH);
            int y2 = (int) (region[3] * bandH);

            if (maxShift > 0) {
                // Left strips move right and right strips move left, and their overlap masks move
                // with them.
                int direction = (si == 3 || si == 4) ? 1 : -1;
                // Sentinels outside 0 to 1 so the first shift sets both; strict comparisons keep
                // the smallest shift on ties.
                double minEnergy = 2.0;
                double maxEnergy = -1.0;
                int maxEnergyCut = 0;
                int minEnergyCut = 0;

                for (int sv = 0; sv <= maxShift; sv++) {
                    int[][] shiftedBoxes = new int[overlapBoxes.length][4];
                    for (int j = 0; j < overlapBoxes.length; j++) {
                        shiftedBoxes[j][0] = overlapBoxes[j][0] + direction * sv;
                        shiftedBoxes[j][1] = overlapBoxes[j][1] + direction * sv;
                        shiftedBoxes[j][2] = overlapBoxes[j][2];
                        shiftedBoxes[j][3] = overlapBoxes[j][3];
                    }

                    double value = maskedMean(src, bandW, bandH,
                        x1 + direction * sv, x2 + direction * sv,
                        y1, y2, shiftedBoxes);

                    if (value > maxEnergy) {
                        maxEnergy = value;
                        maxEnergyCut = sv;
                    }
                    if (value < minEnergy) {
                        minEnergy = value;
                        minEnergyCut = sv;
                    }

                    // Only right strips stop early, at the first shift reaching vshiftStop.
                    if ((si == 5 || si == 6) && value >= vshiftStop) {
                        break;
                    }
                }

                // A strip whose best reading never rose above vshiftLowMax is treated as off,
                // keeping its dimmest reading and shift; a maximum of 0.25 against 0.3 keeps the
                // minimum.
                if (vshiftLowMax > 0 && maxEnergy <= vshiftLowMax) {
                    segmentEnergies[si] = minEnergy;
                    cuts[si] = minEnergyCut;
                } else {
                    segmentEnergies[si] = maxEnergy;
                    cuts[si] = maxEnergyCut;
                }
            } else {
                // Without a search the strip is measured once at its layout position and its shift
                // stays 0.
                segmentEnergies[si] = maskedMean(src, bandW, bandH, x1, x2, y1, y2, overlapBoxes);
            }
        }

        // Each bar is inset by the shifts of the strips it meets; the middle bar meets all four
        // and takes the larger shift on each side.
        int r_tl = cuts[3], r_bl = cuts[4], r_tr = cuts[5], r_br = cuts[6];
        int[][] cutRegions = {
            {r_tl, r_tr},
            {Math.max(r_tl, r_bl), Math.max(r_tr, r_br)},
            {r_bl, r_br}
        };

        int[][] finalBoxes = new int[7][4];
        for (int si = 0; si < 7; si++) {
            double[] region = regions[si];
            int[] box = new int[4];
            box[0] = (int) (region[0] * bandW);
            box[1] = (int) (region[1] * bandW);
            box[2] = (int) (region[2] * bandH);
            box[3] = (int) (region[3] * bandH);

            // Strips move by their own shift, and bars shrink from both ends while staying at
            // least one pixel wide; on a band 20 wide, shifts 2 on the top left and 1 on the top
            // right turn the top bar 0..20 into 2..19.
            if (si == 3 || si == 4) {
                box[0] += cuts[si];
                box[1] += cuts[si];
            } else if (si == 5 || si == 6) {
                box[0] -= cuts[si];
                box[1] -= cuts[si];
            } else {
                box[0] += cutRegions[si][0];
                box[1] -= cutRegions[si][1];
                if (box[1] <= box[0]) {
                    box[1] = box[0] + 1;
                }
            }

            // Keeps the x range inside the band with at least one column; y is left as computed.
            box[0] = Math.max(0, Math.min(box[0], bandW - 1));
            box[1] = Math.max(box[0] + 1, Math.min(box[1], bandW));

            finalBoxes[si] = box;
        }

        // Bars are measured only now, masked where they meet the final shifted boxes rather than
        // the layout overlaps.
        for (int si = 0; si <= 2; si++) {
            double mean = maskedMean(src, bandW, bandH,
                finalBoxes[si][0], finalBoxes[si][1],
                finalBoxes[si][2], finalBoxes[si][3],
                overlapBoxes(finalBoxes, si));
            segmentEnergies[si] = mean;
        }

        // Side energies stay as measured during the search; the final side boxes serve only as
        // masks for the bars.
        return new CutResult(segmentEnergies, cuts);
    }

    /**
     * Pixel counterpart of computeOverlaps for the final boxes: intersections of positive width
     * and height with every other box, counted first to size the result, then filled in index
     * order.
     */
    private static int[][] overlapBoxes(int[][] finalBoxes, int segmentIndex) {
        int count = 0;
        for (int i = 0; i < 7; i++) {
            if (i == segmentIndex) continue;
            int ow = Math.min(finalBoxes[segmentIndex][1], finalBoxes[i][1])
                   - Math.max(finalBoxes[segmentIndex][0], finalBoxes[i][0]);
            int oh = Math.min(finalBoxes[segmentIndex][3], finalBoxes[i][3])
                   - Math.max(finalBoxes[segmentIndex][2], finalBoxes[i][2]);
            if (ow > 0 && oh > 0) {
                count++;
            }
        }
        int[][] result = new int[count][4];
        int idx = 0;
        for (int i = 0; i < 7; i++) {
            if (i == segmentIndex) continue;
            int ow = Math.min(finalBoxes[segmentIndex][1], finalBoxes[i][1])
                   - Math.max(finalBoxes[segmentIndex][0], finalBoxes[i][0]);
            int oh = Math.min(finalBoxes[segmentIndex][3], finalBoxes[i][3])
                   - Math.max(finalBoxes[segmentIndex][2], finalBoxes[i][2]);
            if (ow <= 0 || oh <= 0) continue;
            result[idx][0] = Math.max(finalBoxes[segmentIndex][0], finalBoxes[i][0]);
            result[idx][1] = Math.min(finalBoxes[segmentIndex][1], finalBoxes[i][1]);
            result[idx][2] = Math.max(finalBoxes[segmentIndex][2], finalBoxes[i][2]);
            result[idx][3] = Math.min(finalBoxes[segmentIndex][3], finalBoxes[i][3]);
            idx++;
        }
        return result;
    }

    /**
     * Builds graded levels: the grayscale mask is scaled so its longer side reaches about 64
     * pixels, each unset cell takes a level from how many of its four neighbours are set, and
     * cells off in thresholdMask become 0.
     */
    public static FloatImage grayscaleLevels(BoolGrid grayscaleMask, BoolGrid thresholdMask) {
        int crtDotWidth = grayscaleMask.width;
        int crtDotHeight = grayscaleMask.height;
        int sourceImageSize = 64;

        // Integer scale so the longer side reaches at least 64: a 16 by 10 mask gives ceil(64/16)
        // = 4 and a 40 by 64 grid, and sides of 64 or more keep scale 1.
        int upscale = Math.max(1, (int) Math.ceil(sourceImageSize / (double) Math.max(crtDotHeight, crtDotWidth)));

        int fitWidth = crtDotWidth * upscale;
        int fitHeight = crtDotHeight * upscale;

        // The fitted grid is a BoolGrid, so its cells are read below as 0 or 1 over fitWidth by
        // fitHeight.
        BoolGrid fit = OpenCvImageOps.gaussianBlur(grayscaleMask, fitWidth, fitHeight);

        // Output size comes from thresholdMask, while the same flat index i addresses the fitted
        // grid, the neighbour counts and the output in the loop below.
        crtDotWidth = thresholdMask.width;
        crtDotHeight = thresholdMask.height;
        FloatImage out = new FloatImage(crtDotWidth, crtDotHeight);

        float[] tmp = new float[fitWidth * fitHeight];
        for (int i = 0; i < tmp.length; i++) {
            tmp[i] = fit.cells[i] ? 1 : 0;
        }

        int crtDotSize = 5;
        // count the lit vertical and horizontal neighbours of each pixel
        float[] grads = new float[tmp.length];
        // Each adjacent pair adds each cell's value to the other, so counts run from 0 to 4, with
        // at most 3 on an edge and 2 in a corner.
        for (int i = 1; i < fitHeight; i++) {
            for (int j = 0; j < fitWidth; j++) {
                grads[i * fitWidth + j] += tmp[(i - 1) * fitWidth + j];
                grads[(i - 1) * fitWidth + j] += tmp[i * fitWidth + j];
            }
        }
        for (int i = 0; i < fitHeight; i++) {
            for (int j = 1; j < fitWidth; j++) {
                grads[i * fitWidth + j] += tmp[i * fitWidth + (j - 1)];
                grads[i * fitWidth + (j - 1)] += tmp[i * fitWidth + j];
            }
        }

        for (int i = 0; i < crtDotWidth * crtDotHeight; i++) {
            float value;
            // With crtDotSize 5, counts 4, 3, 2, 1 and 0 map to 1, 0.8, 0.5, 0.1 and 0.
            if (grads[i] >= crtDotSize - 1) {
                value = 1;
            } else if (grads[i] >= crtDotSize - 2) {
                value = .8f;
            } else if (grads[i] >= crtDotSize - 3) {
                value = 0.5f;
            } else if (grads[i] >= crtDotSize - 4) {
                value = 0.1f;
            } else {
                value = 0;
            }
            // Set cells stay at 1, so an unset cell with three set neighbours becomes 0.8 before
            // thresholdMask zeroes any cell it leaves off.
            out.pixels[i] = fit.cells[i] ? 1 : value;
            if (!thresholdMask.cells[i]) {
                out.pixels[i] = 0;
            }
        }
        return out;
    }
}
