/*
 * Plain mutable holder for one device attribute definition: an id, a name, an int type code, the
 * dictionary code it draws values from, and three int flags saying whether it is a dictionary
 * value, may be left empty and is a system attribute.
 */
package com.aldevia.device_manage.ui.ledger.model;

public class DeviceDbAttribute {
    private String dictCode;    // 字典编号
    private String id;          // 主键
    /**
     * The flags are ints, not booleans, and nothing here checks their range, so callers decide
     * which values count as set.
     */
    private int isDict;         // 是否是字典
    private int isEmpty;        // 是否可以为空
    private int isSys;          // 是否系统属性
    private String name;        // 名称
    /**
     * An opaque int code; this class defines no meaning for its values.
     */
    private int type;           // 类型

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

    public int getIsSys() {
        return isSys;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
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

    public void setIsSys(int isSys) {
        this.isSys = isSys;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
