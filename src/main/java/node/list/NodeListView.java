/*
 * Callbacks the presenter uses to give the fragment either a loaded node list or an error message.
 */
package node.list;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

import java.util.List;

public interface NodeListView extends IBaseContract.IBaseView {
    void showError(String error);

    void showNodeList(List<NodeInfoBean> nodeInfoBeans, boolean updateParamsOnly);
}
