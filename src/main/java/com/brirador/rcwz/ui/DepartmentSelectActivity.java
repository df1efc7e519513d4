/*
 * Lets the user pick one department by walking a department tree level by level, with a breadcrumb
 * bar, a name search and a confirm button that returns the pick. Each level is fetched through the
 * presenter. A non-empty response adds the tapped row to the adapter's path, refills the shown
 * list and then brings the breadcrumb labels in line with the path length. The adapter holds the
 * selection, the path and a pending click position, and replaceAdapter carries these over when the
 * list object on screen changes. An empty response changes nothing here, so tapping a department
 * without children only selects it.
 */
package com.brirador.rcwz.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import v2.ClickTracker;

import com.brirador.rcwz.R;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.widget.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectActivity extends BaseActivity implements DepartmentSelectContract.View {
    /**
     * Key under which the chosen SelectUserBean is returned as a Serializable extra.
     */
    public static final String EXTRA_RESULT_DEPARTMENT = "extra_result_department";  // 选中的部门信息

    @InjectPresenter
    private DepartmentSelectPresenter mPresenter;

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.et_search)
    EditText etSearch;      // 搜索框
    @BindView(R.id.structure0)
    TextView structure0;    // 最顶部的导航text
    @BindView(R.id.structure_lay)
    LinearLayout structureLay;  // 导航内容布局
    @BindView(R.id.navigationScroll)
    HorizontalScrollView navigationScroll;  // 导航视图
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.txvNoDepartment)
    TextView txvNoDepartment;   // 没有班组时显示的内容

    /**
     * Only read by initData; an empty ID is also what backPath sends for the top level once the
     * path is empty.
     */
    private String mDepartmentId = "";
    /**
     * Never reassigned in this class, so each successful load replaces mData instead of appending
     * to it.
     */
    private boolean mIsRefresh = true;
    private int mPageIndex = 0;
    /**
     * With page index 0, each level is requested as a single page of up to 1000 entries.
     */
    private int mPageSize = 1000;   // 请求数据最大值

    /**
     * Full list of the current level; the first adapter shares this same object, so clearing and
     * refilling it updates that adapter in place.
     */
    private List<SelectUserBean> mData;
    /**
     * Reused as the filter result; its contents are rebuilt on each Enter search.
     */
    private List<SelectUserBean> mSearchData = new ArrayList<>();
    private DepartmentAdapter mAdapter;

    /**
     * One breadcrumb TextView per path entry, in path order; bindNavigationBar keeps its size
     * equal to the adapter's path size.
     */
    private List<TextView> lstStructure = new ArrayList<TextView>();    // 目录列表

    // 把dp转为像素（px）
    public static final int dp2px(Context context, float dpVal) {
        // Adds 0.5 before the int cast to round to nearest, e.g. 10 dp at density 1.5 gives 15.5,
        // cast to 15, and at density 2.75 gives 28.0, cast to 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wz_a_department_select;
    }

    @Override
    protected void initView() {

        titleView.setTitle("选择费用承担部门").setTitleColor(R.color.wz_color_66645D).setTitleSize(15)
                .setRightText("确定")
                .setRightTextDrawable(null, null)
                .setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        // Selection is single, so at most one bean is here and only the first is
                        // returned; after setting RESULT_OK the activity is detached through
                        // AppManager.
                        List<SelectUserBean> lstSelect = mAdapter.getSelected();
                        if (lstSelect.isEmpty()) {
                            ToastUtil.show("没有选中项!", Toast.LENGTH_SHORT);
                            return;
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        SelectUserBean departmentBean = lstSelect.get(0);
                        bundle.putSerializable(DepartmentSelectActivity.EXTRA_RESULT_DEPARTMENT, departmentBean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        AppManager.getInstance().detachLastActivity();
                    }
                });

        // initRecycler creates mAdapter, which every listener set up in initEvent reads when it
        // fires.
        initRecycler();
        initEvent();
    }

    /**
     * 根据导航链的长度决定是回退还是前进
     */
    private void bindNavigationBar() {
        // A forward load grows the path by one entry, but backPath can drop several levels at
        // once; backToPre then removes as many labels as needed.
        if (mAdapter.getPath().size() < lstStructure.size()) {
            backToPre();
        } else if (mAdapter.getPath().size() > lstStructure.size()) {
            goToNext();
        }
    }

    // 返回上一层目录
    private void backToPre() {
        // With 4 labels and a path of 1, cnt is 3, so the last three labels are removed one at a
        // time and the new last label is recolored after each removal.
        int cnt = lstStructure.size() - mAdapter.getPath().size();
        int i = 0;
        for (i = 0; i < cnt; ++i) {
            structureLay.removeView(lstStructure.get(lstStructure.size() - 1));
            lstStructure.remove(lstStructure.size() - 1);
            if (!lstStructure.isEmpty()) {
                lstStructure.get(lstStructure.size()-1).setTextColor(Color.parseColor("#888888"));
            }
        }
    }

    // 进入下一层目录
    private void goToNext() {
        // Only one label is added, which matches a forward load adding one path entry; its text is
        // the newest path entry's name.
        final TextView structure = new TextView(this);
        lstStructure.add(structure);
        if (lstStructure.size() >= 2) {
            lstStructure.get(lstStructure.size() - 2).setTextColor(getResources().getColor(R.color.wz_color_gray_3));
        }
        structure.setTextColor(getResources().getColor(R.color.wz_color_gray_3));
        structure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        structure.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        structure.setText(mAdapter.getPath().get(mAdapter.getPath().size()-1).DepartmentName);
        structure.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wz_ic_right, 0, 0, 0);
        params.setMargins(0, 0, dp2px(this, 10), 0);
        structure.setCompoundDrawablePadding(dp2px(this, 10));
        structure.setLayoutParams(params);
        // The tag is this label's index in lstStructure; labels are only ever removed from the
        // end, so the labels before it stay in place and the index stays valid.
        structure.setTag(lstStructure.size() - 1);

        structure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                int self = (int) structure.getTag();
                // len is the number of levels after this label: with 3 labels, tapping index 0
                // gives len 2, so backPath pops two entries and reloads the remaining one, while
                // tapping the last label gives 0 and does nothing.
                int len = lstStructure.size() - self - 1;
                if (len > 0) {
                    mAdapter.backPath(len);
                }
            }
        });
        structureLay.addView(structure);
        // The scroll is posted 200 ms later so it runs after this method returns and the new label
        // has been added to the layout; scrolling right keeps the deepest level in view.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigationScroll.fullScroll(View.FOCUS_RIGHT);
            }
        }, 200);
    }

    @Override
    protected void initData() {
        loadDepartmentData(mDepartmentId);
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with what -1 or 1 show the bundle's Summary string as a toast, and other
            // codes are ignored; goToNext also posts its delayed scroll through this handler.
            switch (msg.what) {
                case -1:
                case 1:
                    String info = msg.getData().getString("Summary");
                    ToastUtil.show(info, 500);
                    break;
            }
        }
    };

    // 设置事件
    private void initEvent() {

        //搜索事件回车搜索
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                //回车键,点击事件
                // mSearchData is cleared and refilled only when Enter is released.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    mSearchData.clear();
                    // Matching uses String.contains on the trimmed keyword, so it is case
                    // sensitive and an empty keyword keeps every department of the level.
                    for (SelectUserBean departmentBean : mData) {
                        if (departmentBean.DepartmentName.contains(getKeyword())) {
                            mSearchData.add(departmentBean);
                        }
                    }
                    // A new adapter starts with an empty selection and click position, and keeps
                    // the current path.
                    replaceAdapter(mSearchData, false);
                    mAdapter.notifyDataSetChanged();
                }

                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });

        //搜索内容清空
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an emptied box restores the full level; typing new text keeps the last
                // search result until Enter is pressed.
                if (!TextUtils.isEmpty(charSequence)) {
                    return;
                }

                // The selection is dropped here too, because replaceAdapter is told not to keep
                // it.
                replaceAdapter(mData, false);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //最顶部的导航
        structure0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Popping the whole path makes backPath reload with an empty ID; the labels are
                // removed once a non-empty top level arrives.
                mAdapter.backPath(mAdapter.getPath().size());
            }
        });
    }

    private void initRecycler() {
        // mData and the first adapter share one list object; onGetDepartmentListSuccess checks
        // that identity to tell whether a search adapter is showing.
        mData = new ArrayList<>();
        mAdapter = new DepartmentAdapter(this, mData);
        listView.setAdapter(mAdapter);
    }

    /**
     * Puts a new adapter over list into listView. It keeps the current path, and the selection
     * too when keepSelected is true; the click position starts empty.
     */
    private void replaceAdapter(List<SelectUserBean> list, boolean keepSelected) {
        DepartmentAdapter oldAdapter = mAdapter;
        mAdapter = new DepartmentAdapter(this, list);
        // The path is copied before the new adapter is shown, so breadcrumb taps still work on
        // search results.
        mAdapter.getPath().addAll(oldAdapter.getPath());
        if (keepSelected) {
            mAdapter.getSelected().addAll(oldAdapter.getSelected());
        }
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onGetDepartmentListSuccess(List<SelectUserBean> data) {
        // An empty result, for example after tapping a department without children, leaves the
        // list, the path and the click position as they are.
        if (data.size() > 0) {
            // addPath must run before mData is cleared, because it reads the tapped bean from the
            // adapter's current list by position.
            mAdapter.addPath(mAdapter.getClickPosition());  //有子部门时才把点击项加入导航
            if (mIsRefresh) {
                mData.clear();
            }

            mData.addAll(data);
            // After a search the adapter shows mSearchData; switching back to mData keeps the path
            // just extended and the selection.
            if (mAdapter.list != mData) {
                replaceAdapter(mData, true);
            }
            mAdapter.notifyDataSetChanged();

            //调整导航条
            bindNavigationBar();
        }
    }

    //获取搜索内容
    public String getKeyword() {
        // Trimmed, so leading or trailing spaces do not affect matching.
        return etSearch.getText().toString().trim();
    }

    private void loadDepartmentData(final String departmentId) {
        // Only the department ID varies between calls. The result comes back through
        // onGetDepartmentListSuccess, or through the view's error handler on failure.
        mPresenter.getDepartmentList("900501", LocalManager.getInstance().getUserId(), 2, departmentId, mPageIndex, mPageSize);
    }

    /**
     * Holds one level's rows together with the selection, path and pending click for the whole
     * screen; the list passed in is the object ArrayAdapter reads its items from.
     */
    public class DepartmentAdapter extends ArrayAdapter<SelectUserBean> {
        private List<SelectUserBean> lstChoice = new ArrayList<SelectUserBean>();   // 已经选中的对象,可以有多个已选样式
        private List<SelectUserBean> lstPath = new ArrayList<SelectUserBean>();     // 导航用列表

        private LayoutInflater INFLATER;
        /**
         * Kept so addPath can index, and the activity can compare, the exact list object behind
         * this adapter.
         */
        private List<SelectUserBean> list;
        /**
         * -1 means no pending row tap; a row tap sets it, and addPath resets it after a non-empty
         * response.
         */
        private int clickPosition = -1;     // 导航位置

        public DepartmentAdapter(Context context, List<SelectUserBean> list) {
            super(context, 0, list);
            this.INFLATER = LayoutInflater.from(context);
            this.list = list;
        }

        private List<SelectUserBean> getSelected() {
            return lstChoice;
        }

        private void clearChoice() {
            lstChoice.clear();
        }

        private List<SelectUserBean> getPath() {
            return lstPath;
        }

        public void addPath(int position) {
            if (position >= 0) {
                // position indexes list as it was when the row was tapped, so it has to be read
                // before the list is refilled.
                lstPath.add(list.get(position));
            }
            clearClickPosition();   // 清除标注
        }

        public void backPath(int cnt) {
            clearClickPosition();
            // If cnt exceeds the path size nothing is removed, yet the last remaining department
            // is still reloaded.
            if (cnt <= lstPath.size()) {
                for (int i = 0; i < cnt; ++i)
                    lstPath.remove(lstPath.size()-1);
            }
            // An empty path reloads the top level with an empty ID.
            String did = lstPath.isEmpty() ? "" : lstPath.get(lstPath.size()-1).DepartmentID;
            loadDepartmentData(did);
        }

        /**
         * 仅支持单选!
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SelectUserBean t = getItem(position);

            ViewHolder holder;
            // Recycled rows keep their holder in a tag keyed by the layout's resource ID.
            if (convertView == null) {
                convertView = INFLATER.inflate(R.layout.wz_adapter_select_department, parent, false);
                holder = new ViewHolder();
                convertView.setTag(R.layout.wz_adapter_select_department, holder);
                holder.rllItem = (RelativeLayout) convertView.findViewById(R.id.rllItem);
                holder.lnlCheck = (LinearLayout) convertView.findViewById(R.id.lnlCheck);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
                holder.txvName = (TextView) convertView.findViewById(R.id.txvName);

            } else {
                holder = (ViewHolder) convertView.getTag(R.layout.wz_adapter_select_department);
            }

            // Selection is matched with List.contains, which compares SelectUserBean objects with
            // equals.
            holder.checkBox.setChecked(lstChoice.contains(t));
            holder.txvName.setText(t.DepartmentName);

            // Listeners are reset on every bind because a recycled row must act on its current
            // item and position.
            holder.lnlCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // Clearing before adding keeps at most one bean selected.
                    lstChoice.clear();
                    lstChoice.add(t);
                    notifyDataSetChanged();
                }
            });

            holder.rllItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // clickPosition is set before the request so a non-empty response can add this
                    // row to the path; the row is also selected, so a department without children
                    // ends up chosen.
                    clickPosition = position;
                    holder.lnlCheck.performClick();
                    String departmentId = t.DepartmentID;
                    loadDepartmentData(departmentId);
                }
            });

            return convertView;
        }

        public void clearClickPosition() {
            clickPosition = -1;
        }

        public int getClickPosition() {
            return clickPosition;
        }

        private class ViewHolder {
            public RelativeLayout rllItem;

            public LinearLayout lnlCheck;
            public CheckBox checkBox;
            public TextView txvName;
        }
    }
}
