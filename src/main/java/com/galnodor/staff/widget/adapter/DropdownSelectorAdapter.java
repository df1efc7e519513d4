/*
 * Lists key/value rows for a dropdown and colours the row whose key equals chooseId with a
 * highlight colour, the rest with the default. A tap sets chooseId to that row's key, rebinds all
 * rows to move the highlight, and then calls the listener. The adapter keeps its own copy of the
 * items: the constructor, replace and replaceShowChoose each copy the list given.
 */
package com.galnodor.staff.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

import util.ResourceUtils;
import util.StringUtils2;

public class DropdownSelectorAdapter extends RecyclerView.Adapter<DropdownSelectorAdapter.Holder> {

    /**
     * The adapter's own list. Callers' lists are copied in, so their later changes do not show
     * here.
     */
    private List<KeyValueEntity> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Starts empty, and empty keys are never matched, so no row is highlighted until a choice is
     * made.
     */
    private String chooseId = "";
    private Context context;

    public DropdownSelectorAdapter(Context context, List<KeyValueEntity> l) {
        this.context = context;
        if (l != null) {
            dataList.addAll(l);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The argument must not be null, since addAll on null throws.
     */
    public void replace(List<KeyValueEntity> l) {
        dataList.clear();
        dataList.addAll(l);
        notifyDataSetChanged();
    }

    //d带选择的替换
    public void replaceShowChoose(List<KeyValueEntity> l, String id) {
        dataList.clear();
        dataList.addAll(l);
        this.chooseId = id;
        notifyDataSetChanged();
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") final int position) {
        // With chooseId "3", the row whose key is "3" gets color_f39800 and the others key_334455.
        // A null entry or an empty key always takes the default colour.
        if(dataList.get(position) != null
                && !StringUtils2.isEmpty(dataList.get(position).getKey())
                && dataList.get(position).getKey().equals(chooseId)){
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.color_f39800));
        }else{
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.key_334455));
        }

        holder.tvContent.setText(dataList.get(position).getValue());
        holder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // The highlight updates before the listener runs, so the listener sees the new
                // choice. A full notify is needed because the previously highlighted row also has
                // to be redrawn.
                chooseId = dataList.get(position).getKey();
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(dataList.get(position), position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = View.inflate(context, R.layout.item_dropdown_selector, null);
        // Rows get a fixed height from selector_item_height_54 and the full width of the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(com.zallato.parkcontrol.R.dimen.selector_item_height_54)));
        return new Holder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValueEntity key, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private View rootView;
        public TextView tvContent;

        public Holder(View view) {
            super(view);
            rootView = view;
            tvContent = view.findViewById(com.galnodor.http.R.id.tv_content);
        }
    }
}
