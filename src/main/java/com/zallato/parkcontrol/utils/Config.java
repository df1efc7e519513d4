/*
 * Holds two fixed string values, a company ID and a PID.
 */
package com.zallato.parkcontrol.utils;

public class Config {
    public static final String COMPANY_ID = "YOUR_COMPANY_ID";
    public static final String PID = "YOUR_PID";
}
