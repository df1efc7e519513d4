/*
 * Shows one person's details and lets the user edit and save their access permissions. On each
 * resume while needRefresh is set, requestDetail asks the presenter for the person. showUserDetail
 * then turns the returned region tree and scene packages into grouped entries, stores them in the
 * PermissionBeanManager singleton and fills the views, reading the same list back to build the
 * permission summary. Child screens for face capture, region selection and permission types return
 * through onActivityResult, which updates the local lists and decides whether the next resume
 * reloads. The title bar's right text appears only after details load and sends authRegionList,
 * authResList and sceneList to the presenter for saving.
 */
package com.norbelia.zx_info.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.norbelia.rx_base.mvp.IMVPActivity;
import com.norbelia.rx_base.utils.ScreenBarUtils;
import com.norbelia.rx_base.widget.TitleBarLayout;
import com.norbelia.zx_info.R;
import com.norbelia.zx_info.entry.bean.AuthSceneBean;
import com.norbelia.zx_info.entry.bean.AuthUserBean;
import com.norbelia.zx_info.entry.bean.SerializableMap;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.UserInfoResponseDTO;
import com.norbelia.zx_info.inmate.list.InmateActivity;
import com.norbelia.zx_info.permission.PermissionBeanManager;
import com.norbelia.zx_info.permission.PermissionSelectActivity;
import com.norbelia.zx_info.type.AuthTypeActivity;
import com.norbelia.zx_info.utils.OperationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员详情页
 */
public class UserDetailActivity extends IMVPActivity<UserDetailContract.IView, UserDetailPresenter> implements UserDetailContract.IView {

    /**
     * Marks the scene-package group built in resetDataList, so setPermissionConfig can tell it
     * apart from region groups by sceneType.
     */
    private static final int SCENE_TYPE = 10;

    /**
     * Request codes for the three child screens; onActivityResult switches on them, so they must
     * stay distinct.
     */
    private static final int FACE_REQUEST_CODE = 100;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int AUTH_TYPE_REQUEST_CODE = 300;

    /**
     * Starts this screen from a fragment with request code 48, so the fragment gets RESULT_OK
     * after a successful save. personType fills both the person type and the big category extras;
     * 2 picks the employee title and any other value picks the owner title.
     */
    public static void startActivityForResult(Fragment fragment, int personType, String orgId,
                                              String personId, String projectId, String roomId) {
        Intent intent = new Intent(fragment.getContext(), UserDetailActivity.class);
        intent.putExtra("intent_node_title", personType == 2 ? "员工信息" : "业主信息");
        intent.putExtra("intent_org_id", orgId);
        intent.putExtra("intent_person_big_category", personType);
        intent.putExtra("intent_person_id", personId);
        intent.putExtra("project_id", projectId);
        intent.putExtra("intent_room_id", roomId);
        intent.putExtra("intent_person_type", personType);
        fragment.startActivityForResult(intent, 48);
    }

    private ImageView ivHeader;
    private TextView tvHeadTip;
    private TextView tvName;
    private TextView tvGender;
    private TextView tvPhone;
    private TextView tvFace;
    private TextView tvPermission;
    private TextView tvRelationship;
    private TextView tvType;
    private TextView tvAuthType;
    private TextView tvInmate;

    private LinearLayout typeLayout;
    private LinearLayout relationLayout;
    private LinearLayout inmateLayout;
    private LinearLayout btnInmate;

    private TitleBarLayout mTitleBarLayout;

    private List<String> authRegionList = new ArrayList<>();//权限区域id列表
    private List<String> authResList = new ArrayList<>();//权限列表
    private List<String> sceneList = new ArrayList<>();//勾选的场景包
    /**
     * Maps a permission type key to a flag, where 1 means enabled; it is filled from the server
     * response or from the permission type screen's result.
     */
    private Map<String, Integer> authMap = new HashMap<>();

    public int type;//人员类型
    public int category;//人员大类
    public String title;//页面标题
    public String projectId;//项目id
    public String orgId;//项目组织架构id
    /**
     * Taken from the detail response and passed on to the inmate screen.
     */
    public int userType;
    public String personId;
    public String roomId;
    /**
     * Starts true so the first onResume loads the details; onActivityResult runs before onResume
     * and sets it to decide whether returning reloads from the server, which would replace unsaved
     * local edits.
     */
    private boolean needRefresh = true;

    //判断是否全部权限为0
    private boolean allAuthClose() {
        // With no map, every permission counts as closed.
        if (authMap == null) {
            return true;
        }
        // Type 2 is checked on keys 1 to 4 only; other types also need keys 5 and 6 off. Each
        // value is unboxed and compared with 1.
        if (type == 2) {
            return authMap.get("2") != 1 && authMap.get("4") != 1
                    && authMap.get("1") != 1 && authMap.get("3") != 1;
        }
        return authMap.get("2") != 1 && authMap.get("4") != 1
                && authMap.get("1") != 1 && authMap.get("3") != 1
                && authMap.get("6") != 1 && authMap.get("5") != 1;
    }

    // 根据接口返回的authMap,添加默认权限选项
    private void initAuthResList(UserInfoResponseDTO responseDTO) {
        if (authResList == null) {
            authResList = new ArrayList<>();
        }
        // Replaces authMap with the response's map before deriving the list, so both describe the
        // same data.
        authMap = responseDTO.getAuthTypeMap();
        // On a null map, authResList keeps its previous contents.
        if (authMap == null) {
            return;
        }
        authResList.clear();
        // Collects every key whose flag is 1, e.g. {1=1, 2=0, 3=1} gives keys 1 and 3, in map
        // iteration order.
        for (String res : authMap.keySet()) {
            if (authMap.get(res) == 1) {
                authResList.add(res);
            }
        }
    }

    private void initIntent() {
        // A missing person type becomes -1, so resetDataList then passes only scene packages of
        // type 3.
        type = getIntent().getIntExtra("intent_person_type", -1);
        title = getIntent().getStringExtra("intent_node_title");
        projectId = getIntent().getStringExtra("project_id");
        orgId = getIntent().getStringExtra("intent_org_id");
        category = getIntent().getIntExtra("intent_person_big_category", -1);
        personId = getIntent().getStringExtra("intent_person_id");
        roomId = getIntent().getStringExtra("intent_room_id");
    }

    private void initView() {
        mTitleBarLayout.setTitle(title);
        mTitleBarLayout.setRightTextVisible(false);
        // Type 2 shows the type row and hides the relationship and inmate rows; every other type
        // does the reverse.
        typeLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        relationLayout.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        inmateLayout.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
    }

    private void loadHeadIcon(String url) {
        // Shows the default header icon while loading and when the load fails, and crops the
        // loaded image to a circle.
        Glide.with(this)
                .load(url)
                .circleCrop()
                .error(R.mipmap.zx_default_header_icon)
                .placeholder(R.mipmap.zx_default_header_icon)
                .into(ivHeader);
    }

    private void requestDetail() {
        UserInfoRequestDTO requestDTO = new UserInfoRequestDTO();
        requestDTO.setOrgId(orgId);
        requestDTO.setRoomId(roomId);
        requestDTO.setProjectId(projectId);
        requestDTO.setPersonId(personId);
        requestDTO.setPersonBigCategory(category);
        // The result comes back through showUserDetail or requestUserDetailError.
        mPresenter.requestUserDetail(requestDTO);
    }

    /**
     * 重置默认权限区域数据
     *
     * @param data       原始数据
     * @param sceneLists 场景包数据
     * @return 处理后的数据
     */
    private ArrayList<AuthUserBean> resetDataList(List<AuthUserBean> data, List<AuthSceneBean> sceneLists) {
        if (data == null) {
            return null;
        }
        // The output holds the scene group first, then the public area group, then each
        // second-level region, and each of these holds its own child list.
        ArrayList<AuthUserBean> dataList = new ArrayList<>();
        AuthUserBean scene = new AuthUserBean();
        List<AuthUserBean> region = new ArrayList<>();
        AuthUserBean publicArea = new AuthUserBean();
        publicArea.setName("公共区域");
        // The scene group gets a name only when sceneLists is non-null, and that name decides
        // whether the group is added, so an empty non-null list still yields an empty scene group.
        if (sceneLists != null) {
            scene.setName("场景包");
            scene.setSceneType(SCENE_TYPE);
            ArrayList<AuthUserBean> sceneList = new ArrayList<>();
            for (int i = 0; i < sceneLists.size(); i++) {
                // Keeps scenes whose sceneType equals the person type or is 3; the scene uuid is
                // stored as regionId so setPermissionConfig can collect it into sceneList.
                if (sceneLists.get(i).getSceneType() != type && sceneLists.get(i).getSceneType() != 3) {
                    continue;
                }
                AuthUserBean bean = new AuthUserBean();
                bean.setName(sceneLists.get(i).getSceneName());
                bean.setHasChecked(sceneLists.get(i).getChecked() == 1);
                bean.setRegionId(sceneLists.get(i).getUuid());
                sceneList.add(bean);
            }
            scene.setList(sceneList);
        }
        String root = "";
        // 找到root区域
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 1) {
                root = data.get(i).getRegionId();
                break;
            }
        }
        for (int i = 0; i < data.size(); i++) {
            AuthUserBean authBean = data.get(i);
            if (authBean.getType() == 8 || authBean.getType() == 3) {
                //筛选出公共区域
                boolean isPublicArea = authBean.getType() == 8;
                // Type 8 entries go into the public area group whatever their parent is.
                if (isPublicArea) {
                    publicArea.getList().add(authBean);
                }
                //如果是二级区域
                if (StringUtils.equals(root, authBean.getParentId())) {
                    //把它下面第三级区域找出来放到authBean的list里
                    ArrayList<AuthUserBean> list = new ArrayList<>();
                    // Scans the whole input for each second-level entry, so the cost grows with
                    // the square of the list size.
                    for (int j = 0; j < data.size(); j++) {
                        AuthUserBean listBean = data.get(j);
                        if (listBean.getType() == 4 && StringUtils.equals(listBean.getParentId(), authBean.getRegionId())) {
                            list.add(listBean);
                        }
                    }
                    authBean.setList(list);
                    if (authBean.getType() == 3) {
                        region.add(authBean);
                    }
                }
            }
        }
        if (!com.norbelia.rx_base.utils.StringUtils.isEmptyStr(scene.getName())) {
            dataList.add(scene);
        }
        // The public area and region groups are added only when they are non-empty.
        if (publicArea.getList() != null && publicArea.getList().size() > 0) {
            dataList.add(publicArea);
        }
        if (region.size() > 0) {
            dataList.addAll(region);
        }
        return dataList;
    }

    private void setFace(boolean isFace) {
        // face_state is 1 when a face is already collected, and the result returns under
        // FACE_REQUEST_CODE.
        ARouter.getInstance()
                .build("/face_zx/face-entry")
                .withString("intent_person_id", personId)
                .withString("project_id", projectId)
                .withBoolean("intent_is_fase_zhenxin_other", true)
                .withInt("face_state", isFace ? 1 : 0)
                .navigation(this, FACE_REQUEST_CODE);
    }

    private void setPermissionConfig(List<AuthUserBean> data) {
        // Starts with the unselected label, which stays when data is empty or nothing is checked.
        tvPermission.setText("未选择");
        // On null or empty data, authRegionList and sceneList keep their previous values because
        // the clears below are skipped.
        if (data != null && data.size() > 0) {
            StringBuilder selects = new StringBuilder();
            if (authRegionList == null) {
                authRegionList = new ArrayList<>();
            }
            authRegionList.clear();
            if (sceneList == null) {
                sceneList = new ArrayList<>();
            }
            sceneList.clear();
            for (int i = 0; i < data.size(); i++) {
                List<AuthUserBean> list = data.get(i).getList();
                // Only the children of each group are read: checked scenes feed sceneList, checked
                // regions feed authRegionList without duplicates, and every checked name feeds the
                // label.
                if (data.get(i).getSceneType() == SCENE_TYPE) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isHasChecked()) {
                            sceneList.add(list.get(j).getRegionId());
                            selects.append(list.get(j).getName()).append("、");
                        }
                    }
                } else {
                    for (int j = 0; j < list.size(); j++) {
                        AuthUserBean bean = list.get(j);
                        if (bean.isHasChecked()) {
                            selects.append(bean.getName()).append("、");
                            if (!authRegionList.contains(bean.getRegionId())) {
                                authRegionList.add(bean.getRegionId());
                            }
                        }
                    }
                }
            }
            if (selects.length() <= 0) {
                return;
            }
            // Drops the trailing separator, e.g. checked A and B give "A、B".
            String select = selects.substring(0, selects.length() - 1);
            tvPermission.setText(select);
        }
    }

    private void setUserInfo(UserInfoResponseDTO data) {
        userType = data.getUserType();
        // The header tip shows only when there is no face image URL.
        tvHeadTip.setVisibility(com.norbelia.rx_base.utils.StringUtils.isEmptyStr(data.getFaceUrl()) ? View.VISIBLE : View.GONE);
        loadHeadIcon(data.getFaceUrl());
        tvName.setText(data.getName());
        tvType.setText(OperationUtil.obtainStaffType(data.getStaffType()));
        tvGender.setText(OperationUtil.obtainGender(data.getSex()));
        tvPhone.setText(data.getPhone());
        tvRelationship.setText(OperationUtil.obtainRelation(data.getRelationship()));
        // The face click handler compares against this label to choose face_state.
        tvFace.setText(com.norbelia.rx_base.utils.StringUtils.isEmptyStr(data.getFaceId()) ? "未采集" : "已采集");
        //修改权限内容
        authMap = data.getAuthTypeMap();
        // Reads the tree that showUserDetail stored just before, so the summary and region lists
        // match the checked state from the server.
        List<AuthUserBean> list = PermissionBeanManager.getInstance().getAuthBeanList();
        setPermissionConfig(list);
        // Saving becomes possible only once details have loaded; initView hides this button.
        mTitleBarLayout.setRightTextVisible(true);
    }

    private void showFaceTipModal() {
        // The content string is formatted with a role word chosen by type.
        CommonTipModal.newInstance(getString(R.string.zx_modal_face_title),
                        getString(R.string.zx_modal_face_content, type == 2 ? "员工" : "业主"), "", getString(R.string.zx_btn_submit))
                .show(getSupportFragmentManager());
    }

    @Override
    public void createView() {
        ScreenBarUtils.setStatusBar(this, getResources().getColor(android.R.color.white));
        setContentView(R.layout.zx_activity_user_info);
        mTitleBarLayout = (TitleBarLayout) $(R.id.title_bar);
        ivHeader = (ImageView) $(R.id.iv_header);
        tvHeadTip = (TextView) $(R.id.tv_head_tip);
        tvName = (TextView) $(R.id.tv_name);
        tvGender = (TextView) $(R.id.tv_gender);
        tvPhone = (TextView) $(R.id.tv_phone);
        tvRelationship = (TextView) $(R.id.tv_relationship);
        tvFace = (TextView) $(R.id.tv_face);
        tvPermission = (TextView) $(R.id.tv_permission);
        typeLayout = (LinearLayout) $(R.id.type_layout);
        relationLayout = (LinearLayout) $(R.id.relation_layout);
        tvType = (TextView) $(R.id.tv_type);
        tvAuthType = (TextView) $(R.id.tv_auth_type);
        tvInmate = (TextView) $(R.id.tv_inmate);
        inmateLayout = (LinearLayout) $(R.id.inmate_layout);
        btnInmate = (LinearLayout) $(R.id.btn_inmate);
    }

    @Override
    public void init() {
        // initIntent must run before initView, because the title and row visibility depend on
        // title and type.
        super.init();
        initIntent();
        initView();
    }

    @Override
    public void initEvent() {
        tvFace.setOnClickListener(v -> {
            v2.ClickTracker.onClick(v);
            // Tells the face screen whether a face already exists by comparing the label shown in
            // tvFace.
            setFace(com.norbelia.rx_base.utils.StringUtils.equals(tvFace.getText().toString(), "已采集"));
        });
        tvPermission.setOnClickListener(v -> {
            v2.ClickTracker.onClick(v);
            PermissionSelectActivity.startActivityForResult(this, PERMISSION_REQUEST_CODE);
        });
        //权限问题
        tvAuthType.setOnClickListener(v -> {
            v2.ClickTracker.onClick(v);
            // Passes the current enabled keys and the full map; the edited values come back under
            // AUTH_TYPE_REQUEST_CODE.
            AuthTypeActivity.startActivityForResult(this, type, (ArrayList<String>) authResList, authMap, AUTH_TYPE_REQUEST_CODE);
        });
        btnInmate.setOnClickListener(v -> {
            v2.ClickTracker.onClick(v);
            InmateActivity.startActivity(this, personId, projectId, roomId, userType);
        });
        mTitleBarLayout.setOnRightTextClickListener(new TitleBarLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // When every permission is off, the save goes ahead even with no regions or scenes
                // so the permissions can be cleared; otherwise at least one region or scene must
                // be selected.
                if (allAuthClose()) {
                    //1.把权限全部关闭
                } else if ((authRegionList == null || authRegionList.size() <= 0) && (sceneList == null || sceneList.size() <= 0)) {
                    ToastUtils.showShort("请选择权限作用区域");
                    return;
                }
                SavePersonAuthRequestDTO requestDTO = new SavePersonAuthRequestDTO();
                requestDTO.setAuthRegionIds(authRegionList);
                requestDTO.setAuthResList(authResList);
                requestDTO.setSceneIdList(sceneList);
                requestDTO.setOrgId(orgId);
                requestDTO.setPersonBigCategory(category);
                requestDTO.setPersonId(personId);
                requestDTO.setRoomId(roomId);
                requestDTO.setProjectId(projectId);
                // On success, saveAuthSuccess finishes the screen with RESULT_OK.
                mPresenter.requestSaveAuth(requestDTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave needRefresh unchanged, so the next resume behaves as
        // it would have before the child screen opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FACE_REQUEST_CODE:
                    // A face change reloads the details on resume, while the new face URL is shown
                    // at once.
                    needRefresh = true;
                    if (data != null) {
                        String face = data.getStringExtra("intent_face_url");
                        if (face != null) {
                            tvHeadTip.setVisibility(View.GONE);
                            tvFace.setText("已采集");
                            loadHeadIcon(face);
                            showFaceTipModal();
                        }
                    }
                    break;
                case PERMISSION_REQUEST_CODE:
                    // Skips the reload so the selections just made in the shared
                    // PermissionBeanManager list are not replaced by server data.
                    needRefresh = false;
                    List<AuthUserBean> list = PermissionBeanManager.getInstance().getAuthBeanList();
                    setPermissionConfig(list);
                    break;
                case AUTH_TYPE_REQUEST_CODE:
                    // Also skips the reload, so the edited permission types are kept until they
                    // are saved.
                    needRefresh = false;
                    if (data == null) {
                        return;
                    }
                    authResList = data.getStringArrayListExtra("intent_auth_res_list");
                    Bundle bundle = data.getParcelableExtra("intent_bundle");
                    SerializableMap map = (SerializableMap) bundle.get("intent_auth_map");
                    if (map != null) {
                        authMap = map.getTargetMap();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton tree so a later screen does not see this person's data.
        PermissionBeanManager.getInstance().clean();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after any return that left needRefresh true.
        if (needRefresh) {
            requestDetail();
        }
    }

    @Override
    public void requestUserDetailError(String massage) {
        ToastUtils.showShort(massage);
    }

    @Override
    public void saveAuthSuccess() {
        ToastUtils.showShort("保存成功");
        // RESULT_OK tells the launching fragment, which used request code 48, that a save
        // happened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void saveError(String massage) {
        ToastUtils.showShort(massage);
    }

    @Override
    public void showUserDetail(UserInfoResponseDTO bean) {
        if (bean == null) {
            return;
        }
        // The tree must be stored in PermissionBeanManager before setUserInfo runs, because
        // setUserInfo reads it back to fill the permission summary.
        ArrayList<AuthUserBean> list = resetDataList(bean.getAuthTree(), bean.getAuthSceneDtos());
        PermissionBeanManager.getInstance().setAuthBeanList(list);
        //预设勾选的权限
        initAuthResList(bean);
        setUserInfo(bean);
    }

}
