/*
 * Carries a token string with a long timestamp, matching the two sample keys in the class comment;
 * the timestamp is a raw long that reads 0 until set.
 */
package com.galnodor.staff.bean.payment;

public class OaTokenEntity {

    /**
     * oaToken : <token>
     * timestamp : 1510715882335
     */

    private String oaToken;
    private long timestamp;

    public String getOaToken() {
        return oaToken;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setOaToken(String oaToken) {
        this.oaToken = oaToken;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
