/*
 * Lists customer tags with a TagListAdapter and reports each tap to an optional
 * OnItemSelectListener. The entries already selected travel in the arguments under "selectList"
 * and are handed to CustomerTagPresenter. The fragment therefore has to be built through
 * newInstance before createPresenter runs.
 */
package app.customer;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.tagselect.TagListAdapter;
import butler.task.model.CustomerTagModel;
import butler.task.ui.CustomerTagPresenter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.bean.document.CustomerTagEntity;
import com.galnodor.moudule_butler_task.fragment.AutoLoadArrayListFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerTagPickerFragment extends AutoLoadArrayListFragment<CustomerTagEntity> {
    /**
     * Stays null until setOnItemSelectListener is called, and taps made before then are dropped.
     */
    private OnItemSelectListener listener;

    public static CustomerTagPickerFragment newInstance(ArrayList<KeyValueEntity> selectList) {
        Bundle args = new Bundle();
        // createPresenter reads this list back under the same key.
        args.putParcelableArrayList("selectList", selectList);
        CustomerTagPickerFragment fragment = new CustomerTagPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnItemSelectListener {
        void onItemSelect(KeyValueEntity item, int position);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<CustomerTagEntity> dataList) {
        TagListAdapter adapter = new TagListAdapter(getActivity(), dataList);
        adapter.setOnTagClickListener(new TagListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(KeyValueEntity tagEntity, int position) {
                if (listener != null) {
                    listener.onItemSelect(tagEntity, position);
                }
            }
        });
        return adapter;
    }

    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        // getArguments() is null unless a bundle was set, as newInstance does. The stored
        // ArrayList is passed on as a raw List.
        return new CustomerTagPresenter(new CustomerTagModel(), this, (List) getArguments().get("selectList"));
    }
}
