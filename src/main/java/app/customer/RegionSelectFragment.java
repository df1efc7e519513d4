/*
 * Drills down a region hierarchy one level per fragment. Levels below 4 list organisations, level
 * 4 lists buildings and level 5 lists rooms, each fetched when the fragment is created. Every
 * response fills a list of display strings and a parallel list of beans, so a tapped position
 * picks its bean. Tapping a row at level 4 or below replaces the container with a new instance one
 * level deeper, passing the chosen code as parentCode and adding the step to the back stack.
 * Tapping a room opens CustomerDocumentActivity, and the host must be a CustomerResultActivity.
 */
package app.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import app.api.RetrofitClient;
import app.api.TaskRequests;
import app.event.ApiUrls;
import app.network2.JsonCallback;
import app.network2.ResponseSubscriber;
import app.util.AppUtils;

import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.document.CustomerDocumentActivity;
import com.galnodor.moudule_butler_task.document.CustomerResultActivity;
import com.galnodor.moudule_butler_task.entity.BuildRequestBean;
import com.galnodor.moudule_butler_task.entity.BuildResponseBean;
import com.galnodor.moudule_butler_task.entity.OrgRequestBean;
import com.galnodor.moudule_butler_task.entity.OrgResponseBean;
import com.galnodor.moudule_butler_task.entity.RoomRequestBean;
import com.galnodor.moudule_butler_task.entity.RoomResponseBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionSelectFragment extends ListFragment {

    private FragmentManager fragmentManager;
    /**
     * Depth starting at 1, read from the arguments. It decides both which request loadRegionList
     * sends and what onListItemClick does with a tap.
     */
    private int level;
    private String title = "";

    /**
     * Defaults apply when no arguments are given. Arguments override them in onCreate, and
     * onListItemClick overwrites them with the tapped row's values before building the next level.
     */
    private int orgLevel = 2;
    private String parentCode = "02";

    /**
     * Each list is filled by its level's request and read by position in onListItemClick, so it
     * must stay in step with the adapter's strings.
     */
    ArrayList<OrgResponseBean> orgList = new ArrayList<OrgResponseBean>();
    ArrayList<BuildResponseBean> buildList = new ArrayList<BuildResponseBean>();
    ArrayList<RoomResponseBean> roomList = new ArrayList<RoomResponseBean>();

    private void loadRegionList() {
        String baseUrl = ApiUrls.orgUrl;
        // Points the shared client at the org base URL before this fragment sends any request.
        RetrofitClient.getInstance().initRetrofit(baseUrl);

        if(level < 4) {
            OrgRequestBean request = new OrgRequestBean();
            request.setOrgLevel(orgLevel);
            // The parent codes and level are passed to the call as separate values read back from
            // this bean, not as the bean itself.
            request.setpCodes(parentCode);
            TaskRequests.queryOrgByCodeAndLevel(new ResponseSubscriber(new JsonCallback() {
                @Override
                public void onSuccess(JSONObject json) {
                    try {
                        ArrayList<String> mList = new ArrayList<>();
                        // Both lists are rebuilt on every response, so a repeated load replaces
                        // the rows instead of appending to them.
                        mList.clear();
                        orgList.clear();
                        // Each element of "rows" is read as a JSON string and mapped with Gson. A
                        // missing key throws JSONException, which is logged, and no new adapter is
                        // set.
                        JSONArray items = (JSONArray) json.get("rows");
                        int size = items.length();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                String itemText = items.getString(i);

                                OrgResponseBean orgItem = GsonUtils.fromJson(itemText, OrgResponseBean.class);
                                mList.add(orgItem.getOrgName());
                                orgList.add(orgItem);
                            }

                        }
                        // The response can arrive after the fragment is detached. In that case
                        // there is no activity to build the adapter with, so the update is
                        // skipped.
                        if (getActivity() == null) return;
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, mList);
                        setListAdapter(arrayAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                }
            }, resultActivity), request.getpCodes(), request.getOrgLevel());
        }

        if(level == 4) {
            BuildRequestBean request = new BuildRequestBean();
            request.setParentCode(parentCode);
            RetrofitClient.getInstance().initRetrofit(baseUrl);
            TaskRequests.queryBuildings(request, new ResponseSubscriber(new JsonCallback() {
                @Override
                public void onSuccess(JSONObject json) {
                    try {
                        ArrayList<String> mList = new ArrayList<>();
                        mList.clear();
                        buildList.clear();
                        JSONArray items = (JSONArray) json.get("rows");
                        int size = items.length();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {

                                String itemText = items.getString(i);
                                BuildResponseBean orgItem = GsonUtils.fromJson(itemText, BuildResponseBean.class);
                                // Buildings are shown by their value field and rooms by valueYr,
                                // while the beans keep the codes used when a row is tapped.
                                mList.add(orgItem.getValue());
                                buildList.add(orgItem);
                            }

                        }
                        if (getActivity() == null) return;
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, mList);
                        setListAdapter(arrayAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    // Building failures are shown as a notice through the host activity.
                    AppUtils.showNotice(errMsg, resultActivity);
                }
            }, resultActivity));
        }

        if(level == 5) {
            RoomRequestBean request = new RoomRequestBean();
            // Rooms are always queried with org level 2 and the building code as parent, so the
            // orgLevel argument is not read at this level.
            request.setOrgLevel(2);
            request.setParentCode(parentCode);
            TaskRequests.queryRooms(request, new ResponseSubscriber(new JsonCallback() {
                @Override
                public void onSuccess(JSONObject json) {
                    try {
                        ArrayList<String> mList = new ArrayList<>();
                        mList.clear();
                        roomList.clear();
                        JSONArray items = (JSONArray) json.get("rows");
                        int size = items.length();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                String itemText = items.getString(i);

                                RoomResponseBean roomItem = GsonUtils.fromJson(itemText, RoomResponseBean.class);
                                mList.add(roomItem.getValueYr());
                                roomList.add(roomItem);
                            }

                        }
                        if (getActivity() == null) return;
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, mList);
                        setListAdapter(arrayAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                }
            }, resultActivity));




        }
    }
    private CustomerResultActivity resultActivity = null;
    public static RegionSelectFragment newInstance(int level, int orgLevel, String parentCode){
        RegionSelectFragment f = new RegionSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putInt("orgLevel", orgLevel);
        bundle.putString("parentCode", parentCode);
        f.setArguments(bundle);
        return f;
    }

    public void initData(){

        loadRegionList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException unless the host is a CustomerResultActivity. The cast activity
        // is the context for requests and notices.
        resultActivity = (CustomerResultActivity)getActivity();

        fragmentManager = getActivity().getSupportFragmentManager();
        // Level 1 and the default title apply when the fragment is created without arguments.
        level = 1;
        title = "物业集团";
        if (getArguments() !=null) {
            level = getArguments().getInt("level", 1);

            orgLevel = getArguments().getInt("orgLevel", 2);
            parentCode = getArguments().getString("parentCode", "02");
        }

        ArrayList<String> mList = new ArrayList<>();
        // An empty adapter is installed first, so the list has one until a response replaces it.
        ArrayAdapter mAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1 , mList);
        setListAdapter(mAdapter);
        // Loading starts here in onCreate, so each new level fetches its rows as soon as it is
        // created.
        initData();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if(level < 4) {
            // Example: tapping an organisation whose level is 2 opens the next level with org
            // level 3 and that organisation's code as parent.
            orgLevel = orgList.get(position).getOrgLevel() + 1;
            parentCode = orgList.get(position).getOrgCode();

            title = l.getAdapter().getItem(position).toString();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The tapped text becomes this back-stack entry's breadcrumb title, and addToBackStack
            // lets Back return to this list.
            transaction.setBreadCrumbTitle(title);
            transaction.replace(R.id.frag_container, newInstance(level + 1, orgLevel, parentCode));
            transaction.addToBackStack(null);
            transaction.commit();
        }
        if(level == 4) {
            parentCode = buildList.get(position).getCode();

            title = l.getAdapter().getItem(position).toString();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setBreadCrumbTitle(title);
            // The building code is carried to the room level, and 0 is passed for orgLevel because
            // the room request does not read it.
            transaction.replace(R.id.frag_container, newInstance(level + 1, 0, parentCode));
            transaction.addToBackStack(null);
            transaction.commit();
        }

        if(level == 5) {

            // Both the getCode and getCodeYr values of the tapped room are passed to
            // CustomerDocumentActivity.
            String baseRoomCode = roomList.get(position).getCode();
            String fullRoomCode= roomList.get(position).getCodeYr();

            Intent userInfoIntent = new Intent(getActivity(), CustomerDocumentActivity.class);
            userInfoIntent.putExtra("roomcode", baseRoomCode);
            userInfoIntent.putExtra("roomcodeYr", fullRoomCode);

            getActivity().startActivity(userInfoIntent);

        }
    }
}
