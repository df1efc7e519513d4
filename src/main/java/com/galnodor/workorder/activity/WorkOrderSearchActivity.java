/*
 * Collects a search keyword, one work-order state tag and an optional scope, then opens
 * WorkOrderResultActivity with them and the user's project codes. onCreate sets the layout and
 * calls init. init checks the user's credentials, finds the views, draws the tags from
 * WorkOrderCache, attaches listeners and asks the presenter for projects, which come back through
 * showProjects. A scope is chosen on WorkOrderScopeActivity and returns over LiveEventBus under
 * the key "get_scope_from_search". The observer keeps one area, unit, project or grid code and
 * clears the other three. transferToTextView and onClick set the selected-tag fields, and
 * validSearchInfo and openNextPage read them.
 */
package com.galnodor.workorder.activity;

import building.Region2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.flexbox.FlexboxLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.Grid;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderSearchTag;
import com.galnodor.workorder.base.BaseWorkOrderActivity;
import com.galnodor.workorder.view.WorkOrderSelectorView;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.AppUtils;
import app.util.KeyboardUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;
import app.workorder.remote.WorkOrderMyRepository;

import workorder.contract.WorkOrderMyView;
import workorder.list.WorkOrderMyAdapter;
import workorder.presenter.WorkOrderPresenter2;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * onClick handles two kinds of view: the tag TextViews, which transferToTextView registers, and
 * the confirm button, registered in initEvent.
 */
public class WorkOrderSearchActivity extends BaseWorkOrderActivity implements View.OnClickListener, WorkOrderMyAdapter.OnOrderClickListener, WorkOrderMyView {

    /**
     * selectedLableView is the highlighted tag view, or null when no tag is chosen; onClick reads
     * the previous selection from it to un-highlight it.
     */
    private TextView backView, headerView, cancelView, selectedLableView, sortTagView;
    private EditText searchInput;
    private ViewGroup subLayout;
    private ViewGroup containLayout;    //内容区域
    private LinearLayout dropTableLayout;       //下拉列表
    private Context context;
    /**
     * -1 means no state is chosen. validSearchInfo checks for a negative value, onClick restores
     * -1 on deselect, and openNextPage sends the value as "stateValue".
     */
    private int selectedLableId = -1;
    private String selectedLableName = "";

    private WorkOrderOrganizaionEntity organization;
    private Grid grid;
    /**
     * The four scope codes are empty when unset; after a level 2, 3 or 4 organization or a grid is
     * picked, the scope observer fills one and clears the rest.
     */
    private String areaCode = "";
    private String unitCode = "";
    private String projectCode = "";
    private String gridCode = "";
    /**
     * Filled in init from UserManager; init finishes the activity when either memberId or account
     * is empty.
     */
    private String memberId;
    private String account;
    private WorkOrderSelectorView wosSelectScope;
    private FlexboxLayout flexboxLayout;
    private Button conform;
    /**
     * Assigned only in getBasePresenter; loadProjects dereferences it, so getBasePresenter must
     * have run before init.
     */
    private WorkOrderPresenter2 presenter;
    /**
     * Starts empty, so openNextPage sends an empty list if the search is submitted before
     * showProjects replaces it.
     */
    private ArrayList<String> projectCodes = new ArrayList<>();


    // 已输入关键字但未选择工单状态时返回提示
    private String validSearchInfo() {
        // The message is returned only when a keyword is typed and no tag is chosen; an empty
        // keyword with no tag returns "" and lets submit open the result page with stateValue -1.
        if (!TextUtils.isEmpty(searchInput.getText().toString())) {
            if (selectedLableId < 0) {
                return ResourceUtils2.getString(R.string.please_choose_workorder_state);
            }
        }
        return "";
    }

    private static final String TAG = WorkOrderSearchActivity.class.getSimpleName();


    /**
     * Clears the row first so repeated calls don't stack duplicate tags; each rebuild may also
     * reset the selection, since transferToTextView preselects an id-0 tag.
     */
    private void refreshUI() {
        flexboxLayout.removeAllViews();
        List<WorkOrderSearchTag> searchTags = WorkOrderCache.getSearchTags();
        for (WorkOrderSearchTag workOrderSearchTag : searchTags) {
            TextView ruleTextView = transferToTextView(workOrderSearchTag);
            flexboxLayout.addView(ruleTextView);
        }
    }

    /**
     * The item is inflated with no parent, so Flexbox params are set here: 8dp right and 16dp
     * bottom margin. A tag with id 0 is drawn pressed and becomes the selection; if several have
     * id 0, the last one wins.
     */
    private TextView transferToTextView(WorkOrderSearchTag tag) {
        LayoutInflater mInflate = LayoutInflater.from(this);
        TextView ruleTextView = (TextView) mInflate.inflate(R.layout.workorder_create_tag_item, null, false);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, AppUtils.dpToPx(this, 8.0F), AppUtils.dpToPx(this, 16.0F));
        ruleTextView.setLayoutParams(params);
        ruleTextView.setText(tag.getContent());
        if (tag.getId() == 0){
            ruleTextView.setBackground(getResources().getDrawable(R.drawable.workorder_shape_corner_press_tag));
            ruleTextView.setTextColor(getResources().getColor(R.color.pc_control_menu_normal));
            selectedLableView  = ruleTextView;
            selectedLableId = 0;
            selectedLableName = tag.getContent();
        }
        // The tag object is stored on the view so onClick can read its id and content back.
        ruleTextView.setTag(tag);
        ruleTextView.setOnClickListener(this);
        return ruleTextView;
    }
    /**
     * Credentials are checked before any view work, and finish plus return stops the rest.
     * initView must run first because initData and initEvent use the fields it assigns. The
     * project request is sent last.
     */
    private void init(){
        memberId = UserManager.getInstance().getUid();
        account = UserManager.getInstance().getAccount();

        Log.d("GetMemberId", TAG + " id: " + memberId + " account: " + account);

        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(account)) {
            ToastUtils2.showShortToast("memberId或账号获取失败, 请重试");
            finish();
            return;
        }
        context = this;
        initView();
        initData();
        initEvent();
        loadProjects();
    }
    private void loadProjects() {
        // The result arrives asynchronously through showProjects, which replaces projectCodes.
        presenter.loadProjects(memberId);
    }
    private void initData() {
        refreshUI();
        wosSelectScope.setDefaultText(ResourceUtils2.getString(R.string.workorder_choose_scope));
    }
    private void initView(){
        backView = findViewById(R.id.txtBack);
        headerView = findViewById(R.id.txtHeader);
        headerView.setText(ResourceUtils2.getString(R.string.search_order));
        sortTagView = findViewById(R.id.txtSortTag);
        sortTagView.setVisibility(View.INVISIBLE);
        searchInput = findViewById(R.id.txtSearch);
        // Matches the three kinds of value the search key may hold.
        searchInput.setHint("工单编号,房产信息，设施设备编码");
        cancelView = findViewById(R.id.txtSearchCancel);
        subLayout = findViewById(R.id.layoutSearch);
        containLayout = findViewById(R.id.layoutContent);
        dropTableLayout = findViewById(R.id.layoutDropTable);
        wosSelectScope = findViewById(R.id.selectScope);
        flexboxLayout = findViewById(R.id.layoutLables);
        conform = findViewById(R.id.btnConfirm);
        conform.setText("查询");

    }
    private void initEvent(){
        // Focus shows the cancel button; only the cancel button and cancelFocus hide it again.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v,hasFocus);
                if (hasFocus){
                    cancelView.setVisibility(View.VISIBLE);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty keyword only shows a toast and does not stop the search. submit still
                // runs and validSearchInfo passes the empty text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索的第一步是获取EditText中的内容
                    if (TextUtils.isEmpty(searchInput.getText().toString())){
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    }

                    //然后我们需要隐藏键盘
                    KeyboardUtils2.hideKeyboard(v);

                    submit();
                    return true;
                }
                return false;
            }
        });
        // Index 2 of getCompoundDrawables is the right drawable. The listener always returns
        // false, so the EditText still gets every touch for focus and caret handling.
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取EditText本身设置的drawableRight
                Drawable drawable = searchInput.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                //判断点击的位置是否为drawableRight
                //getWidth()控件宽度, getPaddingRight()右边距,
                // getIntrinsicWidth()右图标宽度
                if (event.getX() > searchInput.getWidth()
                        - searchInput.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    KeyboardUtils2.hideKeyboard(searchInput);
                    if (!TextUtils.isEmpty(searchInput.getText())) {
                    }
                }
                return false;
            }
        });
        // Resets the search box: clears the text and focus, hides the keyboard and then hides this
        // button.
        cancelView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                searchInput.setText("");
                searchInput.clearFocus();
                KeyboardUtils2.hideKeyboard(cancelView);
                cancelView.setVisibility(View.GONE);
            }
        });
        backView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        wosSelectScope.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                openScopePage();
            }
        });
        conform.setOnClickListener(this);
        observeScopePageEvent();
    }


    /**
     * The "path" value equals the LiveEventBus key observed in observeScopePageEvent; that is how
     * the chosen scope comes back here. Level 1 is the starting depth handed to the scope page.
     */
    private void openScopePage() {
        Intent intent = new Intent(WorkOrderSearchActivity.this, WorkOrderScopeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", "get_scope_from_search");
        bundle.putString("title", ResourceUtils2.getString(R.string.choose_scope_info));
        bundle.putInt("level", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void observeScopePageEvent() {
        // Observed with this activity as lifecycle owner. An organization takes precedence over a
        // grid. For levels "2", "3" and "4" the org id goes to areaCode, unitCode or projectCode.
        // Other levels store organization but leave codes and label unchanged.
        LiveEventBus.get("get_scope_from_search", WorkOrderFormData.class).observe(this, new Observer<WorkOrderFormData>() {
            @Override
            public void onChanged(WorkOrderFormData workOrderFormData) {
                if (workOrderFormData.getOrganization() != null) {
                    WorkOrderOrganizaionEntity org = workOrderFormData.getOrganization();
                    organization = org;
                    if (org.getLevel().equals("2")) {
                        areaCode = org.getOrgId();
                        unitCode = "";
                        projectCode = "";
                        gridCode = "";

                        wosSelectScope.setDefaultText(org.getName());
                    } else if (org.getLevel().equals("3")) {
                        areaCode = "";
                        unitCode = org.getOrgId();
                        projectCode = "";
                        gridCode = "";

                        wosSelectScope.setDefaultText(org.getName());
                    } else if (org.getLevel().equals("4")) {
                        areaCode = "";
                        unitCode = "";
                        projectCode = org.getOrgId();
                        gridCode = "";

                        wosSelectScope.setDefaultText(org.getName());
                    }
                } else if (workOrderFormData.getGrid() != null) {
                    // The grid branch does not clear organization, and the organization branch
                    // does not clear grid, so both extras can be non-null while only one code is
                    // set.
                    grid = workOrderFormData.getGrid();

                    areaCode = "";
                    unitCode = "";
                    projectCode = "";
                    gridCode = grid.getGridId();

                    wosSelectScope.setDefaultText(workOrderFormData.getGrid().getGridName());
                }

            }
        });
    }
    /**
     * The extra keys here must match what WorkOrderResultActivity reads; "org" and "grid" may be
     * null when no scope was picked.
     */
    private void openNextPage(){
        Intent intent = new Intent(WorkOrderSearchActivity.this, WorkOrderResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", searchInput.getText().toString());
        bundle.putStringArrayList("projects", projectCodes);
        bundle.putInt("stateValue", selectedLableId);
        bundle.putString("stateName", selectedLableName);

        bundle.putString("areaCode", areaCode);
        bundle.putString("unitCode", unitCode);
        bundle.putString("projectCode", projectCode);
        bundle.putString("gridCode", gridCode);
        bundle.putSerializable("org", organization);
        bundle.putSerializable("grid", grid);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shared by the keyboard search action and the confirm button. It shows a toast if validation
     * fails; otherwise it navigates.
     */
    private void submit(){
        String validInfo = validSearchInfo();
        if (!TextUtils.isEmpty(validInfo)){
            ToastUtils2.showShortToast(validInfo);
        }else {
            openNextPage();
        }
    }
    /**
     * Does the same reset as the cancel button, but hides the keyboard from the view passed in.
     */
    public void cancelFocus(View v){
        searchInput.clearFocus();
        KeyboardUtils2.hideKeyboard(v);
        cancelView.setVisibility(View.GONE);
        searchInput.setText("");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because init looks up views by id.
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_search);
        init();
    }


    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Tag views are recognised as TextViews whose parent is a FlexboxLayout; any other view
        // falls through to the confirm check.
        if (v instanceof TextView && v.getParent() instanceof FlexboxLayout){
            TextView currentTextView = (TextView) v;
            WorkOrderSearchTag currentSearchTag = (WorkOrderSearchTag) currentTextView.getTag();
            if (selectedLableView == null){
                currentTextView.setBackground(getResources().getDrawable(R.drawable.workorder_shape_corner_press_tag));
                currentTextView.setTextColor(getResources().getColor(R.color.pc_control_menu_normal));
                selectedLableView = currentTextView;
                selectedLableId = currentSearchTag.getId();
                selectedLableName = currentSearchTag.getContent();
            }
            else {
                WorkOrderSearchTag lastSearchTag = (WorkOrderSearchTag) selectedLableView.getTag();
                // Tags are matched by content, not id. With "A" selected, tapping "A" clears the
                // selection (id -1, name ""), and tapping "B" moves the highlight and the fields
                // to "B".
                if (currentSearchTag.getContent().equals(lastSearchTag.getContent())){
                    currentTextView.setBackground(getResources().getDrawable(R.drawable.workorder_shape_corner_normal_tag));
                    currentTextView.setTextColor(getResources().getColor(R.color.pc_control_sider_lv_1_normal));
                    selectedLableView = null;
                    selectedLableId = -1;
                    selectedLableName = "";
                }else{
                    selectedLableView.setBackground(getResources().getDrawable(R.drawable.workorder_shape_corner_normal_tag));
                    selectedLableView.setTextColor(getResources().getColor(R.color.pc_control_sider_lv_1_normal));
                    currentTextView.setBackground(getResources().getDrawable(R.drawable.workorder_shape_corner_press_tag));
                    currentTextView.setTextColor(getResources().getColor(R.color.pc_control_menu_normal));
                    selectedLableView = currentTextView;
                    selectedLableId = currentSearchTag.getId();
                    selectedLableName = currentSearchTag.getContent();
                }
            }
        }
        else{
            if (v.getId() == R.id.btnConfirm){
                submit();
            }
        }
    }

    @Override
    public void showProjects(List<Region2> result) {
        // A null or empty project list shows a toast and closes the screen, because a search needs
        // project codes.
        if (result == null || result.isEmpty()){
            ToastUtils2.showShortToast("项目列表不能为空,请联系管理员");
            finish();
            return;
        }
        // A new list replaces the old one; it holds each Region2 id in order, and openNextPage
        // sends it as "projects".
        projectCodes = new ArrayList<>();

        for (Region2 item : result) {
            projectCodes.add(item.getId());
        }
    }

    @Override
    public void showProjectMessage(String message) {

    }

    @Override
    public void showConfirmationSucceeded(String message) {
    }

    @Override
    public void showSeckillSucceeded(String message) {
    }

    @Override
    public void showDetail(WorkOrderDetailEntity detailEntity) {

    }

    @Override
    public void showWorkOrderList(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> results) {

    }

    @Override
    public void showQuestionTypes(List<WorkOrderQuestionTypeEntity> questionTypeEntities) {

    }

    @Override
    public void onOrderClick(WorkOrderMyEntity entity, int position) {

    }


    @Override
    public BasePresenter getBasePresenter() {
        // Also keeps the presenter in a field so loadProjects can use it.
        presenter = new WorkOrderPresenter2(new WorkOrderMyRepository(), this);
        return presenter;
    }
}
