/*
 * Shows one ledger device as two lists, a base-info list of DeviceInfo rows and a list of
 * type-specific attributes, in one of three modes from the arguments: view, edit or add. initView
 * reads the mode and device, builds both lists, creates the view models, subscribes to their
 * results in initData and then renders through showViewWithTag. Taps on rows open pickers, a space
 * popup or DialogActivity, and their choices are written back into the rows; DialogActivity
 * answers arrive over EventBus in getItemText. Submitting turns the rows into a LedgerDevice,
 * validates it and asks for confirmation before calling updateDev. A successful save reloads the
 * device by the returned id and switches the screen to view mode. mDevice, mTag and the attribute
 * flags are shared by these asynchronous callbacks, so their values depend on the order in which
 * results arrive.
 */
package com.aldevia.device_manage.ui.ledger;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseFragment;
import com.aldevia.device_manage.base.BaseFragmentActivity;
import com.aldevia.device_manage.databinding.FragmentLedgerDevInfoBinding;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.interfaces.OnChildViewClickListener;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.aldevia.device_manage.ui.ledger.adpter.DeviceAttrAdapter;
import com.aldevia.device_manage.ui.ledger.adpter.DeviceInfoAdapter;
import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.DisplayUtils;
import com.aldevia.device_manage.utils.LedgerInputCheckUtil;
import com.aldevia.device_manage.vm.project.ProjectViewModel;
import com.aldevia.device_manage.widgets.CustomDialog;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleDialog;
import com.aldevia.device_manage.widgets.bubbledialog.BubbleLayout;
import com.aldevia.device_manage.widgets.foldview.FoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.SpaceFoldPopupWindow;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ClickTracker;

/**
 * Also serves as the click listener for the toolbar and submit button, for child views inside info
 * rows (dealClick) and for whole info rows (onItemClick).
 */
public class LedgerDevInfoFragment extends BaseFragment<FragmentLedgerDevInfoBinding> implements View.OnClickListener , OnChildViewClickListener<DeviceInfo> , BaseDataBoundListAdapter.OnItemClickListener {

    /**
     * Bundle key for the mode argument read back in initView.
     */
    public static final String TAG_ = "TAG";
    /**
     * Modes kept in mTag; showViewWithTag, delSubmitEvent and the update observer branch on them.
     */
    public static final int CHECK_DEV_INFO = 0;
    public static final int EDIT_DEV_INFO = 1;
    public static final int ADD_NEW_DEV = 2;

    /**
     * Both time pickers are built on first use and then reused for later taps.
     */
    private TimePickerView mStartTimePicker;
    private TimePickerView mEndTimePicker;

    /**
     * Base-info rows; rows are found by their label text through getDevInfoPos, not by fixed
     * index.
     */
    private DeviceInfoAdapter mAdapter;

    private LedgerViewModel mLedgerViewModel;
    private ProjectViewModel mProjectViewModel;

    private DeviceAttrAdapter mAttributeAdapter;

    /**
     * Starts as the argument mode and is switched to CHECK_DEV_INFO by showViewWithTag after a
     * successful reload.
     */
    private int mTag;
    /**
     * Device being shown; replaced by the confirmed device in makeSureDialog and by the server
     * copy after a reload.
     */
    private LedgerDevice mDevice;

    private BubbleDialog mBubbleDialog;

    /**
     * Set on each edit submission from getDevChangeStatus; picks the confirmation text and the
     * success toast.
     */
    private boolean mRecreate;

    /**
     * True after the last update request failed, false after it succeeded.
     */
    private boolean mUpdateFailed = false;
    //根据deviceType获取设备分类属性
    private List<LedgerDevice.DeviceAttribute> mDevAttributes;
    /**
     * Tells the attribute observer whether to fill values from mDevice (device being shown) or to
     * start blank (device type just changed).
     */
    private boolean mIsFromInit;
    /**
     * Set when a CHOICE attribute is tapped; while false, dictionary results only refresh the
     * attribute list instead of opening a picker.
     */
    private boolean mFromClick = false;
    /**
     * Adapter position of the tapped CHOICE attribute, read later by the picker callback.
     */
    private int mAttributeClickPos;
    /**
     * itemCode picked for "分项2", or -1 when none; the dictionary code of "energy_item_three" is
     * built from it, e.g. 5 gives "energy_item_three_5".
     */
    private int mSubItem_2Code = -1;

    private SpaceFoldPopupWindow mSpaceFoldPopupWindow;
    /**
     * Root id of the device's project, fetched once by getProject and needed before the space
     * popup can open.
     */
    private String mRootId;

    /**
     * The device travels through the Bundle as Serializable, so LedgerDevice must stay
     * Serializable for this to work.
     */
    public static LedgerDevInfoFragment newInstance(int tag, LedgerDevice dev) {
        LedgerDevInfoFragment fragment = new LedgerDevInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_, tag);
        bundle.putSerializable("ledger_dev", dev);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_dev_info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments or a host activity nothing is set up, and the later handlers would
        // meet null adapters.
        if (getArguments() != null && getActivity() != null) {

            // EventBus throws when the same subscriber registers twice, hence the check;
            // onDestroyView unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            mTag = getArguments().getInt(TAG_);
            mDevice = (LedgerDevice) getArguments().getSerializable("ledger_dev");
            Log.e("@@#@@@", "@@@!!!!!!!! " + GsonUtils.toJson(mDevice));
            getDataBinding().toolbar.tvTitle.setText(getString(R.string.ledger_device_info));
            getDataBinding().toolbar.ivBack.setOnClickListener(this);

            getDataBinding().btnSubmit.btnDealWork.setEnabled(true);
            getDataBinding().btnSubmit.btnDealWork.setOnClickListener(this);

            getDataBinding().rvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
            // A zero change duration stops the crossfade each time a picked value triggers
            // notifyItemChanged.
            if (getDataBinding().rvInfo.getItemAnimator() != null) {
                getDataBinding().rvInfo.getItemAnimator().setChangeDuration(0L);
            }
            getDataBinding().rvInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(getResources().getColor(R.color.win_bg))
                    .build());
            mAdapter = new DeviceInfoAdapter();
            mAdapter.setOnChildViewClickListener(this);
            mAdapter.setOnItemClickListener(this);
            getDataBinding().rvInfo.setAdapter(mAdapter);

            // create() builds new instances each time instead of taking them from a
            // ViewModelProvider store, so these view models belong to this fragment view alone.
            mLedgerViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(LedgerViewModel.class);
            mProjectViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(ProjectViewModel.class);
            // The attribute list and adapter must exist before initData and showViewWithTag, whose
            // observers and calls write into them.
            initDevAttrsRv();
            initData();
            showViewWithTag(mTag);
        }
    }

    private void initData() {
        // Requested with no code; with mFromClick still false its result only refreshes the
        // attribute list.
        mLedgerViewModel.getDeviceDicByTitle(null);
        mLedgerViewModel.getUpdateDevResult().observe(this, resource -> {
            switch (resource.state) {
                case LOADING:
                    showLoadingDialog();
                    break;
                // resource.data carries the saved device id; the loading dialog stays up until the
                // ledger-info observer dismisses it.
                case SUCCESS:
                    mUpdateFailed = false;
                    if (mTag == ADD_NEW_DEV) {
                        showToast(getString(R.string.ledger_device_add_success_simple));
                    } else if (mTag == EDIT_DEV_INFO) {
                        // An edit that counted as a recreate gets its own success text.
                        showToast(getString(mRecreate ? R.string.ledger_dev_delete_before : R.string.ledger_device_update_success));
                    }
                    QueryDevParam.QueryDevInfo info = new QueryDevParam.QueryDevInfo();
                    info.deviceId = resource.data;
                    // Reloads the device so the screen shows the stored state rather than the
                    // locally built one.
                    mLedgerViewModel.getLedgerInfo(info);
                    break;
                case FAILED:
                    mUpdateFailed = true;
                    dismissLoadingDialog();
                    showToast(resource.message);
                    break;
                default:
                    break;
            }
        });
        // A reload replaces mDevice and switches to view mode, which hides the submit area and
        // requests the attributes again.
        mLedgerViewModel.getLedgerInfoResult().observe(this, resource -> {
            switch (resource.state) {
                case SUCCESS:
                    dismissLoadingDialog();
                    if (resource.data != null) {
                        mDevice = resource.data;
                        showViewWithTag(CHECK_DEV_INFO);
                    }
                    break;
                case FAILED:
                    dismissLoadingDialog();
                    showToast("获取设备信息" + resource.message);
                    break;
                default:
                    break;
            }
        });

        // Attribute definitions for a device type; values are merged from mDevice only when
        // mIsFromInit is set, so after a type change they come back empty.
        mLedgerViewModel.getTypeAttributes().observe(this, resource -> {
            switch (resource.state) {
                case LOADING:
                    showLoadingDialog();
                    break;
                case SUCCESS:
                    dismissLoadingDialog();
                    if (resource.data != null) {
                        // The list contents are rebuilt in place on each result, so
                        // showDatePicker's lookups in mDevAttributes see the same order as the
                        // adapter.
                        mDevAttributes.clear();
                            if (mIsFromInit) {
                                mDevAttributes.addAll(LedgerInputCheckUtil.getAllAttrsWithValue(resource.data, mDevice.deviceAttributes, mDevice, mTag));
                            } else {
                                mDevAttributes.addAll(LedgerInputCheckUtil.getAllAttrsWithValue(resource.data, null, null, mTag));
                            }
                            mAttributeAdapter.setList(mDevAttributes);

                    }
                    break;
                case FAILED:
                    dismissLoadingDialog();
                    showToast("获取设备分类属性错误" + resource.message);
                    break;
            }
        });
        // Only the first dictionary group in the result feeds the picker.
        mLedgerViewModel.getDevDicResult().observe(this, resource -> {
            switch (resource.state) {
                case SUCCESS:
                    if (resource.data != null && !resource.data.isEmpty()) {
                        if (mFromClick) {
                            showAttrPicker(resource.data.get(0).getDictionaries());
                        } else {
                            mAttributeAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case FAILED:
                    showToast("获取设备属性字典错误" + resource.message);
                    break;
            }
        });
        mLedgerViewModel.getDevNameResult().observe(this, resource -> {
            switch (resource.state){
                case SUCCESS:
                    if (resource.data != null){
                        // getDevInfoPos returns -1 when no row carries the label, and then the
                        // name is dropped.
                        int nameIndex = mLedgerViewModel.getDevInfoPos(mAdapter.getItems(),"设备名称");
                        if (nameIndex != -1){
                            mAdapter.getItem(nameIndex).attrValue = resource.data.deviceName;
                            mAdapter.notifyItemChanged(nameIndex);
                        }
                    }
                    break;
                case FAILED:
                    showToast("获取设备名称错误" + resource.message);
                    break;
            }
        });
    }

    /**
     * Sets up the attribute list and its click handling; must run before any attribute result
     * arrives.
     */
    private void initDevAttrsRv() {
        mDevAttributes = new ArrayList<>();
        getDataBinding().rvDevAttr.setVisibility(View.VISIBLE);
        getDataBinding().rvDevAttr.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (getDataBinding().rvDevAttr.getItemAnimator() != null) {
            getDataBinding().rvDevAttr.getItemAnimator().setChangeDuration(0L);
        }

        getDataBinding().rvDevAttr.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.win_bg))
                .build());

        mAttributeAdapter = new DeviceAttrAdapter();
        mAttributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // DATA attributes open a date picker at once; CHOICE attributes first fetch their
                // dictionary, and the picker opens from the getDevDicResult observer; other types
                // ignore taps.
                LedgerDevice.DeviceAttribute item = (LedgerDevice.DeviceAttribute) adapter.getData().get(position);
                if (item.type == RestfulEnum.AttrType.DATA) {
                    showDatePicker(position);
                } else if (item.type == RestfulEnum.AttrType.CHOICE) {
                    mAttributeClickPos = position;
                    mFromClick = true;
                    String code;
                    // The third energy item's choices depend on the "分项2" pick, so the tap is
                    // refused with a toast until one is made.
                    if (item.id.equals("energy_item_three")) {
                        if (mSubItem_2Code != -1) {
                            code = "energy_item_three_" + mSubItem_2Code;
                        } else {
                            showToast("请先选择分项2");
                            return;
                        }
                    } else {
                        code = item.dictCode;
                    }
                    // Asynchronous; the result reaches showAttrPicker through getDevDicResult with
                    // mAttributeClickPos still pointing at this row.
                    mLedgerViewModel.getDeviceDicByTitle(code);
                }
            }
        });
        getDataBinding().rvDevAttr.setAdapter(mAttributeAdapter);
    }

    /**
     * options1 indexes data directly, so getPickTitles must return titles in the same order as
     * data.
     */
    private void showAttrPicker(List<DeviceDictionary> data) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            LedgerDevice.DeviceAttribute attr = mAttributeAdapter.getData().get(mAttributeClickPos);
            //根据选择的分项来确定分项2
            boolean changed = false;
            // Picking "分项1" clears "分项2" and "分项3" and the stored code; both become CHOICE rows
            // when the picked item has itemCode 1 and free TEXT rows otherwise.
            if (attr.name.equals("分项1")) {
                mSubItem_2Code = -1;
                changed = true;
                if (!mAttributeAdapter.getData().isEmpty()) {
                    for (LedgerDevice.DeviceAttribute attribute: mAttributeAdapter.getData()) {
                        if (attribute.name.equals("分项2") || attribute.name.equals("分项3")){
                            if (data.get(options1).itemCode == 1){
                                attribute.type = RestfulEnum.AttrType.CHOICE;
                            } else {
                                attribute.type = RestfulEnum.AttrType.TEXT;
                            }
                            attribute.value = null;
                        }
                    }
                }
            }

            // Picking "分项2" clears "分项3", whose options depend on it, then stores the new itemCode
            // for the energy_item_three lookup.
            if (attr.name.equals("分项2")) {
                mSubItem_2Code = -1;
                changed = true;
                if (!mAttributeAdapter.getData().isEmpty()) {
                    for (LedgerDevice.DeviceAttribute attribute: mAttributeAdapter.getData()) {
                        if (attribute.name.equals("分项3")){
                            attribute.value = null;
                        }
                    }
                }
                mSubItem_2Code = data.get(options1).itemCode;
            }

            // "分项2" and "分项3" store the description text; every other choice stores its itemCode
            // as a string, e.g. itemCode 3 becomes "3".
            if (attr.name.equals("分项2") || attr.name.equals("分项3")){
                attr.value = data.get(options1).itemDesc;
            } else {
                attr.value = String.valueOf(data.get(options1).itemCode);
            }
            // Other rows may have changed type or value, so the whole list is redrawn instead of
            // one row.
            if (changed) {
                mAttributeAdapter.notifyDataSetChanged();
            } else {
                mAttributeAdapter.notifyItemChanged(mAttributeClickPos);
            }
        }).build();
        pickerView.setPicker(LedgerInputCheckUtil.getPickTitles(data));
        pickerView.show();
    }

    /**
     * Writes the picked date into the attribute at pos; two inspection dates also fill a linked
     * attribute with getDistanceDate of the new date.
     */
    private void showDatePicker(final int pos) {
        new TimePickerBuilder(getActivity(), (date, v) -> {
            LedgerDevice.DeviceAttribute deviceAttribute = mAttributeAdapter.getItem(pos);
            String result = DateUtil.getStringByFormat(date, DateUtil.dateFormatYMD);
            int targetPos = -1;
            boolean isLinked = false;
            if (deviceAttribute.id.equals("lift_year_inspect")) {
                // The index is found in mDevAttributes but applied to the adapter's data, so both
                // must hold the attributes in the same order.
                targetPos = LedgerInputCheckUtil.getTargetAttrPos(mDevAttributes, "machine_check");
                isLinked = true;
            } else if (deviceAttribute.id.equals("lift_speed_limiter_year_inspect")) {
                targetPos = LedgerInputCheckUtil.getTargetAttrPos(mDevAttributes, "speed_limit_check");
                isLinked = true;
            }
            deviceAttribute.value = result;
            // A linked attribute that isn't present (-1) is skipped and only the tapped row is
            // redrawn.
            if (isLinked && targetPos != -1) {
                LedgerDevice.DeviceAttribute targetAttr = mAttributeAdapter.getData().get(targetPos);
                targetAttr.value = LedgerInputCheckUtil.getDistanceDate(result);
                mAttributeAdapter.notifyDataSetChanged();
            } else {
                mAttributeAdapter.notifyItemChanged(pos);
            }
        }).build().show();
    }

    /**
     * The picker is built on the first call and reused afterwards, with orange submit and cancel
     * buttons.
     */
    private void showStartTimePicker(final int pos) {
        if (mStartTimePicker == null) {
            mStartTimePicker = new TimePickerBuilder(getActivity(), (date, v) -> {
                mAdapter.getItem(pos).attrValue = DateUtil.getStringByFormat(date, DateUtil.dateFormatYMD);
                mAdapter.notifyItemChanged(pos);
            })
                    .setSubmitColor(getResources().getColor(R.color.main_orange_color))
                    .setCancelColor(getResources().getColor(R.color.main_orange_color))
                    .build();
        }
        mStartTimePicker.show();
    }

    private void showEndTimePicker(final int pos) {
        if (mEndTimePicker == null) {
            mEndTimePicker = new TimePickerBuilder(getActivity(), (date, v) -> {
                mAdapter.getItem(pos).attrValue = DateUtil.getStringByFormat(date, DateUtil.dateFormatYMD);
                mAdapter.notifyItemChanged(pos);
            })
                    .build();
        }
        mEndTimePicker.show();
    }

    /**
     * Fills the "质保剩余时间" row from the "质保到期日期" row with getDistanceDate; skipped in add mode and
     * when either row is missing.
     */
    private void showLastDate() {
        if (mTag != ADD_NEW_DEV) {
            List<DeviceInfo> items = mAdapter.getItems();
            if (items == null) {
                return;
            }
            int endDateIndex = mLedgerViewModel.getDevInfoPos(items, "质保到期日期");
            int remainIndex = mLedgerViewModel.getDevInfoPos(items, "质保剩余时间");
            if (endDateIndex != -1 && remainIndex != -1) {
                String endDate = items.get(endDateIndex).attrValue;
                items.get(remainIndex).attrValue = LedgerInputCheckUtil.getDistanceDate(endDate);
                mAdapter.notifyItemChanged(remainIndex);
            }
        }
    }

    /**
     * getMsgError returns an empty text when the device passes validation; otherwise that text is
     * shown and nothing is sent.
     */
    private void checkUpdateStatus(LedgerDevice dev) {
        if (TextUtils.isEmpty(LedgerInputCheckUtil.getMsgError(dev))) {
            makeSureDialog(dev, mRecreate ? R.string.ledger_dev_recreate : R.string.ledger_device_update_for_sure);
        } else {
            showToast(LedgerInputCheckUtil.getMsgError(dev));
        }
    }

    /**
     * Only the confirm button adopts dev as mDevice and sends it; the result comes back through
     * getUpdateDevResult.
     */
    private void makeSureDialog(LedgerDevice dev, int msgResId) {
        CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .messageText(getString(msgResId))
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .button1ClickListener(alert -> alert.dismiss())
                .button2ClickListener(alert -> {
                    alert.dismiss();
                    mDevice = dev;


                    mLedgerViewModel.updateDev(dev);
                })
                .build();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showSpaceFoldPopupWindow(final int pos) {
        // Without the project root id the popup can't be built, so the id is fetched first and
        // getProject calls back here with the same row.
        if (mRootId == null){
            getProject(pos);
            return;
        }
        mSpaceFoldPopupWindow = new SpaceFoldPopupWindow(getActivity(), mRootId,
                1,
                new FoldPopupWindow.OnFoldViewClickListener() {
                    @Override
                    public void onFoldViewClick(int filterType, FilterEntity entity) {
                        // Only selections of filterType 4 are handled, and their source is cast to
                        // Space; the space name and id go into the tapped row.
                        if (filterType == 4) {
                            Space space = (Space) entity.getSource();
                            mAdapter.getItem(pos).attrValue = space.getName();
                            mAdapter.getItem(pos).attrId = space.getId();
                            mAdapter.notifyItemChanged(pos);
                        }
                    }
                });
        mSpaceFoldPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 background dimming applied just before showing.
                DisplayUtils.setBackgroundAlpha(getActivity(), 1.0f);
            }
        });
        DisplayUtils.setBackgroundAlpha(getActivity(), 0.5f);
        mSpaceFoldPopupWindow.showAtLocation(getDataBinding().container, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fetches the device's project to learn its root id, then reopens the space popup for pos.
     */
    private void getProject(int pos) {
        Log.e("########" , " 7777777  " + pos );
        mProjectViewModel.getProjectById(mDevice.projectId);
        // Old observers are removed first so repeated calls don't stack observers that would each
        // reopen the popup.
        mProjectViewModel.getProjectResult().removeObservers(this);
        mProjectViewModel.getProjectResult().observe(this, resource ->{
            switch (resource.state){
                case LOADING:
                    showLoadingDialog();
                    break;
                case SUCCESS:
                    dismissLoadingDialog();
                    Log.e("########" , "  " + (resource.data != null) + " " + (resource.data != null));
                    if (resource.data != null){
                        Log.e("########" , "lll  " + GsonUtils.toJson(resource.data));
                        // Cached, so later taps on the space row skip this request.
                        mRootId = resource.data.getRootId();
                        showSpaceFoldPopupWindow(pos);
                    } else {
                        showToast("获取项目列表失败");
                    }
                    break;
                case FAILED:
                    dismissLoadingDialog();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds the device from the current rows and attributes, keeps projectId and dqId from
     * mDevice, validates it and asks for confirmation; view mode does nothing.
     */
    private void delSubmitEvent() {
        switch (mTag) {
            case CHECK_DEV_INFO:
                break;
            case ADD_NEW_DEV:
                if (mAdapter.getItems() == null) {
                    return;
                }
                // The last argument is true here and false for an edit; removeLocalAttribute
                // filters the attribute list before it is sent.
                LedgerDevice dev = mLedgerViewModel.getLedgerDev(mDevice, mAdapter.getItems(), true);
                if (mAttributeAdapter != null) {
                    dev.deviceAttributes = LedgerInputCheckUtil.removeLocalAttribute(mAttributeAdapter.getData());
                }
                dev.projectId = mDevice.projectId;
                dev.dqId = mDevice.dqId;
                if (TextUtils.isEmpty(LedgerInputCheckUtil.getMsgError(dev))) {
                    makeSureDialog(dev, R.string.ledger_device_update_for_sure);
                } else {
                    showToast(LedgerInputCheckUtil.getMsgError(dev));
                }
                break;
            case EDIT_DEV_INFO:
                if (mAdapter.getItems() == null) {
                    return;
                }
                LedgerDevice editDev = mLedgerViewModel.getLedgerDev(mDevice, mAdapter.getItems(), false);
                if (mAttributeAdapter != null) {
                    editDev.deviceAttributes =LedgerInputCheckUtil.removeLocalAttribute(mAttributeAdapter.getData());
                }
                editDev.projectId = mDevice.projectId;
                editDev.dqId = mDevice.dqId;
                // A status of 1 or 3 marks the save as a recreate, which changes the confirmation
                // and success texts; any other status, 0 included, clears that mark.
                int status = LedgerInputCheckUtil.getDevChangeStatus(mDevice, editDev);
                // E.g. status 3 makes mRecreate true, so the dialog uses ledger_dev_recreate and
                // the success toast ledger_dev_delete_before.
                mRecreate = status == 1 || status == 3;
                checkUpdateStatus(editDev);
                break;
        }
    }

    /**
     * Sets the mode, rebuilds the info rows from mDevice and hides the submit area in view mode.
     */
    private void showViewWithTag(int tag) {
        mTag = tag;
        // Add mode has no device type yet, so attributes are requested only after a type is picked
        // in getItemText.
        if (mTag != ADD_NEW_DEV){
            mIsFromInit = true;
            mLedgerViewModel.getAttributeByDtId(mDevice.dtId);
        }
        mAdapter.replace(mLedgerViewModel.getAllDeviceInfo(mDevice));
        mAdapter.fromResource(tag);
        mAttributeAdapter.fromResource(tag);
        getDataBinding().rvInfo.scrollToPosition(0);

        switch (tag) {
            case CHECK_DEV_INFO:
                getDataBinding().btnSubmit.flContent.setVisibility(View.GONE);
                break;
            case EDIT_DEV_INFO:
                getDataBinding().btnSubmit.flContent.setVisibility(View.VISIBLE);
                break;
            case ADD_NEW_DEV:
                getDataBinding().btnSubmit.flContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * mIsFromInit is cleared so the new type's attributes arrive without values from the previous
     * device.
     */
    private void getDeviceAttributeByType(String type) {
        Map<String, PageParam.Equal<String>> equalMap = new HashMap<>();
        equalMap.put("dt_id", new PageParam.Equal<>(type));
        mIsFromInit = false;
        mLedgerViewModel.getAttributeByDtId(type);
    }

    /**
     * Receives choices from DialogActivity on the main thread; notifyPos is the row that asked for
     * the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getItemText(DialogActivity.NotifyItem item) {
        switch (item.filterType) {
            case SPACE:
                Space space = (Space) item.source;

                mAdapter.getItem(item.notifyPos).attrValue = space.getName();
                mAdapter.getItem(item.notifyPos).attrId = space.getId();
                mAdapter.notifyItemChanged(item.notifyPos);
                break;
            case DEVICE_TYPE:
                DeviceTypeSer deviceTypeSer = (DeviceTypeSer) item.source;

                // mDevice is not replaced here; the new type reaches the saved device only through
                // the info rows read on submit.
                LedgerDevice newDev = mLedgerViewModel.getNewDev(mDevice, deviceTypeSer, false);
                if (mTag == ADD_NEW_DEV){
                    // Add mode merges the type into the existing rows with updateNewDevInfo; other
                    // modes rebuild every row from newDev.
                    mAdapter.replace(mLedgerViewModel.updateNewDevInfo(mAdapter.getItems(), newDev));
                }else {
                    mAdapter.replace(mLedgerViewModel.getAllDeviceInfo(newDev));
                }
                getDeviceAttributeByType(deviceTypeSer.getId());
                // Asks for a device name for the new type; the answer fills the "设备名称" row in the
                // getDevNameResult observer.
                mLedgerViewModel.getDevName(mDevice.projectId ,deviceTypeSer.getId());
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finishFragment();
        } else if (id == R.id.btn_deal_work) {
            delSubmitEvent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events no longer reach a fragment without a
        // view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each tap looks the labels up again, so the dispatch follows whatever row order
     * getAllDeviceInfo produced; a missing label gives -1, which matches no position.
     */
    @Override
    public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
        List<DeviceInfo> items = mAdapter.getItems();
        if (items == null) {
            return;
        }
        if (position == mLedgerViewModel.getDevInfoPos(items, "设备分类")) {
            // The chosen type comes back through EventBus to getItemText rather than as an
            // activity result.
            startActivity(DialogActivity.buildIntent(getActivity(), new DialogActivity.IntentData("请选择", true, false, false, RestfulEnum.FilterType.DEVICE_TYPE, position, mDevice.projectId)));
        } else if (position == mLedgerViewModel.getDevInfoPos(items, "空间位置")) {
            showSpaceFoldPopupWindow(position);
        } else if (position == mLedgerViewModel.getDevInfoPos(items, "启用日期")) {
            showStartTimePicker(position);
        } else if (position == mLedgerViewModel.getDevInfoPos(items, "质保到期日期")) {
            showEndTimePicker(position);
        }
    }

    @Override
    public void dealClick(DeviceInfo deviceInfo, View view) {
        if (getActivity() == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_title) {
            //show toast
            if (!DeviceManagePermission.hasPermissions() || !DeviceManagePermission.hasCheckLedgerListPermission()) {
                showToast(R.string.ledger_dev_list_denied);
                return;
            }
            ((BaseFragmentActivity) getActivity())
                    .navigateTo(SameSpaceDevFragment.newInstance(
                            mDevice.baseInfo.spaceId,
                            mDevice.projectId,
                            mDevice.dqId),
                            true, true);
        } else if (id == R.id.iv_tips) {
            if (view.getId() == R.id.iv_tips) {
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tips_dialog, null);
                ((TextView) contentView.findViewById(R.id.tv_content)).setText(deviceInfo.tipsContent);
                BubbleLayout bubbleLayout = new BubbleLayout(getActivity());
                bubbleLayout.setBubbleColor(Color.parseColor("#bf000000"));
                mBubbleDialog = new BubbleDialog(getActivity())
                        //这里必须设置内容的view
                        .setBubbleContentView(contentView)
                        //设置不起用颜色滤镜
                        .setTransParentBackground()
                        //这里必须传一个Host View,BubbleDialog将依赖该View显示
                        .setClickedView(view)
                        //这里必须设置气泡，在前两步调用完成后，再设置你的bubbleLayout
                        .setBubbleLayout(bubbleLayout)
                        //这里是调整上下的偏移，左右的偏移通过transXXX设置，原理同Android原生api
                        .setOffsetY(8)
                        .setPosition(BubbleDialog.Position.TOP);
                // Passes two flags to the bubble's touch handling before it is shown.
                mBubbleDialog.setThroughEvent(false, true);
                if (mBubbleDialog.isShowing()) {
                    mBubbleDialog.dismiss();
                } else {
                    mBubbleDialog.show();
                }
            }
        }
    }

}
