/*
 * Pairs each inventory state with a display label, a comma-separated status code string and a
 * count.
 */
package com.brirador.rcwz.bean;

public enum AsstsInventoryStatus {

    ASSTS_INVENTORY_NOT("待盘点","1"),
    ASSTS_INVENTORY_OPEN("已盘点","2,3,4");

    public String mName;
    public String mStatus;
    /**
     * Each constant is a singleton, so this count is shared by every user.
     */
    private int mCount;

    AsstsInventoryStatus(String name, String status) {
        mName = name;
        mStatus = status;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
