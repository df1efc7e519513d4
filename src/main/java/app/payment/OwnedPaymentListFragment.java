/*
 * Shows a list of owed-payment entries and lets the host replace the rows and receive row taps.
 * The base list fragment asks createAdapter for an adapter, and this code keeps the list it
 * receives as ownedList, so refreshList changes that same list in place and then notifies the
 * adapter. A phone tap on a row calls at once when there is one number, opens a reusable picker
 * dialog when there are several, and shows a notice when there are none. Row taps go to the
 * OwnedItemListener if one is set, and the picker is dismissed in onDestroy.
 */
package app.payment;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CallPhoneUtil;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.widget.StringPickerView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.fragment.AutoLoadArrayListFragment;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.common.oldarch.widget.StringPickerDialog;

import ui.advancepay.OwnedInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class OwnedPaymentListFragment extends AutoLoadArrayListFragment<PaymentOwnedInfoEntity> {

    /**
     * Built on the first tap with several numbers and reused afterwards, so its click listener is
     * attached only once.
     */
    private StringPickerDialog selectorDialog;

    private OwnedInfoAdapter ownedAdapter;
    /**
     * The same list object the adapter was built with, so edits here show up in the adapter once
     * it is notified.
     */
    private List<PaymentOwnedInfoEntity> ownedList;
    private OwnedItemListener itemListener;


    /**
     * Does nothing until createAdapter has run and set ownedList; a null list empties the rows
     * rather than keeping the old ones.
     */
    public void refreshList(List<PaymentOwnedInfoEntity> list){
        if (ownedList != null) {
            ownedList.clear();
            if (list != null) {
                ownedList.addAll(list);
            }

            // Needed because the adapter reads the shared list directly; without the notify the
            // view would keep showing the old rows.
            ownedAdapter.notifyDataSetChanged();
        }
    }

    public void setItemListener(OwnedItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectorDialog != null) {
            selectorDialog.dismiss();
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<PaymentOwnedInfoEntity> list) {

        // Keeps the reference so refreshList can edit the adapter's own list.
        ownedList = list;
        ownedAdapter = new OwnedInfoAdapter(getActivity(), list);
        ownedAdapter.setPhoneSelectListener(new OwnedInfoAdapter.PhoneSelectListener() {
            @Override
            public void onPhonesSelected(List<String> phones) {
                if (phones != null && phones.size() > 0) {

                    // For example, ["a"] dials "a" directly, while ["a", "b"] opens the picker
                    // with two rows.
                    if (phones.size() == 1) {
                        CallPhoneUtil.callPhone(getActivity(), phones.get(0));
                    }else {

                        if (selectorDialog == null) {
                            selectorDialog = new StringPickerDialog(getActivity());
                            selectorDialog.setTitle(ResourceUtils2.getString(R.string.select_phone_num));
                            selectorDialog.setOnItemClickListener(new StringPickerView.OnItemClickListener() {
                                @Override
                                public void onItemClick(KeyValueEntity keyValueBean, int position) {
                                    CallPhoneUtil.callPhone(getActivity(), keyValueBean.getValue());
                                }
                            });
                        }
                        // Rebuilt on every tap so the reused picker shows only the numbers from
                        // the row just tapped; each number is both key and value.
                        List<KeyValueEntity> phoneList = new ArrayList<>();
                        for (String phone : phones) {
                            phoneList.add(new KeyValueEntity(phone, phone));
                        }
                        selectorDialog.setDataList(phoneList);
                        selectorDialog.show();
                    }

                }else {
                    // Reached when the number list is null or empty.
                    showNoticeDialog(ResourceUtils2.getString(R.string.phone_num_empty));
                }
            }
        });
        ownedAdapter.setOwnedItemClickListener(new OwnedInfoAdapter.OwnedItemClickListener() {
            @Override
            public void onItemClick(PaymentOwnedInfoEntity entity, int position) {
                // Row taps are dropped while no listener has been set.
                if (itemListener != null) {
                    itemListener.onItemSelected(entity, position);
                }
            }
        });
        return ownedAdapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // This list runs without a presenter.
        return null;
    }


    public interface OwnedItemListener {
        void onItemSelected(PaymentOwnedInfoEntity entity, int position);
    }
}
