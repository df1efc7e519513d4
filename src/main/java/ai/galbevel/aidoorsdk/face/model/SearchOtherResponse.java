/*
 * Holds one page of visit records together with paging data: total count, page number and page
 * size. Each ListBean describes one visit with visitor and proprietor names, location ids,
 * validity times, a remaining count, and certificate and face image data. toString on the outer
 * object prints the paging fields and the list. Each ListBean prints only its real_name, so
 * printed output shows names and counts but no other record detail.
 */
package ai.galbevel.aidoorsdk.face.model;

import java.util.List;

public class SearchOtherResponse {

    /**
     * total, page and page_size are stored as given. Nothing here checks them against the list
     * size or derives one from the others.
     */
    private int total;
    private int page;
    private int page_size;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation. A null list prints as list=null. For a
        // java.util.ArrayList holding one entry with real_name "A", total 1, page 1 and page_size
        // 10, the result is SearchOtherResponse{total=1, page=1, page_size=10,
        // list=[ListBean{real_name='A'}]}.
        return "SearchOtherResponse{" +
                "total=" + total +
                ", page=" + page +
                ", page_size=" + page_size +
                ", list=" + list +
                '}';
    }

    /**
     * One visit record. Fields are stored as received, with ids as int and some times as long.
     */
    public static class ListBean {

        /**
         * visitor_name, proprietor_name and real_name are three separate name fields, and only
         * real_name appears in toString.
         */
        private String visitor_name;
        private String proprietor_name;
        private int visit_id;
        /**
         * visit_expire_day is an int count while outdate_day is a String. The two are set
         * separately, and neither is derived from the other.
         */
        private int visit_expire_day;
        /**
         * expire_time and effective_start_time are long, while create_time, update_time and
         * pass_time are int. Assigning a long to one of the int fields needs an explicit cast that
         * drops the high bits, e.g. (int) 2147483648L gives -2147483648.
         */
        private long expire_time;
        private int user_id;
        /**
         * left_times reads as 0 when unset, the same as a real count of zero, so the two cases
         * look alike.
         */
        private int left_times;
        /**
         * The location is held as four separate int ids (community, building, unit, room) plus a
         * free-text address. No field here ties them together.
         */
        private int room_id;
        private String outdate_day;
        private String address;
        private int building_id;
        /**
         * is_exist_face_img and face_img_url are set independently, so the flag can be true while
         * the URL is null, or the reverse.
         */
        private boolean is_exist_face_img;
        private int community_id;
        private long effective_start_time;
        private String real_name;
        private int create_time;
        private int purpose_type;
        /**
         * certificate_type is a bare int next to the certificate_id and certificate_image Strings.
         * Nothing in this class interprets the type.
         */
        private int certificate_type;
        private int status;
        private String mobile;
        private int pass_time;
        private String visit_role_name;
        private int unit_id;
        private int update_time;
        private String certificate_id;
        private String certificate_image;
        private String face_img_url;

        public String getVisitor_name() {
            return visitor_name;
        }

        public void setVisitor_name(String visitor_name) {
            this.visitor_name = visitor_name;
        }

        public String getProprietor_name() {
            return proprietor_name;
        }

        public void setProprietor_name(String proprietor_name) {
            this.proprietor_name = proprietor_name;
        }

        public int getVisit_expire_day() {
            return visit_expire_day;
        }

        public void setVisit_expire_day(int visit_expire_day) {
            this.visit_expire_day = visit_expire_day;
        }

        public long getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(long expire_time) {
            this.expire_time = expire_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getLeft_times() {
            return left_times;
        }

        public void setLeft_times(int left_times) {
            this.left_times = left_times;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getOutdate_day() {
            return outdate_day;
        }

        public void setOutdate_day(String outdate_day) {
            this.outdate_day = outdate_day;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBuilding_id() {
            return building_id;
        }

        public void setBuilding_id(int building_id) {
            this.building_id = building_id;
        }

        public boolean isIs_exist_face_img() {
            return is_exist_face_img;
        }

        public void setIs_exist_face_img(boolean is_exist_face_img) {
            this.is_exist_face_img = is_exist_face_img;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public long getEffective_start_time() {
            return effective_start_time;
        }

        public void setEffective_start_time(long effective_start_time) {
            this.effective_start_time = effective_start_time;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getPurpose_type() {
            return purpose_type;
        }

        public void setPurpose_type(int purpose_type) {
            this.purpose_type = purpose_type;
        }

        public int getCertificate_type() {
            return certificate_type;
        }

        public void setCertificate_type(int certificate_type) {
            this.certificate_type = certificate_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPass_time() {
            return pass_time;
        }

        public void setPass_time(int pass_time) {
            this.pass_time = pass_time;
        }

        public String getVisit_role_name() {
            return visit_role_name;
        }

        public void setVisit_role_name(String visit_role_name) {
            this.visit_role_name = visit_role_name;
        }

        public int getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(int unit_id) {
            this.unit_id = unit_id;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getVisit_id() {
            return visit_id;
        }

        public void setVisit_id(int visit_id) {
            this.visit_id = visit_id;
        }

        public String getCertificate_id() {
            return certificate_id;
        }

        public void setCertificate_id(String certificate_id) {
            this.certificate_id = certificate_id;
        }

        public String getCertificate_image() {
            return certificate_image;
        }

        public void setCertificate_image(String certificate_image) {
            this.certificate_image = certificate_image;
        }

        public String getFace_img_url() {
            return face_img_url;
        }

        public void setFace_img_url(String face_img_url) {
            this.face_img_url = face_img_url;
        }

        @Override
        public String toString() {
            // Prints only real_name, so an unset name shows as real_name='null'. Two records with
            // the same name print identically even if every other field differs.
            return "ListBean{" +
                    "real_name='" + real_name + '\'' +
                    '}';
        }
    }
}
