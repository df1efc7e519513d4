/*
 * Shows one material requisition as a read-only list. initData reads the store-house type and a
 * serialized MaterialReceiveBean from the launching Intent, fills the header texts, builds the
 * adapter and asks the presenter for the detail lines by the bean's ID. The presenter answers
 * through onGetMaterialReceiveSuccess, which appends rows to mData, the list the adapter renders.
 * When the Intent carries no bean, no adapter is built and no request is made.
 */
package com.brirador.rcwz.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.MaterialReceiveBean;
import com.brirador.rcwz.bean.MaterialReceiveDetailBean;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.widget.CommonTitleView;
import com.brirador.rcwz.widget.XTextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialReceiveDetailActivity extends BaseActivity implements MaterialReceiveDetailContract.View {

    @InjectPresenter
    private MaterialReceiveDetailPresenter mPresenter;

    /**
     * Store-house type value that switches the title to the benefit-project variant; initData
     * compares it against the Intent extra.
     */
    private static final String BENEFIT_STORE_HOUSE_TYPE = "3";/**受益仓库类型*/

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.tv_library)
    XTextView tvLibrary;
    @BindView(R.id.tv_name)
    XTextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MaterialReceiveBean materialReceiveBean;
    private String mStoreHouseType;/**仓库类别*/
    private SimpleRecyclerAdapter<MaterialReceiveDetailBean> mAdapter;
    private List<MaterialReceiveDetailBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_material_receive_detail;
    }

    @Override
    protected void initData() {
        mStoreHouseType = getIntent().getStringExtra("extra_store_house_type");/**仓库类别*/
        // equals is called on the constant, so a missing extra (null) just gives the default
        // title.
        String title = BENEFIT_STORE_HOUSE_TYPE.equals(mStoreHouseType) ?
                "新增受益项目物料申领单" : "新增物料申领单";
        titleView.setTitle(title).setTitleColor(R.color.wz_color_66645D).setTitleSize(15);
        materialReceiveBean = (MaterialReceiveBean)getIntent().getSerializableExtra("bean");
        if(materialReceiveBean != null){
            tvLibrary.setText(materialReceiveBean.StoreHouseName);
            tvName.setText(materialReceiveBean.DrawUName);
            initAdapter();
            // The second argument is sent empty. The adapter must exist before this call, because
            // the success callback notifies it.
            mPresenter.loadMaterialReceiveListDetail(materialReceiveBean.ID, "");
        }
    }
    @Override
    protected void initView() {

    }

    @Override
    public void onGetMaterialReceiveSuccess(List<MaterialReceiveDetailBean> record) {
        // Null or empty results leave the list unchanged. Otherwise rows are appended to whatever
        // mData already holds, and the adapter is then told to redraw.
        if(record != null && record.size() > 0){
            mData.addAll(record);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {

        // A fresh list is created and handed to the adapter, so from here on mData and the adapter
        // share this instance.
        mData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SimpleRecyclerAdapter<MaterialReceiveDetailBean>
                (this, mData, R.layout.wz_adapter_material_receive_detail) {
            @Override
            protected void convert(ViewHolder holder, MaterialReceiveDetailBean data,
                                   int position) {
                holder.setText(R.id.tv_material_type, data.MaterialClass);
                holder.setText(R.id.tv_material_name, data.MaterialName);
                holder.setText(R.id.tv_material_spec, data.Spec);
                holder.setText(R.id.tv_material_code, data.MaterialCode);
                // Amount is turned into text by concatenation, e.g. 12 becomes "12", so setText
                // always receives a string.
                holder.setText(R.id.tv_num, data.Amount + "");
                holder.setText(R.id.tv_unit, data.Unit);
            }
        });
    }
}
