/*
 * Lets the user search houses by name and return the chosen house to the calling screen. Each edit
 * of the search box sends a request through SendMsgManager, and results come back as BaseBean
 * events to searchAddressResultMsg on the main thread, which refills the list. Tapping a row sends
 * back the house name and id with result code 1, then finishes. The search flag and searchStr are
 * shared between the text watcher, the item click and the login-retry callback.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.BR;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.DataBindingRecyclerViewAdapter;
import ai.galbevel.aidoorsdk.base.BaseActivity;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.databinding.ActivityAddressSearchBinding;
import ai.galbevel.aidoorsdk.face.model.SearchHouseResponse;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.manager.SendMsgManager;
import ai.galbevel.aidoorsdk.utils.GMLinearLayoutItemDecoration;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

public class AddressSearchActivity extends BaseActivity<ActivityAddressSearchBinding> {


    /**
     * Starts empty for the adapter and is replaced by each successful response's list, so the
     * click handler reads from the latest results.
     */
    private List<SearchHouseResponse.SearchHouse> data = new ArrayList<>();
    private DataBindingRecyclerViewAdapter adapter;
    /**
     * Last text read by the watcher; reused to repeat the search after a login-related error is
     * resolved.
     */
    private String searchStr;
    /**
     * When false, text changes and login retries send no search request.
     */
    private boolean search = true;

    /**
     * The divider is added only when the list has no decoration yet, so calling this again does
     * not stack dividers.
     */
    public void initAdapter() {
        adapter = new DataBindingRecyclerViewAdapter(this,
                R.layout.item_search_house_result_layout, BR.searchhouse, data);

        mbinding.searchResultRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if(mbinding.searchResultRv.getItemDecorationCount()==0)
        mbinding.searchResultRv.addItemDecoration(new GMLinearLayoutItemDecoration(this, R.drawable.item_divider_recycler));
        adapter.setOnItemCkickListener(new DataBindingRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(View v, int position) {
                closeKeyboard();
                Intent intent = new Intent(AddressSearchActivity.this, AddOwnerInfoActivity.class);
                intent.putExtra("address", data.get(position).getHouse_name());
                // Concatenating with an empty string turns the id into the string extra that is
                // returned.
                intent.putExtra("houseId", data.get(position).getHouse_id() + "");
                setResult(1, intent);
                finish();
                // Setting the chosen name must not trigger a new search
                search = false;
                // finish() does not end this method, so these lines still run; afterTextChanged
                // fires during setText, while the flag is false.
                mbinding.searchEt.setText(data.get(position).getHouse_name());
                // Puts the cursor after the last character of the chosen name.
                mbinding.searchEt.setSelection(mbinding.searchEt.getText().toString().length());
                search = true;
            }
        });
        mbinding.searchResultRv.setAdapter(adapter);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_address_search;
    }

    @Override
    protected void initView() {
        // Registered before any request is sent, so the response reaches searchAddressResultMsg;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initAdapter();
        mbinding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                searchStr = mbinding.searchEt.getText().toString();
                // Empty text only hides the result panel and clear button and resets the
                // background; no request is sent.
                if (TextUtils.isEmpty(searchStr)) {
                    mbinding.searchHouseRl.setVisibility(View.INVISIBLE);
                    mbinding.searchClearBtn.setVisibility(View.INVISIBLE);
                    mbinding.searchCl.setBackgroundResource(R.drawable.search_default_btn_bg_shape);
                } else {
                    mbinding.searchCl.setBackgroundResource(R.drawable.search_btn_bg_shape);
                    mbinding.searchClearBtn.setVisibility(View.VISIBLE);
                    if (search) {
                        // One request per edit: typing "ab" sends "a" and then "ab".
                        SendMsgManager.getInstance().searchHouse(searchStr);
                    }
                }
            }
        });

        mbinding.searchClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing runs afterTextChanged with empty text, which hides the results panel.
                mbinding.searchEt.setText("");
            }
        });

        mbinding.searchAddressCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                closeKeyboard();
            }
        });
    }

    @Override
    protected void initObserve() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every BaseBean on the bus, so it saves the error code, handles login-related codes
     * through showError, and otherwise acts only on "house_search".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchAddressResultMsg(BaseBean event) {
        GMUserConfig.get().setErrorCode(event.getError_code());
        if (isBelongErrorCode(event.getError_code())) {
            showError(event.getError_code(), this, getSupportFragmentManager(), new GmAiDoorCallback.InitCallback() {
                @Override
                public void loginError(String msg, int code) {
                    if(100418 == code) {
                        GmAiDoorApi.getInstance().gm_showSdkLoginError(getApplicationContext(), msg, getSupportFragmentManager());
                    }
                }

                @Override
                public void loginSuccess() {
                    // After a successful login, only a failed house search is retried, with the
                    // last text.
                    if ("house_search".equals(event.getCmd())) {
                        if (search) {
                            SendMsgManager.getInstance().searchHouse(searchStr);
                        }
                    }
                }
            });
            return;
        }
        // A failed search, null data and an empty list each show the no-house view.
        if ("house_search".equals(event.getCmd())) {
            if (event.getError_code() == 0) {
                if (event.getData() != null) {
                    adapter.cleanData();
                    // The data of a "house_search" event is cast to SearchHouseResponse, and the
                    // field is replaced so later clicks index into this list.
                    data = ((SearchHouseResponse) event.getData()).getHouse_list();

                    Log.e("bingo", data.toString());
                    // On an empty list the result panel's visibility is left as it was.
                    if (data.size() > 0) {
                        mbinding.searchHouseRl.setVisibility(View.VISIBLE);
                        mbinding.noHouseCl.setVisibility(View.GONE);
                        adapter.addData(data);
                    } else {
                        mbinding.noHouseCl.setVisibility(View.VISIBLE);
                    }
                } else {
                    mbinding.noHouseCl.setVisibility(View.VISIBLE);
                }
            } else {
                mbinding.noHouseCl.setVisibility(View.VISIBLE);
            }
        }


    }
}
