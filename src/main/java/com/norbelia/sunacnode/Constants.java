/*
 * Holds shared string keys and integer space-type codes for the node module. The @Keep annotation
 * stops shrinking tools from removing or renaming this class and its fields.
 */
package com.norbelia.sunacnode;

import androidx.annotation.Keep;

@Keep
public class Constants {
    public static final String MODULE_NAME = "history_key";

    public static final String PERMISSION_RULE = "smart-pass::person-auth";
    public static final String PERMISSION_OWNER = "person-auth-owner";
    public static final String PERMISSION_STAFF = "person-auth-staff";

    /**
     * Space types run 1 to 8 in sequence, from project to public region, but device uses 100.
     * Checks should compare against these constants instead of assuming one contiguous range.
     */
    public static final int SPACE_TYPE_PROJECT = 1;
    public static final int SPACE_TYPE_REGION = 2;
    public static final int SPACE_TYPE_BUILDING = 3;
    public static final int SPACE_TYPE_UNIT = 4;
    public static final int SPACE_TYPE_FLOOR = 5;
    public static final int SPACE_TYPE_INDOOR = 6;
    public static final int SPACE_TYPE_ROOM = 7;
    public static final int SPACE_TYPE_PUBLIC_REGION = 8;
    public static final int SPACE_TYPE_DEVICE = 100;
}
