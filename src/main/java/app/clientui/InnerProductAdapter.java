/*
 * Binds one product cell in a subcategory grid: the product name, and its thumbnail URL loaded by
 * Glide as a bitmap, with client_pn shown when loading fails.
 */
package app.clientui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.ClassDataModel;

public class InnerProductAdapter extends BaseQuickAdapter<ClassDataModel.ChildClassListBean.ProductListBean, BaseViewHolder> {


    public InnerProductAdapter() {
        super(R.layout.clint_item_inner);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassDataModel.ChildClassListBean.ProductListBean item) {
        holder.setText(R.id.text_title, item.getProductName());
        // dontAnimate makes Glide skip the transition, so the image appears as soon as it is
        // ready.
        Glide.with(getContext())
                .asBitmap()
                .load(item.getProductThumbnailUrl())
                .error(R.mipmap.client_pn)
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.urlIv));
    }


}
