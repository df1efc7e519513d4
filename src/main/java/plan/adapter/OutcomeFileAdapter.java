/*
 * Shows the outcome items of a plan node, each row with its name, type, whether upload is forced,
 * an upload action and a nested list of already attached files. Every row uses one layout; when
 * the list is empty, a single row from that same layout is filled with the empty-data message and
 * its other fields are cleared. The nested file list gets its own FileListAdapter whose listener
 * is the hosting activity, while upload taps go to the listener given through setListener.
 * setNewData replaces the contents in place and redraws everything.
 */
package plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNodeDetail;
import com.galnodor.staff.plan.activity.NodeFeedBackDetailActivity;

import listener.FileActionListener;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

public class OutcomeFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<PlanNodeDetail.OutcomeFileListItem> items;
    /**
     * Passed on to each nested FileListAdapter; it also controls whether the upload button is
     * visible.
     */
    boolean editable;
    private FileActionListener listener;

    public OutcomeFileAdapter(Context context, List<PlanNodeDetail.OutcomeFileListItem> items, boolean editable) {
        this.context = context;
        this.items = items;
        this.editable = editable;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size()==0 ? 1 :items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_plan_my_task_data));
        } else if (items.isEmpty()) {
            OutcomeFileHolder emptyRow = (OutcomeFileHolder) holder;
            emptyRow.nameText.setText(ResourceUtils2.getString(R.string.empty_plan_my_task_data));
            emptyRow.typeValueText.setText("");
            emptyRow.forceUploadText.setText("");
            emptyRow.uploadView.setVisibility(View.GONE);
            emptyRow.fileList.setAdapter(null);
        } else {
            PlanNodeDetail.OutcomeFileListItem item = items.get(position);
            OutcomeFileHolder itemHolder = (OutcomeFileHolder) holder;
            itemHolder.nameText.setText(item.getName());
            itemHolder.uploadView.setOnClickListener(v -> ClickTracker.onClick(v));
            itemHolder.typeValueText.setText(item.getTypeName());
            // Forced upload shows "否" for the value "0" and "是" for anything else.
            itemHolder.forceUploadText.setText(item.getForceupload().equals("0")?"否":"是");
            itemHolder.uploadView.setOnClickListener(view -> onFileClick(item, position,view));
            // A null or empty file list detaches the nested adapter, clearing any adapter this
            // holder kept from an earlier bind at the same position.
            if(item.getFileVOList() != null && item.getFileVOList().size() != 0){
                FileListAdapter adapter = new FileListAdapter(context, item.getFileVOList(), item.getId(), editable);
                // The context must be a NodeFeedBackDetailActivity, because it is cast here to
                // serve as the nested list's FileActionListener.
                adapter.setListener((NodeFeedBackDetailActivity) context);
                itemHolder.fileList.setLayoutManager(new LinearLayoutManager(context));
                // Nested scrolling is turned off for the inner list, which leaves scroll gestures
                // to the outer one.
                itemHolder.fileList.setNestedScrollingEnabled(false);
                itemHolder.fileList.setAdapter(adapter);
            } else {
                itemHolder.fileList.setAdapter(null);
            }
            if(editable) {
                itemHolder.uploadView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.uploadView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_plan_node_detail_file, parent, false);
        return new OutcomeFileHolder(view);
    }

    public void setNewData(List<PlanNodeDetail.OutcomeFileListItem> list) {
        // Clears and refills the same list object given to the constructor, so the caller's list
        // changes too; the argument must not be that same object, since clearing it first would
        // leave nothing to copy.
        items.clear();
        items.addAll(list);
        // notifyDataSetChanged rebinds every row, including a switch to or from the empty
        // placeholder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class OutcomeFileHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView nameText;
        private TextView uploadView;
        private TextView typeLabelText;
        private TextView typeValueText;
        private TextView forceUploadText;
        private TextView scanText;
        private RecyclerView fileList;


        public OutcomeFileHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameText = itemView.findViewById(com.galnodor.http.R.id.tv_title);
            uploadView = itemView.findViewById(R.id.tv_upload);
            typeLabelText = itemView.findViewById(R.id.tv_cglx);
            typeValueText = itemView.findViewById(R.id.tv_cglx_value);
            forceUploadText = itemView.findViewById(R.id.tv_qzsc_value);
            scanText = itemView.findViewById(R.id.tv_yscwj);
            fileList = itemView.findViewById(R.id.rv_file);
        }
    }

    /**
     * setListener must have been called first; the listener receives the item and the position
     * captured at bind time.
     */
    private void onFileClick(PlanNodeDetail.OutcomeFileListItem item, int position,View view) {
        ClickTracker.onClick(view);
        listener.uploadOutcomeFile(item, position);
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        private TextView emptyText;

        protected EmptyHolder() {
            super(null);
        }

    }
}
