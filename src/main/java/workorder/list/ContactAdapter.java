/*
 * Lists contacts in a RecyclerView with a checkbox per row and keeps at most one row checked. A
 * row whose name and phone are both empty shows an input hint instead of contact details. Clicking
 * a row toggles its checkbox, records the choice in checkedMap and checkedPosition, and redraws
 * the whole list, so each bind sets the checkbox from checkedMap. getCheckedPosition exposes the
 * chosen index, or -1 when none is checked.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ContactEntity;

import app.imagepicker.WorkOrderFormData;
import app.util.StringUtil;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.List;

/**
 * 联系人数据
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private Context context;
    private List<ContactEntity> contacts;

    /**
     * Selection keyed by position; checking a row clears it first, so it holds at most one entry.
     */
    private HashMap<Integer, Boolean> checkedMap;
    private LayoutInflater inflater;
    /**
     * -1 means no row is checked; it returns to -1 only once the map is empty.
     */
    private int checkedPosition = -1;  //select item position

    private boolean suppressCallback = false;

    /**
     *  构造器
     *
     * @param context
     * @param contacts
     */
    public ContactAdapter(Context context, List<ContactEntity> contacts) {
        this.context = context;
        this.contacts = contacts;
        checkedMap = new HashMap<>();
        inflater = LayoutInflater.from(context);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        // contacts is non-null here, since getItemCount returns 0 for null and no bind is then
        // requested.
        final ContactEntity contact = contacts.get(position);
        final ContactViewHolder genericHolder = holder;
        boolean showInput = false;
        if (TextUtils.isEmpty(contact.getName()) && TextUtils.isEmpty(contact.getPhoneNumer())) {
            holder.contactLayout.setVisibility(View.GONE);
            holder.inputHintText.setVisibility(View.VISIBLE);
            showInput = true;
        } else {
            holder.contactLayout.setVisibility(View.VISIBLE);
            holder.inputHintText.setVisibility(View.GONE);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Toggle first, then read the new state: checked replaces the selection with this
                // row, so checking row 2 after row 0 leaves only {2} and checkedPosition 2;
                // unchecked removes the row.
                genericHolder.checkBox.toggle();
                if (genericHolder.checkBox.isChecked()) {
                    checkedMap.clear();
                    checkedMap.put(position, true);
                    checkedPosition = position;
                } else {
                    checkedMap.remove(position);
                    if (checkedMap.size() == 0) {
                        checkedPosition = -1;
                    }
                }

                // A full refresh redraws the other rows from the map, which clears the checkbox of
                // the previously checked row.
                if (!suppressCallback) {
                    notifyDataSetChanged();
                }
            }
        });

        String name = StringUtil.valueOrDefault(contact.getName(), "");
        holder.nameText.setText(name);
        // A null or empty phone is shown as empty text.
        String phoneNumber = !TextUtils.isEmpty(contact.getPhoneNumer()) ? contact.getPhoneNumer() : "";
        holder.phoneText.setText(phoneNumber);

        // The flag is raised while the checkbox is set from the map, so the click handler would
        // skip its refresh during that span.
        suppressCallback = true;
        if (checkedMap.containsKey(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        suppressCallback = false;


        WorkOrderFormData newFormData = new WorkOrderFormData();
        if (!showInput) {
            newFormData.setAddress(contact.getName());
            newFormData.setPhone(contact.getPhoneNumer());
        }
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused at the same position.
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.item_contact_list, parent, false);
        return new ContactViewHolder(rowView);
    }

    /**
     * ContactViewHolder viewholder
     *
     */
    protected static class ContactViewHolder extends RecyclerView.ViewHolder {

        private View root;
        private ViewGroup contactLayout;
        private TextView nameText;
        private TextView phoneText;
        private TextView inputHintText;
        private CheckBox checkBox;

        public ContactViewHolder(View itemView) {
            super(itemView);

            this.root = itemView;
            contactLayout = (ViewGroup) itemView.findViewById(R.id.layoutContact);
            nameText = (TextView) itemView.findViewById(R.id.txtName);
            phoneText = (TextView) itemView.findViewById(R.id.txtPhoneNumber);
            inputHintText = (TextView) itemView.findViewById(R.id.txtInputContent);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbRightTag);
        }
    }
}
