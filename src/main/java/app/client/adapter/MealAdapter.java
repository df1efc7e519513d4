/*
 * Binds package records into list rows showing name, spec, service hours, remaining over total
 * count, and a thumbnail.
 */
package app.client.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.MealModel;

public final class MealAdapter extends BaseQuickAdapter<MealModel, BaseViewHolder> {

    public MealAdapter() {
        super(R.layout.client_item_meal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealModel item) {
        helper.setText(R.id.mealNme, item.getProductClassName());
        helper.setText(R.id.mealYear, item.getProductSpecName());
        helper.setText(R.id.mealHour, item.getServiceValue() + "小时");
        // Html.fromHtml keeps the remaining count in the default color and tints "/total" grey.
        // For example, 3 remaining of 10 gives "3/10" with "/10" grey.
        helper.setText(R.id.mealNum, Html.fromHtml(item.getSurplusNum() + "<font color=#66645E>/" + item.getTotalNum() + "</font>"));
        // Glide loads the thumbnail asynchronously as a bitmap into this row's ImageView.
        Glide.with(getContext()).asBitmap().load(item.getProductThumbnailUrl()).into((ImageView) helper.getView(R.id.mealIv));
    }
}
