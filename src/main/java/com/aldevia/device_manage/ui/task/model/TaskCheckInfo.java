/*
 * Describes how one check item is answered: by choosing between a right and an error option, by
 * entering a number checked against a range, or by free text, plus whether a photo and a fault
 * remark apply. Each constructor that takes arguments sets valueType to match the fields it fills.
 * The no-argument constructor leaves valueType at 0, which matches none of the constants, until
 * setValueType is called.
 */
package com.aldevia.device_manage.ui.task.model;

import java.io.Serializable;

public class TaskCheckInfo implements Serializable
{

    public static final int VALUE_TYPE_OPTION = 1;

    public static final int VALUE_TYPE_NUMBER = 2;

    public static final int VALUE_TYPE_TEXT = 3;

    /**
     * No constructor sets this, so it stays false unless setMustUploadImage is called.
     */
    private boolean mustUploadImage;

    private boolean isUploadImage;

    private String resultRight;

    private String resultError;

    private boolean isFaultRemark;

    /**
     * Bounds used by isAbnormal; both stay 0.0 unless the number constructor or the setters give
     * them.
     */
    private double minValue;

    private double maxValue;

    private int valueType;

    public TaskCheckInfo()
    {
    }

    /**
     * Text-type item: only the image flag is set, and the option strings and range bounds keep
     * their defaults.
     */
    public TaskCheckInfo(boolean isUploadImage)
    {
        valueType = VALUE_TYPE_TEXT;
        this.isUploadImage = isUploadImage;
    }

    public TaskCheckInfo(boolean isUploadImage, String resultRight, String resultError, boolean isFaultRemark)
    {
        valueType = VALUE_TYPE_OPTION;
        this.isUploadImage = isUploadImage;
        this.resultRight = resultRight;
        this.resultError = resultError;
        this.isFaultRemark = isFaultRemark;
    }

    /**
     * Here the two booleans come before the bounds, while the option constructor takes
     * isFaultRemark last.
     */
    public TaskCheckInfo(boolean isUploadImage, boolean isFaultRemark, double minValue, double maxValue)
    {
        valueType = VALUE_TYPE_NUMBER;
        this.isUploadImage = isUploadImage;
        this.isFaultRemark = isFaultRemark;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }


    public double getMaxValue()
    {
        return maxValue;
    }

    public double getMinValue()
    {
        return minValue;
    }

    public String getResultError()
    {
        return resultError;
    }

    public String getResultRight()
    {
        return resultRight;
    }

    public int getValueType()
    {
        return valueType;
    }

    /**
     * True when the value lies strictly outside [minValue, maxValue], so the bounds themselves
     * count as normal. With min 10 and max 20, 9.9 and 20.1 are abnormal while 10 and 20 are not.
     * If max is below min, every value is abnormal.
     */
    public boolean isAbnormal(double value)
    {
        return value < minValue || value > maxValue;
    }

    public boolean isFaultRemark()
    {
        return isFaultRemark;
    }

    /**
     * True for number and text items, which take typed input; option items and an unset type (0)
     * return false.
     */
    public boolean isInputType()
    {
        return valueType == VALUE_TYPE_NUMBER || valueType == VALUE_TYPE_TEXT;
    }

    public boolean isMustUploadImage()
    {
        return mustUploadImage;
    }

    public boolean isUploadImage()
    {
        return isUploadImage;
    }

    public void setFaultRemark(boolean faultRemark)
    {
        isFaultRemark = faultRemark;
    }

    public void setMaxValue(double maxValue)
    {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue)
    {
        this.minValue = minValue;
    }

    public void setMustUploadImage(boolean mustUploadImage)
    {
        this.mustUploadImage = mustUploadImage;
    }

    public void setResultError(String resultError)
    {
        this.resultError = resultError;
    }

    public void setResultRight(String resultRight)
    {
        this.resultRight = resultRight;
    }

    public void setUploadImage(boolean uploadImage)
    {
        isUploadImage = uploadImage;
    }

    public void setValueType(int valueType)
    {
        this.valueType = valueType;
    }
}
