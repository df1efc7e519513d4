/*
 * Lists owned-house payment entries in a RecyclerView and tracks which rows the user has checked.
 * The base list fragment hands createAdapter a list, and this class keeps that same list as
 * entities and shares it with the adapter. setEntities, the checkbox setters and the checked-item
 * queries all edit or read that list in place, and the setters then refresh the adapter. A phone
 * tap on a row shows a notice, dials directly, or opens a reused picker dialog, and a row tap is
 * forwarded to an optional OwnedItemClickListener.
 */
package payment.owner;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.adapter.HouseInfoAdapter;
import app.util.CallPhoneUtil;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.fragment.AutoLoadArrayListFragment;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.common.oldarch.widget.StringPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class OwnedInfoFragment extends AutoLoadArrayListFragment<PaymentOwnedInfoEntity> {
    /**
     * Created in createAdapter together with entities, so the non-null check on entities in the
     * setters also guarantees this is set before notifyDataSetChanged is called on it.
     */
    private HouseInfoAdapter adapter;
    /**
     * The very list object passed to createAdapter and shared with the adapter; it is cleared and
     * refilled rather than replaced, so the adapter keeps seeing the same instance. Null until
     * createAdapter runs.
     */
    private List<PaymentOwnedInfoEntity> entities;
    private OwnedItemClickListener itemClickListener;
    /**
     * Built lazily on the first tap that offers several numbers and reused afterwards; dismissed
     * in onDestroy.
     */
    private StringPickerDialog phoneDialog;

    public static OwnedInfoFragment newInstance() {
        OwnedInfoFragment fragment = new OwnedInfoFragment();
        return fragment;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // No presenter is supplied for this list.
        return null;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<PaymentOwnedInfoEntity> list) {
        // Keeping the reference rather than a copy is what lets later in-place edits show up in
        // the adapter.
        this.entities = list;
        adapter = new HouseInfoAdapter(getActivity(), this.entities);
        adapter.setPhoneListener(new HouseInfoAdapter.PhoneListener() {
            @Override
            public void onPhonesClick(List<String> values) {
                // A null or empty number list only shows a notice, exactly one number is dialled
                // at once, and two or more open the picker.
                if (values == null || values.size() <= 0) {
                    showNoticeDialog(ResourceUtils2.getString(R.string.phone_num_empty));
                } else if (values.size() == 1) {
                    CallPhoneUtil.callPhone(getActivity(), values.get(0));
                } else {
                    // The dialog and its click handler are created once; only its data list is
                    // replaced on each tap.
                    if (phoneDialog == null) {
                        phoneDialog = new StringPickerDialog(getActivity());
                        phoneDialog.setTitle(ResourceUtils2.getString(R.string.select_phone_num));
                        phoneDialog.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
                            @Override
                            public void onItemClick(KeyValueEntity entity, int selectPosition) {
                                CallPhoneUtil.callPhone(getActivity(), entity.getValue());
                            }
                        });
                    }
                    // Each number is used as both key and value, so the click handler's
                    // entity.getValue() is the number itself.
                    List<KeyValueEntity> items = new ArrayList<>();
                    for (String phone : values) {
                        items.add(new KeyValueEntity(phone, phone));
                    }
                    phoneDialog.setDataList(items);
                    phoneDialog.show();
                }
            }
        });
        adapter.setItemListener(new HouseInfoAdapter.HouseItemListener() {
            @Override
            public void onItemClick(PaymentOwnedInfoEntity entity, int position) {
                // The tap is dropped silently when no listener was set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(entity, position);
                }
            }
        });
        return adapter;
    }

    /**
     * Returns null rather than an empty list before createAdapter has run, so callers must handle
     * both null and empty.
     */
    public List<PaymentOwnedInfoEntity> getCheckedItems() {
        if (entities == null) {
            return null;
        }
        List<PaymentOwnedInfoEntity> checkedItems = new ArrayList<>();
        for (PaymentOwnedInfoEntity item : entities) {
            if (item.isClickCheck()) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }

    /**
     * Counts the same rows getCheckedItems would return, e.g. two checked rows out of five give 2;
     * returns 0 before createAdapter.
     */
    public int getCheckedCount() {
        if (entities == null) {
            return 0;
        }
        int count = 0;
        for (PaymentOwnedInfoEntity item : entities) {
            if (item.isClickCheck()) {
                count++;
            }
        }
        return count;
    }

    public List<PaymentOwnedInfoEntity> getEntities() {
        return entities;
    }

    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public void setEntities(List<PaymentOwnedInfoEntity> newEntities) {
        // Does nothing before createAdapter has run, so entries passed earlier are dropped.
        if (entities != null) {
            entities.clear();
            if (newEntities != null) {
                for (int i = 0; i < newEntities.size(); i++) {
                    // Rows with an empty whId get their getSrcYrEnclosureId value copied in, which
                    // changes the caller's objects; setAllChecked treats a row whose whId is still
                    // empty as uncheckable.
                    if (TextUtils.isEmpty(newEntities.get(i).getWhId())) {
                        newEntities.get(i).setWhId(newEntities.get(i).getSrcYrEnclosureId());
                    }
                }
                entities.addAll(newEntities);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OwnedItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCheckboxVisible(boolean visible) {
        if (entities == null) {
            return;
        }
        for (PaymentOwnedInfoEntity item : entities) {
            item.setCheckboxVisibile(visible);
        }
        adapter.notifyDataSetChanged();
    }

    public void setAllChecked(boolean allChecked) {
        if (entities == null) {
            return;
        }
        for (PaymentOwnedInfoEntity item : entities) {
            // A row ends up checked only if allChecked is true, its isReminder is not the "否"
            // literal and its whId is non-empty, while passing false unchecks every row. Example:
            // rows with whId "A", "" and "B", the third with isReminder "否", leave only the first
            // checked after setAllChecked(true).
            item.setClickCheck(allChecked && !"否".equals(item.getIsReminder()) && !TextUtils.isEmpty(item.getWhId()));
        }
        adapter.notifyDataSetChanged();
    }


    public interface OwnedItemClickListener {
        void onItemClick(PaymentOwnedInfoEntity entity, int position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the picker window does not outlive the fragment.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
    }
}
