/*
 * Holds an icon id, two text fields and a region id for a data-binding layout, and only the icon
 * setter tells bound views to refresh.
 */
package ai.galbevel.aidoorsdk.network.bean;

import ai.galbevel.aidoorsdk.BR;

import androidx.databinding.BaseObservable;

public class RoomDevPopModel extends BaseObservable {

    private int rmIcon;

    private String rmName;

    private String rmType;

    private int regionId;

    public int getRegionId() {
        return regionId;
    }

    public int getRmIcon() {
        return rmIcon;
    }

    public String getRmName() {
        return rmName;
    }

    public String getRmType() {
        return rmType;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * This is the only setter that calls notifyPropertyChanged, so a view bound to rmName, rmType
     * or regionId keeps showing the old value after those setters run.
     */
    public void setRmIcon(int rmIcon) {
        this.rmIcon = rmIcon;
        this.notifyPropertyChanged(BR.rmIcon);
    }

    public void setRmName(String rmName) {
        this.rmName = rmName;
    }

    public void setRmType(String rmType) {
        this.rmType = rmType;
    }
}
