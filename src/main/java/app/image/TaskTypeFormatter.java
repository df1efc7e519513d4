/*
 * Maps a task type code to its localized name through ResourceUtils2, comparing exact,
 * case-sensitive strings in a fixed chain.
 */
package app.image;

import com.galnodor.moudule_butler_task.R;

import app.util.ResourceUtils2;

/**
 * 根据任务类型获取任务名称
 */
public class TaskTypeFormatter {
    public static String getTaskTypeName(String type) {
        if ("Y".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_y);
        } else if ("HY".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_hy);
        } else if ("Q".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_q);
        } else if ("M".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_m);
        } else if ("W".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_w);
        } else if ("D".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_d);
        } else if ("T".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_t);
        } else if ("X".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_x);
        } else if ("E2M".equals(type)) {
            return ResourceUtils2.getString(R.string.task_type_twomonth);
        } else {
            // Any other code, including null or a lowercase form such as "y", falls through to the
            // task_type_u string, so unknown codes still get a name.
            return ResourceUtils2.getString(R.string.task_type_u);

        }
    }
}
