/*
 * Shows a paged list of standard items that can be narrowed by three tab-driven filters: major,
 * system and device type. The filters cascade. Picking a major reloads the systems through
 * filterSystems, which reloads the device types through getDeviceTypeList, which then calls
 * filterStandardByCondition with the resulting device-type ids; picking a system enters the same
 * chain at getDeviceTypeList. Online results all come back through the one
 * getSwitchableStandardList observer set up in initData, where mIsLoadMore decides between
 * replacing and appending the list. When offline, filtering observes a separate local query
 * instead. EventBus is registered in initView, unregistered in onDestroyView, and a network change
 * triggers a refresh.
 */
package com.aldevia.device_manage.ui.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.databinding.FragmentExcuteStandardBinding;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.event.NetworkChangeEvent;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.network.netutils.NetUtil;
import com.aldevia.device_manage.ui.knowledge.adapter.QuestionInfoListAdapter;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.vm.KnowledgeCellViewModel;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.widgets.CommonEmptyView;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 执行标准列表
 */
public class ExecuteStandardFragment extends BaseFragment<FragmentExcuteStandardBinding> implements
    TabLayout.OnTabSelectedListener, OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Tab positions 0, 1 and 2 stand for major, system and device type, in both showWindowOfClick
   * and setTargetTabText.
   */
  private TabLayout mPickTab;

  private QuestionInfoListAdapter mAdapter;

  /**
   * Built with AndroidViewModelFactory.create rather than fetched from a ViewModelProvider, so
   * each call of initView gets a fresh instance.
   */
  private KnowledgeCellViewModel mKnowLedgeCellViewModel;

  /**
   * 筛选窗口
   */
  private ScreenPopupWindow mProfessionWindow, mSystemWindow, mDeviceTypeWindow;

  /**
   * Option lists behind the system and device-type popups; each one starts with a "全部" entry
   * followed by the loaded items.
   */
  private List<IScreenViewData> mDeviceTypes, mSystems;

  /**
   * Written by onRefresh and onLoadMore, but the requests themselves pass their offsets directly.
   */
  private int mOffset = 0;

  /**
   * Makes sure the load-more listener is attached only once, after the first successful page, so
   * load-more cannot fire before any data exists.
   */
  private boolean isHasAdapterInit = false;

  /**
   * Page size; a page shorter than this marks the end of the data, e.g. 7 items trigger
   * loadMoreEnd while 10 trigger loadMoreComplete.
   */
  private static final int LOAD_MORE_LIMIT = 10;

  /**
   * 当前选中的专业ID
   */
  private String mMajorId = null;

  /**
   * 当前专业下的系统id
   */
  private List<String> mSysIds = null;

  /**
   * 当前选中的系统标签
   */
  private List<String> mPickedSysIds = null;

  /**
   * 已加载的标准列表
   */
  private List<QuestionInfo> mStandardList;

  /**
   * Set to true only by onLoadMore and reset by onRefresh and filterStandardByCondition; the
   * shared observer reads it to choose between append and replace.
   */
  private boolean mIsLoadMore = false;

  /**
   * Device-type ids sent by onRefresh and onLoadMore; cleared when neither a major nor a system is
   * picked.
   */
  private List<String> mDtIds;

  public static ExecuteStandardFragment newInstance() {
    return new ExecuteStandardFragment();
  }


  @Override protected int getLayoutId() {
    return R.layout.fragment_excute_standard;
  }

  /**
   * Order matters here: the view model must exist before initData registers its observers, and
   * initData sends the first request.
   */
  @Override protected void initView(View rootView, Bundle savedInstanceState) {
    if (getActivity() == null) {
      return;
    }

    mAdapter = new QuestionInfoListAdapter();
    mAdapter.setOnItemClickListener(this);
    getDataBinding().rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    getDataBinding().rvContent.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getActivity())
            .color(getResources().getColor(R.color.win_bg)).build());
    getDataBinding().rvContent.setAdapter(mAdapter);
    getDataBinding().refresh.setOnRefreshListener(this);
    mPickTab = getDataBinding().tbPickTitle;

    initPickTabs();

    mKnowLedgeCellViewModel =
        ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(KnowledgeCellViewModel.class);

    initEventBus();

    initData();

    // The two state keys registered here are the same ones selected by showNoDataView and
    // showReloadView; a click on the registered view simply refreshes.
    getDataBinding().layoutEmptyView.addState(2147483645, CommonEmptyView.State.createNoActionState(R.string.no_data, R.drawable.icon_data_n)).addState(2147483644, CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.icon_loadfailed_n)).registerClickView(1).setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
      @Override public void onViewClick(View view, int type, int state) {
        onRefresh();
      }
    });
  }

  /**
   * All lists are created before any observer is attached, because the callbacks below write into
   * them.
   */
  private void initData() {
    mDtIds = new ArrayList<>();
    mDeviceTypes = new ArrayList<>();
    mSystems = new ArrayList<>();
    mSysIds = new ArrayList<>();
    mPickedSysIds = new ArrayList<>();
    mStandardList = new ArrayList<>();

    // Initial device-type options, requested with the still-empty mSysIds; the systems below are
    // requested with mMajorId still null.
    mKnowLedgeCellViewModel.getDeviceTypes(mSysIds).observe(this, new Observer<List<DeviceTypeSer>>() {
      @Override public void onChanged(List<DeviceTypeSer> deviceTypes) {
        mDeviceTypes.add(new DeviceTypeSer("", "全部"));
        mDeviceTypes.addAll(deviceTypes);
      }
    });

    mKnowLedgeCellViewModel.getSystems(mMajorId).observe(this, new Observer<List<Subject>>() {
      @Override public void onChanged(List<Subject> subjects) {
        mSystems.add(new Subject("", "全部"));
        mSystems.addAll(subjects);
      }
    });

    // One observer serves refresh, load-more and online filtering alike, so every request of that
    // list ends up here.
    mKnowLedgeCellViewModel.getSwitchableStandardList().observe(this, new Observer<ApiResponse<List<QuestionInfo>>>() {
      @Override public void onChanged(ApiResponse<List<QuestionInfo>> apiResponse) {
        // Clears the pull-to-refresh spinner on every state, including LOADING.
        getDataBinding().refresh.setRefreshing(false);

        switch (apiResponse.state) {
          case LOADING:
            showLoadingDialog();
            break;

          case SUCCESS:
            dismissLoadingDialog();
            // A success with no data leaves both the list and the load-more state untouched.
            if (apiResponse.data == null) {
              return;
            }

            if (!mIsLoadMore) {
              //刷新成功
              mStandardList.clear();
              mAdapter.setList(apiResponse.data);
              if (apiResponse.data.isEmpty()) {
                showNoDataView();
              } else {
                hideNoDataView();
                // Load-more is switched on only when the first page has items.
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);//开启加载更多
              }
            } else {
              //加载更多成功
              mAdapter.addData(apiResponse.data);
            }

            if (!isHasAdapterInit) {
              isHasAdapterInit = true;
              mAdapter.getLoadMoreModule().setOnLoadMoreListener(ExecuteStandardFragment.this);
            }

            // Its size is the next load offset: after two full pages it holds 20 items, so
            // onLoadMore asks for offset 20.
            mStandardList.addAll(apiResponse.data);

            //加载的数据不足一页，没有更多数据了
            if (apiResponse.data.size() < LOAD_MORE_LIMIT) {
              mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
              //还可以继续加载
              mAdapter.getLoadMoreModule().loadMoreComplete();
            }
            break;

          // A failed page marks the load-more footer as failed, while a failed refresh shows the
          // reload view.
          case FAILED:
            dismissLoadingDialog();
            showToast(apiResponse.message);
            if (mIsLoadMore) {
              mAdapter.getLoadMoreModule().loadMoreFail();
            } else {
              showReloadView();
            }
            break;
        }
      }
    });

    // The first request goes out only after the observer above is attached, so its result is not
    // missed.
    onRefresh();
  }

  private void initEventBus() {
    // The guard avoids a second registration if initView runs again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Runs on the main thread, so it can touch the views; it reloads the first page.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void dealNetworkChangedEvent(NetworkChangeEvent event) {
    onRefresh();
  }

  private void hideNoDataView() {
    getDataBinding().layoutEmptyView.setVisibility(View.GONE);
  }

  private void showNoDataView() {
    getDataBinding().layoutEmptyView.changedState(2147483645).setVisibility(View.VISIBLE);
  }

  private void showReloadView() {
    getDataBinding().layoutEmptyView.changedState(2147483644).setVisibility(View.VISIBLE);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  private List<String> getPickTitle() {
    return Arrays.asList(getResources().getStringArray(R.array.knowledge_standard_category));
  }

  /**
   * Tabs are added unselected so that no popup opens during setup, and the listener is attached
   * only after all tabs exist.
   */
  private void initPickTabs() {
    List<String> titles = getPickTitle();

    for (String title : titles) {
      TabLayout.Tab tab = mPickTab.newTab();
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pick, null);
      ((TextView) view.findViewById(R.id.tv_pick)).setText(title);
      tab.setCustomView(view);
      mPickTab.addTab(tab, false);
    }

    mPickTab.addOnTabSelectedListener(this);
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    showWindowOfClick(tab.getPosition());
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
  }

  /**
   * The dismiss listener clears the custom view's selected state, so a reselected tab must mark it
   * selected again before reopening its popup.
   */
  @Override public void onTabReselected(TabLayout.Tab tab) {
    //需要重新设置当前位置选中，不然会取消掉
    View targetView = tab.getCustomView();
    targetView.setSelected(true);
    showWindowOfClick(tab.getPosition());
  }

  /**
   * Positions other than 0 to 2 are ignored.
   */
  private void showWindowOfClick(int clickIndex) {
    switch (clickIndex) {
      case 0:
        showProfessionalWindow();
        break;

      case 1:
        showSystemDataWindow();
        break;

      case 2:
        showDeviceCategoryWindow();
        break;
    }
  }

  private void showDeviceCategoryWindow() {
    initDeviceCateWindow(mDeviceTypes);
  }

  /**
   * The popup is built once, from the list passed on the first call, and reused after that; the
   * dismiss listener is reattached on every show.
   */
  private void initDeviceCateWindow(List<IScreenViewData> deviceCates) {
    if (mDeviceTypeWindow == null && getActivity() != null) {
      mDeviceTypeWindow = new ScreenPopupWindow(getActivity(), 1, deviceCates, new OnScreenSelectListener<IScreenViewData>() {
        @Override
        public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int position, boolean nextColumnEmpty) {
          window.dismiss();
          // "全部" drops the single-type filter and recomputes the ids from the current major and
          // system picks.
          if (data.getScreenViewText().equals("全部")) {
            getDeviceTypeList();
            setTargetTabText(2, "设备分类");
          } else {
            // The cast relies on every non-"全部" entry being a DeviceTypeSer, which is what
            // mDeviceTypes is filled with.
            DeviceTypeSer ser = (DeviceTypeSer) data;
            List<String> ids = new ArrayList<>();
            ids.add(ser.getId());
            // Stored so that later refreshes and load-more requests keep using this single type.
            mDtIds = ids;
            filterStandardByCondition(ids);
            setTargetTabText(2, data.getScreenViewText());
          }
        }

        @Override
        public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int column1Position, int position, boolean nextColumnEmpty) {

        }

        @Override public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int column1Position, int column2Position, int position) {

        }
      });
    }

    mDeviceTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setTargetPosUnSelected(2);
      }
    });

    mDeviceTypeWindow.showAsDropDown(getDataBinding().tbPickTitle);
  }

  private void showSystemDataWindow() {
    initSystemWindow(mSystems);
  }

  private void setTargetPosUnSelected(int pos) {
    View targetView = mPickTab.getTabAt(pos).getCustomView();
    targetView.setSelected(false);
  }

  /**
   * Works like the device-type window; a pick here invalidates the device-type choice, so that tab
   * is reset.
   */
  private void initSystemWindow(List<IScreenViewData> systems) {
    if (mSystemWindow == null && getActivity() != null) {
      mSystemWindow = new ScreenPopupWindow(getActivity(), 1, systems, new OnScreenSelectListener<IScreenViewData>() {
        @Override public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int position, boolean nextColumnEmpty) {
          window.dismiss();

          // A new pick replaces the previously picked system; "全部" leaves none picked.
          mPickedSysIds.clear();
          if (!data.getScreenViewText().equals("全部")) {
            mPickedSysIds.add(data.getItemId());
            setTargetTabText(1, data.getScreenViewText());
          } else {
            setTargetTabText(1, "系统");
          }

          setTargetTabText(2, "设备分类");

          //系统改变了，需要更改可选的设备类型
          getDeviceTypeList();
        }

        @Override
        public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int column1Position, int position, boolean nextColumnEmpty) {
        }

        @Override public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int column1Position, int column2Position, int position) {

        }
      });
    }

    mSystemWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setTargetPosUnSelected(1);
      }
    });

    mSystemWindow.showAsDropDown(getDataBinding().tbPickTitle);
  }

  /**
   * 通过选中的系统来获取所有的设备类型
   */
  private void getDeviceTypeList() {
    // With no system and no major picked there is nothing to derive types from; mDtIds is emptied,
    // and filterStandardByCondition(null) falls back to that empty list.
    if (mPickedSysIds.isEmpty() && mMajorId == null) {
      mDtIds.clear();
      //重新获取标准列表
      filterStandardByCondition(null);
      return;
    }

    // Picked systems take priority over all systems of the major; e.g. with a major whose systems
    // are A and B and nothing picked, the ids are [A, B], and picking B gives [B].
    mKnowLedgeCellViewModel.getDeviceTypes(mPickedSysIds.isEmpty() ? mSysIds : mPickedSysIds).observe(this, new Observer<List<DeviceTypeSer>>() {
      @Override public void onChanged(List<DeviceTypeSer> deviceTypes) {
        // No matching types empties the list and shows no-data without requesting standards;
        // mDtIds keeps its old value.
        if (deviceTypes.isEmpty()) {
          mAdapter.setList(null);
          showNoDataView();
          return;
        }

        hideNoDataView();

        mDeviceTypes.clear();
        mDeviceTypes.add(new DeviceTypeSer("", "全部"));
        mDeviceTypes.addAll(deviceTypes);

        // Every returned type id is collected, so the standards are filtered by all types under
        // the current major or system.
        List<String> deviceTypeIds = null;
        if (!deviceTypes.isEmpty()) {
          deviceTypeIds = new ArrayList<>();
          for (DeviceTypeSer deviceType : deviceTypes) {
            deviceTypeIds.add(deviceType.getId());
          }
        }

        mDtIds = deviceTypeIds;

        filterStandardByCondition(deviceTypeIds);
      }
    });
  }

  /**
   * Restarts from offset 0 with the current mDtIds, replacing the list through the shared
   * observer.
   */
  @Override public void onRefresh() {
    mIsLoadMore = false;
    mOffset = 0;
    mKnowLedgeCellViewModel.getSwitchableStandardList(mDtIds, 0, LOAD_MORE_LIMIT);
  }

  @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    QuestionInfo questionInfo = (QuestionInfo) adapter.getItem(position);

    // The 1 is passed through to the detail activity's builder unchanged.
    startActivity(QuestionInfoDetailActivity.buildIntent(getActivity(), questionInfo, 1));
  }

  @Override public void onLoadMore() {
    mIsLoadMore = true;
    // Uses the count already loaded as the offset, so it depends on mStandardList being kept in
    // step with the adapter.
    mOffset = mStandardList.size();
    mKnowLedgeCellViewModel.getSwitchableStandardList(mDtIds, mOffset, LOAD_MORE_LIMIT);
  }

  /**
   * A null argument means "use mDtIds". Resetting mIsLoadMore makes the shared observer replace
   * the list rather than append to it.
   */
  private void filterStandardByCondition(List<String> dtIds) {
    mIsLoadMore = false;
    if (NetUtil.isNetworkEnable()) {
      // Online filtering asks for up to 1000 items in one request; since that is at least a full
      // page, the observer still ends paging when fewer than 10 arrive.
      mKnowLedgeCellViewModel.getSwitchableStandardList(dtIds == null ? mDtIds : dtIds, 0, 1000);//从网络加载
    } else {
      // Offline results go straight to the adapter and bypass mStandardList and the load-more
      // state.
      mKnowLedgeCellViewModel.filterStandardByCondition(dtIds == null ? mDtIds : dtIds).observe(this, new Observer<List<QuestionInfo>>() {
        @Override public void onChanged(List<QuestionInfo> questionInfos) {
          mAdapter.setList(questionInfos);
          if (questionInfos.isEmpty()) {
            showNoDataView();
          } else {
            hideNoDataView();
          }
        }
      });
    }
  }

  private void setTargetTabText(int pos, String text) {
    View target = mPickTab.getTabAt(pos).getCustomView();
    ((TextView) target.findViewById(R.id.tv_pick)).setText(text);
  }

  /**
   * Rebuilds the system options for mMajorId, which is null after "全部". mSysIds is replaced only
   * when the result is non-empty, and device types are then recomputed either way.
   */
  private void filterSystems() {
    mKnowLedgeCellViewModel.getSystems(mMajorId).observe(this, new Observer<List<Subject>>() {
      @Override public void onChanged(List<Subject> subjects) {
        mSystems.clear();
        mSystems.add(new Subject("", "全部"));
        mSystems.addAll(subjects);
        if (!subjects.isEmpty()) {
          mSysIds.clear();//要重新加入新的
          for (Subject system : subjects) {
            mSysIds.add(system.getId());
          }
        }

        getDeviceTypeList();
      }
    });
  }

  /**
   * Choosing a major resets the system and device-type tabs, because both option lists are rebuilt
   * from it.
   */
  private void initProfessionalWindow(List<IScreenViewData> professions) {
    if (mProfessionWindow == null && getActivity() != null) {
      mProfessionWindow = new ScreenPopupWindow(getActivity(), 1, professions, new OnScreenSelectListener<IScreenViewData>() {
        @Override
        public void onFirstColumnSelect(ScreenPopupWindow window, IScreenViewData data, int position, boolean nextColumnEmpty) {
          window.dismiss();

          if (data.getScreenViewText().equals("全部")) {
            // Choosing "全部" drops the major filter.
            mMajorId = null;
            setTargetTabText(0, "专业");
          } else {
            mMajorId = data.getItemId();
            setTargetTabText(0, data.getScreenViewText());
          }

          setTargetTabText(1, "系统");
          setTargetTabText(2, "设备分类");

          // Cleared before filterSystems so that getDeviceTypeList uses all systems of the new
          // major rather than a stale pick.
          mPickedSysIds.clear();
          filterSystems();
        }

        @Override
        public void onSecondColumnSelect(ScreenPopupWindow window, IScreenViewData data, int column1Position, int position, boolean nextColumnEmpty) {
        }

        @Override public void onThirdColumnSelect(ScreenPopupWindow window, IScreenViewData data, int column1Position, int column2Position, int position) {

        }
      });
    }

    mProfessionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        setTargetPosUnSelected(0);
      }
    });

    mProfessionWindow.showAsDropDown(getDataBinding().tbPickTitle);
  }

  /**
   * Reads the top-level subjects from the local database. The observer removes itself after the
   * first emission, and since initProfessionalWindow builds the popup only once, later calls reuse
   * the first window.
   */
  private void showProfessionalWindow() {
    //获取专业列表
    final LiveData<List<Subject>> topLevelSubjects = AppDataBaseHelper.getInstance().getAppDataBase().subjectDao().getTopLevelSubjects();
    topLevelSubjects.observe(this, new Observer<List<Subject>>() {
      @Override
      public void onChanged(List<Subject> subjects) {
        topLevelSubjects.removeObserver(this);
        List<IScreenViewData> professionals = new ArrayList<>();
        professionals.add(new Subject("", "全部"));
        professionals.addAll(subjects);

        initProfessionalWindow(professionals);
      }
    });
  }
}
