/*
 * Carries one fault reason, with its id, name and survey degree, for the screen and single-choice
 * widgets: name serves as both display texts, reason_id as the item id, there is no parent, and a
 * mutable selected flag is kept.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.aldevia.device_manage.interfaces.ISingleChoiceData;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

/**
 * Distinct from KnowledgeEntry.FaultReason: this one is not Serializable and keeps its selection,
 * while the nested one uses id instead of reason_id.
 */
public class FaultReason implements IScreenViewData, ISingleChoiceData {

    private String reason_id;
    private String name;
    private String survey_degree;
    private boolean isSelected;

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurvey_degree() {
        return survey_degree;
    }

    public void setSurvey_degree(String survey_degree) {
        this.survey_degree = survey_degree;
    }

    @Override
    public String getItemId() {
        return reason_id;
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
    public String getScreenViewText() {
        return name;
    }

    @Override
    public String getItemParentId() {
        return null;
    }

    @Override
    public String getViewText() {
        return name;
    }
}
