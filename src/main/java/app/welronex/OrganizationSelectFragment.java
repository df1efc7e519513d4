/*
 * Shows one level of a scope picker as a list and returns the chosen organization, space or grid
 * on the event-bus channel named by path. onCreate reads the level, parent and org ids from the
 * arguments and asks OrganizationPresenter for that level's data. The presenter answers through
 * the OrgTreeView callbacks, and each builds a new ScopeAdapter and installs it. Tapping an
 * organization pushes a fresh instance of this fragment for the next level onto the back stack of
 * the activity's frameContainer, so each level has its own fragment and state. The confirm button
 * reads the current adapter's selection, posts it and finishes the activity, while a message on a
 * separate bus key shows or hides that button's bar.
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
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderFormData;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.workorder.remote.OrgSpaceRepo;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.OrgTreeView;
import workorder.list.ScopeAdapter;
import workorder.presenter.OrganizationPresenter;

public class OrganizationSelectFragment extends ListFragment implements OrgTreeView, View.OnClickListener {

    private static final String TAG = OrganizationSelectFragment.class.getSimpleName();
    private ScopeAdapter adapter;
    private ViewGroup bottomLayout;
    private Button confirmButton;
    /**
     * Current tree depth: 1 loads the member's top-level organizations, 2 and 3 load child spaces
     * of parentId, 4 loads the grid of orgId, and any other value loads nothing.
     */
    private int level = 1;
    private String parentId = "";
    private String memberId;
    private String projectId = "";
    private String path = "";
    private String orgId = "";
    private String title;
    private FragmentManager fragmentManager;
    private OrganizationPresenter presenter;
    private View rootView;
    /**
     * Set by onListItemClick, and left null when the tapped row is not an organization.
     */
    WorkOrderOrganizaionEntity selectedOrganization = null;
    private LoadingDialog loadingDialog;

    /**
     * Packs the arguments that onCreate reads back. path is handed unchanged to every deeper
     * level, so the final selection is posted on the same bus channel the caller chose.
     */
    public static OrganizationSelectFragment newInstance(int level, String parentId, String
            spaceId, String projectId, String orgId, String path) {
        OrganizationSelectFragment fragment = new OrganizationSelectFragment();
        Bundle args = new Bundle();
        args.putInt("level", level);
        args.putString("parentId", parentId);
        args.putString("spaceId", spaceId);
        args.putString("projectId", projectId);
        args.putString("orgId", orgId);
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getActivity().getSupportFragmentManager();
        presenter = new OrganizationPresenter(new OrgSpaceRepo(), this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments override the field defaults. A bundle without "level" yields 0, which
            // loadByLevel ignores, so no request is sent.
            level = bundle.getInt("level", 0);
            parentId = bundle.getString("parentId", "");
            orgId = bundle.getString("orgId", "");
            projectId = bundle.getString("projectId", "");
            path = bundle.getString("path", "");
        }
        // memberId must be read before loadByLevel, because the level-1 request sends it.
        memberId = UserManager.getInstance().getUid();
        initEvent();
        loadByLevel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_location_info, container, false);
        bottomLayout = (ViewGroup)rootView.findViewById(R.id.layoutBottom);
        confirmButton = (Button) rootView.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);
        return rootView;
    }

    private void loadByLevel() {
        if (level == 1) {
            loadTopLevel();
        } else if (level == 2) {
            loadSpaces();
        } else if (level == 3) {
            loadSpaces();
        } else if (level == 4) {
            loadByOrg();
        }
    }

    private void initEvent() {
        // The observer is bound to this fragment's lifecycle. A negative value hides the confirm bar.
        LiveEventBus.get("show_scope_select_button", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Zero or any positive value shows the bar, and the value is not otherwise used.
                if (type < 0) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadTopLevel() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("memberId", memberId);
        params.put("parentId", "");
        presenter.loadOrgByMember(params);
    }

    private void loadSpaces() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("parentId", parentId);
        presenter.loadSpaceList(params);
    }

    private void loadByOrg() {
        presenter.loadGrid(orgId);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is created on the first request and then reused, and the isShowing check keeps
     * overlapping requests from showing it twice.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showSpaces(List<WorkOrderSpSpaceEntity> data) {
        //过滤停车点和公共区域
        List<WorkOrderSpSpaceEntity> filteredSpaces = new ArrayList<>();
        // Only the type string is tested, by substring, so any type that contains either marker is
        // dropped; for example, a type of "parking_lot" is excluded.
        for (WorkOrderSpSpaceEntity item : data) {
            if (!(item.getType().contains("parking") || item.getType().contains("public_area"))) {
                filteredSpaces.add(item);
            }
        }
        adapter = new ScopeAdapter<WorkOrderSpSpaceEntity>(getActivity(), filteredSpaces, level);
        setListAdapter(adapter);
    }

    @Override
    public void showOrganizations(List<WorkOrderOrganizaionEntity> data) {
        adapter = new ScopeAdapter<WorkOrderOrganizaionEntity>(getActivity(), data, level);
        setListAdapter(adapter);
    }

    @Override
    public void showOrgChildren(List<WorkOrderOrganizaionEntity> data) {
        adapter = new ScopeAdapter<WorkOrderOrganizaionEntity>(getActivity(), data, level);
        setListAdapter(adapter);
    }

    @Override
    public void showCrCustomers(List<WorkOrderCrCustomerInfoEntity> data) {
    }

    @Override
    public void showGrid(WorkOrderGridEntity data) {
        List gridList = data.getGridList();
        // Grid rows are shown one level below this fragment, so a level-4 fragment passes 5 to
        // ScopeAdapter.
        adapter = new ScopeAdapter<>(getActivity(), gridList, level + 1);
        setListAdapter(adapter);
    }

    /**
     * Success, end, error and network failure each close the loading dialog opened by
     * onRequestStart.
     */
    @Override
    public void onRequestSuccess(Object object) {
        dismissLoadingDialog();
    }

    @Override
    public void onRequestDataEmpty() {
    }

    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }

    @Override
    public void onRequestError(String errorMsg) {
        dismissLoadingDialog();
    }

    @Override
    public void onInternetError() {
        dismissLoadingDialog();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        try {
            // Only organization rows lead deeper. For a space or grid row the cast fails, the
            // exception is swallowed and no navigation happens, so the choice is left to the
            // confirm button.
            selectedOrganization = (WorkOrderOrganizaionEntity) l.getAdapter().getItem(position);
        } catch (Exception e) {
            selectedOrganization = null;
            e.printStackTrace();
        }

        if (selectedOrganization != null) {
            // The next level comes from the tapped entity, not from this fragment's level. An
            // organization at level "1" is bumped to 2, so the child fragment loads spaces under
            // it, while "4" makes the child call loadByOrg to fetch that organization's grid.
            level = Integer.parseInt(selectedOrganization.getLevel());
            if(level == 1){
                level++;
            }
            parentId = selectedOrganization.getOrgId();
            projectId = selectedOrganization.getProjectId();
            title = selectedOrganization.getName();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setBreadCrumbTitle(title);
            // The selected orgId is passed both as parentId, which loadSpaces sends, and as orgId,
            // which loadGrid sends. addToBackStack lets Back return to this level.
            fragmentTransaction.replace(R.id.frameContainer,
                    newInstance(level, parentId, "", projectId,  parentId, path));
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            // Stops this fragment's outstanding presenter requests before it goes away, and the
            // dialog is dismissed so it is not left on the activity.
            presenter.cancelAll();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (v.getId() == R.id.btnConfirm) {
            // The adapter holds the latest data loaded at this level. If nothing is selected in
            // it, a toast asks for a choice and the activity stays open.
            if (adapter.getOrganization() == null && adapter.getSpace() == null && adapter.getGrid() == null) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_choose_scope_info));
            } else {
                // When several selections are set, grid wins over organization and organization
                // wins over space, so exactly one WorkOrderFormData is posted on the path channel
                // before the activity finishes.
                if (adapter.getGrid() != null) {
                    WorkOrderFormData entity = new WorkOrderFormData();
                    entity.setGrid(adapter.getGrid());
                    LiveEventBus.get(path).post(entity);
                } else if (adapter.getOrganization() != null) {
                    WorkOrderFormData entity = new WorkOrderFormData();
                    entity.setOrganization(adapter.getOrganization());
                    LiveEventBus.get(path).post(entity);
                } else if (adapter.getSpace() != null) {
                    WorkOrderFormData entity = new WorkOrderFormData();
                    entity.setSpSpace(adapter.getSpace());
                    LiveEventBus.get(path).post(entity);
                }
                getActivity().finish();
            }
        }
    }
}
