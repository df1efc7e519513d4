/*
 * Records the answer given for one task check: the overall normal or abnormal outcome, the chosen
 * option or entered value, any abnormal reason and remark, and the attached images. It is
 * Serializable, like the Task that creates it lazily.
 */
package com.aldevia.device_manage.ui.task.model;

import com.aldevia.device_manage.network.model.TaskImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskCheckResult implements Serializable
{
    public static final int RESULT_UNKNOWN = 0;

    public static final int RESULT_NORMAL = 1;

    public static final int RESULT_ABNORMAL = 2;

    /**
     * Starts as RESULT_UNKNOWN (0) until an outcome is set; setCheckResult accepts any int.
     */
    private int checkResult = RESULT_UNKNOWN;

    /**
     * Plain int defaulting to 0; no constant in this class defines its values.
     */
    private int resultChoose;

    /**
     * Stored as a String, while TaskCheckInfo.isAbnormal takes a double, so a numeric answer must
     * be parsed before that check.
     */
    private String resultValue;

    private String abnormalRemark;

    private String abnormalReasonId;

    private String abnormalReasonName;

    private List<TaskImage> imageList;


    public String getAbnormalReasonId()
    {
        return abnormalReasonId;
    }

    public String getAbnormalReasonName()
    {
        return abnormalReasonName;
    }

    public String getAbnormalRemark()
    {
        return abnormalRemark;
    }

    public int getCheckResult()
    {
        return checkResult;
    }

    /**
     * Creates and keeps an empty list when none is set, so callers can add images straight to the
     * returned list.
     */
    public List<TaskImage> getImageList()
    {
        if (imageList == null)
        {
            imageList = new ArrayList<>();
        }
        return imageList;
    }

    public int getResultChoose()
    {
        return resultChoose;
    }

    public String getResultValue()
    {
        return resultValue;
    }

    public void setAbnormalReasonId(String abnormalReasonId)
    {
        this.abnormalReasonId = abnormalReasonId;
    }

    public void setAbnormalReasonName(String abnormalReasonName)
    {
        this.abnormalReasonName = abnormalReasonName;
    }

    public void setAbnormalRemark(String remark)
    {
        this.abnormalRemark = remark;
    }

    public void setCheckResult(int checkResult)
    {
        this.checkResult = checkResult;
    }

    /**
     * Passing null makes the next getImageList call create a fresh empty list.
     */
    public void setImageList(List<TaskImage> imageList)
    {
        this.imageList = imageList;
    }

    public void setResultChoose(int resultChoose)
    {
        this.resultChoose = resultChoose;
    }

    public void setResultValue(String resultValue)
    {
        this.resultValue = resultValue;
    }
}
