/*
 * Encrypts outgoing request bodies and decrypts successful response bodies with AES, but only when
 * the request carries a serviceType header equal to "netApiCode". intercept rewrites the request
 * through encryption before chain.proceed, then rewrites the returned response through
 * decryptResponse. Both steps use the static encrypt and decrypt helpers with the fixed KEY, and
 * the ciphertext travels as Base64 text. Requests without the header, or with any other value,
 * pass through unchanged in both directions.
 */
package com.brirador.rcwz.http.interceptor;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * AES加密解密
 *
 */
public class EncryptionAndDecryptionInterceptor extends BaseInterceptor {

    /**
     * The default-charset bytes of this string become the AES key in both directions, so its byte
     * length sets the AES key size and must stay 16, 24 or 32.
     */
    private static final String KEY = "01234567890123456789012345678901";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        String serviceType = request.header("serviceType");
        // With no serviceType header, neither encryption nor decryption is applied.
        if (serviceType == null) {
            return chain.proceed(request);
        }

        /**
         * 加密
         */
        switch (serviceType) {
            // Only "netApiCode" is acted on; these empty cases and any unlisted value leave the
            // request as it is.
            case "javaHGJ":
                break;
            case "netApiCode":
                request = encryption(request);
                break;
            case "javaCheckHouse":
                break;
        }

        /**
         * 解密
         */
        Response response = chain.proceed(request);

        switch (serviceType) {
            case "javaHGJ":
                break;
            case "netApiCode":
                // decrypt throws checked Exception (bad Base64, wrong padding), so it is rethrown
                // as IOException, the only checked type intercept may throw.
                try {
                    response = decryptResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException(e);
                }
                break;
            case "javaCheckHouse":
                break;
        }

        return response;
    }

    /**
     * 解密
     *
     * @throws Exception
     */
    private Response decryptResponse(Response response) throws Exception {

        // Only 2xx responses are decrypted; error responses reach the caller still in their
        // received form.
        if (response.isSuccessful()) {

            // The content type is kept so the decrypted replacement body advertises the same media
            // type.
            MediaType mediaType = response.body().contentType();
            String content = decrypt(getResponseDetail(response), KEY);
            ResponseBody responseBody = ResponseBody.create(mediaType, content);

            return response.newBuilder().body(responseBody).build();
        }

        return response;
    }

    /**
     * 加密
     *
     * @throws IOException
     */
    private Request encryption(Request request) throws IOException {

        String content = getRequestDetail(request);

        // An empty body is sent as is rather than encrypting an empty string.
        if (TextUtils.isEmpty(content)) {
            return request;
        }

        String newContent = encrypt(content, KEY);
        RequestBody newRequestBody = RequestBody.create(request.body().contentType(), newContent);

        // post() makes the rebuilt request a POST whatever its original method was.
        return request.newBuilder().post(newRequestBody).build();
    }


    /**
     * 解密
     *
     * @throws Exception
     */
    public static String decrypt(String sSrc, String sKey) throws Exception {

        SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // DEFAULT decoding accepts the line breaks that encrypt's DEFAULT encoding inserts.
        byte[] encrypted1 = Base64.decode(sSrc, Base64.DEFAULT);//先用base64解码
        byte[] original = cipher.doFinal(encrypted1);
        // The plaintext bytes are turned into text with the platform default charset, matching
        // encrypt's getBytes().
        String originalString = new String(original);

        return originalString;
    }


    /**
     * 加密
     */
    public static String encrypt(String sSrc, String sKey) {

        byte[] encrypted = null;
        try {

            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // PKCS5 padding rounds up to 16-byte blocks: a 20-byte body gives 32 cipher bytes,
            // which Base64 DEFAULT turns into 44 characters plus a line terminator.
            encrypted = cipher.doFinal(sSrc.getBytes());
        } catch (Exception e) {
            Log.d("encrypt", e.toString());
        }

        return new String(Base64.encodeToString(encrypted, Base64.DEFAULT));//此处使用BASE64做转码
    }
}
