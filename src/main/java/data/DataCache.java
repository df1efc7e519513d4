/*
 * Asynchronous node-data operations. Each one answers through its own callback with either a
 * result or an error message. They cover the children of a node id, nodes matching a request, a
 * paged search by organisation or node name, and a pedestrian permission check.
 */
package data;

import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.request.NodeInfoRequestDTO;
import com.norbelia.sunacnode.entry.response.SearchResultResponseDTO;
import com.zallato.parkcontrol.http.api.ZhenXinApiService;

import java.util.List;

/**
 * 节点数据：组织与区域节点、房间下的人员、按姓名或电话搜索、行人认证权限
 */
public interface DataCache {

    void loadChildNodes(String id, RecordCallback callback);

    void queryNodes(NodeInfoRequestDTO dto, NodeInfoCallback callback);

    void searchNodes(int searchType, int pageNumber, int pageSize, String orgName, String nodeName, PageCallback callback);

    void checkPersonAuth(ZhenXinApiService.GetMobileUiListRequest request, UiListCallback callback);

    interface RecordCallback {
        void onSuccess(List<NodeInfoBean> beans);

        void onError(String error);
    }

    interface NodeInfoCallback {
        void onSuccess(List<NodeInfoBean> result);

        void onError(String errMsg);
    }

    interface PageCallback {
        void onSuccess(SearchResultResponseDTO result);

        void onError(String error);
    }

    interface UiListCallback {
        /**
         * Reports the two roles the check found, owner and staff, as independent flags.
         */
        void requestPermissionSuccess(boolean isOwner, boolean isStaff);

        void requestPermissionError(String msg);
    }
}
