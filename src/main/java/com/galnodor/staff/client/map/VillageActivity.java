/*
 * Lets the user pick a residential compound from a Tencent Maps place search and returns it to the
 * caller as a serialized service-area payload. Searches run by city region from the search box or
 * the city picker, or around the camera target after the user pans the map. The isFinished flag,
 * cleared by moveMapTo and set again one second after a search responds, keeps camera moves made
 * by the code from starting new searches. Tapping a result chains two HTTP calls, villageClick,
 * requestBodyDicList and then confirmVillageSelection, which keeps the service areas that cover
 * the compound. If any do, it stores the payload in SpUtils, sets the activity result and
 * finishes.
 */
package com.galnodor.staff.client.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.BodyDic;
import com.galnodor.staff.client.bean.ERailModel;
import com.galnodor.staff.client.bean.RequestModel;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.client.widget.TipsPopupWindow;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.config.AppConfig;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;
import app.search2.CommunityListAdapter;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 房产小区筛选
 */
public class VillageActivity extends BaseWaterMarkActivity implements View.OnClickListener, TencentMap.OnCameraChangeListener {

    private TitleBarDj titleBar;
    private TextView cityText;
    private EditText searchEdit;
    private RecyclerView villageList;
    private MapView mapView;
    /**
     * Created with the activity as its context; every search in this screen goes through this one
     * instance.
     */
    private final TencentSearch tencentSearch = new TencentSearch(this);
    private CommunityListAdapter villageAdapter;
    private TencentMap tencentMap;

    /**
     * Set only by the city picker result, so both stay null until the user picks a city, and
     * confirmVillageSelection then saves no city.
     */
    private String cityName;
    private String cityCode;
    // camera-change searches are enabled only some time after a search result arrived
    private boolean isFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_village);
        titleBar = findViewById(R.id.title_bar);
        cityText = findViewById(R.id.tv_city);
        searchEdit = findViewById(R.id.et_search);
        villageList = findViewById(R.id.rv_xiaoqu);
        mapView = findViewById(R.id.mapView);
        initListener();
        initData();
    }

    private void initListener() {
        cityText.setOnClickListener(this);
        titleBar.setOnLeftMenuListener(view -> onBackClick(view));
    }

    /**
     * The city label falls back to a fixed default when no city name was saved before, and that
     * label text is what region searches use as their region.
     */
    private void initData() {
        String name = SpUtils.getString("clientCityName");
        cityText.setText(name == null ? "天津" : name);
        tencentMap = mapView.getMap();
        tencentMap.setOnCameraChangeListener(this);
        initRecyclerView();
        // The first search uses the title passed in by the caller with type true, so the map
        // centres on the first result. The search box is only wired up after this call.
        searchVillages(getIntent().getStringExtra("title"), true, null);
        searchEdit.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(textView, i, keyEvent));
    }


    private void initRecyclerView() {
        villageAdapter = new CommunityListAdapter();
        villageList.setAdapter(villageAdapter);
        villageList.setLayoutManager(new LinearLayoutManager(this));
        villageAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Fast repeat clicks are dropped after tracking. Only the city label is handled, and it opens
     * the city picker under request code 106.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_city) {
            startActivityForResult(new Intent(this, CityActivity.class), 106);
        }
    }

    /**
     * Only an OK result for request code 106 with non-null data is acted on. Cancelled picks and
     * other codes leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 106:
                if (data != null) {
                    cityName = data.getStringExtra("cityName");
                    cityCode = data.getStringExtra("areaCode");
                    cityText.setText(cityName);
                    // The box is cleared because the list is replaced with a fixed-keyword search
                    // over the new city. The region comes from the label set just above.
                    searchEdit.setText("");
                    searchVillages("融创", false, null);
                    // Missing coordinates default to 0. moveMapTo runs before the search responds,
                    // so isFinished is false until one second after that response.
                    double latitude = data.getDoubleExtra("lat", 0);
                    double longitude = data.getDoubleExtra("lng", 0);
                    moveMapTo(new LatLng(latitude, longitude));
                }
                return;

            default:
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Runs for every camera move, including ones made by moveMapTo. The flag lets only moves that
     * happen after the post-search delay start a nearby search around the new camera target.
     */
    @Override
    public void onCameraChangeFinished(com.tencent.tencentmap.mapsdk.maps.model.CameraPosition cameraPosition) {
        if (isFinished) {
            searchVillages("小区", false, cameraPosition.target);
        }
    }

    /**
     * A null latLng searches the city named on the label; otherwise it searches within 1000 m of
     * latLng, with no automatic widening. Both ask for 20 results of the same place category. type
     * true moves the camera to the first result.
     */
    protected void searchVillages(String keyword, boolean type, LatLng latLng) {
        showLoadingDialog();
        // The selection is cleared up front so a stale highlight never points into the list that
        // is about to be replaced.
        villageAdapter.setSelectedPosition(-1);
        SearchParam param;
        if (latLng == null) {
            SearchParam.Region region = new SearchParam.Region(cityText.getText().toString());
            param = new SearchParam(keyword, region)
                    .filter("房产小区", "住宅区")
                    .orderby(true)
                    .pageSize(20);
        } else {
            SearchParam.Nearby nearby = new SearchParam.Nearby(latLng, 1000)
                    .autoExtend(false);
            param = new SearchParam(keyword, nearby)
                    .filter("房产小区", "住宅区")
                    .orderby(true)
                    .pageSize(20);
        }
        tencentSearch.search(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                dismissLoadingDialog();
                if (baseObject == null) {
                    // Even an empty response re-enables camera searches after one second, so the
                    // map never stays locked.
                    new Handler().postDelayed(() -> isFinished = true, 1000);
                    return;
                }
                SearchResultObject result = (SearchResultObject) baseObject;
                // With no data, the list keeps its previous contents.
                if (result.data == null) {
                    new Handler().postDelayed(() -> isFinished = true, 1000);
                    return;
                }
                villageAdapter.setNewData(result.data);
                // Highlights the first result whose title equals the caller's title. For example,
                // with results A, B, A and title A, index 0 is selected.
                if (villageAdapter.getData().size() > 0) {
                    String title = getIntent().getStringExtra("title");
                    for (int k = 0; k < villageAdapter.getData().size(); k++) {
                        if (title.equals(villageAdapter.getData().get(k).title)) {
                            villageAdapter.setSelectedPosition(k);
                            break;
                        }
                    }
                    if (type) {
                        moveMapTo(result.data.get(0).latLng);
                    }
                } else {
                    ToastUtils2.showShortToast("没有搜到符合条件的小区");
                }
                // The list is refreshed and scrolled to the top both when results arrive and when
                // the list is empty.
                villageAdapter.notifyDataSetChanged();
                villageList.smoothScrollToPosition(0);
                // Only one re-enable is posted per response, and none when the flag is already
                // true, such as after a search from the search box with no camera move in between.
                if (!isFinished) {
                    new Handler().postDelayed(() -> isFinished = true, 1000);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                dismissLoadingDialog();
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                if (!isFinished) {
                    new Handler().postDelayed(() -> isFinished = true, 1000);
                }
            }
        });
    }

    /**
     * Clears isFinished before moving, so the resulting camera callback does not start a nearby
     * search. The camera goes to zoom 16 with no tilt or rotation.
     */
    private void moveMapTo(LatLng latLng) {
        isFinished = false;
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new com.tencent.tencentmap.mapsdk.maps.model.CameraPosition(latLng, 16, 0, 0)));
    }

    /**
     * Every search action is consumed by returning true, but an empty box starts no search and
     * keeps the keyboard open.
     */
    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (textView.length() > 0) {
                KeyboardUtils.hideSoftInput(VillageActivity.this);
                searchVillages(searchEdit.getText().toString(), false, null);
            }
            return true;
        }
        return false;
    }

    private void onBackClick(View v) {
        ClickTracker.onClick(v);
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        villageClick(position);
    }

    /**
     * Sends the tapped result's coordinates as one "lat,lng" string, for example "39.12,117.2". An
     * empty reply, malformed JSON or an error only dismisses the loading dialog, and the chain
     * stops there.
     */
    private void villageClick(int position) {
        showLoadingDialog();
        Task.create(HomeService.class).searchContain(villageAdapter.getData().get(position).latLng.getLatitude() + "," + villageAdapter.getData().get(position).latLng.getLongitude(),
                AppConfig.analyticsId, AppConfig.licenseKey).enqueue(new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                try {
                    if (!TextUtils.isEmpty(response)) {
                        ERailModel eRailModel = new Gson().fromJson(response, ERailModel.class);
                        requestBodyDicList(position, eRailModel);
                    }
                } catch (JsonSyntaxException ignored) {
                }

            }

            @Override
            public void onError(String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts the tapped result's adcode and visitType "1" as JSON, with the saved access token. An
     * empty reply becomes an empty list, so confirmVillageSelection still runs with only the first
     * call's data.
     */
    private void requestBodyDicList(int position, ERailModel eRailModel) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("adcode", String.valueOf(villageAdapter.getData().get(position).ad_info.adcode));
        jsonObject.addProperty("visitType", "1");
        String jsonStr = jsonObject.toString();
        String accessToken = SpUtils.getString("accessToken");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Task.create(HomeService.class, accessToken).getCycleRadius(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                List<BodyDic> dicList = new ArrayList<>();
                if (!TextUtils.isEmpty(response)) {
                    dicList = new Gson().fromJson(response, new TypeToken<List<BodyDic>>() {
                    }.getType());
                }
                confirmVillageSelection(eRailModel, dicList, position);
            }

            @Override
            public void onError(String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Collects the service areas that cover the tapped compound. The first call's entries count
     * only when their type is "1", and they take the compound's own location. The second call's
     * entries count only when their circle contains the compound.
     */
    private void confirmVillageSelection(ERailModel eRailModel, List<BodyDic> dicList, int position) {
        double lat = villageAdapter.getData().get(position).latLng.getLatitude();
        double lon = villageAdapter.getData().get(position).latLng.getLongitude();
        RequestModel requestModel = new RequestModel();
        List<BodyDic> bodyDic = new ArrayList<>();
        // Each kept entry copies its ids, type and radius from the first call's data, with udId as
        // the estate scope id.
        if (eRailModel.getData().size() > 0) {
            for (int k = 0; k < eRailModel.getData().size(); k++) {
                if ("1".equals(eRailModel.getData().get(k).getX().getType())) {
                    BodyDic dic = new BodyDic();
                    dic.setEstateScopeId(eRailModel.getData().get(k).getUdId());
                    dic.setProductClassId(eRailModel.getData().get(k).getX().getProductClassId());
                    dic.setProjectId(eRailModel.getData().get(k).getX().getProjectId());
                    dic.setMapProjectId(eRailModel.getData().get(k).getX().getMapProjectId());
                    dic.setType(eRailModel.getData().get(k).getX().getType());
                    dic.setRadius(eRailModel.getData().get(k).getX().getRadius());
                    dic.setLocation(new BodyDic.LocationBean(lat, lon));
                    bodyDic.add(dic);
                }
            }
        }
        // The null check also covers Gson returning null for a literal null body.
        if (dicList != null && dicList.size() > 0) {
            for (int k = 0; k < dicList.size(); k++) {
                if (isWithinDistance(dicList.get(k).getLocation().getLat(), dicList.get(k).getLocation().getLng(), dicList.get(k).getRadius(), lat, lon)) {
                    bodyDic.add(dicList.get(k));
                }
            }
        }
        requestModel.setBodyDic(bodyDic);
        // With at least one covering area, the selection is saved twice: in SpUtils for later
        // screens and in the result intent for the caller.
        if (bodyDic.size() > 0) {
            moveMapTo(villageAdapter.getData().get(position).latLng);
            villageAdapter.setSelectedPosition(position);
            String jsonStr = new Gson().toJson(requestModel);
            String title = villageAdapter.getData().get(position).title;
            SpUtils.putString("mapData", jsonStr);
            SpUtils.putString("title", title);
            Intent intent = new Intent();
            intent.putExtra("mapData", jsonStr);
            intent.putExtra("title", title);
            // Normalises the picked city code. For example, 110105 becomes 110000 because of its
            // listed prefix, while 440305 becomes 440300. The result is saved together with the
            // picked city name.
            if (!TextUtils.isEmpty(cityCode)) {
                if (cityCode.startsWith("110") || cityCode.startsWith("120") || cityCode.startsWith("310") || cityCode.startsWith("500") || cityCode.startsWith("810") || cityCode.startsWith("820")) {
                    cityCode = cityCode.substring(0, 3) + "000";
                } else {
                    cityCode = cityCode.substring(0, 4) + "00";
                }
                SpUtils.putString("clientCityCode", cityCode);
                SpUtils.putString("clientCityName", cityName);
            }
            // The result is set before the popup, so the caller receives it when finish runs one
            // second later.
            setResult(RESULT_OK, intent);
            TipsPopupWindow tipsPopupWindow = new TipsPopupWindow(this);
            View parent = getWindow().getDecorView();
            tipsPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            new Handler().postDelayed(() -> dismissAndFinish(tipsPopupWindow), 1000);
        } else {
            ToastUtils2.showShortToast("该小区不在服务范围");
        }
    }

    private void dismissAndFinish(TipsPopupWindow tipsPopupWindow) {
        tipsPopupWindow.dismiss();
        finish();
    }

    /**
     * Uses the equatorial Earth radius, so the distance is rounded to whole meters before it is
     * compared. For example, a 0.01° latitude difference gives about 1113 m, which is outside a
     * 1000 m radius.
     */
    private boolean isWithinDistance(double slat, double slng, double rodius, double dlat, double dlng) {
        // haversine distance in meters, compared with the radius
        double er = 6378137; // meter
        double halfDLat = (slat - dlat) * Math.PI / 180 / 2;
        double sinLat = Math.sin(halfDLat) * Math.sin(halfDLat);
        double cosProduct = Math.cos(dlat * Math.PI / 180) * Math.cos(Math.PI * slat / 180);
        double halfDLng = (slng - dlng) * Math.PI / 180 / 2;
        double h = sinLat + cosProduct * Math.sin(halfDLng) * Math.sin(halfDLng);
        long distance = Math.round(Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 2 * er);
        return distance <= rodius;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The adapter's list is emptied after the map view is destroyed.
        villageAdapter.getData().clear();
    }

    /**
     * Each lifecycle callback is forwarded to the MapView, which must see these calls to manage
     * its rendering and resources.
     */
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
    protected void onResume() {
        super.onResume();
        mapView.onResume();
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
}
