/*
 * View contract for the node person list: it receives either the loaded beans or an error message.
 */
package nodelist;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

import java.util.List;

public interface NodeListView extends IBaseContract.IBaseView {
    void showNodeList(List<NodeInfoBean> nodeList);

    void requestUserInfoError(String message);
}
