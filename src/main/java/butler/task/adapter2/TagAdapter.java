/*
 * Shows each key-value entry as a tag that displays only its value text. It has no click handling,
 * and a null list yields no tags.
 */
package butler.task.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.List;

/**
 * desc : RecyclerView任务页面--标签列表
 */

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private Context context;
    private List<KeyValueEntity> tags;

    public TagAdapter(Context context, List<KeyValueEntity> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        KeyValueEntity keyValue = tags.get(position);
        // Only the value is shown; binding does not read the key.
        holder.tagText.setText(keyValue.getValue());
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_customer_tag, null);
        return new TagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing on size().
        if (tags == null) {
            return 0;
        }
        return tags.size();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagText;
        public TagViewHolder(View view) {
            super(view);
            tagText = view.findViewById(R.id.tv_tag);
        }
    }
}
