/*
 * Maps picker type 0 (project), 1 (owner) or 2 (staff) to a dialog title and search hint in
 * Chinese. Any other type gets an empty string from both methods.
 */
package app.picker2;

public class PickerLabels {

    public static String getSelectTitle(int type) {
        switch (type) {
            case 0:
                return "选择项目";
            case 1:
                return "选择业主";
            case 2:
                return "选择员工";
            default:
                return "";
        }
    }

    public static String getSearchHint(int type) {
        switch (type) {
            case 0:
                return "请输入项目名称查询";
            case 1:
                return "请输入业主姓名、手机号、房间号查询";
            case 2:
                return "请输入员工姓名或手机号查询";
            default:
                return "";
        }
    }
}
