/*
 * Edits a list of phone entries, one row per PickerData: the selected option is the phone type,
 * and the search text holds the number. Each row's AddPhoneItemView is tagged with its current
 * position. The delete, type and text callbacks read that tag to find their entry, so edits go
 * straight into the list that getDataList returns. One StringPickerDialog is created on the first
 * type tap and reused by every row, and dismissPicker closes it when it exists.
 */
package butler.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.widget.StringPickerDialog;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.widget.AddPhoneItemView;

import app.util.ResourceUtils2;
import picker.PickerData;

import java.util.List;

/**
 * 用于添加多个电话
 */
public class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.PhoneViewHolder> {
    private Context context;
    private List<PickerData> phoneList;
    private StringPickerDialog typePicker;

    public PhoneListAdapter(Context context, List<PickerData> phoneList) {
        this.context = context;
        this.phoneList = phoneList;
    }

    /**
     * Does nothing until the first type tap has created the picker.
     */
    public void dismissPicker() {
        if (typePicker != null) {
            typePicker.dismiss();
        }
    }

    // 获取phoneList
    public List<PickerData> getDataList() {
        // Returns the same list the rows write into, so it already holds deletions, chosen types
        // and typed numbers.
        return phoneList;
    }

    public static class PhoneViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        AddPhoneItemView phoneView;

        public PhoneViewHolder(View v) {
            super(v);
            itemView = v;
            phoneView = (AddPhoneItemView) v.findViewById(R.id.apiv);
        }
    }

    @Override
    public int getItemCount() {
        return phoneList == null ? 0 : phoneList.size();
    }

    @Override
    public PhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with no parent drops the layout's root params, so width MATCH_PARENT and
        // height WRAP_CONTENT are set below.
        View v = View.inflate(context, R.layout.item_add_phone, null);
        PhoneViewHolder phoneViewHolder = new PhoneViewHolder(v);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        phoneViewHolder.itemView.setLayoutParams(params);
        return phoneViewHolder;
    }

    @Override
    public void onBindViewHolder(PhoneViewHolder holder, int position) {
        final PickerData pickerData = phoneList.get(position);
        // The callbacks below use this tag, not the bind-time position, because rows shift after a
        // deletion.
        holder.phoneView.setTag(position);
        // 电话号码类型
        if (pickerData.getSelectedItem() == null) {
            // With no selection yet, the first option is shown as the type but is not stored on
            // the entry; only a pick in the dialog sets it. Without a usable first option, the
            // type is reset so a recycled row drops its old type.
            if (pickerData.getOptions() != null && pickerData.getOptions().size() > 0 && pickerData.getOptions().get(0) != null) {
                holder.phoneView.setType(pickerData.getOptions().get(0).getValue());
            } else {
                holder.phoneView.resetType();
            }
        } else {
            holder.phoneView.setType(pickerData.getSelectedItem().getValue());
        }
        if (!TextUtils.isEmpty(pickerData.getSearchText())) {// 电话内容
            holder.phoneView.setPhone(pickerData.getSearchText());
        } else {
            holder.phoneView.setPhone("");
        }
        holder.phoneView.setOnDeleteClickListener(new AddPhoneItemView.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {// 点击删除的处理

                int position = (int) holder.phoneView.getTag();
                // Example: deleting position 1 of 4 leaves 3 entries. The range change then
                // rebinds 3 - 1 = 2 rows, positions 1 and 2, so their tags match their new
                // positions.
                phoneList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, phoneList.size() - position);
            }
        });
        holder.phoneView.setOnTypeClickListener(new AddPhoneItemView.OnTypeClickListener() {
            @Override
            public void onTypeClick() { // 点击选择电话号码类型的处理

                if (typePicker == null) {
                    typePicker = new StringPickerDialog(context);
                    typePicker.setTitle(ResourceUtils2.getString(R.string.select_contract_type));
                }
                int position = (int) holder.phoneView.getTag();
                final PickerData pd = phoneList.get(position);
                // The shared dialog gets this row's options and a fresh item listener on every
                // tap, so a pick always lands on the entry tapped last.
                typePicker.setDataList(pd.getOptions());
                typePicker.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(KeyValueEntity item, int pos) {
                        pd.setSelectedItem(item);
                        holder.phoneView.setType(item.getValue());
                        typePicker.dismiss();
                    }
                });
                typePicker.show();
            }
        });
        holder.phoneView.setOnPhoneChangeListener(new AddPhoneItemView.OnPhoneChangeListener() {
            @Override
            public void onPhoneChanged(String currText) {
                // Each text change is written straight into the entry, so getDataList sees typed
                // numbers without a separate save step.
                int position = (int) holder.phoneView.getTag();
                PickerData pd = phoneList.get(position);
                pd.setSearchText(currText);
            }
        });
    }
}
