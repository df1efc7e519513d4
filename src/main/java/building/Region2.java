/*
 * Serializable region record with a name, an id, and parent, project and external ids. Only name
 * and id have getters and setters.
 */
package building;

import java.io.Serializable;

public class Region2 implements Serializable {

    private String name;
    private String id;
    private String parent_id;
    private String project_id;
    private String external_id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setId(String id) {
        this.id = id;
    }
}
