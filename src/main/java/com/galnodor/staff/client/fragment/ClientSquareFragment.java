/*
 * Builds the home square screen: an area picker popup, an image banner, and seven RecyclerView
 * rows of products and promotions. Tapping an item opens ServiceDetailActivity when it has a
 * productId and shows a toast otherwise. initData clears the shared "mapData" preference and asks
 * for tenant data. Choosing an area in the popup stores selectedAreaId and requests that area's
 * info, and an EventBus TYPE_REFRESH with index 0 repeats the request for the stored id. The
 * request and setup methods are package-visible; every request reads accessToken from preferences
 * and posts a JSON-typed body through HomeService.
 */
package com.galnodor.staff.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galnodor.staff.client.base.ClientBaseFragment;
import com.galnodor.staff.client.bean.XiaoquListModel;
import com.galnodor.staff.client.fragment.adapter.AreaAdapter;
import com.galnodor.staff.client.fragment.adapter.FourColumnAdapter;
import com.galnodor.staff.client.fragment.adapter.HorizontalAdapter;
import com.galnodor.staff.client.fragment.adapter.ProductGridAdapter;
import com.galnodor.staff.client.fragment.adapter.PromotionAdapter;
import com.galnodor.staff.client.fragment.adapter.SevenColumnAdapter;
import com.galnodor.staff.client.fragment.adapter.ThreeColumnAdapter;
import com.galnodor.staff.client.fragment.adapter.TwoColumnAdapter;
import com.galnodor.staff.client.model.ProductModel;
import com.galnodor.staff.client.model.PromotionModel;
import com.galnodor.staff.client.service.ServiceDetailActivity;
import com.galnodor.staff.client.task.HomeService;
import com.galnodor.staff.client.task.Task;
import com.galnodor.staff.event.bean.MessageEvent;
import com.galnodor.staff.util.FastClickUtils;
import com.galnodor.staff.util.SharedPrefs;
import com.galnodor.staff.util.ToastUtils;
import com.vivo.push.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientSquareFragment extends ClientBaseFragment {
	@BindView(2131298652)
	TextView tvName;
	@BindView(2131298932)
	TextView tvSearch;
	@BindView(2131296479)
	Banner bannerView;
	@BindView(2131298209)
	RecyclerView rvItem1;
	@BindView(2131298210)
	RecyclerView rvItem2;
	@BindView(2131298211)
	RecyclerView rvItem3;
	@BindView(2131298212)
	RecyclerView rvItem4;
	@BindView(2131298213)
	RecyclerView rvItem5;
	@BindView(2131298214)
	RecyclerView rvItem6;
	@BindView(2131298215)
	RecyclerView rvItem7;
	@BindView(2131298992)
	TextView tvTitle4;
	@BindView(2131298993)
	TextView tvTitle5;
	@BindView(2131298994)
	TextView tvTitle6;
	@BindView(2131298995)
	TextView tvTitle7;
	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(2131297674)
	LinearLayout llArea;
	/**
	 * Area choices for the popup; read only when the popup is first built.
	 */
	List<XiaoquListModel> areaList;
	private AreaAdapter areaAdapter;
	private PopupWindow categoryPopup;
	/**
	 * Starts empty, so a refresh before any area is chosen sends nothing, because requestAreaInfo
	 * returns on an empty id.
	 */
	String selectedAreaId = "";

	@Override public View initView() {
		View view = View.inflate(mContext, 2131493233, null);
		return view;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Paired with the unregister in onDestroyView so a recreated view does not register the
		// same subscriber twice.
		EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		if (event.type == MessageEvent.TYPE_REFRESH && event.index == 0) {
			requestAreaInfo(selectedAreaId);
		}
	}

	@Override public void initData() {
		super.initData();
		// Clears the stored map request, so ClientClassFragment.loadMapData returns early until a
		// new value is stored.
		SharedPrefs.putString("mapData", "");
		requestTenantData();
	}

	private void requestTenantData() {
		String tenant = SharedPrefs.getString("tenantIds");
		// No tenant ids means no request at all.
		if (TextUtils.isEmpty(tenant)) return;
		JSONObject json = new JSONObject();
		try {
			json.put("ids", tenant);
			json.put("visitType", "12");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String token = SharedPrefs.getString("accessToken");
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		// The tenant ids are sent as one string under "ids", exactly as stored.
		RequestBody requestBody = RequestBody.create(mediaType, json.toString());
		Task.create(HomeService.class, token).queryTenants(requestBody).enqueue(new TenantCallback(this));
	}

	@OnClick({ 2131298652, 2131298932 })
	public void onViewClicked(View view) {
		int id = view.getId();
		// Both the name label and the search label open the same area popup.
		if (id == 2131298652 || id == 2131298932) {
			toggleAreaPopup();
		}
	}

	private void toggleAreaPopup() {
		// The popup and its adapter are built once, on the first tap; later calls only show or
		// hide it.
		if (categoryPopup == null) {
			View contentView = getLayoutInflater().inflate(2131493746, null);
			categoryPopup = new AreaPopupWindow(this, contentView);
			categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			View viewById = contentView.findViewById(2131297821);
			RecyclerView recyclerview = contentView.findViewById(2131298208);
			// This close target dismisses the popup without changing the selection.
			viewById.setOnClickListener(v -> {
				categoryPopup.dismiss();
			});
			recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
			areaAdapter = new AreaAdapter();
			recyclerview.setAdapter(areaAdapter);
			// The adapter gets areaList here only if the list already has entries when the popup
			// is built.
			if (areaList != null && areaList.size() > 0) {
				areaAdapter.setList(areaList);
			}
			// Reads the tapped item from the adapter's own data. It then updates the label, keeps
			// the id for later refreshes, requests the area and closes the popup.
			areaAdapter.setOnItemClickListener((adapter, view, position) -> {
				tvName.setText(areaAdapter.getData().get(position).getName());
				selectedAreaId = areaAdapter.getData().get(position).getId();
				requestAreaInfo(selectedAreaId);
				categoryPopup.dismiss();
			});
		}
		// A tap while the popup is open closes it; otherwise the popup drops down below llArea.
		if (categoryPopup.isShowing()) {
			categoryPopup.dismiss();
		} else {
			categoryPopup.showAsDropDown(llArea);
		}
	}

	final void requestAreaInfo(String id) {
		// An empty id returns before the loading dialog, so no dialog opens without a request.
		if (TextUtils.isEmpty(id)) return;
		// Uses Gson's JsonObject, whose addProperty throws no checked exception, unlike the
		// org.json builder in requestTenantData.
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("visitType", "12");
		String params = json.toString();
		showLoadingDialog();

		String token = SharedPrefs.getString("accessToken");
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(mediaType, params);
		Task.create(HomeService.class, token).queryAreaInfo(requestBody).enqueue(new AreaInfoCallback(this));
	}

	final void requestServiceList(String siteId) {
		if (TextUtils.isEmpty(siteId)) return;
		showLoadingDialog();
		String token = SharedPrefs.getString("accessToken");
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		// The site id string itself is the whole request body, not a field inside a JSON object.
		RequestBody body = RequestBody.create(mediaType, siteId);
		Task.create(HomeService.class, token).queryServiceList(body).enqueue(new ServiceListCallback(this));
	}

	final void requestCategoryList(String id) {
		if (TextUtils.isEmpty(id)) return;
		showLoadingDialog();
		String token = SharedPrefs.getString("accessToken");
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		// As in requestServiceList, the id string is posted as the raw body.
		RequestBody body = RequestBody.create(mediaType, id);
		Task.create(HomeService.class, token).queryCategoryList(body).enqueue(new CategoryCallback(this));
	}

	final void setupBanner(List<PromotionModel> banners) {
		bannerView.setImageLoader(new BannerImageLoader(this));
		// URLs are added in list order, so banner page i stays matched to banners.get(i) in the
		// click listener.
		List<String> urls = new ArrayList();
		for (int i = 0; i < banners.size(); i++) {
			urls.add(banners.get(i).getImageUrl());
		}
		bannerView.setImages(urls);
		// Pages advance every 5000 milliseconds.
		bannerView.setDelayTime(5000);
		bannerView.start();
		bannerView.setOnBannerListener(position -> {
			if (FastClickUtils.isFastClick()) return;
			// TextUtils.isEmpty treats null and empty alike, so either case shows the toast.
			if (TextUtils.isEmpty(banners.get(position).getProductId())) {
				ToastUtils.show("敬请期待");
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", banners.get(position).getProductId());
				startActivity(intent);
			}
		});
	}

	final void setupProductRow(List<ProductModel> data1) {
		// The extra entry is appended to the caller's own list, so calling this twice on the same
		// list adds two entries. With 7 products the grid shows 8 items, and position 7 posts
		// TYPE_SHOW_ALL.
		ProductModel model = new ProductModel();
		model.setProductId("");
		model.setName("全部");
		data1.add(model);
		ProductGridAdapter productGridAdapter = new ProductGridAdapter();
		// With four columns and 7 products, the appended entry lands in row 2, column 4.
		rvItem1.setAdapter(productGridAdapter);
		rvItem1.setLayoutManager(new GridLayoutManager(mContext, 4));
		productGridAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (FastClickUtils.isFastClick()) return;
			// the last item is the appended "all" entry
			if (position == data1.size() - 1) {
				// Posted on the default EventBus; onMessageEvent in this class does not handle
				// TYPE_SHOW_ALL.
				EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_SHOW_ALL));
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", data1.get(position).getProductId());
				startActivity(intent);
			}
		});
		productGridAdapter.setList(data1);
	}

	final void setupPromotionRow2(List<PromotionModel> data2) {
		PromotionAdapter promotionAdapter = new PromotionAdapter();
		rvItem2.setAdapter(promotionAdapter);
		rvItem2.setLayoutManager(new GridLayoutManager(mContext, 2));
		// The listener reads data2 by position, so the list passed here must stay the one given to
		// setList. Rows 3 to 7 repeat this pattern with other adapters: 3 columns, a horizontal
		// line, 2, 4 and 3 columns.
		promotionAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (FastClickUtils.isFastClick()) return;
			if (TextUtils.isEmpty(data2.get(position).getProductId())) {
				ToastUtils.show("敬请期待");
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", data2.get(position).getProductId());
				startActivity(intent);
			}
		});
		promotionAdapter.setList(data2);
	}

	final void setupPromotionRow3(List<PromotionModel> data3) {
		ThreeColumnAdapter threeColumnAdapter = new ThreeColumnAdapter();
		rvItem3.setAdapter(threeColumnAdapter);
		rvItem3.setLayoutManager(new GridLayoutManager(mContext, 3));
		threeColumnAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (FastClickUtils.isFastClick()) return;
			if (TextUtils.isEmpty(data3.get(position).getProductId())) {
				ToastUtils.show("敬请期待");
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", data3.get(position).getProductId());
				startActivity(intent);
			}
		});
		threeColumnAdapter.setList(data3);
	}

	final void setupPromotionRow4(List<PromotionModel> data4) {
		HorizontalAdapter horizontalAdapter = new HorizontalAdapter();
		rvItem4.setAdapter(horizontalAdapter);

		// A single horizontal line instead of a grid; false keeps the items in their natural
		// start-to-end order.
		rvItem4.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
		horizontalAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (FastClickUtils.isFastClick()) return;
			if (TextUtils.isEmpty(data4.get(position).getProductId())) {
				ToastUtils.show("敬请期待");
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", data4.get(position).getProductId());
				startActivity(intent);
			}
		});
		horizontalAdapter.setList(data4);
	}

	final void setupPromotionRow5(List<PromotionModel> data5) {
		TwoColumnAdapter twoColumnAdapter = new TwoColumnAdapter();
		rvItem5.setAdapter(twoColumnAdapter);
		rvItem5.setLayoutManager(new GridLayoutManager(mContext, 2));
		twoColumnAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (FastClickUtils.isFastClick()) return;
			if (TextUtils.isEmpty(data5.get(position).getProductId())) {
				ToastUtils.show("敬请期待");
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", data5.get(position).getProductId());
				startActivity(intent);
			}
		});
		twoColumnAdapter.setList(data5);
	}

	final void setupPromotionRow6(List<PromotionModel> data6) {
		FourColumnAdapter fourColumnAdapter = new FourColumnAdapter();
		rvItem6.setAdapter(fourColumnAdapter);
		rvItem6.setLayoutManager(new GridLayoutManager(mContext, 4));
		fourColumnAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (FastClickUtils.isFastClick()) return;
			if (TextUtils.isEmpty(data6.get(position).getProductId())) {
				ToastUtils.show("敬请期待");
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", data6.get(position).getProductId());
				startActivity(intent);
			}
		});

		fourColumnAdapter.setList(data6);
	}

	final void setupPromotionRow7(List<PromotionModel> data7) {
		SevenColumnAdapter sevenColumnAdapter = new SevenColumnAdapter();
		rvItem7.setAdapter(sevenColumnAdapter);

		// SevenColumnAdapter is laid out in 3 columns, the same as row 3.
		rvItem7.setLayoutManager(new GridLayoutManager(mContext, 3));
		sevenColumnAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (FastClickUtils.isFastClick()) return;
			if (TextUtils.isEmpty(data7.get(position).getProductId())) {
				ToastUtils.show("敬请期待");
			} else {
				Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
				intent.putExtra("productId", data7.get(position).getProductId());
				startActivity(intent);
			}
		});
		sevenColumnAdapter.setList(data7);
	}
}
