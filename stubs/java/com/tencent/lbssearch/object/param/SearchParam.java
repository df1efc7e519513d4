// Stands in for the Tencent search SDK (com.tencent.lbssearch): what a place search asks the place
// web service (keyword, a city or a circle round a point, category filter, order, page size).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchParam {
    private final String keyword;
    private final String boundary;
    private String filter;
    private boolean orderby;
    private int pageSize = 10;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.boundary = region.toString();
    }

    public SearchParam(String keyword, Nearby nearby) {
        this.keyword = keyword;
        this.boundary = nearby.toString();
    }

    public SearchParam filter(String... categories) {
        filter = "category=" + String.join(",", categories);
        return this;
    }

    public SearchParam orderby(boolean byDistance) {
        orderby = byDistance;
        return this;
    }

    public SearchParam pageSize(int size) {
        pageSize = size;
        return this;
    }

    /** The web service's query parameters. */
    public Map<String, String> toQuery() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("keyword", keyword);
        query.put("boundary", boundary);
        if (filter != null) {
            query.put("filter", filter);
        }
        if (orderby) {
            query.put("orderby", "_distance");
        }
        query.put("page_size", String.valueOf(pageSize));
        return query;
    }

    public static class Region {
        private final String city;
        private boolean autoExtend = true;

        public Region(String city) {
            this.city = city;
        }

        public Region autoExtend(boolean extend) {
            autoExtend = extend;
            return this;
        }

        @Override
        public String toString() {
            return "region(" + city + "," + (autoExtend ? 1 : 0) + ")";
        }
    }

    public static class Nearby {
        private final LatLng point;
        private final int radius;
        private boolean autoExtend = true;

        public Nearby(LatLng point, int radius) {
            this.point = point;
            this.radius = radius;
        }

        public Nearby autoExtend(boolean extend) {
            autoExtend = extend;
            return this;
        }

        @Override
        public String toString() {
            return "nearby(" + point.getLatitude() + "," + point.getLongitude() + "," + radius + "," + (autoExtend ? 1 : 0) + ")";
        }
    }
}
