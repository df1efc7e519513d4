/*
 * Builds a request signature by sorting the parameters by key, adding a secret, writing each pair
 * as key=value joined with '&', and returning the MD5 hex digest of that string. Values that are
 * not plain, such as maps, lists or other objects, are first turned into JSON text by toJson,
 * which recurses through nestedJson. Nested structures are therefore flattened into one string
 * before hashing.
 */
package app.sign;

import cn.hutool.crypto.digest.MD5;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名
 */
public class SignUtil2 {
    public static String sign(Map<String, Object> map, String secertKey) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap orders entries by key, so the signature does not depend on the
        // caller's map order, and it leaves the caller's map unmodified; a null key would make
        // this copy throw.
        map = new TreeMap<>(map);
        // The secret is signed like any other parameter and replaces any secret entry the caller
        // supplied.
        map.put("secret", secertKey);
        Set<Map.Entry<String, Object>> entrys = map.entrySet();
        for (Map.Entry<String, Object> entry : entrys) {
            // Null values and the sign and data keys take no part in the string and leave no key=
            // or separator behind.
            if (entry.getValue() == null || entry.getKey().equals("sign") || entry.getKey().equals("data")) {
                continue;
            }

            sb.append(entry.getKey());
            sb.append("=");
            Object val = entry.getValue();

            if (val != null) {
                // Strings, numbers, booleans and characters are written with toString, so true is
                // written as true and 2 as 2.
                if (isPlainValue(val) || val instanceof String || val instanceof Number) {
                    sb.append(val.toString());
                } else {
                    // Maps, iterables and other objects become JSON text.
                    sb.append(toJson(val));
                }
            } else {
                sb.append("");
            }

            sb.append("&");
        }

        //去除&
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '&') {
            // Example: {b=2, a=x, sign=s} with secret k gives a=x&b=2&secret=k once the trailing &
            // is removed.
            sb.setLength(sb.length() - 1);
        }

        // Hutool's MD5 returns the digest as hex text, and that text is the signature.
        return MD5.create().digestHex(sb.toString());
    }

    private static boolean isPlainValue(Object obj) {
        return obj instanceof String
                || obj instanceof Number
                || obj instanceof Boolean
                || obj instanceof Character
                || obj instanceof Byte;
    }

    /**
     * In a map, entries with null values are dropped; in an iterable, nulls are kept as JSON null;
     * any other object is read field by field through reflection over its own class's declared
     * fields. A JSONException yields "{}".
     */
    private static String toJson(Object obj) {
        try {
            if (obj instanceof Map) {
                JSONObject jsonObject = new JSONObject();
                Map<?, ?> map = (Map<?, ?>) obj;
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    Object value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    if (isPlainValue(value) || value instanceof String) {
                        jsonObject.put(entry.getKey().toString(), value);
                    } else {
                        jsonObject.put(entry.getKey().toString(), nestedJson(value));
                    }
                }
                return jsonObject.toString();
            } else if (obj instanceof Iterable) {
                JSONArray jsonArray = new JSONArray();
                Iterable<?> iterable = (Iterable<?>) obj;
                for (Object item : iterable) {
                    if (item == null) {
                        jsonArray.put(JSONObject.NULL);
                        continue;
                    }
                    if (isPlainValue(item) || item instanceof String) {
                        jsonArray.put(item);
                    } else {
                        jsonArray.put(nestedJson(item));
                    }
                }
                return jsonArray.toString();
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    Class<?> clazz = obj.getClass();
                    Field[] fields = clazz.getDeclaredFields();
                    for (Field field : fields) {
                        // setAccessible lets private fields be read; an IllegalAccessException
                        // stops the loop but still returns the fields gathered up to that point.
                        field.setAccessible(true);
                        Object value = field.get(obj);
                        if (value == null) {
                            continue;
                        }
                        if (isPlainValue(value) || value instanceof String) {
                            jsonObject.put(field.getName(), value);
                        } else {
                            jsonObject.put(field.getName(), nestedJson(value));
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "{}";
    }

    /**
     * A nested value that is not plain: iterables become a JSONArray, anything else a JSONObject,
     * both parsed from toJson.
     */
    private static Object nestedJson(Object value) throws JSONException {
        // Re-parsing the toJson text embeds a structured value, so the outer JSON holds a nested
        // object or array rather than a quoted string.
        return value instanceof Iterable ? new JSONArray(toJson(value)) : new JSONObject(toJson(value));
    }
}
