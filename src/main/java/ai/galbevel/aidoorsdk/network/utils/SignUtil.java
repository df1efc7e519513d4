/*
 * Adds a "sign" entry to a request's JSON, computed from every entry already present plus the
 * SDK's signing key.
 */
package ai.galbevel.aidoorsdk.network.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Signs a request's parameters: "sign" is the MD5 (upper-case hex) of the parameters sorted by name
 * as "k=v&...", followed by "key=" and the SDK's signing key.
 */
public class SignUtil {
    private static final String SIGN_KEY = "YOUR_DOOR_SIGN_KEY";

    public static void signParam(JSONObject json) throws JSONException {
        List<String> names = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        // Sorting makes the text independent of the JSONObject's key order. An existing "sign"
        // entry would be signed too, so call this once, after every other entry is in.
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            // Values go in through their toString, so nested objects appear as JSON text; for
            // example, {"b":2,"a":"x"} gives "a=x&b=2&key=" followed by the key.
            sb.append(name).append('=').append(json.get(name)).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        json.put("sign", md5(sb.toString()));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and writing two upper-case digits per byte give 32 characters
                // for MD5's 16 bytes.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
