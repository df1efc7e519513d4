/*
 * Recycler adapter that binds each node info bean to one row layout showing the person's name, a
 * divider and an optional face tip.
 */
package nodelist;

import android.content.Context;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.norbelia.sunacnode.R;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

public class NodeInfoAdapter extends CommonAdapter<NodeInfoBean> {
    /**
     * 是否要显示 人脸状态
     */
    private boolean showFaceState;

    public NodeInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int type) {
        return R.layout.zx_item_node_info;
    }

    @Override
    public void onBindView(CommonViewHolder holder, NodeInfoBean item, int position) {
        // The divider is hidden only on the first row, so lines appear between rows and never
        // above the list.
        holder.setVisible(R.id.item_line, position != 0);
        holder.setText(R.id.item_name, item.getPersonName());
        // The tip shows only when face state display is on and the bean's face flag equals zero.
        holder.setVisible(R.id.item_tip, showFaceState && item.getHasFace() == 0);
    }

    public void setShowFaceState(boolean showFaceState) {
        this.showFaceState = showFaceState;
        // Rebinds every row so the tip visibility follows the new flag.
        notifyDataSetChanged();
    }
}
