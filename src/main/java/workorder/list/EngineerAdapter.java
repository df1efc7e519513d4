/*
 * Supplies a ListView list of engineers, each row showing name, facility code and QR code with a
 * checkbox, with at most one row checked at a time. Row views are reused through an
 * EngineerViewHolder kept in the view's tag. A row click updates checkedMap and checkedPosition,
 * redraws the list, and posts the resulting position, or -1, on the show_facility_select_button
 * LiveEventBus channel. getSelectedEngineer turns that position back into an entity.
 */
package workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;

import java.util.HashMap;
import java.util.List;

import v2.ClickTracker;

public class EngineerAdapter extends BaseAdapter {

    private FragmentActivity activity;

    private List<WorkOrderEngineerEntity> engineers;

    private HashMap<Integer, Boolean> checkedMap;
    /**
     * -1 when nothing is checked; set by clicks and also in getView whenever a checked row is
     * bound.
     */
    private int checkedPosition;

    private LayoutInflater inflater = null;

    private boolean suppressCallback = false;

    /**
     *  构造函数
     *
     * @param activity
     * @param engineers
     */
    public EngineerAdapter(FragmentActivity activity, List<WorkOrderEngineerEntity> engineers) {

        this.activity = activity;
        this.engineers = engineers;

        checkedMap = new HashMap<>();
        checkedPosition = -1;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     *  getItem 根据位置返回数据
     *
     * @param position
     * @return WorkOrderEngineerEntity
     */

    @Override
    public WorkOrderEngineerEntity getItem(int position) {
        return engineers.get(position);
    }

    public WorkOrderEngineerEntity getSelectedEngineer() {
        // Null when nothing is checked; otherwise the engineer at the checked index of the current
        // list.
        return checkedPosition < 0 ? null : engineers.get(checkedPosition);
    }

    @Override
    public int getCount() {
        return engineers == null ? 0 : engineers.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final WorkOrderEngineerEntity engineer = engineers.get(position);
        final EngineerViewHolder engineerViewHolder;
        final View rowView;

        // Views are inflated and looked up only for a new row; a reused convertView carries its
        // holder in the tag.
        if (convertView == null) {
            engineerViewHolder = new EngineerViewHolder();
            rowView = inflater.inflate(R.layout.item_engineer_entity, parent, false);
            engineerViewHolder.root = rowView.findViewById(R.id.layoutEngineerEntity);
            engineerViewHolder.nameText = (TextView) rowView.findViewById(R.id.txtContent);
            engineerViewHolder.facilityCodeText = (TextView) rowView.findViewById(R.id.txtFacilityCode);
            engineerViewHolder.qrCodeText = (TextView) rowView.findViewById(R.id.txtQrCode);
            engineerViewHolder.checkBox = (CheckBox) rowView.findViewById(R.id.cbRightTag);
            rowView.setTag(engineerViewHolder);
        } else {
            rowView = convertView;
            engineerViewHolder = (EngineerViewHolder) rowView.getTag();
        }

        engineerViewHolder.nameText.setText(engineer.getName());
        engineerViewHolder.facilityCodeText.setText("设备设施编码:" + engineer.getDeviceNo());
        engineerViewHolder.qrCodeText.setText("二维码编码:" + engineer.getQrcodeNo());

        // The listener is set again on every getView so it captures this row's position and
        // holder.
        engineerViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                engineerViewHolder.checkBox.toggle();
                // Checking clears the map so a single engineer stays selected; clicking row 1 then
                // row 3 leaves only 3.
                if (engineerViewHolder.checkBox.isChecked()) {
                    checkedMap.clear();
                    checkedMap.put(position, true);
                    checkedPosition = position;
                } else {
                    checkedMap.remove(position);
                    if (checkedMap.isEmpty()) {
                        checkedPosition = -1;
                    }
                }

                if (!suppressCallback) {
                    notifyDataSetChanged();
                }

                // Posted after every click, including an uncheck that leaves -1, so subscribers
                // also learn when the selection is cleared.
                LiveEventBus.get("show_facility_select_button").post(checkedPosition);
            }
        });

        suppressCallback = true;
        // Restores the checkbox from the map, since a reused row view may show another position's
        // state.
        if (checkedMap != null && checkedMap.containsKey(position)) {
            engineerViewHolder.checkBox.setChecked(true);
            checkedPosition = position;
        } else {
            engineerViewHolder.checkBox.setChecked(false);
        }
        suppressCallback = false;
        return rowView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list changes.
        return position;
    }

    /**
     *  EngineerViewHolder寄存viewHolder
     */
    static class EngineerViewHolder {
        public View root;
        public TextView nameText;
        public TextView facilityCodeText;
        public TextView qrCodeText;
        public CheckBox checkBox;
    }
}
