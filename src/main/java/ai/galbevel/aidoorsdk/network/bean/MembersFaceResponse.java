/*
 * Holds one member record as eleven plain fields with a getter and setter each, mixing int, String
 * and boxed Long types. Nothing is validated or derived.
 */
package ai.galbevel.aidoorsdk.network.bean;

public class MembersFaceResponse {

    private String address;
    private int belong_house_id;
    /**
     * end_time and start_time are boxed Long, so unlike the int fields, which default to 0, they
     * stay null until set. Unboxing a null one into a long throws NullPointerException.
     */
    private Long end_time;
    private int member_id;
    private String member_name;
    private String member_type;
    private String mobile;
    /**
     * sex and status are bare ints with no range check, so any int is accepted. An unset one reads
     * 0, which can't be told apart from an explicit 0.
     */
    private int sex;
    private Long start_time;
    private int status;
    private String type_cn;

    public String getAddress() {
        return address;
    }

    public int getBelong_house_id() {
        return belong_house_id;
    }

    /**
     * Returns the boxed value itself, so an expression like getEnd_time() - getStart_time()
     * unboxes both and fails if either is null.
     */
    public Long getEnd_time() {
        return end_time;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public Long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getType_cn() {
        return type_cn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBelong_house_id(int belong_house_id) {
        this.belong_house_id = belong_house_id;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType_cn(String type_cn) {
        this.type_cn = type_cn;
    }
}
