/*
 * Shows CheckableText labels as single-choice items. Tapping an unchecked label makes it the only
 * checked one, redraws every row and notifies LabelSelectListener. The checked flags live on the
 * caller's CheckableText objects, so after onSelected the caller reads the choice from its own
 * list.
 */
package ui.advancepay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;

import checkable.CheckableText;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CheckableText> labels;
    private final int viewTypeFirst = 99;
    private final int viewTypeSecond = 100;
    private int selectedIndex = 0;
    private LabelSelectListener selectionListener;
    public LabelAdapter(Context context, List<CheckableText> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelHolder = (LabelViewHolder) holder;
        labelHolder.bindLabel(labelHolder.contentText, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params of the row's root in XML are not applied.
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_label_content, null));
    }

    /**
     * Each position is its own view type, so a holder is reused only for the row at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class LabelViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout contentLayout;
        private TextView contentText;
        public LabelViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.textViewContent);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.llContent);
        }

        /**
         * The selected state mirrors isChecked, which lets a state-based background show the
         * chosen label.
         */
        public void bindLabel(final TextView textView, final int position) {
            textView.setSelected(labels.get(position).isChecked());
            textView.setText(labels.get(position).getText());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v2.ClickTracker.onClick(v);
                    //当点击的item（radio）本身是checked状态时，则不作处理
                    if (labels.get(position).isChecked()) {
                        return;
                    }
                    // Every flag is cleared before the tapped one is set, so at most one label
                    // stays checked. With three labels and the second checked, tapping the third
                    // leaves only the third checked. notifyDataSetChanged then rebinds all rows so
                    // their selected state follows the flags.
                    textView.setSelected(false);
                    for (CheckableText checkableText : labels) {
                        checkableText.setChecked(false);
                    }
                    labels.get(position).setChecked(true);
                    notifyDataSetChanged();

                    // Called after the flags change, so the listener sees the new choice.
                    if (selectionListener != null) {
                        selectionListener.onSelected();
                    }
                }
            });
        }

    }

    public interface LabelSelectListener {
        void onSelected();
    }
}
