/*
 * Adds custId, genderCd, idenNum, idenTypeCd, a list of CrTelephoneOutVO entries and a name to the
 * fields inherited from WorkOrderEstateEntity. Each is reached through a plain getter and setter
 * pair with no checks.
 */
package com.galnodor.staff.bean.workorder;

import java.util.List;

public class WorkOrderCrCustomerInfoEntity extends WorkOrderEstateEntity {
    private String custId;
    private String genderCd;
    private String idenNum;
    private String idenTypeCd;
    /**
     * The getter returns, and the setter stores, this same list reference, so changes made on
     * either side are shared; it is null until set.
     */
    private List<CrTelephoneOutVO> listCrTelephoneOutVO;
    private String name;

    public String getCustId() {
        return custId;
    }

    public String getGenderCd() {
        return genderCd;
    }

    public String getIdenNum() {
        return idenNum;
    }

    public String getIdenTypeCd() {
        return idenTypeCd;
    }

    public List<CrTelephoneOutVO> getListCrTelephoneOutVO() {
        return listCrTelephoneOutVO;
    }

    public String getName() {
        return name;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setGenderCd(String genderCd) {
        this.genderCd = genderCd;
    }

    public void setIdenNum(String idenNum) {
        this.idenNum = idenNum;
    }

    public void setIdenTypeCd(String idenTypeCd) {
        this.idenTypeCd = idenTypeCd;
    }

    public void setListCrTelephoneOutVO(List<CrTelephoneOutVO> listCrTelephoneOutVO) {
        this.listCrTelephoneOutVO = listCrTelephoneOutVO;
    }

    public void setName(String name) {
        this.name = name;
    }
}
