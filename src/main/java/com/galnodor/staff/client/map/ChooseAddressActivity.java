/*
 * Lets the user pick a residential community on a Tencent map and returns it to the caller. On
 * start it asks for location permission if needed, then either takes one location fix or falls
 * back to a keyword search by city. Each search result fills CommunityAdapter, and tapping a row
 * returns its address, title, latitude and longitude with RESULT_OK. Map pans start a nearby
 * search around the camera target, but only while isCameraMove is true. Each search clears that
 * flag and its response sets it again one second later, so camera moves during or just after a
 * search start nothing. Tapping the city label opens CityActivity, whose result changes the region
 * used for keyword searches.
 */
package com.galnodor.staff.client.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.util.AppUtils;
import app.util.PermissionHintHelper;
import app.util.ToastUtils2;

import app.search2.CommunityAdapter;

import v2.ClickTracker;

public class ChooseAddressActivity extends BaseWaterMarkActivity implements View.OnClickListener,
        TencentLocationListener, TencentMap.OnCameraChangeListener {

    private CommunityAdapter communityAdapter;
    private TitleBarDj titleBar;
    private TextView tvCity;
    private EditText etSearch;
    private RecyclerView rvXiaoqu;
    private MapView mapView;
    private TencentMap tencentMap;
    /**
     * A single search client shared by every searchPlaces call.
     */
    private TencentSearch tencentSearch = new TencentSearch(this);
    /**
     * Gate for searches driven by the map. It is false until a search response arrives, so panning
     * before the first result starts nothing.
     */
    private boolean isCameraMove = false;
    /**
     * Requested together under request code 200, which onRequestPermissionsResult matches.
     */
    private static String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_choose_address);
        initView();
        initListener();
        initData();
    }

    protected void initView() {
        titleBar = (TitleBarDj) findViewById(R.id.title_bar);
        tvCity = (TextView) findViewById(R.id.tv_city);
        etSearch = (EditText) findViewById(R.id.et_search);
        rvXiaoqu = (RecyclerView) findViewById(R.id.rv_xiaoqu);
        mapView = (MapView) findViewById(R.id.mapView);
    }

    protected void initListener() {
        tvCity.setOnClickListener(this);
        titleBar.setOnLeftMenuListener(v -> {
                    ClickTracker.onClick(v);
                    finish();
                }
        );
    }

    protected void initData() {
        // Runtime permission is only checked on API levels above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The hint popup stays up while the system dialog is shown.
                // onRequestPermissionsResult hides it for request code 200.
                PermissionHintHelper.Companion.getLazyInstance().showPermissionHint(this, "位置权限使用说明", "定位您的所在位置，用于确认任务执行位置等场景");
                ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, 200);
            } else {
                PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
                // The single fresh fix is delivered to onLocationChanged on the main looper.
                TencentLocationManager.getInstance(this).requestSingleFreshLocation(null, this, Looper.getMainLooper());
            }
        }
        tencentMap = mapView.getMap();
        tencentMap.setOnCameraChangeListener(this);//监听地图移动事件
        initAdapter();
        // The keyboard's search key starts a keyword search across the city and moves the map to
        // the first result. An empty field consumes the action without searching.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.length() > 0) {
                    KeyboardUtils.hideSoftInput(ChooseAddressActivity.this);
                    searchPlaces(etSearch.getText().toString(), true, null);
                }
                return true;
            }
            return false;
        });

    }

    private void initAdapter() {
        communityAdapter = new CommunityAdapter();
        rvXiaoqu.setAdapter(communityAdapter);
        rvXiaoqu.setLayoutManager(new LinearLayoutManager(this));
        // Selecting a row marks it, then returns its data to the caller at once and closes. The
        // coordinates go back as doubles under latitude and longitude.
        communityAdapter.setOnItemClickListener((adapter, view, position) -> {
            communityAdapter.setSelectedPosition(position);
            communityAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("address", communityAdapter.getData().get(position).address);
            intent.putExtra("title", communityAdapter.getData().get(position).title);
            intent.putExtra("latitude", communityAdapter.getData().get(position).latLng.getLatitude());
            intent.putExtra("longitude", communityAdapter.getData().get(position).latLng.getLongitude());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    protected void searchPlaces(String keyword, boolean isMove, LatLng location) {
        // Cleared before every request, so camera-change callbacks during the search, including
        // the move to the first result, start no new search.
        isCameraMove = false;
        SearchParam searchParam;
        showLoadingDialog();
        // Without a location this is a keyword search in the city shown in tvCity. With one, it is
        // a nearby search of radius 1000 that is not auto-extended. Both variants filter to the
        // two residential categories, order the results and ask for 20 per page.
        if (location == null) {
            SearchParam.Region region = new SearchParam.Region(tvCity.getText().toString());
            searchParam = new SearchParam(keyword, region).filter("房产小区", "住宅区").orderby(true).pageSize(20);
        } else {
            SearchParam.Nearby nearby = new SearchParam.Nearby(location, 1000).autoExtend(false);
            searchParam = new SearchParam(keyword, nearby).filter("房产小区", "住宅区").orderby(true).pageSize(20);
        }
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                dismissLoadingDialog();
                // Every exit path, including null responses, null data and failures, sets the gate
                // again after 1000 ms. Without this, isCameraMove would stay false and panning
                // would never search again.
                if (baseObject == null) {
                    new Handler().postDelayed(() -> {
                        enableSearchAfterSuccess();
                    }, 1000);
                    return;
                }
                // The response is cast to SearchResultObject, the type this search call delivers.
                SearchResultObject searchResultObject = (SearchResultObject) baseObject;
                if (searchResultObject.data == null) {
                    new Handler().postDelayed(() -> {
                        enableSearchAfterSuccess();
                    }, 1000);
                    return;
                }
                communityAdapter.setList(searchResultObject.data);
                if (communityAdapter.getData().size() > 0) {
                    // Only keyword searches and location-based searches pass isMove as true. For
                    // example, picking a city moves the camera to result 0 at zoom 16; a
                    // pan-triggered search leaves the camera where the user put it.
                    if (isMove) {
                        moveMapTo(searchResultObject.data.get(0).latLng);
                    }
                } else {
                    ToastUtils2.showShortToast("没有搜到符合条件的小区");
                }
                communityAdapter.notifyDataSetChanged();
                // Scrolls back to the top so the new first result is visible.
                rvXiaoqu.smoothScrollToPosition(0);
                new Handler().postDelayed(() -> {
                    enableSearchAfterSuccess();
                }, 1000);
            }

            private void enableSearchAfterSuccess() {
                isCameraMove = true;
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                dismissLoadingDialog();
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                new Handler().postDelayed(() -> {
                    enableSearchAfterFailure();
                }, 1000);
            }

            private void enableSearchAfterFailure() {
                isCameraMove = true;
            }
        });
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // Runs once the camera stops moving, whether the user or moveMapTo moved it. When enabled,
        // it searches the generic keyword around the new centre with isMove false, because moving
        // the camera again would trigger yet another search.
        if (isCameraMove) {
            searchPlaces("小区", false, cameraPosition.target);
        }
    }

    private void moveMapTo(LatLng latLng) {
        // Builds the camera with zoom 16 and tilt and bearing both 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        // Taps that come too quickly after the last one are dropped before any action runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_city) {
            // Request code 107 is matched in onActivityResult, which reads cityName from the
            // result.
            startActivityForResult(new Intent(this, CityActivity.class), 107);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle callback forwarded to it; every override below
        // forwards one.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A failed fix falls back to a keyword search in the city shown in tvCity, so the list is
        // not left empty.
        if (error != TencentLocation.ERROR_OK) {
            searchPlaces("示例小镇", true, null);
            return;
        }
        // A good fix starts a nearby search around the device coordinates and moves the map to the
        // first result.
        searchPlaces("小区", true, new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
            //如果请求成功
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获取单次定位的位置
                TencentLocationManager.getInstance(this).requestSingleFreshLocation(null, this, Looper.getMainLooper());
            } else {
                //未获取到权限
                searchPlaces("示例小镇", true, null);
                // As with a failed fix, the list is still filled by a fallback city search before
                // the toast appears.
                ToastUtils2.showShortToast("未开启定位权限,请手动到设置去开启权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current city and results stay as they
        // are.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 107: {
                if (data != null) {
                    // The new city becomes the region for keyword searches. The search field is
                    // cleared and a keyword search runs in that city, moving the map to its first
                    // result.
                    tvCity.setText(data.getStringExtra("cityName"));
                    etSearch.setText("");
                    searchPlaces("示例", true, null);
                }
                break;
            }
            default:
        }
    }
}
