/*
 * Lets the user pick a person by browsing departments, or a cost department in hidden mode, and
 * returns the pick as an activity result. A FolderPathView breadcrumb holds the department trail,
 * with each crumb tagged by its department ID. Tapping a crumb reloads that department through
 * refreshNode and loadUser. Rows with UserId 0 are departments that drill down; any other row can
 * be selected and ends the screen. In normal mode, user pages of 1000 are appended as the user
 * loads more, while hidden mode maps cost departments into the same row type with no paging.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.CostDepartmentBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.ColorHeadPhotoUtils;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.FolderPathView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectUserActivity extends BaseActivity implements SelectUserContract.View {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.folder_path)
    FolderPathView folderPath;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    public static final String EXTRA_PAGE_TITLE = "extra_page_title";
    public static final String EXTRA_RESULT_USER = "extra_result_user";
     /**
      * When this extra is "true", the search bar layout is hidden, refresh and paging are turned
      * off, and cost departments are loaded instead of users.
      */
     public static final String EXTRA_IS_HIDDEN = "extra_is_hidden";
     /**
      * Read with -999 as the fallback and sent as text with the cost-department request.
      */
     public static final String EXTRA_STOREHOUSE_ID = "extra_storehouse_id";
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<SelectUserBean> mCurrUserList;
    private int storeHouseID;
    private SimpleRecyclerAdapter<SelectUserBean> mAdapter;
    private String isHidden = "false";
    @InjectPresenter
    private SelectUserPresenter mPresenter;

    /**
     * When true, the next normal-mode success replaces the list; when false, it appends a further
     * page.
     */
    private boolean mIsRefresh = true;
    /**
     * The next page to request. It is reset to 0 on refresh or navigation and advanced by one on
     * each user-list success.
     */
    private int mPageIndex = 0;
    private int mPageSize = 1000;

    /**
     * The department currently shown. "" is the root, which matches the root folder's tag.
     */
    private String mDepartmentId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_select_user;
    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra(EXTRA_PAGE_TITLE)) {
            titleView
                    .setTitle(getIntent().getStringExtra(EXTRA_PAGE_TITLE))
                    .setTitleColor(R.color.wz_color_66645D)
                    .setTitleSize(15);
        }

        folderPath.setRootFolder("公司");
        folderPath.setFolderItemClickListener(new FolderPathView.OnFolderItemClickListener() {
            @Override
            public void onFolderItemClick(int itemIndex, String itemLabel, Object itemTag, boolean isLastItem) {
                // Crumb tags are the department IDs given to addFolder, or "" for the root.
                String departmentId = (String) itemTag;
                refreshNode(departmentId);
            }
        });
        folderPath.addRootFolderTag("");
        initAdapter();
        initSearch();
         // Must be read before initRecycler, which chooses its refresh and paging setup from
         // isHidden.
         if (getIntent().hasExtra(EXTRA_IS_HIDDEN)) {
             isHidden = getIntent().getStringExtra(EXTRA_IS_HIDDEN);
             storeHouseID = getIntent().getIntExtra(EXTRA_STOREHOUSE_ID,-999);
             if (isHidden.equals("true")) {
                 rlLayout.setVisibility(View.GONE);
             }
         }
        initRecycler();
    }

    @Override
    protected void initData() {
         loadUser();
    }

    private void initAdapter() {
        mCurrUserList = new ArrayList<>();
        mAdapter = new SimpleRecyclerAdapter<SelectUserBean>(mContext, mCurrUserList, R.layout.wz_adapter_select_user) {
            @Override
            protected void convert(ViewHolder holder, SelectUserBean selectUserBean, int position) {
                // A non-zero UserId marks a selectable person; zero marks a department row, which
                // shows the department icon.
                if (selectUserBean.UserId != 0) {
                    holder.setText(R.id.tv_name, selectUserBean.UserName);
                    holder.setText(R.id.tv_organizational_structure, selectUserBean.DepartmentName);
                    holder.setText(R.id.tv_account, selectUserBean.Account);
                    holder.setText(R.id.tv_phone, "");
                     // In hidden mode, selectable rows also get the department icon instead of
                     // initials.
                     if (isHidden.equals("true")) {
                         holder.setVisible(R.id.tv_head_name,View.GONE);
                         holder.setVisible(R.id.iv_head,View.VISIBLE);
                         holder.setImageRes(R.id.iv_head,R.drawable.wz_icon_dept);
                     } else {
                         holder.setText(R.id.tv_head_name, getHeadName(selectUserBean.UserName));
                         holder.setVisible(R.id.iv_head,View.GONE);
                         holder.setVisible(R.id.tv_head_name,View.VISIBLE);
                         // The initials background cycles through userIcon by position. With five
                         // colors, for example, position 7 uses index 2.
                         holder.setBackground(R.id.tv_head_name, ColorHeadPhotoUtils.userIcon[position % ColorHeadPhotoUtils.userIcon.length]);
                     }
                } else {
                    holder.setText(R.id.tv_name, selectUserBean.DepartmentName);
                    holder.setText(R.id.tv_account, "");
                    holder.setText(R.id.tv_organizational_structure, "部门");
                    holder.setText(R.id.tv_phone, "");
                    holder.setVisible(R.id.tv_head_name, View.GONE);
                    holder.setVisible(R.id.iv_head,View.VISIBLE);
                    holder.setImageRes(R.id.iv_head,R.drawable.wz_icon_dept);
                }
            }

        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // position - 1 skips the XRecyclerView refresh header row.
                SelectUserBean selectUserBean = mCurrUserList.get(position - 1);
                if (selectUserBean.UserId != 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(EXTRA_RESULT_USER, selectUserBean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    AppManager.getInstance().detachLastActivity();
                } else {
                    // Drilling down pushes the department onto the breadcrumb with its ID as the
                    // crumb tag. The crumb listener later turns that tag back into a load.
                    folderPath.addFolder(selectUserBean.DepartmentName, selectUserBean.DepartmentID);
                }
            }
        });
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(layoutManager);
        if (!isHidden.equals("true")) {
            recyclerView.setRefreshProgressStyle(25);
            recyclerView.setLoadingMoreProgressStyle(25);
            recyclerView.setNoMore(false);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts at page 0 and replaces the list. When a keyword is
                    // present, it reruns the keyword search instead.
                    mIsRefresh = true;
                    mPageIndex = 0;
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        loadUser();
                    } else {
                        loadUserByKeyword();
                    }

                }

                @Override
                public void onLoadMore() {
                    // Paging applies only to the unfiltered tree. During a keyword search, the
                    // load-more indicator is simply stopped.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        mIsRefresh = false;
                        loadUser();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                }
            });
        } else {
            // Hidden mode has no pull refresh or paging, since the cost-department list comes in
            // one response.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
        }

    }

    private void initSearch() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    loadUserByKeyword();
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field reloads the current department from page 0 and shows the
                // breadcrumb again. Any text hides the breadcrumb and clears the rows until Enter
                // runs the search.
                if (TextUtils.isEmpty(s)) {
                    mPageIndex = 0;
                    loadUser();
                    folderPath.setVisibility(View.VISIBLE);
                } else {
                    folderPath.setVisibility(View.GONE);
                    mCurrUserList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadUser() {
        showLoading();
         if (!isHidden.equals("true")) {
             // Normal mode requests page mPageIndex, of size mPageSize, for mDepartmentId. Hidden
             // mode asks for cost departments under mDepartmentId, with the storehouse ID sent as
             // a string.
             mPresenter.getUserList("9005",  LocalManager.getInstance().getUserId(), 0, mDepartmentId, mPageIndex, mPageSize);
         } else {
             mPresenter.getCostDepartmentList( mDepartmentId,""+storeHouseID);

         }
    }

    private void loadUserByKeyword() {
        showLoading();
        mPresenter.getUserListByKeyword(etSearch.getText().toString().trim());
    }

    /**
     * Used for breadcrumb navigation. It resets paging and forces replacement, so rows from the
     * new department are not appended to those of the old one.
     */
    private void refreshNode(String nodeId) {
        mPageIndex = 0;
        mIsRefresh = true;
        mDepartmentId = nodeId;
        loadUser();
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            etSearch.setText("");
        } else if (folderPath.isRootFoder()) {
            super.onBackPressed();
        } else {
            folderPath.removeLastFolder();
        }
    }

    private boolean hasChineseChar(String str) {
        if (str == null) return false;
        // Matches any character in the CJK Unified Ideographs range U+4E00 to U+9FA5; null input
        // returns false.
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * Returns the first two characters, the whole name when it has only one, or "" for null or
     * empty input. For example, "abc" gives "ab".
     */
    private String getHeadName(String UserName) {
        if (TextUtils.isEmpty(UserName)) {
            return "";
        }
        try {
            return UserName.length() > 1 ? UserName.substring(0, 2) : UserName;
        } catch (Exception ex) {
            return "";
        }
    }

    /**********************
     *
     * 网络回调
     *
     **************************/

    @Override
    public void onGetUserListSuccess(List<SelectUserBean> selectUserBeans, boolean isCacheData) {
        // Cached data always replaces the list. Fresh data replaces it only on refresh and
        // otherwise appends as the next page. mPageIndex advances either way, so after page 0 is
        // refreshed the next load-more asks for page 1.
        if (!isCacheData) {
            if (mIsRefresh) {
                mCurrUserList.clear();
            }
        } else {
            mCurrUserList.clear();
        }
        mPageIndex++;
        mCurrUserList.addAll(selectUserBeans);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        mAdapter.notifyDataSetChanged();
    }

     @Override
     public void onGetCostDepartmentListSuccess(List<CostDepartmentBean> bean) {
         // Replaces the list with one row per cost department, and IsLast becomes UserId. A
         // non-zero IsLast makes a selectable row named by CostName, with OrganizationType as its
         // subtitle. Zero makes a department row named by CostName. CostCode becomes DepartmentID,
         // the tag used when drilling into that row.
         mCurrUserList.clear();
         for (int i=0;i<bean.size();i++) {
             SelectUserBean userBean = new SelectUserBean();
             userBean.UserId= bean.get(i).IsLast;
             userBean.DepartmentID = bean.get(i).CostCode;
             if (userBean.UserId != 0) {
                 userBean.UserName = bean.get(i).CostName;
                 userBean.DepartmentName = bean.get(i).OrganizationType;
                 userBean.Account = "";
             } else {
                 userBean.DepartmentName = bean.get(i).CostName;
             }
             mCurrUserList.add(userBean);
         }
         recyclerView.refreshComplete();
         recyclerView.loadMoreComplete();
         mAdapter.notifyDataSetChanged();
     }
}
