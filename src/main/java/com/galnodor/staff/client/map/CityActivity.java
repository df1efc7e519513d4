/*
 * Lists cities fetched from HomeService, lets the user filter them by name or jump to them by
 * initial letter, and tracks the device's city through periodic Tencent location updates.
 * loadCities downloads a JSON array of arrays and flattens its first two inner lists into
 * CityModel1 objects. It sorts them on a background thread with a Chinese collator, then on the UI
 * thread copies them into cityList, which is shown, and allCities, which is the unfiltered source
 * for searches. Tapping the located-city label returns its name, coordinates and city code with
 * RESULT_OK. Tapping re-locate starts updates again; they stop once a fix with a city name
 * arrives.
 */
package com.galnodor.staff.client.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.galnodor.common.widget.TitleBarDj;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.AreaCityListModel1;
import com.galnodor.staff.client.bean.CityModel1;
import com.galnodor.staff.client.task.Callback;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.client.util.QuickIndexBar;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.umeng.analytics.MobclickAgent;

import app.util.AppUtils;
import app.util.ToastUtils2;


import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.search2.CityListAdapter;

import v2.ClickTracker;

public class CityActivity extends BaseWaterMarkActivity implements View.OnClickListener, TencentLocationListener {

    private EditText searchEdit;
    private TextView cityNameText;
    private TextView localCityText;
    private TextView againLocText;

    private TitleBarDj titleBar;
    private ListView cityListView;
    private TextView letterHintText;
    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;
    private double latitude;
    private double longitude;
    private String areaCode;
    private QuickIndexBar quickIndexBar;
    /**
     * The list passed to CityListAdapter. It is only ever cleared and refilled in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<CityModel1> cityList = new ArrayList<CityModel1>();
    private CityListAdapter cityAdapter;
    /**
     * Every loaded city, unfiltered. The name search reads from this list, so clearing cityList
     * loses nothing.
     */
    private List<CityModel1> allCities = new ArrayList<CityModel1>();

    private void initView() {
        cityNameText = (TextView) findViewById(R.id.cityName);
        localCityText = (TextView) findViewById(R.id.tv_localCity);
        againLocText = (TextView) findViewById(R.id.againLoc);
        titleBar = (TitleBarDj) findViewById(R.id.title_bar);
        cityListView = (ListView) findViewById(R.id.lv);
        letterHintText = (TextView) findViewById(R.id.tv_window);
        quickIndexBar = (QuickIndexBar) findViewById(R.id.my_quickIndexbar);
        searchEdit = (EditText) findViewById(R.id.search_city);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        // Updates arrive every 10 seconds until removeUpdates is called, either in
        // onLocationChanged or in onDestroy.
        locationRequest.setInterval(10000);
        locationManager = TencentLocationManager.getInstance(this);
        // Location updates begin here, before the city list finishes loading.
        locationManager.requestLocationUpdates(locationRequest, this);
        cityAdapter = new CityListAdapter(this, cityList);
        cityListView.setAdapter(cityAdapter);
        quickIndexBar.setOnItemtClickListenner(new QuickIndexBar.onItemClickListenner() {
            @Override
            public void onLetterSelected(String letter) {
                // Jumps to the first city whose pinyin starts with the chosen letter, ignoring
                // case. For example, letter "b" stops at the first pinyin starting with "B". If
                // nothing matches, the list stays where it is but the hint still shows.
                for (int position = 0; position < cityList.size(); position++) {
                    if (letter.equalsIgnoreCase("" + cityList.get(position).getPinyin().charAt(0))) {
                        cityListView.setSelection(position);
                        break;
                    }
                }
                showLetterHint(letter);
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                MobclickAgent.onEvent(CityActivity.this, "DJ_SearchCity_Search");
                // The name search keeps the cities from allCities whose name contains the typed
                // text as a substring; empty input restores the full list.
                cityList.clear();
                if (searchEdit.getText().toString().length() > 0) {
                    for (int i = 0; i < allCities.size(); i++) {
                        if (allCities.get(i).getCityName().contains(searchEdit.getText().toString())) {
                            cityList.add(allCities.get(i));
                        }
                    }
                } else {
                    cityList.addAll(allCities);
                }
                cityAdapter.notifyDataSetChanged();
                // 隐藏系统的软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                if ( imm.isActive()) {
                    imm.hideSoftInputFromWindow(CityActivity.this.getCurrentFocus().getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        // 中间屏幕显示的TextView初始是隐藏的
        letterHintText.setScaleX(0.0f);
        letterHintText.setScaleY(0.0f);
    }

    private void initListener() {
        titleBar.setOnLeftMenuListener(v -> {
            ClickTracker.onClick(v);
            finish();
        });
        againLocText.setOnClickListener(this);
        localCityText.setOnClickListener(this);
    }

    /**
     * True while the letter bubble is shown or fading in. It stops the show animation from
     * restarting on every letter.
     */
    private boolean hintShowing;
    private Handler handler = new Handler();

    private void showLetterHint(String letter) {
        if (!hintShowing) {
            hintShowing = true;
            // Alpha and scale animate together over 450 ms, and the hide path reverses both.
            letterHintText.animate().setDuration(450).alpha(1.0F).start();
            letterHintText.animate().setDuration(450).scaleX(1.0F).scaleY(1.0F).start();
        }

        letterHintText.setText(letter);
        // Dropping the pending hide restarts the 800 ms timer on each letter. So the bubble stays
        // while letters keep changing and hides 800 ms after the last one.
        handler.removeCallbacksAndMessages(null);
        // 指尖停在某个字母多长时间，隐藏中间显示的字母
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                hintShowing = false;
                letterHintText.animate().setDuration(450).alpha(0.0F).start();
                letterHintText.animate().setDuration(450).scaleX(0.0F).scaleY(0.0F).start();
            }
        }, 800);
    }

    private void initData() {
        loadCities();
    }

    private void loadCities() {
        showLoadingDialog();
        // The loading dialog shown here is dismissed on every exit path: an empty or null
        // response, no cities, an error, or after the sorted list is applied.
        Task.create(HomeService.class).getDistrictList(AppConfig.LICENSE_KEY)
                .enqueue(new Callback<String>() {
                    // Collects the cities parsed from this response and is sorted in place before
                    // being copied out.
                    private final List<CityModel1> sortedCities = new ArrayList<CityModel1>();

                    @Override
                    public void onSuccess(String json) {
                        if (TextUtils.isEmpty(json)) {
                            dismissLoadingDialog();
                            return;
                        }
                        // The response is parsed as a list of lists of area records.
                        List<List<AreaCityListModel1>> modelList = new Gson()
                                .fromJson(json, new TypeToken<List<List<AreaCityListModel1>>>() {
                                }.getType());
                        if (modelList == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        // Only the first two inner lists are read, and only when at least two
                        // exist. A response with one inner list yields no cities and a toast; one
                        // with three drops the third list.
                        if (modelList.size() > 1) {
                            for (int i = 0; i < modelList.get(0).size(); i++) {
                                sortedCities.add(new CityModel1(modelList.get(0).get(i).getFullname(),
                                        modelList.get(0).get(i).getLocation(), modelList.get(0).get(i).getId()));
                            }

                            for (int j = 0; j < modelList.get(1).size(); j++) {
                                sortedCities.add(new CityModel1(modelList.get(1).get(j).getFullname(),
                                        modelList.get(1).get(j).getLocation(), modelList.get(1).get(j).getId()));
                            }
                        } else {
                            ToastUtils2.showShortToast("没有搜到结果");
                        }
                        if (sortedCities.size() > 0) {
                            // Sorting runs on a new thread, and runOnUiThread brings the result
                            // back. So the adapter's list and the dialog change only on the UI
                            // thread.
                            new Thread(this::sortCities).start();
                        } else {
                            dismissLoadingDialog();
                        }
                    }

                    private void sortCities() {
                        Collections.sort(sortedCities, this::compareCityNames);
                        runOnUiThread(this::updateCityList);
                    }

                    private void updateCityList() {
                        cityList.clear();
                        cityList.addAll(sortedCities);
                        // allCities is appended to, not cleared. loadCities runs once, from
                        // onCreate, so the list is filled once.
                        allCities.addAll(sortedCities);
                        cityAdapter.notifyDataSetChanged();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(String message) {
                        dismissLoadingDialog();
                    }

                    private int compareCityNames(CityModel1 city1, CityModel1 city2) {
                        // Compares the normalized names with a collator for Locale.CHINESE, so
                        // cities follow Chinese collation order rather than raw char code order.
                        return Collator.getInstance(Locale.CHINESE).compare(city1.getNormalizedCityName(), city2.getNormalizedCityName());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Re-location restarts the same periodic request and shows the loading dialog.
            // onLocationChanged dismisses that dialog once cities are loaded.
            case R.id.againLoc:
                MobclickAgent.onEvent(CityActivity.this, "DJ_SearchCity_Relocation");

                showLoadingDialog();
                locationManager.requestLocationUpdates(locationRequest, this);
                break;
            case R.id.tv_localCity:
                // Returns the located city, not a list entry. ChooseAddressActivity reads only
                // cityName from this result.
                Intent data = new Intent();
                data.putExtra("cityName", localCityText.getText().toString());
                data.putExtra("lat", latitude);
                data.putExtra("lng", longitude);
                data.putExtra("areaCode", areaCode);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.client_city);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates are removed here as well, because a fix with a city name may never have arrived.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Updates stop only after a fix with a non-empty city name. Fixes without one keep the
        // earlier values and leave updates running.
        if (!TextUtils.isEmpty(location.getCity())) {
            localCityText.setText(location.getCity());
            areaCode = location.getCityCode();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            areaCode = location.getCityCode();
            locationManager.removeUpdates(this);
        }
        // The loading dialog is closed here only if cities are already loaded; otherwise the list
        // loading dismisses it when it finishes.
        if (cityList.size() > 0) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

}
