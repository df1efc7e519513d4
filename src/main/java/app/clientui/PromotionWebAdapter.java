/*
 * Binds a web promotion tile: the promotion logo, loaded by Glide with pw_1 on failure, and the
 * product name. clear() empties the backing list in place and refreshes every row.
 */
package app.clientui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.model.PromotionModel;

public class PromotionWebAdapter extends BaseQuickAdapter<PromotionModel, BaseViewHolder> {

    public PromotionWebAdapter() {
        super(R.layout.client_item_pw);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PromotionModel item) {
        viewHolder.setText(R.id.nmeIv, item.getProductName());
        // A null or empty name sets the view to GONE, so it takes no layout space rather than
        // leaving a blank line.
        viewHolder.getView(R.id.nmeIv).setVisibility(TextUtils.isEmpty(item.getProductName())?View.GONE:View.VISIBLE);
        Glide.with(getContext())
                .load(item.getLogo())
                .error(R.mipmap.pw_1)
                .into((ImageView) viewHolder.getView(R.id.urlIv));
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
