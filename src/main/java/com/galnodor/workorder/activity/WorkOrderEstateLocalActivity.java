/*
 * Shows a locally cached list of spaces, lets the user narrow it with a name search, and returns
 * the tapped space to the opening page. onCreate reads the intent extras, then init runs
 * initHeader, initSearch and initData in that order. initData fills the main list from
 * WorkOrderCache, and a search builds a separate filtered list shown in the search panel. Both
 * lists report taps to onSpaceClick. onSpaceClick pairs the space with its cached extra info,
 * posts the pair on the LiveEventBus channel named by the path extra, and closes the page.
 */
package com.galnodor.workorder.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.KeyboardUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkOrderFormData;

import java.util.ArrayList;
import java.util.List;

import workorder.list.SpaceSearchAdapter;

import v2.ClickTracker;

public class WorkOrderEstateLocalActivity extends BaseWaterMarkActivity implements SpaceSearchAdapter.OnSpaceClickListener {

    private RecyclerView localRecycler;
    private RecyclerView searchRecycler;// 查询地址
    private TextView cancelView;
    private ViewGroup searchLayout;
    /**
     * Shared by both lists. initData sets it for the local list, and each search replaces it with
     * the search list's adapter. After a search it no longer refers to the adapter localRecycler
     * shows.
     */
    private SpaceSearchAdapter spaceAdapter;
    private EditText searchEditText;
    /**
     * Set from WorkOrderCache in initData and scanned by every search. If it is null or empty, a
     * search yields an empty result list.
     */
    private List<WorkOrderSpSpaceEntity> spaceList;

    private String searchKeyword;
    private String title = "";
    /**
     * When false, initSearch replaces the search hint with the location-name string. When true,
     * the existing hint is kept.
     */
    private boolean from;
    private String path;
    private String extraK = "";
    private String extraL = "";
    private String filter = "";
    private String basicId = "";
    private String extraO = "";
    private String extraP = "";
    private String extraQ = "";

    /**
     * title is read from the extras in onCreate before init runs, so it is empty when no title
     * extra was passed.
     */
    private void initHeader() {
        TextView backView = (TextView) findViewById(R.id.txtBack);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                finish();
            }
        });
        TextView headerView = (TextView) findViewById(R.id.txtHeader);
        headerView.setText(title);
    }

    /**
     * 按名称筛选空间
     *
     * @param keyword 关键字
     */
    private void filterSpaces(String keyword) {
        // Matching is a case-sensitive substring test on each name, kept in list order. For
        // example, names "Block A", "Block B" and "Gate" with keyword "Block" keep the first two.
        // Both callers reject an empty keyword before reaching here.
        List<WorkOrderSpSpaceEntity> entities = new ArrayList<>();
        if (spaceList != null && !spaceList.isEmpty()) {
            for (WorkOrderSpSpaceEntity entity : spaceList) {
                if (entity.getName().contains(keyword)) {
                    entities.add(entity);
                }
            }
        }
        // A new adapter is built for every search, so results never pile up, and a search with no
        // matches shows an empty list instead of the previous results.
        spaceAdapter = new SpaceSearchAdapter(WorkOrderEstateLocalActivity.this, entities);
        spaceAdapter.setClickListener(WorkOrderEstateLocalActivity.this);
        searchRecycler.setAdapter(spaceAdapter);
    }

    /**
     * initSearch must run before initData because initSearch looks up localRecycler, which
     * initData then dereferences.
     */
    private void init() {
        initHeader();
        initSearch();
        initData();
    }

    private void initData() {
        spaceList = WorkOrderCache.getLocalEstates();
        spaceAdapter = new SpaceSearchAdapter(this, spaceList);
        spaceAdapter.setClickListener(this);
        localRecycler.setAdapter(spaceAdapter);
    }

    private void initSearch() {
        searchEditText = (EditText) findViewById(R.id.txtSearch);
        if (!from) {
            searchEditText.setHint(ResourceUtils2.getString(R.string.input_location_name));
        }
        // Only gaining focus is handled here. The cancel button and search panel are hidden again
        // by the cancel click or by cancelFocus.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    cancelView.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                }

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed; returning false for other actions leaves
                // them to the EditText. An empty keyword shows a toast and returns before the
                // keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEditText.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.input_estate_name));
                        return true;
                    }
                    searchKeyword = keyword;

                    // The keyboard is hidden before filtering, so the result list is not covered.
                    KeyboardUtils2.hideKeyboard(v);
                    if (TextUtils.isEmpty(searchEditText.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.input_estate_name));
                    } else {
                        searchKeyword = searchEditText.getText().toString();
                        filterSpaces(searchKeyword);
                    }
                    return true;
                }
                return false;
            }
        });
        searchEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. Without one, the
                // touch is not treated as a search tap.
                Drawable drawable = searchEditText.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Only the finger lift counts, so one tap triggers at most one search.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A lift counts as a tap on the icon when it lands inside the right padding minus
                // the icon width. With width 600, right padding 20 and a 40-wide icon, any x above
                // 540 searches.
                if (event.getX() > searchEditText.getWidth()
                        - searchEditText.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    KeyboardUtils2.hideKeyboard(searchEditText);
                    if (TextUtils.isEmpty(searchEditText.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.input_estate_name));
                    } else {
                        searchKeyword = searchEditText.getText().toString();
                        filterSpaces(searchKeyword);
                    }
                }
                // Every path returns false, so the EditText still handles the touch itself,
                // including focus and cursor placement.
                return false;
            }
        });
        cancelView = (TextView) findViewById(R.id.txtSearchCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing the text and the focus and hiding both views returns the page to the
                // local list. The search adapter stays in place until the next search replaces it.
                searchEditText.setText("");
                searchEditText.clearFocus();
                KeyboardUtils2.hideKeyboard(cancelView);
                cancelView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
            }
        });
        searchLayout = (ViewGroup) findViewById(R.id.layoutEstateSearch);
        searchRecycler = (RecyclerView) findViewById(R.id.rvEstateSearch);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_linear_divider));
        searchRecycler.addItemDecoration(divider);
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));

        localRecycler = (RecyclerView) findViewById(R.id.rvEstateLocal);
        DividerItemDecoration divider2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider2.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_linear_divider));
        localRecycler.addItemDecoration(divider2);
        localRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onSpaceClick(WorkOrderSpSpaceEntity entity, int position) {
        // A null entity is ignored and the page stays open.
        if (entity != null) {
            // The extra info is looked up by spaceId, the id WorkOrderLocalEstateService stores it under.
            WorkOrderExtraInfoEntity extraEntity = WorkOrderCache.getExtraInfo(entity.getSpaceId());
            WorkOrderFormData orderViewModel = new WorkOrderFormData();
            orderViewModel.setSpSpace(entity);
            orderViewModel.setExtraInfo(extraEntity);
            // The channel key is the path extra, so the receiving page has to observe that same
            // key. finish() follows, so the page closes as soon as the choice is posted.
            LiveEventBus.get(path).post(orderViewModel);
            finish();
        }
    }

    /**
     * Unlike the cancel button, this leaves searchLayout visible. It only clears focus, hides the
     * keyboard and the cancel button, and empties the text.
     */
    public void cancelFocus(View view) {
        searchEditText.clearFocus();
        KeyboardUtils2.hideKeyboard(view);
        cancelView.setVisibility(View.GONE);
        searchEditText.setText("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because every init step looks up views by id.
        setMainLayout(R.layout.activity_workorder_estatelocal);
        Bundle bundle = getIntent().getExtras();
        // Without extras, each field keeps its initializer: path stays null, from stays false and
        // title stays empty.
        if (null != bundle) {
            path = bundle.getString("path", "");
            from = bundle.getBoolean("from", false);
            filter = bundle.getString("filter", "");
            basicId = bundle.getString("basicId", "");
            title = bundle.getString("title", "");
        }
        init();
    }
}
