/*
 * Holds a list of HouseListBean entries plus an int is_add_face flag, each kept exactly as set
 * with no checks or copies. HouseListBean is a static nested class, so it can be built without an
 * enclosing instance.
 */
package ai.galbevel.aidoorsdk.network.bean;

import java.util.List;

public class FaceHouseResponse {

    /**
     * The setter stores the caller's list reference and the getter returns that same object, so a
     * change made through any holder shows up for every reader. It stays null until set.
     */
    private List<HouseListBean> house_list;
    private int is_add_face;

    public List<HouseListBean> getHouse_list() {
        return house_list;
    }

    public int getIs_add_face() {
        return is_add_face;
    }

    public void setHouse_list(List<HouseListBean> house_list) {
        this.house_list = house_list;
    }

    public void setIs_add_face(int is_add_face) {
        this.is_add_face = is_add_face;
    }

    public static class HouseListBean {

        private String address;
        private String gateway;
        private String house_id;
        private String house_name;
        /**
         * house_type is a double, so a value set from the int 2 reads back as 2.0 when
         * concatenated into text.
         */
        private double house_type;

        public String getAddress() {
            return address;
        }

        public String getGateway() {
            return gateway;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public double getHouse_type() {
            return house_type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setHouse_type(double house_type) {
            this.house_type = house_type;
        }
    }
}
