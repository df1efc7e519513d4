/*
 * Holds one fault choice: an id and title, the device part and device type ids it belongs to, and
 * its linked fault reasons as a list, a keyed map and a full list. Through IScreenViewData and
 * ISingleChoiceData it uses title for both display texts, id as the item id and no parent, and
 * keeps a mutable selected flag, so the same object can be shown and picked in those widgets. It
 * is Serializable, so it can be written through Java serialization.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.aldevia.device_manage.interfaces.ISingleChoiceData;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FaultData implements IScreenViewData, ISingleChoiceData, Serializable {

    private String title;
    /**
     * The only state the choice widgets change, read by isSelected and written by setSelected; it
     * starts false.
     */
    private boolean isSelected;
    private String dpId;
    private String dtId;
    private String id;
    /**
     * Kept apart from title; both text getters return title, so setting only name leaves the
     * displayed text null.
     */
    private String name;
    private String faultReasonId;
    private int faultType;
    /**
     * Can hold several part ids next to the single dpId; nothing in this class keeps the two
     * consistent.
     */
    private List<String> dpIds;
    private List<String> pheIds;
    /**
     * Java serialization of this object also writes these collections, so the list and map
     * instances assigned here must be serializable too.
     */
    private List<KnowledgeEntry.FaultReason> faultReasons;
    /**
     * Keys are not checked against faultReasons or allFaultReasons; the three collections are set
     * independently.
     */
    private Map<String, List<KnowledgeEntry.FaultReason>> faultReasonMap;
    private List<KnowledgeEntry.FaultReason> allFaultReasons;

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getScreenViewText() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getItemParentId() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getDtId() {
        return dtId;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }

    @Override
    public String getViewText() {
        return title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFaultReasonId() {
        return faultReasonId;
    }

    public void setFaultReasonId(String faultReasonId) {
        this.faultReasonId = faultReasonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFaultType() {
        return faultType;
    }

    public void setFaultType(int faultType) {
        this.faultType = faultType;
    }

    public List<String> getDpIds() {
        return dpIds;
    }

    public void setDpIds(List<String> dpIds) {
        this.dpIds = dpIds;
    }

    public List<KnowledgeEntry.FaultReason> getFaultReasons() {
        return faultReasons;
    }

    public void setFaultReasons(List<KnowledgeEntry.FaultReason> faultReasons) {
        this.faultReasons = faultReasons;
    }

    public List<String> getPheIds() {
        return pheIds;
    }

    public void setPheIds(List<String> pheIds) {
        this.pheIds = pheIds;
    }

    public List<KnowledgeEntry.FaultReason> getAllFaultReasons() {
        return allFaultReasons;
    }

    public void setAllFaultReasons(List<KnowledgeEntry.FaultReason> allFaultReasons) {
        this.allFaultReasons = allFaultReasons;
    }

    public Map<String, List<KnowledgeEntry.FaultReason>> getFaultReasonMap() {
        return faultReasonMap;
    }

    public void setFaultReasonMap(Map<String, List<KnowledgeEntry.FaultReason>> faultReasonMap) {
        this.faultReasonMap = faultReasonMap;
    }
}
