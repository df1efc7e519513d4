/*
 * Lists the ledger devices that share a space with one device and lets the user bind a scanned QR
 * code to one of them. Online, the list is paged from the server through LedgerViewModel with
 * pull-to-refresh and load-more; offline, it is read once from the local database and kept in step
 * with it. Binding runs dealScanEvent, onActivityResult, checkQrCodeHasBind, showChooseDialog and
 * associateDev in that order. These steps pass state through mTargetDev, mQrCode, mQrCodeNo and
 * mPreDqId, so a scan result is only usable after dealScanEvent has set the target device.
 */
package com.aldevia.device_manage.ui.ledger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.base.BaseFragmentActivity;
import com.aldevia.device_manage.databinding.FragmentSameSapceDevBinding;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceFromDbConverter;
import com.aldevia.device_manage.ui.ledger.adpter.AssociateDeviceAdapter;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.offline.LedgerDevInfoOfflineFragment;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.SpaceItemDecoration;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v2.ClickTracker;

/**
 * 同空间设备列表，可扫码为设备关联二维码
 */
public class SameSpaceDevFragment extends BaseFragment<FragmentSameSapceDevBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener, AssociateDeviceAdapter.OnDealScanEventListener, OnLoadMoreListener {

    /**
     * Argument key for the space whose devices are listed; the same value is sent as the space_id
     * filter online and passed to the local query offline.
     */
    public static final String SPACE_ID = "space_id";
    /**
     * Request code for the scanner activity, matched again in onActivityResult.
     */
    public static final int CODE_SCAN = 1;

    /**
     * Page size for load-more; a page shorter than this is taken to mean the server has no more
     * rows.
     */
    private static final int LOAD_MORE_LIMIT = 10;

    private AssociateDeviceAdapter mAdapter;
    /**
     * Devices loaded so far. Online, its size is the offset for the next page; it is also the list
     * searched for a device already holding a scanned code.
     */
    private List<LedgerDevice> mSameSpaceDevices;
    private PageParam mParam;
    private PageParam.Query mQuery;
    private Map<String, PageParam.Where> mWhere;
    private String mSpaceId;
    /**
     * qrcodeId of the last accepted scan, which becomes the dqId sent when binding.
     */
    private String mQrCode;
    private String mDeviceQrCode;
    private String mCurrentProjectId;
    private String mQrCodeNo;

    private int mOffset = 0;
    private LedgerViewModel mLedgerViewModel;
    private LedgerDevice mTargetDev;
    private boolean mOffline;
    /**
     * dqId the target device had before scanning, used offline to delete the old local record once
     * the new one is saved.
     */
    private String mPreDqId;
    /**
     * Subscription for the offline save, disposed in onDestroyView so the callback does not run
     * after the view is gone.
     */
    private Disposable mDisposable;

    /**
     * Leaves the offline flag unset, which initView reads as false, so fragments built here always
     * load online.
     */
    public static SameSpaceDevFragment newInstance(String spaceId, String currentProId, String qr) {
        SameSpaceDevFragment sameSpaceDevFragment = new SameSpaceDevFragment();
        Bundle args = new Bundle();
        args.putString(SPACE_ID, spaceId);
        args.putString("PROJECT_ID", currentProId);
        args.putString("LEDGER_DEV_QR_CODE", qr);
        sameSpaceDevFragment.setArguments(args);
        return sameSpaceDevFragment;
    }

    public static SameSpaceDevFragment newInstance(String spaceId, String currentProId, String qr, boolean offline) {
        SameSpaceDevFragment sameSpaceDevFragment = new SameSpaceDevFragment();
        Bundle args = new Bundle();
        args.putString(SPACE_ID, spaceId);
        args.putString("PROJECT_ID", currentProId);
        args.putString("LEDGER_DEV_QR_CODE", qr);
        args.putBoolean("offline", offline);
        sameSpaceDevFragment.setArguments(args);
        return sameSpaceDevFragment;
    }

    /**
     * Called by the adapter when a row's scan action is used. It records the row as the bind
     * target and stamps it with the current project so a scanned code can later be checked against
     * it.
     */
    @Override
    public void dealScanEvent(LedgerDevice dev) {
        mTargetDev = dev;
        dev.projectId = mCurrentProjectId;
        mPreDqId = dev.dqId;
        Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
        startActivityForResult(intent, CODE_SCAN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_same_sapce_dev;
    }

    @Override
    protected void initView(android.view.View view, android.os.Bundle bundle) {
        // Without an activity or arguments, nothing is initialised and every field stays null.
        if (getActivity() == null || getArguments() == null) {
            return;
        }
        getDataBinding().toolbar.tvTitle.setText(getString(R.string.ledger_dev_in_same_space));
        getDataBinding().toolbar.ivBack.setOnClickListener(this);
        getDataBinding().rvDev.setLayoutManager(new LinearLayoutManager(getActivity()));
        getDataBinding().rvDev.addItemDecoration(new SpaceItemDecoration(0, 12));
        mAdapter = new AssociateDeviceAdapter();
        mAdapter.showInvisibleView(true);
        mAdapter.setListener(this);
        mAdapter.setOnItemClickListener(this);
        getDataBinding().rvDev.setAdapter(mAdapter);
        // create() builds a new LedgerViewModel for this fragment instead of taking one from a
        // ViewModelStore, so its LiveData is not shared with other screens.
        mLedgerViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(LedgerViewModel.class);
        mOffline = getArguments().getBoolean("offline", false);
        mSpaceId = getArguments().getString(SPACE_ID);
        mCurrentProjectId = getArguments().getString("PROJECT_ID");
        mDeviceQrCode = getArguments().getString("LEDGER_DEV_QR_CODE");
        getDataBinding().layoutEmptyView.setEmptyTipStyle(R.string.no_data, R.drawable.icon_data_n);
        // Offline mode has no paging, so refresh stays disabled and load-more is never enabled;
        // online mode wires both to this fragment.
        if (mOffline) {
            initOfflineData();
            getDataBinding().refresh.setEnabled(false);
        } else {
            initOnlineData();
            getDataBinding().refresh.setEnabled(true);
            getDataBinding().refresh.setOnRefreshListener(this);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns no data and is ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CODE_SCAN:
                if (data.getStringExtra("data") == null) {
                    return;
                }
                DeviceQrCode parse = DeviceQrCode.parseDeviceQrCode(data.getStringExtra("data"));
                // Codes that cannot be parsed give null and are dropped silently. Codes from
                // another project only show a toast; the project check compares against the id
                // stamped in dealScanEvent.
                if (parse != null) {
                    if (TextUtils.equals(parse.getParam().getProjectId(), mTargetDev.projectId)) {
                        mQrCodeNo = parse.getParam().getQrCodeNo();
                        checkQrCodeHasBind(parse.getParam().getQrcodeId());
                    } else {
                        showToast(R.string.ledger_not_the_same_project);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        // 点击事件先交给外部钩子处理
        ClickTracker.onClick(view);
        // The back icon is the only view given this listener. Offline, the host activity is
        // closed; online, only this fragment is popped.
        if (mOffline && getActivity() != null) {
            getActivity().finish();
        } else {
            finishFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Opens device details in mode 1. Before that it overwrites the tapped item's projectId, and
     * its dqId with the code this screen was opened for.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
        LedgerDevice object = (LedgerDevice) adapter.getData().get(position);
        object.projectId = mCurrentProjectId;
        object.dqId = mDeviceQrCode;
        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        BaseFragment fragment = mOffline ?
                LedgerDevInfoOfflineFragment.newInstance(1, object) :
                LedgerDevInfoFragment.newInstance(1, object);
        activity.navigateTo(fragment, true, true);
    }

    @Override
    public void onLoadMore() {
        // The next page starts after every device loaded so far; for example, with 20 loaded,
        // offset is 20 and up to 10 more are requested.
        mOffset = mSameSpaceDevices.size();
        mParam.offset = mOffset;
        mParam.limit = LOAD_MORE_LIMIT;
        mLedgerViewModel.getLedgerDevices(mParam);
    }

    @Override
    public void onRefresh() {
        // Offset 0 tells the result observer to replace the list instead of appending. The where
        // map is reattached, so the filters set in initOnlineData apply again.
        mOffset = 0;
        mQuery.where = mWhere;
        mParam.query = mQuery;
        mParam.offset = mOffset;
        mLedgerViewModel.getLedgerDevices(mParam);
    }

    /**
     * Builds the server query filtered on space, QR code id, project and is_app = "1". The
     * observers are registered before the first onRefresh so its response is handled; they are
     * tied to this fragment's lifecycle.
     */
    private void initOnlineData() {
        mParam = new PageParam();
        mQuery = new PageParam.Query();
        mWhere = new HashMap<>();
        mSameSpaceDevices = new ArrayList<>();
        mWhere.put("space_id", new PageParam.Equal<>(mSpaceId));
        mWhere.put("dq_id", new PageParam.Equal<>(mDeviceQrCode));
        mWhere.put("is_app", new PageParam.Equal<>("1"));
        mWhere.put("project_id", new PageParam.Equal<>(mCurrentProjectId));
        mLedgerViewModel.ledgerDevicesResult().observe(this, new Observer<ApiResponse<BasicListResponse<LedgerDevice>>>() {
            @Override
            public void onChanged(ApiResponse<BasicListResponse<LedgerDevice>> response) {
                // Runs for every state, including LOADING, so the pull-to-refresh spinner is
                // hidden and the loading dialog takes its place.
                getDataBinding().refresh.setRefreshing(false);
                switch (response.state) {
                    case FAILED:
                        dismissLoadingDialog();
                        showToast(response.message);
                        // A failed first page shows only the toast; a failed later page also marks
                        // load-more as failed so the user can retry it.
                        if (mOffset != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        break;
                    case LOADING:
                        showLoadingDialog();
                        break;
                    case SUCCESS:
                        dismissLoadingDialog();
                        if (response.data != null) {
                            List<LedgerDevice> list = response.data.list;
                            // Offset 0 is a refresh: the cached list is cleared, the adapter gets
                            // the new page and load-more is re-enabled after an earlier
                            // loadMoreEnd. Later pages are appended to both.
                            if (mOffset == 0) {
                                mSameSpaceDevices.clear();
                                mAdapter.setList(list);
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            } else {
                                mAdapter.addData(list);
                            }
                            mSameSpaceDevices.addAll(list);
                            // For example, a page of 10 keeps load-more open, while a page of 7
                            // ends it.
                            if (response.data.list.size() < LOAD_MORE_LIMIT) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mLedgerViewModel.getAssociateDevResult().observe(this, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(ApiResponse<Object> response) {
                switch (response.state) {
                    case FAILED:
                        dismissLoadingDialog();
                        break;
                    case LOADING:
                        showLoadingDialog();
                        break;
                    case SUCCESS:
                        // After a successful bind, a success toast is shown and the target
                        // device's detail screen opens in mode 0.
                        dismissLoadingDialog();
                        if (getActivity() != null) {
                            showToast(getString(R.string.ledger_device_associate_success));
                            ((BaseFragmentActivity) getActivity()).navigateTo(LedgerDevInfoFragment.newInstance(0, mTargetDev), false, true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The first load of the online list.
        onRefresh();
    }

    private void initOfflineData() {
        // The database query is observed, so each change to the stored devices in this project and
        // space replaces the whole list. The empty view is toggled here, and only in offline mode.
        mLedgerViewModel.getSameSpaceDevices(mCurrentProjectId, mSpaceId).observe(this, new Observer<List<LedgerDbDevice>>() {
            @Override
            public void onChanged(List<LedgerDbDevice> ledgerDbDevices) {
                List<LedgerDevice> devices = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class)
                        .convertList(ledgerDbDevices);
                mSameSpaceDevices = devices;
                mAdapter.setList(devices);
                getDataBinding().layoutEmptyView.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void checkQrCodeHasBind(String qrcode) {
        mQrCode = qrcode;
        // The view model looks up the scanned code among the loaded devices. A result with no
        // baseInfo counts as unbound and the prompt names the target device; otherwise the prompt
        // names the device that already holds the code and asks to replace it.
        LedgerDevice device = mLedgerViewModel.hasQrCodeLinkedWithDevice(qrcode, mSameSpaceDevices);
        if (device.baseInfo == null) {
            showChooseDialog(mTargetDev, R.string.ledger_sure_associate);
        } else {
            showChooseDialog(device, R.string.ledger_sure_replace_before);
        }
    }

    /**
     * The device is used only for the name shown in the message. Confirming always binds
     * mTargetDev, whichever device is named, and cancelling only closes the dialog.
     */
    private void showChooseDialog(LedgerDevice dev, int res) {
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .messageText(getString(res, dev.baseInfo.deviceName))
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button1ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog cocoaDialog) {
                        cocoaDialog.dismiss();
                    }
                }).button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog cocoaDialog) {
                        cocoaDialog.dismiss();
                        associateDev(mTargetDev);
                    }
                }).build();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void associateDev(LedgerDevice dev) {
        HttpApi.AssociateDevice request = new HttpApi.AssociateDevice();
        request.dqId = mQrCode;
        request.deviceId = dev.id;
        // Offline, the target is updated in memory with the new code id and number, marked with
        // status 1 and saved locally. Online, a request carrying the code id and device id goes to
        // the server, and its result arrives through getAssociateDevResult.
        if (mOffline) {
            mTargetDev.status = 1;
            mTargetDev.dqId = request.dqId;
            mTargetDev.dqNo = mQrCodeNo;
            mTargetDev.preDqId = dev.dqId;
            mTargetDev.id = request.deviceId;
            associateDevOffline();
        } else {
            mLedgerViewModel.associateDev(request);
        }
    }

    private void associateDevOffline() {
        // Saves the device on the io thread and handles the result on the main thread.
        mDisposable = Flowable.create(new FlowableOnSubscribe<Long>() {
            @Override
            public void subscribe(FlowableEmitter<Long> emitter) throws Exception {
                mTargetDev.status = 1;
                emitter.onNext(mLedgerViewModel.addOrUpdateDevice(mTargetDev));
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long id) throws Exception {
                        // A returned id of 0 counts as a failed save, and nothing else happens.
                        // Otherwise the record under the pre-scan dqId is deleted and the device
                        // is reloaded by its new dqId.
                        if (id != 0) {
                            showToast(getString(R.string.ledger_device_input_success));
                            mLedgerViewModel.deleteDeviceByDqId(mPreDqId);
                            getDeviceByDqId();
                        }
                    }
                });
    }

    /**
     * Reads the saved device back from the database by its new code id and opens its offline
     * detail screen in mode 0 with the stored values.
     */
    private void getDeviceByDqId() {
        mLedgerViewModel.getDeviceByDqId(mTargetDev.dqId).observe(this, new Observer<LedgerDbDevice>() {
            @Override
            public void onChanged(LedgerDbDevice ledgerDbDevice) {
                mTargetDev = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class).convert(ledgerDbDevice);
                if (getActivity() != null) {
                    BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
                    BaseFragment fragment = LedgerDevInfoOfflineFragment.newInstance(0, mTargetDev);
                    activity.navigateTo(fragment, false, true);
                }
            }
        });
    }
}
