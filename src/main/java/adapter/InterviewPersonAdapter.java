package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.databinding.ItemInterviewSelectLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The interviewees of an interview record (InterviewPersonSelectView): one row a person with a
 * check box and a call button. Selection lives in KeyValueEntity.isSelected; the view toggles it
 * in its OnItemCheckListener and refreshes.
 */
public class InterviewPersonAdapter extends RecyclerView.Adapter<InterviewPersonAdapter.Holder> {

    private final List<KeyValueEntity> items = new ArrayList<>();
    private int selectedCount;
    private OnItemCheckListener onItemCheckListener;
    private OnCallPhoneListener onCallPhoneListener;

    public InterviewPersonAdapter(List<KeyValueEntity> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setList(List<KeyValueEntity> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.onItemCheckListener = listener;
    }

    public void setOnCallPhoneListener(OnCallPhoneListener listener) {
        this.onCallPhoneListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemInterviewSelectLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final KeyValueEntity entity = items.get(position);
        holder.binding.tvDesc.setText(entity.getValue());
        holder.binding.cbSelect.setChecked(entity.isSelected());
        View.OnClickListener check = v -> {
            int pos = holder.getAdapterPosition();
            if (onItemCheckListener != null && pos != RecyclerView.NO_POSITION) {
                onItemCheckListener.onItemCheck(pos, items.get(pos));
            }
        };
        holder.binding.cbSelect.setOnClickListener(check);
        holder.binding.tvDesc.setOnClickListener(check);
        holder.binding.callPhone.setOnClickListener(v -> {
            if (onCallPhoneListener != null) {
                onCallPhoneListener.onCallPhone(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemInterviewSelectLayoutBinding binding;

        Holder(ItemInterviewSelectLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, KeyValueEntity entity);
    }

    public interface OnCallPhoneListener {
        void onCallPhone(KeyValueEntity item);
    }
}
