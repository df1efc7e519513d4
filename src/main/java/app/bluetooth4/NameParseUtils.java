/*
 * Turns an advertised lock name into a shorter display string by reading fixed-width digit fields
 * that follow its first three characters. Every name that reaches parsing has its result stored in
 * a static map keyed by the raw name, with failures stored as empty strings.
 */
package app.bluetooth4;

import android.util.Log;

import com.norbelia.rx_base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class NameParseUtils {
    /**
     * Static and unsynchronised, shared by every caller, and never trimmed.
     */
    private static Map<String ,String>  cache=new HashMap<>();
    /**
     * 解析蓝牙门禁名称
     *
     * @param bleName 蓝牙门禁名称
     * @return 解析后的名称，失败返回空字符串
     */
    public static final String parseDoorName(String bleName) {
        String name = cache.get(bleName);
        if(!StringUtils.isEmptyStr(name)){
            return name;
        }
        try {
            int index = 0;
            if (StringUtils.isEmptyStr(bleName) || !bleName.startsWith("")) {
                return "";
            }
            StringBuilder result = new StringBuilder();
            // The first three characters are skipped, and the next single digit is the first
            // number appended.
            String temp = bleName.substring(3);
            // 12 16 位适配
            boolean is16length = bleName.length() == 16;
            // 获取楼栋
            result.append(Integer.valueOf(temp.substring(0, 1))).append("");
            temp = temp.substring(1);
            // Five zeros after that digit mean the unit and floor fields are absent, so seven
            // characters are skipped instead.
            if (temp.startsWith("00000")) {
                temp = temp.substring(7);
            } else {
                // 单元
                String unit = temp.substring(0, 3);
                temp = temp.substring(3);
                result.append(Integer.valueOf(unit)).append("");
                // 楼层
                index = is16length ? 4 : 2;
                String floor = temp.substring(0, index);
                // 房间
                index = is16length ? 4 : 2;
                temp = temp.substring(index);
                result.append(Integer.valueOf(floor)).append("");
            }

            // The rest is a two-digit flag, a one-digit sign marker and a final number. For a
            // 16-character name ending in 1002000300105 the result is 123-5: the marker 1 adds the
            // minus sign, and flag 0 appends nothing more.
            String flag = temp.substring(0, 2);
            String floor = temp.substring(2);

            // 获取负号标识"1"
            String negativeFlag = floor.substring(0, 1);
            floor = floor.substring(1);
            // 如果标识为1 则为负数楼层
            if (Integer.parseInt(negativeFlag) == 1) {
                result.append("-"); // 添加负数处理
            }
            result.append(Integer.valueOf(floor)).append("");
            if (Integer.parseInt(flag) == 0) {
                result.append("");
            } else {
                result.append("").append(Integer.valueOf(flag));
            }
            cache.put(bleName, result.toString());
            return result.toString();
        } catch (Exception e) {
            cache.put(bleName, "");
            Log.i("NameParseUtils", "parseDoorName: exception" + e.getMessage());
            return "";
        }
    }

}
