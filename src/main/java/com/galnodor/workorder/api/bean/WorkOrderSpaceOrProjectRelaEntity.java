/*
 * Pairs one space id and name with a list of SpProjectrelaOutVO entries as a Serializable bean
 * with plain accessors, and no validation or copying happens.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderSpaceOrProjectRelaEntity implements Serializable {

    private String mySpaceId;
    private String mySpaceName;
    /**
     * Null until setListSpProjectrelaOutVO runs, and the getter hands back that same list object
     * rather than a copy.
     */
    private List<SpProjectrelaOutVO> listSpProjectrelaOutVO;

    public String getMySpaceId() {
        return mySpaceId;
    }

    public void setMySpaceId(String mySpaceId) {
        this.mySpaceId = mySpaceId;
    }

    public String getMySpaceName() {
        return mySpaceName;
    }

    public void setMySpaceName(String mySpaceName) {
        this.mySpaceName = mySpaceName;
    }

    public List<SpProjectrelaOutVO> getListSpProjectrelaOutVO() {
        return listSpProjectrelaOutVO;
    }

    public void setListSpProjectrelaOutVO(List<SpProjectrelaOutVO> listSpProjectrelaOutVO) {
        this.listSpProjectrelaOutVO = listSpProjectrelaOutVO;
    }

}
