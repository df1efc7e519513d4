/*
 * Displays a list of guide strings as numbered text rows, one TextView per row from a fixed
 * layout; a null list shows no rows.
 */
package com.aldevia.device_manage.ui.task.check.handle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> guidelist;

    public GuideAdapter(Context context, List<String> guidelist) {
        this.context = context;
        this.guidelist = guidelist;
    }

    @Override
    public int getItemCount() {
        return guidelist == null ? 0 : guidelist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Numbering uses the zero-based position, so the first entry reads "0." followed by its
        // text.
        h.contentTV.setText(position + "." + guidelist.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's root layout parameters are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_guide_content, null);
        Holder holder = new Holder(view);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView contentTV;

        public Holder(View view) {
            super(view);
            contentTV = view.findViewById(R.id.guidecontent_tv_title);
        }
    }
}
