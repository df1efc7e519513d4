/*
 * Declares a RecyclerView adapter and holder for report-record rows, caching three TextViews per
 * row, but it binds no data and reports zero items, so the RecyclerView never creates or binds a
 * row.
 */
package butler.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;

/**
 * 上报记录
 *
 */
public class TaskReportsRecordAdapter extends RecyclerView.Adapter<TaskReportsRecordAdapter.ReportsRecordViewHolder> {

    /**
     * Used only to inflate the row layout.
     */
    private final Context context;

    public TaskReportsRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ReportsRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parentless inflation drops the root's layout_* attributes.
        View view = View.inflate(context, R.layout.item_task_reports_record, null);
        return new ReportsRecordViewHolder(view);
    }

    /**
     * Does nothing, so the cached text views keep whatever the layout defines.
     */
    @Override
    public void onBindViewHolder(ReportsRecordViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A fixed zero count means onCreateViewHolder and onBindViewHolder are never called.
        return 0;
    }


    public static class ReportsRecordViewHolder extends RecyclerView.ViewHolder {


        public TextView lineOneLeft;
        public TextView lineOneRight;
        public TextView lineTwoContent;

        /**
         * Each id must exist in item_task_reports_record and be a TextView, or the casts fail.
         */
        public ReportsRecordViewHolder(View itemView) {
            super(itemView);
            lineOneLeft = (TextView) itemView.findViewById(R.id.line_one_left);
            lineOneRight = (TextView) itemView.findViewById(R.id.line_one_right);
            lineTwoContent = (TextView) itemView.findViewById(R.id.tv_line_two_content);
        }
    }

}
