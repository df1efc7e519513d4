/*
 * Lets the user pick a house-level space, either by browsing a LocationInfoFragment in the frame
 * container or by a name search whose results fill a RecyclerView. The boolean "from" extra
 * selects the mode. In contact mode, a picked house's customer phones become contacts for
 * WorkOrderEstateContactActivity. Otherwise a level-4 pick posts a WorkOrderFormData on the "path"
 * channel and the screen closes. When a basicId is given, the grid is loaded first and its project
 * id becomes the filter before the fragment is shown. Browse and search replies both refill the
 * shared spaceList and rebuild the adapter, with this activity as its click listener.
 */
package com.galnodor.workorder.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseRequestActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ContactEntity;
import com.galnodor.workorder.api.bean.CrTelephoneOutVO;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import com.galnodor.workorder.service.offlieWorkOrder.WorkOrderLocalEstateService;
import com.galnodor.workorder.view.CrumbView;
import com.zallato.parkcontrol.manager.UserManager;

import workorder.list.SpaceSearchAdapter;
import workorder.contract.SpaceView;
import app.imagepicker.WorkOrderFormData;
import app.welronex.LocationInfoFragment;
import workorder.presenter.SpacePresenter;
import app.workorder.remote.SpaceGridRepo;
import v2.ClickTracker;
import app.util.KeyboardUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 工单物业信息选择
 */
public class WorkOrderEstateInfoActivity extends BaseRequestActivity implements SpaceView, SpaceSearchAdapter.OnSpaceClickListener {
    /**
     * The cache-download button. It is shown only when the "show_estate_cache_button" event
     * delivers 4, and hidden again once tapped.
     */
    private TextView tagView;
    private EditText searchEditText;
    private String searchKeyword;
    private TextView searchCancelView;
    private ViewGroup searchResultLayout;
    private CrumbView crumbView;
    private ViewGroup crumbLayout;
    private FrameLayout frameContainer;
    private FragmentManager fragmentManager;

    private String title = "";
    private String header;
    /**
     * Cleared and refilled by showSpaces and showSpacesByMember; each new adapter wraps this same
     * list.
     */
    private List<WorkOrderSpSpaceEntity> spaceList;
    private RecyclerView searchResultList;
    private SpaceSearchAdapter adapter;

    private String path;
    /**
     * Read from the boolean "from" extra. It selects the contact flow or the location flow, the
     * header title, the search hint and the fragment's dialog type.
     */
    private boolean fromContact;
    /**
     * Project or root id that limits the search (as rootId) and the fragment. showGrid overwrites
     * it with the grid's project id.
     */
    private String filter = "";
    private String orgId = "";
    private String basicId = "";
    private String roomName = "";
    private String roomCode = "";

    private String yrSpaceId = "";
    private String defaultTitle = "";
    /**
     * Assigned only in getBasePresenter, which must have run before initView uses it.
     */
    private SpacePresenter presenter;
    private String rootName = "";


    /**
     * 将当前层级的空间列表交给本地缓存服务
     */
    private void startLocalEstateService() {
        // Only the top-most fragment counts. If it is a LocationInfoFragment, its space list goes
        // to the cache service under "space", and the list must really be Serializable or the cast
        // throws. Any other case just hides the button.
        List<Fragment> mflist = getSupportFragmentManager().getFragments();
        if (mflist != null && mflist.size() > 0) {
            Fragment fragment = mflist.get(mflist.size() - 1);
            if (fragment != null && fragment instanceof LocationInfoFragment) {
                LocationInfoFragment locationInfoFragment = (LocationInfoFragment) fragment;
                List<WorkOrderSpSpaceEntity> spirits = locationInfoFragment.getSpaceList();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("space", (Serializable) spirits);
                intent.putExtras(bundle);
                intent.setClass(this, WorkOrderLocalEstateService.class);
                // From Android O on, a service started from the app has to be started as a
                // foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            } else {
                tagView.setVisibility(View.GONE);
            }

        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Missing keys fall back to empty strings or false. Without any extras these fields
            // keep their declared values.
            path = extras.getString("path", "");
            fromContact = extras.getBoolean("from", false);
            filter = extras.getString("filter", "");
            basicId = extras.getString("basicId", "");
            title = extras.getString("name", "");
            header = extras.getString("header", "");
        }
    }

    private void initCrumb() {
        crumbLayout = (ViewGroup) findViewById(R.id.crumbViewlayout);
        crumbView = (CrumbView) findViewById(R.id.crumbLocation);
        crumbView.setActivity(this);
        frameContainer = (FrameLayout) findViewById(R.id.frameContainer);
        // With a basicId the fragment is shown only later, from showGrid, once the grid's project
        // id is known. Otherwise it is shown now with the filter from the extras.
        if (!TextUtils.isEmpty(basicId)) {
            presenter.loadGrid(basicId);
        } else {
            showEstateFragment();
        }
    }

    private void initHeader() {
        ((TextView) findViewById(R.id.txtBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                finish();
            }
        });

        //标题信息
        TextView headerView = (TextView) findViewById(R.id.txtHeader);
        // The header depends only on the mode, whatever "name" held.
        if (fromContact) {
            title = ResourceUtils2.getString(R.string.choose_estate_info);
        } else {
            title = ResourceUtils2.getString(R.string.choose_location_info);
        }
        headerView.setText(title);

        //下载缓存
        tagView = (TextView) findViewById(R.id.txtTag);
        tagView.setVisibility(View.GONE);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                tagView.setVisibility(View.GONE);
                startLocalEstateService();
            }
        });


        // The observer is bound to this activity's lifecycle, and only the value 4 makes the
        // button visible.
        LiveEventBus.get("show_estate_cache_button", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer it) {
                if (it == 4) {
                    tagView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initDefaults() {
        defaultTitle = ResourceUtils2.getString(R.string.estate_info);
        spaceList = new ArrayList<WorkOrderSpSpaceEntity>();
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Hands the pick to the contact screen and closes this one. orgId also fills "projectCode",
     * and roomName also fills "estate"; the contact screen posts these on the same path channel.
     */
    private void openContactActivity(ArrayList<ContactEntity> contacts) {
        Intent intent = new Intent(this, WorkOrderEstateContactActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("contact", contacts);
        extras.putString("orgId", orgId);
        extras.putString("projectCode", orgId);
        extras.putString("projectName", rootName);
        extras.putString("roomCode", roomCode);
        extras.putString("roomName", roomName);
        extras.putString("estate", roomName);
        extras.putString("yrSpaceId", yrSpaceId);
        extras.putString("path", path);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    private void showEstateFragment() {
        // The dialog type is 0 in contact mode and 1 otherwise.
        int dialogType = 0;
        boolean b = true;
        boolean showFirstLevel = false;
        if (!fromContact) {
            dialogType = 1;
        }
        // The first level is shown when there is no filter, or always for the "location_detail"
        // path. For example, filter "P1" with any other path gives false, while an empty filter
        // gives true.
        if (TextUtils.isEmpty(filter)) {
            showFirstLevel = b;
        }

        if (path.equals("location_detail")) {
            showFirstLevel = b;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The breadcrumb uses the "header" extra, or the "all property" string when it is empty.
        if (!TextUtils.isEmpty(header)) {
            transaction.setBreadCrumbTitle(header);
        } else {
            transaction.setBreadCrumbTitle(ResourceUtils2.getString(R.string.property_all));
        }
        transaction.replace(R.id.frameContainer,
                LocationInfoFragment.newInstance(showFirstLevel, fromContact,
                        dialogType,
                        UserManager.getInstance().getUid(),
                        filter, "",
                        "",
                        "",
                        "1"
                        , "", "", "", path));
        // The fragment goes on the back stack, but onKeyUp finishes the whole activity on back.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void searchEstate(String keyword) {
        // Searches by name within the user's member id, and within the filter root only when one
        // is set.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("name", keyword);
        params.put("memberId", UserManager.getInstance().getUid());
        if (!TextUtils.isEmpty(filter)) {
            params.put("rootId", filter);
        }

        presenter.loadSpaceListByMember(params);
    }

    private void initSearch() {
        searchEditText = (EditText) findViewById(R.id.txtSearch);
        if (!fromContact) {
            searchEditText.setHint(ResourceUtils2.getString(R.string.input_location_name));
        }
        //搜索框
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ClickTracker.onFocusChange(view, hasFocus);
                if (hasFocus) {
                    searchCancelView.setVisibility(View.VISIBLE);
                    crumbLayout.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty keyword shows a toast and
                // still consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEditText.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.input_estate_name));
                        return true;
                    }
                    searchKeyword = keyword;
                    KeyboardUtils2.hideKeyboard(v);
                    if (TextUtils.isEmpty(searchEditText.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.input_estate_name));
                    } else {
                        searchKeyword = searchEditText.getText().toString();
                        searchEstate(searchKeyword);
                    }
                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of the compound drawables is the right-hand one, used here as a search
                // icon. Without it, touches are left alone.
                Drawable drawable = searchEditText.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }

                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                float x = motionEvent.getX();
                //判断触摸点是否在水平范围内
                boolean isRightInnerWidth = (x > (searchEditText.getWidth() - searchEditText.getPaddingRight() - drawable.getIntrinsicWidth()));
                if (isRightInnerWidth) {
                    KeyboardUtils2.hideKeyboard(searchEditText);
                    if (TextUtils.isEmpty(searchEditText.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.input_estate_name));
                    } else {
                        searchKeyword = searchEditText.getText().toString();
                        searchEstate(searchKeyword);
                    }

                }
                // Returns false even after a search, so the EditText still handles the touch for
                // focus and cursor.
                return false;
            }
        });


        searchCancelView = (TextView) findViewById(R.id.txtSearchCancel);
        searchCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Cancel leaves search mode fully: the text is cleared, focus and keyboard go
                // away, and the results are swapped back for the crumb area.
                searchEditText.setText("");
                searchEditText.clearFocus();
                KeyboardUtils2.hideKeyboard(searchCancelView);
                searchCancelView.setVisibility(View.GONE);
                searchResultLayout.setVisibility(View.GONE);
                crumbLayout.setVisibility(View.VISIBLE);
            }
        });

        searchResultLayout = (ViewGroup) findViewById(R.id.layoutEstateSearch);
        searchResultList = (RecyclerView) findViewById(R.id.rvEstateSearch);

        // The results list gets its divider and layout manager here. Its adapter is attached only
        // when results arrive.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_linear_divider));
        searchResultList.addItemDecoration(dividerDecoration);

        searchResultList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initView() {
        // initCrumb runs last because it may show the fragment or start a request at once.
        initHeader();
        initSearch();
        initCrumb();
    }

    @Override
    public void onSpaceClick(WorkOrderSpSpaceEntity space, int position) {
        // The room name joins root and space name; for example, root "Park" and name "B2-1203"
        // give "Park-B2-1203".
        this.rootName = space.getRootName();
        roomName = space.getRootName() + "-" + space.getName();
        roomCode = space.getSpaceId();
	    yrSpaceId = space.getYrSpaceId();
        // The house's project is its root (LocationInfoFragment takes the project from getRootId too);
        // this screen hands it on as orgId and as the project code.
        orgId = space.getRootId();
        if (fromContact) {
            // A space without a space id cannot be used to look up customers, so the contact
            // screen opens with an empty list.
            if (TextUtils.isEmpty(roomCode)) {
                ArrayList<ContactEntity> contacts = new ArrayList<ContactEntity>();
                openContactActivity(contacts);
            } else {
                //获取联系人
                presenter.loadCustomerInfo(roomCode);
            }
        } else {
            // Only level "4" completes a location pick: the result is posted on the "path" key under
            // the names LocationInfoFragment posts and the receivers read, and the screen closes. Any other level loads child spaces by its root id.
            if (space.getLevel().equals("4")) {
                // Description and status both carry orgId, type carries rootName, code carries
                // roomCode, title and source carry roomName, and level carries yrSpaceId.
                WorkOrderFormData ret = new WorkOrderFormData();
                ret.setDescription(orgId);
                ret.setStatus(orgId);
                ret.setType(rootName);
                ret.setCode(roomCode);
                ret.setTitle(roomName);
                ret.setSource(roomName);
                ret.setLevel(yrSpaceId);
                LiveEventBus.get(path).post(ret);
                finish();
            } else {
                Map<String, Object> params = new HashMap<String, Object>();
                // Uses the space's root id, not its own id, as the request's spaceId.
                params.put("spaceId", space.getRootId());
		        presenter.loadSpaceList(params);
            }
        }
    }

    @Override
    public void showSpaces(List<WorkOrderSpSpaceEntity> spirits) {

        // Both branches keep only entities whose type contains "house"; for example, "house" stays
        // and "building" is dropped. A new adapter wired back to onSpaceClick replaces the old
        // one.
        spaceList.clear();

        if (!fromContact) {
            for (WorkOrderSpSpaceEntity spirit : spirits) {
                if (spirit.getType().contains("house")) {
                    spaceList.add(spirit);
                }
            }

        } else {
            for (WorkOrderSpSpaceEntity spirit : spirits) {
                if (spirit.getType().contains("house")) {
                    spaceList.add(spirit);
                }
            }
        }
        adapter = new SpaceSearchAdapter(this, spaceList);
        adapter.setClickListener(this);
        searchResultList.setAdapter(adapter);
    }

    /**
     * Unlike the cancel button, this leaves the results and crumb areas as they are.
     */
    public void cancelFocus(View view) {
        searchEditText.clearFocus();
        KeyboardUtils2.hideKeyboard(view);
        searchCancelView.setVisibility(View.GONE);
        searchEditText.setText("");
    }

    @Override
    public BasePresenter getBasePresenter() {
        // Each call builds a new presenter and stores it in the field that the rest of the class
        // uses.
        presenter = new SpacePresenter(new SpaceGridRepo(), this);
        return presenter;
    }

    @Override
    public void showSpacesByMember(List<WorkOrderSpSpaceEntity> spirits) {
        spaceList.clear();
        if (!fromContact) {
            for (WorkOrderSpSpaceEntity spirit : spirits) {
                if (spirit.getType().contains("house")) {
                    spaceList.add(spirit);
                }
            }

        } else {
            for (WorkOrderSpSpaceEntity spirit : spirits) {
                if (spirit.getType().contains("house")) {
                    spaceList.add(spirit);
                }
            }
        }
        adapter = new SpaceSearchAdapter(this, spaceList);
        adapter.setClickListener(this);
        searchResultList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_workorder_estateinfo);
        readIntentExtras();
        initDefaults();
        initView();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the whole activity rather than popping the fragment back stack. The super
        // call still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showCrCustomers(List<WorkOrderCrCustomerInfoEntity> crCustomerInfoEntities) {
        // Builds one contact per usable phone number, and opens the contact screen even when none
        // are found.
        ArrayList<ContactEntity> contacts = new ArrayList<ContactEntity>();

        Set<String> phoneNums = new HashSet<>();
        for (WorkOrderCrCustomerInfoEntity crCustomerInfoEntity : crCustomerInfoEntities) {
            String name = crCustomerInfoEntity.getName();
            List<CrTelephoneOutVO> tels = crCustomerInfoEntity.getListCrTelephoneOutVO();
            for (CrTelephoneOutVO tel : tels) {
                // Keeps only numbers with source code "02" or "00" that are not yet seen. The key
                // joins name, number and code, so the same number under "02" and "00" gives two
                // contacts, while a repeat under the same code is dropped.
                if (tel.getSrcSystemCd().equals("02") && !phoneNums.contains(name + tel.getTelNum() + tel.getSrcSystemCd()) ||
                        (tel.getSrcSystemCd().equals("00") && !phoneNums.contains(name + tel.getTelNum() + tel.getSrcSystemCd()))) {
                    phoneNums.add(name + tel.getTelNum() + tel.getSrcSystemCd());
                    ContactEntity contactInfoEntity = new ContactEntity();
                    contactInfoEntity.setName(name);
                    contactInfoEntity.setPhoneNumer(tel.getTelNum());
                    contacts.add(contactInfoEntity);
                }
            }
        }
        openContactActivity(contacts);
    }

    @Override
    public void showGrid(WorkOrderGridEntity gridEntity) {
            // This is the deferred branch from initCrumb: the grid's project id becomes the filter
            // for the fragment and for later searches.
            filter = gridEntity.getProjectId();
            showEstateFragment();
    }
}
