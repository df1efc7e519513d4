/*
 * Holds one calendar cell's date, day text, lunar text, selection and validity for data binding,
 * and tells registered callbacks when a bound property changes. Callbacks live in a
 * PropertyChangeRegistry reached only under the object's lock; the setters for date, lunar,
 * selected and validStates pass their BR id to notifyChange, which the registry forwards to each
 * callback.
 */
package ai.galbevel.aidoorsdk.customui.model;

import ai.galbevel.aidoorsdk.BR;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import java.util.Objects;

/**
 * Observable calendar cell for data binding. Equality and hash use only date, so two cells with
 * the same date count as one in sets and maps. A cell whose date is not set equals only another such cell.
 */
public class CheckCalendarModel implements Observable {
    private String date;
    private String day;
    private String lunar;
    private boolean selected; // 默认设置为未选中
    private boolean validStates;  //true有效 fale 无效
    /**
     * Transient, so it can be null after deserialization; notifyChange and
     * addOnPropertyChangedCallback create it when missing, and removeOnPropertyChangedCallback
     * checks for null first.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * A registry created here holds no callbacks yet, so the notification then reaches no one, but
     * the call does not throw.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // With no registry there is no callback to remove, so none is created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyChange(BR.date);
    }

    public String getDay() {
        return day;
    }

    /**
     * This setter sends no change notification, so bound views are not told of the new day value.
     */
    public void setDay(String day) {
        this.day = day;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
        notifyChange(BR.lunar);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange(BR.selected);
    }

    public boolean isValidStates() {
        return validStates;
    }

    public void setValidStates(boolean validStates) {
        this.validStates = validStates;
        notifyChange(BR.validStates);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckCalendarModel that = (CheckCalendarModel) o;
        return Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date);
    }
}
