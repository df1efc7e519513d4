/*
 * A question type read from JSON, with parent id, level and device attribute fields, that the
 * screen widgets can show and select.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

public class QuestionType implements IScreenViewData {

    public String id;
    public String name;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("device_attribute")
    public String devAttr;
    public int level;
    public boolean isSelected;
    @SerializedName("has_subject_attribute")
    public int hasSubAttr;

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getScreenViewText() {
        // A null name and an empty name both come back as an empty string, so callers never get
        // null text.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getItemParentId() {
        // Returns null whatever parentId holds.
        return null;
    }
}
