/*
 * Shows a two-pane category browser: a left RecyclerView of LeftBean categories and a right
 * RecyclerView that shows the RightBean group for the chosen category. Map data is fetched again
 * whenever an EventBus message arrives of type TYPE_LOAD_MAP_DATA, or of type TYPE_REFRESH with
 * index 1; the request body is the JSON string kept under the "mapData" preference. setupLists
 * wires the left pane so that each selection replaces the right pane through showRightList.
 * showRightList also opens the detail screen for a tapped item that has a productId. No method
 * here adds to leftList or rightList; they are package-visible so other code in the package can
 * fill them.
 */
package com.galnodor.staff.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galnodor.staff.client.base.ClientBaseFragment;
import com.galnodor.staff.client.fragment.adapter.CategoryAdapter;
import com.galnodor.staff.client.fragment.adapter.RightListAdapter;
import com.galnodor.staff.client.model.LeftBean;
import com.galnodor.staff.client.model.RightBean;
import com.galnodor.staff.client.service.ServiceDetailActivity;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.client.util.ScrollTopLayoutManager;
import com.galnodor.staff.event.bean.MessageEvent;
import com.galnodor.staff.util.FastClickUtils;
import com.galnodor.staff.util.SharedPrefs;
import com.galnodor.staff.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientClassFragment extends ClientBaseFragment {
  @BindView(2131298080)
  RecyclerView recyclerLeft;
  @BindView(2131298081)
  RecyclerView recyclerRight;

  private RightListAdapter rightAdapter;
  private RightScrollListener rightScrollListener;
  /**
   * Final, so the list instance never changes; setupLists hands this exact list to
   * CategoryAdapter.
   */
  final ArrayList<LeftBean> leftList = new ArrayList<>();
  /**
   * Indexed in step with leftList: the selection listener treats entry i as the group for left row
   * i.
   */
  final ArrayList<RightBean> rightList = new ArrayList<>();
  /**
   * Set to true after every left-pane selection; nothing in this class resets it.
   */
  boolean userSelected = false;
  CategoryAdapter leftAdapter;

  @Override public View initView() {
    View view = View.inflate(mContext, 2131493206, null);
    return view;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Registered here and unregistered in onDestroyView, so the subscription lasts as long as the
    // view. EventBus rejects a second register of the same subscriber, and this pairing avoids
    // that when the view is recreated.
    EventBus.getDefault().register(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * MAIN delivery lets loadMapData show a dialog and touch views even when the event is posted
   * from a background thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    if (event.type == MessageEvent.TYPE_LOAD_MAP_DATA) {
      loadMapData();
    } else if (event.type == MessageEvent.TYPE_REFRESH && event.index == 1) {
      loadMapData();
    }
  }

  @Override public void initData() {
    super.initData();
  }

  private void loadMapData() {
    // An empty or missing value returns before the loading dialog is shown, so no request goes out
    // and no dialog opens; ClientSquareFragment.initData clears this key.
    String mapString = SharedPrefs.getString("mapData");
    if (TextUtils.isEmpty(mapString)) return;
    showLoadingDialog();
    String token = SharedPrefs.getString("accessToken");
    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    // The stored string is sent unchanged as the JSON body; it is not parsed or checked here.
    RequestBody requestBody = RequestBody.create(mediaType, mapString);
    Task.create(HomeService.class, token).queryMapData(requestBody).enqueue(new MapDataCallback(this));
  }

  protected void setupLists() {
    leftAdapter = new CategoryAdapter(getContext(), leftList);
    recyclerLeft.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerLeft.setAdapter(leftAdapter);
    // Each selection shows a single group on the right. With three groups in rightList, picking
    // position 1 shows rightList.get(1) alone, while picking position 5 shows an empty group with
    // blank strings and no children.
    leftAdapter.setOnItemSelectListener(position -> {
      if (rightList.size() > position) {
        showRightList(new ArrayList<>(Collections.singleton(rightList.get(position))));

      } else {
        RightBean rightBean = new RightBean("", "", new ArrayList<>());
        showRightList(new ArrayList<>(Collections.singleton(rightBean)));
      }
      // Runs after the right adapter has been replaced, so the scroll applies to the new list.
      recyclerRight.smoothScrollToPosition(position);
      leftAdapter.setSelectedPosition(position);
      userSelected = true;
    });
  }

  protected void showRightList(ArrayList<RightBean> data) {
    // A new adapter and layout manager are created on every call, replacing the previous ones.
    rightAdapter = new RightListAdapter(getContext(), data, (rightBean, position) -> {
      if (FastClickUtils.isFastClick()) return;

      Gson gson = new Gson();
      // Gson leaves out null fields by default, so a null productId is read as empty and gets
      // the same toast as an empty one.
      String jsonString = gson.toJson(rightBean);
      try {
        // optString returns an empty string when the key is absent, so a missing id takes the
        // toast branch instead of throwing.
        String productId = new JSONObject(jsonString).optString("productId");
        if (TextUtils.isEmpty(productId)) {
          ToastUtils.show("敬请期待");
        } else {
          Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
          intent.putExtra("productId", productId);
          startActivity(intent);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    });
    recyclerRight.setLayoutManager(new ScrollTopLayoutManager(getContext()));
    recyclerRight.setAdapter(rightAdapter);
    // The old listener is removed before the new one is added; otherwise each call would stack
    // another listener on the same RecyclerView.
    if (rightScrollListener != null) recyclerRight.removeOnScrollListener(rightScrollListener);
    rightScrollListener = new RightScrollListener(this);
    recyclerRight.addOnScrollListener(rightScrollListener);
  }
}
