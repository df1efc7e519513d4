/*
 * Binds a product tile with its name and its icon, which Glide loads as a bitmap, showing pr_8 if
 * loading fails.
 */
package app.clientui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.model.ProductModel;

public class ProductAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {

    public ProductAdapter() {
        super(R.layout.client_item_product);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductModel item) {
        viewHolder.setText(R.id.nmeIv, item.getProductName());
        Glide.with(getContext())
                .asBitmap()
                .load(item.getProductIconUrl())
                .error(R.mipmap.pr_8)
                .into((ImageView) viewHolder.getView(R.id.urlIv));
    }


    /**
     * Empties the adapter's backing list in place and redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
