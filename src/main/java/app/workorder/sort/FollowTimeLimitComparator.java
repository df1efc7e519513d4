/*
 * Orders work orders by follow time limit from lowest to highest using that value's compareTo, and
 * places null entries before every non-null one.
 */
package app.workorder.sort;

import com.galnodor.workorder.api.bean.WorkOrderMyEntity;

import java.util.Comparator;

public class FollowTimeLimitComparator implements Comparator<WorkOrderMyEntity> {
    @Override
    public int compare(WorkOrderMyEntity o1, WorkOrderMyEntity o2) {
        // Two nulls compare as equal, and a single null sorts first.
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        // The result is normalised to 1, -1 or 0 whatever magnitude compareTo returns.
        if (o1.getFollowTimeLimit().compareTo(o2.getFollowTimeLimit()) > 0) {
            return 1;
        } else if (o2.getFollowTimeLimit().compareTo(o1.getFollowTimeLimit()) > 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
