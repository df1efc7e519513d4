/*
 * Pairs one estate space id and name with a list of SpEsteteStageInfoOutVO entries, as a
 * Serializable bean with plain accessors and no logic.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某个栋可选的楼层
 */

public class WorkOrderSpaceOrProjectEnclosureEntity implements Serializable {

    private String estateSpaceId;
    private String estateSpaceName;
    /**
     * Null until set. The setter keeps the caller's list reference, so outside edits to that list
     * are visible through the getter.
     */
    private List<SpEsteteStageInfoOutVO> listSpEsteteStageInfoOutVO;

    public String getEstateSpaceId() {
        return estateSpaceId;
    }

    public void setEstateSpaceId(String estateSpaceId) {
        this.estateSpaceId = estateSpaceId;
    }

    public String getEstateSpaceName() {
        return estateSpaceName;
    }

    public void setEstateSpaceName(String estateSpaceName) {
        this.estateSpaceName = estateSpaceName;
    }

    public List<SpEsteteStageInfoOutVO> getListSpEsteteStageInfoOutVO() {
        return listSpEsteteStageInfoOutVO;
    }

    public void setListSpEsteteStageInfoOutVO(List<SpEsteteStageInfoOutVO> listSpEsteteStageInfoOutVO) {
        this.listSpEsteteStageInfoOutVO = listSpEsteteStageInfoOutVO;
    }
}
