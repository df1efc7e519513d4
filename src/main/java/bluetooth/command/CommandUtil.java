/*
 * Builds and reads the byte frames exchanged with a Bluetooth device, whose payload is
 * AES-encrypted Base64 text spelled out as hex. buildBluetoothMessage encrypts a command with a
 * hex key and writes the Base64 text as hex. It then frames it with an operation type, a 02 byte,
 * an XOR checksum sent as two ASCII hex digits and a closing 0D, and converts the result to bytes.
 * decodeResponse takes a reply, finds the first 05 or 03 in its hex dump, drops the last four
 * bytes and decrypts what lies between. computeCheckCode separately mixes baseKey with an
 * eight-byte value into a sixteen-byte hex code.
 */
package bluetooth.command;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommandUtil {
    /**
     * computeCheckCode requires this to be exactly 16 characters and returns null for any other
     * length.
     */
    public static String baseKey = "PLACEHOLDER-KEY0";

    /**
     * AES解密
     *
     * @param decodeStr
     * @param aesKey
     * @return
     */
    private static String decryptAes(String decodeStr, String aesKey) {
        // The payload is hex of Base64 text, so it is turned back into characters before Base64
        // decoding; odd-length or non-hex input throws here, before the try block.
        String afterStr = hexToAscii(decodeStr);

        try {
            // 将 Hex 编码的密钥转换为字节数组
            byte[] keyBytes = hexToBytes(aesKey);
            // 创建密钥规范
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // 创建 Cipher 实例并初始化为解密模式
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            // A hex key that does not give 16, 24 or 32 bytes, including an odd-length key for
            // which hexToBytes returns null, throws inside the try and ends in a null result.
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // 进行解密
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(afterStr, Base64.NO_WRAP));
            // 将解密后的字节数组转换为字符串
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES加密
     *
     * @param encodeStr 待传入的字符串
     * @param aesStr    aes字符串，为16进制字符串
     * @return
     */
    private static String encryptAes(String encodeStr, String aesStr) {

        try {
            // 将 Hex 编码的密钥转换为字节数组
            byte[] keyBytes = hexToBytes(aesStr);

            // 创建密钥规范
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            // 创建 Cipher 实例并初始化为加密模式
            // 创建AES加密器
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            // Any failure, such as a key of the wrong length, is caught below and the method
            // returns null.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);

            // 执行加密
            byte[] encryptedBytes = cipher.doFinal(encodeStr.getBytes(StandardCharsets.UTF_8));

            // 将加密后的字节数组进行Base64编码
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 判断是否包含子字符串并确定位置
    public static String getFrameType(byte[] data) {
        String hexString = bytesToHex(data);
        Log.d("CommandUtil", hexString + ":hexString,,");
        // The earlier of 03 and 05 in the hex text wins, and 05 is returned when neither occurs.
        // Example: bytes 01 05 03 give 010503, where 05 at index 2 comes before 03 at index 4, so
        // the result is 05.
        int index03 = hexString.indexOf("03");
        int index05 = hexString.indexOf("05");

        // 处理特殊情况：未找到03时返回05，未找到05时返回03
        if (index03 == -1) {
            return "05";
        }
        if (index05 == -1) {
            return "03";
        }
        return index03 > index05 ? "05" : "03";
    }

    // 定义一个方法，将字符串转换为字符代码列表
    public static List<Integer> toCharCodes(String str) {
        List<Integer> charCodes = new ArrayList<>();
        for (int i = 0; i < str.length(); i++) {
            // 将每个字符转换为其对应的int值
            charCodes.add((int) str.charAt(i));
        }
        return charCodes;
    }


    /**
     * 解码AES
     *
     * @param responseByteArray 蓝牙返回的字节数组
     */
    public static String decodeResponse(byte[] responseByteArray, String key) {
        // 转进制字符串
        String hexString = bytesToHex(responseByteArray);
        Log.d("CommandUtil", hexString + ",,hexString,,");
        // 获取各下标位置
        int startIndex = hexString.indexOf("05");
        int startIndex03 = hexString.indexOf("03");
        int startIndex2 = -1;
        // The earliest of the two markers is used, or whichever one exists; with neither, the
        // reply is rejected with null.
        if (startIndex == -1) {
            startIndex2 = startIndex03;
        } else if (startIndex03 != -1) {
            startIndex2 = Math.min(startIndex, startIndex03);
        } else {
            startIndex2 = startIndex;
        }
        if (startIndex2 == -1) {
            return null;
        }

        // 截取起始标志之后的内容，去掉末尾8位
        String substring = hexString.substring(startIndex2 + 2);
        // The last 8 hex digits (four bytes) are left out of the payload, and a shorter remainder
        // leaves it empty. Example: 054142AABBCCDD has its marker at 0, leaving 4142AABBCCDD, and
        // endIndex 4 keeps 4142.
        int endIndex = Math.max(0, substring.length() - 8);
        if (endIndex == -1){
            return null;
        }
        String aesStr = substring.substring(0, endIndex);
        Log.d("CommandUtil", aesStr + ",,,");
        String decryptedStr = decryptAes(aesStr, key);
        Log.d("CommandUtil", "blueBackMessage:" + responseByteArray + "hexString:" + hexString + ";startIndex:" + startIndex2 + ";substring:" + substring + ";endIndex:" + endIndex + ";aesStr:" + aesStr + ";decryptedStr:" + decryptedStr);
        return decryptedStr;
    }


    // 把字节转变成16进制
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Example: byte -1 masks to 255 and gives ff, while byte 10 gives a, which is padded
            // to 0a; the final upper-casing keeps the marker searches in decodeResponse matching
            // upper-case 03 and 05.
            String hexString = Integer.toHexString(b & 0xFF); // 将字节转换为无符号整数
            if (hexString.length() == 1) {
                sb.append('0'); // 如果只有一位，前面补0
            }
            sb.append(hexString);
        }
        return sb.toString().toUpperCase(); // 转换为大写
    }

    /**
     * 计算校验码
     * 输入是16进制字符串
     */
    public static String computeCheckCode(String hexString) {
        String baseString = baseKey;
        // The input is rewritten as upper-case hex, so a lower-case b1 prefix still matches; odd
        // length or non-hex characters throw instead of returning null.
        String converterHex = convertAsciiHex(hexString);
        // Without the B1 prefix the data is empty and the size check returns null; with it,
        // exactly 16 more hex digits, eight bytes, are required.
        String hexData = converterHex.startsWith("B1") ? converterHex.substring(2) : "";
        List<Integer> byteArray = parseHexBytes(hexData);
        List<Integer> charCodes = toCharCodes(baseString);
        if (byteArray.size() != 8 || charCodes.size() != 16) {
            return null;
        }
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < charCodes.size(); i++) {
            // Key character i pairs with byte i % 8, and the operation cycles by position: bytes 0
            // and 4 are ANDed, 1 and 5 added, 2 and 6 ORed, 3 and 7 XORed. Example: char code 0x41
            // at i = 1 plus byte 0xC8 gives 0x109.
            int key = i % 8;
            Integer byteValue = byteArray.get(key);
            if (byteValue == null) return null;
            switch (key % 4) {
                case 0:
                    integers.add(charCodes.get(i) & byteValue);
                    break;
                case 1:
                    integers.add(charCodes.get(i) + byteValue);
                    break;
                case 2:
                    integers.add(charCodes.get(i) | byteValue);
                    break;
                case 3:
                    integers.add(charCodes.get(i) ^ byteValue);
            }
        }
        return joinHex(integers);
    }

    public static String joinHex(List<Integer> integers) {
        StringBuilder result = new StringBuilder();
        for (Integer num : integers) {
// 格式化为两位16进制字符串，转换为大写
            String formatted = String.format("%02X", num);
            // Values above 0xFF, such as sums from computeCheckCode, print with more than two
            // digits and keep only the last two, so 0x109 becomes 09.
            if (formatted.length() > 2) {
                formatted = formatted.substring(formatted.length() - 2); // 取最后两位
            }
            result.append(formatted);
        }
// 拼接结果
        return result.toString();
    }

    // 手动解析16进制字符串为整数列表
    public static List<Integer> parseHexBytes(String hexString) {
        List<Integer> bytes = new ArrayList<>();
        for (int i = 0; i < hexString.length(); i += 2) {
            String byteString = hexString.substring(i, i + 2);
            bytes.add(Integer.parseInt(byteString, 16)); // 转换为int
        }
        return bytes;
    }

    public static String convertAsciiHex(String input) {
        StringBuilder result = new StringBuilder();
        byte[] bytes = input.getBytes();
        // Each pair of input characters is read as one hex byte and written back as two upper-case
        // digits, so ab12 becomes AB12; the input must have even length.
        for (int i = 0; i < bytes.length; i += 2) {
            String hex = String.format("%c%c", bytes[i], bytes[i + 1]);
            int value = Integer.parseInt(hex, 16);
            result.append(String.format("%02X", value));
        }

        return result.toString().toUpperCase();
    }

    // 十六进制字符串转字节数组
    private static byte[] hexToBytes(String hex) {
        int len = hex.length();
        if (len % 2 != 0) {
            return null; // 长度必须为偶数
        }
        byte[] data = new byte[len / 2];
        try {
            for (int i = 0; i < len; i += 2) {
                // The high digit is shifted left four bits and added to the low one, so 1F gives
                // 0x1F.
                data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                        + Character.digit(hex.charAt(i + 1), 16));
            }
        } catch (NumberFormatException e) {
            return null; // 如果格式不正确，返回null
        }
        return data;
    }

    // 将十六进制字符串转换为 ASCII 码字符串
    public static String hexToAscii(String hexString) {
        StringBuilder asciiString = new StringBuilder();
        // Each two-digit pair becomes the char with that code, so 4142 gives AB; odd length makes
        // substring throw.
        for (int i = 0; i < hexString.length(); i += 2) {
            String str = hexString.substring(i, i + 2);
            int charCode = Integer.parseInt(str, 16); // 将两位十六进制转换为整数
            asciiString.append((char) charCode); // 将 ASCII 码转换为字符并追加到字符串
        }
        return asciiString.toString();
    }

    /**
     * 将16进制的字符串切割成一个个byte
     *
     * @param hexString 待转换的16进制字符串
     * @return
     */
    private static byte[] hexStringToBytes(String hexString) {
        List<Byte> byteList = new ArrayList<>();
        // The i + 2 bound drops a trailing lone digit instead of throwing, unlike the other hex
        // parsers in this class.
        for (int i = 0; i + 2 <= hexString.length(); i += 2) {
            String hexByte = hexString.substring(i, i + 2);
            byteList.add((byte) Integer.parseInt(hexByte, 16));
        }
        byte[] byteArray = new byte[byteList.size()];
        for (int i = 0; i < byteList.size(); i++) {
            byteArray[i] = byteList.get(i);
        }
        return byteArray;
    }

    /**
     * 组装蓝牙指令
     *
     * @param preCommand
     * @return
     */
    public static byte[] buildBluetoothMessage(String preCommand, String operateType, String aesStr) {
        String encryptedString = encryptAes(preCommand, aesStr);
        String sendStr = stringToHex(encryptedString);
        String str = operateType + sendStr + "02";
        // The checksum covers operateType, the hex payload and the 02 byte, so operateType must be
        // whole hex bytes. Example: 05, 41 and 02 XOR to 46, which is sent as its ASCII digits
        // 3436 before the closing 0D.
        String xorResult = xorChecksum(str);
        String ascii = stringToHex(xorResult);
        String commonStr = operateType + sendStr + "02" + ascii + "0D";
        Log.d("CommandUtil", "ResultsendBluetoothMessage: encryptedString" + encryptedString + "sendStr:" + sendStr + ",,str:" + str + ",xorResult,,," + xorResult + ",,ascii,," + ascii + ",,commonStr" + commonStr);
        return hexStringToBytes(commonStr);
    }

    /**
     * 将字符串转换为十六进制字符串（每个字符用2位表示）
     *
     * @param str 待转换的字符串
     * @return 转换后的十六进制字符串
     */
    public static String stringToHex(String str) {
        StringBuilder hex = new StringBuilder();
        char[] charArray = str.toCharArray();

        for (char c : charArray) {
            hex.append(String.format("%02X", (int) c));
        }

        return hex.toString();
    }

    /**
     * 对十六进制字符串进行异或校验
     *
     * @param hexString 十六进制字符串
     * @return 异或校验结果
     */
    private static String xorChecksum(String hexString) {
        List<String> hexBytes = new ArrayList<>();
        for (int i = 0; i < hexString.length(); i += 2) {
            // 使用 substring 获取两个字符的子字符串
            hexBytes.add(hexString.substring(i, i + 2));

        }
        // An empty string makes get(0) throw. Formatter prints a negative byte as unsigned, so the
        // result is always two digits, with 0xFF shown as FF.
        byte xor = (byte) Integer.parseInt(hexBytes.get(0), 16);

        // 从第二个字节开始与第一个字节进行异或操作
        for (int i = 1; i < hexBytes.size(); i++) {
            byte currentByte = (byte) Integer.parseInt(hexBytes.get(i), 16);
            xor = (byte) (xor ^ currentByte);
        }
        // 返回大写格式的异或结果
        return String.format("%02X", xor);
    }
}
