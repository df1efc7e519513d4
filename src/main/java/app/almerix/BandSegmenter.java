package app.almerix;

import app.model.ChartOptions;
import grid.BoolGrid;
import grid.FloatImage;
import grid.OpenCvImageOps;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import ocr.digit.DigitReader;
import ocr.digit.DetectorConfig;
import ocr.digit.Statistics;

/**
 * Band segmentation: split a horizontal band of the mask into one span per digit cell.
 * <ol>
 *   <li>collect vertical stroke evidence,</li>
 *   <li>collect horizontal stroke evidence,</li>
 *   <li>group horizontal segments with the verticals around them into digit spans,</li>
 *   <li>fill gaps and extend the run of spans at a fixed pitch,</li>
 *   <li>crop each span and decode it via {@link DigitSegmenter#locateCuts} and
 *       {@link DigitSegmenter#decodeSegments}.</li>
 * </ol>
 */
public final class BandSegmenter {

    /**
     * One digit cell of a band.
     */
    public static final class Span {
        /** Left x edge of the digit cell. */
        public int start;
        /** Right x edge of the digit cell. */
        public int end;
        /** Source label: {@code group}/{@code fill}/{@code extend}. */
        public String label;
        /** Number of edges in the group this span was built from. */
        public int count;

        /** Creates a span with a zero count. */
        public Span(int start, int end, String label) {
            this.start = start;
            this.end = end;
            this.label = label;
        }
    }

    /**
     * Outcome of band segmentation: the span cells plus the per-cell geometry and the
     * stroke evidence they were built from.
     */
    public static final class SegmentResult {
        /** Span cells of the band, left to right. */
        public List<Span> spans;
        /** Span cell width in pixels. */
        public int cellWidth;
        /** Spacing between neighbouring cells. */
        public int spacing;
        /** Vertical stroke lines {@code [l, r, t, b, srcL, srcR]}. */
        public List<int[]> verticals;
        /** Horizontal stroke segments {@code [l, r, t, b]}. */
        public List<int[]> horizontals;
        /** Maps {@code "start,end"} keys to the vertical lines of each group span. */
        public Map<String, List<int[]>> linesBySpan = new HashMap<>();
        /** Rejected spans: {@code [start, end, reason]} where reason is {@code height} or {@code classify}. */
        public List<Object[]> rejected = new ArrayList<>();
    }

    /**
     * One span cell slice plus the evidence that belongs to it.
     */
    public static final class Piece {
        /** Cell bitmap cropped to the span x-range. */
        public BoolGrid grid;
        /** Cell width shared by sibling cells. */
        public int cellWidth;
        /** Label of the span. */
        public String label;
        /** Vertical lines assigned to this span, {@code [l, r, t, b, srcL, srcR]}. */
        public List<int[]> verticals = new ArrayList<>();
        /** Horizontal segments assigned to this span, {@code [l, r]}. */
        public List<int[]> horizontals = new ArrayList<>();
        /** Source box {@code [x0, y0, x1, y1]}. */
        public int[] box;
        /** Whether cells much shorter than the band are skipped. */
        public boolean requireFullHeight;
    }

    /** Candidate band and its decode stats for a single peak count. */
    public static final class Candidate {
        /** Mean decode score of the cells. */
        public double score;
        /** Aspect-ratio penalty used for fallback candidates. */
        public double penalty;
        /** Band top row. */
        public int top;
        /** Band bottom row, exclusive. */
        public int bottom;
        /** Segment pieces. */
        public List<Piece> pieces;
        /** Full segmentation result for this candidate. */
        public SegmentResult layout;
        /** Estimated stroke width used for the split. */
        public double strokeWidth;
    }

    /** Pairs the cropped pieces with the segmentation they came from. */
    public static final class PieceSet {
        /** Cropped segment cells with their per-span evidence. */
        public final List<Piece> pieces;
        /** Segmentation result the pieces were cut from. */
        public final SegmentResult layout;

        /** Wraps packaged segment cells and layout. */
        public PieceSet(List<Piece> pieces, SegmentResult layout) {
            this.pieces = pieces;
            this.layout = layout;
        }
    }

    /**
     * Segments a single horizontal band of {@code mask} into span cells.
     *
     * <ol>
     *   <li>Keep vertical strokes with ≥ 70 % of their length inside the band.</li>
     *   <li>Merge adjacent stroke columns and strokes separated by small gaps; drop short ones.</li>
     *   <li>Find horizontal segments in three row chunks of the band, keep those whose densest
     *       row run lies inside the band, and cut them at crossing verticals.</li>
     *   <li>Group horizontal segments with at most two verticals into spans.</li>
     *   <li>Drop spans that are too short ({@code height}) or do not decode ({@code classify}).</li>
     *   <li>Fill gaps between spans and extend the run while uncovered verticals remain.</li>
     * </ol>
     *
     * @param mask     full mask
     * @param gs       band top row, inclusive
     * @param ge       band bottom row, <em>exclusive</em>
     * @param gw       stroke width estimate (≤ 0 disables length filtering)
     * @param hLines   vertical stroke runs {@code [x, y0, y1)} found elsewhere
     * @param maskFull mask used for the classification crops ({@code mask} when {@code null})
     * @param p        detector config
     * @return {@code null} when fewer than two spans remain or no evidence survives
     */
    public static SegmentResult segmentBands(BoolGrid mask, int gs, int ge, double gw,
                                             List<int[]> hLines, BoolGrid maskFull,
                                             DetectorConfig p) {
        final int h = mask.height;
        final int w = mask.width;
        final int gh = ge - gs;

        /* 1. vertical strokes — keep runs with ≥ 70 % of their length inside the band. */
        List<int[]> vCand = new ArrayList<>();
        if (hLines != null) {
            for (int[] v : hLines) {
                // This is the overlap of the run [y0, y1) with the band [gs, ge). E.g. a run over
                // 10..30 in band 15..40 overlaps 15 of its 20 rows (75 %) and is kept.
                int overlap = Math.min(v[2], ge) - Math.max(v[1], gs);
                if (overlap <= 0) continue;
                if (overlap < (v[2] - v[1]) * 0.7) continue;
                vCand.add(v);
            }
        }
        // Sorting by column, then top, lets the column merge below see strokes left to right.
        vCand.sort(Comparator.comparingInt((int[] v) -> v[0]).thenComparingInt(v -> v[1]));

        /* 1a. drop strokes shorter than 1.2 × gw when gw is known. */
        if (gw > 0) {
            double minVv = gw * 1.2;
            List<int[]> filtered = new ArrayList<>();
            for (int[] v : vCand) if (v[2] - v[1] >= minVv) filtered.add(v);
            vCand = filtered;
        }

        /* 1b. merge adjacent columns (≤ 1 px apart) whose y ranges overlap ≥ 50 %
         * into [l, r, t, b, srcL, srcR]. */
        List<int[]> merged = new ArrayList<>();
        for (int[] v : vCand) {
            int vc = v[0], vs = v[1], ve = v[2];
            boolean found = false;
            for (int i = 0; i < merged.size(); i++) {
                int[] m = merged.get(i);
                // Column vc joins a merged stroke whose right edge is at most one column before
                // it, so for a stroke over [5, 7), columns 7 and 8 both join. The first matching
                // stroke wins.
                if (vc - m[1] <= 1 && vc + 1 > m[0]) {
                    int overlap = Math.min(ve, m[3]) - Math.max(vs, m[2]);
                    // The y ranges must share half the shorter one, e.g. lengths 20 and 10 need 5
                    // shared rows.
                    double need = Math.min(ve - vs, m[3] - m[2]) * 0.5;
                    if (overlap >= need) {
                        merged.set(i, new int[]{
                                Math.min(m[0], vc), Math.max(m[1], vc + 1),
                                Math.min(m[2], vs), Math.max(m[3], ve),
                                Math.min(m[4], vc), Math.max(m[5], vc + 1)});
                        found = true;
                        break;
                    }
                }
            }
            if (!found)
                merged.add(new int[]{vc, vc + 1, vs, ve, vc, vc + 1});
        }
        // Entries are now [l, r, t, b, srcL, srcR]. Every merge applies the same min/max to l/r
        // and srcL/srcR, so they hold equal values.
        vCand = merged;

        /* 1c. vertical-height floor: drop verticals shorter than gh × vline_hmin_frac. */
        double minHmin = p.getValueOrDefault("stroke.vline_hmin_frac", 0.2);
        if (minHmin > 0) {
            double gate = gh * minHmin;
            List<int[]> flt = new ArrayList<>();
            for (int[] v : vCand) if ((v[3] - v[2]) >= gate) flt.add(v);
            vCand = flt;
        }

        /* 1d. vertical-gap merge: strokes at most GAP columns apart whose vertical gap is
         * small compared to their heights collapse into one logical stroke. */
        vCand.sort(Comparator.comparingInt((int[] v) -> v[0]).thenComparingInt(v -> v[2]));
        final int GAP = 3;
        List<int[]> merged2 = new ArrayList<>();
        for (int[] v : vCand) {
            if (!merged2.isEmpty()) {
                int[] last = merged2.get(merged2.size() - 1);
                int l2 = last[0], r2 = last[1], t2 = last[2], b2 = last[3];
                // Strokes at most GAP columns apart merge when the vertical gap below the previous
                // stroke is at most a third of the shorter height, and at least 1 px is always
                // allowed. E.g. heights 12 and 9 allow a 3-row gap. Overlapping ranges count as
                // gap 0.
                if (v[0] - r2 <= GAP) {
                    double minH = Math.min(v[3] - v[2], b2 - t2);
                    int vsc = Math.max(0, v[2] - b2);
                    if (vsc <= Math.max(1.0, minH / 3.0)) {
                        merged2.set(merged2.size() - 1, new int[]{
                                Math.min(l2, v[0]), Math.max(r2, v[1]),
                                Math.min(t2, v[2]), Math.max(b2, v[3]),
                                Math.min(last[4], v[4]), Math.max(last[5], v[5])});
                        continue;
                    }
                }
            }
            merged2.add(v);
        }
        vCand = merged2;

        /* 1e. min-length floor (post-merge): drop anything still shorter than 1.2 × gw. */
        if (gw > 0) {
            double minLen = 1.2 * gw;
            List<int[]> flt = new ArrayList<>();
            for (int[] v : vCand) if ((v[3] - v[2]) >= minLen) flt.add(v);
            // The merges are repeated only when the length filter removed something, since
            // otherwise they would reproduce the same list.
            if (flt.size() != vCand.size()) {
                /* re-run the column merge after the length filter */
                flt.sort(Comparator.comparingInt((int[] v) -> v[0]).thenComparingInt(v -> v[2]));
                List<int[]> columnRemerged = new ArrayList<>();
                for (int[] v : flt) {
                    boolean added = false;
                    for (int i = 0; i < columnRemerged.size(); i++) {
                        int[] last = columnRemerged.get(i);
                        if (v[0] - last[1] <= 1 && v[1] > last[0]) {
                            int overlapH = Math.min(v[3], last[3]) - Math.max(v[2], last[2]);
                            double needH = Math.min(v[3] - v[2], last[3] - last[2]) * 0.5;
                            if (overlapH >= needH) {
                                columnRemerged.set(i, new int[]{
                                        Math.min(last[0], v[0]), Math.max(last[1], v[1]),
                                        Math.min(last[2], v[2]), Math.max(last[3], v[3]),
                                        Math.min(last[4], v[4]), Math.max(last[5], v[5])});
                                added = true;
                                break;
                            }
                        }
                    }
                    if (!added) columnRemerged.add(v);
                }
                /* vertical-gap merge once more */
                columnRemerged.sort(Comparator.comparingInt((int[] v) -> v[0]).thenComparingInt(v -> v[2]));
                List<int[]> gapRemerged = new ArrayList<>();
                for (int[] v : columnRemerged) {
                    if (!gapRemerged.isEmpty()) {
                        int[] last = gapRemerged.get(gapRemerged.size() - 1);
                        if (v[0] - last[1] <= GAP) {
                            double needH = Math.min(v[3] - v[2], last[3] - last[2]) / 3.0;
                            int gap = Math.max(0, v[2] - last[3]);
                            if (gap <= Math.max(1.0, needH)) {
                                gapRemerged.set(gapRemerged.size() - 1, new int[]{
                                        Math.min(last[0], v[0]), Math.max(last[1], v[1]),
                                        Math.min(last[2], v[2]), Math.max(last[3], v[3]),
                                        Math.min(last[4], v[4]), Math.max(last[5], v[5])});
                                continue;
                            }
                        }
                    }
                    gapRemerged.add(v);
                }
                vCand = gapRemerged;
            }
        }

        /* 1f. vertical-height floor once more on the final strokes. */
        if (minHmin > 0) {
            double gate = gh * minHmin;
            List<int[]> flt = new ArrayList<>();
            for (int[] v : vCand) if ((v[3] - v[2]) >= gate) flt.add(v);
            vCand = flt;
        }

        /* horizontal candidates: column runs with ink in three row chunks of the band. */
        int cuts = Math.min(h, ge) - gs;
        int bl = Math.max(1, cuts / 5);
        int[][] cuts2 = {{0, bl}, {bl * 2, bl * 3}, {bl * 4, cuts}};
        List<int[]> sub = new ArrayList<>();
        for (int[] edge : cuts2) {
            int a = edge[0] + gs, b = Math.min(Math.min(ge, h), gs + edge[1]);
            if (b <= a) continue;
            // A column counts if any row of the chunk is inked there. Runs of at least max(3, cuts
            // / 4) such columns become candidates, e.g. 12 columns for a 50-row band.
            boolean[] cols = new boolean[w];
            for (int yy = a; yy < b; yy++) {
                int ro = yy * w;
                for (int xx = 0; xx < w; xx++) if (mask.cells[ro + xx]) cols[xx] = true;
            }
            int minLen = Math.max(3, cuts / 4);
            int runStart = 0;
            while (runStart < w) {
                if (!cols[runStart]) {
                    runStart++;
                    continue;
                }
                int runEnd = runStart;
                while (runEnd < w && cols[runEnd]) runEnd++;
                if (runEnd - runStart >= minLen) sub.add(new int[]{runStart, runEnd, a, b});
                runStart = runEnd;
            }
        }

        /* keep a column run only if some inked row run of it has its densest row inside the band. */
        List<int[]> subKept = new ArrayList<>();
        for (int[] s : sub) {
            int x0 = s[0], x1 = s[1];
            // Rows are projected over the whole mask height, not just the band, so a candidate
            // whose ink reaches outside the band is judged by where its densest row lies.
            int[] rowHits = new int[h];
            boolean[] rowAny = new boolean[h];
            for (int yy = 0; yy < h; yy++) {
                int ro = yy * w;
                int n = 0;
                for (int xx = x0; xx < x1; xx++) if (mask.cells[ro + xx]) n++;
                rowHits[yy] = n;
                rowAny[yy] = n > 0;
            }
            int yy = 0;
            while (yy < h) {
                if (!rowAny[yy]) {
                    yy++;
                    continue;
                }
                int ye = yy;
                while (ye < h && rowAny[ye]) ye++;
                if (peakInBand(yy, ye - 1, gs, ge, rowHits)) {
                    subKept.add(s);
                    break;
                }
                yy = ye;
            }
        }

        /* map each x to the y ranges of the raw vertical strokes at that column. */
        Map<Integer, List<int[]>> vertAt = new HashMap<>();
        if (hLines != null) {
            for (int[] v : hLines) {
                vertAt.computeIfAbsent(v[0], k -> new ArrayList<>()).add(new int[]{v[1], v[2]});
            }
        }
        /* cut each horizontal candidate at the verticals that cross its dense rows. */
        List<int[]> rawSeg = new ArrayList<>();
        for (int[] s : subKept) {
            int a = s[0], bEx = s[1], r0 = s[2], r1 = s[3];
            List<int[]> cur = new ArrayList<>();
            cur.add(new int[]{a, bEx});
            // The densest run is the longest row run with at least 60 % of the columns inked.
            // Without one, a vertical cuts the candidate whenever it overlaps the chunk rows [r0,
            // r1).
            int[] dense = longestDenseRun(mask, gs, ge, a, bEx, 0.6);
            for (int[] v : vCand) {
                int ovL = Math.max(v[0], a), ovR = Math.min(v[1], bEx);
                if (ovR <= ovL) continue; // no column overlap
                if (dense == null) {
                    if (v[2] >= r1) continue;
                    if (v[3] <= r0) continue;
                } else {
                    int rs = dense[0], re = dense[1];
                    /* some raw stroke in the overlapping columns must reach the dense rows [rs, re). */
                    if (!vertAt.isEmpty()) {
                        boolean confidence = false;
                        for (int xx = ovL; xx < ovR && !confidence; xx++) {
                            List<int[]> lst = vertAt.get(xx);
                            if (lst == null) continue;
                            for (int[] yv : lst) {
                                if (yv[0] < re && yv[1] > rs) {
                                    confidence = true;
                                    break;
                                }
                            }
                        }
                        if (!confidence) continue;
                    } else {
                        if (v[2] >= re) continue;
                        if (v[3] <= rs) continue;
                    }
                }
                // This removes the vertical's columns from every piece it overlaps, e.g. piece
                // [10, 40) and vertical [20, 23) leave [10, 20) and [23, 40).
                List<int[]> next = new ArrayList<>();
                for (int[] seg : cur) {
                    if (ovL < seg[1] && ovR > seg[0]) {
                        if (v[0] > seg[0]) next.add(new int[]{seg[0], Math.min(v[0], seg[1])});
                        if (v[1] < seg[1]) next.add(new int[]{Math.max(v[1], seg[0]), seg[1]});
                    } else {
                        next.add(seg);
                    }
                }
                cur = next;
            }
            for (int[] seg : cur) {
                int sl = seg[1] - seg[0];
                // Pieces shorter than the candidate minimum are dropped. Each kept piece takes its
                // rows from its own densest run, or from the chunk rows when it has none.
                if (sl < Math.max(3, cuts / 4)) continue;
                int[] band = longestDenseRun(mask, gs, ge, seg[0], seg[1], 0.6);
                int hs = (band != null) ? band[0] : r0;
                int hEnd = (band != null) ? band[1] : r1;
                rawSeg.add(new int[]{seg[0], seg[1], hs, hEnd});
            }
        }
        rawSeg.sort(Comparator.comparingInt((int[] s) -> s[0]).thenComparingInt(s -> s[1])
                .thenComparingInt(s -> s[2]).thenComparingInt(s -> s[3]));

        if (vCand.isEmpty() || rawSeg.isEmpty()) return null;

        /* 2. group horizontal segments with the verticals around them. */
        List<Edge> edges = new ArrayList<>();
        for (int i = 0; i < vCand.size(); i++)
            edges.add(new Edge('V', vCand.get(i)[0], vCand.get(i)[1], i));
        for (int[] s : rawSeg) edges.add(new Edge('H', s[0], s[1], -1));
        edges.sort(Comparator.comparingDouble(Edge::center));

        boolean[] used = new boolean[edges.size()];
        List<List<Integer>> groups = new ArrayList<>();
        // Each group starts from an unused horizontal. An edge joins when its centre is closer to
        // an expanding horizontal's centre than that horizontal's width. Only horizontals widen
        // the search further.
        for (int i = 0; i < edges.size(); i++) {
            if (used[i] || edges.get(i).kind != 'H') continue;
            used[i] = true;
            List<Integer> selected = new ArrayList<>();
            selected.add(i);
            /* iterative expansion around the centers of the selected H edges */
            List<Integer> expand = new ArrayList<>();
            expand.add(i);
            while (!expand.isEmpty()) {
                int ce = expand.remove(0);
                double cx = edges.get(ce).center();
                double width = edges.get(ce).end - edges.get(ce).start;
                for (int j = 0; j < edges.size(); j++) {
                    if (used[j]) continue;
                    if (Math.abs(edges.get(j).center() - cx) >= width) continue;
                    if (edges.get(j).kind == 'V') {
                        /* at most two verticals per group */
                        if (countVertical(edges, selected) >= 2) continue;
                        int[] v = vCand.get(edges.get(j).index);
                        int vstart = v[4], vend = v[5];
                        /* skip a vertical whose source columns lie strictly inside a selected horizontal */
                        boolean inside = false;
                        for (int q : selected) {
                            if (edges.get(q).kind != 'H') continue;
                            // A vertical lying strictly inside a selected horizontal's column
                            // range is not taken as a side of the group and is skipped.
                            if (vstart > edges.get(q).start && vend < edges.get(q).end) {
                                inside = true;
                                break;
                            }
                        }
                        if (inside) continue;
                        /* find a selected V on the same side of a selected H as the new one. */
                        Integer bestV = null;
                        Integer closestH = null;
                        search:
                        for (int e : selected) {
                            if (edges.get(e).kind != 'H') continue;
                            double mx = edges.get(e).center();
                            boolean leftSide = edges.get(j).center() < mx;
                            for (int query : selected) {
                                if (edges.get(query).kind != 'V') continue;
                                double td = edges.get(query).center();
                                if ((td < mx) == leftSide) {
                                    bestV = query;
                                    closestH = e;
                                    break search;
                                }
                            }
                        }
                        if (bestV != null) {
                            /* replace it only with a wider vertical, or an equally wide closer one */
                            double nn = gapBetween(edges, j, closestH);
                            double ne = gapBetween(edges, bestV, closestH);
                            int slW = edges.get(j).end - edges.get(j).start;
                            int sW = edges.get(bestV).end - edges.get(bestV).start;
                            // The wider vertical wins, and equal widths go to the one nearer the
                            // horizontal. A losing candidate stays unused, so a later group may
                            // still take it.
                            if (slW > sW || (slW == sW && nn < ne)) {
                                used[bestV] = false;
                                // bestV is an Integer, so this removes the edge index by value,
                                // not the element at position bestV. Unboxing it would remove the
                                // wrong entry.
                                selected.remove(bestV);
                            } else {
                                continue;
                            }
                        }
                    }
                    // A new edge is rejected if it would leave selected horizontals on both sides
                    // of any selected vertical.
                    if (crossesSelected(edges, selected, j)) continue;
                    used[j] = true;
                    selected.add(j);
                    if (edges.get(j).kind == 'H') expand.add(j);
                }
            }
            groups.add(selected);
        }
        if (groups.isEmpty()) return null;
        /* the maximum per-group horizontal extent. */
        int maxA = 0;
        for (List<Integer> e : groups) {
            int low = Integer.MAX_VALUE;
            int high = Integer.MIN_VALUE;
            for (int g : e) {
                low = Math.min(low, edges.get(g).start);
                high = Math.max(high, edges.get(g).end);
            }
            maxA = Math.max(maxA, high - low);
        }
        if (maxA < 4) return null;

        /* 3. one span per group, widened to maxA unless two verticals frame it. */
        List<Span> spn = new ArrayList<>();
        List<List<int[]>> spLines = new ArrayList<>();
        for (List<Integer> e : groups) {
            List<int[]> tlines = new ArrayList<>();
            int low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
            for (int g : e) {
                low = Math.min(low, edges.get(g).start);
                high = Math.max(high, edges.get(g).end);
                if (edges.get(g).kind == 'V') tlines.add(vCand.get(edges.get(g).index));
            }
            // With one vertical, horizontals only to its left make it the right side, so the span
            // keeps its right edge and grows left to maxA. Horizontals only to its right do the
            // reverse, and otherwise the span is centred. Two verticals keep their own extent.
            if (tlines.size() == 1) {
                double vx = (tlines.get(0)[0] + tlines.get(0)[1]) / 2.0;
                boolean anyLeft = false, anyRight = false;
                for (int g : e) {
                    if (edges.get(g).kind != 'H') continue;
                    if (edges.get(g).center() < vx) anyLeft = true;
                    if (edges.get(g).center() > vx) anyRight = true;
                }
                if (anyLeft && !anyRight) {
                    low = high - maxA;
                } else if (anyRight && !anyLeft) {
                    high = low + maxA;
                } else {
                    // Centring rounds half-even. E.g. extent 10..20 with maxA 15 gives 7.5, which
                    // rounds to 8, so the span is [8, 23).
                    low = (int) Statistics.roundHalfEven((low + high) / 2.0 - maxA / 2.0);
                    high = low + maxA;
                }
            } else if (tlines.size() != 2) {
                low = (int) Statistics.roundHalfEven((low + high) / 2.0 - maxA / 2.0);
                high = low + maxA;
            }
            // Clamping to [0, w) can leave edge spans narrower than maxA.
            spn.add(new Span(Math.max(0, low), Math.min(w, high), "group"));
            spn.get(spn.size() - 1).count = e.size();
            spLines.add(tlines);
        }
        spn.sort(Comparator.comparingInt(s -> s.start));
        /* 3b. dedupe overlaps: keep the higher-count span of any pair overlapping more than half a cell. */
        List<Span> filtered = new ArrayList<>();
        List<List<int[]>> fLines = new ArrayList<>();
        for (int i = 0; i < spn.size(); i++) {
            Span sp = spn.get(i);
            if (!filtered.isEmpty()) {
                Span prev = filtered.get(filtered.size() - 1);
                // A span starting more than half a cell before the previous kept span ends is
                // treated as a duplicate. The one with more edges stays, and the earlier span wins
                // ties. E.g. with maxA 20 and a previous end of 50, any start below 40 collides.
                if (sp.start < prev.end - maxA * 0.5) {
                    if (sp.count > prev.count) {
                        filtered.set(filtered.size() - 1, sp);
                        // fLines is kept index-aligned with filtered so each span keeps its own
                        // lines.
                        fLines.set(fLines.size() - 1, spLines.get(i));
                    }
                    continue;
                }
            }
            filtered.add(sp);
            fLines.add(spLines.get(i));
        }
        spn = filtered;
        spLines = fLines;

        /* 4. tentative per-span classify pass (height / classify failures). */
        SegmentResult r = new SegmentResult();
        List<Span> boa = new ArrayList<>();
        List<List<int[]>> lBoa = new ArrayList<>();
        // Classification crops come from maskFull when it is given, while the stroke evidence came
        // from mask.
        BoolGrid eval = (maskFull != null) ? maskFull : mask;
        for (int i = 0; i < spn.size(); i++) {
            Span s = spn.get(i);
            BoolGrid cell = cropImage(eval, gs, ge, s.start, s.end);
            /* empty cell guard (degenerate crop). */
            if (cell.width * cell.height == 0 || cell.countTrue() == 0) continue;
            int[] bb = boundingBox(cell);
            if (bb == null) continue;
            BoolGrid slice = cell.crop(bb[0], bb[1], bb[2], bb[3]);
            int sh = slice.height;
            /* height gate: ink must cover at least half the band. */
            if (sh < gh * 0.5) {
                r.rejected.add(new Object[]{s.start, s.end, "height"});
                continue;
            }
            /* classify gate: the cell must decode to some digit. */
            int dx = Math.max(1, (int) Math.ceil(64.0 / Math.max(sh, slice.width)));
            BoolGrid blurLocal = OpenCvImageOps.morphologyIter(
                    OpenCvImageOps.gaussianBlur(slice, slice.width * dx, slice.height * dx), 4);
            FloatImage gray = DigitSegmenter.grayscaleLevels(slice, blurLocal);
            DigitSegmenter.CutResult cr = DigitSegmenter.locateCuts(blurLocal, gray, gw,
                    slice.height, slice.width, p);
            double rt = slice.height > 0 ? (float) slice.width / slice.height : 1.0;
            DigitSegmenter.DecodeResult dr = DigitSegmenter.decodeSegments(cr.scores, rt, p);
            if (dr.digit == -1) {
                r.rejected.add(new Object[]{s.start, s.end, "classify"});
                continue;
            }
            boa.add(s);
            lBoa.add(spLines.get(i));
        }
        // When every span fails the height or classify gate, the unfiltered spans are kept rather
        // than leaving the band empty. The recorded rejects still block gap filling below.
        if (!boa.isEmpty()) {
            spn = boa;
            spLines = lBoa;
        }
        /* save per-span vertical lines into r.linesBySpan under «start,end» keys. */
        for (int i = 0; i < spn.size() && i < spLines.size(); i++) {
            r.linesBySpan.put(spn.get(i).start + "," + spn.get(i).end, spLines.get(i));
        }
        /* update maxA to the max surviving cell width. */
        if (!spn.isEmpty()) {
            int trueMax = 0;
            for (Span s : spn) trueMax = Math.max(trueMax, s.end - s.start);
            maxA = Math.max(maxA, trueMax);
        }

        /* 5. estimate the spacing between cells. */
        List<Integer> diffs = new ArrayList<>();
        // Negative gaps from overlapping spans are ignored. With no usable gap the spacing starts
        // at 2, and it never exceeds 85 % of a cell, e.g. 17 for a 20-px cell.
        for (int k = 0; k < spn.size() - 1; k++)
            diffs.add(spn.get(k + 1).start - spn.get(k).end);
        List<Integer> posDiffs = new ArrayList<>();
        for (int v : diffs) if (v >= 0) posDiffs.add(v);
        int tightenPitch = posDiffs.isEmpty() ? 2 : Collections.min(posDiffs);
        int barrier = Math.min(tightenPitch, (int) Statistics.roundHalfEven(0.85 * maxA));

        /* 6. fill wide gaps between spans with evenly spaced cells; repeat while the spacing changes. */
        List<Span> base = new ArrayList<>(spn);
        List<Span> snapped = spn;
        for (int pass = 0; pass < 3; pass++) {
            List<Span> additions = new ArrayList<>();
            // With exactly two spans the gap is filled once and the loop ends. m starts at
            // floor(gap / cell) and drops while the leftover spacing is under a quarter cell. E.g.
            // gap 70, cell 20: m = 3 gives 2.5 px, so m = 2 with 10 px spacing, and cells start at
            // leftEnd+10 and leftEnd+40.
            if (base.size() == 2) {
                int leftEnd = base.get(0).end;
                int rightStart = base.get(1).start;
                int oA = rightStart - leftEnd;
                /* any rejected span inside the gap? */
                boolean coeval = false;
                for (Object[] b : r.rejected) {
                    int tStart = (Integer) b[0], tEnd = (Integer) b[1];
                    if (tStart < rightStart && tEnd > leftEnd) {
                        coeval = true;
                        break;
                    }
                }

                /* fill only if the gap is wider than a cell and either very wide or free of rejects. */
                if (oA > maxA && (oA > maxA * 2 || !coeval)) {
                    int m = Statistics.floorDivide(oA, maxA);
                    double adv = (double) (oA - m * maxA) / (m + 1);
                    while (adv < maxA / 4.0 && m > 1) {
                        m--;
                        adv = (double) (oA - m * maxA) / (m + 1);
                    }
                    barrier = (int) adv;
                    for (int ix = 0; ix < m; ix++) {
                        int lAt = (int) Statistics.roundHalfEven(leftEnd + barrier + (maxA + barrier) * ix);
                        additions.add(new Span(Math.max(0, lAt),
                                Math.min(w, lAt + maxA), "fill"));
                    }
                } else if (oA < maxA) {
                    barrier = oA;
                }
                snapped = new ArrayList<>(base);
                snapped.addAll(additions);
                snapped.sort(SPAN_ORDER);
                break;
            }
            // General case: gaps that contain a rejected span, or are at most one cell wide, stay
            // empty. The fill count is round((gap - spacing) / (cell + spacing)), at least 1 and
            // at most floor(gap / cell), and the leftover is shared equally. E.g. gap 50, cell 20,
            // spacing 5: 45/25 rounds to 2, the new spacing is (50-40)/3 ≈ 3.33, and cells start
            // at c0+3 and c0+27.
            for (int k = 0; k < base.size() - 1; k++) {
                int c0 = base.get(k).end, ng = base.get(k + 1).start;
                boolean mg = false;
                for (Object[] b : r.rejected) {
                    int tStart = (Integer) b[0], tEnd = (Integer) b[1];
                    if (tStart < ng && tEnd > c0) {
                        mg = true;
                        break;
                    }
                }
                if (mg) continue;
                int oA = ng - c0;

                if (oA <= maxA) continue;
                int fills = Math.max(1, (int) Statistics.roundHalfEven(
                        (oA - barrier) / (double) (maxA + barrier)));
                if (maxA > 0) fills = Math.min(fills, Statistics.floorDivide(oA, maxA));
                double adv = (oA - fills * maxA) / (double) (fills + 1);
                for (int fix = 0; fix < fills; fix++) {
                    int lAt = (int) Statistics.roundHalfEven(c0 + adv + fix * (maxA + adv));
                    additions.add(new Span(Math.max(0, lAt),
                            Math.min(w, lAt + maxA), "fill"));
                }
            }
            // The spacing is re-estimated from the filled layout: the smallest non-negative gap,
            // capped at 85 % of a cell. The loop stops once it no longer changes, after at most
            // three passes.
            int prevBarrier = barrier;
            snapped = new ArrayList<>(base);
            snapped.addAll(additions);
            snapped.sort(SPAN_ORDER);
            List<Integer> d2 = new ArrayList<>();
            for (int k = 0; k < snapped.size() - 1; k++)
                d2.add(snapped.get(k + 1).start - snapped.get(k).end);
            List<Integer> pd2 = new ArrayList<>();
            for (int v : d2) if (v >= 0) pd2.add(v);
            if (!pd2.isEmpty()) {
                int tight = Collections.min(pd2);
                int tBarrier = (int) Statistics.roundHalfEven(0.85 * maxA);
                barrier = Math.min(tight, tBarrier);
            } else {
                barrier = prevBarrier;
            }
            if (barrier == prevBarrier) break;
        }

        /* 7. extend the run left and right while uncovered vertical strokes remain beyond it. */
        List<double[]> gv = new ArrayList<>();
        for (int[] v : vCand) {
            double vx = (v[0] + v[1]) / 2.0;
            boolean covered = false;
            for (Span s : snapped)
                if (s.start <= vx && vx < s.end) {
                    covered = true;
                    break;
                }
            if (!covered) gv.add(new double[]{vx, v[0], v[1]});
        }
        // snapped is never empty here, because groups was non-empty and both dedupe and the
        // classify gate leave at least one span.
        while (true) {
            // The new cell [ce, np) sits one spacing left of the first span. The loop stops before
            // a cell would cross x = 0, so left extension cells are always full width.
            int np = snapped.get(0).start - barrier, ce = np - maxA;
            if (ce < 0) break;
            List<double[]> ok = new ArrayList<>();
            for (double[] v : gv)
                if (v[1] < np && ce < v[2]) ok.add(v);
            if (ok.isEmpty()) break;
            gv.removeAll(ok);
            // With a single uncovered vertical right of the cell centre, the cell is shifted so
            // its right edge meets that vertical's right edge. The shift cannot go past x = 0
            // (aLo) or past the start of the first span (bHi). E.g. cell [10, 30) with vertical
            // [26, 29) shifts by -1 to [9, 29).
            if (ok.size() == 1) {
                int vl = (int) ok.get(0)[1], vEnd = (int) ok.get(0)[2];
                double vcx = (vl + vEnd) / 2.0;
                double cCx = (ce + np) / 2.0;
                if (vcx > cCx && vEnd != np) {
                    int aLo = -ce;
                    int bHi = snapped.get(0).start - np;
                    int dp = Math.min(Math.max(vEnd - np, aLo), bHi);
                    if (dp != 0) {
                        ce += dp;
                        np += dp;
                    }
                }
            }
            // Inserting at the front keeps snapped ordered left to right, so get(0) is always the
            // leftmost cell.
            snapped.add(0, new Span(ce, np, "extend"));
        }
        while (true) {
            // This mirrors the left extension. The loop stops before a cell would pass the image
            // width, so right extension cells are also full width.
            int np = snapped.get(snapped.size() - 1).end + barrier, ce = np + maxA;
            if (ce > w) break;
            List<double[]> ok = new ArrayList<>();
            for (double[] v : gv)
                if (v[1] < ce && np < v[2]) ok.add(v);
            if (ok.isEmpty()) break;
            gv.removeAll(ok);
            if (ok.size() == 1) {
                int vl = (int) ok.get(0)[1], vEnd = (int) ok.get(0)[2];
                double vcx = (vl + vEnd) / 2.0;
                double cCx = (np + ce) / 2.0;
                // The shift is limited so the cell neither reaches back over the last span's end
                // (aLo) nor passes the image width (bHi).
                if (vcx > cCx && vEnd != ce) {
                    int aLo = snapped.get(snapped.size() - 1).end - np;
                    int bHi = w - ce;
                    int dbs = Math.min(Math.max(vEnd - ce, aLo), bHi);
                    if (dbs != 0) {
                        np += dbs;
                        ce += dbs;
                    }
                }
            }
            snapped.add(new Span(np, Math.min(w, ce), "extend"));

        }
        // A single cell is not accepted as a band.
        if (snapped.size() < 2) return null;

        r.spans = snapped;
        r.cellWidth = maxA;
        r.spacing = barrier;
        r.verticals = vCand;
        r.horizontals = rawSeg;
        return r;
    }

    /**
     * Whether a row run {@code [start, last]} lies at least 70 % inside {@code [lo, hi)} and
     * its densest row falls inside that range.
     */
    private static boolean peakInBand(int start, int last, int lo, int hi, int[] counts) {
        // start and last are inclusive. E.g. rows 8..17 against band [10, 30) have 8 of 10 rows
        // inside and pass the 70 % rule.
        int len = last - start + 1;
        int inside = Math.min(last, hi - 1) - Math.max(start, lo) + 1;
        if (len > 0 && !(inside < len * 0.7)) {
            // Ties keep the topmost row.
            int best = counts[start];
            int at = start;
            for (int k = start + 1; k <= last; k++) {
                if (counts[k] > best) {
                    best = counts[k];
                    at = k;
                }
            }
            return at >= lo && at < hi;
        }
        return false;
    }

    /**
     * Chooses, over the bands built from the last {@code k} coverage peaks, the one whose
     * cells decode with the highest mean score. Bands with an extreme aspect ratio are only
     * kept as a fallback.
     *
     * @return best candidate, or {@code null} when none decodes to anything but ones
     */
    public static Candidate selectBand(BoolGrid mask, BoolGrid maskFull, BoolGrid fillMask,
                                       int y0, int y1, double stroke, List<int[]> hLines,
                                       DetectorConfig p) {
        // Peak ranges are sorted top to bottom, and candidate k spans the last k of them, so bands
        // grow upward from the bottom peak.
        List<int[]> peaks = pickPeakRanges(coverageHistogram(hLines, y0, y1), y0, p);
        if (peaks.isEmpty()) return null;
        double padFrac = p.requireValue("newband.pad_frac");
        double minAspect = p.requireValue("newband.min_aspect");
        double maxAspect = p.requireValue("newband.max_aspect");
        List<Candidate> accepted = new ArrayList<>();
        int n = peaks.size();
        Candidate fallback = null;
        for (int k = 1; k <= n; k++) {
            double avg = 0.0;
            int first = n - k;
            int last = n - 1;
            double sw = RegionMaskUtils.estimateStrokeWidth(mask, peaks.get(first)[0], peaks.get(last)[1], p);
            if (sw <= 0.0) {
                // A failed estimate falls back to the caller's stroke width, then to 6 px.
                sw = stroke > 0.0 ? stroke : 6.0;
            }
            // Padding scales with stroke width, e.g. sw 6 and pad_frac 0.5 give 3 rows on each
            // side.
            int pad = sw > 0.0 ? (int) Statistics.roundHalfEven(sw * padFrac) : 0;
            int[] range = trimRange(mask, Math.max(0, peaks.get(first)[0] - pad),
                    Math.min(mask.height, peaks.get(last)[1] + pad),
                    p.getValueOrDefault("newband.sparse_trim_frac", 0.07), hLines);
            int top = range[0], bottom = range[1];
            PieceSet set = buildPieces(mask, maskFull, fillMask, top, bottom, sw, hLines, p);
            if (set == null) continue;
            int cellWidth = set.layout.cellWidth;
            double cw = cellWidth > 0 ? cellWidth : 0.0;
            if (cw > 0.0) {
                double aspect = (bottom - top) / cw;
                // Flat bands go to the fallback only for k < n. The band over all peaks is scored
                // however flat it is.
                if (k < n && aspect <= minAspect) {
                    // The penalty is the relative distance past the limit, e.g. min_aspect 1.5 and
                    // aspect 1.2 give 0.2. The smallest penalty is kept.
                    double penalty = (minAspect - aspect) / minAspect;
                    if (fallback == null || penalty < fallback.penalty) {
                        fallback = new Candidate();
                        fallback.penalty = penalty;
                        fallback.top = top;
                        fallback.bottom = bottom;
                        fallback.pieces = set.pieces;
                        fallback.layout = set.layout;
                        fallback.strokeWidth = sw;
                    }
                    continue;
                }
                // Tall bands go to the fallback for every k.
                if (aspect >= maxAspect) {
                    double penalty = (aspect - maxAspect) / maxAspect;
                    if (fallback == null || penalty < fallback.penalty) {
                        fallback = new Candidate();
                        fallback.penalty = penalty;
                        fallback.top = top;
                        fallback.bottom = bottom;
                        fallback.pieces = set.pieces;
                        fallback.layout = set.layout;
                        fallback.strokeWidth = sw;
                    }
                    continue;
                }
            }
            List<ChartOptions> cells = buildCells(set.pieces, y0, y1, sw, p);
            double[] scores = new double[cells.size()];
            for (int q = 0; q < cells.size(); q++) {
                // Undecoded cells score 0 and so lower the mean.
                scores[q] = cells.get(q).size != -1 ? cells.get(q).opacity : 0.0;
            }
            if (cells.size() > 0) avg = Statistics.mean(scores);
            List<Integer> digits = new ArrayList<>();
            for (ChartOptions c : cells) {
                if (c.size != -1) digits.add(c.size);
            }
            /* a band reading only ones is not accepted */
            boolean onlyOnes = !digits.isEmpty();
            for (int d : digits) if (d != 1) onlyOnes = false;
            if (onlyOnes) continue;
            if (DigitReader.isDumpEnabled()) {
                StringBuilder builder = new StringBuilder("{\"tag\": \"kcel\", \"k\": " + k + ", \"bt\": "
                        + top + ", \"bb\": " + bottom + ", \"sw\": " + sw + ", \"avg\": " + avg
                        + ", \"digits\": [");
                for (ChartOptions c : cells) {
                    builder.append("[");
                    builder.append(c.size);
                    builder.append(",");
                    builder.append(c.opacity);
                    builder.append(",");
                    builder.append(Arrays.toString(c.ticks));
                    builder.append("],");
                }
                DigitReader.log(builder.append("]}").toString());
            }
            Candidate c = new Candidate();
            c.score = avg;
            c.top = top;
            c.bottom = bottom;
            c.pieces = set.pieces;
            c.layout = set.layout;
            c.strokeWidth = sw;
            accepted.add(c);
        }
        // The fallback is scored only when no band was accepted, and it obeys the same only-ones
        // rule.
        if (accepted.isEmpty() && fallback != null) {
            List<ChartOptions> cells = buildCells(fallback.pieces, y0, y1, fallback.strokeWidth, p);
            double[] scores = new double[cells.size()];
            for (int q = 0; q < cells.size(); q++) {
                scores[q] = cells.get(q).size != -1 ? cells.get(q).opacity : 0.0;
            }
            List<Integer> digits = new ArrayList<>();
            for (ChartOptions c : cells) {
                if (c.size != -1) digits.add(c.size);
            }
            boolean onlyOnes = !digits.isEmpty();
            for (int d : digits) if (d != 1) onlyOnes = false;
            if (!onlyOnes) {
                fallback.score = cells.size() > 0 ? Statistics.mean(scores) : 0.0;
                accepted.add(fallback);
            }
        }
        if (accepted.isEmpty()) return null;
        // The strict comparison keeps the earliest candidate, the one with the fewest peaks, on a
        // tie.
        Candidate best = accepted.get(0);
        for (Candidate c : accepted) {
            if (c.score > best.score) best = c;
        }
        return best;
    }

    /**
     * Whether adding edge {@code idx} would put selected horizontals on both sides of a
     * vertical of the group.
     */
    private static boolean crossesSelected(List<Edge> edges, List<Integer> selected, int idx) {
        Edge j = edges.get(idx);
        double cx = j.center();
        for (int s : selected) {
            double mx = edges.get(s).center();
            // For a new vertical, all selected horizontals must share one side of it.
            if (j.kind == 'V' && edges.get(s).kind == 'H') {
                /* new vertical at cx: all selected horizontals must lie on the side of mx. */
                for (int e2 : selected) {
                    if (edges.get(e2).kind != 'H') continue;
                    boolean sameSide = edges.get(e2).center() < cx == mx < cx;
                    if (!sameSide) return true;
                }
            }
            // For a new horizontal, it must lie on the same side of every selected vertical as the
            // selected horizontals.
            if (j.kind == 'H' && edges.get(s).kind == 'V') {
                /* new horizontal at cx: all selected horizontals must lie on its side of the vertical mx. */
                for (int e2 : selected) {
                    if (edges.get(e2).kind != 'H') continue;
                    boolean sameSide = edges.get(e2).center() < mx == cx < mx;
                    if (!sameSide) return true;
                }
            }
        }
        return false;
    }

    /**
     * X gap between edge {@code i} and edge {@code k}, measured from the side of {@code k}
     * that faces {@code i}.
     */
    private static double gapBetween(List<Edge> edges, int i, int k) {
        int vc = edges.get(k).start, vEnd = edges.get(k).end;
        if (edges.get(i).center() < edges.get(k).center()) {
            return vc - edges.get(i).end;
        }
        return edges.get(i).start - vEnd;
    }

    /**
     * Longest run of consecutive rows in {@code [gs, ge)} whose set-pixel count over columns
     * {@code [a, e)} is at least {@code frac × (e - a)}.
     *
     * @param mask  full mask
     * @param gs    first row, inclusive
     * @param ge    last row, exclusive
     * @param a     first column, inclusive
     * @param e     last column, exclusive
     * @param frac  acceptance threshold, as a fraction of the column count
     * @return {@code [y0, y1)} of the longest run, or {@code null} if none
     */
    private static int[] longestDenseRun(BoolGrid mask, int gs, int ge, int a, int e, double frac) {
        int ls = Math.max(0, gs);
        int le = Math.min(Math.min(ge, mask.height), mask.height);
        int tb = e - a;
        // The threshold is in pixels, e.g. 10 columns at 0.6 need 6. An empty column range makes
        // every row dense.
        double ve = tb * frac;
        int bs = -1, a0 = -1, cur = -1, ce = -2;
        for (int yy = ls; yy < le; yy++) {
            int ro = mask.width * yy, ie = 0;
            for (int xx = a; xx < e; xx++) if (mask.cells[ro + xx]) ie++;
            if (ie >= ve) {
                // A row that does not directly follow the last dense row starts a new run.
                if (cur < 0 || yy != ce + 1) cur = yy;
                // Only strictly longer runs replace the best, so ties keep the topmost run.
                if (bs < 0 || yy - cur > a0 - bs) {
                    bs = cur;
                    a0 = yy;
                    ce = yy;
                } else ce = yy;
            } else {
                ce = -2;
            }
        }
        if (bs < 0) return null;
        return new int[]{bs, a0 + 1};
    }

    /**
     * Segments the band and crops one {@link Piece} per span, with the vertical lines and
     * horizontal segments that overlap it. Fill spans also take the pixels of {@code fillMask}.
     */
    public static PieceSet buildPieces(BoolGrid mask, BoolGrid maskFull, BoolGrid fillMask,
                                       int gs, int ge, double gw, List<int[]> hLines,
                                       DetectorConfig p) {
        SegmentResult layout = segmentBands(mask, gs, ge, gw, hLines, maskFull, p);
        if (layout == null) return null;
        List<Piece> pieces = new ArrayList<>();
        for (Span s : layout.spans) {
            Piece piece = new Piece();
            // Pieces are cropped to s.end + 1, so each includes the column at s.end. The box,
            // lines and segments use the same exclusive bound. maskFull must be non-null here.
            BoolGrid cell = cropImage(maskFull, gs, ge, s.start, s.end + 1);
            if ("fill".equals(s.label) && fillMask != null) {
                BoolGrid extra = cropImage(fillMask, gs, ge, s.start, s.end + 1);
                // The element-wise OR relies on fillMask having the size of maskFull, so that both
                // crops match.
                for (int k = 0; k < cell.cells.length; k++) {
                    cell.cells[k] = cell.cells[k] || extra.cells[k];
                }
            }
            piece.grid = cell;
            piece.cellWidth = layout.cellWidth;
            piece.label = s.label;
            List<int[]> lines = layout.verticals;
            // Group spans use only their own lines, while fill and extend spans take every
            // vertical that overlaps them.
            if ("group".equals(s.label)) {
                List<int[]> own = layout.linesBySpan.get(s.start + "," + s.end);
                if (own != null) lines = own;
            }
            for (int[] v : lines) {
                if (v[0] < s.end + 1 && s.start < v[1]) {
                    // Lines and segments are clipped to the piece columns but keep absolute x.
                    piece.verticals.add(new int[]{Math.max(v[0], s.start), Math.min(v[1], s.end + 1),
                            v[2], v[3], Math.max(v[4], s.start), Math.min(v[5], s.end + 1)});
                }
            }
            for (int[] hz : layout.horizontals) {
                if (hz[0] < s.end + 1 && s.start < hz[1]) {
                    piece.horizontals.add(new int[]{Math.max(hz[0], s.start), Math.min(hz[1], s.end + 1)});
                }
            }
            piece.box = new int[]{s.start, gs, s.end + 1, ge};
            pieces.add(piece);
        }
        return new PieceSet(pieces, layout);
    }

    /**
     * Returns {median box width, x centre of the rightmost box} over decoded boxes, preferring
     * unflagged ones. It returns {null, null} when nothing decoded.
     */
    public static Object[] summarizeBoxes(List<ChartOptions> candidates) {
        /* candidate width: median box width of decoded, unflagged boxes. */
        List<ChartOptions> pool = new ArrayList<>();
        for (ChartOptions b : candidates)
            if (b.size != -1 && !Boolean.TRUE.equals(b.visible)) pool.add(b);
        if (pool.isEmpty()) {
            for (ChartOptions b : candidates) if (b.size != -1) pool.add(b);
        }
        if (pool.isEmpty()) return new Object[]{null, null};
        List<Integer> ws = new ArrayList<>();
        for (ChartOptions b : pool) ws.add(b.ticks[2] - b.ticks[0]);
        Collections.sort(ws);
        // For an even count this is the upper median.
        int gw = ws.get(ws.size() / 2);
        /* x centre of the rightmost box. */
        ChartOptions lb = pool.get(0);
        for (ChartOptions b : pool)
            if (b.ticks[0] + b.ticks[2] > lb.ticks[0] + lb.ticks[2]) lb = b;
        return new Object[]{gw, (lb.ticks[0] + lb.ticks[2]) / 2.0};
    }

    /**
     * Matches any source that starts with "extend".
     */
    private static boolean isExtend(ChartOptions b) {
        return b.label != null && b.label.startsWith("extend");
    }

    /**
     * Trims the run of {@code extend} cells at both ends: at the start, everything before the
     * last undecoded cell among the leading extend cells is dropped; at the end, everything
     * after the first undecoded cell among the trailing extend cells is dropped.
     */
    public static List<ChartOptions> trimExtendRows(List<ChartOptions> boa) {
        // Edits boa in place, so it must be mutable. The undecoded cell that bounds each cut is
        // itself kept. E.g. [extend, extend (undecoded), extend, group, …] loses only its first
        // cell.
        int n = boa.size();
        int lst = 0;
        while (lst < n && isExtend(boa.get(lst))) lst++;
        if (lst > 0) {
            int keep = lst - 1;
            for (int q = keep; q >= 0; q--) {
                if (boa.get(q).size == -1) {
                    boa.subList(0, q).clear();
                    break;
                }
            }
        }
        // The size is re-read because the head trim may have shortened the list.
        n = boa.size();
        int fst = n;
        while (fst > 0 && isExtend(boa.get(fst - 1))) fst--;
        if (fst < n) {
            for (int q = fst; q < n; q++) {
                if (boa.get(q).size == -1) {
                    boa.subList(q + 1, n).clear();
                    break;
                }
            }
        }
        return boa;
    }

    /**
     * Counts the vertical edges in a group.
     */
    private static int countVertical(List<Edge> edges, List<Integer> selected) {
        int c = 0;
        for (int s : selected) if (edges.get(s).kind == 'V') c++;
        return c;
    }

    /* ───────────────────────────── small geometry helpers ───────────────────────────── */

    /**
     * Picks up to six peak ranges of {@code arr} (shifted by {@code offset}), strongest first,
     * then keeps only the dominant cluster when one side of the widest gap is more than
     * {@code newband.iv_group_ratio} times wider than the other.
     */
    public static List<int[]> pickPeakRanges(int[] arr, int offset, DetectorConfig p) {
        int n = arr.length;
        List<int[]> selected = new ArrayList<>();
        if (n == 0) return selected;
        int maxVal = 0;
        for (int v : arr) maxVal = Math.max(maxVal, v);
        if (maxVal <= 0) return selected;
        boolean[] used = new boolean[n];
        // budget is the last accepted peak value. The scan stops at the first free bin under half
        // of it, although the first peak is always taken.
        double budget = maxVal;
        while (true) {
            int si = -1, sm = -1;
            for (int k = 0; k < n; k++)
                if (!used[k] && arr[k] > 0 && arr[k] > sm) {
                    sm = arr[k];
                    si = k;
                }
            if (si < 0) break;
            double peakVal = sm;
            if (!selected.isEmpty() && peakVal < budget / 2.0) break;
            int lefIt = si;
            // A range grows over free neighbours that are at least half the peak height.
            while (lefIt - 1 >= 0 && !used[lefIt - 1] && arr[lefIt - 1] >= peakVal / 2.0)
                lefIt--;
            int hiIt = si;
            while (hiIt + 1 < n && !used[hiIt + 1] && arr[hiIt + 1] >= peakVal / 2.0)
                hiIt++;
            // After the first range, only ranges at least 6 bins wide count. Narrower ones are
            // marked used and dropped without changing the budget. At most six ranges are kept.
            if (selected.isEmpty() || (hiIt - lefIt + 1) >= 6) {
                if (selected.size() >= 6) break;
                for (int k = lefIt; k <= hiIt; k++) used[k] = true;
                // Ranges are [start, end) in offset coordinates.
                selected.add(new int[]{offset + lefIt, offset + hiIt + 1});
                budget = peakVal;
            } else {
                for (int k = lefIt; k <= hiIt; k++) used[k] = true;
            }
        }
        selected.sort(Comparator.comparingInt(sp -> sp[0]));

        /* split at the widest gap and keep the side that is ivRatio times wider. */
        double ivRatio = p.getValueOrDefault("newband.iv_group_ratio", 5.0);
        if (ivRatio > 0 && selected.size() >= 2) {
            while (selected.size() >= 2) {
                int gp = Integer.MIN_VALUE, splitI = 0;
                for (int br = 0; br < selected.size() - 1; br++) {
                    int gap = selected.get(br + 1)[0] - selected.get(br)[1];
                    if (gap > gp) {
                        gp = gap;
                        splitI = br;
                    }
                }
                List<int[]> lef = new ArrayList<>(selected.subList(0, splitI + 1));
                List<int[]> rig = new ArrayList<>(selected.subList(splitI + 1, selected.size()));
                int sl = lef.get(lef.size() - 1)[1] - lef.get(0)[0];
                int sr = rig.get(rig.size() - 1)[1] - rig.get(0)[0];
                // E.g. with ratio 5, extents 60 and 10 keep the left side (60 > 50) and split
                // again. Otherwise the loop stops.
                if (sl > sr * ivRatio) {
                    selected = lef;
                    continue;
                }
                if (sr > sl * ivRatio) {
                    selected = rig;
                    continue;
                }
                break;
            }
        }
        return selected;
    }

    /**
     * Per-row count of the vertical lines {@code [x, y0, y1)} covering each row of {@code [y0, y1)}.
     */
    public static int[] coverageHistogram(List<int[]> vLines, int y0, int y1) {
        int h = Math.max(0, y1 - y0);
        int[] cov = new int[h];
        if (vLines != null) {
            for (int[] g : vLines) {
                int aClip = Math.max(g[1], y0), e = Math.min(g[2], y1);
                if (e <= aClip) continue;
                // Lines are clipped to [y0, y1) first, and the index is the row minus y0.
                for (int k = aClip - y0; k < e - y0; k++) cov[k]++;
            }
        }
        return cov;
    }

    /**
     * Builds {@link ChartOptions ChartOptions} cells from piece strips.
     *
     * <p>For each {@link Piece} the cell is cropped to its ink, trimmed to the extent of its
     * vertical strokes and horizontal segments, padded when narrow and decoded via
     * {@link DigitSegmenter#decodeSegments}. Cells much shorter than the median piece are
     * skipped.</p>
     *
     * @param pieces        per-span cells from {@link #buildPieces}
     * @param y0            start row of this band
     * @param y1            end row (exclusive) of this band
     * @param stroke        estimated stroke width for the whole band (pixels)
     * @param p             detector config
     * @return digit cells in piece order
     */
    public static List<ChartOptions> buildCells(List<Piece> pieces, int y0, int y1,
                                                double stroke, DetectorConfig p) {
        List<ChartOptions> cells = new ArrayList<>();

        /* median piece height; cells much shorter than it are skipped */
        List<Integer> atmp = new ArrayList<>();
        for (Piece piece : pieces) atmp.add(piece.box[3] - piece.box[1]);
        Collections.sort(atmp);
        // When the pieces come from one buildPieces call, every box has height ge - gs, so this
        // equals that band height.
        double vTotal = atmp.isEmpty() ? 0 : atmp.get(atmp.size() / 2);

        for (int pl = 0; pl < pieces.size(); pl++) {
            Piece piece = pieces.get(pl);
            if (piece.grid == null || piece.grid.width * piece.grid.height == 0
                    || piece.grid.countTrue() == 0) continue;
            int[] bb = boundingBox(piece.grid);
            if (bb == null) continue;
            BoolGrid slice = piece.grid.crop(bb[0], bb[1], bb[2], bb[3]);
            /* x range of the ink inside the piece */
            int[] gg = {bb[0], bb[2]};

            /* trim the cell to the ink connected to its vertical strokes, widened by its
             * horizontal segments. */
            int[] band = piece.box;
            // Fill pieces keep their whole ink box. Other pieces are trimmed to the ink joined to
            // their verticals.
            if (piece.verticals != null && !"fill".equals(piece.label)) {
                // baseX is the absolute x of slice column 0 and converts between the two
                // coordinate systems.
                int baseX = band[0] + gg[0];
                // The side reference is the mean centre of the horizontals, or the piece centre
                // when there are none.
                double gpp = (band[0] + band[2]) / 2.0;
                if (piece.horizontals != null && !piece.horizontals.isEmpty()) {
                    double sum = 0;
                    for (int[] s : piece.horizontals) sum += (s[0] + s[1]) / 2.0;
                    gpp = sum / piece.horizontals.size();
                }
                List<int[]> trim = new ArrayList<>();
                Integer tl = null, tr = null;
                for (int[] g : piece.verticals) {
                    boolean leftSide = ((g[0] + g[1]) / 2.0) < gpp;
                    // Left-side verticals probe their leftmost source column and right-side ones
                    // their rightmost, clamped into the slice.
                    int bx = leftSide ? g[4] : (g[5] - 1);
                    if (bx < baseX) {
                        bx = baseX;
                    } else if (bx >= baseX + slice.width) {
                        bx = slice.width + baseX - 1;
                    }
                    int cl = Integer.MAX_VALUE, cr = Integer.MIN_VALUE;
                    boolean exists = false;
                    for (int yy = 0; yy < slice.height; yy++) {
                        int lx = bx - baseX;
                        if (lx < 0 || lx >= slice.width) continue;
                        int ro = slice.width * yy;
                        if (!slice.cells[ro + lx]) continue;
                        // The probe pixel's row run is grown to both ends, with rx exclusive. The
                        // union over all rows is kept.
                        int rx = lx;
                        while (lx > 0 && slice.cells[ro + lx - 1]) lx--;
                        do {
                            rx++;
                        } while (rx < slice.width && slice.cells[ro + rx]);
                        cl = Math.min(cl, lx + baseX);
                        cr = Math.max(cr, rx + baseX);
                        exists = true;
                    }
                    if (!exists) continue;
                    trim.add(new int[]{cl, cr});
                }
                // With two or more verticals the cell keeps the union of their runs, widened to
                // cover the horizontals.
                if (trim.size() >= 2) {
                    tl = Integer.MAX_VALUE;
                    tr = Integer.MIN_VALUE;
                    for (int[] t : trim) {
                        tl = Math.min(tl, t[0]);
                        tr = Math.max(tr, t[1]);
                    }
                    if (piece.horizontals != null && !piece.horizontals.isEmpty()) {
                        int hl = Integer.MAX_VALUE, hr = Integer.MIN_VALUE;
                        for (int[] s : piece.horizontals) {
                            hl = Math.min(hl, s[0]);
                            hr = Math.max(hr, s[1]);
                        }
                        tl = Math.min(tl, hl);
                        tr = Math.max(tr, hr);
                    }
                } else if (trim.size() == 1 && piece.horizontals != null && !piece.horizontals.isEmpty()) {
                    int gl = trim.get(0)[0], gri = trim.get(0)[1];
                    double pp = 0;
                    for (int[] s : piece.horizontals) pp += (s[0] + s[1]) / 2.0;
                    pp /= piece.horizontals.size();
                    // With one vertical, horizontals left of it make it the right side, so only
                    // the right edge is trimmed. Otherwise only the left edge is trimmed.
                    if (pp < (gl + gri) / 2.0) tr = gri;
                    else tl = gl;
                }
                if (tl != null || tr != null) {
                    int rl = tl != null ? tl - baseX : 0;
                    int rr = tr != null ? tr - baseX : slice.width;
                    rl = Math.max(0, Math.min(rl, slice.width));
                    rr = Math.max(0, Math.min(rr, slice.width));
                    // A trim that would leave no columns is ignored.
                    if (rr > rl) slice = slice.crop(rl, 0, rr, slice.height);
                }
            }

            /* skip cells much shorter than the median piece. */
            if (vTotal > 0 && slice.height < 0.6 * vTotal) continue;

            /* narrow cells: right-align into a cell of the shared width. */
            if (piece.cellWidth > 0 && slice.width < piece.cellWidth * 0.5) {
                BoolGrid padded = new BoolGrid(piece.cellWidth, slice.height);
                for (int r = 0; r < slice.height; r++) {
                    System.arraycopy(slice.cells, r * slice.width,
                            padded.cells, r * piece.cellWidth + (piece.cellWidth - slice.width), slice.width);
                }
                slice = padded;
            }

            /* pieces that require full height skip cells shorter than 80 % of the band. */
            if (piece.requireFullHeight && y1 > y0) {
                // This is measured against the caller's y0..y1, not the piece's own band.
                int targetH = y1 - y0;
                if (slice.height < targetH * 0.8) continue;
            }

            /* upscale, smooth and locate the segment levels */
            int dx = Math.max(1, (int) Math.ceil(64.0 / Math.max(slice.height, slice.width)));
            BoolGrid blurLocal = OpenCvImageOps.morphologyIter(
                    OpenCvImageOps.gaussianBlur(slice, slice.width * dx, slice.height * dx), 4);
            FloatImage gray = DigitSegmenter.grayscaleLevels(slice, blurLocal);
            DigitSegmenter.CutResult cr = DigitSegmenter.locateCuts(blurLocal, gray, stroke,
                    slice.height, slice.width, p);

            /* ratio + decode for the cell */
            double ratio = slice.height > 0 ? (double) slice.width / slice.height : 1.0;
            DigitSegmenter.DecodeResult dr = DigitSegmenter.decodeSegments(cr.scores, ratio, p);

            ChartOptions gb = new ChartOptions();
            gb.size = dr.digit;
            gb.highlights = dr.segments;
            gb.yValues = new double[7];
            for (int d = 0; d < 7; d++) gb.yValues[d] = Statistics.roundTo(cr.scores[d], 2);
            // This is null when no stroke width is known.
            gb.scale = stroke > 0 ? Statistics.roundTo(stroke, 2) : null;
            gb.xIndices = cr.positions;
            /* source box of the piece */
            gb.ticks = new int[]{band[0], band[1], band[2], band[3]};
            gb.opacity = Statistics.roundTo(dr.confidence, 4);

            // Keeps the decoder's top two candidates, so decodeSegments must return at least two.
            double[][] zx = new double[2][];
            zx[0] = new double[]{dr.alternatives[0][0], Statistics.roundTo(dr.alternatives[0][1], 4)};
            zx[1] = new double[]{dr.alternatives[1][0], Statistics.roundTo(dr.alternatives[1][1], 4)};
            gb.matrix = zx;

            gb.label = piece.label;
            cells.add(gb);
        }
        return cells;
    }

    /**
     * Crops rows {@code [r0, r1)} and columns {@code [c0, c1)} of {@code src}, clamped to its
     * bounds.
     *
     * @param src source mask
     * @param r0  first row, inclusive
     * @param r1  last row, exclusive
     * @param c0  first column, inclusive
     * @param c1  last column, exclusive
     * @return cropped mask
     */
    public static BoolGrid cropImage(BoolGrid src, int r0, int r1, int c0, int c1) {
        // Bounds are clamped and an inverted range gives an empty grid, e.g. rows 5..3 crop zero
        // rows.
        int rb = Math.max(0, r0), re = Math.min(src.height, Math.max(rb, r1));
        int cb = Math.max(0, c0), ce = Math.min(src.width, Math.max(cb, c1));
        return src.crop(cb, rb, ce, re);
    }

    /**
     * Tight {@code [x0, y0, x1, y1)} bounding box of the set pixels of {@code g}, or
     * {@code null} when empty.
     */
    public static int[] boundingBox(BoolGrid g) {
        int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, x1 = -1, y1 = -1;
        for (int yy = 0; yy < g.height; yy++) {
            int ro = yy * g.width;
            for (int xx = 0; xx < g.width; xx++) {
                if (!g.cells[ro + xx]) continue;
                if (xx < x0) x0 = xx;
                if (xx > x1) x1 = xx;
                if (yy < y0) y0 = yy;
                if (yy > y1) y1 = yy;
            }
        }
        if (x1 < 0) return null;
        return new int[]{x0, y0, x1 + 1, y1 + 1};
    }

    /**
     * Trims sparse rows (ink density at most {@code frac}) from the top and bottom of
     * {@code [y0, y1)}, stopping at rows covered by any of the vertical lines.
     */
    public static int[] trimRange(BoolGrid mask, int y0, int y1, double frac,
                                  List<int[]> hLines) {
        int w = mask.width;
        // rds is indexed by absolute row, so [y0, y1) must lie inside the mask.
        if (y1 <= y0 || mask.height * w == 0) return new int[]{y0, y1};
        int[] rds = BoolGrid.rowCounts(mask);
        int height = y1 - y0;
        boolean[] hits = new boolean[Math.max(0, height)];
        if (hLines != null) {
            for (int[] g : hLines) {
                int s0 = Math.max(0, g[1] - y0), e0 = Math.min(height, g[2] - y0);
                if (e0 <= s0) continue;
                for (int k = s0; k < e0; k++) hits[k] = true;
            }
        }
        int a = y0;
        while (a < y1 && (double) rds[a] / Math.max(1, w) <= frac && !hits[a - y0]) a++;
        int b = y1;
        while (b > a && (double) rds[b - 1] / Math.max(1, w) <= frac && !hits[b - 1 - y0])
            b--;
        return new int[]{a, b};
    }

    /**
     * Internal edge representation for the grouping in {@link #segmentBands}.
     */
    private static class Edge {
        final char kind;
        final int start;
        final int end;
        final int index;

        Edge(char kind, int start, int end, int index) {
            this.kind = kind;
            this.start = start;
            this.end = end;
            this.index = index;
        }

        double center() {
            return (start + end) / 2.0;
        }
    }

    /**
     * Orders spans by start, then end, then label.
     */
    private static final Comparator<Span> SPAN_ORDER = new Comparator<Span>() {
        @Override
        public int compare(Span p, Span q) {
            if (p.start != q.start) return Integer.compare(p.start, q.start);
            if (p.end != q.end) return Integer.compare(p.end, q.end);
            // The label tie-break keeps the order deterministic for spans with equal bounds.
            return p.label.compareTo(q.label);
        }
    };
}
