/*
 * Describes an offline bundle of cells, split into standard and guide groups that each hold a
 * count and a list of CellContent records, together with a version time. It also gives the
 * directory where that bundle is stored.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

import util.PathUtils;

public class OfflineCellModel {

    public Standard standard;
    public Guide guide;
    @SerializedName("version_time")
    public String versionTime;

    // 标准单元
    public static class Standard {
        public int count;
        public List<CellContent> list;
    }

    // 指导性案例
    public static class Guide {
        public int count;
        public List<CellContent> list;
    }

    public static class CellContent {
        public String id;
        public String tsId;
        public String qfId;
        public String qfrId;
        public String title;
        public String content;
        public String dtId;
        public String dpId;
        public int version;
        public String updateTime;
        public String updateBy;
        public String createTime;
        public String createBy;
        public int deleted;
        public String corpId;
    }

    /**
     * Appends cell_offline to PathUtils.getBaseDir() with the platform separator, so a base of
     * /sdcard/app gives /sdcard/app/cell_offline.
     */
    public static String getSavePath() {
        return PathUtils.getBaseDir() + File.separator + "cell_offline";
    }
}
