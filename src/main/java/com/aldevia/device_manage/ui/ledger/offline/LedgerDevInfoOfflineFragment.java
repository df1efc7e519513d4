/*
 * Shows and edits one ledger device while offline, in one of three modes read from the fragment
 * arguments: view, edit or add. A top list holds the device's base info rows and a second list
 * holds the custom attributes of its device type. Rows are filled from date and option pickers, a
 * space popup, and an EventBus reply from DialogActivity. Submitting rebuilds the device from the
 * rows, validates it and asks for confirmation, then saves it on an IO thread and, on a nonzero
 * result, reloads it by dqId and switches to view mode. The shared fields mDevice, mTag and
 * mIsFromInit decide how each reload fills the two lists.
 */
package com.aldevia.device_manage.ui.ledger.offline;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.base.BaseFragmentActivity;
import com.aldevia.device_manage.databinding.FragmentLedgerDevInfoBinding;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.interfaces.OnChildViewClickListener;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceFromDbConverter;
import com.aldevia.device_manage.ui.ledger.DialogActivity;
import com.aldevia.device_manage.ui.ledger.SameSpaceDevFragment;
import com.aldevia.device_manage.ui.ledger.adpter.DeviceAttrAdapter;
import com.aldevia.device_manage.ui.ledger.adpter.DeviceInfoAdapter;
import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.CommonUtil;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.LedgerInputCheckUtil;
import com.aldevia.device_manage.utils.SharedPreferencesUtil;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleDialog;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleLayout;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

public class LedgerDevInfoOfflineFragment extends BaseFragment<FragmentLedgerDevInfoBinding> implements View.OnClickListener, OnChildViewClickListener<DeviceInfo>, BaseDataBoundListAdapter.OnItemClickListener, DeviceInfoAdapter.OnLongValueClickListener {

    /**
     * Built on first use and reused after that; it writes the picked date into the base info row
     * whose position was passed in.
     */
    private TimePickerView mStartTimePicker;
    private TimePickerView mEndTimePicker;

    /**
     * Adapter position of the choice attribute that was tapped last; the option picker's listener
     * reads it to know which attribute to update.
     */
    private int mAttributeClickPos;

    /**
     * Bundle key for the mode; it is one of the three constants below.
     */
    public static final String TAG_ = "TAG";
    public static final int CHECK_DEV_INFO = 0;
    public static final int EDIT_DEV_INFO = 1;
    public static final int ADD_NEW_DEV = 2;

    /**
     * Device being shown. It is replaced by the edited copy when a save is confirmed, and by the
     * reloaded copy after a successful save.
     */
    private LedgerDevice mDevice;

    private DeviceInfoAdapter mAdapter;
    private DeviceAttrAdapter mAttributeAdapter;

    private LedgerViewModel mLedgerViewModel;
    private ProjectViewModel mProjectViewModel;

    private SpaceFoldPopupWindow mSpaceFoldPopupWindow;

    private BubbleDialog mBubbleDialog;

    /**
     * Root space id of the device's project. The space popup cannot be built without it, so it is
     * fetched the first time the popup is requested.
     */
    private String mRootId;

    /**
     * Handle to the pending save, so onDestroyView can dispose it and its main-thread callback
     * does not run after the views are gone.
     */
    private Disposable mDisposable;

    /**
     * Backing list for the attribute adapter; each attribute load clears it and refills it.
     */
    private List<LedgerDevice.DeviceAttribute> mDevAttributes;

    /**
     * Current mode, one of CHECK_DEV_INFO, EDIT_DEV_INFO or ADD_NEW_DEV; showViewWithTag
     * overwrites it.
     */
    private int mTag;
    /**
     * True when an attribute load should merge the values already stored on mDevice. False after a
     * device type change, so the new type's attributes start blank.
     */
    private boolean mIsFromInit;

    /**
     * When true, a dictionary lookup opens the option picker; when false, it only refreshes the
     * attribute list.
     */
    private boolean mFromClick = false;

    // 记录当前分项2的值
    private int mSubItem_2Code = -1;

    /**
     * Rebuilds the device from the info rows and the attribute rows, and copies the project and
     * dqId keys from mDevice. preDqId gets the current dqId. If LedgerInputCheckUtil reports no
     * error message, a confirmation dialog follows; otherwise that message is shown as a toast and
     * nothing is saved.
     */
    private void delSubmitEvent() {
        if (mAdapter.getItems() != null) {
            LedgerDevice dev = mLedgerViewModel.getLedgerDev(mDevice, mAdapter.getItems(), mTag == ADD_NEW_DEV);
            // Attribute values come from the attribute adapter's data after removeLocalAttribute
            // filters it, replacing whatever getLedgerDev put there.
            if (mAttributeAdapter != null) dev.deviceAttributes = LedgerInputCheckUtil.removeLocalAttribute(mAttributeAdapter.getData());
            dev.projectId = mDevice.projectId;
            dev.dqId = mDevice.dqId;
            dev.dqNo = mDevice.dqNo;
            dev.preDqId = mDevice.dqId;

            if (TextUtils.isEmpty(LedgerInputCheckUtil.getMsgError(dev))) {
                makeSureDialog(dev, R.string.ledger_offline_input_notice);
            } else showToast(LedgerInputCheckUtil.getMsgError(dev));
        }
    }

    private void addOrUpdateDev() {
        // The emitter body runs on the IO scheduler; it marks mDevice with status 1 and emits the
        // row count that addOrUpdateDevice returns. Only onNext is ever called.
        mDisposable = Flowable.create((FlowableOnSubscribe<Long>) e -> {
            mDevice.status = 1;
            e.onNext(mLedgerViewModel.addOrUpdateDevice(mDevice));
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> {
                    // A zero result gives no toast and no reload, so the screen stays in edit or
                    // add mode.
                    if (num != 0) {
                        showToast(getString(R.string.ledger_device_input_success));
                        getDeviceByDqId();
                    }
                });
    }

    /**
     * Loads the offline device type by id, turns its attribute ids into attribute rows, and fills
     * mDevAttributes. With mIsFromInit set, the values on mDevice are merged in; otherwise the
     * rows carry no values. A null type or a null id list leaves the list unchanged.
     */
    private void getDevAttributes(String type) {
        mLedgerViewModel.getOfflineDeviceTypeById(type).observe(this, devResult -> {
            if (devResult != null && devResult.getDevAttrIds() != null) {
                List<LedgerDevice.DeviceAttribute> attributes =
                        LedgerInputCheckUtil.getAttributesByIds(devResult.getDevAttrIds());

                mDevAttributes.clear();
                if (mIsFromInit) {
                    mDevAttributes.addAll(
                            LedgerInputCheckUtil.getAllAttrsWithValue(attributes, mDevice.deviceAttributes,
                                    mDevice, mTag));
                } else {
                    mDevAttributes.addAll(
                            LedgerInputCheckUtil.getAllAttrsWithValue(attributes, null, null, mTag));
                }
                mAttributeAdapter.setList(mDevAttributes);
            }
        });
    }

    /**
     * Packs the mode under TAG_ and the device under "ledger_dev" in the arguments; the device
     * travels as a Serializable.
     */
    public static LedgerDevInfoOfflineFragment newInstance(int tag, LedgerDevice dev) {
        final Bundle args = new Bundle();
        args.putInt(TAG_, tag);
        args.putSerializable("ledger_dev", dev);
        final LedgerDevInfoOfflineFragment fragment = new LedgerDevInfoOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_dev_info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments or an attached activity, nothing is set up, and later handlers that
        // use the adapters would fail.
        if (getArguments() != null && getActivity() != null) {
            // The guard avoids a second register, which EventBus rejects with an exception;
            // onDestroyView unregisters.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            mTag = getArguments().getInt(TAG_);
            mDevice = (LedgerDevice) getArguments().getSerializable("ledger_dev");

            ((FragmentLedgerDevInfoBinding)getDataBinding()).toolbar.tvTitle.setText(getString(R.string.ledger_device_info));
            ((FragmentLedgerDevInfoBinding)getDataBinding()).toolbar.ivBack.setOnClickListener(this);

            ((FragmentLedgerDevInfoBinding)getDataBinding()).btnSubmit.btnDealWork.setEnabled(true);
            ((FragmentLedgerDevInfoBinding)getDataBinding()).btnSubmit.btnDealWork.setOnClickListener(this);

            ((FragmentLedgerDevInfoBinding)getDataBinding()).rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
            // A change duration of 0 makes rows updated through notifyItemChanged redraw at once,
            // with no cross-fade.
            if (((FragmentLedgerDevInfoBinding)getDataBinding()).rvInfo.getItemAnimator() != null)
                ((FragmentLedgerDevInfoBinding)getDataBinding()).rvInfo.getItemAnimator().setChangeDuration(0);

            ((FragmentLedgerDevInfoBinding)getDataBinding()).rvInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(getResources().getColor(R.color.win_bg)).build());
            mAdapter = new DeviceInfoAdapter();
            mAdapter.setOnChildViewClickListener(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setLongValueClickListener(this);
            ((FragmentLedgerDevInfoBinding)getDataBinding()).rvInfo.setAdapter(mAdapter);

            ViewModelProvider.AndroidViewModelFactory factory =
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
            // AndroidViewModelFactory.create builds new instances that are not kept in any
            // ViewModelStore, so this fragment has its own LedgerViewModel and ProjectViewModel.
            mLedgerViewModel = factory.create(LedgerViewModel.class);
            mProjectViewModel = factory.create(ProjectViewModel.class);
            // This must run before showViewWithTag, which uses mAttributeAdapter and, through
            // getDevAttributes, mDevAttributes.
            initDevAttrsRv();
            initData();
            showViewWithTag(mTag);
        }
    }

    /**
     * 初始化自定义属性列表
     */
    private void initDevAttrsRv() {
        mDevAttributes = new ArrayList<>();

        ((FragmentLedgerDevInfoBinding) getDataBinding()).rvDevAttr.setVisibility(View.VISIBLE);

        ((FragmentLedgerDevInfoBinding) getDataBinding()).rvDevAttr.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (((FragmentLedgerDevInfoBinding) getDataBinding()).rvDevAttr.getItemAnimator() != null)
            ((FragmentLedgerDevInfoBinding) getDataBinding()).rvDevAttr.getItemAnimator().setChangeDuration(0);

        ((FragmentLedgerDevInfoBinding) getDataBinding()).rvDevAttr.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.win_bg)).build());
        mAttributeAdapter = new DeviceAttrAdapter();
        mAttributeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LedgerDevice.DeviceAttribute attribute = (LedgerDevice.DeviceAttribute) adapter.getData().get(position);
                // Date attributes open a date picker. Choice attributes look up their dictionary,
                // and the option picker opens when the lookup returns.
                if (attribute.type == RestfulEnum.AttrType.DATA) showAttrDatePick(position);
                else if (attribute.type == RestfulEnum.AttrType.CHOICE) {
                    mAttributeClickPos = position;
                    mFromClick = true;
                    String code;

                    // The options for "energy_item_three" depend on the 分项2 value: with 分项2 code
                    // 3, the dictionary code is "energy_item_three_3". If no 分项2 has been picked
                    // (code -1), a toast is shown and no lookup is made.
                    if (attribute.id.equals("energy_item_three")) {
                        if (mSubItem_2Code == -1) {
                            showToast("请先选择分项2");
                            return;
                        }
                        code = "energy_item_three_" + mSubItem_2Code;
                    } else code = attribute.dictCode;

                    getOfflineDicByTitle(code);
                }
            }
        });
        ((FragmentLedgerDevInfoBinding) getDataBinding()).rvDevAttr.setAdapter(mAttributeAdapter);
    }

    /**
     * Builds a new picker on each call; the chosen date is written as DateUtil.dateFormatYMD text
     * into the attribute at pos.
     */
    private void showAttrDatePick(int pos) {
        final TimePickerView startTimePicker =
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mAttributeAdapter.getItem(pos).value = DateUtil.getStringByFormat(date, DateUtil.dateFormatYMD);
                        mAttributeAdapter.notifyItemChanged(pos);
                    }
                }).build();
        startTimePicker.show();
    }

    /**
     * Reads the offline dictionary for the given code and uses only the first entry's dictionary
     * list. An empty or null result does nothing.
     */
    private void getOfflineDicByTitle(String title) {
        mLedgerViewModel.getOfflineDeviceDictionary(title).observe(this, dics -> {
            if (dics != null && !dics.isEmpty()) {
                if (mFromClick) showAttrPicker(dics.get(0).getDictionaries());
                else mAttributeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showAttrPicker(final List<DeviceDictionary> deviceDics) {
        // Stores the chosen option into the attribute at mAttributeClickPos and applies the
        // cascading rules between the 分项1, 分项2 and 分项3 attributes.
        OptionsPickerView attrPick = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                LedgerDevice.DeviceAttribute attribute = mAttributeAdapter.getData().get(mAttributeClickPos);
                boolean isRefresh = false;
                // Changing 分项1 resets the saved 分项2 code and clears 分项2 and 分项3. Both become
                // choice fields when the chosen option's itemCode is 1, and free text otherwise.
                if (attribute.name.equals("分项1")) {
                    mSubItem_2Code = -1;
                    if (!mAttributeAdapter.getData().isEmpty()) {
                        for (LedgerDevice.DeviceAttribute attr: mAttributeAdapter.getData()) {
                            if (attr.name.equals("分项2") || attr.name.equals("分项3")) {
                                if (deviceDics.get(options1).itemCode == 1)
                                    attr.type = RestfulEnum.AttrType.CHOICE;
                                else attr.type = RestfulEnum.AttrType.TEXT;
                                attr.value = null;
                            }
                        }
                    }

                    isRefresh = true;
                }

                // Changing 分项2 clears 分项3 and keeps the chosen itemCode, which later builds the
                // dictionary code for the energy_item_three lookup.
                if (attribute.name.equals("分项2")) {
                    mSubItem_2Code = -1;
                    if (!mAttributeAdapter.getData().isEmpty()) {
                        for (LedgerDevice.DeviceAttribute attr: mAttributeAdapter.getData()) {
                            if (attr.name.equals("分项3")) attr.value = null;
                        }
                    }

                    mSubItem_2Code = deviceDics.get(options1).itemCode;
                    isRefresh = true;
                }

                // 分项2 and 分项3 store the option's description text; every other choice attribute
                // stores its itemCode as a string.
                if (attribute.name.equals("分项2") || attribute.name.equals("分项3"))
                    attribute.value = deviceDics.get(options1).itemDesc;
                else attribute.value = String.valueOf(deviceDics.get(options1).itemCode);

                // A full refresh is needed when sibling rows changed type or value; otherwise only
                // the tapped row is redrawn.
                if (isRefresh) mAttributeAdapter.notifyDataSetChanged();
                else mAttributeAdapter.notifyItemChanged(mAttributeClickPos);
            }
        }).build();

        // Only a first-level list is set, so options2 and options3 in the listener are not used.
        attrPick.setPicker(LedgerInputCheckUtil.getPickTitles(deviceDics));
        attrPick.show();
    }

    /**
     * Fills mDevice.projectName from the local project table when that row exists; it runs
     * asynchronously through LiveData.
     */
    private void initData() {
        mProjectViewModel.getProjectFromDbById(mDevice.projectId).observe(this, project -> {
            if (project != null) mDevice.projectName = project.getName();
        });
    }

    private void showStartTimePicker(final int pos) {
        if (mStartTimePicker == null) {
            mStartTimePicker =
                    new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mAdapter.getItem(pos).attrValue = DateUtil.getStringByFormat(date, DateUtil.dateFormatYMD);
                            mAdapter.notifyItemChanged(pos);
                        }
                    }).setSubmitColor(getResources().getColor(R.color.main_orange_color))
                            .setCancelColor(getResources().getColor(R.color.main_orange_color))
                            .build();
        }
        mStartTimePicker.show();
    }

    /**
     * Same as showStartTimePicker, but cached separately and without the orange button colors.
     */
    private void showEndTimePicker(final int pos) {
        if (mEndTimePicker == null) {
            mEndTimePicker =
                    new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mAdapter.getItem(pos).attrValue = DateUtil.getStringByFormat(date, DateUtil.dateFormatYMD);
                            mAdapter.notifyItemChanged(pos);
                        }
                    }).build();
        }
        mEndTimePicker.show();
    }

    /**
     * Runs after a successful save: it reloads the stored row by dqId, converts it into a
     * LedgerDevice, and redraws both lists in view mode, which also hides the submit button.
     */
    private void getDeviceByDqId() {
       mLedgerViewModel.getDeviceByDqId(mDevice.dqId).observe(this, device -> {
           mDevice = EntityConverter.getConverter(LedgerDeviceFromDbConverter.class).convert(device);
           showViewWithTag(CHECK_DEV_INFO);
       });
    }

    /**
     * Requests the project so its root space id is known. Earlier observers on the shared result
     * are removed first, so repeated calls do not stack callbacks. On SUCCESS with data, the space
     * popup is reopened for the same row.
     */
    private void getProject(final int pos) {
        mProjectViewModel.getProjectById(mDevice.projectId);
        mProjectViewModel.getProjectResult().removeObservers(this);
        mProjectViewModel.getProjectResult().observe(this, response -> {
            switch (response.state) {
                case SUCCESS:
                    dismissLoadingDialog();
                    if (response.data != null) {
                        mRootId = response.data.getRootId();
                        showSpaceFoldPopupWindow(pos);
                    } else showToast("获取项目列表失败");
                    break;
                case LOADING:
                    showLoadingDialog();
                    break;
                case FAILED:
                    dismissLoadingDialog();
                    break;
            }
        });
    }

    /**
     * Opens the space tree at the bottom of the screen. Without a root id it fetches the project
     * first, and getProject calls back here once the id is stored.
     */
    private void showSpaceFoldPopupWindow(final int pos) {
        if (mRootId == null) {
            getProject(pos);
            return;
        }

        // The popup is built once with the root id known at that time, and its listener writes the
        // chosen space into the row given on that first call.
        if (mSpaceFoldPopupWindow == null) {
            mSpaceFoldPopupWindow = new SpaceFoldPopupWindow(getActivity(), mRootId, 1,
                    new FoldPopupWindow.OnFoldViewClickListener() {
                        @Override
                        public void onFoldViewClick(int type, FilterEntity item) {
                            // 4: 选中了最后一级空间
                            if (type == 4) {
                                 Space space = (Space) item.getSource();
                                 mAdapter.getItem(pos).attrValue = space.getName();
                                 mAdapter.getItem(pos).attrId = space.getId();
                                 mAdapter.notifyItemChanged(pos);
                            }
                        }
                    });
            mSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the full brightness that was dimmed to 0.5 just before showing.
                    DisplayUtils.setBackgroundAlpha(getActivity(), 1f);
                }
            });
        }
        // Writes the "status" flag as true into the "offline" shared preferences each time the
        // popup is shown.
        SharedPreferencesUtil.getInstance("offline").keepShared("status", true);
        DisplayUtils.setBackgroundAlpha(getActivity(), 0.5f);
        mSpaceFoldPopupWindow.showAtLocation(((FragmentLedgerDevInfoBinding)getDataBinding()).container, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Applies a mode. For view and edit modes, the stored attributes of mDevice's type are loaded
     * and merged. The info rows are rebuilt from mDevice, both adapters are told the mode, and the
     * submit bar is shown only for edit and add.
     */
    private void showViewWithTag(int tag) {
        mTag = tag;
        if (tag != ADD_NEW_DEV) {
            mIsFromInit = true;
            getDevAttributes(mDevice.dtId);
        }
        mAdapter.replace(mLedgerViewModel.getAllDeviceInfo(mDevice));
        mAdapter.fromResource(tag);
        mAttributeAdapter.fromResource(tag);
        ((FragmentLedgerDevInfoBinding)getDataBinding()).rvInfo.scrollToPosition(0);
        switch (tag) {
            case CHECK_DEV_INFO:
                ((FragmentLedgerDevInfoBinding)getDataBinding()).btnSubmit.flContent.setVisibility(View.GONE);
                break;
            case EDIT_DEV_INFO:
            case ADD_NEW_DEV:
                ((FragmentLedgerDevInfoBinding)getDataBinding()).btnSubmit.flContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is passed to ClickTracker before it is handled.
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finishFragment();
        } else if (id == R.id.btn_deal_work) {
            delSubmitEvent();
        }
    }

    /**
     * 接收选中返回值
     * @param item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getItemText(DialogActivity.NotifyItem item) {
        // Replies arrive on the main thread from DialogActivity. SPACE writes the chosen space's
        // name and id into row notifyPos. DEVICE_TYPE rebuilds the rows for the chosen type and
        // reloads its attributes with blank values.
        switch (item.filterType) {
            case SPACE:
                Space space = (Space) item.source;
                mAdapter.getItem(item.notifyPos).attrValue = space.getName();
                mAdapter.getItem(item.notifyPos).attrId = space.getId();
                mAdapter.notifyItemChanged(item.notifyPos);
                break;

            case DEVICE_TYPE:
                DeviceTypeSer devResult = (DeviceTypeSer) item.source;
                // The rows are rebuilt from a new device derived from mDevice and the chosen type;
                // mDevice itself is left unchanged.
                LedgerDevice device = mLedgerViewModel.getNewDev(mDevice, devResult, true);
                if (mTag == ADD_NEW_DEV) {
                    // In add mode, the new device is named after its type plus a 6-character
                    // random code, and the new info is merged into the current rows.
                    device.baseInfo.deviceName = devResult.getDevTypeName() + CommonUtil.randomCode(6);
                    mAdapter.replace(mLedgerViewModel.updateNewDevInfo(mAdapter.getItems(), device));
                } else mAdapter.replace(mLedgerViewModel.getAllDeviceInfo(device));

                getDeviceAttributeByType(devResult.getId());
                break;
        }
    }

    /**
     * Clears mIsFromInit before loading, so the new type's attributes do not take values from
     * mDevice.
     */
    private void getDeviceAttributeByType(String type) {
        mIsFromInit = false;
        getDevAttributes(type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Disposes a save that is still pending, so its toast and reload do not run on a destroyed
        // view.
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    /**
     * Special rows are found by their label through getDevInfoPos: "设备分类" opens the type chooser
     * in DialogActivity (its answer returns through getItemText), "空间位置" opens the space popup,
     * "启用日期" and "质保到期日期" open the date pickers. Other rows do nothing.
     */
    @Override
    public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
        List<DeviceInfo> items = mAdapter.getItems();
        if (items == null) return;
        if (position == mLedgerViewModel.getDevInfoPos(items, "设备分类")) {
            final DialogActivity.IntentData data =
                    new DialogActivity.IntentData("请选择", true, false,
                            true, RestfulEnum.FilterType.DEVICE_TYPE, position, mDevice.projectId);
            startActivity(DialogActivity.buildIntent(getActivity(), data));
        }
        else if (position == mLedgerViewModel.getDevInfoPos(items, "空间位置")) showSpaceFoldPopupWindow(position);
        else if (position == mLedgerViewModel.getDevInfoPos(items, "启用日期")) showStartTimePicker(position);
        else if (position == mLedgerViewModel.getDevInfoPos(items, "质保到期日期")) showEndTimePicker(position);
    }

    @Override
    public void showCompleteValue(String content) {
        showCompeteValueDialog(content);
    }

    @Override
    public void dealClick(DeviceInfo item, View clickView) {
        if (getActivity() == null) return;
        int id = clickView.getId();
        // Tapping a row title opens the list of devices in the same space. This needs both
        // permission checks to pass; otherwise a denial toast is shown.
        if (id == R.id.tv_title) {
            if (!DeviceManagePermission.hasPermissions() || !DeviceManagePermission.hasCheckLedgerListPermission()) {
                showToast(R.string.ledger_dev_list_denied);
                return;
            }

            ((BaseFragmentActivity) getActivity()).navigateTo(SameSpaceDevFragment
                    .newInstance(mDevice.baseInfo.spaceId,
                            mDevice.projectId, mDevice.dqId, true), true, true);
        } else if (id == R.id.iv_tips) {
            // The tips bubble shows the row's tipsContent above the tapped view, 8 units up, on a
            // semi-transparent dark background.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tips_dialog, null);
            ((TextView) view.findViewById(R.id.tv_content)).setText(item.tipsContent);
            BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
            bubbleLayout.setBubbleColor(Color.parseColor("#bf000000"));
            mBubbleDialog = new BubbleDialog(getActivity())
                    .setBubbleContentView(view)
                    .setTransParentBackground()
                    .setClickedView(clickView)
                    .setBubbleLayout(bubbleLayout)
                    .setOffsetY(8)
                    .setPosition(BubbleDialog.Position.TOP);
            mBubbleDialog.setThroughEvent(false, true);

            if (mBubbleDialog.isShowing()) mBubbleDialog.dismiss();
            else mBubbleDialog.show();
        }
    }

    /**
     * Outside add mode, it computes the row-15 value from the row-14 date through getDistanceDate
     * and redraws that row; both rows are addressed by fixed index.
     */
    private void showLastDate() {
        if (mTag != ADD_NEW_DEV) {
            String preDate = mAdapter.getItem(14).attrValue;
            mAdapter.getItem(15).attrValue = LedgerInputCheckUtil.getDistanceDate(preDate);
            mAdapter.notifyItemChanged(15);
        }
    }

    /**
     * Confirming replaces mDevice with the edited copy and then saves it. Cancel only closes the
     * dialog, so mDevice keeps its earlier values.
     */
    private void makeSureDialog(LedgerDevice dev, int text) {
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .messageText(getString(text))
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button1ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                        mDevice = dev;
                        addOrUpdateDev();
                    }
                }).build();
        if (!dialog.isShowing()) dialog.show();
    }

    // 显示完成填报提示框
    private void showCompeteValueDialog(String message) {
        // Single-button dialog that shows the given text; its button only closes it.
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .messageText(message)
                .button2Res(R.string.ensure)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        if (!dialog.isShowing()) dialog.show();
    }
}
