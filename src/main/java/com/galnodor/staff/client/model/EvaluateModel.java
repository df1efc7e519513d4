/*
 * Carries one evaluation: ids, score, note, star text and a list of tags. Getters turn a missing
 * string into "" and a missing list into an empty one, so callers need no null checks.
 */
package com.galnodor.staff.client.model;

import java.util.ArrayList;
import java.util.List;

public class EvaluateModel {


    /**
     * On null, a new list is returned on each call and is not stored, so adding to it does not
     * change the model.
     */
    public List<EvaluationListDTO> getEvaluationList() {
        return evaluationList==null?new ArrayList<>():evaluationList;
    }

    public String getEvaluationNote() {
        return evaluationNote==null?"":evaluationNote;
    }

    public String getEvaluationScore() {
        return evaluationScore==null?"":evaluationScore;
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getProductClassId() {
        return productClassId==null?"":productClassId;
    }

    public String getStarText() {
        return starText==null?"":starText;
    }

    private String id;
    private String orderId;
    private String productClassId;
    private String productClassName;
    private String evaluationScore;
    private String evaluationNote;
    private String starText;
    private List<EvaluationListDTO> evaluationList;

    /**
     * One tag of an evaluation, read through the same null-to-empty getters.
     */
    public static class EvaluationListDTO {
        /**
         * taglibraryId :
         * taglibraryName :
         */

        private String taglibraryId;
        private String taglibraryName;

        public String getTaglibraryId() {
            return taglibraryId==null?"":taglibraryId;
        }

        public String getTaglibraryName() {
            return taglibraryName==null?"":taglibraryName;
        }
    }
}
