/*
 * Lists the files attached to one outcome item, showing each file name with either a delete or a
 * download icon depending on the editable flag. Taps on the icons and on the name are reported
 * through ClickTracker and then forwarded to the FileActionListener, together with the owning
 * item's fileId and the row position. setListener has to be called before any tap, because the
 * click handlers call the listener without a check.
 */
package plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNodeDetail;

import listener.FileActionListener;
import v2.ClickTracker;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<PlanNodeDetail.OutcomeFileListItem.FileVOList> files;
    /**
     * When true, rows offer delete; when false, they offer download.
     */
    boolean editable;
    private FileActionListener listener;
    /**
     * Id of the outcome item these files belong to; it is passed unchanged as the second argument
     * of every listener call.
     */
    String fileId;

    public FileListAdapter(Context context, List<PlanNodeDetail.OutcomeFileListItem.FileVOList> files, String fileId, boolean editable) {
        this.context = context;
        this.files = files;
        this.fileId = fileId;
        this.editable = editable;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size()==0 ? 1 : files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanNodeDetail.OutcomeFileListItem.FileVOList item = files.get(position);
        FileListHolder itemHolder = (FileListHolder) holder;
        // A null entry binds nothing, so the row gets no name text and no click handlers from this
        // call.
        if(item != null) {
            itemHolder.nameText.setText(item.getName());
            // The lambdas capture the position at bind time, and that is the position the listener
            // receives.
            itemHolder.deleteIcon.setOnClickListener(view -> onDeleteClick(item,position, view));
            itemHolder.nameText.setOnClickListener(view -> onNameClick(item,position, view));
            itemHolder.downloadIcon.setOnClickListener(view -> onDownloadClick(item, position, view));

            // Exactly one of the two icons is visible: delete in edit mode, download otherwise.
            if(editable) {
                itemHolder.deleteIcon.setVisibility(View.VISIBLE);
                itemHolder.downloadIcon.setVisibility(View.GONE);
            } else {
                itemHolder.deleteIcon.setVisibility(View.GONE);
                itemHolder.downloadIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_plan_node_detail_file_item, parent, false);
        return new FileListHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class FileListHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView nameText;
        private ImageView deleteIcon;
        private ImageView downloadIcon;

        public FileListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
            deleteIcon = itemView.findViewById(R.id.iv_del);
            downloadIcon = itemView.findViewById(R.id.iv_download);
        }
    }

    private void onDeleteClick(PlanNodeDetail.OutcomeFileListItem.FileVOList file, int position, View view) {
        ClickTracker.onClick(view);
        listener.deleteOutcomeFile(file, fileId, position);
    }

    /**
     * Tapping the name downloads the file just as the download icon does, whether or not editing
     * is on.
     */
    private void onNameClick(PlanNodeDetail.OutcomeFileListItem.FileVOList file, int position, View view) {
        ClickTracker.onClick(view);
        listener.downloadFile(file, fileId, position);
    }

    private void onDownloadClick(PlanNodeDetail.OutcomeFileListItem.FileVOList file, int position,View view) {
        ClickTracker.onClick(view);
        listener.downloadFile(file,fileId,position);
    }
}
