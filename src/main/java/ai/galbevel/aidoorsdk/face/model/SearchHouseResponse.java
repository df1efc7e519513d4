/*
 * Holds a list of houses, each with a numeric id and a name. The list is null until set.
 */
package ai.galbevel.aidoorsdk.face.model;

import java.util.List;

public class SearchHouseResponse {

    private List<SearchHouse> house_list;

    public List<SearchHouse> getHouse_list() {
        return house_list;
    }

    public void setHouse_list(List<SearchHouse> house_list) {
        this.house_list = house_list;
    }

    public static class SearchHouse {

        /**
         * An int id, unlike the String houseId in FaceShowModel and MembersFaceModel. It reads as
         * 0 when unset.
         */
        private int house_id;
        private String house_name;

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }
    }
}
