/*
 * Holds one password-access record as five plain fields, each with a getter and a setter. Nothing
 * is checked or derived, so every value reads back exactly as last set. Unset text fields stay
 * null, and the int community_id stays 0.
 */
package ai.galbevel.aidoorsdk.network.bean;

public class DoorPwdResponse {

    private String access_password;
    private int community_id;
    private String community_name;
    private String is_admin;
    private String tip;

    public String getAccess_password() {
        return access_password;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    /**
     * is_admin is text, not a boolean, so callers compare the string itself, and a null means it
     * was never set.
     */
    public String getIs_admin() {
        return is_admin;
    }

    public String getTip() {
        return tip;
    }

    public void setAccess_password(String access_password) {
        this.access_password = access_password;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
