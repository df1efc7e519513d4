/*
 * Shows a list of projects in a RecyclerView, colouring the row whose project id equals chooseid
 * as selected. A tap on a row's name stores that project's id as the new selection and passes its
 * position to the registered listener.
 */
package hik.ebg.livepreview.videopreview.video.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.R;

import java.util.List;

public class ProjectListPopupwindowAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ProjectBean> arrayList;
    /**
     * Compared with equals on itself in onBindViewHolder, so it must be non-null when rows are
     * bound.
     */
    private String chooseid;

    @Override
    public int getItemCount() {
        // arrayList is held by reference and must be non-null.
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind sets the text colour in both branches, so a recycled row never keeps the
        // colour of an earlier item.
        if (chooseid.equals(arrayList.get(position).getProjectId())) {//设置选中效果
            ((PreviewListHolder) holder).nameTV.setTextColor(Color.parseColor("#F39800"));
        } else {//设置未选中效果
            ((PreviewListHolder) holder).nameTV.setTextColor(Color.parseColor("#66645D"));
        }
        ((PreviewListHolder) holder).nameTV.setText(arrayList.get(position).getName());
        ((PreviewListHolder) holder).nameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                // The selection is stored before the listener runs. The new colour shows only when
                // rows are bound again, because this adapter makes no refresh call itself.
                chooseid = arrayList.get(position).getProjectId();
                // A listener must be set with setmOnItemClickListener before the first tap,
                // because it is called without a null check.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params and RecyclerView adds it itself.
        return new PreviewListHolder(LayoutInflater.from(context).inflate(R.layout.item_projectlistpopuwindow, parent, false));
    }

    public ProjectListPopupwindowAdapter(Context context, List<ProjectBean> arrayList, String chooseid) {
        this.context = context;
        this.arrayList = arrayList;
        this.chooseid = chooseid;
    }

    private class PreviewListHolder extends RecyclerView.ViewHolder {
        private TextView nameTV;

        public PreviewListHolder(View view) {
            super(view);
            // The name view is looked up once per holder and reused on every bind.
            nameTV = (TextView) view.findViewById(R.id.previewlistpopupwindowitem_tv_bt);

        }
    }

    private ProjectListPopupwindowAdapter.OnItemClickListener onItemClickListener;

    public void setmOnItemClickListener(ProjectListPopupwindowAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
