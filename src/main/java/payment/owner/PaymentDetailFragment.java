/*
 * Shows payment details as a three-level checklist: each PaymentDetailFinalEntity holds sub-types,
 * each sub-type holds owner entries, and every level carries its own selection flag. Adapter
 * callbacks toggle these flags and keep the levels consistent: a sub-type's isB follows whether
 * any of its owners is set, and an entity's isB follows whether any sub-type is set. After each
 * change the whole list is redrawn. The query methods walk the same tree to collect checked
 * owners, to build priced sub-type models, or to test whether everything is selected. entities is
 * the fragment's own ArrayList, refilled from the lists it is given, while the element objects
 * themselves are shared.
 */
package payment.owner;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.adapter.OwnerItemAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.moudule_butler_task.fragment.AutoLoadArrayListFragment;
import com.galnodor.payment.api.entity.PaymentDetailFinalEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.staff.bean.payment.RvNModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailFragment extends AutoLoadArrayListFragment<PaymentDetailFinalEntity> {
    private OwnerItemAdapter adapter;
    /**
     * Never null: it is created here and only ever cleared and refilled, so the query methods work
     * before createAdapter and return empty results or true.
     */
    private List<PaymentDetailFinalEntity> entities = new ArrayList<>();
    private OwnerClickListener ownerClickListener;


    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<PaymentDetailFinalEntity> list) {
        Log.i("yang", "===========getAdapter======" + list.size());
        // Copies the given items into the fragment's own list, so later additions to or removals
        // from the passed list do not reach the adapter.
        entities.clear();
        entities.addAll(list);
        adapter = new OwnerItemAdapter(getActivity(), entities);
        adapter.setOwnerItemListener(new OwnerItemAdapter.OwnerItemListener() {
            @Override
            public void onOwnerClick(PaymentDetailOwnerEntity ownerEntity, int position) {
                if (ownerClickListener != null) {
                    ownerClickListener.onOwnerClick(ownerEntity, position);
                }
            }

            @Override
            public void onChildClick(int parentPs, int childPs) {
                // Tapping a sub-type flips its isB and sets every owner under it to the same
                // value, so all or none of its owners end up checked.
                if (entities.get(parentPs).getSubTypeEntityList().get(childPs).isB()) {
                    entities.get(parentPs).getSubTypeEntityList().get(childPs).setB(false);
                    for (int i = 0; i < entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().size(); i++) {
                        entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().get(i).setOwner(false);
                    }
                } else {
                    entities.get(parentPs).getSubTypeEntityList().get(childPs).setB(true);
                    for (int i = 0; i < entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().size(); i++) {
                        entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().get(i).setOwner(true);
                    }
                }
                // The entity stays selected while at least one sub-type is, e.g. deselecting the
                // last selected sub-type of three clears the entity.
                boolean selected = false;
                for (int i = 0; i < entities.get(parentPs).getSubTypeEntityList().size(); i++) {
                    if (entities.get(parentPs).getSubTypeEntityList().get(i).isB()) {
                        selected = true;
                        break;
                    }
                }
                entities.get(parentPs).setB(selected);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildCheck(int parentPs, int childPs, int carPs) {
                // Toggling one owner makes the sub-type selected exactly when at least one of its
                // owners is checked. The entity is then selected if any of its sub-types is selected.
                if (entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().get(carPs).isOwner()) {
                    entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().get(carPs).setOwner(false);
                } else {
                    entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().get(carPs).setOwner(true);
                }
                boolean selected = false;
                for (int i = 0; i < entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().size(); i++) {
                    if (entities.get(parentPs).getSubTypeEntityList().get(childPs).getOwnerEntityList().get(i).isOwner()) {
                        selected = true;
                        break;
                    }
                }
                entities.get(parentPs).getSubTypeEntityList().get(childPs).setB(selected);
                // The loop stops once selected is true, so when the touched sub-type is still
                // selected the other sub-types are not scanned.
                for (int i = 0; !selected && i < entities.get(parentPs).getSubTypeEntityList().size(); i++) {
                    selected = entities.get(parentPs).getSubTypeEntityList().get(i).isB();
                }
                entities.get(parentPs).setB(selected);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckToggle(int parentPs) {
                // The new state is pushed down to every sub-type and every owner, so a tap on a
                // partly selected entity, whose isB is true, clears it completely.
                if (entities.get(parentPs).isB()) {
                    entities.get(parentPs).setB(false);
                    for (int j = 0; j < entities.get(parentPs).getSubTypeEntityList().size(); j++) {
                        entities.get(parentPs).getSubTypeEntityList().get(j).setB(false);
                        for (int i = 0; i < entities.get(parentPs).getSubTypeEntityList().get(j).getOwnerEntityList().size(); i++) {
                            entities.get(parentPs).getSubTypeEntityList().get(j).getOwnerEntityList().get(i).setOwner(false);
                        }
                    }
                } else {
                    entities.get(parentPs).setB(true);
                    for (int j = 0; j < entities.get(parentPs).getSubTypeEntityList().size(); j++) {
                        entities.get(parentPs).getSubTypeEntityList().get(j).setB(true);
                        for (int i = 0; i < entities.get(parentPs).getSubTypeEntityList().get(j).getOwnerEntityList().size(); i++) {
                            entities.get(parentPs).getSubTypeEntityList().get(j).getOwnerEntityList().get(i).setOwner(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }


        });
        return adapter;
    }

    /**
     * 获取选中的业主
     */
    public List<PaymentDetailOwnerEntity> getCheckedOwners() {
        // Only entities whose isB is set are visited; inside them every owner with isOwner set is
        // collected, in entity, sub-type and owner order.
        List<PaymentDetailOwnerEntity> ownerEntities = new ArrayList<>();
        for (int j = 0; j < entities.size(); j++) {
            if (entities.get(j).isB()) {
                for (int i = 0; i < entities.get(j).getSubTypeEntityList().size(); i++) {
                    for (int k = 0; k < entities.get(j).getSubTypeEntityList().get(i).getOwnerEntityList().size(); k++) {
                        if (entities.get(j).getSubTypeEntityList().get(i).getOwnerEntityList().get(k).isOwner()) {
                            ownerEntities.add(entities.get(j).getSubTypeEntityList().get(i).getOwnerEntityList().get(k));
                        }
                    }
                }
            }
        }
        return ownerEntities;
    }

    public boolean isAdapterEmpty() {
        // Returns the adapter's hasCheckedItem() result. adapter is assigned only in
        // createAdapter, so this must not be called earlier.
        return adapter.hasCheckedItem();
    }

    public List<PaymentDetailFinalEntity> getEntities() {
        return entities;
    }

    /**
     * 获取子类型
     */
    public List<RvNModel> getSelectedSubTypeModels() {
        // Produces one RvNModel per selected sub-type of a selected entity, named after the
        // sub-type.
        List<RvNModel> rvNModels = new ArrayList<>();
        for (int j = 0; j < entities.size(); j++) {
            if (entities.get(j).isB()) {
                for (int i = 0; i < entities.get(j).getSubTypeEntityList().size(); i++) {
                    if (entities.get(j).getSubTypeEntityList().get(i).isB()) {
                        RvNModel reModel = new RvNModel();
                        reModel.setName(entities.get(j).getSubTypeEntityList().get(i).getSubTypeName());
                        // The price is taken from the first owner entry of the sub-type only; the
                        // other owners' amounts are not read.
                        reModel.setPrice(entities.get(j).getSubTypeEntityList().get(i).getOwnerEntityList().get(0).getFeeAmount());
                        rvNModels.add(reModel);
                    }
                }
            }

        }
        return rvNModels;
    }

    /**
     * True only when every entity and each of its sub-types has isB set; owner flags are not
     * checked, and an empty list yields true.
     */
    public boolean isAllSelected() {
        for (int j = 0; j < entities.size(); j++) {
            if (!entities.get(j).isB()) {
                return false;
            } else {
                for (int i = 0; i < entities.get(j).getSubTypeEntityList().size(); i++) {
                    if (!entities.get(j).getSubTypeEntityList().get(i).isB()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void setEntities(List<PaymentDetailFinalEntity> entities) {
        // Entries stored before createAdapter runs are replaced when createAdapter clears and
        // refills this list; the refresh is skipped while no adapter exists.
        if (this.entities != null) {
            this.entities.clear();
            if (entities != null) {
                this.entities.addAll(entities);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setOwnerClickListener(OwnerClickListener ownerClickListener) {
        this.ownerClickListener = ownerClickListener;
    }

    public interface OwnerClickListener {
        void onOwnerClick(PaymentDetailOwnerEntity ownerEntity, int position);
    }
}
