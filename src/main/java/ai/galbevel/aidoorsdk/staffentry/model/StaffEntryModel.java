/*
 * Observable state shared by the staff list screen: the search text, two edit flags and the number
 * of selected rows. Each setter stores its value and then notifies by its BR id, so bound views
 * update. The registry is created lazily in the same way as in StaffEntryItem.
 */
package ai.galbevel.aidoorsdk.staffentry.model;

import ai.galbevel.aidoorsdk.BR;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class StaffEntryModel implements Observable {
    
    /**
     * This field is transient, and deserialization can leave it null, so notifyChange and
     * addOnPropertyChangedCallback re-create it before use.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    
    private String searchContent;
    private boolean edit, editable;
    /**
     * Adjusted by ±1 from row taps. It is not clamped here, so it can go negative if it is
     * decremented more times than incremented.
     */
    private int selectNum;
    
    /**
     * Synchronized with add and remove, so the registry is not created twice or changed while
     * callbacks are being told of a change.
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
    
    public String getSearchContent() {
        return searchContent;
    }
    
    public int getSelectNum() {
        return selectNum;
    }
    
    public boolean isEdit() {
        return edit;
    }
    
    public boolean isEditable() {
        return editable;
    }
    
    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
    
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyChange(BR.edit);
    }
    
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyChange(BR.editable);
    }
    
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        notifyChange(BR.searchContent);
    }
    
    /**
     * The caller computes the new value, e.g. 3 becomes 4 when a row is selected. This setter only
     * stores the value and notifies.
     */
    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        notifyChange(BR.selectNum);
    }
}
