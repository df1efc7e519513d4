/*
 * Builds the encrypted command packets sent to the lock. A key is derived by mixing a 16-byte
 * project id with a 4-byte per-device mask, and the payload is AES-CBC encrypted under that key.
 * buildCommand then frames the ciphertext with a header, a read/write flag, a length byte and a
 * checksum. Both the project key and the mask are static state shared by every caller, and both
 * must be set before deriveKey runs.
 */
package app.bluetooth4;

import android.text.TextUtils;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CommandUtil {
    private static final byte[] header = new byte[]{0x24};  // 包头
    /**
     * Stays empty until setProjectId accepts an id; deriveKey indexes all 16 bytes.
     */
    private static byte[] projectKey = new byte[]{}; //define length 16

    /**
     * Public so that the manager can set it for each device; deriveKey reads indexes 0 to 3.
     */
    public static byte[] mask = new byte[]{}; // define length 4

    /**
     * Its bytes are used as the CBC IV for every encryption, and AES needs exactly 16 of them.
     */
    private static String iv = "1234567890abcdef"; // define length 16

    /**
     * 构建命令（写入 or 读取）
     *
     * @param key    强密钥
     * @param valStr 通行内容（写入）
     * @param isRead 是否为读取命令
     * @return 命令
     */
    public static byte[] buildCommand(byte[] key, String valStr, boolean isRead) {
        // Payloads over 31 bytes are refused. Padding caps the ciphertext at 32 bytes, which keeps
        // the checksum at index 35 or lower, inside the 38-byte buffer.
        if (!TextUtils.isEmpty(valStr) && valStr.getBytes().length > 31) {
            Log.d("CommandUtil", "createCommandRequest: 权限内容超过长度");
            return null;
        }

        byte[] encryptedVal;
        byte[] bag = new byte[38];

        // 0: 包头
        System.arraycopy(header, 0, bag, 0, header.length);

        // 1: 读/写
        if (isRead) {
            bag[1] = 0;
        } else {
            bag[1] = 1;
        }

        // 2: 加密后的有效数据长度length
        if (!TextUtils.isEmpty(valStr)) {
            encryptedVal = aesEncrypt(valStr.getBytes(), key);
        } else {
            encryptedVal = new byte[]{};
        }

        // A failed or oversized encryption falls back to an empty payload instead of failing,
        // which gives a 4-byte packet.
        if (encryptedVal == null || encryptedVal.length > 32) {
            Log.d("CommandUtil", "createCommandRequest: 加密数据不正确");
            encryptedVal = new byte[]{};
        }
        bag[2] = (byte) encryptedVal.length;

        // 3~(3+length-1): 加密后的有效数据
        if (encryptedVal.length > 0) {
            System.arraycopy(encryptedVal, 0, bag, 3, encryptedVal.length);
        }

        // length+3: 校验码
        int count = 0;
        // Sums bytes 0 through length+2 as signed values and keeps the low 8 bits. For an empty
        // write packet, 0x24 + 1 + 0 = 37, so the checksum byte is 0x25.
        for (int i = 0; i < encryptedVal.length + 3; i++) {
            count += bag[i];
        }
        bag[encryptedVal.length + 3] = (byte) (count & 0xFF);

        // 实际命令是数据长度+4
        byte[] realBag = new byte[encryptedVal.length + 4];
        // 拷贝实际长度字节
        System.arraycopy(bag, 0, realBag, 0, realBag.length);

        return realBag;
    }

    /**
     * 加密设备参数
     *
     * @param data 待加密数据
     * @param key  秘钥
     * @return 加密结果，失败返回 null
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key) {
        try {
            // NoPadding accepts only whole blocks, so the data is zero-filled up to the next
            // multiple of 16: 5 bytes become 16 and 17 become 32.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            int realLen = data.length;
            int remainLen = data.length % blockSize;
            if (remainLen != 0) {
                realLen += blockSize - remainLen;
            }
            byte[] frontData = new byte[realLen];
            System.arraycopy(data, 0, frontData, 0, data.length);
            SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            return cipher.doFinal(frontData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成业务密钥
     *
     * @return 业务密钥
     */
    public static byte[] deriveKey() {
        // Each group of four key bytes is combined with mask bytes 0 to 3 by AND, addition, OR and
        // XOR in turn, truncated to a byte. For example, key byte 0x35 with mask[1] 0x10 gives
        // 0x45.
        byte[] result = new byte[16];
        for(int i = 0; i < 4; ++i) {
            result[i * 4] = (byte)(projectKey[i * 4] & mask[0]);
            result[i * 4 + 1] = (byte)(projectKey[i * 4 + 1] + mask[1]);
            result[i * 4 + 2] = (byte)(projectKey[i * 4 + 2] | mask[2]);
            result[i * 4 + 3] = (byte)(projectKey[i * 4 + 3] ^ mask[3]);
        }

        return result;
    }

    /**
     * The length check counts bytes in the platform default encoding; an invalid id is only logged
     * and the previous key stays.
     */
    protected static void setProjectId(String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            Log.i("CommandUtil", "setProjectId: 定制单号为空");
        } else {
            byte[] projectIds = projectId.getBytes();
            if (projectIds.length != 16) {
                Log.i("CommandUtil", "setProjectId: 定制单号长度不对");
            } else {
                projectKey = new byte[projectIds.length];
                System.arraycopy(projectIds, 0, projectKey, 0, projectIds.length);
            }
        }
    }
}
