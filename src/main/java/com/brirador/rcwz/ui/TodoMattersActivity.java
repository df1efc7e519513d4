/*
 * Lists the user's pending tasks as menu entries and opens the matching screen when one is tapped.
 * initView sets up the pull-to-refresh list and its adapter over a shared data list; initData sets
 * the title and asks the presenter for the list, as does each pull-down refresh. The presenter's
 * success callback replaces the data in place and ends the refresh, and a tap maps the entry's
 * menu id to a menu type and starts either a native activity or a web page.
 */
package com.brirador.rcwz.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brirador.rcwz.R;
import com.brirador.rcwz.adapter.recycler.MultiRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.SimpleRecyclerAdapter;
import com.brirador.rcwz.adapter.recycler.ViewHolder;
import com.brirador.rcwz.base.BaseActivity;
import com.brirador.rcwz.bean.MenuBean;
import com.brirador.rcwz.bean.MenuType;
import com.brirador.rcwz.global.WZHelper;
import com.brirador.rcwz.global.WebRoute;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.widget.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

public class TodoMattersActivity extends BaseActivity implements TodoMattersContract.View {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @InjectPresenter
    private TodoMattersPresenter mPresenter;

    private SimpleRecyclerAdapter<MenuBean> mAdapter;
    /**
     * Backing list shared by reference with the adapter, so it is cleared and refilled rather than
     * replaced; it must exist before the first success callback arrives.
     */
    private List<MenuBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.wz_a_todo_matters;
    }

    @Override
    protected void initData() {
        titleView.setTitle("待办事项").setTitleColor(R.color.wz_color_66645D).setTitleSize(15)
                .showBack(true);
        runListData();
    }

    @Override
    protected void initView() {
        initRecycler();
        initAdapter();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        // Only pull-down refresh is used; load-more is off, so onLoadMore stays empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                runListData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initAdapter() {
        mData = new ArrayList<>();
        mAdapter = new SimpleRecyclerAdapter<MenuBean>(mContext, mData, R.layout.wz_adapter_todo_matter_item) {
            @Override
            protected void convert(ViewHolder viewHolder, MenuBean item, int position) {
                viewHolder.setText(R.id.tv_title, item.MenuName);
                int imgRes = WZHelper.convertMenuId(mContext, item);
                // -1 from convertMenuId means no icon is set for this item.
                if (imgRes != -1) {
                    viewHolder.setImageRes(R.id.iv_img, imgRes);
                }
                // Only these menu ids get a count line. Other ids get an empty tv_content.
                if (item.MenuID.equals("30502017")) {
                    viewHolder.setText(R.id.tv_content, item.TodoCount + "份入库单待处理");
                } else if (item.MenuID.equals("30502025")) {
                    viewHolder.setText(R.id.tv_content, item.TodoCount + "份出库单待处理");
                } else if (item.MenuID.equals("30502066")) {
                    viewHolder.setText(R.id.tv_content, item.TodoCount + "份盘点计划待处理");
                } else if (item.MenuID.equals("30505245")) {
                    viewHolder.setText(R.id.tv_content, item.TodoCount + "份盘点计划待处理");
                } else {
                    viewHolder.setText(R.id.tv_content, "");
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            // The mData index is position minus one: with the refresh header, the first task row
            // arrives as position 1 and maps to index 0.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position includes the XRecyclerView refresh header
                parseMenu(mData.get(position - 1));
            }
        });
    }

    private void parseMenu(MenuBean bean) {
        // Ids that parseMenuType does not recognise give null, and the tap does nothing.
        MenuType menuType = MenuType.parseMenuType(bean.MenuID);
        if (menuType == null) return;

        Intent intent = new Intent();
        switch (menuType) {
            case MENU_MATERIAL_RECEIVE:
            case MENU_BENEFIT_MATERIAL_RECEIVE:
                // Both receive menu types open the same activity and are told apart only by this
                // menu id extra.
                intent.putExtra("extra_menu_id", menuType.getMenuId());
                intent.setClass(mContext, MaterialReceiveActivity.class);
                break;
            case MENU_PUT_OUT:
                // Web-page cases start their page themselves and leave the intent without a
                // target, so the check after the switch skips startActivity.
                WebRoute.startWebPage(mContext, "inStock", null, null);
                break;
            case MENU_ASSETS_APPLY_CHECK:
                intent.setClass(mContext, AssetsReceiveCheckActivity.class);
                break;
            case MENU_ASSETS_APPLY:
                WebRoute.startWebPage(mContext, "assetClaim", null, null);
                break;
            case MENU_ASSETS_CHECK:
                intent.setClass(mContext, AssetsInventoryActivity.class);
                break;
            case MENU_MATERIAL_OUTBOUND:
                WebRoute.startWebPage(mContext, "outStock", null, null);
                break;
            case MENU_EMERGENCY_OUTBOUND:
                WebRoute.startWebPage(mContext, "urgentOutStockDetails", null, null);
                break;
            case MENU_ASSETS_RECORD:
                intent.setClass(mContext, AddAssetsActivity.class);
                intent.putExtra("extra_assets_page_type", 2);
                break;
            case MENU_RECEIVE_MATERIAL:
                WebRoute.startWebPage(mContext, "receiveMateriels", null, null);
                break;
            case MENU_MATERIAL_CHECK_PLAN:
                intent.setClass(mContext, MaterialInventoryActivity.class);
                break;
            case MENU_TOOLS_APPLY:
                intent.setClass(mContext, ToolsBorrowActivity.class);
                break;
            case MENU_BENEFIT_MATERIAL_OUTBOUND:
                // Unlike the other web cases this passes 2 as the last argument and returns at
                // once.
                WebRoute.startWebPage(mContext, "outStock", null, 2);
                return;
            default:
                return;
        }
        // Only cases that called setClass give the intent a component, so this is what separates
        // native screens from web routes.
        if (intent.getComponent() == null) return;
        startActivity(intent);
    }

    private void runListData() {
        mPresenter.getTodoMattersList();
    }

    @Override
    public void onTodoMattersListSuccess(List<MenuBean> menuBeanList) {
        // Refilling in place keeps the adapter's list reference valid; refreshComplete then ends
        // the pull-refresh state, whether the load came from a pull or from initData.
        mData.clear();
        mData.addAll(menuBeanList);
        mAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }
}
