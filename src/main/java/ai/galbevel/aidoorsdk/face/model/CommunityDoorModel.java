/*
 * Holds one community's id and name, both strings, for a registered face; each getter returns what
 * its setter stored, or null before it is set.
 */
package ai.galbevel.aidoorsdk.face.model;

/**
 * A community whose doors a face has been registered for.
 */
public class CommunityDoorModel {
    private String community_id;
    private String community_name;

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }
}
