/*
 * A named group of performance items that Gson builds from JSON, with the items and typeName keys
 * mapped explicitly through SerializedName.
 */
package com.galnodor.staff.bean.performance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerformanceTypesEntity {

    @SerializedName("items")
    private List<PerformanceKeyValue> items;
    @SerializedName("typeName")
    private String typeName;

    public List<PerformanceKeyValue> getItems() {
        return items;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setItems(List<PerformanceKeyValue> items) {
        this.items = items;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        // Prints items through the list's own toString, so each PerformanceKeyValue appears
        // however that class formats itself, and a null list prints as null.
        return "PerformanceTypesEntity{" +
                "items=" + items +
                ", typeName='" + typeName + '\'' +
                '}';
    }
}
