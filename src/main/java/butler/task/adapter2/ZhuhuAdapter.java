/*
 * Shows household contacts as rows with a type icon, a name, a summary line, a call button and up
 * to three extra text lines. The three icons are loaded once in the constructor and reused;
 * binding picks one by checking the model's name for two marker texts. A row tap and a call-button
 * tap both reach the same ItemClickListener with the row position, the call button through the
 * position stored in its tag. Every optional view and the bottom margin are reset on each bind, so
 * recycled rows do not keep stale state.
 */
package butler.task.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.document.entity.ZhuhuModel;

import app.util.ResourceUtils2;
import app.tagselect.ItemClickListener;
import v2.ClickTracker;

import java.util.ArrayList;

/**
 * desc : RecyclerView任务页面--联系人选择列表
 */

public class ZhuhuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ArrayList<ZhuhuModel> items;
    private Context context;
    /**
     * Indexes 0 and 1 are the two matched types and index 2 is the fallback; this order must match
     * the checks in onBindViewHolder.
     */
    private Drawable icons[] = new Drawable[3];
    private ItemClickListener itemClickListener;

    public ZhuhuAdapter(Context context, ArrayList<ZhuhuModel> items) {
        this.items = items;
        this.context = context;
        // Loading the icons here means each bind only swaps references instead of reading
        // resources for every row.
        Resources resources = context.getResources();
        icons[0] = resources.getDrawable(R.drawable.item_yezhu);
        icons[1] = resources.getDrawable(R.drawable.item_zuhu);
        icons[2] = resources.getDrawable(R.drawable.item_others);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ZhuhuModel item = items.get(position);
        ZhuhuViewHolder holder = (ZhuhuViewHolder) viewHolder;
        // The icon is chosen from getName, while the visible name text comes from the code field.
        String code=item.getName();
        // The fallback icon is set first, and a null name or a name with neither marker keeps it.
        // The first marker is checked before the second, so a name containing both gets icon 0.
        holder.typeImage.setImageDrawable(icons[2]);
        if (code != null) {
            if (code.contains("业主")) {
                holder.typeImage.setImageDrawable(icons[0]);
            } else if (code.contains("租户")) {
                holder.typeImage.setImageDrawable(icons[1]);
            }
        }
        holder.nameText.setText(item.code);
        holder.phoneRateText.setText(item.summary);
        // The position is stored as the tag so the shared onClick can recover it; the tag is
        // refreshed on every bind.
        holder.callImage.setTag(position);
        holder.callImage.setOnClickListener(this);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // All extra lines start hidden, so a recycled row that showed three lines does not keep
        // them for a model with fewer.
        holder.carLineOne.setVisibility(View.GONE);
        holder.carLineTwo.setVisibility(View.GONE);
        holder.carLineThree.setVisibility(View.GONE);
        holder.carWrapper.setVisibility(View.GONE);
        // The wrapper shows for any non-empty list, even if every entry is empty. Only indexes 0
        // to 2 are displayed: ["A", "", "C", "D"] shows lines one and three and ignores "D".
        if (item.getImageUrls()!=null&&item.getImageUrls().size()>0){
            holder.carWrapper.setVisibility(View.VISIBLE);
            for (int i=0;i<item.getImageUrls().size();i++){
                switch (i){
                    case 0:
                        if(!TextUtils.isEmpty(item.getImageUrls().get(i))){
                            holder.carLineOne.setText(item.getImageUrls().get(i));
                            holder.carLineOne.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if(!TextUtils.isEmpty(item.getImageUrls().get(i))){
                            holder.carLineTwo.setText(item.getImageUrls().get(i));
                            holder.carLineTwo.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if(!TextUtils.isEmpty(item.getImageUrls().get(i))){
                            holder.carLineThree.setText(item.getImageUrls().get(i));
                            holder.carLineThree.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // 动态设置列表项底部间距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.layout.getLayoutParams();
        // The margin is changed on the existing params and then reassigned so the change is
        // applied. Rows that are not last get 0, which undoes a margin left from an earlier last
        // row.
        if (position == items.size() - 1) { // 最后一条
            layoutParams.bottomMargin = ResourceUtils2.getDimensionPixelSize(R.dimen.item_block_vertical_gap_12);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.layout.setLayoutParams(layoutParams);
    }

    /**
     * Attached in this code only to the call button. The Integer tag set during binding gives the
     * position, so the listener receives the same position as for a row tap and must tell the two
     * apart by the view.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // The cast relies on onBindViewHolder having stored an Integer tag on this view before any
        // click.
        int position = (Integer) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_document_zhuhu, parent, false);
        return new ZhuhuViewHolder(view);
    }

    /**
     * 联系人选择项Holder
     */
    public class ZhuhuViewHolder extends RecyclerView.ViewHolder {
        public View layout; // 列表项布局
        public TextView nameText; // 联系人名称文本
        public ImageView typeImage; // 联系人类型图片
        public TextView commentText; // 备注信息文本
        public TextView phoneRateText; // 拨打次数文本
        public ImageView callImage; // 拨打电话图片
        public LinearLayout carWrapper; // 车辆列表布局
        public TextView carLineOne; // 车辆列表项一文本
        public TextView carLineTwo; // 车辆列表项二文本
        public TextView carLineThree; // 车辆列表项三文本

        public ZhuhuViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_layout);
            nameText =  view.findViewById(R.id.item_name);
            typeImage = view.findViewById(R.id.imageView_type);
            commentText = view.findViewById(R.id.item_comment);
            phoneRateText = view.findViewById(R.id.item_phonerate);
            callImage =  view.findViewById(R.id.imageCall);
            carWrapper = view.findViewById(R.id.ll_car_wrapper);
            carLineOne =  view.findViewById(R.id.item_car_0);
            carLineTwo =  view.findViewById(R.id.item_car_1);
            carLineThree =  view.findViewById(R.id.item_car_2);
        }
    }
}
