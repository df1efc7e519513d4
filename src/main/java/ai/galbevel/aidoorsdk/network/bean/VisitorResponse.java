/*
 * Holds one visitor record as eleven text fields and a list of OpenRecordListBean entries, each an
 * address, an open time and an int user id. All values are stored and returned unchanged, with no
 * parsing, checks or copies. Numbers and flags therefore arrive as text for callers to interpret.
 */
package ai.galbevel.aidoorsdk.network.bean;

import java.util.List;

public class VisitorResponse {

    private String head_img;
    private String house_id;
    private String house_name;
    /**
     * is_outdate, left_seconds and left_times are strings, so a check such as remaining seconds
     * above zero first needs Integer.parseInt or similar. That call throws NumberFormatException
     * on null or non-numeric text.
     */
    private String is_outdate;
    private String left_seconds;
    private String left_times;
    private String outdate_time;
    private String status;
    private String user_id;
    private String user_name;
    private String visitor_id;
    /**
     * The setter keeps the caller's list by reference and the getter hands back that same object.
     * It is null, not empty, until set.
     */
    private List<OpenRecordListBean> open_record_list;

    public String getHead_img() {
        return head_img;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public String getIs_outdate() {
        return is_outdate;
    }

    public String getLeft_seconds() {
        return left_seconds;
    }

    public String getLeft_times() {
        return left_times;
    }

    public String getOutdate_time() {
        return outdate_time;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVisitor_id() {
        return visitor_id;
    }

    public List<OpenRecordListBean> getOpen_record_list() {
        return open_record_list;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public void setIs_outdate(String is_outdate) {
        this.is_outdate = is_outdate;
    }

    public void setLeft_seconds(String left_seconds) {
        this.left_seconds = left_seconds;
    }

    public void setLeft_times(String left_times) {
        this.left_times = left_times;
    }

    public void setOpen_record_list(List<OpenRecordListBean> open_record_list) {
        this.open_record_list = open_record_list;
    }

    public void setOutdate_time(String outdate_time) {
        this.outdate_time = outdate_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVisitor_id(String visitor_id) {
        this.visitor_id = visitor_id;
    }

    public static class OpenRecordListBean {

        private String address;
        private String open_time;
        /**
         * This user_id is an int while the outer user_id is a String, so matching a record to its
         * visitor needs a conversion, for example the text "12" from the outer getter against the
         * int 12 here.
         */
        private int user_id;

        public String getAddress() {
            return address;
        }

        public String getOpen_time() {
            return open_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
