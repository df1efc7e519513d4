/*
 * Lets the user create or edit a material requisition: pick an outbound warehouse, a cost-bearing
 * department and a wine-gift flag, add materials with quantities and a usage, then submit. Each
 * pick comes back through onActivityResult from a picker screen. The chosen rows live in
 * mCheckList, which backs the RecyclerView and is the record of what will be submitted. A
 * warehouse must be chosen before materials or a department can be picked. When an existing bill
 * arrives in the intent, the presenter loads its lines and onGetMaterialReceiveSuccess appends
 * them; save() validates and hands the rows to the presenter, whose success callback closes the
 * screen with RESULT_OK.
 */
package com.brirador.rcwz.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.bean.MaterialApplyBean;
import com.brirador.rcwz.bean.MaterialDetailBean;
import com.brirador.rcwz.bean.MaterialReceiveBean;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;
import com.brirador.rcwz.bean.PickerViewType;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.bean.WarehouseBean;
import com.brirador.rcwz.global.AppManager;
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.utils.LogUtil;
import com.brirador.rcwz.utils.ToastUtil;
import com.brirador.rcwz.utils.UIUtil;
import com.brirador.rcwz.widget.AddAndSubtractView;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.PickerScrollView;
import com.brirador.rcwz.widget.XTextView;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * @description: 新增物料申领单
 */
public class AddMaterialReceiveActivity extends BaseActivity implements AddMaterialReceiveContract.View {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.tv_outbound_warehouse)
    XTextView tvOutboundWarehouse;
    @BindView(R.id.tv_cost_department)
    XTextView tvCostDepartment;
    @BindView(R.id.tv_is_wine_gift)
    XTextView tvIsWineGift;
    @BindView(R.id.tv_save)
    XTextView tvSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    XTextView tvAdd;
    /**
     * Request code shared by the warehouse picker and the usage picker; onActivityResult tells the
     * two apart by the result_type extra, 1 for a warehouse and 2 for a usage.
     */
    private static final int RESULT_SELECT_WAREHOUSE_SUCCESS = 100;
    private static final int RESULT_ADD_MATERIAL = 101;
    public static final String EXTRA_STORE_HOUSE_TYPE = "extra_store_house_type";

    /**
     * Selected material rows with their chosen CheckCount; the adapter renders this same list, so
     * every change here is followed by notifyDataSetChanged.
     */
    private List<MaterialDetailBean> mCheckList = new ArrayList<>();

    @InjectPresenter
    private AddMaterialReceivePresenter mPresenter;
    private SimpleRecyclerAdapter<MaterialDetailBean> mAdapter;

    private static final int REQUEST_SELECT_CONTACT = 102; //选择费用承担部门

    /**
     * -999 means no warehouse has been chosen yet; adding materials, picking a department and
     * saving are all blocked while it holds this value.
     */
    private int storeHouseID = -999;//出库仓库id
    private String CostDepartmentID = "";//费用承担部门id
    /**
     * Stays 0 for a new requisition, is set from the passed bean when editing, and is sent as the
     * ID in applyMaterial.
     */
    private int id = 0;// 物料申领单ID
    /**
     * Read from the intent in initView; when it equals BENEFIT_STORE_HOUSE_TYPE, the department,
     * wine-gift and usage fields are hidden and save() skips the department and usage checks.
     */
    private String mStoreHouseType = "";//仓库类型 3物料受益项  其他 物料
    private static final String BENEFIT_STORE_HOUSE_TYPE = "3";
    private int isWineGift = 0; // 0 否，1 是
    /**
     * Adapter position of the row whose usage is being picked, used to index mCheckList when the
     * usage result returns.
     */
    private int pos = 0;//选择用途处理数据
    private boolean isUsage = false;// 是否存在未选择用途的物料

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_add_material_receive;
    }

    @Override
    protected void initData() {
        // An existing requisition passed as "bean" switches the screen to edit mode: the header
        // fields are filled from it and its lines are requested, arriving later in
        // onGetMaterialReceiveSuccess.
        MaterialReceiveBean materialReceiveBean = (MaterialReceiveBean) getIntent().getSerializableExtra("bean");
        if (null != materialReceiveBean) {
            id = materialReceiveBean.ID;
            tvOutboundWarehouse.setText(materialReceiveBean.StoreHouseName);
            storeHouseID = materialReceiveBean.StoreHouseID;
            CostDepartmentID = materialReceiveBean.CostDepartmentID;
            tvCostDepartment.setText(materialReceiveBean.CostDepartmentName);
            isWineGift = materialReceiveBean.IsWineGift;
            tvIsWineGift.setText(1 == materialReceiveBean.IsWineGift ? "是" : "否");
            mPresenter.loadMaterialReceiveListDetail(materialReceiveBean.ID, materialReceiveBean.BillNo);
        }
        // Depends on initView having already stored mStoreHouseType from the intent; a null or
        // other value gives the standard title.
        String mTitleName = BENEFIT_STORE_HOUSE_TYPE.equals(mStoreHouseType) ? "新增受益项目物料申领单" : "新增物料申领单";
        titleView.setTitle(mTitleName).setTitleColor(R.color.wz_color_66645D).setTitleSize(15);
    }

    @Override
    protected void initView() {
        mStoreHouseType = getIntent().getStringExtra(EXTRA_STORE_HOUSE_TYPE);
        if (BENEFIT_STORE_HOUSE_TYPE.equals(mStoreHouseType)) {
            tvCostDepartment.setVisibility(View.GONE);
            tvIsWineGift.setVisibility(View.GONE);
        }
        initListener();
        // The list is emptied before the adapter is built around it, so the adapter starts with no
        // rows.
        mCheckList.clear();
        initAdapter();
    }

    /**
     * Matches by material ID rather than by object and returns the first match's count, or 0 when
     * the material has no entry; for example, a row with ID 7 held at count 3 shows 3.
     */
    private int getCheckCount(MaterialDetailBean materialDetailBean) {
        for (MaterialDetailBean detailBean : mCheckList) {
            if (detailBean.ID == materialDetailBean.ID) {
                return detailBean.CheckCount;
            }
        }
        return 0;
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds each selected material to a row; the stepper starts at the current check count and
        // is capped at the row's Amount, which for loaded bills is the remaining stock.
        mAdapter = new SimpleRecyclerAdapter<MaterialDetailBean>(mContext, mCheckList, R.layout.wz_adapter_apply_material) {
            @Override
            protected void convert(ViewHolder holder, MaterialDetailBean data, int position) {
                holder.setText(R.id.tv_material_type, data.MaterialClassName);
                holder.setText(R.id.tv_material_name, data.MaterialName);
                holder.setText(R.id.tv_unit_num, data.Amount + "");
                holder.setText(R.id.tv_unit, data.Unit);
                XTextView tvMaterialSpec = (XTextView) holder.getView(R.id.tv_material_spec);
                tvMaterialSpec.setText(data.Spec);
                tvMaterialSpec.setTagTextColor(getResources().getColor(R.color.wz_color_66645D));
                tvMaterialSpec.setTextColor(getResources().getColor(R.color.wz_color_66645D));
                XTextView tvUsage = (XTextView) holder.getView(R.id.tv_usage);//用途
                tvUsage.setTagTextColor(getResources().getColor(R.color.wz_color_66645D));
                if (BENEFIT_STORE_HOUSE_TYPE.equals(mStoreHouseType)) {
                    tvUsage.setVisibility(View.GONE);
                } else {
                    // Rows without a usage show a highlighted prompt, marking what save() will
                    // reject for non-benefit requisitions.
                    if (!TextUtils.isEmpty(data.Usage)) {
                        tvUsage.setText(data.Usage);
                        tvUsage.setTextColor(getResources().getColor(R.color.wz_color_66645D));
                    } else {
                        tvUsage.setText("请点击选择用途 *");
                        tvUsage.setTextColor(getResources().getColor(R.color.wz_main_color));
                    }
                }
                XTextView tvMaterialCode = (XTextView) holder.getView(R.id.tv_material_code);
                tvMaterialCode.setText(data.MaterialCode);
                tvMaterialCode.setTagTextColor(getResources().getColor(R.color.wz_color_66645D));
                tvMaterialCode.setTextColor(getResources().getColor(R.color.wz_color_66645D));
                AddAndSubtractView addAndSubtractView = (AddAndSubtractView) holder.getView(R.id.as_number);
                addAndSubtractView.setValue(getCheckCount(data));
                addAndSubtractView.setMaxNum((int) data.Amount);
                // Every stepper change goes through updateCheckCount, which rewrites mCheckList
                // and refreshes the whole list.
                addAndSubtractView.setOnNumberUpdateListener(new AddAndSubtractView.OnNumberUpdateListener() {
                    @Override
                    public void onNumberUpdate(int number) {
                        updateCheckCount(data, number);
                    }
                });
                // The bind-time position is stored as the tag so the click handler can record
                // which mCheckList entry the returned usage belongs to.
                tvUsage.setTag(position);
                tvUsage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        pos = (int) view.getTag();
                        LogUtil.d("onClick--->" + pos);
                        Intent intent = new Intent();
                        intent.setClass(mContext, SelectListActivity.class);
                        intent.putExtra("extra_page_name", "用途");
                        intent.putExtra("extra_select_type", 2);
                        // The usage result comes back under the same request code as the warehouse
                        // pick, and onActivityResult routes it by the result_type extra.
                        startActivityForResult(intent, RESULT_SELECT_WAREHOUSE_SUCCESS);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                save();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Material choice depends on the warehouse; its ID is passed as a long and the
                // wine-gift flag as a string.
                if (storeHouseID == -999) {
                    ToastUtil.show("请先选择仓库");
                    return;
                }
                Intent intent = new Intent(mContext, AddMaterialActivity.class);
                //仓库选择
                intent.putExtra("EXTRA_WAREHOUSE_ID", (long) storeHouseID);
                intent.putExtra("extra_is_wine_gift", isWineGift + "");
                startActivityForResult(intent, RESULT_ADD_MATERIAL);
            }
        });
        tvOutboundWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                Intent intent = new Intent();
                intent.setClass(mContext, SelectListActivity.class);
                intent.putExtra("extra_page_name", "出库仓库");
                intent.putExtra("extra_select_type", 1);
                intent.putExtra(EXTRA_STORE_HOUSE_TYPE, mStoreHouseType);
                startActivityForResult(intent, RESULT_SELECT_WAREHOUSE_SUCCESS);
            }
        });
        tvCostDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (storeHouseID == -999) {
                    ToastUtil.show("请先选择仓库");
                    return;
                }
                Intent intent;
                // Depending on the local flag, the department comes either from a department list
                // or from a user picker given the chosen warehouse, and onActivityResult reads a
                // different extra key for each.
                if (LocalManager.getInstance().getISYDWG()){
                    intent = new Intent(mContext, DepartmentSelectActivity.class);
                }else {
                    intent = new Intent(mContext, SelectUserActivity.class);
                    intent.putExtra("extra_page_title", "选择费用承担部门");
                    intent.putExtra("extra_is_hidden", "true");
                    intent.putExtra("extra_storehouse_id", storeHouseID);
                }

                startActivityForResult(intent, REQUEST_SELECT_CONTACT);
            }
        });
        tvIsWineGift.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            // The dialog is shown first; then its window content is replaced with the picker
            // layout, docked to the bottom at full width with a transparent background.
            final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.wz_layout_dialog_wine_gift);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvOk = window.findViewById(R.id.tv_ok);
            PickerScrollView pickerView = window.findViewById(R.id.picker_view);
            List<PickerViewType> pickerViewTypeList = new ArrayList<>();
            // Each entry's menuId equals its list index (0 for no, 1 for yes), so
            // setSelected(isWineGift) preselects the current value.
            PickerViewType typeNo = new PickerViewType(0, "否");
            PickerViewType typeYes = new PickerViewType(1, "是");
            pickerViewTypeList.add(typeNo);
            pickerViewTypeList.add(typeYes);
            pickerView.setData(pickerViewTypeList);
            pickerView.setSelected(isWineGift);
            tvCancel.setOnClickListener(v1 -> {
                ClickTracker.onClick(v1);
                dialog.dismiss();
            });
            tvOk.setOnClickListener(v1 -> {
                ClickTracker.onClick(v1);
                dialog.dismiss();
                String s = pickerView.getSelected().menuName;
                isWineGift = pickerView.getSelected().menuId;
                tvIsWineGift.setText(s);
                // Confirming the flag clears any selected materials, because they were picked with
                // the previous flag passed to the material picker; choosing the same value again
                // still clears them.
                if (mCheckList.size() > 0) {
                    mCheckList.clear();
                    mAdapter.notifyDataSetChanged();
                    updateMenuStatus();
                }
            });

        });
    }

    private void save() {
        // An empty selection returns without a message; the greyed save button set by
        // updateMenuStatus is the only hint.
        if (mCheckList.isEmpty()) {
            return;
        }
        if (storeHouseID == -999) {
            ToastUtil.show("请选择出库仓库");
            return;
        }
        // Benefit-type requisitions need no cost department.
        if (TextUtils.isEmpty(CostDepartmentID) && !BENEFIT_STORE_HOUSE_TYPE.equals(mStoreHouseType)) {
            ToastUtil.show("请选择费用承担部门");
            return;
        }

        List<MaterialApplyBean> materialApplyBeanList = new ArrayList<>();
        // Reset on each attempt so a row fixed since the last try no longer blocks; any row
        // without a UsageID sets it again, and that row is still built without a Usage.
        isUsage = false;
        for (MaterialDetailBean detailBean : mCheckList) {
            MaterialApplyBean materialApplyBean = new MaterialApplyBean();
            materialApplyBean.MaterialID = detailBean.ID;
            materialApplyBean.Amount = detailBean.CheckCount;
            if (TextUtils.isEmpty(detailBean.UsageID)) {
                isUsage = true;
            } else {
                materialApplyBean.Usage = detailBean.UsageID;
            }
            materialApplyBeanList.add(materialApplyBean);
        }
        // Usage is required only for non-benefit requisitions; showLoading here is matched by
        // closeLoading in both presenter callbacks.
        if (isUsage && !BENEFIT_STORE_HOUSE_TYPE.equals(mStoreHouseType)) {
            ToastUtil.show("请选择用途");
        } else {
            showLoading();
            mPresenter.applyMaterial(id, storeHouseID, CostDepartmentID, materialApplyBeanList, isWineGift);
        }
    }

    private void updateCheckCount(MaterialDetailBean materialDetailBean, int number) {
        // A count of 0 removes the row; otherwise the entry with the same ID is updated, or the
        // bean itself is added with the new count. Example: ID 7 at 2 stepped to 3 updates that
        // entry, and an unseen ID 9 set to 1 is appended.
        if (number == 0) {
            mCheckList.remove(materialDetailBean);
        } else {
            MaterialDetailBean checkBean = null;
            for (MaterialDetailBean detailBean : mCheckList) {
                if (detailBean.ID == materialDetailBean.ID) {
                    detailBean.CheckCount = number;
                    checkBean = detailBean;
                }
            }
            if (checkBean == null) {
                materialDetailBean.CheckCount = number;
                mCheckList.add(materialDetailBean);
            }
        }
        // Any exception from the refresh is ignored, and the button state is still updated.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        updateMenuStatus();
    }

    /**
     * Save looks enabled (main colour, white text) only while something is selected; it stays
     * clickable either way, and save() ignores an empty list.
     */
    private void updateMenuStatus() {
        if (mCheckList.isEmpty()) {
            tvSave.setBackgroundColor(UIUtil.getColor(R.color.wz_color_B2B2B2));
            tvSave.setTextColor(UIUtil.getColor(R.color.wz_color_66645D));
        } else {
            tvSave.setBackgroundColor(UIUtil.getColor(R.color.wz_main_color));
            tvSave.setTextColor(UIUtil.getColor(R.color.wz_color_white));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_ADD_MATERIAL: {
                if (resultCode == RESULT_OK) {
                    // Returned materials are merged by ID: one already selected gets its count
                    // added, so 2 selected plus 3 returned gives 5, while new IDs are appended as
                    // returned.
                    List<MaterialDetailBean> resultList = (List<MaterialDetailBean>) data.getSerializableExtra("result");
                    LogUtil.d(resultList.toString());
                    for (MaterialDetailBean detailBean : resultList) {
                        boolean isExist = false;
                        for (int i = 0; i < mCheckList.size(); i++) {
                            if (detailBean.ID == mCheckList.get(i).ID) {
                                mCheckList.get(i).CheckCount += detailBean.CheckCount;
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            mCheckList.add(detailBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    updateMenuStatus();
                }
            }
            break;
            case RESULT_SELECT_WAREHOUSE_SUCCESS: {
                if (resultCode == RESULT_OK) {
                    int mResultType = data.getIntExtra("result_type", 1);
                    if (mResultType == 1) {
                        WarehouseBean mResult = (WarehouseBean) data.getSerializableExtra("result");
                        tvOutboundWarehouse.setText(mResult.StoreHouseName);
                        // The warehouse ID is converted to int through its string form, and the
                        // cost department is cleared so it must be picked again, since the user
                        // picker is scoped by warehouse ID.
                        storeHouseID = Integer.valueOf(String.valueOf(mResult.ID));
                        tvCostDepartment.setText("");
                        CostDepartmentID = "";
                    } else if (mResultType == 2) {
                        LogUtil.d("onActivityResult--->" + pos);
                        DataDictionaryBean dataDictionaryBean = (DataDictionaryBean) data.getSerializableExtra("result");
                        // pos was captured when the usage row was tapped; the display name goes to
                        // Usage, and the code goes to UsageID, which save() checks and submits.
                        mCheckList.get(pos).Usage = dataDictionaryBean.ParamValueName;
                        mCheckList.get(pos).UsageID = dataDictionaryBean.ParamValue;
                        mAdapter.notifyDataSetChanged();
                        updateMenuStatus();
                        isUsage = false;
                    }
                }
                break;
            }
            case REQUEST_SELECT_CONTACT:
                if (resultCode == RESULT_OK) {
                    if (LocalManager.getInstance().getISYDWG()) {
                        // Both branches take DepartmentID as the cost department; only the label
                        // differs, showing either the department name or the picked user's name.
                        SelectUserBean mResult = (SelectUserBean) data.getSerializableExtra("extra_result_department");
                        if (mResult != null) {
                            tvCostDepartment.setText(mResult.DepartmentName);
                            CostDepartmentID = mResult.DepartmentID;
                        }
                    }else {
                        SelectUserBean mResult = (SelectUserBean) data.getSerializableExtra("extra_result_user");
                        if (mResult != null) {
                            tvCostDepartment.setText(mResult.UserName);
                            CostDepartmentID = mResult.DepartmentID;
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onApplyMaterialSuccess() {
        ToastUtil.show("新增申领单成功");
        setResult(RESULT_OK);
        AppManager.getInstance().detachLastActivity();
    }

    @Override
    public void onGetMaterialReceiveSuccess(List<MaterialReceiveDetailBean> list) {
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MaterialDetailBean bean = new MaterialDetailBean();
                bean.ID = list.get(i).MaterialID;
                bean.MaterialName = list.get(i).MaterialName;
                bean.MaterialCode = list.get(i).MaterialCode;
                bean.RefPrice = list.get(i).Price;
                bean.CheckCount = (int) list.get(i).Amount;
                bean.Spec = list.get(i).Spec;
                bean.Unit = list.get(i).Unit;
                bean.MaterialClassName = list.get(i).MaterialClass;
                bean.Amount = list.get(i).StockLeftAmount;
                bean.Usage = list.get(i).Usage;
                bean.UsageID = list.get(i).UsageID;
                mCheckList.add(bean);
            }
            mAdapter.notifyDataSetChanged();
            updateMenuStatus();
        }

    }
}
