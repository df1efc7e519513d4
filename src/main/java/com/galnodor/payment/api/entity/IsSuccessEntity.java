/*
 * Holds a success flag as text.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class IsSuccessEntity implements Serializable {
    private String isSuccess;

    public String getIsSuccess() {
        // Null becomes "", so callers can compare the result with equals() without a null check.
        return isSuccess == null ? "":isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
}
