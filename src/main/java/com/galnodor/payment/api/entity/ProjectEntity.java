/*
 * Serializable holder for one area, org and unit record with ids and names, plus a list of
 * WeiheEntity id and name pairs. Every getter replaces null with "" or with an empty list, so
 * callers can read it without null checks.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectEntity implements Serializable {
    private String areaId;
    private String areaName;
    private String orgId;
    private String orgName;
    private String unitId;
    private String unitName;
    private List<WeiheEntity> weihe;

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getOrgId() {
        return orgId == null ? "" : orgId;
    }

    public String getOrgName() {
        return orgName == null ? "" : orgName;
    }

    public String getUnitId() {
        return unitId == null ? "" : unitId;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    /**
     * A missing list yields a fresh ArrayList on each call that is not stored, so additions to it
     * vanish; set the list through setWeihe to keep it. A list that was set is returned without
     * copying, so edits to it change this object.
     */
    public List<WeiheEntity> getWeihe() {
        return weihe == null ? new ArrayList<WeiheEntity>() : weihe;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWeihe(List<WeiheEntity> weihe) {
        this.weihe = weihe;
    }

    /**
     * Id and name pair; both getters return "" when the field is null.
     */
    public static class WeiheEntity implements Serializable {
        private String weiheId;
        private String weiheName;

        public String getWeiheId() {
            return weiheId == null ? "" : weiheId;
        }

        public String getWeiheName() {
            return weiheName == null ? "" : weiheName;
        }

        public void setWeiheId(String weiheId) {
            this.weiheId = weiheId;
        }

        public void setWeiheName(String weiheName) {
            this.weiheName = weiheName;
        }
    }
}
