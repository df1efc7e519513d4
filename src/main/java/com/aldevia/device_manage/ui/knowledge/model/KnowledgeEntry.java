/*
 * Groups the JSON shapes of the knowledge feature: a top-level entry plus nested records for
 * standards, fault reasons, fault phenomena, content titles, downloadable files, device parts and
 * a query parameter. SerializedName maps snake_case keys onto the Java fields, and fields without
 * it match by their Java names under Gson's default naming. FaultReason and DevicePart implement
 * IScreenViewData so they can be listed in the screen widgets, but neither stores a selection.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.google.gson.annotations.SerializedName;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.io.Serializable;
import java.util.List;

public class KnowledgeEntry {

    public String id;
    public String title;
    public String content;
    @SerializedName("dt_id")
    public String excDtId;
    @SerializedName("dp_id")
    public String excDpId;
    @SerializedName("qf_id")
    public String excQfId;
    @SerializedName("device_type_name")
    public String excDevTypeName;
    @SerializedName("device_part_name")
    public String excDevPartName;
    @SerializedName("question_fault_title")
    public String excTitle;
    @SerializedName("update_time")
    public String excUpdateTime;
    /**
     * Typed as the nested KnowledgeEntry.FaultReason, which shadows the top-level FaultReason
     * inside this file; here the JSON value must be one object, while FaultPhenomenon maps the
     * same key to a list.
     */
    @SerializedName("fault_reason")
    public FaultReason faultReasons;

    /**
     * Unrelated to the top-level Standard node class; inside this file the simple name Standard
     * means this nested one.
     */
    public static class Standard {
        public String title;
        @SerializedName("ts_id")
        public String sdTsId;
        @SerializedName("is_create")
        public int create;
    }

    public static class FaultReason implements Serializable, IScreenViewData {
        public String id;
        public String name;
        @SerializedName("survey_degree")
        public String surveyDegree;

        @Override
        public String getItemId() {
            return id;
        }

        @Override
        public String getScreenViewText() {
            return name;
        }

        @Override
        public String getItemParentId() {
            return null;
        }

        /**
         * Always false, and setSelected below discards its argument, so a selection made in a
         * widget is never kept on this object.
         */
        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public void setSelected(boolean selected) {

        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSurveyDegree(String surveyDegree) {
            this.surveyDegree = surveyDegree;
        }
    }

    public static class FaultPhenomenon {
        public String id;
        public String title;
        @SerializedName("dt_id")
        public String dtId;
        @SerializedName("dp_id")
        public String dpId;
        public String serious;
        @SerializedName("customer_experience")
        public String customExp;
        @SerializedName("device_type_name")
        public String devTypeName;
        @SerializedName("device_part_name")
        public String devPartName;
        @SerializedName("fault_reason")
        public List<FaultReason> faultReasons;
    }

    /**
     * Plain name and desc pair, bound to list rows by ContentTitleAdapter.
     */
    public static class ContentTitle {
        public String name;
        public String desc;

        public ContentTitle(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }
    }

    public static class DownloadFile {
        @SerializedName("file_id")
        public String fileId;
        @SerializedName("file_name")
        public String fileName;
        @SerializedName("version_time")
        public String versionTime;
        public int total;
    }

    public static class DevicePart implements IScreenViewData {

        /**
         * Serves as both the item id and the display text, so two parts with the same string
         * cannot be told apart by the widgets.
         */
        public String devicePart;

        public DevicePart(String devicePart) {
            this.devicePart = devicePart;
        }

        @Override
        public String getItemId() {
            return devicePart;
        }

        @Override
        public String getScreenViewText() {
            return devicePart;
        }

        @Override
        public String getItemParentId() {
            return null;
        }

        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public void setSelected(boolean selected) {

        }
    }

    /**
     * Carries no SerializedName, so offset and limit travel under these exact names and are 0 when
     * not set.
     */
    public static class StandQueryParam {
        public List<String> deviceTypeIds;
        public int offset;
        public int limit;
    }
}
