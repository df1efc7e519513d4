/*
 * Carries one device being scrapped: identity, location, professional classification, grid, brand
 * and model, quantity with its numbering mode, warranty dates and a list of typed attributes. It
 * implements Android's Parcelable, so writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. The nested DeviceAttribute follows the same pattern and stores
 * its enum by ordinal. ScrapDeviceAdapter diffs instances using only the name, number and space
 * fields.
 */
package com.aldevia.device_manage.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldevia.device_manage.http.model.RestfulEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Field order is the parcel contract. A new field needs a write in writeToParcel and a read at the
 * same step in the Parcel constructor, or every later field is read shifted.
 */
public class ScrapDevice implements Parcelable {
    private String id; // 设备Id
    private String name; // 设备名称
    private String no; // 设备编号

    // 房间信息
    private String spaceId; // 位置id
    private String spaceName; // 位置名称
    private String spaceDesc; // 位置描述
    /**
     * Never null when read through getSpaceParentIds.
     */
    private List<String> spaceParentIds; // 房间父级结构

    // 专业分类
    private String professionId; // 所属专业
    private String professionName;
    private String subjectId; // 所属学科
    private String subjectName;
    private String typeId; // 所属类型
    private String typeName;

    private String grid; // 所在网格
    private String brand; // 品牌
    private String model; // 型号

    private int num; // 数量
    private int numberType; // 编码方式 1: 一位一码; 2: 一类一码
    private String startDate; // 质保开始时间
    private String qualityEndDate; // 质保结束时间
    private List<DeviceAttribute> deviceAttributes; // 相关属性

    /**
     * Leaves every field null or 0, so numberType 0 yields an empty name from getNumberTypeName.
     */
    public ScrapDevice() {
    }

    public String getBrand() {
        return brand;
    }

    public List<DeviceAttribute> getDeviceAttributes() {
        return deviceAttributes;
    }

    public String getGrid() {
        return grid;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public int getNum() {
        return num;
    }

    public int getNumberType() {
        return numberType;
    }

    /**
     * Returns the label for the numbering mode: 1 means one code per unit, 2 one code per
     * category, and any other value gives an empty string.
     */
    public String getNumberTypeName() {
        switch (numberType) {
            case 1:
                return "一位一码";
            case 2:
                return "一类一码";
        }
        return "";
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getQualityEndDate() {
        return qualityEndDate;
    }

    public String getSpaceDesc() {
        return spaceDesc;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    /**
     * Replaces a null list with a new empty ArrayList and keeps it, so items a caller adds to the
     * returned list stay on this object. A list given to setSpaceParentIds is returned as is.
     */
    public List<String> getSpaceParentIds() {
        if (spaceParentIds == null) {
            spaceParentIds = new ArrayList<>();
        }
        return spaceParentIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceAttributes(List<DeviceAttribute> deviceAttributes) {
        this.deviceAttributes = deviceAttributes;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setQualityEndDate(String qualityEndDate) {
        this.qualityEndDate = qualityEndDate;
    }

    public void setSpaceDesc(String spaceDesc) {
        this.spaceDesc = spaceDesc;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    /**
     * Accepts null. The next getSpaceParentIds call then creates a fresh empty list.
     */
    public void setSpaceParentIds(List<String> spaceParentIds) {
        this.spaceParentIds = spaceParentIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.no);
        dest.writeString(this.spaceId);
        dest.writeString(this.spaceName);
        dest.writeString(this.spaceDesc);
        // Writing a null list and reading it back with createStringArrayList restores null, so an
        // unset list survives the round trip as null rather than empty.
        dest.writeStringList(this.spaceParentIds);
        dest.writeString(this.professionId);
        dest.writeString(this.professionName);
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeString(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.grid);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        // The two ints sit between the strings, so their position must match the reads at the same
        // step.
        dest.writeInt(this.num);
        dest.writeInt(this.numberType);
        dest.writeString(this.startDate);
        dest.writeString(this.qualityEndDate);
        // Each DeviceAttribute is written through its own writeToParcel and read back with
        // DeviceAttribute.CREATOR.
        dest.writeTypedList(this.deviceAttributes);
    }

    /**
     * Protected, so it is reached through CREATOR. Reads in the order writeToParcel wrote: 6
     * strings, a string list, 9 strings, 2 ints, 2 strings, then the typed list.
     */
    protected ScrapDevice(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.no = in.readString();
        this.spaceId = in.readString();
        this.spaceName = in.readString();
        this.spaceDesc = in.readString();
        this.spaceParentIds = in.createStringArrayList();
        this.professionId = in.readString();
        this.professionName = in.readString();
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.typeId = in.readString();
        this.typeName = in.readString();
        this.grid = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.num = in.readInt();
        this.numberType = in.readInt();
        this.startDate = in.readString();
        this.qualityEndDate = in.readString();
        this.deviceAttributes = in.createTypedArrayList(DeviceAttribute.CREATOR);
    }

    /**
     * Android finds this static CREATOR field when unparcelling. newArray serves typed array
     * creation.
     */
    public static final Creator<ScrapDevice> CREATOR = new Creator<ScrapDevice>() {
        @Override
        public ScrapDevice createFromParcel(Parcel source) {
            return new ScrapDevice(source);
        }

        @Override
        public ScrapDevice[] newArray(int size) {
            return new ScrapDevice[size];
        }
    };

    /**
     * One device attribute. isEmpty and isDict are int flags, and type is an enum sent through the
     * parcel by its ordinal.
     */
    public static class DeviceAttribute implements Parcelable {
        private String id; // 属性Id
        private String value; // 属性值
        private String name; // 属性名称
        private RestfulEnum.AttrType type; // 属性类型
        private int isEmpty; // 是否可为空
        private int isDict; // 是否是字典值
        private String dictCode; // 字典编码

        public DeviceAttribute() {
        }

        /**
         * Builds an attribute in code with every value given. The no-arg constructor leaves fields
         * null and flags 0.
         */
        public DeviceAttribute(String id, String value, String name, RestfulEnum.AttrType type, int isEmpty, int isDict, String dictCode) {
            this.id = id;
            this.value = value;
            this.name = name;
            this.type = type;
            this.isEmpty = isEmpty;
            this.isDict = isDict;
            this.dictCode = dictCode;
        }

        public String getDictCode() {
            return dictCode;
        }

        public String getId() {
            return id;
        }

        public int getIsDict() {
            return isDict;
        }

        public int getIsEmpty() {
            return isEmpty;
        }

        public String getName() {
            return name;
        }

        public RestfulEnum.AttrType getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDict(int isDict) {
            this.isDict = isDict;
        }

        public void setIsEmpty(int isEmpty) {
            this.isEmpty = isEmpty;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(RestfulEnum.AttrType type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.value);
            dest.writeString(this.name);
            // A null type is written as -1, which no ordinal can be, so the reader can restore
            // null. For example, the third AttrType constant has ordinal 2 and is written as 2.
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
            dest.writeInt(this.isEmpty);
            dest.writeInt(this.isDict);
            dest.writeString(this.dictCode);
        }

        protected DeviceAttribute(Parcel in) {
            this.id = in.readString();
            this.value = in.readString();
            this.name = in.readString();
            int tmpType = in.readInt();
            // The ordinal lookup ties parcelled data to the enum's declaration order. Reordering
            // AttrType constants changes which type a written ordinal restores.
            this.type = tmpType == -1 ? null : RestfulEnum.AttrType.values()[tmpType];
            this.isEmpty = in.readInt();
            this.isDict = in.readInt();
            this.dictCode = in.readString();
        }

        /**
         * ScrapDevice's Parcel constructor uses this through createTypedArrayList.
         */
        public static final Creator<DeviceAttribute> CREATOR = new Creator<DeviceAttribute>() {
            @Override
            public DeviceAttribute createFromParcel(Parcel source) {
                return new DeviceAttribute(source);
            }

            @Override
            public DeviceAttribute[] newArray(int size) {
                return new DeviceAttribute[size];
            }
        };
    }
}
