/*
 * Screen that searches products by name and pages the results into a pull-to-refresh list. The
 * search key, pull-down refresh and a location pick all call loadProducts(false), which restarts
 * at page 1, while pull-up calls it with true for the next page. Each request adds the paging
 * fields and search text onto the JSON stored under "mapData" and posts it through HomeService.
 * The shared page counter advances only when a load-more response arrives, and totalPages from the
 * response decides whether pull-up stays enabled. Tapping a row opens ServiceDetailActivity, and a
 * location picked in VillageActivity relabels the screen, reloads and is passed back as this
 * activity's result.
 */
package com.galnodor.staff.client.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.SearchProductListModel;
import com.galnodor.staff.client.map.VillageActivity;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;

import app.util.SpUtils;
import app.util.ToastUtils2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import search.adapter.SearchProductAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchProductActivity extends BaseWaterMarkActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private SearchProductAdapter productAdapter;
    /**
     * Last page whose rows are in the list, 1-based; set back to 1 when a fresh search starts.
     */
    private int page = 1;
    /**
     * Page count from the last non-empty response, compared with page to decide whether more pages
     * remain.
     */
    private int totalPages = 1;
    /**
     * Sent as the "size" field of every request.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_search_product);
        // Views must be bound in initView before initData writes the title into tvLocation and
        // wires up the list.
        initView();
        initListener();
        initData();
    }


    private void initView() {
        ButterKnife.bind(this);
        // Every editor action reaches onSearchAction, which starts a search only for the IME
        // search key.
        etSearch.setOnEditorActionListener((v, actionId, event) ->  onSearchAction(v,actionId,event));
    }
    private void initListener() {
    }

    private void initData() {
        // The caller's title labels the location text, which also opens the location picker when
        // tapped.
        String title = getIntent().getStringExtra("title");
        tvLocation.setText(title);
        initRefreshListeners();
        initAdapter();
        etSearch.requestFocus();
    }

    private void initRefreshListeners() {
        refresh.setOnRefreshListener(refreshLayout -> this.onRefreshProducts(refreshLayout));

        refresh.setOnLoadMoreListener(refreshLayout ->  this.onLoadMoreProducts(refreshLayout));
    }

    private void onLoadMoreProducts(RefreshLayout refreshLayout) {
        // page is raised only while loadProducts builds the request body, so the body asks for the
        // next page; it is restored right after, and the success callback raises it for real.
        // Example: with page 2 the request sends current 3, page drops back to 2 and becomes 3
        // only if the response arrives, so a failed load-more asks for page 3 again next time.
        page++;
        loadProducts(true);
        page--;
    }

    private void onRefreshProducts(RefreshLayout refreshLayout) {
        // Pull-down restarts the search from page 1 and replaces the list.
        loadProducts(false);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new SearchProductAdapter();
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((adapter, view, position) ->  this.onItemClicked(adapter, view, position));
        // Shown by the adapter when the list holds no rows, with its text set to a no-results
        // message.
        View emptyView = View.inflate(this,R.layout.empty_view,null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无搜索结果");
        productAdapter.setEmptyView(emptyView);

    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ServiceDetailActivity.class);
        // The clicked row's product id and name become the extras ServiceDetailActivity reads.
        SearchProductListModel.RecordsBean item = (SearchProductListModel.RecordsBean) adapter.getData().get(position);
        intent.putExtra("productId", item.getId());
        intent.putExtra("title", item.getProductName());
        startActivity(intent);
    }


    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key starts a fresh search, but the keyboard is hidden for any editor
        // action; returning false leaves the action to default handling as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          loadProducts(false);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    private void loadProducts(boolean loadMore) {
        showLoadingDialog();
        // A non-paging load starts over at page 1 before the body is built.
        if(!loadMore) {
            page = 1;
        }
        // The stored "mapData" JSON is the base of the request body; current, size, productName
        // and visitType are added onto it.
        String mapData =  SpUtils.getString("mapData");
        String params = "";
        try {
            JSONObject object = new JSONObject(mapData);
            object.put("current", page);
            object.put("size", pageSize);
            object.put("productName", etSearch.getText().toString());
            object.put("visitType", "1");
            params = object.toString();
        } catch (JSONException e) {
            Log.e("error",e.toString());
        }
        // If mapData could not be parsed, params stays empty and no request is sent, but the
        // loading dialog and both refresh indicators are still closed so the screen does not stay
        // busy.
        if(TextUtils.isEmpty(params)){
            dismissLoadingDialog();
            finishRefreshAndLoad();
            return;
        }
        String accessToken =  SpUtils.getString("accessToken");
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The body is posted as UTF-8 JSON, with the stored access token handed to Task.create.
        Task.create(HomeService.class, accessToken)
                .getHomeProductList(requestBodyJson)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoadingDialog();
                        finishRefreshAndLoad();
                        // Indicators are already closed here, so a null body just leaves the list
                        // as it was.
                        if(data == null) {
                            return;
                        }
                        SearchProductListModel model = new Gson().fromJson(data, SearchProductListModel.class);
                        // Load-more keeps the existing rows and records the new page; a fresh
                        // search clears the rows before the response rows are added.
                        if(loadMore) {
                            page++;
                        } else {
                            productAdapter.getData().clear();
                        }
                        // 设置真实的数据集合 、当前页、总共页数。(第一页的页号是1)
                        if(model!=null&&model.getRecords()!=null){
                            // The location label shows only when the server reports at least one
                            // match.
                            tvLocation.setVisibility(model.getTotal()>0?View.VISIBLE:View.GONE);
                            if(model.getRecords().size()>0){
                                productAdapter.addData(model.getRecords());
                                totalPages = model.getPages();
                                // Pull-up stays enabled only while pages remain. Example: with 3
                                // pages it is on after page 1 and off after page 3 (totalPages ==
                                // page); a single-page result turns it off at once.
                                refresh.setEnableLoadMore(!(totalPages <= 1 || totalPages == page));
                            } else {
                                // An empty page turns pull-up off, so paging stops.
                                refresh.setEnableLoadMore(false);
                            }
                        }
                        // Redraws the list even when rows were only cleared.
                        productAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the page counter is left unchanged, the location label is
                        // hidden and the message is toasted.
                        tvLocation.setVisibility(View.GONE);
                        ToastUtils2.showShortToast(msg);
                        dismissLoadingDialog();
                        finishRefreshAndLoad();
                    }
                });

    }

    /**
     * Called on each outcome of loadProducts (empty params, success, error) so neither pull-down
     * nor pull-up keeps spinning.
     */
    private void finishRefreshAndLoad() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_location})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_location) {
            Intent intent = new Intent(this, VillageActivity.class);
            intent.putExtra("title", tvLocation.getText().toString());
            // Request code 101 ties the VillageActivity result back to onActivityResult.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK) {
            return;
        }
        if(requestCode == 101) {
            if(data == null) {
                return;
            }
            // The reload rebuilds its query from the stored mapData; the returned mapData and
            // title are only forwarded in this screen's result.
            String mapData = data.getStringExtra("mapData");
            String title = data.getStringExtra("title");
            tvLocation.setText(title);
            loadProducts(false);
            Intent intent = new Intent();
            intent.putExtra("mapData", mapData);
            intent.putExtra("title", title);
            setResult(RESULT_OK, intent);
        }

    }
}
