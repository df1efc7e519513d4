/*
 * Backs an editable list of phone rows, each an AddPhoneItemView with a type label, a number field
 * and a delete button. Binding stores the row's position in the view tag. Each callback reads that
 * tag when it fires to find the entity, and writes edits straight into the caller's list. Deleting
 * removes the entry and notifies a range so later rows rebind with fresh tags. Tapping a type
 * opens a single StringPickerDialog, created on first use and shared by all rows.
 */
package com.galnodor.staff.widget.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallato.parkcontrol.R;
import com.galnodor.staff.bean.document.AddPhoneEntity;
import com.galnodor.staff.widget.StringPickerView;
import com.galnodor.staff.widget.entity.AddPhoneItemView;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.galnodor.staff.widget.entity.StringPickerDialog;

import java.util.List;

import util.ResourceUtils;

/**
 * 添加电话
 */
public class AddPhoneAdapter extends RecyclerView.Adapter<AddPhoneAdapter.Holder> {
    private Context context;
    /**
     * Created on the first type tap and reused for every row; dismissDialog lets the owner close
     * it.
     */
    private StringPickerDialog pickerDialog;
    /**
     * The caller's list, held by reference. Edits change its entities in place, and getDataList
     * returns this same list.
     */
    private List<AddPhoneEntity> dataList;

    public AddPhoneAdapter(Context context, List<AddPhoneEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void dismissDialog() {
        Dialog pickerDialog = this.pickerDialog;
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    public List<AddPhoneEntity> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AddPhoneEntity entity = dataList.get(position);
        // The tag holds the position at bind time. Listeners read it when they fire, rather than
        // capturing a value that deletions could make stale.
        holder.addPhoneItemView.setTag(position);
        // With no stored type, the first option is displayed but not written to the entity. An
        // empty or missing list, or a null first option, clears the type.
        if (entity.getType() == null && entity.getPhoneTypeList() != null) {
            if (entity.getPhoneTypeList().size() > 0 && entity.getPhoneTypeList().get(0) != null) {
                holder.addPhoneItemView.setType(entity.getPhoneTypeList().get(0).getValue());
            } else {
                holder.addPhoneItemView.clearType();
            }
        } else if (entity.getType() != null) {
            holder.addPhoneItemView.setType(entity.getType().getValue());
        } else {
            holder.addPhoneItemView.clearType();
        }

        // Empty or null numbers set "", so a recycled row does not keep the previous row's number.
        if (!TextUtils.isEmpty(entity.getPhone())) {
            holder.addPhoneItemView.setPhone(entity.getPhone());
        } else {
            holder.addPhoneItemView.setPhone("");
        }
        holder.addPhoneItemView.setOnDeleteClickListener(new AddPhoneItemView.OnDeleteClickListener() {

            @Override
            public void onDeleteChange() {
                // Removing row 1 of 4: index 1 is removed, then notifyItemRemoved(1) and
                // notifyItemRangeChanged(1, 3 - 1 = 2) run. Rows now at 1 and 2 rebind, so their
                // tags become 1 and 2.
                int position = (int) holder.addPhoneItemView.getTag();
                dataList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, dataList.size() - position);
            }
        });

        holder.addPhoneItemView.setOnTypeClickListener(new AddPhoneItemView.OnTypeClickListener() {

            @Override
            public void onTypeClick() {
                // The title is set only on creation, since the dialog is reused.
                if (pickerDialog == null) {
                    pickerDialog = new StringPickerDialog(context);
                    pickerDialog.setTitle(ResourceUtils.getString(R.string.select_phone_title));
                }
                int position = (int) holder.addPhoneItemView.getTag();
                final AddPhoneEntity optEntity = dataList.get(position);
                // The options come from the tapped row's entity. The click listener is replaced on
                // each opening, so the choice goes to the row that opened it.
                pickerDialog.setDataList(optEntity.getPhoneTypeList());
                pickerDialog.setOnItemClickListener(new StringPickerView.OnItemClickListener() {

                    @Override
                    public void onItemClick(KeyValueEntity key, int position) {
                        // The choice is stored on the entity and shown on the row at once, without
                        // a rebind.
                        optEntity.setType(key);
                        holder.addPhoneItemView.setType(key.getValue());
                        pickerDialog.dismiss();
                    }
                });
                pickerDialog.show();
            }
        });

        holder.addPhoneItemView.setOnPhoneChangeListener(new AddPhoneItemView.OnPhoneChangeListener() {

            @Override
            public void onPhoneChange(String phone) {
                // Each text change updates the entity without a notify, because the field already
                // shows the text.
                int position = (int) holder.addPhoneItemView.getTag();
                dataList.get(position).setPhone(phone);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = View.inflate(context, R.layout.item_add_phone, null);
        Holder holder = new Holder(view);
        // Full width, with height wrapping the row content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        holder.rootView.setLayoutParams(params);
        return holder;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        View rootView;
        AddPhoneItemView addPhoneItemView;

        public Holder(View view) {
            super(view);
            rootView = view;
            addPhoneItemView = view.findViewById(R.id.add_phone_item_view);
        }
    }
}
