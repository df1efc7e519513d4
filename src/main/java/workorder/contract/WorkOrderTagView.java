/*
 * View callbacks that take a list of tag Strings and a single tag-name String.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

import java.util.List;

public interface WorkOrderTagView extends BaseRequestView {
    void showTagList(List<String> list);

    void showTagName(String message);
}
