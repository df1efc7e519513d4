/*
 * Holds a door-access info response and extends BaseBean. It carries the user record, a Bluetooth
 * card id and an admin flag. It also carries lists of houses, access points, Bluetooth devices and
 * communities, plus three int settings for face enrolment and intercom mode. Nested classes model
 * each list entry, and userInfo models the user record. Getters return the stored objects and
 * lists themselves, so a caller that changes them changes this response.
 */
package ai.galbevel.aidoorsdk.network.bean;

import java.util.List;

public class DoorInfoResponse extends BaseBean {


    /**
     * Typed with the nested class userInfo, whose lower-case name is used as written, both here
     * and in the accessors.
     */
    private userInfo user_info;
    private String blue_tooth_card_id;
    /**
     * A real boolean read through isIs_admin. It is false when never set.
     */
    private boolean is_admin;
    /**
     * All four lists are null until assigned, so callers must handle null as distinct from an
     * empty list.
     */
    private List<HouseBean> house_list;
    private List<AccessBean> access_list;
    private List<BluetoothListBean> bluetooth_list;
    private List<CommunityListBean> community_list;
    /**
     * These three settings are ints that read 0 when unset. This class puts no limit on the values
     * they take.
     */
    private int is_add_user_face;
    private int is_first_add_face;
    private int intercom_mode;

    public int getIntercom_mode() {
        return intercom_mode;
    }

    public void setIntercom_mode(int intercom_mode) {
        this.intercom_mode = intercom_mode;
    }

    public userInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(userInfo user_info) {
        this.user_info = user_info;
    }

    public String getBlue_tooth_card_id() {
        return blue_tooth_card_id;
    }

    public void setBlue_tooth_card_id(String blue_tooth_card_id) {
        this.blue_tooth_card_id = blue_tooth_card_id;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public List<HouseBean> getHouse_list() {
        return house_list;
    }

    public void setHouse_list(List<HouseBean> house_list) {
        this.house_list = house_list;
    }

    public List<AccessBean> getAccess_list() {
        return access_list;
    }

    public void setAccess_list(List<AccessBean> access_list) {
        this.access_list = access_list;
    }

    public List<BluetoothListBean> getBluetooth_list() {
        return bluetooth_list;
    }

    public void setBluetooth_list(List<BluetoothListBean> bluetooth_list) {
        this.bluetooth_list = bluetooth_list;
    }

    public List<CommunityListBean> getCommunity_list() {
        return community_list;
    }

    public void setCommunity_list(List<CommunityListBean> community_list) {
        this.community_list = community_list;
    }

    public int getIs_add_user_face() {
        return is_add_user_face;
    }

    public void setIs_add_user_face(int is_add_user_face) {
        this.is_add_user_face = is_add_user_face;
    }

    public int getIs_first_add_face() {
        return is_first_add_face;
    }

    public void setIs_first_add_face(int is_first_add_face) {
        this.is_first_add_face = is_first_add_face;
    }

    /**
     * Declared without static, so an instance can only be created through an enclosing
     * DoorInfoResponse. The four entry classes below are static and have no such tie.
     */
    public class userInfo {

        private int community_id;
        private int company_id;

        public int getCommunity_id() {
            return community_id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public boolean isIs_visitor() {
            return is_visitor;
        }

        public String getPassport_uid() {
            return passport_uid;
        }

        public int getThird_uid() {
            return third_uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public void setIs_visitor(boolean is_visitor) {
            this.is_visitor = is_visitor;
        }

        public void setPassport_uid(String passport_uid) {
            this.passport_uid = passport_uid;
        }

        public void setThird_uid(int third_uid) {
            this.third_uid = third_uid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * The field declarations sitting after the accessors are ordinary instance fields, since
         * placement has no effect in Java. passport_uid is a String, while third_uid and user_id
         * are ints.
         */
        private boolean is_visitor;
        private int third_uid;
        private String passport_uid;
        private int user_id;

    }

    /**
     * house_id is an int, while the view models pass houseId as a String. Handing it to them means
     * converting it first, so 12 becomes "12".
     */
    public static class HouseBean {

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

    /**
     * One access point: the address text with its numeric address_id, the community_id it belongs
     * to, and a device MAC string.
     */
    public static class AccessBean {

        private String address;
        private int address_id;
        private int community_id;

        public String getAddress() {
            return address;
        }

        public int getAddress_id() {
            return address_id;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        /**
         * Declared last but read by getDevice_mac and written by setDevice_mac above. It is null
         * until set.
         */
        private String device_mac;
    }

    /**
     * Carries an address_id just as AccessBean does, plus the Bluetooth MAC and Bluetooth id as
     * strings.
     */
    public static class BluetoothListBean {

        private int address_id;
        private String bluetooth_mac;
        private String bluetooth_id;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getBluetooth_mac() {
            return bluetooth_mac;
        }

        public void setBluetooth_mac(String bluetooth_mac) {
            this.bluetooth_mac = bluetooth_mac;
        }

        public String getBluetooth_id() {
            return bluetooth_id;
        }

        public void setBluetooth_id(String bluetooth_id) {
            this.bluetooth_id = bluetooth_id;
        }
    }

    /**
     * Holds only a community name. Unlike AccessBean and userInfo, it has no community_id.
     */
    public static class CommunityListBean {

        private String community_name;

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }
    }
}
