/*
 * Holds a fixed map from four Chinese labels to id strings and looks ids up by label.
 */
package com.zallato.parkcontrol.utils;

import java.util.HashMap;

public class SolneVoUtil {
    public static final HashMap<String, String> solneVoMap;

    static {
        solneVoMap = new HashMap<String, String>() {
            {
                put("停车记录", "YOUR_NPS_METER_ID");
                put("临停财务报表", "YOUR_NPS_METER_ID");
                put("特殊车辆管理", "YOUR_NPS_METER_ID");
                put("固定车辆管理", "YOUR_NPS_METER_ID");
            }
        };
    }

    public static String getIdByKey(String key) {
        // Unknown or null keys give null rather than an exception.
        return solneVoMap.containsKey(key) ? solneVoMap.get(key) : null;
    }
}
