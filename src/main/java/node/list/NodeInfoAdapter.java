/*
 * Binds node rows: a name, a divider above every row except the first, a selected-state icon and a
 * face-tip icon. The hosting fragment sets two mode flags that gate the icons.
 */
package node.list;

import android.content.Context;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.sunacnode.R;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

public class NodeInfoAdapter extends CommonAdapter<NodeInfoBean> {
    private boolean selectMode;
    private boolean faceTipMode;

    public NodeInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int position) {
        return R.layout.zx_item_node_info;
    }

    @Override
    public void onBindView(CommonViewHolder holder, NodeInfoBean itemData, int position) {
        holder.setVisible(R.id.item_line, position != 0);
        holder.setText(R.id.item_name, itemData.getName());
        // The icon shows only when select mode is on, the item is selected and isTurn is true.
        boolean showState = this.selectMode && itemData.isSelected() && itemData.isTurn();
        holder.setVisible(R.id.item_state_icon, showState);
        // The tip shows only for isTurn items whose getHasFace() is 0, and only while face-tip
        // mode is on.
        boolean showTip = itemData.getHasFace() == 0 && faceTipMode && itemData.isTurn();
        holder.setVisible(R.id.item_tip, showTip);
    }

    /**
     * No redraw happens here, unlike setFaceTipMode. The new flag only affects rows bound
     * afterwards.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setFaceTipMode(boolean value) {
        this.faceTipMode = value;
        notifyDataSetChanged();
    }
}
