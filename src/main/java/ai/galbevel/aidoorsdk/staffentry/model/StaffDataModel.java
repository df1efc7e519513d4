/*
 * Holds the two lists a staff screen needs, the staff entries and the community models, as plain
 * fields with getters and setters. It does no copying or change notification, and either list
 * stays null until it is set.
 */
package ai.galbevel.aidoorsdk.staffentry.model;

import ai.galbevel.aidoorsdk.face.model.CommunityModel;

import java.util.List;

public class StaffDataModel {
    
    private List<StaffEntryItem> staffEntryItems;
    
    private List<CommunityModel> communityModelList;
    
    public List<CommunityModel> getCommunityModelList() {
        return communityModelList;
    }
    
    public List<StaffEntryItem> getStaffEntryItems() {
        return staffEntryItems;
    }
    
    public void setCommunityModelList(List<CommunityModel> communityModelList) {
        this.communityModelList = communityModelList;
    }
    
    public void setStaffEntryItems(List<StaffEntryItem> staffEntryItems) {
        this.staffEntryItems = staffEntryItems;
    }
}
