/*
 * Builds encrypted command packets for a Bluetooth device, derives the AES key those packets use,
 * and reads fields out of raw advertisement bytes. The key comes from two static arrays:
 * setProjectId replaces ORIGINAL_KEY, and generateAesKey mixes it with ORIGINAL_NUMBER. A caller
 * passes the resulting key to createCommandRequest, which encrypts the text through encrypt. All
 * state is static and shared by every caller, so the project id must be set before the key is
 * generated.
 */
package ai.galbevel.aidoorsdk.ble_new;

import android.text.TextUtils;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CommandUtil {
    private final static String TAG = "CommandUtil";

    private final static byte[] ALWAYS_COMMAND_DATA = new byte[]{0x24};

    private static final String SECRET_KEY = "YOUR_SECRET_KEY"; // 密钥
    private static byte[] ORIGINAL_KEY = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};  //生成key的密钥 16位
    public static byte[] ORIGINAL_NUMBER = new byte[]{0, 0, 0, 0};                                     //生成key的密钥 4位

    /**
     * Packet layout is marker byte, 0x00, ciphertext length, ciphertext, checksum. For data "abc",
     * encrypt returns 16 bytes, so the packet is 20 bytes with byte 2 equal to 16 and the checksum
     * at index 19. If encrypt fails it returns null, and the length read here then throws
     * NullPointerException.
     */
    public static byte[] createCommandRequest(byte[] key, String data, boolean needEncrypt) {
        byte[] encrypt = encrypt(data.getBytes(), key);
        byte[] commandContent = new byte[encrypt.length + 4];   //核心命令内容
        System.arraycopy(encrypt, 0, commandContent, 3, encrypt.length);
        commandContent[0] = ALWAYS_COMMAND_DATA[0];
        commandContent[1] = 0x00;                       //代表加密
        commandContent[2] = (byte) encrypt.length;

        // The sum runs over every byte, including the last one, which is still zero at this point.
        // Bytes are signed, but count % 256 cast to byte still keeps the low eight bits of the
        // sum.
        int count = 0x00;
        for (int i = 0; i < commandContent.length; i++) {
            count += commandContent[i];
        }
        //最后一位为校验和
        commandContent[commandContent.length - 1] = (byte) (count % 256);
        return commandContent;
    }


    /**
     * Zero-pads the input up to a whole number of AES blocks, because NoPadding rejects partial
     * blocks. A 20-byte input becomes 32 bytes. Any failure, such as a key that is not 16, 24 or
     * 32 bytes, is printed and returns null.
     */
    public static byte[] encrypt(byte[] data, byte[] keyBytes) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            int plaintextLength = data.length;
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(data, 0, plaintext, 0, data.length);
            SecretKeySpec keyspec = new SecretKeySpec(keyBytes, "AES");
            // The IV is the bytes of the iv field, so every call uses the same IV, and that string
            // must stay 16 bytes long.
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            return cipher.doFinal(plaintext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String byteTo16(byte by) {
        // The & 15 masks undo sign extension. For (byte) 0xA5, which is -91, the shift gives -6,
        // and masking turns that into 10, so the result is "a5".
        int highNibble = (by >> 4) & 15;
        int lowNibble = by & 15;
        String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
        return hexDigits[highNibble] + hexDigits[lowNibble];
    }


    private static String iv = "1234567890abcdef";

    //由ORIGINAL_KEY和ORIGINAL_NUMBER生成AES密钥
    public static byte[] generateAesKey() {
        // Each group of four key bytes is mixed with the four ORIGINAL_NUMBER bytes by AND, add,
        // OR and XOR in turn. For example, key byte 0x0F with number[0] 0x3C gives 0x0C.
        byte[] keyBuffer = new byte[16];
        for (int i = 0; i < 4; i++) {
            int index = i * 4;
            keyBuffer[index] = (byte) (ORIGINAL_KEY[index] & ORIGINAL_NUMBER[0]);
            keyBuffer[index + 1] = (byte) (ORIGINAL_KEY[index + 1] + ORIGINAL_NUMBER[1]);
            keyBuffer[index + 2] = (byte) (ORIGINAL_KEY[index + 2] | ORIGINAL_NUMBER[2]);
            keyBuffer[index + 3] = (byte) (ORIGINAL_KEY[index + 3] ^ ORIGINAL_NUMBER[3]);
        }
        return keyBuffer;
    }

    public static byte[] getRandomType(byte[] bytes) {
        byte[] data;
        // Walks length-prefixed fields. With bytes[0]=2, bytes[3]=3 and bytes[7]=1, printerHeader
        // is 6 and bytes 11 to 14 are returned. Short input or negative byte values throw
        // ArrayIndexOutOfBoundsException.
        int serviceHeader = bytes[0];
        int serviceLen = bytes[serviceHeader + 1];
        int printerHeader = serviceHeader + serviceLen + bytes[serviceHeader + serviceLen + 2];
        data = new byte[]{bytes[printerHeader + 5], bytes[printerHeader + 6], bytes[printerHeader + 7], bytes[printerHeader + 8]};
        return data;
    }


    /**
     * 匹配Hik 类型的设备
     */
    public static boolean isDeviceHik(byte[] manuData) {
        if (manuData == null) return false;
        if (manuData.length != 30) return false;
        if (manuData[1] != 0x01) return false;
        if (manuData[2] != 0x06) return false;

        return true;
    }

    protected static void setProjectId(String projectId) {
        // Input that is empty, or that is not exactly 16 bytes in the platform charset, is only
        // logged, and the previous key stays in place.
        if (TextUtils.isEmpty(projectId)) {
            Log.i(TAG, "setProjectId: ");
            return;
        }

        byte[] bytes = projectId.getBytes();
        if (bytes.length != 16) {
            Log.i(TAG, "setProjectId: ");
            return;
        }
        ORIGINAL_KEY = new byte[bytes.length];
        System.arraycopy(bytes, 0, ORIGINAL_KEY, 0, bytes.length);
    }
}
