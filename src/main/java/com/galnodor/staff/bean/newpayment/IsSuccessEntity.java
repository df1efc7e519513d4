/*
 * Wraps a single isSuccess string from a response, and getIsSuccess returns "" when it is unset.
 */
package com.galnodor.staff.bean.newpayment;

public class IsSuccessEntity {

    private String isSuccess;

    public String getIsSuccess() {
        return isSuccess == null ? "" : isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
}
