/*
 * Shows the materials-management home screen as a three-column grid of menu tiles and sends each
 * tap to a web page or a native screen. initView copies the launch extras (token, mode, account,
 * user) into LocalManager and local fields. initData asks for storage and camera permissions and,
 * once they are granted, has the presenter load the menus. It uses a login-plus-menu request when
 * mode is "1" and a plain list request otherwise. The presenter answers through onGetMenuSuccess,
 * which refills the list the adapter draws from and can follow a one-time jump requested by the
 * page-parameter extra. Pull-to-refresh runs initData again.
 */
package com.brirador.rcwz.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.brirador.rcwz.global.LocalManager;
import com.brirador.rcwz.global.WZHelper;
import com.brirador.rcwz.global.WebRoute;
import com.brirador.rcwz.mvp.annotation.InjectPresenter;
import com.brirador.rcwz.permission.PermissionHelper;
import com.brirador.rcwz.utils.AppUtil;
import com.brirador.rcwz.utils.FileLogUtil;
import com.brirador.rcwz.widget.CommonTitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * 物资管理首页界面
 *
 */
public class WZMainActivity extends BaseActivity implements WZMainContract.View {

    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @InjectPresenter
    private WZMainPresenter mPresenter;

    // 菜单Adapter
    private SimpleRecyclerAdapter<MenuBean> mAdapter;
    /**
     * Backing list shared with mAdapter by reference; onGetMenuSuccess clears and refills it in
     * place, so the adapter never needs a new list.
     */
    private List<MenuBean> mMenuList;

    // 传入的JWT Token
    private String mToken = "";
    // 模式
    private String mode = "1";
    // 登录账号
    private String account = "";
    // 用户名
    private String userName = "";
    // 用户Id
    private int userId;
    // 单号
    private String billNo = "";
    // 传入的页面参数
    private int mPageParam = 0;

    /**
     * Intent extra keys read in initView; a caller launching this screen must use these exact
     * names, and EXTRA_EX_ID is read only when EXTRA_MODE is also present.
     */
    public static final String EXTRA_TOKEN = "extra_token";
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_ACCOUNT = "extra_account";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_PAGE_PARAM = "extra_page_param";
    public static final String EXTRA_BILL_NO = "extra_bill_no";
    public static final String EXTRA_EX_ID = "extra_ex_id";

    @Override
    protected int getLayoutId() {
        return R.layout.wz_activity_wz_main;
    }

    @Override
    protected void initData() {

        // Menu loading happens only in the granted callback; on denial just a tips dialog is shown
        // and nothing is requested, so the grid stays empty.
        PermissionHelper.requestPermission(WZMainActivity.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new PermissionHelper.OnRequestPermissionListener() {
                    @Override
                    public void onPermissionGranted(Context context) {

                        // The presenter closes this indicator in both its success and failure
                        // callbacks.
                        showLoading();

                        // 记录Token到日志文件（不写入Token原文）
                        FileLogUtil.getInstance().setAppendFile(mContext, "传入的Token----->" + (TextUtils.isEmpty(mToken) ? "" : "***"));
                        // Reads the token back from LocalManager rather than using mToken, so a
                        // token stored on an earlier launch is still used when this launch carried
                        // none.
                        String token = LocalManager.getInstance().getJWTToken();
                        FileLogUtil.getInstance().setAppendFile(mContext, "Token----->" + (TextUtils.isEmpty(token) ? "" : "***"));

                        // mode stays "1" unless EXTRA_MODE changed it; mode "1" goes through the
                        // login request with a fixed account, and any other mode fetches the menu
                        // list directly.
                        if (mode.equals("1")) {
                            mPresenter.loadMenu("admin", "PASSWORD_PLACEHOLDER", token, mode);
                        } else {
                            mPresenter.getMenuList(mode);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Context context) {
                        PermissionHelper.showTipsDialog(context);
                    }
                });
    }

    @Override
    protected void initView() {

        LocalManager.getInstance().storeMac(AppUtil.getMac(this));

        // The token is stored only when the extra exists, so a previously stored token is kept
        // otherwise.
        if (getIntent().hasExtra(EXTRA_TOKEN)) {
            mToken = getIntent().getStringExtra(EXTRA_TOKEN);
            LocalManager.getInstance().storeJWTToken(mToken);
        }

        // All user fields are read only under EXTRA_MODE; a missing string extra comes back null
        // and is stored as null, and a missing user id is stored as -999.
        if (getIntent().hasExtra(EXTRA_MODE)) {
            String exId = getIntent().getStringExtra(EXTRA_EX_ID);
            LocalManager.getInstance().storeExId(exId);

            mode = getIntent().getStringExtra(EXTRA_MODE);
            LocalManager.getInstance().storeMode(mode);

            account = getIntent().getStringExtra(EXTRA_ACCOUNT);
            LocalManager.getInstance().storeAccount(account);

            userName = getIntent().getStringExtra(EXTRA_USER_NAME);
            LocalManager.getInstance().storeUserName(userName);

            userId = getIntent().getIntExtra(EXTRA_USER_ID, -999);
            LocalManager.getInstance().storeUserId(userId);
        }

        // Keeps the default 0, meaning no jump, when the extra is absent.
        mPageParam = getIntent().getIntExtra(EXTRA_PAGE_PARAM, mPageParam);

        if (getIntent().hasExtra(EXTRA_BILL_NO)) {
            billNo = getIntent().getStringExtra(EXTRA_BILL_NO);
        }

        titleView
                .setTitle("物资管理")
                .setTitleColor(R.color.wz_color_66645D)
                .setTitleSize(15)
                .showBack(true)
                .setRightImage(R.drawable.wz_bt_scan)
                .setRightImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        startQRCode();
                    }
                });

        initRecycler();
        initAdapter();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // Three columns, so for example seven menus fill two full rows plus one tile.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // 设置刷新样式
        recyclerView.setRefreshProgressStyle(25);
        // 设置加载样式
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // 关闭加载更多
        recyclerView.setLoadingMoreEnabled(false);

        // Load-more is switched off just above, so onLoadMore is left empty and only
        // pull-to-refresh reaches this listener.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 加载数据
                initData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mMenuList = new ArrayList<>();

        mAdapter = new SimpleRecyclerAdapter<MenuBean>(mContext, mMenuList, R.layout.wz_adapter_wz_menu) {
            @Override
            protected void convert(ViewHolder holder, MenuBean obj, int position) {
                holder.setText(R.id.tv_menu, obj.MenuName);

                // When no image matches and -1 comes back, the image view is left as it was.
                int imgResource = WZHelper.convertMenuId(mContext, obj);
                if (imgResource != -1) {
                    holder.setImageRes(R.id.iv_menu, imgResource);
                }
            }
        };

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // Subtracts one from the reported position before indexing mMenuList, so a pos of
                // 1 opens the first menu entry.
                parseMenu(mMenuList.get(pos - 1));
            }
        });
    }

    /**
     * 解析二维码
     *
     * @param qrCode
     */
    @Override
    protected void parseQRCode(String qrCode) {
        // The third argument is passed as null from this screen.
        WZHelper.parseQrCode(mContext, qrCode, null);
    }

    /**
     * 跳转到子页面
     *
     * @param item
     */
    private void parseMenu(MenuBean item) {

        // A MenuID with no matching MenuType yields null, and the tap then does nothing.
        MenuType type = MenuType.parseMenuType(item.MenuID);
        if (type == null) {
            return;
        }

        // Only the native-screen cases give this intent a component; the web-route cases open
        // their page themselves and leave it empty, and the check after the switch then skips
        // startActivity.
        Intent intent = new Intent();

        switch (type) {
            case MENU_RECEIVE_MATERIAL:     // 材料领用
                WebRoute.startWebPage(mContext, "receiveMateriels", null, null);
                break;
            case MENU_PUT_OUT:  // 验收入库
                WebRoute.startWebPage(mContext, "inStock", null, null);
                break;
            case MENU_START_PUT_OUT:    // 开始验收入库
                WebRoute.startWebPage(mContext, "inStock", null, 1);
                break;
            case MENU_MATERIAL_RECEIVE: // 物资领用主页
            case MENU_BENEFIT_MATERIAL_RECEIVE: // 福利物资领用主页
                // Both receive menus open the same screen, and the menu id extra is the only thing
                // that differs between them.
                intent.putExtra("extra_menu_id", type.getMenuId());
                intent.setClass(mContext, MaterialReceiveActivity.class);
                break;
            case MENU_MATERIAL_OUTBOUND:    // 领用出库主页
                WebRoute.startWebPage(mContext, "outStock", null, null);
                break;
            case MENU_BENEFIT_MATERIAL_OUTBOUND:    // 福利领用出库主页
                WebRoute.startWebPage(mContext, "outStock", null, 2);
                break;
            case MENU_ASSETS_APPLY:     // 资产领用
                WebRoute.startWebPage(mContext, "assetClaim", null, null);
                break;
            case MENU_ASSETS_APPLY_CHECK:   // 资产领用审核
                intent.setClass(mContext, AssetsReceiveCheckActivity.class);
                break;
            case MENU_TOOLS_APPLY:  // 工器具借用
                intent.setClass(mContext, ToolsBorrowActivity.class);
                break;
            case MENU_ASSETS_RECORD:    // 资产登记
                intent.setClass(mContext, AddAssetsActivity.class);
                intent.putExtra("extra_assets_page_type", 2);
                break;
            case MENU_ASSETS_CHECK:     // 资产盘点计划
                intent.setClass(mContext, AssetsInventoryActivity.class);
                break;
            case MENU_EMERGENCY_OUTBOUND:   // 紧急出库
                WebRoute.startWebPage(mContext, "urgentOutStockDetails", null, null);
                break;
            case MENU_MATERIAL_CHECK_PLAN:  // 物料盘点计划
                intent.setClass(mContext, MaterialInventoryActivity.class);
                break;
            default:
                return;
        }

        if (intent.getComponent() == null) return;
        startActivity(intent);
    }

    @Override
    public void onGetMenuSuccess(List<MenuBean> list) {
        mMenuList.clear();
        mMenuList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Ends both the refresh and the load-more states, so a pull-to-refresh spinner stops once
        // the reload succeeds.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        // Values 1 to 6 open a screen once after the menu arrives, and mPageParam is then set to
        // 0, so a later refresh does not repeat the jump.
        if (mPageParam != 0) {
            Intent intent = new Intent();
            switch (mPageParam) {
                case 1:     // 入库
                    WebRoute.startWebPage(mContext, "inStock", null, null);
                    break;
                case 2:     // 出库
                    WebRoute.startWebPage(mContext, "outStock", null, null);
                    break;
                case 3:     // 盘点(旧物资盘点)
                    intent.setClass(mContext, MaterialInventoryActivity.class);
                    break;
                case 4:     // 盘点(旧资产盘点)
                    intent.setClass(mContext, AssetsInventoryActivity.class);
                    break;
                case 5:     // 待办列表
                    // finish() runs before the intent is started after the switch; startActivity
                    // still launches the to-do screen while this activity is finishing.
                    intent.setClass(mContext, TodoMattersActivity.class);
                    // 关闭当前页面
                    finish();
                    break;
                case 6: // 物资的领用申请
                    // Builds a query string: for bill "B1" and user name "Li Ming" it gives
                    // BillNo=B1&UserName=Li+Ming&type=1, because URLEncoder turns spaces into '+'.
                    StringBuffer sbParam = new StringBuffer();
                    sbParam.append("BillNo=");
                    sbParam.append(billNo);
                    sbParam.append("&UserName=");
                    try {
                        sbParam.append(URLEncoder.encode(LocalManager.getInstance().getUserName(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        // If encoding throws, no user name is appended, but "&type=1" still
                        // follows.
                        e.printStackTrace();
                    }
                    sbParam.append("&type=1");
                    WebRoute.startWebPage(mContext, "addMateriel", 0, 0, sbParam.toString(), false, null);
                    // 关闭当前页面
                    finish();
                    break;
                default:
                    return;
            }
            // 网页跳转不需要再启动Activity
            if (intent.getComponent() != null) {
                // Only cases 3, 4 and 5 reach here with a component set.
                startActivity(intent);
            }
        }

        // 执行后置空参数
        mPageParam = 0;
    }
}
