/*
 * Builds the square screen: it finds a residential community for the user, works out which service
 * tags cover it, and loads product classes and promotions for those tags into a banner and seven
 * lists. On start, initData either reuses the tag JSON and title stored under "mapData" and
 * "title", or asks for fine location. A location fix or a denial leads to searchVillage, while a
 * result from the search or village screen goes straight to refreshSquareData. The location path
 * runs searchVillage, queryVillageInfo, queryCycleRadius and saveVillageSelection in that order,
 * each started from the previous one's callback. The fragment is registered on EventBus between
 * onCreateView and onDestroyView, and it reloads from the stored JSON on event 107 with position
 * 0.
 */
package com.galnodor.staff.client.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppConfig;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.base.ClientBaseFragment;
import com.galnodor.staff.client.bean.BodyDic;
import com.galnodor.staff.client.bean.ERailModel;
import com.galnodor.staff.client.bean.RequestModel;
import com.galnodor.staff.client.map.VillageActivity;
import com.galnodor.staff.client.model.ProductModel;
import com.galnodor.staff.client.model.PromotionModel;
import com.galnodor.staff.client.model.PromotionVo;
import com.galnodor.staff.client.model.ResultPromotion;
import com.galnodor.staff.client.service.SearchProductActivity;
import com.galnodor.staff.client.service.ServiceDetailActivity;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.PermissionHintHelper;
import app.util.SpUtils;
import app.util.ToastUtils2;

import app.clientui.GridSpacingItemDecoration;
import app.clientui.ProductAdapter;
import app.clientui.PromotionCouponAdapter;
import app.clientui.PromotionFeaturedAdapter;
import app.clientui.PromotionGroupAdapter;
import app.clientui.PromotionPackageAdapter;
import app.clientui.PromotionPopupAdapter;
import app.clientui.PromotionWebAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * 广场
 */
public class NewClientSquareFragment extends ClientBaseFragment implements TencentLocationListener {

    /**
     * Views bound by ButterKnife from R.id values; none of them is touched before initData runs.
     */
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.rv_center)
    RecyclerView rvCenter;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    /**
     * Shown while at least one of rvCenter and rvBottom is visible, as set in loadPromotions.
     */
    @BindView(R.id.ll_part1)
    LinearLayout llPart1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rv_areap1)
    RecyclerView rvAreap1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rv_areap2)
    RecyclerView rvAreap2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.rv_areap3)
    RecyclerView rvAreap3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.rv_areap4)
    RecyclerView rvAreap4;
    @BindView(R.id.title_bar)
    TitleBarDj titleBar;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * Shown while at least one of rvAreap2 and rvAreap3 is visible.
     */
    @BindView(R.id.ll_part3)
    LinearLayout llPart3;
    /**
     * Shown only while areaAdapter4 holds items after a promotion response.
     */
    @BindView(R.id.ll_part4)
    LinearLayout llPart4;
    /**
     * Kept INVISIBLE from initData until data arrives; set VISIBLE by loadPromotions,
     * saveVillageSelection or onActivityResult, and GONE when the community has no service tags.
     */
    @BindView(R.id.scroll_main)
    NestedScrollView scrollMain;
    /**
     * Shown only while areaAdapter1 holds items after a promotion response.
     */
    @BindView(R.id.cl_part2)
    ConstraintLayout clPart2;
    /**
     * Visible only when rvCenter and rvBottom are both visible, so it sits between two shown
     * lists.
     */
    @BindView(R.id.borderline1)
    View borderline1;
    /**
     * Visible only when rvAreap2 and rvAreap3 are both visible.
     */
    @BindView(R.id.borderline2)
    View borderline2;

    /**
     * Set in initData; onDestroyView and onLocationChanged use it to stop updates to this
     * listener.
     */
    private TencentLocationManager locationManager;
    /**
     * Configured once in initData and reused by both places that start location updates.
     */
    private TencentLocationRequest locationRequest;

    /**
     * Its data ends with one extra "全部" entry appended in loadProductClasses, which
     * onProductItemClick recognises by position.
     */
    private ProductAdapter productAdapter;

    /**
     * The promotion adapters below are created in initRecyclerViews and cleared and refilled on
     * each promotion response; each click handler reads items back from the same adapter.
     */
    private PromotionGroupAdapter centerAdapter;
    private PromotionCouponAdapter bottomAdapter;
    private PromotionFeaturedAdapter areaAdapter1;
    private PromotionPopupAdapter areaAdapter2;
    private PromotionPackageAdapter areaAdapter3;
    private PromotionWebAdapter areaAdapter4;

    /**
     * Second step of the location chain: asks the backend about the chosen community and passes
     * the parsed ERailModel on to queryCycleRadius.
     */
    private void queryVillageInfo(SearchResultObject.SearchResultData searchResultData){
        showLoadingDialog();
        // The point is sent as a single "latitude,longitude" string, for example "39.1,117.2",
        // along with two values from AppConfig.
        Task.create(HomeService.class)
                .searchContain(searchResultData.latLng.getLatitude() + "," + searchResultData.latLng.getLongitude(), AppConfig.analyticsId, AppConfig.licenseKey)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onError(String errorMessage) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        // An empty body or unparsable JSON ends the chain quietly:
                        // queryCycleRadius is not called and the screen stays as it was.
                        try{
                            if(TextUtils.isEmpty(result)){
                                return;
                            }
                            Gson gson = new Gson();
                            ERailModel eRailModel = gson.fromJson(result, ERailModel.class);

                            // The community's search result is handed along too, because the next
                            // step needs its adcode and coordinates.
                            queryCycleRadius(searchResultData, eRailModel);

                        }catch (JsonSyntaxException e){

                        }
                    }
                });
    }

    /**
     * Third step: fetches the radius-based tags for the community's area, then calls
     * saveVillageSelection with both tag sources.
     */
    private void queryCycleRadius(SearchResultObject.SearchResultData searchResultData, ERailModel eRailModel){
        showLoadingDialog();

        // Coordinates are read now so the async callback below works from the same values that
        // were sent.
        double latitude = searchResultData.latLng.getLatitude();
        double longitude = searchResultData.latLng.getLongitude();

        // Request body looks like {"adcode":"...","visitType":"1"}, with the adcode turned into a
        // string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("adcode", String.valueOf(searchResultData.ad_info.adcode));
        jsonObject.addProperty("visitType", "1");
        String json = jsonObject.toString();
        String token = SpUtils.getString("accessToken");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // This call carries the stored access token, unlike the searchContain call in
        // queryVillageInfo.
        Task.create(HomeService.class, token)
                .getCycleRadius(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onError(String errorMessage) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        // Starts as an empty list, so an empty body still reaches
                        // saveVillageSelection with no radius tags; a body of JSON null gives
                        // null, which saveVillageSelection also accepts.
                        List<BodyDic> bodyDics = new ArrayList<>();
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            bodyDics = gson.fromJson(result, new TypeToken<List<BodyDic>>() {
                            }.getType());
                        }

                        // If the request fails, onError only dismisses the dialog, so nothing is
                        // stored and the screen is not refreshed.
                        saveVillageSelection(eRailModel, bodyDics, latitude, longitude, searchResultData);
                    }
                });

    }

    /**
     * Sends the product and promotion requests side by side with the same tag JSON; their
     * responses may arrive in either order and fill separate views.
     */
    private void refreshSquareData(String jsonData) {
        loadProductClasses(jsonData);
        loadPromotions(jsonData);
    }


    /**
     * Posts the tag JSON as is and replaces the product grid with the response plus a trailing
     * "全部" entry; an empty jsonData sends nothing.
     */
    private void loadProductClasses(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        Task.create(HomeService.class, SpUtils.getString("accessToken"))
                .getProductList(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onError(String errorMessage) {
                        Log.i("=======产品==", errorMessage + "");
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.i("=======产品11==", result + "");
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        // Emptied only after a non-empty body, so a failed or empty response keeps
                        // the previous grid.
                        productAdapter.clear();
                        Gson gson = new Gson();
                        List<ProductModel> productModels = gson.fromJson(result, new TypeToken<List<ProductModel>>() {
                        }.getType());

                        if (productModels == null) {
                            productModels = new ArrayList<>();
                        }

                        // The extra entry has no id and is always last; for example, 7 parsed
                        // products give 8 items, and position 7 opens the all-classes event
                        // instead of a detail screen.
                        ProductModel productModel = new ProductModel();
                        productModel.setProductIconUrl("");
                        productModel.setProductName("全部");
                        productModels.add(productModel);

                        productAdapter.setList(productModels);
                    }
                });
    }

    /**
     * Fills the banner and six promotion lists from one ResultPromotion response and sets every
     * section's visibility from what came back.
     */
    private void loadPromotions(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }

        // Only this request shows the loading dialog; the product request runs without one.
        showLoadingDialog();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        Task.create(HomeService.class, SpUtils.getString("accessToken"))
                .getPromotionList(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onError(String errorMessage) {
                        dismissLoadingDialog();
                        Log.i("=======活动产品==", errorMessage + "");
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.i("=======活动产品==", result + "");
                        dismissLoadingDialog();
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }

                        try {
                            // Made visible before parsing, so even a response that fails to parse
                            // leaves the screen shown.
                            scrollMain.setVisibility(View.VISIBLE);

                            // All six adapters are cleared before any list is set, so the size
                            // checks below reflect only this response and an area missing from it
                            // ends up empty.
                            centerAdapter.clear();
                            bottomAdapter.clear();
                            areaAdapter1.clear();
                            areaAdapter2.clear();
                            areaAdapter3.clear();
                            areaAdapter4.clear();

                            Gson gson = new Gson();
                            ResultPromotion resultPromotion = gson.fromJson(result, ResultPromotion.class);

                            // Each of the banner, center and bottom sections is shown only when
                            // its list is non-null and non-empty.
                            List<PromotionModel> promotionTopList = resultPromotion.getPromotionTopList();
                            if (promotionTopList != null && promotionTopList.size() > 0) {
                                bannerView.setVisibility(View.VISIBLE);
                                showBanner(promotionTopList);
                            } else {
                                bannerView.setVisibility(View.GONE);
                            }

                            List<PromotionModel> promotionCenterList = resultPromotion.getPromotionCenterList();
                            if (promotionCenterList != null && promotionCenterList.size() > 0) {
                                rvCenter.setVisibility(View.VISIBLE);
                                centerAdapter.setList(promotionCenterList);
                            } else {
                                rvCenter.setVisibility(View.GONE);
                            }

                            List<PromotionModel> promotionBottomList = resultPromotion.getPromotionBottomList();
                            if (promotionBottomList != null && promotionBottomList.size() > 0) {
                                rvBottom.setVisibility(View.VISIBLE);
                                bottomAdapter.setList(promotionBottomList);
                            } else {
                                rvBottom.setVisibility(View.GONE);
                            }

                            // Example: center has items and bottom is empty, so llPart1 stays
                            // visible and borderline1 below is hidden.
                            llPart1.setVisibility(rvCenter.getVisibility() == View.GONE && rvBottom.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                            // Uses the visibilities just set above, so it must run after the
                            // center and bottom branches.
                            borderline1.setVisibility(rvCenter.getVisibility() == View.VISIBLE && rvBottom.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

                            // Area lists are matched by activity code "p1" to "p4"; if a code
                            // appears twice with items, the later entry replaces the earlier one,
                            // and entries with other codes are ignored.
                            List<PromotionVo> promotionList = resultPromotion.getPromotionList();
                            if (promotionList != null && promotionList.size() > 0) {
                                // A matching entry with an empty area list changes nothing, so its
                                // title keeps the old text and its adapter stays cleared.
                                for (int i = 0; i < promotionList.size(); i++) {
                                    if ("p1".equals(promotionList.get(i).getActivityCode())) {
                                        if (promotionList.get(i).getPromotionAreaList() != null && promotionList.get(i).getPromotionAreaList().size() > 0) {
                                            tvTitle1.setText(promotionList.get(i).getActivityName());
                                            areaAdapter1.setList(promotionList.get(i).getPromotionAreaList());
                                        }
                                    }

                                    if ("p2".equals(promotionList.get(i).getActivityCode())) {
                                        if (promotionList.get(i).getPromotionAreaList() != null && promotionList.get(i).getPromotionAreaList().size() > 0) {
                                            tvTitle2.setText(promotionList.get(i).getActivityName());
                                            areaAdapter2.setList(promotionList.get(i).getPromotionAreaList());
                                        }
                                    }

                                    if ("p3".equals(promotionList.get(i).getActivityCode())) {
                                        if (promotionList.get(i).getPromotionAreaList() != null && promotionList.get(i).getPromotionAreaList().size() > 0) {
                                            tvTitle3.setText(promotionList.get(i).getActivityName());
                                            areaAdapter3.setList(promotionList.get(i).getPromotionAreaList());
                                        }
                                    }

                                    if ("p4".equals(promotionList.get(i).getActivityCode())) {
                                        if (promotionList.get(i).getPromotionAreaList() != null && promotionList.get(i).getPromotionAreaList().size() > 0) {
                                            tvTitle4.setText(promotionList.get(i).getActivityName());
                                            areaAdapter4.setList(promotionList.get(i).getPromotionAreaList());
                                        }
                                    }
                                }

                                // Areas 1 and 4 are shown or hidden through their containers,
                                // while areas 2 and 3 toggle their own list and title inside
                                // llPart3.
                                clPart2.setVisibility(areaAdapter1.getData().size() > 0 ? View.VISIBLE : View.GONE);

                                if (areaAdapter2.getData().size() > 0) {
                                    rvAreap2.setVisibility(View.VISIBLE);
                                    tvTitle2.setVisibility(View.VISIBLE);
                                } else {
                                    rvAreap2.setVisibility(View.GONE);
                                    tvTitle2.setVisibility(View.GONE);
                                }

                                if (areaAdapter3.getData().size() > 0) {
                                    rvAreap3.setVisibility(View.VISIBLE);
                                    tvTitle3.setVisibility(View.VISIBLE);
                                } else {
                                    rvAreap3.setVisibility(View.GONE);
                                    tvTitle3.setVisibility(View.GONE);
                                }

                                // Example: only area 3 has items, so llPart3 is visible and
                                // borderline2 is gone.
                                llPart3.setVisibility(rvAreap2.getVisibility() == View.GONE && rvAreap3.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                                borderline2.setVisibility(rvAreap2.getVisibility() == View.VISIBLE && rvAreap3.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

                                // Same rule as clPart2: shown only when the adapter was filled
                                // from this response.
                                llPart4.setVisibility(areaAdapter4.getData().size() > 0 ? View.VISIBLE : View.GONE);
                            } else {
                                // With no promotionList, the three area containers are hidden
                                // together, whatever their adapters held earlier.
                                clPart2.setVisibility(View.GONE);
                                llPart3.setVisibility(View.GONE);
                                llPart4.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any parse or cast failure is only printed, so the sections stay in
                            // whatever state they reached before the exception.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Both buttons open a picker screen for a result; onActivityResult handles request codes 121
     * and 101 in the same way.
     */
    @OnClick({R.id.tv_search, R.id.tv_location})
    public void onClick(View view) {
        // Repeated taps within AppUtils.isFastClick's window are dropped, so a double tap opens
        // only one screen.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                MobclickAgent.onEvent(mContext, "DJ_Home_SearchProduct");
                Intent searchIntent = new Intent(mContext, SearchProductActivity.class);
                // The current location text is passed as "title" to the opened screen.
                searchIntent.putExtra("title", tvLocation.getText().toString());
                startActivityForResult(searchIntent, 121);
                break;
            case R.id.tv_location:
                MobclickAgent.onEvent(mContext, "DJ_Home_SelectCity");
                Intent intent = new Intent(mContext, VillageActivity.class);
                intent.putExtra("title", tvLocation.getText().toString());
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * The layout root comes from client_c11 and is not attached to a parent here.
     */
    @Override
    public View inflateContentView() {
        return View.inflate(mContext, R.layout.client_c11, null);
    }

    /**
     * Sets up the title bar, location request and lists, then either reloads the saved community
     * or starts the permission and location flow.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        super.initData();

        titleBar.setOnLeftMenuListener(this::onLeftMenuClick);

        // Location requests use level 3 and a 10000 ms interval; updates start only after
        // permission is granted.
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        locationRequest.setInterval(10000);
        locationManager = TencentLocationManager.getInstance(mContext);

        // Both stored values are written together by saveVillageSelection; both must be non-empty
        // to skip locating.
        String mapData = SpUtils.getString("mapData");
        String title = SpUtils.getString("title");

        // Hidden until some data path makes it visible.
        scrollMain.setVisibility(View.INVISIBLE);

        // Must run before refreshSquareData, whose callbacks call clear and setList on these
        // adapters.
        initRecyclerViews();

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(mapData)) {
            // When the SDK is LOLLIPOP or lower, or no activity is attached, nothing is requested
            // and the screen stays hidden until a picker result or event arrives.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && mContext != null && getActivity() != null) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // The hint appears only while the permission is not yet held.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                    PermissionHintHelper.Companion.getLazyInstance().showPermissionHint(getActivity(), "位置权限使用说明", "定位您的所在位置，用于确认任务执行位置等场景");
                }

                // The result is a single Boolean for the one permission, handled by
                // onLocationPermission.
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(i->onLocationPermission(i));

            }
        } else {
            // Saved community: the label and both requests come straight from storage, with no
            // location or search.
            tvLocation.setText(title);
            refreshSquareData(mapData);
        }
    }


    /**
     * Records the click with ClickTracker and then closes the hosting activity.
     */
    private void onLeftMenuClick(View view) {
        ClickTracker.onClick(view);
        getActivity().finish();
    }

    /**
     * Either answer hides the hint. true starts location updates. false stores a fixed city code
     * and name, then searches that city by keyword without coordinates.
     */
    private void onLocationPermission(Boolean aBoolean) throws Exception{
        PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
        if (aBoolean) {
            //已开启定位权限
            TencentLocationManager.getInstance(mContext).requestLocationUpdates(locationRequest, this);

        } else {
            SpUtils.putString("clientCityCode", "120000");

            SpUtils.putString("clientCityName", "天津市");
            searchVillage("示例花园", null, "天津");
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerViews() {
        // Column counts differ per list: products 4, center 2, bottom 3, area 2 has 2, area 3 has
        // 4, area 4 has 3, and area 1 scrolls horizontally.
        productAdapter = new ProductAdapter();
        rvProduct.setAdapter(productAdapter);
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        // Each handler reads item data from its own adapter field, not from the adapter argument
        // passed in.
        productAdapter.setOnItemClickListener((adapter, view, positon) -> onProductItemClick(adapter, view, positon));

        centerAdapter = new PromotionGroupAdapter();
        rvCenter.setAdapter(centerAdapter);
        rvCenter.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        centerAdapter.setOnItemClickListener((adapter, view, positon) -> onCenterItemClick(adapter, view, positon));

        bottomAdapter = new PromotionCouponAdapter();
        rvBottom.setAdapter(bottomAdapter);
        rvBottom.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        bottomAdapter.setOnItemClickListener((adapter, view, positon) -> onBottomItemClick(adapter, view, positon));

        areaAdapter1 = new PromotionFeaturedAdapter();
        rvAreap1.setAdapter(areaAdapter1);
        rvAreap1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        areaAdapter1.setOnItemClickListener((adapter, view, positon) -> onFeaturedItemClick(adapter, view, positon));

        areaAdapter2 = new PromotionPopupAdapter();
        rvAreap2.setAdapter(areaAdapter2);
        rvAreap2.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        areaAdapter2.setOnItemClickListener((adapter, view, positon) -> onPopupItemClick(adapter, view, positon));

        areaAdapter3 = new PromotionPackageAdapter();
        rvAreap3.setAdapter(areaAdapter3);
        rvAreap3.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        areaAdapter3.setOnItemClickListener((adapter, view, positon) -> onPackageItemClick(adapter, view, positon));

        areaAdapter4 = new PromotionWebAdapter();
        rvAreap4.setAdapter(areaAdapter4);
        rvAreap4.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        areaAdapter4.setOnItemClickListener((adapter, view, positon) -> onWebItemClick(adapter, view, positon));

        // Each list gets exactly one spacing decoration here; adding it again to the same view
        // would stack the spacing.
        addItemSpacing(rvProduct);
        addItemSpacing(rvCenter);
        addItemSpacing(rvBottom);
        addItemSpacing(rvAreap1);
        addItemSpacing(rvAreap2);
        addItemSpacing(rvAreap3);
        addItemSpacing(rvAreap4);

    }

    /**
     * Adds 10-unit dimension spacing both ways, with no spacing on the outer edges.
     */
    private void addItemSpacing(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new GridSpacingItemDecoration.Builder(mContext)
                .setVerticalSpacing(R.dimen.size_10)
                .setHorizontalSpacing(R.dimen.size_10)
                .setIncludeEdge(false)
                .build());
    }


    /**
     * First step of the location chain: searches for communities matching the keyword and passes
     * only the first result to queryVillageInfo.
     */
    protected void searchVillage(String title, LatLng latLng, String city) {
        SearchParam searchParam;
        // Both branches use the same category filter, ordering flag and page size of 20; only the
        // area differs.
        if (latLng == null) {//没有定位的情况，搜索该城市的第一个小区
            SearchParam.Region region = new SearchParam.Region(city);
            searchParam = new SearchParam(title, region)
                    .filter("房产小区", "住宅区")
                    .orderby(true)
                    .pageSize(20);
        } else {//有定位的情况，搜索当前定位点附近的小区
            // Searches within 1000 m of the fix, and autoExtend(false) keeps the search from
            // widening when nothing is found there.
            SearchParam.Nearby nearby = new SearchParam.Nearby(latLng, 1000).autoExtend(false);
            searchParam = new SearchParam(title, nearby)
                    .filter("房产小区", "住宅区")
                    .orderby(true)
                    .pageSize(20);
        }

        // Built with getContext(), so it needs the fragment to be attached when called.
        TencentSearch tencentSearch = new TencentSearch(getContext());
        try {
            tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
                @Override
                public void onSuccess(int i, BaseObject baseObject) {
                    dismissLoadingDialog();
                    if (baseObject == null) {
                        return;
                    }
                    // A null body or null data list ends without a toast; only a non-null empty
                    // list shows the "no community" toast.
                    SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                    List<SearchResultObject.SearchResultData> list = searchResultObject.data;
                    if (list == null) {
                        return;
                    }
                    // The label is updated before the backend checks run, so it shows the
                    // community even if it later turns out to be outside the service range.
                    if (list.size() > 0) {
                        tvLocation.setText(searchResultObject.data.get(0).title);

                        queryVillageInfo(searchResultObject.data.get(0));
                    } else {
                        ToastUtils2.showShortToast("没有搜到符合条件的小区");
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    dismissLoadingDialog();
                    ToastUtils2.showShortToast(s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The last position is the appended "全部" entry and posts event 103; any other product opens
     * its detail screen, or shows a toast when it has no id.
     */
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            return;
        }

        // Relies on loadProductClasses always appending the extra entry last; an item list without
        // it would treat the final real product as "全部".
        if (position == productAdapter.getData().size() - 1) {
            MobclickAgent.onEvent(mContext, "DJ_Home_AllClassify");

            ClientEvent clientEvent = new ClientEvent(103);
            EventBus.getDefault().post(clientEvent);
        } else {
            MobclickAgent.onEvent(mContext, "DJ_Home_ProductDetail");

            // Products with an empty id show the "敬请期待" toast instead of opening a detail screen.
            if (TextUtils.isEmpty(productAdapter.getData().get(position).getId())) {
                ToastUtils2.showShortToast("敬请期待");
            } else {
                Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                intent.putExtra("productId", productAdapter.getData().get(position).getId());
                intent.putExtra("title", productAdapter.getData().get(position).getProductName());
                startActivity(intent);
            }
        }
    }

    /**
     * Same pattern as the other promotion clicks: record the event, then open the detail screen by
     * productId or show a toast when it is empty.
     */
    private void onCenterItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            return;
        }

        MobclickAgent.onEvent(mContext, "DJ_Home_ProductDetail");

        if (TextUtils.isEmpty(centerAdapter.getData().get(position).getProductId())) {
            ToastUtils2.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
            intent.putExtra("productId", centerAdapter.getData().get(position).getProductId());
            intent.putExtra("title", centerAdapter.getData().get(position).getProductName());
            startActivity(intent);
        }
    }

    /**
     * Bottom list click, using bottomAdapter's items.
     */
    private void onBottomItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            return;
        }

        MobclickAgent.onEvent(mContext, "DJ_Home_ProductDetail");

        if (TextUtils.isEmpty(bottomAdapter.getData().get(position).getProductId())) {
            ToastUtils2.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
            intent.putExtra("productId", bottomAdapter.getData().get(position).getProductId());
            intent.putExtra("title", bottomAdapter.getData().get(position).getProductName());
            startActivity(intent);
        }
    }

    /**
     * Area 1 click, using areaAdapter1's items.
     */
    private void onFeaturedItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            return;
        }

        MobclickAgent.onEvent(mContext, "DJ_Home_ProductDetail");

        if (TextUtils.isEmpty(areaAdapter1.getData().get(position).getProductId())) {
            ToastUtils2.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
            intent.putExtra("productId", areaAdapter1.getData().get(position).getProductId());
            intent.putExtra("title", areaAdapter1.getData().get(position).getProductName());
            startActivity(intent);
        }
    }

    /**
     * Area 2 click, using areaAdapter2's items.
     */
    private void onPopupItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            return;
        }

        MobclickAgent.onEvent(mContext, "DJ_Home_ProductDetail");

        if (TextUtils.isEmpty(areaAdapter2.getData().get(position).getProductId())) {
            ToastUtils2.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
            intent.putExtra("productId", areaAdapter2.getData().get(position).getProductId());
            intent.putExtra("title", areaAdapter2.getData().get(position).getProductName());
            startActivity(intent);
        }
    }

    /**
     * Area 3 click, using areaAdapter3's items.
     */
    private void onPackageItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            return;
        }

        MobclickAgent.onEvent(mContext, "DJ_Home_ProductDetail");

        if (TextUtils.isEmpty(areaAdapter3.getData().get(position).getProductId())) {
            ToastUtils2.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
            intent.putExtra("productId", areaAdapter3.getData().get(position).getProductId());
            intent.putExtra("title", areaAdapter3.getData().get(position).getProductName());
            startActivity(intent);
        }
    }

    /**
     * Area 4 click, using areaAdapter4's items.
     */
    private void onWebItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            return;
        }

        MobclickAgent.onEvent(mContext, "DJ_Home_ProductDetail");

        if (TextUtils.isEmpty(areaAdapter4.getData().get(position).getProductId())) {
            ToastUtils2.showShortToast("敬请期待");
        } else {
            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
            intent.putExtra("productId", areaAdapter4.getData().get(position).getProductId());
            intent.putExtra("title", areaAdapter4.getData().get(position).getProductName());
            startActivity(intent);
        }
    }

    /**
     * Registering here pairs with the unregister in onDestroyView; EventBus throws if the same
     * subscriber is registered twice without unregistering in between.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistered together with the view, so no event reaches onMessageEvent once the bound
        // views are gone.
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();

        // Stops location callbacks so onLocationChanged cannot start a search after the view is
        // destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Haversine test of whether (x1, y1) lies within radius metres of the centre (x, y); x values
     * are latitudes and y values longitudes, in degrees.
     */
    private boolean isWithinRadius(double x, double y, double radius, double x1, double y1) {
        // Half the latitude difference in radians; the longitude term below is built the same way.
        double halfLat = (x - x1) * Math.PI / 180.0 / 2.0;
        double sinLat = Math.sin(halfLat) * Math.sin(halfLat);
        double cosLat = Math.cos(x1 * Math.PI / 180.0) * Math.cos(Math.PI * x / 180.0);
        double halfLng = (y - y1) * Math.PI / 180.0 / 2.0;
        // Example: two points 0.01 degrees of latitude apart give h of about 7.6e-9 and a distance
        // of about 1113 m after rounding, so the test passes for radius 1200 and fails for radius
        // 1000.
        double h = sinLat + cosLat * Math.sin(halfLng) * Math.sin(halfLng);

        // 取WGS84标准参考椭球中的地球长半径(单位:m)
        return Math.round(Math.atan2(Math.sqrt(h), Math.sqrt(1.0 - h)) * 2.0 * 6378137.0) <= radius;
    }

    /**
     * Builds the service tags for the chosen community from two sources. One is the fence entries
     * in eRailModel whose type is "1". The other is the radius entries in radiusTags whose circle
     * contains (latitude, longitude). Fence entries are copied into new BodyDic objects; radius
     * entries are added as they are. eRailModel.getData() must not be null.
     */
    private void saveVillageSelection(ERailModel eRailModel, List<BodyDic> radiusTags, double latitude, double longitude, SearchResultObject.SearchResultData data) {
        // The request model carries only the combined tag list; its JSON becomes the body for both
        // square requests.
        RequestModel requestModel = new RequestModel();
        List<BodyDic> tags = new ArrayList<>();

        // Fence entries with any other type are skipped; for example, types "1", "2" and "1" give
        // two tags.
        if (eRailModel.getData().size() > 0) {
            List<ERailModel.DataBean> fences = eRailModel.getData();
            for (int i = 0; i < fences.size(); i++) {
                if ("1".equals(fences.get(i).getX().getType())) {
                    BodyDic tagBean = new BodyDic();
                    tagBean.setEstateScopeId(fences.get(i).getUdId());
                    tagBean.setProductClassId(fences.get(i).getX().getProductClassId());
                    tagBean.setProjectId(fences.get(i).getX().getProjectId());
                    tagBean.setMapProjectId(fences.get(i).getX().getMapProjectId());
                    tagBean.setType(fences.get(i).getX().getType());
                    tagBean.setRadius(fences.get(i).getX().getRadius());

                    tags.add(tagBean);
                }
            }
        }

        // A null or empty list from queryCycleRadius adds nothing, so fences alone may still yield
        // tags.
        if (radiusTags != null && radiusTags.size() > 0) {
            for (int i = 0; i < radiusTags.size(); i++) {
                // The tag's own location is the circle's centre, and the chosen community's point
                // is the one tested.
                boolean withinRadius = isWithinRadius(radiusTags.get(i).getLocation().getLat(), radiusTags.get(i).getLocation().getLng(), radiusTags.get(i).getRadius(), latitude, longitude);
                if (withinRadius) {
                    tags.add(radiusTags.get(i));
                }
            }
        }

        requestModel.setBodyDic(tags);

        // At least one tag means the community is served: the JSON and title are saved, the square
        // reloads, and event 102 is posted.
        if (tags.size() > 0) {
            scrollMain.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            String json = gson.toJson(requestModel);

            String title = data.title;

            // These two stored values let initData skip locating on the next start and feed the
            // event 107 reload.
            SpUtils.putString("mapData", json);
            SpUtils.putString("title", title);

            refreshSquareData(json);

            ClientEvent clientEvent = new ClientEvent(102);
            EventBus.getDefault().post(clientEvent);
        } else {
            // With no tags, nothing is stored, so the previous saved community, if any, is kept.
            ToastUtils2.showShortToast("该小区不在服务范围");
            scrollMain.setVisibility(View.GONE);
        }
    }

    /**
     * Loads each promotion's logo into the banner, rotates every 5000 ms, and routes taps to
     * onBannerClick.
     */
    public void showBanner(List<PromotionModel> promotionModels) {
        //设置图片加载器
        bannerView.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The loader casts each path to String, which matches the logo strings collected
                // below.
                GlideUtils.loadCroppedImage(context, imageView, (String) path, 0, 0, 0, -1);

            }

        });
        //设置图片集合
        List<String> bannerList = new ArrayList<>();
        // Images are added in the same order as promotionModels, so a tapped banner index maps
        // straight to its model.
        for (int i = 0; i < promotionModels.size(); i++) {
            bannerList.add(promotionModels.get(i).getLogo());
        }
        bannerView.setImages(bannerList);
        //设置轮播时间
        bannerView.setDelayTime(5000);
        bannerView.start();

        // The listener captures this call's list, so taps always refer to the latest banner data.
        bannerView.setOnBannerListener(i -> onBannerClick(promotionModels, i));
    }

    /**
     * Link type "0" opens the detail screen with the linkUrl; any other type opens it by productId
     * and name; an empty target shows the "敬请期待" toast.
     */
    private void onBannerClick(List<PromotionModel> promotionModels, int i) {
        if (AppUtils.isFastClick()) {
            return;
        }
        if ("0".equals(promotionModels.get(i).getLinkType())) {
            if (!TextUtils.isEmpty(promotionModels.get(i).getLinkUrl())) {
                Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                intent.putExtra("linkUrl", promotionModels.get(i).getLinkUrl());
                startActivity(intent);
            } else {
                ToastUtils2.showShortToast("敬请期待");
            }
        } else {
            if (!TextUtils.isEmpty(promotionModels.get(i).getProductId())) {
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                intent.putExtra("productId", promotionModels.get(i).getProductId());
                intent.putExtra("title", promotionModels.get(i).getProductName());
                startActivity(intent);
            } else {
                ToastUtils2.showShortToast("敬请期待");
            }
        }

    }

    /**
     * Both picker screens return the tag JSON under "mapData" and a label under "title", which are
     * shown and loaded at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current screen untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Unlike saveVillageSelection, this path does not write "mapData" or "title", so a later
        // event 107 reload uses the values stored earlier.
        if (requestCode == 101 || requestCode == 121) {
            scrollMain.setVisibility(View.VISIBLE);
            String jsonData = data.getStringExtra("mapData");
            String title = data.getStringExtra("title");
            tvLocation.setText(title);
            refreshSquareData(jsonData);
        }
    }

    /**
     * Acts only on a fix that names a city: it stores a normalised city code and name, searches
     * for nearby communities, and stops further updates.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (!TextUtils.isEmpty(tencentLocation.getCity())) {
            String districtCode = tencentLocation.getCityCode();
            String city = tencentLocation.getCity();

            String code = "";
            // Codes with these six prefixes keep three digits, for example "500112" becomes
            // "500000"; any other code keeps four, for example "440305" becomes "440300".
            if (districtCode.startsWith("110") || districtCode.startsWith("120") || districtCode.startsWith("310") || districtCode.startsWith("500") || districtCode.startsWith("810") || districtCode.startsWith("820")) {
                code = districtCode.substring(0, 3) + "000";
            } else {
                code = districtCode.substring(0, 4) + "00";
            }
            SpUtils.putString("clientCityCode", code);
            SpUtils.putString("clientCityName", city);

            // The keyword is searched around the fix itself, so the nearby branch of searchVillage
            // is used.
            searchVillage("小区", new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()), tencentLocation.getCity());
            // Updates stop after the first fix with a city, so the search chain runs once per
            // started request.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Runs on the main thread, so it can refresh views directly; only event 107 with position 0 is
     * handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClientEvent messageEvent) {
        switch (messageEvent.event) {
            case 107:
                // Reloads from storage rather than from the event, and does nothing when no
                // community has been saved yet.
                if (messageEvent.position == 0) {
                    String jsonData = SpUtils.getString("mapData");
                    if (!TextUtils.isEmpty(jsonData)) {
                        refreshSquareData(jsonData);
                    }
                }
                break;
        }
    }

    /**
     * For request code 200, a grant starts location updates and a denial falls back to the keyword
     * search in the fixed city.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are passed to the superclass only.
        switch (requestCode) {
            case 200:
                // An empty result, as from an interrupted request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已开启定位权限
                    TencentLocationManager.getInstance(mContext).requestLocationUpdates(locationRequest, this);
                } else {
                    //用户拒绝定位权限
                    ToastUtils2.showShortToast("未开启定位权限,请手动到设置去开启权限");
                    searchVillage("示例花园", null, "天津");
                }
                break;
            default:
                break;
        }
    }
}
