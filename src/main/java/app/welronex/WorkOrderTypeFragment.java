/*
 * Shows one level of a drill-down list of work-order entries and returns the chosen entry to
 * whoever listens on the event-bus key held in path. Each instance asks the presenter for its
 * level's entries in onCreate, and the presenter calls showEngineers back to fill the list.
 * Tapping an entry below level 5 pushes a new instance for the next level onto the back stack, and
 * every instance carries the same path and orgId down. Tapping a level-5 entry, or confirming the
 * adapter's selected entry, posts it under path and closes the host activity. A separate bus event
 * shows or hides the bottom bar that holds the confirm button.
 */
package app.welronex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;

import workorder.contract.EngineerView;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import workorder.list.EngineerAdapter;
import workorder.presenter.EngineerPresenter;
import app.workorder.remote.DvcEngineerRepo;
import v2.ClickTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderTypeFragment extends ListFragment implements EngineerView, View.OnClickListener {
    private EngineerPresenter presenter;
    /**
     * Event-bus key used for the result; it is copied unchanged into every deeper instance so any
     * level can answer the original listener.
     */
    private String path;
    private String orgId;
    private String parentNumber;
    private int level;
    private EngineerAdapter adapter;
    private View rootView;
    private String title = "";
    private ViewGroup layoutBottom;
    private Button confirmButton;
    private FragmentManager fragmentManager;
    private String questionNumber;
    private WorkOrderEngineerEntity selectedEntity;


    /**
     * Builds the query for this level; the parent classification number is sent only at level 5
     * and is blank otherwise.
     */
    private void requestList() {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("orgId", orgId);
        if (level == 5) {
            map.put("parentQuestionClassifyNumber", parentNumber);
        } else {
            map.put("parentQuestionClassifyNumber", "");
        }
        map.put("orgId", orgId);
        map.put("questionClassifyNumber", questionNumber);
        presenter.loadEngineers(map);
    }

    /**
     * The argument keys written here must match the ones read back in onCreate, or the values fall
     * back to their defaults.
     */
    public static WorkOrderTypeFragment newInstance(String path, String orgId, int level, String questionClassifyNumber, String parentQuestionClassifyNumber) {
        WorkOrderTypeFragment fragment = new WorkOrderTypeFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("orgId", orgId);
        args.putInt("level", level);
        args.putString("questionNumber", questionClassifyNumber);
        args.putString("parentNumber", parentQuestionClassifyNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btnConfirm) {
            // The adapter is null until the first list arrives, so an early tap gets the
            // choose-an-item toast instead of a post.
            selectedEntity = adapter == null ? null : adapter.getSelectedEngineer();
            if (selectedEntity == null) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_choose_workrorder_facility));
            } else {
                // The listener on path receives the entity before the activity closes.
                LiveEventBus.get(path).post(selectedEntity);
                getActivity().finish();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so onListItemClick can replace this list with the next level in the same manager.
        fragmentManager = getFragmentManager();
        presenter = new EngineerPresenter(new DvcEngineerRepo(), this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            path = bundle.getString("path", "");
            // Without arguments the fragment starts at level 1 with empty strings for the other
            // fields.
            level = bundle.getInt("level", 1);
            orgId = bundle.getString("orgId", "");
            questionNumber = bundle.getString("questionNumber", "");
            parentNumber = bundle.getString("parentNumber", "");

        }
        // The request starts before the view exists; showEngineers checks for an attached activity
        // before it builds the adapter.
        requestList();

        // This is bound to this fragment's lifecycle, so an instance stops reacting once it is
        // popped off the back stack. A negative value hides the bottom bar; zero or more shows it.
        LiveEventBus.get("show_facility_select_button", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer < 0) {
                    layoutBottom.setVisibility(View.GONE);
                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_workorder_type_list, container, false);
        layoutBottom = rootView.findViewById(R.id.layoutBottom);
        confirmButton = rootView.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);
        return rootView;

    }

    /**
     * Only onRequestError gives feedback, as a short toast; the other request callbacks do
     * nothing.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object response) {
    }

    @Override
    public void onRequestEnd() {

    }

    @Override

    public void onRequestError(String errorMessage) {
        ToastUtils2.showShortToast(errorMessage);
    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void showEngineers(List<WorkOrderEngineerEntity> data) {
        if (getActivity() != null) {
            // Each result builds a fresh adapter, so a new load drops any earlier selection.
            adapter = new EngineerAdapter(getActivity(), data);
            setListAdapter(adapter);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Reads the row from the list's adapter, which after a load is the adapter built in
        // showEngineers.
        WorkOrderEngineerEntity item = (WorkOrderEngineerEntity) l.getAdapter().getItem(position);
        title = item.getName();
        int thisLevel = item.getLevel();
        // the last level is final: hand the choice back instead of opening another list
        if (thisLevel == 5) {
            LiveEventBus.get(path).post(item);
            getActivity().finish();
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setBreadCrumbTitle(title);
            // The tapped entry's id becomes the child's question number and its parent number is
            // blank; an entry at level 2 opens a level-3 list.
            fragmentTransaction.replace(R.id.container, WorkOrderTypeFragment.newInstance(path, orgId, ++thisLevel, item.getId(), ""));
            // On the back stack, pressing back returns to the previous level's list; the
            // breadcrumb title is the tapped entry's name.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
