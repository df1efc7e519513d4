/*
 * Converts a work-order ranking factor and a reporter type code into Chinese display labels. Null,
 * empty or unmatched input yields an empty string.
 */
package app.imagepicker;

import android.text.TextUtils;

import com.galnodor.workorder.api.bean.StatisticRankingFactor;

/**
 * 排名描述
 */
public class RankingTextUtil {

    public static String describeRankingFactor(StatisticRankingFactor rankingFactor) {
        if (rankingFactor == null) {
            return "";
        }
        String rankingFactorText = "";
        // A positive urge count wins, and the timeout flags are then not consulted.
        if (rankingFactor.getUrgeNumber() > 0) {
            rankingFactorText = "催办" + rankingFactor.getUrgeNumber() + "次";
        } else {
            //排序因子
            if (rankingFactor.getCompletionTimeout().equals("Y")) {
                rankingFactorText = "完成超时";
            } else if (rankingFactor.getFollowUpTimeout().equals("Y")) {
                rankingFactorText = "跟进超时";

            } else if (rankingFactor.getResponseTimeout().equals("Y")) {
                rankingFactorText = "响应超时";
            } else if (rankingFactor.getDispatchTimeout().equals("Y")) {
                rankingFactorText = "派单超时";
            }
        }
        return rankingFactorText;
    }

    public static String describeReporterType(String reporterType) {
        if (TextUtils.isEmpty(reporterType)) {
            return "";
        }
        String reporterTypeText = "";
        // The match is exact and case-sensitive, so "g1" or any other code gives an empty string.
        if (reporterType.equals("G1")) {
            reporterTypeText = "客户报事";
        } else if (reporterType.equals("G2")) {
            reporterTypeText = "员工报事";
        }
        return reporterTypeText;
    }
}
