package entry;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.common.widget.entity.KeyValueEntity;

import workbench.WorkbenchManager;

/**
 * The home's names for the workbench entries: a shortcut's or a todo's display name maps to the
 * entry the workbench knows under that name, and opening an entry goes through the workbench.
 */
public class DynamicResRepository {

    private static final DynamicResRepository INSTANCE = new DynamicResRepository();

    public static DynamicResRepository getInstance() {
        return INSTANCE;
    }

    /** The entry of a shortcut's name, or null when the name is unknown or the user may not use it. */
    public KeyValueEntity getKeyValueEntity(String name) {
        return WorkbenchManager.getInstance().getVisibleEntry(name);
    }

    /** The entry of a todo's name (a todo the home lists is one the user may open). */
    public KeyValueEntity getTodoEntity(String name) {
        return WorkbenchManager.getInstance().getEntryOrDefault(name);
    }

    /** Opens the entry's screen. */
    public void openEntry(AppCompatActivity activity, KeyValueEntity entity) {
        WorkbenchManager.getInstance().gotoActivity(activity, entity);
    }
}
