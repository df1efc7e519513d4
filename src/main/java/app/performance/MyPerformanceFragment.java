/*
 * Lists the user's performance entries through the base auto-loading list fragment. It flags the
 * first entry to be shown and opens the detail screen when a sort item is tapped. createAdapter
 * must run before refreshItems, because refreshItems works on the list and adapter that
 * createAdapter stores.
 */
package app.performance;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.performance.adapter.MyPerformanceAdapter;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.fragment.AutoLoadArrayListFragment;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;
import com.galnodor.staff.performance.activity.PerformanceDetailActivity;

import java.util.List;

public class MyPerformanceFragment extends AutoLoadArrayListFragment<MyPerformanceEntity> {
    private List<MyPerformanceEntity> items;
    private MyPerformanceAdapter performanceAdapter;
    @Override
    public RecyclerView.Adapter createAdapter(List<MyPerformanceEntity> entities) {
        // Only index 0 is flagged with setShow(true); with three entries, the other two are left
        // as they arrived.
        if (entities != null && entities.size() > 0) {
            entities.get(0).setShow(true);
        }
        MyPerformanceAdapter adapter = new MyPerformanceAdapter(getActivity(), entities);
        items = entities;
        performanceAdapter = adapter;
        adapter.setOnSortItemClickListener(new MyPerformanceAdapter.OnSortItemClickListener() {
            @Override
            public void onSortItemClick(MyPerformanceEntity performanceEntity, KeyValueEntity keyValue, int position, int index) {
                Intent intent = new Intent(getActivity(), PerformanceDetailActivity.class);
                // None of the tap arguments are passed on; the detail screen opens without extras.
                startActivity(intent);
            }
        });
        return adapter;
    }




    @Override
    public BaseListFragmentContract.Presenter createPresenter() {
        return null;
    }
    public void refreshItems(List<MyPerformanceEntity> newItems) {

        // Refills, in place, the list the adapter was built with, so the same adapter sees the new
        // entries. The first new entry, now also the first held one, is then flagged as shown.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (newItems != null && newItems.size() > 0) {
            newItems.get(0).setShow(true);
        }
        performanceAdapter.notifyDataSetChanged();
    }

}
