/*
 * Builds and parses fixed-layout byte packets for the lock link. packageBleInfo writes a 20-byte
 * request: header, user type, big-endian house id, a random int, type and result bytes, an XOR
 * checksum at index 14 and the user id at 15-18. checkUnlockInfo reverses this, checking the
 * header, the type and the checksum before it reads the three ints into a UserInfo. backBleInfo
 * makes a 16-byte reply that carries only a header and a status byte. bytes2Int decodes
 * little-endian, unlike the big-endian packet fields. BlePackage groups the UUID and address
 * constants.
 */
package ai.galbevel.aidoorsdk.ble;

import java.util.UUID;

public class BleUtils {
    private static final int USERTYPE = 1; //用户类型数字
    private static final int DATATYPE = 10; //向蓝牙发送包头数字
    private static final int BACKDATATYPE = 11;//蓝牙返回包头数字
    private static final int SUCCESS = 1; //成功
    private static final int FAIL = 0; //失败

    /**
     * 发送数组检查
     */
    public static UserInfo checkUnlockInfo(byte[] ble) {
        // 校验位在下标14，用户id在下标15-18，数组至少需要19个字节
        if (ble.length >= 19 && ble[0] == DATATYPE) {
            // Every rejected case returns null, so callers must null-check rather than expect an
            // exception.
            if (ble[1] == USERTYPE) {
                // The checksum is recomputed over bytes 0-13 only, so the stored byte at 14 and
                // the user id after it are not covered.
                if (getXor(ble) == ble[14]) {
                    UserInfo userInfo = new UserInfo();
                    // Masking each byte with 0xFF before shifting stops sign extension; bytes 00
                    // 00 01 80 give 384 instead of a negative value.
                    userInfo.house_id = (ble[2] & 0xFF) << 24 | (ble[3] & 0xFF) << 16 | (ble[4] & 0xFF) << 8 | (ble[5] & 0xFF);
                    userInfo.romdom = (ble[6] & 0xFF) << 24 | (ble[7] & 0xFF) << 16 | (ble[8] & 0xFF) << 8 | (ble[9] & 0xFF);
                    userInfo.user_id = (ble[15] & 0xFF) << 24 | (ble[16] & 0xFF) << 16 | (ble[17] & 0xFF) << 8 | (ble[18] & 0xFF);
                    return userInfo;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static class UserInfo {
        public int house_id;
        public int romdom;
        public int user_id;


    }

    /**
     * Needs at least 14 bytes or the loop throws; bytes 12 and 13 are never set by packageBleInfo,
     * so they stay zero and do not change the result.
     */
    public static byte getXor(byte[] temp) {
        byte re;
        re = temp[0];
        for (int i = 1; i < 14; i++) {
            re = (byte) (re ^ temp[i]);
        }
        return re;
    }


    public static byte[] packageBleInfo(int house_id, int user_id, byte type, byte result) {
        byte[] ble = new byte[20];
        ble[0] = DATATYPE;
        ble[1] = USERTYPE;
        ble[2] = (byte) (house_id >> 24 & 0xff);
        ble[3] = (byte) (house_id >> 16 & 0xff);
        ble[4] = (byte) (house_id >> 8 & 0xff);
        ble[5] = (byte) (house_id & 0xff);
        // Math.random() is in [0,1), so after the cast the value lies between 1 and
        // Integer.MAX_VALUE and is never negative; the top bit of byte 6 is therefore always
        // clear.
        int random = (int) (Math.random() * (Integer.MAX_VALUE) + 1);
        ble[6] = (byte) (random >> 24 & 0xff);
        ble[7] = (byte) (random >> 16 & 0xff);
        ble[8] = (byte) (random >> 8 & 0xff);
        ble[9] = (byte) (random & 0xff);
        ble[10] = type;
        ble[11] = result;
        // Must run after bytes 0-11 are filled, because the checksum reads them; the user id is
        // written afterwards and stays outside it.
        ble[14] = getXor(ble);
        ble[15] = (byte) (user_id >> 24 & 0xff);
        ble[16] = (byte) (user_id >> 16 & 0xff);
        ble[17] = (byte) (user_id >> 8 & 0xff);
        ble[18] = (byte) (user_id & 0xff);
        return ble;
    }

    /**
     * Only bytes 0 and 1 are set; bytes 2-15 stay zero.
     */
    public static byte[] backBleInfo(boolean flag_unlock) {
        byte[] ble_unlock = new byte[16];
        ble_unlock[0] = BACKDATATYPE;
        if (flag_unlock) {
            ble_unlock[1] = SUCCESS; //backBleInfo next success
        } else {
            ble_unlock[1] = FAIL;//backBleInfo next error
        }
        return ble_unlock;
    }

    /**
     * Little-endian: {0x01,0,0,0} gives 1 and {0,0,0,0x01} gives 16777216; needs at least four
     * bytes.
     */
    public static int bytes2Int(byte[] b) {
        int rel = (b[0] & 0xff) | (b[1] & 0xff) << 8
                | (b[2] & 0xff) << 16
                | (b[3] & 0xff) << 24;
        return rel;
    }


    public static class BlePackage {
        public static final UUID UUID_SERVICE = UUID.fromString("e89c82e7-aa9d-e7a7-91e6-8a80206d6a73");               //service uuid
        public static final UUID UUID_CHARACTERISTIC_READ = UUID.fromString("e89c82e7-aa9d-e7a7-91e6-8a80206d6a63");    //read characteristic uuid
        public static final UUID UUID_CHARACTERISTIC_WRITE = UUID.fromString("e89c82e7-aa9d-e7a7-91e6-8a80206d6a64");   //write characteristic uuid
        public static final UUID UUID_DESCRIPTOR = UUID.fromString("e89c82e7-aa9d-e7a7-91e6-8a80206d6a62");
        public static final String BLEMAC = "C0:84:7D:FD:69:E3";

    }
}
