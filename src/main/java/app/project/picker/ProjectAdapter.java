/*
 * Shows ProjectBean names in a list. The row whose name equals selectedName gets the brand color
 * and every other row gets the title color.
 */
package app.project.picker;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.cq.sunacproject.R;
import hik.ebg.cq.sunacproject.bean.ProjectBean;

public class ProjectAdapter extends CommonAdapter<ProjectBean> {
    private String selectedName = "";

    public ProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int i) {
        return R.layout.rx_item_modal_project_info;
    }

    @Override
    public void onBindView(CommonViewHolder holder, ProjectBean entity, int position) {
        holder.setText(R.id.item_title, entity.getName());
        holder.setTextColor(
                R.id.item_title,
                StringUtils.equals(selectedName, entity.getName()) ? com.norbelia.rx_base.R.color.rx_brand_color : com.norbelia.rx_base.R.color.rx_title_color
        );

    }

    public void setSelectedName(String name){
        selectedName = name;
        // Rebinds every row, because the old and new highlighted rows can be anywhere in the list.
        notifyDataSetChanged();
    }
}
