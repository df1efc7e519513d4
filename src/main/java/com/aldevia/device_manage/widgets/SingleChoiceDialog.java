/*
 * Shows a modal single-choice list in a CocoaDialog: the constructor hands the list returned by
 * CloneUtil.deepCopy to init, which flags the default entry as selected, binds the list to a
 * RecyclerView and wires the save button. Row clicks in SingleChoiceAdapter move the selected flag
 * on the item objects themselves. Save reads the first flagged item back and passes it to the
 * listener. Back and outside touch are both disabled, so the dialog closes only through dismiss().
 */
package com.aldevia.device_manage.widgets;

import com.berwin.cocoadialog.CocoaDialogStyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.berwin.cocoadialog.CocoaDialog;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemSingleChoiceBinding;
import com.aldevia.device_manage.interfaces.ISingleChoiceData;
import com.aldevia.device_manage.utils.CloneUtil;
import com.aldevia.device_manage.utils.DisplayUtils;

import java.util.List;
import java.util.Objects;

import v2.ClickTracker;

public class SingleChoiceDialog<T extends ISingleChoiceData> {

    private CocoaDialog mDialog;
    private OnItemSelectListener<T> mOnItemSelectListener;
    private SingleChoiceAdapter mAdapter;

    public SingleChoiceDialog(Context context, String title, List<T> data, T defaultItem) {
        init(context, title, CloneUtil.deepCopy(data), defaultItem);
    }

    @SuppressWarnings("unchecked")
    private void init(Context context, String title, List<T> data, T defaultItem) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice, null, false);
        RecyclerView rv = itemView.findViewById(R.id.rv_single_choice);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        Button btnSave = itemView.findViewById(R.id.btn_save);

        tvTitle.setText(title);
        rv.setLayoutManager(new LinearLayoutManager(context));

        // With no default given, the first item becomes the default. With an empty list and no
        // default, the loop below has nothing to visit, so the null default is never dereferenced.
        mAdapter = new SingleChoiceAdapter();
        if (defaultItem == null && !data.isEmpty())
            defaultItem = data.get(0);
        // Matching is by getViewText, not identity, so the default need not be an element of the
        // list. Every item whose text equals it is flagged; if several share that text,
        // getSelectedItem later returns the first.
        for (T i : data) {
            if (i.getViewText().equals(defaultItem.getViewText())) {
                i.setSelected(true);
            }
        }
        // Generics are invariant, so List<T> must pass through List<?> before it can become
        // List<ISingleChoiceData>. This is the unchecked cast the annotation covers.
        mAdapter.replace((List<ISingleChoiceData>) (List<?>) data);
        rv.setAdapter(mAdapter);
        // Save does not close the dialog. It passes the flagged item, or null when none is
        // flagged, to the listener read at click time, so a listener set after construction is
        // still called.
        btnSave.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (mOnItemSelectListener != null)
                mOnItemSelectListener.onSelect((T) mAdapter.getSelectedItem());
        });

        // Width is five sixths of the screen width, e.g. 1080 px gives 900 px.
        mDialog = new CocoaDialog.Builder(context, CocoaDialogStyle.custom)
                .setCustomContentView(itemView)
                .setCustomWidth(DisplayUtils.getScreenWidth(context) * 5 / 6)
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    public void show() {
        mDialog.show();
    }

    public interface OnItemSelectListener<T extends ISingleChoiceData> {
        void onSelect(T item);
    }

    public class SingleChoiceAdapter extends BaseDataBoundListAdapter<ISingleChoiceData, ItemSingleChoiceBinding> {
        @Override
        protected void bind(BaseDataBoundViewHolder<ItemSingleChoiceBinding> holder, int position, ISingleChoiceData item) {
            holder.binding.setItem(item);
            // Replaces the row's default button indicator with a BitmapDrawable that holds no
            // bitmap, so no indicator image is drawn.
            holder.binding.tvItemName.setButtonDrawable(new BitmapDrawable(null, (Bitmap) null));
            // Clearing every item before flagging this one leaves exactly one selected after a
            // click. Because the flags change on the same objects the adapter holds, the whole
            // list is refreshed so every row rebinds.
            holder.itemView.setOnClickListener(v -> {
                ClickTracker.onClick(v);
                for (ISingleChoiceData m : getItems()) {
                    m.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
            });
        }

        /**
         * Rows count as unchanged only when both the text and the selected flag match.
         */
        @Override
        protected boolean areContentsTheSame(ISingleChoiceData oldItem, ISingleChoiceData newItem) {
            return Objects.equals(oldItem.getViewText(), newItem.getViewText())
                    && Objects.equals(oldItem.isSelected(), newItem.isSelected());
        }

        @Override
        protected boolean areItemsTheSame(ISingleChoiceData oldItem, ISingleChoiceData newItem) {
            return Objects.equals(oldItem, newItem);
        }

        /**
         * Linear scan that returns the first flagged item, or null when none is flagged.
         */
        public ISingleChoiceData getSelectedItem(){
            for (ISingleChoiceData m : getItems()) {
                if (m.isSelected()) {
                    return m;
                }
            }
            return null;
        }
    }

}
