/*
 * Orders pool work orders by score from highest to lowest, and among equal scores by creation time
 * from earliest to latest.
 */
package app.workorder.sort;

import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;

import app.util.DateUtils;

import java.util.Comparator;

public class WorkOrderPoolScoreComparator implements Comparator<WorkOrderPoolEntity> {
    @Override
    public int compare(WorkOrderPoolEntity t1, WorkOrderPoolEntity t2) {
        // The returns are reversed so higher scores come first: scores of 7 and 2 give -1, so 7
        // sorts ahead.
        if (t1.getScore() < t2.getScore()) {
            return 1;
        } else if (t1.getScore() > t2.getScore()) {
            return -1;
        } else {
            // For equal scores, both creation times are parsed with the same pattern and compared
            // in ascending order, so the order created earlier sorts first.
            long time1 = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", t1.getCreateTime());
            long time2 = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", t2.getCreateTime());
            if (time1 > time2) {
                return 1;
            } else if (time1 < time2) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
