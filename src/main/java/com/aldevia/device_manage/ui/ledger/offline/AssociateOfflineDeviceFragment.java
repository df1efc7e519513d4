/*
 * Shows the current project's devices from the local database and lets the user bind a scanned QR
 * code to one of them offline. The QueryDevParam read from the arguments gives the project id and
 * the QR code. Once the project row loads, the space hierarchy is requested and the list opens on
 * the "status_not_yet" devices. Tabs above the list open filter popups, and search text changes
 * the list too. These write the shared filter fields mCurrentSpaceId, mQrCodeAssociateStatus and
 * mSearchDevName and re-query through LedgerViewModel, with every result going through
 * showFilterDevices. Tapping a device asks for confirmation, writes the new QR binding on an IO
 * thread, reloads that row by its new dqId and opens LedgerDevInfoOfflineFragment.
 */
package com.aldevia.device_manage.ui.ledger.offline;

import com.berwin.cocoadialog.CocoaDialogAction;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.berwin.cocoadialog.CocoaDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.base.BaseFragmentActivity;
import com.aldevia.device_manage.databinding.FragmentAssociateDeviceBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceFromDbConverter;
import com.aldevia.device_manage.ui.ledger.adpter.AssociateDeviceAdapter;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.DeviceStatus;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.SpaceItemDecoration;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;
import com.aldevia.device_manage.widgets.screen.IScreenViewData;
import com.aldevia.device_manage.widgets.screen.OnConfirmListener;
import com.aldevia.device_manage.widgets.screen.OnMultipleListener;
import com.aldevia.device_manage.widgets.screen.OnResetListener;
import com.aldevia.device_manage.widgets.screen.OnScreenSelectListener;
import com.aldevia.device_manage.widgets.screen.ScreenPopupWindow;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v2.ClickTracker;

/**
 * The fragment is its own listener for the back button, list item taps, tab events,
 * pull-to-refresh and search box edits, so all of these callbacks share its fields.
 */
public class AssociateOfflineDeviceFragment extends BaseFragment<FragmentAssociateDeviceBinding> implements
    View.OnClickListener, OnItemClickListener, TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener,
    TextWatcher {

  /**
   * Created on the first tap of tab 2 and reused after that.
   */
  private ScreenPopupWindow mAssociateQrCodeWindow;
  /**
   * Created on the first tap of tab 3. Its current selection decides whether tab 3 stays
   * highlighted in onTabUnselected.
   */
  private ScreenPopupWindow mDeviceStatusWindow;
  private TabLayout mPickTab;
  /**
   * Read back from the "qr_code_info" argument. It supplies projectId, qrCode and qrCodeNo.
   */
  private QueryDevParam mParams;
  /**
   * Holds only the latest database-write subscription and is disposed in onDestroyView.
   */
  private Disposable mDisposable;

  /**
   * The device being bound. Once saved, it is replaced by the copy read back from the database.
   */
  private LedgerDevice mLedgerDevice;
  private AssociateDeviceAdapter mAdapter;
  private LedgerViewModel mViewModel;
  /**
   * Built on the first tap of tab 0 from the project's root id and kept between openings.
   */
  private SpaceFoldPopupWindow mSpaceFoldPopupWindow;

  // space view
  private ProjectViewModel mProjectViewModel;
  private SpaceViewModel mSpaceViewModel;
  private ScreenPopupWindow mSpacePopupWindow;
  /**
   * A single list instance that is cleared and refilled by the level-1 observer, then handed to
   * mSpacePopupWindow.
   */
  private List<IScreenViewData> mLevel1SpaceList = new ArrayList<>();
  /**
   * Column index used when filling the next column. onFirstColumnSelect sets it to the
   * first-column index and onSecondColumnSelect to the second-column index.
   */
  private int mCurrentPosition = 0;
  private Project mCurrentProject;
  /**
   * The "全部" entry with an empty id. It is rebuilt on each level-2 result and reused as the head
   * of the level-3 list.
   */
  private Space mCurrentSpace;
  /**
   * Null means no space restriction. Name search and device-status queries both reuse it.
   */
  private String mCurrentSpaceId;

  /**
   * Null rather than an empty string whenever the search box is empty.
   */
  private String mSearchDevName = null;
  /**
   * Starts as "status_not_yet", the same value the first load uses, and later holds the item id
   * picked in the association popup.
   */
  private String mQrCodeAssociateStatus = "status_not_yet";

  /**
   * Stores params as a Serializable under "qr_code_info", the key initView reads. initData
   * dereferences mParams.projectId, so params must not be null.
   */
  public static AssociateOfflineDeviceFragment newInstance(QueryDevParam params) {
    AssociateOfflineDeviceFragment fragment = new AssociateOfflineDeviceFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("qr_code_info", params);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_associate_device;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    // When the fragment is detached or has no arguments, nothing is wired and no view models are
    // created.
    if (getActivity() == null || getArguments() == null) {
      return;
    }
    mParams = (QueryDevParam) getArguments().getSerializable("qr_code_info");
    mPickTab = getDataBinding().tbPickTitle;
    getDataBinding().toolbar.ivBack.setOnClickListener(this);
    getDataBinding().toolbar.tvTitle.setText(getString(R.string.ledger_associate_dev));
    // With refreshing disabled, the swipe gesture never calls onRefresh.
    getDataBinding().refresh.setEnabled(false);
    getDataBinding().rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    getDataBinding().etSearch.addTextChangedListener(this);
    mAdapter = new AssociateDeviceAdapter();
    mAdapter.setOnItemClickListener(this);
    getDataBinding().rvContent.addItemDecoration(new SpaceItemDecoration(0, 12));
    getDataBinding().rvContent.setAdapter(mAdapter);
    getDataBinding().layoutEmptyView.setEmptyTipStyle(R.string.no_data, R.drawable.icon_data_n);

    // view model
    ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory
        .getInstance(getActivity().getApplication());
    mViewModel = factory.create(LedgerViewModel.class);
    mSpaceViewModel = factory.create(SpaceViewModel.class);
    mProjectViewModel = factory.create(ProjectViewModel.class);

    // The tabs are built and their listener attached before any data loading starts.
    initPickTabs();
    initData();
  }

  private void initData() {
    // Loading runs as a chain of observers. The project row triggers the space requests, the
    // root-space result triggers the level-1 request, and later level results fill the space
    // popup's columns.
    mProjectViewModel.getProjectFromDbById(mParams.projectId).observe(this, new Observer<Project>() {
      @Override
      public void onChanged(Project project) {
        mCurrentProject = project;
        // If the project is not in the database, nothing loads, and every filter method returns
        // early because mCurrentProject stays null.
        if (mCurrentProject == null) {
          return;
        }
        mSpaceViewModel
            .getSpacesByRootId(mCurrentProject.getRootId());
        // Uses the literal "status_not_yet", which equals the initial mQrCodeAssociateStatus, and
        // filters by association status only.
        filterDeviceByAssociate("status_not_yet");
      }
    });

    // space view
    mSpaceViewModel.getRootSpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
      @Override
      public void onChanged(ApiResponse<List<Space>> response) {
        // The root-space data itself is ignored. A successful response only starts the level-1
        // load for the same root id.
        if (response.state == ApiResponse.NetworkState.SUCCESS) {
          mSpaceViewModel
              .getLevel1Spaces(mCurrentProject.getRootId());
        }
      }
    });

    mSpaceViewModel.getLevel1SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
      @Override
      public void onChanged(ApiResponse<List<Space>> response) {
        if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
          // Clearing and refilling keeps the list object that the popup was constructed with.
          mLevel1SpaceList.clear();
          mLevel1SpaceList.addAll(response.data);
          if (mSpacePopupWindow != null) {
            mSpacePopupWindow.resetData(mLevel1SpaceList);
          }
        }
      }
    });

    mSpaceViewModel.getLevel2SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
      @Override
      public void onChanged(ApiResponse<List<Space>> response) {
        if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
          List<IScreenViewData> second = new ArrayList<>();
          // The prepended entry has an empty id. Confirming it maps to a null space filter through
          // the TextUtils.isEmpty check.
          mCurrentSpace = new Space("", "全部");
          second.add(mCurrentSpace);
          second.addAll(response.data);
          // Attaches the children under the first-column entry at mCurrentPosition.
          mSpacePopupWindow.setSecondColumnData(mCurrentPosition, second);
        }
      }
    });

    mSpaceViewModel.getLevel3SpacesResult().observe(this, new Observer<ApiResponse<List<Space>>>() {
      @Override
      public void onChanged(ApiResponse<List<Space>> response) {
        if (response.state == ApiResponse.NetworkState.SUCCESS && response.data != null) {
          List<IScreenViewData> secondChild = new ArrayList<>();
          // Reuses the "全部" object from the last level-2 result, so the same entry heads both
          // child columns.
          secondChild.add(mCurrentSpace);
          secondChild.addAll(response.data);
          mSpacePopupWindow.setThirdColumnData(mCurrentPosition, secondChild);
        }
      }
    });

    onRefresh();
  }

  /**
   * Combines space, the current association status and the name. The device-status selection is
   * not part of this query. For example, typing "pump" with no space chosen queries (projectId,
   * null, "status_not_yet", "pump"). Each call observes a new LiveData tied to this fragment's
   * lifecycle, and every emission replaces the adapter's list.
   */
  private void filterDeviceBySpaceIdNameLike(String spaceId, String devName) {
    if (mCurrentProject == null) {
      return;
    }
    mViewModel.filterDeviceByConditions(mCurrentProject.getId(), spaceId, mQrCodeAssociateStatus, devName)
        .observe(this, new Observer<List<LedgerDbDevice>>() {
          @Override
          public void onChanged(List<LedgerDbDevice> devices) {
            showFilterDevices(devices);
          }
        });
  }

  private void showFilterDevices(List<LedgerDbDevice> devices) {
    // Converts database rows to LedgerDevice. The empty view shows only when zero devices remain.
    List<LedgerDevice> filterDevices = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class).convertList(devices);
    mAdapter.setList(filterDevices);
    getDataBinding().layoutEmptyView.setVisibility(filterDevices.isEmpty() ? View.VISIBLE : View.GONE);
  }

  /**
   * Passes only the project and the association status, so any chosen space or search name is left
   * out of this query.
   */
  private void filterDeviceByAssociate(String associateStatus) {
    if (mCurrentProject == null) {
      return;
    }
    mViewModel.filterDeviceByAssociateStatus(mCurrentProject.getId(), associateStatus).observe(this, new Observer<List<LedgerDbDevice>>() {
      @Override
      public void onChanged(List<LedgerDbDevice> devices) {
        showFilterDevices(devices);
      }
    });
  }

  /**
   * The only query that applies all five criteria: project, space, association status, status list
   * and name.
   */
  private void filterDeviceByDeviceStatus(List<Integer> deviceStatusList) {
    if (mCurrentProject == null) {
      return;
    }
    mViewModel.filterDeviceByDeviceStatus(mCurrentProject.getId(), mCurrentSpaceId, mQrCodeAssociateStatus, deviceStatusList, mSearchDevName).observe(this, new Observer<List<LedgerDbDevice>>() {
      @Override
      public void onChanged(List<LedgerDbDevice> devices) {
        showFilterDevices(devices);
      }
    });
  }

  private void getDeviceByDqId() {
    // After associateDev, dqId holds the scanned QR code, so this reads back the row just written.
    mViewModel.getDeviceByDqId(mLedgerDevice.dqId).observe(this, new Observer<LedgerDbDevice>() {
      @Override
      public void onChanged(LedgerDbDevice dbDevice) {
        mLedgerDevice = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class).convert(dbDevice);
        // Nothing happens when no row is found or the fragment is detached. Otherwise the project
        // id from the arguments is copied onto the device before navigating.
        if (mLedgerDevice != null && getActivity() != null) {
          mLedgerDevice.projectId = mParams.projectId;
          ((BaseFragmentActivity) getActivity()).navigateTo(LedgerDevInfoOfflineFragment.newInstance(0, mLedgerDevice), true, true);
        }
      }
    });
  }

  /**
   * Adds one tab per string in R.array.ledger_dev_filter. The text at index 1 is disabled and
   * greyed, and showWindowOfClick has no case for it, so that tab opens nothing. Index 3 is added
   * already selected. The listener is attached afterwards, so that initial selection does not pop
   * up the device-status window.
   */
  private void initPickTabs() {
    for (int i = 0; i < getPickTitle().size(); i++) {
      TabLayout.Tab tab = mPickTab.newTab();
      View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_pick, null);
      TextView tvPick = inflate.findViewById(R.id.tv_pick);
      tvPick.setText(getPickTitle().get(i));
      if (i == 1) {
        tvPick.setEnabled(false);
        tvPick.setTextColor(ContextCompat.getColor(getContext(), R.color.main_grey_color));
      }
      tab.setCustomView(inflate);
      if (i == 3) {
        mPickTab.addTab(tab, true);
      } else {
        mPickTab.addTab(tab, false);
      }
    }
    mPickTab.addOnTabSelectedListener(this);
  }

  private List<String> getPickTitle() {
    // Builds a fresh list from resources on every call.
    return Arrays.asList(getResources().getStringArray(R.array.ledger_dev_filter));
  }

  @Override
  public void onClick(View v) {
    ClickTracker.onClick(v);
    if (v.getId() == R.id.iv_back) {
      finishFragment();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposing stops a pending write's callback from showing a toast or navigating after the view
    // is gone.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // The adapter holds the LedgerDevice list set in showFilterDevices, so the cast matches its
    // items.
    showChooseDialog((LedgerDevice) adapter.getData().get(position));
  }

  private void showChooseDialog(LedgerDevice device) {
    // The confirm text includes the device name. Cancel only dismisses the dialog, while Ensure
    // dismisses it and then starts the association.
    CustomDialog dialog = new CustomDialog.Builder(getActivity())
        .messageText(getString(R.string.ledger_sure_associate, device.baseInfo.deviceName))
        .button1Res(R.string.cancel)
        .button2Res(R.string.ensure)
        .button1ClickListener(new CocoaDialogAction.OnClickListener() {
          @Override
          public void onClick(CocoaDialog cocoaDialog) {
            cocoaDialog.dismiss();
          }
        })
        .button2ClickListener(new CocoaDialogAction.OnClickListener() {
          @Override
          public void onClick(CocoaDialog cocoaDialog) {
            cocoaDialog.dismiss();
            associateDev(device);
          }
        })
        .build();
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  private void associateDev(LedgerDevice ledgerDevice) {
    // Mutates the tapped device in place. Its old dqId moves to preDqId, and dqId and dqNo take
    // the scanned code and number. For example, a device with dqId "A" ends with preDqId "A" and
    // dqId equal to mParams.qrCode.
    ledgerDevice.preDqId = ledgerDevice.dqId;
    ledgerDevice.dqId = mParams.qrCode;
    ledgerDevice.dqNo = mParams.qrCodeNo;
    mLedgerDevice = ledgerDevice;
    associateDevOffline();
  }

  private void associateDevOffline() {
    // Sets status to 1 and saves on an IO thread, then delivers the returned Long on the main
    // thread.
    mDisposable = Flowable.create(new FlowableOnSubscribe<Long>() {
      @Override
      public void subscribe(@io.reactivex.annotations.NonNull FlowableEmitter<Long> emitter) throws Exception {
        mLedgerDevice.status = 1;
        emitter.onNext(mViewModel.addOrUpdateDevice(mLedgerDevice));
      }
    }, BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long l) throws Exception {
            // A zero result counts as a failed write, so no toast or navigation follows.
            if (l != 0) {
              showToast(getString(R.string.ledger_device_input_success));
              getDeviceByDqId();
            }
          }
        });
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // The custom view's highlight may have been cleared when the last popup closed, so reselecting
    // restores it and reopens the same popup.
    tab.getCustomView().setSelected(true);
    showWindowOfClick(tab.getPosition());
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    showWindowOfClick(tab.getPosition());
  }

  /**
   * Whichever tab loses selection, only tab 3's highlight is recomputed. It stays highlighted
   * unless the status window exists with an empty selection. For example, after picking one status
   * and then switching to tab 0, tab 3 stays highlighted.
   */
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    if (mDeviceStatusWindow != null) {
      if (mDeviceStatusWindow.getCurrentSelectItems().size() == 0) {
        setTargetPosUnSelected(3);
      } else {
        setTargetPosSelected(3);
      }
    } else {
      setTargetPosSelected(3);
    }
  }

  private void showWindowOfClick(int tabIndex) {
    // Index 1 has no case, so selecting it opens no popup.
    switch (tabIndex) {
      case 0:
        showSpaceFoldPopupWindow();
        break;
      case 2:
        showAssociateQrCodeWindow();
        break;
      case 3:
        showDeviceStatusWindow();
        break;
    }
  }

  @Override
  public void onRefresh() {

  }

  /**
   * Returns before building anything until the project has loaded, because the popup needs the
   * root id.
   */
  private void showSpaceFoldPopupWindow() {
    if (mCurrentProject == null) {
      return;
    }
    if (mSpaceFoldPopupWindow == null) {
      mSpaceFoldPopupWindow = new SpaceFoldPopupWindow(getActivity(), mCurrentProject.getRootId(), new FoldPopupWindow.OnFoldViewClickListener() {
        @Override
        public void onFoldViewClick(int position, FilterEntity filterEntity) {
          // 4: confirm, 3: reset
          if (position == 4) {
            // The chosen entry's name becomes tab 0's label and the tab is unhighlighted before
            // re-querying with the existing search name.
            String text = filterEntity.getName();
            setTargetTabText(0, text);
            setTargetPosUnSelected(0);
            // An empty id comes from an "all" entry and becomes null, which leaves the query
            // without a space restriction.
            if (TextUtils.isEmpty(filterEntity.getId())) {
              mCurrentSpaceId = null;
            } else {
              mCurrentSpaceId = filterEntity.getId();
            }
            filterDeviceBySpaceIdNameLike(mCurrentSpaceId, mSearchDevName);
          } else if (position == 3) {
            setTargetPosUnSelected(0);
            // Reset relabels tab 0 as "全部" and re-queries with no space, but leaves
            // mCurrentSpaceId unchanged.
            setTargetTabText(0, "全部");
            filterDeviceBySpaceIdNameLike(null, mSearchDevName);
          }
        }
      });

      mSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
      });
    }
    mSpaceFoldPopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
  }

  private void showSpaceWindow() {
    // Writes true under "status" in the "offline" preferences every time this window is opened.
    SharedPreferencesUtil.getInstance("offline").keepShared("status", true);
    if (mSpacePopupWindow == null && getActivity() != null) {
      mSpacePopupWindow = new ScreenPopupWindow(getActivity(), 3,
          mLevel1SpaceList,
          new OnScreenSelectListener<IScreenViewData>() {
            private Space currentFirstSpace;

            @Override
            public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow,
                                            IScreenViewData iScreenViewData, int position, boolean isHaveChild) {
              // First-column items come from mLevel1SpaceList, which holds Space objects, so the
              // cast matches. Children load only when the entry reports having some.
              currentFirstSpace = (Space) iScreenViewData;
              mCurrentPosition = position;
              if (isHaveChild) {
                mSpaceViewModel.getLevel2Spaces(currentFirstSpace.getId());
              }
            }

            @Override
            public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow,
                                             IScreenViewData iScreenViewData, int position,
                                             int secondPosition, boolean isHaveChild) {
              mCurrentPosition = secondPosition;
              if (isHaveChild) {
                // Requests the level-3 children of the second-column entry. The result fills the
                // third column through the level-3 observer.
                mSpaceViewModel.getLevel3Spaces(iScreenViewData.getItemId());
              }
            }

            @Override
            public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow,
                                            IScreenViewData
                                                iScreenViewData, int position, int secondPosition,
                                            int thirdPosition) {

            }
          });
      mSpacePopupWindow.setOnConfirmListener(new OnConfirmListener() {
        @Override public void onConfirm(ScreenPopupWindow screenPopupWindow,
                                        IScreenViewData viewData) {
          String text = viewData.getScreenViewText();
          setTargetTabText(0, text);
          setTargetPosUnSelected(0);
          // Confirm and reset behave as in the fold popup: an empty id clears the space filter,
          // and reset labels tab 0 "全部".
          if (TextUtils.isEmpty(viewData.getItemId())) {
            mCurrentSpaceId = null;
          } else {
            mCurrentSpaceId = viewData.getItemId();
          }
          filterDeviceBySpaceIdNameLike(mCurrentSpaceId, mSearchDevName);
        }
      });
      mSpacePopupWindow.setOnResetListener(new OnResetListener() {
        @Override
        public void onReset(ScreenPopupWindow pw) {
          setTargetPosUnSelected(0);
          setTargetTabText(0, "全部");
          filterDeviceBySpaceIdNameLike(null, mSearchDevName);
        }
      });
    }
    // Refreshes the window from the shared list on every opening, so level-1 data that arrived
    // after creation is shown.
    mSpacePopupWindow.resetData(mLevel1SpaceList);
    mSpacePopupWindow.showAsDropDown(getDataBinding().tbPickTitle);
  }

  private void showDeviceStatusWindow() {
    if (mDeviceStatusWindow == null) {
      mDeviceStatusWindow = new ScreenPopupWindow(getActivity(), 1, mViewModel.getDeviceStatus(), false, true, true,
          new OnScreenSelectListener<IScreenViewData>() {
            @Override
            public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow,
                                            IScreenViewData iScreenViewData, int position,
                                            boolean isHaveChild) {
            }

            @Override
            public void onSecondColumnSelect(ScreenPopupWindow
                                                 screenPopupWindow,
                                             IScreenViewData
                                                 iScreenViewData, int position, int
                                                 secondPosition,
                                             boolean isHaveChild) {
            }

            @Override
            public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow,
                                            IScreenViewData
                                                iScreenViewData, int position, int
                                                secondPosition,
                                            int thirdPosition) {

            }
          });
      // The multi-select confirm picks one of three cases. With nothing selected, all four fixed
      // statuses are used and the tab is reset. With everything selected, all values are used and
      // the label reads "全部". With some selected, their values are used and the label shows the
      // single item's text, or "设备状态" for several.
      mDeviceStatusWindow.setOnMultipleListener(new OnMultipleListener<DeviceStatus>() {
        @Override
        public void onConfirm(ScreenPopupWindow
                                  screenPopupWindow,
                              List<DeviceStatus> selectItems,
                              List<DeviceStatus> allItems) {
          List<Integer> deviceStatusList = new ArrayList<>();
          if (selectItems.size() == 0) {
            // An empty selection becomes the four fixed statuses instead of an empty list, so the
            // query still returns devices in any of them.
            deviceStatusList.add(RestfulEnum.DeviceStatus.NORMAL.getValue());
            deviceStatusList.add(RestfulEnum.DeviceStatus.BREAKDOWN.getValue());
            deviceStatusList.add(RestfulEnum.DeviceStatus.GONNA_STOP.getValue());
            deviceStatusList.add(RestfulEnum.DeviceStatus.GONNA_USELESS.getValue());
            setTargetPosUnSelected(3);
            setTargetTabText(3, "设备状态");
          } else if (selectItems.size() == allItems.size()) {
            for (int i = 0; i < selectItems.size(); i++) {
              deviceStatusList.add(selectItems.get(i).getStatus()
                  .getValue());
            }
            // In the all-selected case the tab is not unhighlighted, unlike the empty case.
            setTargetTabText(3, "全部");
          } else {
            for (int i = 0; i < selectItems.size(); i++) {
              deviceStatusList.add(selectItems.get(i).getStatus()
                  .getValue());
            }
            // For example, selecting only one status sends a one-value list and shows that
            // status's text on tab 3.
            if (selectItems.size() == 1) {
              setTargetTabText(3, selectItems.get(0).getScreenViewText());
            } else{
              setTargetTabText(3, "设备状态");
            }
          }
          filterDeviceByDeviceStatus(deviceStatusList);
        }
      });
      mDeviceStatusWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
      });
      mDeviceStatusWindow.setOnResetListener(new OnResetListener() {
        @Override
        public void onReset(ScreenPopupWindow pw) {
          // Reset queries with the four fixed statuses first, then unhighlights and relabels tab
          // 3.
          List<Integer> deviceStatusList = new ArrayList<>();
          deviceStatusList.add(RestfulEnum.DeviceStatus.NORMAL.getValue());
          deviceStatusList.add(RestfulEnum.DeviceStatus.BREAKDOWN.getValue());
          deviceStatusList.add(RestfulEnum.DeviceStatus.GONNA_STOP.getValue());
          deviceStatusList.add(RestfulEnum.DeviceStatus.GONNA_USELESS.getValue());
          filterDeviceByDeviceStatus(deviceStatusList);
          setTargetPosUnSelected(3);
          setTargetTabText(3, "设备状态");
        }
      });
    }
    mDeviceStatusWindow.showAsDropDown(getDataBinding().tbPickTitle);
  }

  private void showAssociateQrCodeWindow() {
    if (mAssociateQrCodeWindow == null) {
      mAssociateQrCodeWindow = new ScreenPopupWindow(getActivity(), 1, mViewModel.getAssociateStatus(), new OnScreenSelectListener<IScreenViewData>() {
        @Override
        public void onFirstColumnSelect(ScreenPopupWindow screenPopupWindow,
                                        IScreenViewData iScreenViewData,
                                        int position, boolean isHaveChild) {
          // The picked item's id becomes the stored association filter used by later space, name
          // and status queries. This query itself filters by status alone.
          mQrCodeAssociateStatus = iScreenViewData.getItemId();
          screenPopupWindow.dismiss();
          setTargetTabText(2, iScreenViewData.getScreenViewText());
          setTargetPosUnSelected(2);
          filterDeviceByAssociate(iScreenViewData.getItemId());

        }

        @Override
        public void onSecondColumnSelect(ScreenPopupWindow screenPopupWindow,
                                         IScreenViewData iScreenViewData,
                                         int position, int secondPosition,
                                         boolean isHaveChild) {

        }

        @Override
        public void onThirdColumnSelect(ScreenPopupWindow screenPopupWindow,
                                        IScreenViewData iScreenViewData,
                                        int position, int secondPosition, int thirdPosition) {

        }
      });
    }
    // Attached on every opening, replacing the previous listener. Closing the window always
    // unhighlights tab 2.
    mAssociateQrCodeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        setTargetPosUnSelected(2);
      }
    });
    mAssociateQrCodeWindow.showAsDropDown(getDataBinding().tbPickTitle);
  }

  private void setTargetPosSelected(int pos) {
    // Toggles the selected state of the custom view inflated in initPickTabs, which is separate
    // from TabLayout's own selected tab. Positions 0, 2 and 3 are used.
    mPickTab.getTabAt(pos).getCustomView().setSelected(true);
  }

  private void setTargetPosUnSelected(int pos) {
    mPickTab.getTabAt(pos).getCustomView().setSelected(false);
  }

  private void setTargetTabText(int pos, String text) {
    // Writes the label into the tv_pick text view inside the tab's custom view.
    View customView = mPickTab.getTabAt(pos).getCustomView();
    ((TextView) customView.findViewById(R.id.tv_pick)).setText(text);
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Every edit re-queries with the current space and association status, but without the
    // device-status selection. Clearing the box sets the name to null, so the list reloads with no
    // name filter.
    if (!TextUtils.isEmpty(s.toString())) {
      mSearchDevName = s.toString();
    }else{
      mSearchDevName = null;
    }
    filterDeviceBySpaceIdNameLike(mCurrentSpaceId, mSearchDevName);
  }
}
