// Stands in for the Tencent search SDK (com.tencent.lbssearch, bundled with the map SDK that can't
// load on a JVM): a place search asks the place web service (GET /ws/place/v1/search on
// apis.map.qq.com, reached through the run's HTTP proxy setting) and hands its places to the
// listener on the main thread, or its failure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the request URL from the parameter's query map and posts each outcome to the main thread.
 * Unlike the SDK, which reads its key from the app's manifest through the context, this stub
 * ignores the context.
 */
public class TencentSearch {
    private static final String PLACE_SEARCH = "http://apis.map.qq.com/ws/place/v1/search";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        HttpUrl.Builder url = HttpUrl.get(PLACE_SEARCH).newBuilder();
        for (Map.Entry<String, String> e : param.toQuery().entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                main.post(() -> listener.onFailure(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws java.io.IOException {
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                if (code != 200) {
                    main.post(() -> listener.onFailure(code, "HTTP " + code, null));
                    return;
                }
                SearchResultObject result = parse(body);
                if (result.status != 0) {
                    main.post(() -> listener.onFailure(result.status, result.message, null));
                } else {
                    main.post(() -> listener.onSuccess(code, result));
                }
            }
        });
    }

    private static SearchResultObject parse(String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        SearchResultObject result = new SearchResultObject();
        result.status = json.has("status") ? json.get("status").getAsInt() : 0;
        result.message = json.has("message") ? json.get("message").getAsString() : "";
        result.count = json.has("count") ? json.get("count").getAsInt() : 0;
        result.data = new ArrayList<>();
        JsonArray data = json.has("data") && json.get("data").isJsonArray() ? json.getAsJsonArray("data") : new JsonArray();
        for (JsonElement element : data) {
            JsonObject place = element.getAsJsonObject();
            SearchResultObject.SearchResultData item = new SearchResultObject.SearchResultData();
            item.id = text(place, "id");
            item.title = text(place, "title");
            item.address = text(place, "address");
            item.category = text(place, "category");
            if (place.has("location")) {
                JsonObject location = place.getAsJsonObject("location");
                item.latLng = new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble());
            }
            if (place.has("ad_info")) {
                JsonObject ad = place.getAsJsonObject("ad_info");
                item.ad_info = new SearchResultObject.AdInfo();
                item.ad_info.adcode = ad.has("adcode") ? ad.get("adcode").getAsInt() : 0;
                item.ad_info.province = text(ad, "province");
                item.ad_info.city = text(ad, "city");
                item.ad_info.district = text(ad, "district");
            }
            result.data.add(item);
        }
        return result;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
