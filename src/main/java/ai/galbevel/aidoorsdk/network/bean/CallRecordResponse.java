/*
 * Holds one call-record entry: record and contact ids, contact name and role, intercom duration
 * and type, dial-up status, door-open status and a timestamp. All fields are ints except
 * contact_id and contact_name, which are strings. Unset ints read 0 and unset strings read null.
 */
package ai.galbevel.aidoorsdk.network.bean;

public class CallRecordResponse   {

    private int record_id;
    private String contact_id;
    private String contact_name;
    private int contact_role_id;
    private int intercom_duration;
    private int intercom_type;
    private int dial_up_status;
    private int open_door_status;
    /**
     * Held as a 32-bit int, so no value above 2147483647 can be stored here.
     */
    private int timestamp;

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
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

    public int getIntercom_duration() {
        return intercom_duration;
    }

    public void setIntercom_duration(int intercom_duration) {
        this.intercom_duration = intercom_duration;
    }

    public int getIntercom_type() {
        return intercom_type;
    }

    public void setIntercom_type(int intercom_type) {
        this.intercom_type = intercom_type;
    }

    public int getDial_up_status() {
        return dial_up_status;
    }

    public void setDial_up_status(int dial_up_status) {
        this.dial_up_status = dial_up_status;
    }

    public int getOpen_door_status() {
        return open_door_status;
    }

    public void setOpen_door_status(int open_door_status) {
        this.open_door_status = open_door_status;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Output opens with the label DataBean{ rather than this class's name, so log searches
        // must use that label. A record with id 5 and duration 30 prints DataBean{record_id=5,
        // ..., intercom_duration=30, ...}.
        return "DataBean{" + "record_id=" + record_id + ", contact_id='" + contact_id + '\'' + ", contact_name='" + contact_name + '\'' + ", contact_role_id=" + contact_role_id + ", intercom_duration=" + intercom_duration + ", intercom_type=" + intercom_type + ", dial_up_status=" + dial_up_status + ", timestamp=" + timestamp + '}';
    }
}
