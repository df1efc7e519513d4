/*
 * Mutable holder of four strings: amount, count, pyamentId and status, with plain accessors and no
 * validation.
 */
package com.galnodor.staff.bean.home;

public class TodoWorkInfoEntity {

    /**
     * Amount and count stay as text and may be null. Nothing here parses them, so callers convert
     * them and handle null or malformed numbers themselves.
     */
    private String amount;
    private String count;
    private String pyamentId;
    private String status;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPyamentId() {
        return pyamentId;
    }

    public void setPyamentId(String pyamentId) {
        this.pyamentId = pyamentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
