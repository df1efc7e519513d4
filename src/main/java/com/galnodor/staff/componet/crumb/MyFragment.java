/*
 * Drives a drill-down list where each level is a new instance of this fragment: levels below 4
 * list organisations, level 4 lists buildings and level 5 lists rooms. onCreate reads the level,
 * org level and parent code from the arguments, installs an empty adapter and starts the matching
 * request. The response fills a bean list and a parallel list of display strings, so a click
 * position indexes the tapped bean. Tapping an organisation or building replaces this fragment
 * with a deeper one on the back stack. Tapping a room opens CustomerDocumentActivity.
 */
package com.galnodor.staff.componet.crumb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.galnodor.staff.R;
import com.galnodor.staff.bean.netbean.BuildRequestBean;
import com.galnodor.staff.bean.netbean.BuildResponseBean;
import com.galnodor.staff.bean.netbean.DocumentSubscribe;
import com.galnodor.staff.bean.netbean.OrgRequestBean;
import com.galnodor.staff.bean.netbean.OrgResponseBean;
import com.galnodor.staff.bean.netbean.RoomRequestBean;
import com.galnodor.staff.bean.netbean.RoomResponseBean;
import com.galnodor.staff.document.CustomerDocumentActivity;
import com.galnodor.staff.document.CustomerResultActivity;

import hb.ProgressHelper;
import hb.RequestCallback;
import hb.ResponseHandler;

import ib.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import y9.CommonConstants;

import zc.DensityUtil;

public class MyFragment extends ListFragment
{

	/**
	 * Argument keys written by getInstance and read back in onCreate.
	 */
	private static final String KEY_LEVEL = "level";
	private static final String KEY_ORGLEVEL = "orgLevel";
	private static final String KEY_PARENTCODE = "parentCode";
	private FragmentManager mFragmentManager;
	/**
	 * Depth of this list. Below 4 means organisations, 4 means buildings and 5 means rooms. Any
	 * other value loads nothing and ignores clicks.
	 */
	private int mLevel;
	private String crumbTitle = "";
	/**
	 * Defaults used only when the fragment has no arguments; onCreate overwrites them from the
	 * Bundle.
	 */
	private int orgLevel = 2;
	private String parentCode = "02";
	/**
	 * Beans held in the same order as the adapter strings. Only the list that matches mLevel is
	 * filled.
	 */
	ArrayList<OrgResponseBean> mArrayList = new ArrayList<>();
	ArrayList<BuildResponseBean> mBuildList = new ArrayList<>();
	ArrayList<RoomResponseBean> mRoomList = new ArrayList<>();
	private CustomerResultActivity parentActivity = null;

	/**
	 * Sends exactly one request, chosen by mLevel. The branches use separate if statements, but
	 * their conditions cannot overlap.
	 */
	private void Getorginfo(){
		ProgressHelper.getInstance().showProgress(CommonConstants.LOADING_TEXT);
		// Organisation query sends parentCode together with orgLevel, the level of the children
		// being listed.
		if (mLevel<4) {
			OrgRequestBean org = new OrgRequestBean();
			org.setOrgLevel(orgLevel);
			org.setpCodes(parentCode);
			DocumentSubscribe.getOrglist(new ResponseHandler(new RequestCallback() {
				@Override
				public void onSuccess(JSONObject responseObject) {
					try {
						ArrayList<String> slist = new ArrayList<String>();
						slist.clear();
						// Cleared before refilling so positions match the adapter built from this
						// response alone.
						mArrayList.clear();
						JSONArray jArray = (JSONArray) responseObject.get("rows");
						int n = jArray.length();
						if (n > 0) {
							for (int i = 0; i < n; i++) {
								OrgResponseBean code = JsonUtil.fromJson(jArray.getString(i), OrgResponseBean.class);
								slist.add(code.getOrgName());
								mArrayList.add(code);
							}
						}
						// The response can arrive after the fragment has detached, when
						// getActivity is null. The bean list is already refilled, but no adapter
						// is installed.
						if (getActivity() == null) {
							return;
						}
						ArrayAdapter<String> sAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, slist);
						setListAdapter(sAdapter);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFault(String errorMsg) {
					DensityUtil.showToast(errorMsg, parentActivity);
				}
			}, parentActivity), org.getpCodes(), org.getOrgLevel());
		}

		if (mLevel==4) {
			//楼栋
			BuildRequestBean org = new BuildRequestBean();
			org.setParentCode(parentCode);
			ProgressHelper.getInstance().showProgress(CommonConstants.LOADING_TEXT);
			DocumentSubscribe.getBuildlist(org, new ResponseHandler(new RequestCallback() {
				@Override
				public void onSuccess(JSONObject responseObject) {
					try {
						ArrayList<String> slist = new ArrayList<String>();
						slist.clear();
						mBuildList.clear();
						JSONArray jArray = (JSONArray) responseObject.get("rows");
						int n = jArray.length();
						if (n > 0) {
							for (int i = 0; i < n; i++) {
								BuildResponseBean code = JsonUtil.fromJson(jArray.getString(i), BuildResponseBean.class);
								slist.add(code.getValue());
								mBuildList.add(code);
							}
						}
						if (getActivity() == null) {
							return;
						}
						ArrayAdapter<String> sAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, slist);
						setListAdapter(sAdapter);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFault(String errorMsg) {
					DensityUtil.showToast(errorMsg, parentActivity);
				}
			}, parentActivity));

		}
		if (mLevel==5) {
			//房屋
			RoomRequestBean org = new RoomRequestBean();
			// Rooms are queried with a fixed org level of 2 and the building code picked at level
			// 4. The orgLevel field is not used here.
			org.setOrgLevel(2);
			org.setParentCode(parentCode);
			DocumentSubscribe.getRoomlist(org, new ResponseHandler(new RequestCallback() {
				@Override
				public void onSuccess(JSONObject responseObject) {
					try {
						ArrayList<String> slist = new ArrayList<String>();
						slist.clear();
						mRoomList.clear();
						JSONArray jArray = (JSONArray) responseObject.get("rows");
						int n = jArray.length();
						if (n > 0) {
							for (int i = 0; i < n; i++) {
								RoomResponseBean code = JsonUtil.fromJson(jArray.getString(i), RoomResponseBean.class);
								slist.add(code.getValueYr());
								mRoomList.add(code);
							}
						}
						if (getActivity() == null) {
							return;
						}
						ArrayAdapter<String> sAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, slist);
						setListAdapter(sAdapter);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFault(String errorMsg) {
					DensityUtil.showToast(errorMsg, parentActivity);
				}
			}, parentActivity));

		}
	}

	/**
	 * Stores the values in arguments so they survive fragment recreation. For example, tapping an
	 * org with level 3 and code "0201" at depth 2 yields getInstance(3, 4, "0201").
	 */
	public static MyFragment getInstance(int level,int orgLevel,String parentCode)
	{
		MyFragment fragment = new MyFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_LEVEL, level);
		args.putInt(KEY_ORGLEVEL, orgLevel);
		args.putString(KEY_PARENTCODE, parentCode);
		fragment.setArguments(args);
		return fragment;
	}

	public void initData() {
		Getorginfo();

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast means the host must be CustomerResultActivity; any other host throws
		// ClassCastException here.
		parentActivity = (CustomerResultActivity) getActivity();
		mFragmentManager = getActivity().getSupportFragmentManager();

		mLevel = 1;
		crumbTitle = "物业集团";
		if (getArguments() != null)
		{
			mLevel = getArguments().getInt(KEY_LEVEL, 1);
			orgLevel = getArguments().getInt(KEY_ORGLEVEL, 2);
			parentCode = getArguments().getString(KEY_PARENTCODE, "02");
		}
		// Installs an empty adapter first, so the list shows no rows until the response replaces
		// it.
		ArrayList<String> slist = new ArrayList<String>();
		ArrayAdapter<String> sAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, slist);
		setListAdapter(sAdapter);
		initData();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		if (mLevel<4){
			// The child fragment lists organisations one level below the tapped one, using its
			// code as their parent.
			orgLevel = mArrayList.get(position).getOrgLevel()+1;
			parentCode = mArrayList.get(position).getOrgCode();
			crumbTitle = l.getAdapter().getItem(position).toString();
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			// 设置当前面包屑名称
			ft.setBreadCrumbTitle(crumbTitle);
			// Replacing the fragment and adding it to the back stack lets Back restore the
			// previous level, which keeps its own arguments.
			ft.replace(R.id.main_content, getInstance(mLevel+1, orgLevel, parentCode));
			// 由于在FragmentTransaction执行了addToBackStack方法，back键将以栈的方式将添加的Fragment切换
			ft.addToBackStack(null);
			ft.commit();

		}
		if (mLevel==4){
			parentCode = mBuildList.get(position).getCode();
			crumbTitle = l.getAdapter().getItem(position).toString();
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			// 设置当前面包屑名称
			ft.setBreadCrumbTitle(crumbTitle);
			// Passes 0 as the org level because the room query at level 5 uses its fixed value
			// instead.
			ft.replace(R.id.main_content, getInstance(mLevel+1, 0, parentCode));
			// 由于在FragmentTransaction执行了addToBackStack方法，back键将以栈的方式将添加的Fragment切换
			ft.addToBackStack(null);
			ft.commit();

		}
		if (mLevel==5){
			// Both room codes come from the bean at the tapped position and are passed to the
			// document screen as extras.
			String roomcode = mRoomList.get(position).getCode();
			String roomcodeYr = mRoomList.get(position).getCodeYr();

			Intent documentIntent = new Intent(getActivity(), CustomerDocumentActivity.class);
			documentIntent.putExtra("roomcode", roomcode);
			documentIntent.putExtra("roomcodeYr", roomcodeYr);
			getActivity().startActivity(documentIntent);
		}
	}


}
