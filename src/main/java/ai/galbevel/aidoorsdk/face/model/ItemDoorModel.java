package ai.galbevel.aidoorsdk.face.model;

/**
 * A door of a community, building or unit.
 */
public class ItemDoorModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
