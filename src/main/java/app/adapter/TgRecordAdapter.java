/*
 * Renders order records into tg_item_layout rows, where four text views show the customer's mobile
 * and contact name separated by two spaces, the product name, the creation date, and the order
 * amount after a yuan sign.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.TgRecordModel;

public class TgRecordAdapter extends BaseQuickAdapter<TgRecordModel, BaseViewHolder> {

    public TgRecordAdapter() {
        super(R.layout.tg_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TgRecordModel item) {
        // Values are joined with string concatenation, so a null getter result shows as the text
        // null.
        String userInfo = "用户信息："+ item.getOrderServiceMobile()
                +"  "+item.getOrderServiceLinkMan();
        baseViewHolder.setText(R.id.tv_content1,userInfo);
        baseViewHolder.setText(R.id.tv_content2,"下单产品："
                +item.getProductName()
                );
        baseViewHolder.setText(R.id.tv_content3,"下单时间："+item.getCreateDate() );
        baseViewHolder.setText(R.id.tv_money, "¥"+ item.getOrderMoney());
    }
}
