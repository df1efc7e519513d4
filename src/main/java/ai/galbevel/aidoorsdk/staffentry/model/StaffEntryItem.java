/*
 * One observable staff row for data binding. Each setter stores its value and then notifies the
 * change by its BR id, so bound views refresh. The callback registry is created on demand, so add,
 * remove and notify still work when the field starts out null.
 */
package ai.galbevel.aidoorsdk.staffentry.model;

import ai.galbevel.aidoorsdk.BR;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class StaffEntryItem implements Observable {
    /**
     * The field is transient, so serializers that skip transient fields leave it null after
     * deserialization. The methods below re-create it before use.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    private boolean select, showPWHint, exclamation;
    private String name, organization, hint, flag;
    private int staff_id;
    
    /**
     * Synchronized on the item, together with add and remove, so a notification never runs while
     * the registry is being replaced or changed.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }
    
    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }
    
    public String getFlag() {
        return flag;
    }
    
    public String getHint() {
        return hint;
    }
    
    public String getName() {
        return name;
    }
    
    public String getOrganization() {
        return organization;
    }
    
    public int getStaff_id() {
        return staff_id;
    }
    
    public boolean isExclamation() {
        return exclamation;
    }
    
    public boolean isSelect() {
        return select;
    }
    
    public boolean isShowPWHint() {
        return showPWHint;
    }
    
    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there are no callbacks to remove, so no registry is created here.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
    
    public void setExclamation(boolean exclamation) {
        this.exclamation = exclamation;
        notifyChange(BR.exclamation);
    }
    
    public void setFlag(String flag) {
        this.flag = flag;
        notifyChange(BR.flag);
    }
    
    public void setHint(String hint) {
        this.hint = hint;
        notifyChange(BR.hint);
    }
    
    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }
    
    public void setOrganization(String organization) {
        this.organization = organization;
        notifyChange(BR.organization);
    }
    
    public void setSelect(boolean select) {
        this.select = select;
        notifyChange(BR.select);
    }
    
    public void setShowPWHint(boolean showPWHint) {
        this.showPWHint = showPWHint;
        notifyChange(BR.showPWHint);
    }
    
    /**
     * Unlike the other setters this one sends no notification, so bound views do not refresh when
     * staff_id changes.
     */
    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
    }
}
