/*
 * Binds a popup promotion tile that shows only the promotion's logo, loaded by Glide with pp_1 on
 * failure. clear() empties the backing list in place and refreshes the whole list.
 */
package app.clientui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.model.PromotionModel;

public class PromotionPopupAdapter extends BaseQuickAdapter<PromotionModel, BaseViewHolder> {

    public PromotionPopupAdapter() {
        super(R.layout.client_item_pp);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PromotionModel item) {
        Glide.with(getContext())
                .load(item.getLogo())
                .error(R.mipmap.pp_1)
                .into((ImageView) viewHolder.getView(R.id.urlIv));
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
