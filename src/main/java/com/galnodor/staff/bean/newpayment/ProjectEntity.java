/*
 * Holds area, org and unit id and name strings plus a list of WeiheEntity entries, each a weiheId
 * and weiheName pair. Every field is set through its setter with no checks, and every string
 * getter returns an empty string for null.
 */
package com.galnodor.staff.bean.newpayment;

import java.util.ArrayList;
import java.util.List;

public class ProjectEntity {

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
     * A null list gives back a new empty ArrayList that is not kept, so getWeihe().add(w) is lost
     * and the next getWeihe() still has size 0 until setWeihe assigns a list.
     */
    public List<WeiheEntity> getWeihe() {

        return weihe == null ? new ArrayList<>() : weihe;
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
     * Static nested, so entries can be built on their own and placed in the list passed to
     * setWeihe; its getters also return "" for null.
     */
    public static class WeiheEntity {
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
