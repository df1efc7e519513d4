/*
 * Holds named tuning values as doubles and the seven-entry segment pattern for each digit 0–9, and
 * the constructor fills both once. Callers read values by string key, either strictly with
 * requireValue, which fails on an unknown key, or with getValueOrDefault, which falls back to a
 * supplied number. No method here adds or changes keys, so the set of keys is exactly the one
 * written in loadDefaults.
 */
package ocr.digit;

import java.util.HashMap;
import java.util.Map;

/**
 * 检测器配置
 */
public final class DetectorConfig {

    /**
     * 七段的有效状态
     */
    private static final int[][] SEGMENT_PATTERNS = {
            {1, 0, 1, 1, 0, 0, 1},//0
            {0, 0, 0, 0, 0, 1, 1},//1
            {1, 1, 1, 0, 0, 1, 0},//2
            {1, 1, 1, 0, 0, 0, 0},//3
            {0, 1, 0, 1, 0, 1, 1},//4
            {1, 1, 1, 0, 0, 0, 1},//5
            {1, 0, 1, 1, 0, 0, 1},//6
            {0, 0, 0, 0, 0, 1, 1},//7
            {1, 0, 1, 1, 0, 0, 1},//8
            {1, 0, 1, 0, 0, 0, 1}//9
    };
    /**
     * 配置
     */
    private final Map<String, Double> confValues;
    /**
     * 模式缓存
     */
    private final Map<Integer, int[]> patternCache;

    /**
     * Both maps must exist before loadDefaults runs, since it writes into them.
     */
    public DetectorConfig() {
        confValues = new HashMap<>();
        patternCache = new HashMap<>();
        loadDefaults();
    }


    /**
     * 加载默认配置
     */
    private void loadDefaults() {
        // Every value is stored as a Double, so settings written as whole numbers, such as 7.0 or
        // 1.0, come back as doubles for the caller to convert or compare.
        confValues.put("segment.strong_thresh", 0.8);
        confValues.put("segment.fuzzy_min", 0.2);
        confValues.put("segment.fuzzy_max", 0.8);
        confValues.put("hvfilter.vnoise_ratio", 3.5);
        confValues.put("hvfilter.vblob_span_hmed", 2.0);
        confValues.put("value.max_digits", 7.0);
        confValues.put("value.squeezed_gap_frac", 1.0);
        confValues.put("retry.lowdigit_enable", 1.0);
        confValues.put("retry.lowdigit_max", 1.0);
        confValues.put("retry.lowdigit_otsu_scale", 0.45);
        confValues.put("newband.rowretry_hmin", 0.9);
        confValues.put("newband.rowretry_hmax", 1.2);
        confValues.put("newband.rowretry_gw_dev", 0.5);
        confValues.put("newband.rowretry_last_shift", 1.0);
        confValues.put("segment.vshift_lowmax", 0.3);
        confValues.put("stroke.sw_min", 3.0);
        confValues.put("leftblob.solid_min", 0.45);
        confValues.put("stroke.vline_hmin_frac", 0.2);
        confValues.put("newband.iv_group_ratio", 5.0);
        confValues.put("leftblob.left_frac", 0.12);
        confValues.put("leftblob.min_area", 150.0);
        confValues.put("leftblob.min_w", 18.0);
        confValues.put("leftblob.max_h_frac", 0.35);
        confValues.put("leftblob.y_lo", 0.35);
        confValues.put("leftblob.y_hi", 0.75);
        confValues.put("leftblob.max_aspect", 2.0);
        confValues.put("leftblob.bl_max", 0.3);
        confValues.put("segment.vshift_stop", 0.9);
        confValues.put("kweak.noff0", 0.7);
        confValues.put("kweak.noff1", 0.5);
        confValues.put("kweak.default", 0.0);
        confValues.put("on.dead.optional_fill", 0.8);
        confValues.put("on.dead.fill_coef", 0.5);
        confValues.put("on.dead.fill_offset", 0.05);
        confValues.put("off.fuzzy.power", 0.5);
        confValues.put("segment.lit50_thresh", 0.5);
        confValues.put("conf.lit50_min_ratio", 0.5);
        confValues.put("conf.clean_max_enable", 1.0);
        confValues.put("conf.clean_max_min_on_fill", 0.4);
        confValues.put("conf.clean_max_scope", 0.0);
        confValues.put("conf.clean_max_override_gate", 1.0);
        confValues.put("conf.geo_mean_root", 7.0);
        confValues.put("digit1.aspect_thresh", 0.4);
        confValues.put("conf.drop_thresh", 0.7);
        confValues.put("unify.min_cands", 3.0);
        confValues.put("newband.pad_frac", 0.8);
        confValues.put("newband.min_aspect", 1.4);
        confValues.put("newband.max_aspect", 2.8);
        confValues.put("newband.sparse_trim_frac", 0.07);
        confValues.put("rotation.ang_min", -6.0);
        confValues.put("rotation.ang_max", 6.0);
        confValues.put("red.region_thresh", 15.0);

        // === “卡死保护”默认值 ===
        confValues.put("per_image.timeout_sec", 10.0);
        confValues.put("per_image.render_budget_sec", 15.0);

        // === 去旋强化默认值 ===
        confValues.put("geom.rescue_enable", 1.0);
        confValues.put("geom.rescue_radon_max", -2.5);
        confValues.put("geom.rescue_conf_max", 0.9);
        confValues.put("geom.rescue_fill_min", 2.0);
        confValues.put("geom.rescue_shear_enable", 1.0);
        confValues.put("geom.rescue_shear_extra", -2.0);

        // The cache holds references to the same row arrays as the static table, not copies, and
        // every digit 0–9 is present in it.
        for (int k = 0; k < 10; k++) {
            patternCache.put(k, SEGMENT_PATTERNS[k]);
        }
    }


    public double requireValue(String key) {
        Double value = confValues.get(key);
        // A missing key throws IllegalArgumentException naming the key, so a misspelled key fails
        // at the call instead of silently yielding a value.
        if (value == null) {
            throw new IllegalArgumentException("missing conf key: " + key);
        }
        return value;
    }

    public double getValueOrDefault(String key, double defaultValue) {
        Double value = confValues.get(key);
        // Only a missing key yields the default; a stored value, even 0.0, is returned as it is.
        return value != null ? value : defaultValue;
    }

    public int[] getPattern(int digit) {
        int[] pattern = patternCache.get(digit);
        // A digit outside 0–9 misses the cache and then indexes outside the table, throwing
        // ArrayIndexOutOfBoundsException. The returned array is the stored one, so a caller's
        // writes to it change it for every later lookup.
        return pattern != null ? pattern : SEGMENT_PATTERNS[digit];
    }
}
