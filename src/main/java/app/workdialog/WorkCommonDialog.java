/*
 * Shows the child entries of a chosen workbench entry as a titled, paged grid. showFragment stores
 * the entry in a static field and adds this fragment through the header activity's fragment
 * manager, and initViews later reads that field to set the title, feed the children to
 * ModulePagerAdapter, size the pager by row count and toggle the page dots. The nested
 * WorkCommonFragment lists one page's items and routes taps three ways: two named items go to the
 * static select listener, one literal item opens a message tab on MainActivity, and everything
 * else is opened by WorkbenchManager. Both static fields are shared by every instance.
 */
package app.workdialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvira.easyui.view.shapeview.EasyShapeTextView;
import com.galnodor.common.activity.BaseHeaderActivity;
import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.TrackingHelper;
import com.galnodor.staff.home.activity.MainActivity;

import app.util.ResourceUtils2;

import adapter.ModulePagerAdapter;
import adapter.WorkCommonAdapter;

import binding.BindView2;
import binder.ViewBinder;

import ui.dialog.BaseDialogFragment;

import workbench.WorkbenchManager;

import recycler.AdapterListener;

import listener.OnRecyclerItemClickListener;

import java.util.List;

public class WorkCommonDialog extends BaseDialogFragment {

    /**
     * Static so the static nested WorkCommonFragment can reach it; every dialog shares this one
     * listener.
     */
    public static OnSelectListener selectListener;

    @BindView2(R.id.tvTitle)
    private TextView titleView;

    @BindView2(R.id.viewpager)
    private ViewPager viewPager;

    @BindView2(R.id.commondialog_tvPoint1)
    private EasyShapeTextView pointTextOne;

    @BindView2(R.id.commondialog_tvPoint2)
    private EasyShapeTextView pointTextTwo;

    @BindView2(R.id.commondialog_lin_points)
    private LinearLayout pointsLayout;


    private ModulePagerAdapter pagerAdapter;

    private BaseHeaderActivity headerActivity;
    /**
     * Static and written by showFragment, so the latest call decides what every later initViews
     * displays.
     */
    public static KeyValueEntity selectedEntity;

    /**
     * Used when the system recreates the fragment; headerActivity is not set on this path.
     */
    public WorkCommonDialog() {
    }

    public WorkCommonDialog(BaseHeaderActivity headerActivity) {
        this.headerActivity = headerActivity;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_work_common;
    }

    @Override
    protected void initViews() {
        try {

            // Relies on showFragment having stored a non-null entry first.
            titleView.setText(selectedEntity.getValue());

            pagerAdapter = new ModulePagerAdapter(getChildFragmentManager());
            pagerAdapter.setItems(selectedEntity.getChildren());
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only pages 0 and 1 recolor the two dots: the current page is highlighted and
                    // the other is greyed.
                    if (position == 0) {
                        pointTextOne.getShape().setBackgroundColor(Color.parseColor("#F39800")).refresh();
                        pointTextTwo.getShape().setBackgroundColor(Color.parseColor("#D8D8D8")).refresh();
                    } else if (position == 1) {
                        pointTextOne.getShape().setBackgroundColor(Color.parseColor("#D8D8D8")).refresh();
                        pointTextTwo.getShape().setBackgroundColor(Color.parseColor("#F39800")).refresh();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Rows hold three items and height is capped at three rows: for example, 5 children
            // give 2 rows, so the height is twice dp_75, while 12 children still give 3 rows.
            int size = selectedEntity.getChildren().size();
            float itemHeight = getResources().getDimension(R.dimen.dp_75);

            if (size <= 3) {
                viewPager.getLayoutParams().height = (int) (itemHeight);
            } else if (size > 3 && size <= 6) {
                // The height is cast to int before the multiply, so any fraction is dropped once
                // and then doubled.
                viewPager.getLayoutParams().height = (int) (itemHeight) * 2;
            } else {
                viewPager.getLayoutParams().height = (int) (itemHeight) * 3;
            }

            // The dots appear only when there are more than nine children.
            if (size > 9) {
                pointsLayout.setVisibility(View.VISIBLE);
            } else {
                pointsLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }


    public void setSelectListener(OnSelectListener selectListener) {
        // Writes the static field through the instance, so it replaces the listener for every
        // dialog.
        this.selectListener=selectListener;
    }

    public void showFragment(KeyValueEntity keyValueEntity) {
        // Stored before the null check, so a null argument also clears the shared entry.
        this.selectedEntity = keyValueEntity;
        if(keyValueEntity==null){
            return;
        }

        FragmentTransaction transaction = headerActivity.getSupportFragmentManager().beginTransaction();
        // Tagged with the simple class name; commit is not immediate, so initViews runs later.
        transaction.add(this, getClass().getSimpleName()).commit();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnSelectListener {
        void onSelected(String msg);
    }

    public static class WorkCommonFragment extends BaseFragment {

        @BindView2(R.id.recyclerView)
        private RecyclerView recyclerView;

        private WorkCommonAdapter itemAdapter;

        private List<KeyValueEntity> items;

        /**
         * Three items per row in a vertical list, filled from the items set through setItems.
         */
        private void setupRecycler() {
            itemAdapter = new WorkCommonAdapter(getContext(), recyclerView, AdapterListener.VERTICAL, 3);
            itemAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    try {
                        TrackingHelper.track("platform_second_click", "secondbutton_name", itemAdapter.getItem(position).getValue());

                        // The tapped value is compared against two string resources, and only a
                        // match is passed to the shared select listener.
                        if (ResourceUtils2.getString(R.string.salary_scheme).equals(itemAdapter.getItem(position).getValue()) ||
                          ResourceUtils2.getString(R.string.certificate_collection).equals(itemAdapter.getItem(position).getValue())) {
                            if (selectListener != null) {
                                selectListener.onSelected(itemAdapter.getItem(position).getValue());
                            }
                        } else if (itemAdapter.getItem(position).getValue().equals("抽奖消息")
                          && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).showMessageTab(1001);
                        } else {
                            // The cast requires the host activity to be an AppCompatActivity.
                            WorkbenchManager.getInstance().gotoActivity((AppCompatActivity) getActivity(), itemAdapter.getItem(position));
                        }
                    } catch (Exception e) {

                    }
                }
            });

            itemAdapter.setDataAndNotify(items);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.dialog_work_common_fragment, container, false);
            // Fills the @BindView2 fields, so it must run before setupRecycler uses recyclerView.
            new ViewBinder().bind(this, rootView);

            setupRecycler();
            return rootView;
        }

        /**
         * Must be called before the view is created, since setupRecycler reads the items only
         * once.
         */
        public void setItems(List<KeyValueEntity> items) {
            this.items = items;
        }
    }
}
