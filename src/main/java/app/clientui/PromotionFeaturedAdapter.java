/*
 * Binds a featured promotion tile with the product name and a logo, which Glide loads as a bitmap,
 * showing pf_1 on failure. clear() empties the backing list in place and refreshes every row.
 */
package app.clientui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.model.PromotionModel;

public class PromotionFeaturedAdapter extends BaseQuickAdapter<PromotionModel, BaseViewHolder> {

    public PromotionFeaturedAdapter() {
        super(R.layout.client_item_pf);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PromotionModel item) {
        viewHolder.setText(R.id.nmeIv, item.getProductName());
        Glide.with(getContext())
                .asBitmap()
                .load(item.getLogo())
                .error(R.mipmap.pf_1)
                .into((ImageView) viewHolder.getView(R.id.urlIv));
    }


    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
