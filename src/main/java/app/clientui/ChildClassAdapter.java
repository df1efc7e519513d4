/*
 * Binds each subcategory row of a category screen: the row's title, plus a three-column grid of
 * its products backed by a new InnerProductAdapter on every bind. A tap on a product goes through
 * onProductClicked. If the product id is empty, it only shows a short toast. Otherwise it opens
 * ServiceDetailActivity with the product's id and name.
 */
package app.clientui;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.ClassDataModel;
import com.galnodor.staff.client.service.ServiceDetailActivity;

import app.util.ToastUtils2;

public class ChildClassAdapter extends BaseQuickAdapter<ClassDataModel.ChildClassListBean, BaseViewHolder> {

    public ChildClassAdapter() {
        super(R.layout.client_item_right);
    }

    /**
     * Each bind attaches a fresh inner adapter and grid manager to the recycled RecyclerView and
     * fills it from item.getProductList(). No product list from the row this holder showed before
     * stays attached.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, ClassDataModel.ChildClassListBean item) {
        viewHolder.setText(R.id.text_title, item.getProductClassName());
        RecyclerView recyclerView = viewHolder.getView(R.id.recycler_inner);
        InnerProductAdapter innerProductAdapter = new InnerProductAdapter();
        recyclerView.setAdapter(innerProductAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        // 检查 ItemDecoration 是否已添加
        if (recyclerView.getItemDecorationCount() == 0) {
            // The decoration stays on the recycled inner list, so it is added only while none is
            // present. Without that check, every rebind would add another decoration, and their
            // offsets would add up.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                    outRect.top = 0;
                    outRect.bottom = 0;
                    // The column is the adapter position modulo 3. Column 0 gets size_20 on the
                    // left and size_5 on the right, column 1 gets size_5 on both sides, and column
                    // 2 gets size_5 on the left and size_20 on the right, so the outer edges are
                    // wider than the inner gaps. For example, position 4 falls in column 1.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = getContext().getResources().getDimensionPixelSize(R.dimen.size_5);
                        outRect.left = getContext().getResources().getDimensionPixelSize(R.dimen.size_20);
                    } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                        outRect.right = getContext().getResources().getDimensionPixelSize(R.dimen.size_5);
                        outRect.left = getContext().getResources().getDimensionPixelSize(R.dimen.size_5);
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = getContext().getResources().getDimensionPixelSize(R.dimen.size_20);
                        outRect.left = getContext().getResources().getDimensionPixelSize(R.dimen.size_5);
                    }
                }
            });
        }

        // The listener captures this row's item, so the position it receives indexes that row's
        // own product list.
        innerProductAdapter.setOnItemClickListener((adapter, view, position) -> onProductClicked(item, adapter, view, position));
        innerProductAdapter.setList(item.getProductList());
    }


    /**
     * 打开所点产品的服务详情页，产品 id 为空时只弹出提示
     */
    private void onProductClicked(ClassDataModel.ChildClassListBean item, BaseQuickAdapter adapter, View view, int position) {
        // A null or empty product id shows the toast and opens nothing. Otherwise the id and the
        // product name are passed as the productId and title extras.
        if (TextUtils.isEmpty(item.getProductList().get(position).getProductId())) {
            ToastUtils2.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
            intent.putExtra("productId", item.getProductList().get(position).getProductId());
            intent.putExtra("title", item.getProductList().get(position).getProductName());
            getContext().startActivity(intent);
        }
    }
}
