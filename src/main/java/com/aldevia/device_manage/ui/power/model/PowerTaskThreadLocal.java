package com.aldevia.device_manage.ui.power.model;

import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;

import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * In-memory state of the energy collection part for the running process: readings waiting for
 * the network, and the device dictionaries last fetched. Logout clears both.
 */
public class PowerTaskThreadLocal {

    private static Queue<UpdatePowerTask> sTaskQueue;
    private static Map<String, List<DeviceDictionary>> sLocalDicMap;

    public static synchronized Queue<UpdatePowerTask> getTaskQueue() {
        return sTaskQueue;
    }

    public static synchronized void set(Queue<UpdatePowerTask> taskQueue) {
        sTaskQueue = taskQueue;
    }

    public static synchronized void setLocalDicMap(Map<String, List<DeviceDictionary>> dicMap) {
        sLocalDicMap = dicMap;
    }

    /**
     * The item text of the value in the dictionary dictCode; the value itself when no item has that
     * code.
     */
    public static synchronized String DicName(String dictCode, String value) {
        List<DeviceDictionary> items = sLocalDicMap == null ? null : sLocalDicMap.get(dictCode);
        if (items != null) {
            for (DeviceDictionary item : items) {
                if (String.valueOf(item.itemCode).equals(value)) {
                    return item.itemDesc;
                }
            }
        }
        return value;
    }

    public static synchronized void clearLocalMap() {
        sTaskQueue = null;
        sLocalDicMap = null;
    }
}
