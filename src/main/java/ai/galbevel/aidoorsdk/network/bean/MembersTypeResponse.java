/*
 * Holds one member-type entry, a type code, its type_cn label and an int type_id, each stored and
 * returned unchanged, with type_id reading 0 until set.
 */
package ai.galbevel.aidoorsdk.network.bean;

public class MembersTypeResponse {

    private String type;
    private String type_cn;
    private int type_id;

    public String getType() {
        return type;
    }

    public String getType_cn() {
        return type_cn;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_cn(String type_cn) {
        this.type_cn = type_cn;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
