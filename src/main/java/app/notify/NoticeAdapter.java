/*
 * Fills a fixed three-row notice list in which each row gets the same title and a headline chosen
 * by its position, indented with leading tabs. The item count is fixed at 3, so the rows appear
 * whatever data the base adapter holds.
 */
package app.notify;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;

import listadapter.BaseListAdapter;
import holder.BaseViewHolder2;

/**
 * Fixed list of three notices. Row content is chosen by position.
 */
public class NoticeAdapter extends BaseListAdapter<KeyValueEntity> {

    public NoticeAdapter(Context ctx, RecyclerView recyclerView) {
        super(ctx, recyclerView);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, View itemView, int layoutResId, int position) {
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        TextView tvContent = itemView.findViewById(R.id.tvContent);

        String data = "";

        // Any position other than 0, 1 or 2 leaves the content empty.
        switch (position) {
            case 0:
                data = "天津市南开区与明远物业公司战略合作";
                break;
            case 1:
                data = "明远物业公司与南昌市政资产签署战略合作，深度布局城市服务";
                break;
            case 2:
                data = "上海区域秩序大练兵-秣马厉兵 不负所托";
                break;

            default:
                break;
        }
        tvContent.setText(data);

        // Every row gets this same fixed title.
        String wechatName = "明远物业公司";
        tvTitle.setText(wechatName);
        // Twelve tab characters, six pairs, go before the content; the text set above is read back
        // from the view and replaced by this indented copy.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++){
            sb.append("\t\t");
        }
        tvContent.setText(sb.append(tvContent.getText().toString()).toString());

    }

    @Override
    public int[] getLayoutResIds() {
        return new int[]{R.layout.activity_notify_important_item};
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    @Override
    public int getItemCount() {
        // The count is fixed, and bindItem only has text for positions 0 to 2.
        return 3;
    }
}
