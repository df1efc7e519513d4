/*
 * Holds a call-address response: a central-control flag, a missed-call count and two lists of
 * contact entries. The family entries add a phone number, a user role and a selection flag to what
 * a contact entry holds. Fields keep their snake_case names, so any mapping by field name stops
 * matching if they are renamed. Getters hand back the stored lists themselves, so a caller's
 * changes to a list show up in this object.
 */
package ai.galbevel.aidoorsdk.network.bean;

import java.util.List;

public class AddressCallResponse {


    /**
     * Kept as an int rather than a boolean. It reads 0 until set, including when it was never
     * assigned.
     */
    private int is_has_central_control;
    private int miss_call_count;
    /**
     * Both lists stay null, not empty, until a setter assigns them, so callers must check for null
     * before iterating.
     */
    private List<ContactsBean> contacts;
    private List<FamilyBean> family;

    public int getIs_has_central_control() {
        return is_has_central_control;
    }

    public void setIs_has_central_control(int is_has_central_control) {
        this.is_has_central_control = is_has_central_control;
    }

    public int getMiss_call_count() {
        return miss_call_count;
    }

    public void setMiss_call_count(int miss_call_count) {
        this.miss_call_count = miss_call_count;
    }

    public List<ContactsBean> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
    }

    public List<FamilyBean> getFamily() {
        return family;
    }

    public void setFamily(List<FamilyBean> family) {
        this.family = family;
    }

    /**
     * One contact entry: role id, id, name and two head-image strings. contact_head_img and
     * contact_head_img_url are stored side by side and set independently.
     */
    public static class ContactsBean {

        private int contact_role_id;
        private String contact_id;
        private String contact_name;
        private String contact_head_img;
        private String contact_head_img_url;

        public int getContact_role_id() {
            return contact_role_id;
        }

        public void setContact_role_id(int contact_role_id) {
            this.contact_role_id = contact_role_id;
        }

        public String getContact_id() {
            return contact_id;
        }

        public void setContact_id(String contact_id) {
            this.contact_id = contact_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_head_img() {
            return contact_head_img;
        }

        public void setContact_head_img(String contact_head_img) {
            this.contact_head_img = contact_head_img;
        }

        public String getContact_head_img_url() {
            return contact_head_img_url;
        }

        public void setContact_head_img_url(String contact_head_img_url) {
            this.contact_head_img_url = contact_head_img_url;
        }

        @Override
        public String toString() {
            // For role 2, id "7", name "X" and no images set, this yields
            // ContactsBean{contact_role_id=2, contact_id='7', contact_name='X',
            // contact_head_img='null', contact_head_img_url='null'}.
            return "ContactsBean{" + "contact_role_id=" + contact_role_id + ", contact_id='" + contact_id + '\'' + ", contact_name='" + contact_name + '\'' + ", contact_head_img='" + contact_head_img + '\'' + ", contact_head_img_url='" + contact_head_img_url + '\'' + '}';
        }
    }

    /**
     * Repeats the contact fields and adds contact_phone_number, user_role and a selection flag,
     * none of which ContactsBean has. Unlike ContactsBean, it defines no toString.
     */
    public static class FamilyBean {

        private String contact_head_img;
        private String contact_head_img_url;
        private String contact_id;
        private String contact_name;
        private int contact_role_id;
        private String contact_phone_number;
        private int user_role;

        /**
         * The only field not named in snake_case. It is false by default and changes only through
         * setChoose.
         */
        private boolean isChoose;

        /**
         * Follows the boolean is-prefix convention, so bean-style tools see this property as
         * choose.
         */
        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getContact_head_img() {
            return contact_head_img;
        }

        public void setContact_head_img(String contact_head_img) {
            this.contact_head_img = contact_head_img;
        }

        public String getContact_head_img_url() {
            return contact_head_img_url;
        }

        public void setContact_head_img_url(String contact_head_img_url) {
            this.contact_head_img_url = contact_head_img_url;
        }

        public String getContact_id() {
            return contact_id;
        }

        public void setContact_id(String contact_id) {
            this.contact_id = contact_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public int getContact_role_id() {
            return contact_role_id;
        }

        public void setContact_role_id(int contact_role_id) {
            this.contact_role_id = contact_role_id;
        }

        public String getContact_phone_number() {
            return contact_phone_number;
        }

        public void setContact_phone_number(String contact_phone_number) {
            this.contact_phone_number = contact_phone_number;
        }

        public int getUser_role() {
            return user_role;
        }

        public void setUser_role(int user_role) {
            this.user_role = user_role;
        }
    }
}
