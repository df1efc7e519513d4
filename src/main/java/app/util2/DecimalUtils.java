/*
 * Turns strings, numbers or BigDecimals into a BigDecimal rounded half up to a given scale,
 * returning zero for empty, unsupported or unparsable input.
 */
package app.util2;

import java.math.BigDecimal;

/**
 * 浮点数处理工具
 *
 */
public class DecimalUtils {

	/**
	 * 解析BigDecimal
	 *
	 * @param toParse
	 *            解析的对象
	 * @param scale
	 *            保留小数
	 * @param roundingMode
	 *            取舍策略
	 * @return BigDecimal对象
	 */
	private static BigDecimal parseScaledDecimal(Object toParse, int scale, int roundingMode) {
		boolean isEmpty = false;

		if (toParse instanceof String) {
			isEmpty = ((String) toParse).length() == 0;
		} else if (toParse instanceof Double || toParse instanceof Integer || toParse instanceof Long || toParse instanceof Float) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}

		try {
			BigDecimal bd;
			// A BigDecimal is used as is; its isEmpty flag is true, but this check comes first.
			if (toParse instanceof BigDecimal) {
				bd = (BigDecimal) toParse;
			} else if (isEmpty) {
				return new BigDecimal(0);
			} else {
				bd = new BigDecimal(String.valueOf(toParse));
			}
			// For example, "2.345" at scale 2 becomes 2.35.
			return bd.setScale(scale, roundingMode);
		} catch (NumberFormatException e) {
			// Text such as "abc" ends up here and yields zero.
			e.printStackTrace();
			return new BigDecimal(0);
		}
	}

	/**
	 * 解析BigDecimal，ROUND_HALF_UP模式
	 *
	 * @param toParse
	 *            解析的对象
	 * @param scale
	 *            保留小数
	 * @return BigDecimal对象
	 */
	public static BigDecimal parseHalfUpDecimal(Object toParse, int scale) {
		return parseScaledDecimal(toParse, scale, BigDecimal.ROUND_HALF_UP);
	}

}
