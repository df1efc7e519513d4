/*
 * Renders alarm source categories into item_secondary rows through the BaseRecyclerViewAdapter
 * convert callback, showing each category description in tv_label. The entity's checked flag picks
 * between the orange, outlined, bold style and the plain black style, the same look
 * ProcessingResultAdapter uses.
 */
package com.calnonia.firecontrol.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.bean.AlarmTypeResponse;
import com.galnodor.core.adapter.BaseRecyclerViewAdapter;
import com.galnodor.core.adapter.BaseViewHolder;

public class SecondaryAdapter extends BaseRecyclerViewAdapter<AlarmTypeResponse.SourceCategoryListEntity, BaseViewHolder> {

    public SecondaryAdapter() {
        super(R.layout.item_secondary);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmTypeResponse.SourceCategoryListEntity item) {
        helper.setText(R.id.tv_label, item.getSourceCategoryDesc());
        // Both branches set text colour, background and typeface, so a recycled row never keeps
        // the checked look of its previous item.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_label, mContext.getResources().getColor(R.color.color_d97f00));
            helper.setBackgroundRes(R.id.tv_label, R.drawable.base_bg_color_fff5e6_stroke_ff9f08_radius8);
            ((TextView) helper.getView(R.id.tv_label)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setTextColor(R.id.tv_label, mContext.getResources().getColor(android.R.color.black));
            helper.setBackgroundRes(R.id.tv_label, R.drawable.base_bg_color_fafafa_radius8);
            ((TextView) helper.getView(R.id.tv_label)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
