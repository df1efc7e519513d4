package app.util;

import com.galnodor.common.oldarch.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The open old-architecture screens, oldest first; each screen pushes itself on create. */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<BaseActivity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(BaseActivity activity) {
        activities.add(activity);
    }

    public synchronized void remove(BaseActivity activity) {
        activities.remove(activity);
    }

    public synchronized int size() {
        return activities.size();
    }

    /** The newest screen, or null when none is open. */
    public synchronized BaseActivity peek() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Whether a screen of this class is open. */
    public synchronized boolean hasActivity(Class<?> type) {
        for (BaseActivity activity : activities) {
            if (type.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void finishAll() {
        for (BaseActivity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
