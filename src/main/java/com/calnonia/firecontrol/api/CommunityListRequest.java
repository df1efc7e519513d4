/*
 * Builds a space list request whose headers and path differ from the other FirePostRequest
 * subclasses. getHeaders writes three entries into the inherited headers map on each call. The
 * query is built from nested Query, Where and QueryCondition objects.
 */
package com.calnonia.firecontrol.api;

import com.galnodor.common.oldarch.net.NetConfigHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CommunityListRequest extends FirePostRequest {

    private Query query;

    /**
     * offset, limit, sort, filter, statisticsed and order have fixed defaults and no accessors, so
     * every instance carries limit 9999 and the three filter names.
     */
    private int offset = 0;

    private int limit = 9999;

    private Map<String, Object> sort = Collections.emptyMap();

    /**
     * Arrays.asList returns a fixed-size list, so adding to it throws
     * UnsupportedOperationException; the emptyMap values are immutable as well.
     */
    private List<String> filter = Arrays.asList("name", "root_id", "id");

    private boolean statisticsed = false;

    private Map<String, Object> order = Collections.emptyMap();

    public static class QueryCondition {
        private Object $eq;

        public QueryCondition(Object value) {
            this.$eq = value;
        }
    }

    public static class Where {
        private QueryCondition valid;
        private QueryCondition root_id;
        private QueryCondition type;
        public Where(QueryCondition valid, QueryCondition root_id, QueryCondition type) {
            this.valid = valid;
            this.root_id = root_id;
            this.type = type;
        }
    }

    public static class Query {
        private String logic;
        private Where where;
        public Query(String logic, Where where) {
            this.logic = logic;
            this.where = where;
        }
    }

    /**
     * Writes into the inherited headers map and returns that same map. Repeated calls overwrite
     * the three keys instead of adding entries, and any change a caller makes to the result stays
     * on this request.
     */
    @Override
    public Map<String, String> getHeaders() {
        headers.put("Group", "SPACE-SERVICE");
        headers.put("Stage", NetConfigHelper.Companion.getStage("prod"));
        headers.put("Access-Token", getAuthorization());
        return headers;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    @Override
    public String getUrlAction() {
        return "/v2/space-service/spaces";
    }
}
