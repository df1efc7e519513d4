/*
 * Holds two lists from one member search: member entries with identity, contact, house, validity
 * and a face image flag, and proprietor entries with only a name and mobile. The two lists are
 * independent, and nothing here links a proprietor to a member. Both stay null until set, and the
 * getters return the stored references.
 */
package ai.galbevel.aidoorsdk.face.model;

import java.util.List;

public class SearchMemberResponse {

    private List<MemberListBean> member_list;
    private List<ProprietorListBean> proprietor_list;

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    public List<ProprietorListBean> getProprietor_list() {
        return proprietor_list;
    }

    public void setMember_list(List<MemberListBean> member_list) {
        this.member_list = member_list;
    }

    public void setProprietor_list(List<ProprietorListBean> proprietor_list) {
        this.proprietor_list = proprietor_list;
    }

    /**
     * One member row. Every field is a raw value kept as received, with no range or format checks.
     */
    public static class MemberListBean {

        private String mobile;
        private int source;
        private String address;
        /**
         * Start and end are ints, so each holds at most 2147483647. Nothing here checks that
         * end_time is not before start_time.
         */
        private int start_time;
        private int end_time;
        private int member_id;
        /**
         * Links the member to a house by int id, the same type as
         * SearchHouseResponse.SearchHouse.house_id, so the two can be compared directly with ==.
         */
        private int belong_house_id;
        private int status;
        private String member_name;
        /**
         * A boolean flag that defaults to false when unset. Its getter follows the is-plus-field
         * pattern, which gives the name isIs_exist_face_img.
         */
        private boolean is_exist_face_img;
        /**
         * Two forms of the member type, member_type_cn and member_type, are kept side by side, and
         * each is set on its own.
         */
        private String member_type_cn;
        private String member_type;
        private int sex;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getBelong_house_id() {
            return belong_house_id;
        }

        public void setBelong_house_id(int belong_house_id) {
            this.belong_house_id = belong_house_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public boolean isIs_exist_face_img() {
            return is_exist_face_img;
        }

        public void setIs_exist_face_img(boolean is_exist_face_img) {
            this.is_exist_face_img = is_exist_face_img;
        }

        public String getMember_type_cn() {
            return member_type_cn;
        }

        public void setMember_type_cn(String member_type_cn) {
            this.member_type_cn = member_type_cn;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    /**
     * A proprietor row carries only name and mobile, with no id. Two entries with the same values
     * cannot be told apart by their fields.
     */
    public static class ProprietorListBean {

        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
