/*
 * Fills every row of a RecyclerView with the same fixed content, whatever the entities hold: one
 * address line, a status line, a time line and eight image entries with one repeated address. The
 * entity list only decides how many rows there are. Each row reuses the supervision detail layout
 * with its title area hidden. A tap on an image passes the row's image list, the tapped entry and
 * its index to the listener, if one is set.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgItem;

import java.util.ArrayList;
import java.util.List;

public class MockSupervisionAdapter extends RecyclerView.Adapter<MockSupervisionAdapter.MockSupervisionViewHolder> {
    public interface OnMockImageClickListener {
        void onImageClick(List<AddImageEntity> list, AddImageEntity item, int pos);
    }
    private Context context;
    private List<TaskEmptyHouseEntity> entities;
    private OnMockImageClickListener listener;

    public MockSupervisionAdapter(Context context, List<TaskEmptyHouseEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        // Null entities count as zero rows, so nothing is bound.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public MockSupervisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent; the cast in the view holder requires this layout to contain a
        // CommentsWithImgItem with id cwii.
        View v = View.inflate(context, R.layout.item_task_supervision_detail, null);
        MockSupervisionViewHolder mockSupervisionViewHolder = new MockSupervisionViewHolder(v);
        // Hidden once at creation and never changed while binding, so recycled rows keep it
        // hidden.
        mockSupervisionViewHolder.commentsView.setTitleLayoutVisible(false);
        return mockSupervisionViewHolder;
    }

    @Override
    public void onBindViewHolder(final MockSupervisionViewHolder holder, int position) {
        holder.commentsView.setTitleLineOneText("示例花园1栋1单元101");
        holder.commentsView.setTitleLineTwoLeft("房屋状态：空置房");
        holder.commentsView.setTitleLineTwoRight("2018/09/21  09:47");
        // A new list is built on every bind, so no two rows share the same image list object.
        List<AddImageEntity> list = new ArrayList<AddImageEntity>();
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        list.add(new AddImageEntity("http://k.zol-img.com.cn/dcbbs/22000/a21999018_01000.jpg", false));
        holder.commentsView.setDataList(list);
        holder.commentsView.setOnImgItemClickListener(new CommentsWithImgItem.ImgItemClickListener() {
            @Override
            public void onImgItemClick(List<AddImageEntity> list, AddImageEntity item, int pos) {
                // The listener field is read at tap time, so setListener also takes effect for
                // rows that are already bound.
                if (listener != null) {
                    listener.onImageClick(list, item, pos);
                }
            }
        });
    }

    public static class MockSupervisionViewHolder extends RecyclerView.ViewHolder {
        public CommentsWithImgItem commentsView;

        public MockSupervisionViewHolder(View v) {
            super(v);
            commentsView = (CommentsWithImgItem) v.findViewById(R.id.cwii);
        }
    }

    public void setListener(OnMockImageClickListener listener) {
        this.listener = listener;
    }

}
