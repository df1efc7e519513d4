/*
 * Shows payment-owner entries through PaymentOwnedAdapter and forwards row taps to an optional
 * OwnedListItemClickListener. createAdapter keeps the list it is given as entities and shares it
 * with the adapter, so setEntities refills that list in place and refreshes the view.
 */
package payment.owner;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.adapter.PaymentOwnedAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.moudule_butler_task.fragment.AutoLoadArrayListFragment;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;
import com.galnodor.common.oldarch.widget.StringPickerDialog;

import java.util.List;

public class OwnedInfoListFragment extends AutoLoadArrayListFragment<PaymentOwnedInfoEntity> {
    private PaymentOwnedAdapter adapter;
    /**
     * The same instance the adapter holds; null until createAdapter runs.
     */
    private List<PaymentOwnedInfoEntity> entities;
    private OwnedListItemClickListener itemClickListener;
    private StringPickerDialog dialog;

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<PaymentOwnedInfoEntity> list) {
        // Storing the reference rather than a copy lets setEntities change what the adapter shows.
        this.entities = list;
        adapter = new PaymentOwnedAdapter(getActivity(), this.entities);
        adapter.setOwnerChangeListener(new PaymentOwnedAdapter.OwnerChangeListener() {

        });
        adapter.setItemClickListener(new PaymentOwnedAdapter.OnOwnedItemClickListener() {
            @Override
            public void onItemClick(PaymentOwnedInfoEntity item, int position) {
                // The tap is ignored when no listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
        return adapter;
    }

    public void setEntities(List<PaymentOwnedInfoEntity> newEntities) {
        // Before createAdapter the call is ignored and the new entries are dropped; unlike
        // OwnedInfoFragment, whId values are left untouched here.
        if (entities != null) {
            entities.clear();
            if (newEntities != null) {
                entities.addAll(newEntities);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OwnedListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OwnedListItemClickListener {
        void onItemClick(PaymentOwnedInfoEntity entity, int position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
