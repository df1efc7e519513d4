package ai.galbevel.aidoorsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The door service's digests, request signatures and its AES-encrypted door passwords.
 */
public class GMAESUtils {
    private static final String APP_SECRET = "YOUR_DOOR_APP_SECRET";

    /** Content-MD5 of a request body: Base64 of its MD5. */
    public static String baseEncodeMd5toString(String body) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(md5, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signature header: Base64 of the HMAC-SHA256, under the app secret, of the timestamp, request
     * id, path (with its query) and Content-MD5, one a line.
     */
    public static String baseSignture(String timestamp, String requestId, String path, String contentMd5) {
        String text = timestamp + "\n" + requestId + "\n" + path + "\n" + contentMd5;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A door password as the service sends it (Base64 of AES/ECB/PKCS5Padding under the dynamic key
     * from get_aes_dynamic_key), in plain text; "" when there is no key or it does not decrypt.
     */
    public static String decrypt(String encrypted) {
        String key = GMUserConfig.get().getAesKey();
        if (key == null || key.isEmpty() || encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
