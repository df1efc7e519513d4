/*
 * Lets the user drill down from organisations to projects and spaces until a single place is
 * chosen. Each level is a new instance of this fragment that replaces the previous one in
 * frameContainer on the back stack, carrying the selection so far in its arguments. onCreate picks
 * a query, and OrganizationPresenter runs it and calls back into the OrgTreeView methods, which
 * fill the list or continue the flow. A final choice either opens the estate contact page with
 * customer contacts or posts the place on LiveEventBus under path, and both finish the host
 * activity.
 */
package app.welronex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.widget.LoadingDialog;
import com.galnodor.workorder.R;
import com.galnodor.workorder.activity.WorkOrderEstateContactActivity;
import com.galnodor.workorder.api.bean.ContactEntity;
import com.galnodor.workorder.api.bean.CrTelephoneOutVO;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import workorder.contract.OrgTreeView;
import workorder.list.NameListAdapter;
import workorder.presenter.OrganizationPresenter;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderFormData;
import app.workorder.remote.OrgSpaceRepo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 项目机构位置信息
 */
public class LocationInfoFragment extends ListFragment implements OrgTreeView {
    private static final String TAG = LocationInfoFragment.class.getSimpleName();
    private View rootView;
    private OrganizationPresenter presenter;
    private NameListAdapter adapter;
    /**
     * Used only by loadMemberOrgs; loadMemberSpaces asks UserManager for the current uid instead.
     */
    private String memberId;
    /**
     * Node whose children the next query loads: an organisation, the project or a parent space.
     */
    private String parentId;
    private String projectId;
    private String spaceId;
    private String yrSpaceId;
    /**
     * Type of the last clicked item: "1" or "2" for organisations, or a space type string such as
     * house for spaces.
     */
    private String type;
    /**
     * Set when a type-2 organisation is chosen, then carried to deeper levels so the final result
     * can report it.
     */
    private String orgId;


    private String projectName;
    /**
     * Display text for the chosen place, built while drilling down: an organisation's name is
     * appended, while a space replaces it with rootName-name.
     */
    private String estate;
    /**
     * Serves as a mode flag, since location_detail always loads spaces, and as the LiveEventBus
     * key the final result is posted under.
     */
    private String path;


    /**
     * Which list a non-first level loads: 0 for child organisations, 1 for spaces; any other value
     * loads nothing.
     */
    private int method;
    private int pageNo;

    private LoadingDialog loadingDialog;
    protected boolean refreshing;

    /**
     * The activity's manager, so each deeper level replaces the fragment inside the host's
     * frameContainer.
     */
    private FragmentManager fragmentManager;
    /** fragment创建使用此变量控制加载 */
    private boolean first;
    /** fragment创建使用此变量控制页面跳转 */
    private boolean fromOtherPage;
    /** 当前选中项名称 */
    private String areaName;
    /** 可获取空间节点 */
    private List<WorkOrderSpSpaceEntity> spaceList;

    /**
     * Each parameter goes into the arguments under the key onCreate reads back, with fromOtherPage
     * stored as from; fragment arguments survive recreation, so a rebuilt level keeps its state.
     */
    public static LocationInfoFragment newInstance(boolean first, boolean fromOtherPage,
                                                   int method,
                                                   String memberId,
                                                   String parentId,
                                                   String spaceId,
                                                   String projectId,
                                                   String yrSpaceId,
                                                   String type,
                                                   String orgId,
                                                   String projectName,
                                                   String estate,
                                                   String path) {
        LocationInfoFragment fragment = new LocationInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("first", first);
        bundle.putBoolean("from", fromOtherPage);
        bundle.putInt("method", method);
        bundle.putString("memberId", memberId);
        bundle.putString("parentId", parentId);
        bundle.putString("spaceId", spaceId);
        bundle.putString("projectId", projectId);
        bundle.putString("yrSpaceId", yrSpaceId);
        bundle.putString("type", type);
        bundle.putString("orgId", orgId);
        bundle.putString("projectName", projectName);
        bundle.putString("estate", estate);
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These defaults hold when no arguments are set; every string except memberId starts empty, so
     * the later equals and contains calls have a value to work on.
     */
    public LocationInfoFragment() {
        refreshing = false;
        first = false;
        fromOtherPage = false;
        type = "";
        parentId = "";
        projectId = "";
        spaceId = "";
        yrSpaceId = "";
        projectName = "";
        estate = "";
        path = "";
        orgId = "";
        pageNo = 1;
        method = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getActivity().getSupportFragmentManager();
        // The presenter reports back through this fragment's OrgTreeView methods.
        presenter = new OrganizationPresenter(new OrgSpaceRepo(), this);
        // Created before any load starts, because showSpaces fills it.
        spaceList = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            first = bundle.getBoolean("first", false);
            fromOtherPage = bundle.getBoolean("from", false);
            // A missing method reads as -1, which matches neither branch below, so such a level
            // loads nothing unless it is first or path is location_detail.
            method = bundle.getInt("method", -1);
            // getString with a default also replaces a stored null, so null values passed to
            // newInstance arrive here as empty strings.
            type = bundle.getString("type", "");
            memberId = bundle.getString("memberId", "");
            parentId = bundle.getString("parentId", "");
            projectId = bundle.getString("projectId", "");
            yrSpaceId = bundle.getString("yrSpaceId", "");
            spaceId = bundle.getString("spaceId", "");
            orgId = bundle.getString("orgId", "");
            projectName = bundle.getString("projectName", "");
            estate = bundle.getString("estate", "");
            path = bundle.getString("path", "");
        }

        // location_detail always lists spaces under parentId; otherwise the first level lists the
        // member's organisations, and later levels follow method.
        if (path.equals("location_detail")) {
            loadMemberSpaces();
        } else {
            if (first) {
                loadMemberOrgs();
            } else {
                if (method == 0) {
                    loadRootOrgs();
                } else if (method == 1) {
                    loadMemberSpaces();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_location_info, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelAll();
        }
        // The dialog is created only when a request starts, so it can still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** 网络异常 */
    @Override
    public void onInternetError() {
        dismissLoadingDialog();
    }

    /** 请求结束 */
    @Override
    public void onRequestEnd() {
        dismissLoadingDialog();
    }

    /** 请求错误结果 */
    @Override
    public void onRequestError(String m) {
        dismissLoadingDialog();
    }

    /** 请求开始 */
    @Override
    public void onRequestStart() {
        showLoadingDialog();
    }

    /** 请求成功数据为空 */
    @Override
    public void onRequestDataEmpty() {

    }

    /** 请求成功 */
    @Override
    public void onRequestSuccess(Object data) {
        dismissLoadingDialog();
    }

    @Override
    public void showOrganizations(List<WorkOrderOrganizaionEntity> list) {
        // Organisations replace the list, and onListItemClick later recognises them by casting the
        // clicked item.
        adapter = new NameListAdapter(getActivity(), list);
        setListAdapter(adapter);
    }

    @Override
    public void showGrid(WorkOrderGridEntity declareEntity) {

    }

    /**
     * Returns the live list, which showSpaces clears and refills.
     */
    public List<WorkOrderSpSpaceEntity> getSpaceList() {
        return spaceList;
    }

    /** 空间列表 */
    @Override
    public void showSpaces(List<WorkOrderSpSpaceEntity> list) {
        // The shared list is cleared and refilled in place, so getSpaceList callers see the
        // change; types containing parking or public_area, such as parking_lot, are dropped.
        spaceList.clear();
        for (WorkOrderSpSpaceEntity entity : list) {
            if (!entity.getType().contains("parking")
                    && !entity.getType().contains("public_area")) {
                spaceList.add(entity);
            }
        }

        // No selectable child space means the current place is the final choice. From another
        // page, a known spaceId starts a customer lookup and an empty one opens the contact page
        // with no contacts; otherwise the place is published and the activity closes.
        if (spaceList.isEmpty()) {
            if (fromOtherPage) {
                if (!TextUtils.isEmpty(spaceId)) {
                    loadSpaceDetail();
                } else {
                    openContactActivity(new ArrayList<ContactEntity>());
                }
            } else {
                publishLocationAndFinish();
            }
        } else {
            // Only the first filtered entry decides the event value: 4 when it is a house at level
            // "4", otherwise 0.
            if (spaceList.get(0).getType().equals("house") && spaceList.get(0).getLevel().equals("4")) {
                LiveEventBus.get("show_estate_cache_button").post(4);
            } else {
                LiveEventBus.get("show_estate_cache_button").post(0);
            }
            adapter = new NameListAdapter(getActivity(), spaceList);
            setListAdapter(adapter);
        }
    }

    @Override
    public void showOrgChildren(List<WorkOrderOrganizaionEntity> list) {
        adapter = new NameListAdapter(getActivity(), list);
        setListAdapter(adapter);
    }

    /** 客户列表 */
    @Override
    public void showCrCustomers(List<WorkOrderCrCustomerInfoEntity> list) {
        // Builds contacts from each telephone record whose source code is 02 or 00 and skips other
        // codes. The key name plus number plus code stops repeats, so name A with number 123
        // listed under 02, 02 and 00 yields two contacts, because the code is part of the key.
        ArrayList<ContactEntity> ent = new ArrayList<>();
        Set<String> pName = new HashSet<>();
        for (WorkOrderCrCustomerInfoEntity entity : list) {
            String name = entity.getName();
            for (CrTelephoneOutVO vo : entity.getListCrTelephoneOutVO()) {
                if (vo.getSrcSystemCd().equals("02") && !pName.contains(name + vo.getTelNum() + vo.getSrcSystemCd())) {
                    pName.add(name + vo.getTelNum() + vo.getSrcSystemCd());
                    ContactEntity e = new ContactEntity();
                    e.setName(name);
                    e.setPhoneNumer(vo.getTelNum());
                    ent.add(e);
                }else if (vo.getSrcSystemCd().equals("00") && !pName.contains(name + vo.getTelNum() + vo.getSrcSystemCd())){
                    pName.add(name + vo.getTelNum() + vo.getSrcSystemCd());
                    ContactEntity e = new ContactEntity();
                    e.setName(name);
                    e.setPhoneNumer(vo.getTelNum());
                    ent.add(e);
                }
            }
        }

        // Opening the contact page also finishes the host activity, even when no contact was
        // found.
        openContactActivity(ent);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        WorkOrderOrganizaionEntity orgEntity = null;
        WorkOrderSpSpaceEntity spaceEntity = null;

        // The adapter holds either organisations or spaces; a failed cast to an organisation is
        // caught and logged, and then the item is tried as a space.
        try {
            orgEntity = (WorkOrderOrganizaionEntity) l.getAdapter().getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (orgEntity != null) {
            parentId = orgEntity.getOrgId();
            type = orgEntity.getType();
            projectId = orgEntity.getProjectId();
            areaName = orgEntity.getName();

            // A type-2 organisation's name is appended to estate with no separator.
            if (type.equals("2")) {
                estate = estate + orgEntity.getName();
            }
        } else {
            try {
                spaceEntity = (WorkOrderSpSpaceEntity) l.getAdapter().getItem(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (spaceEntity != null) {
                type = spaceEntity.getType();
                spaceId = spaceEntity.getSpaceId();
                // When the space sits directly under the project root, meaning its parentId and
                // rootId both equal the current projectId, projectName becomes rootName-name; for
                // example, root R and space S give R-S. This check must run before projectId is
                // overwritten on the next line.
                if (projectId.equals(spaceEntity.getParentId()) && projectId.equals(spaceEntity.getRootId())) {
                    projectName = spaceEntity.getRootName() + "-" + spaceEntity.getName();
                }
                projectId = spaceEntity.getRootId();
                yrSpaceId = spaceEntity.getYrSpaceId();
                estate = spaceEntity.getRootName() + "-" + spaceEntity.getName();
                areaName = spaceEntity.getName();
            }
        }

        // A type-1 organisation opens a level of child organisations with orgId, projectName and
        // estate cleared, a type-2 organisation opens that project's spaces and records orgId, and
        // a space of an estate type opens its child spaces. Each level goes on the back stack with
        // the item name as its breadcrumb, so Back returns one level.
        if (orgEntity != null && type.equals("1")) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setBreadCrumbTitle(areaName);
            ft.replace(R.id.frameContainer, LocationInfoFragment.newInstance(false, fromOtherPage, 0, memberId, parentId, spaceId, projectId, yrSpaceId, type, "", "", "", path));
            ft.addToBackStack(null);
            ft.commit();
        } else if (orgEntity != null && type.equals("2")) {
            orgId = orgEntity.getOrgId();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setBreadCrumbTitle(areaName);
            // Here parentId is set to projectId, so the next level lists spaces directly under the
            // project.
            ft.replace(R.id.frameContainer, LocationInfoFragment.newInstance(false, fromOtherPage, 1, memberId, projectId, spaceId, projectId, yrSpaceId, type, orgId, projectName, estate, path));
            ft.addToBackStack(null);
            ft.commit();
        } else if (spaceEntity != null && isEstateType(type, fromOtherPage)) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setBreadCrumbTitle(areaName);
            ft.replace(R.id.frameContainer, LocationInfoFragment.newInstance(false, fromOtherPage, 1, memberId, spaceId, spaceId, projectId, yrSpaceId, type, orgId, projectName, estate, path));
            ft.addToBackStack(null);
            ft.commit();
        } else if (!TextUtils.isEmpty(spaceId)) {
            loadSpaceDetail();
        }
    }

    /** 加载我的项目、部门列表 */
    private void loadMemberOrgs() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // An empty parentId asks for the member's top-level organisations.
        map.put("parentId", "");
        presenter.loadOrgByMember(map);
    }

    /** 加载下属项目，部门、房间列表 */
    private void loadRootOrgs() {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        presenter.loadOrgList(map);
    }

    /** 加载下属空间 */
    private void loadMemberSpaces() {
        Map<String, Object> map = new HashMap<>();
        // Spaces are queried for the logged-in user, not for memberId, as a tree under parentId.
        map.put("memberId", UserManager.getInstance().getUid());
        map.put("parentId", parentId);
        map.put("dataSource", "tree");
        presenter.loadSpaceList(map);
    }

    /** 按空间加载客户信息 */
    private void loadSpaceDetail() {
        presenter.loadCustomerInfo(spaceId);
    }

    /** 打开联系人页面 */
    private void openContactActivity(ArrayList<ContactEntity> list) {
        Intent intent = new Intent(getActivity(), WorkOrderEstateContactActivity.class);
        // Hands the chosen place to the contact page: spaceId goes as roomCode, projectId as
        // projectCode, and estate as both roomName and estate.
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", list);
        bundle.putString("orgId", orgId);
        bundle.putString("projectCode", projectId);
        bundle.putString("projectName", projectName);
        bundle.putString("roomCode", spaceId);
        bundle.putString("roomName", estate);
        bundle.putString("estate", estate);
        bundle.putString("yrSpaceId", yrSpaceId);
        bundle.putString("path", path);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        // Finishing the host closes the whole picker, not just this level.
        getActivity().finish();
    }

    private void publishLocationAndFinish() {
        // Fields are packed as follows: description holds orgId, status holds projectId, type
        // holds projectName, code holds spaceId, title and source hold the estate text, and level
        // holds yrSpaceId; observers of path must read them with this mapping.
        WorkOrderFormData ewf = new WorkOrderFormData();
        ewf.setDescription(orgId);
        ewf.setStatus(projectId);
        ewf.setType(projectName);
        ewf.setCode(spaceId);
        ewf.setTitle(estate);
        ewf.setSource(estate);
        ewf.setLevel(yrSpaceId);
        // Posted under the path key, so only observers of that key receive the choice.
        LiveEventBus.get(path).post(ewf);
        getActivity().finish();
    }

    /** 判断类型是否包含空间类型集合中的某一项 */
    private boolean isEstateType(String tp, boolean hasPublic) {
        // getEstateTypes builds a new set on each call, so removing public_area does not affect
        // later calls; matching uses contains, so a type like house_room matches house.
        Set<String> types = getEstateTypes();
        if (hasPublic) {
            types.remove("public_area");
        }
        for (String type : types) {
            if (tp.contains(type)) {
                return true;
            }
        }

        return false;
    }

    private void dismissLoadingDialog() {
        // Null when no request has started yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // One dialog is created lazily and reused, and the isShowing check keeps overlapping
        // request starts from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** 空间类型集合 */
    private Set<String> getEstateTypes() {
        Set<String> types = new HashSet<>();
        types.add("public_area");
        types.add("project");
        types.add("area");
        types.add("building");
        types.add("unit");
        types.add("floor");
        types.add("house");
        types.add("room");
        types.add("project_enclosure");
        return types;
    }
}
