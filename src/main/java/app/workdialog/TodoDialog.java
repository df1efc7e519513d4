package app.workdialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.TrackingHelper;

import adapter.TodoAdapter;

import binding.BindView2;

import ui.dialog.BaseDialog2;

import workbench.WorkbenchManager;

import recycler.AdapterListener;

import listener.OnRecyclerItemClickListener;

public class TodoDialog extends BaseDialog2 {
    /**
     * Kept as an AppCompatActivity because gotoActivity needs one to open the chosen entry.
     */
    private AppCompatActivity activity;

    @BindView2(R.id.recyclerView)
    private RecyclerView todoRecyclerView;

    private TodoAdapter todoAdapter;

    public TodoDialog(@NonNull AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    protected void setupAdapter() {
        todoAdapter = new TodoAdapter(context, todoRecyclerView, AdapterListener.VERTICAL, 3);
        todoAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The entry is matched by the item's name, and getEntryOrDefault supplies a
                // fallback when no entry matches.
                KeyValueEntity entry = WorkbenchManager.getInstance().getEntryOrDefault(todoAdapter.getItem(position).getName());
                WorkbenchManager.getInstance().gotoActivity(activity,entry);

                TrackingHelper.track("todo_second_click", "second_name", todoAdapter.getItem(position).getName());
            }
        });
    }

    @Override
    public void show() {
        // Keeps an empty dialog from appearing; the caller gets no signal that it was skipped.
        if (todoAdapter.getItemCount() == 0) {
            return;
        }
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_todo;
    }


}
