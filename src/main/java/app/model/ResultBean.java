/*
 * Mutable result container of public fields, most of them nullable boxed types, grouping chart
 * option lists, check results, a start and end range and an untyped payload. The create factory
 * fills only name and message; every other field keeps its null or default value until a caller
 * assigns it.
 */
package app.model;

import java.util.List;

public class ResultBean {
    public List<ChartOptions> ranges;
    public String message;
    public int[] flags;
    public Integer code;
    public Double ratio;
    public Boolean enabled;
    public List<CheckResult> checks;
    /**
     * Stores start and end exactly as given, with no ordering or range check.
     */
    public static class Range2 {
        public Range2(int start, int end) {
            this.start = start;
            this.end = end;
        }
        public int start;
        public int end;
    }
    public Range2 config;
    public Double minValue;
    public Double maxValue;
    public String name;
    public int[] weights;
    public String title;
    public String subtitle;
    public Integer rank;
    public Integer startIndex;
    public Integer endIndex;
    public Integer mode;
    public Object payload;

    public static ResultBean create(String name, String message) {
        ResultBean r = new ResultBean();
        r.name = name;
        r.message = message;
        return r;
    }
}
