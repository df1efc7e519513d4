/*
 * Describes one question for a product class and its answer items; getters map null strings to ""
 * and a null item list to a new empty list.
 */
package com.galnodor.staff.client.model;

import java.util.ArrayList;
import java.util.List;

public class QuestionModel {

    /**
     * id :
     * problemName :
     * productClassId :
     * productClassName :
     * itemList : [{"id":"","isHave":"","problemId":"","problemItemName":""}]
     */

    private String id;
    private String productClassId;
    private String productClassName;
    private String problemName;
    private List<ItemListDTO> itemList;

    /**
     * The fallback list is not assigned to the field, so changes to it are lost.
     */
    public List<ItemListDTO> getItemList() {
        return itemList==null ? new ArrayList<>():itemList;
    }

    public String getProblemName() {
        return problemName==null?"":problemName;
    }

    /**
     * One answer item; isHave is kept as a string, so its value is compared as text rather than as
     * a boolean.
     */
    public static class ItemListDTO {
        /**
         * id :
         * isHave :
         * problemId :
         * problemItemName :
         */

        private String id;
        private String isHave;
        private String problemId;
        private String problemItemName;

        public String getIsHave() {
            return isHave==null?"":isHave;
        }

        public String getProblemItemName() {
            return problemItemName==null?"":problemItemName;
        }
    }
}
