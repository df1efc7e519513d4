/*
 * Holds a community's numeric id, the numeric id of its company and its name; the ids read 0 and
 * the name null until their setters are called.
 */
package ai.galbevel.aidoorsdk.face.model;

/**
 * A community (小区) the user may work in.
 */
public class CommunityModel {
    private int id;
    private int company_id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
