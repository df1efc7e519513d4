/*
 * Turns a device snapshot JSON object into XLinkApiService.DeviceSnapshot. Known device keys fill
 * their fields as text. Every other key, plus the entries of a nested dataPoints object, goes into
 * one map from index to text. asText gives the uniform string form used for both.
 */
package com.zallato.parkcontrol.http.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备快照解析：快照对象里除设备自身字段外的键都是数据端点（索引 -> 值），收进 dataPoints。
 */
public class DeviceSnapshotJsonDeserializer implements JsonDeserializer<XLinkApiService.DeviceSnapshot> {

    @Override
    public XLinkApiService.DeviceSnapshot deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Anything other than a JSON object yields null rather than an exception.
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        XLinkApiService.DeviceSnapshot snapshot = new XLinkApiService.DeviceSnapshot();
        Map<String, String> dataPoints = new HashMap<>();
        // For example, {"deviceId":"d1","online":true,"1":25} gives deviceId "d1", online "true"
        // and dataPoints {"1":"25"}.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            String text = asText(value);
            switch (entry.getKey()) {
                case "_id": snapshot._id = text; break;
                case "cmdId": snapshot.cmdId = text; break;
                case "deviceId": snapshot.deviceId = text; break;
                case "ip": snapshot.ip = text; break;
                case "lastOffline": snapshot.lastOffline = text; break;
                case "lastOnline": snapshot.lastOnline = text; break;
                case "lastUpdate": snapshot.lastUpdate = text; break;
                case "online": snapshot.online = text; break;
                // A JSON null leaves 0; otherwise the value is read as a long.
                case "snapshot_date": snapshot.snapshot_date = text == null ? 0L : value.getAsLong(); break;
                case "dataPoints":
                    // Nested entries merge into the same map, and a non-object dataPoints is
                    // dropped; when a key repeats, the last one seen wins.
                    if (value.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> dp : ((JsonObject) value).entrySet()) {
                            dataPoints.put(dp.getKey(), asText(dp.getValue()));
                        }
                    }
                    break;
                default: dataPoints.put(entry.getKey(), text); break;
            }
        }
        // Always set, and empty when no extra keys were present.
        snapshot.dataPoints = dataPoints;
        return snapshot;
    }

    /** A value as text: a primitive's own text, an object or array as its JSON, null for null. */
    private static String asText(JsonElement value) {
        // Numbers and booleans become their text, and objects and arrays become their JSON form.
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
