/*
 * Shows a paged list of fixed (long-term) parking vehicles, with filters for park enclosure,
 * parking-space type and overdue status, and a search by plate or space number. Every query goes
 * through mPresenter.getData using five shared fields: SORT_CAR, SORT_STATUS, PAGE as text,
 * SORT_PARK_ENCLOSURE and SEARCH_DATA. Refresh, clearing the search, a valid search and each
 * filter choice reset PAGE to 1 and clear the list before requesting. The presenter reports back
 * through onDataSuccess, which replaces the rows, onLoadMoreSuccess, which appends them, and
 * onError, which rolls PAGE back. A row's phone button copies that row's users into list_phone and
 * opens a bottom popup, where picking a contact asks for confirmation before dialling.
 */
package com.zallato.parkcontrol.mvp.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseMvpActivity;
import com.zallato.parkcontrol.databinding.ActivityFixedCarManageBinding;
import com.zallato.parkcontrol.eventbus.SolneVoEvent;
import com.zallato.parkcontrol.http.bean.CarManageListEntity;
import com.zallato.parkcontrol.http.bean.ParkAreaEntity;
import com.zallato.parkcontrol.mvp.contract.FixedCarManageContract;
import com.zallato.parkcontrol.mvp.presenter.FixedCarManagePresenter;
import com.zallato.parkcontrol.utils.EidtTextUtil;
import com.zallato.parkcontrol.utils.SolneVoUtil;
import com.zallato.parkcontrol.utils.PopuUtil;
import com.zallato.parkcontrol.utils.PopupView;
import com.zallato.parkcontrol.utils.ProjIDEntity;
import com.wyh.slideAdapter.SlideAdapter;
import com.wyh.slideAdapter.ItemBinder;
import com.wyh.slideAdapter.SlideViewHolder;

import org.greenrobot.eventbus.EventBus;
import app.config.AppConfig;
import app.util.CallPhoneUtil;
import app.util.SurveyHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * @description   固定车辆管理
 */
@Route(path = "/parking_control/fixed/list")
public class FixedCarManageActivity extends BaseMvpActivity<FixedCarManagePresenter> implements FixedCarManageContract.View {

    /**
     * Set in onCreate before initView and initClick run, because both reach every view through
     * this binding.
     */
    private ActivityFixedCarManageBinding binding;

    /**
     * 适配器
     */
    private SlideAdapter adapter;
    /**
     * Rows shown by the adapter. It is only cleared and refilled, never reassigned, and each
     * change is followed by adapter.notifyDataSetChanged().
     */
    private ArrayList<CarManageListEntity.DataBean.DatasBean> list = new ArrayList<>();
    /**
     * One-based page number, sent as a string. It goes up on load-more and back down when a later
     * page fails or comes back empty.
     */
    private int PAGE = 1;
    /**
     * Total page count as text from the server, compared with PAGE as a string. For example, "3"
     * matches PAGE 3, and the footer then reports no more data.
     */
    private String totalPage;

    /**
     * Parks from the ProjIDEntity singleton. Entry i here matches entry i + 1 in list_park,
     * because list_park starts with an extra "all parks" label.
     */
    private ArrayList<ParkAreaEntity.DataBean> list_parkentity; // 收费园区id

    /**
     * The starting values "02" for both SORT_CAR and SORT_STATUS mean no filter.
     * SORT_PARK_ENCLOSURE stays empty until initView fills it with every park's enclosure id.
     */
    private String SORT_PARK_ENCLOSURE = "", SORT_CAR = "02", SORT_STATUS = "02";  //固定车辆接口所需参数
//        SORT_PARK_ENCLOSURE是园区id，SORT_CAR是车位类型，SORT_STATUS是逾期状态
    private String SEARCH_DATA = "";
    /**
     * Labels for the park filter popup. Position 0 is the all-parks entry, and the rest follow
     * list_parkentity order; initView fills it.
     */
    final ArrayList<String> list_park = new ArrayList<>();


    /**
     * Users of the row whose phone button was tapped last. It is cleared and refilled just before
     * showPopup builds the contact list from it.
     */
    private ArrayList<CarManageListEntity.DataBean.DatasBean.UserBean> list_phone = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter injection runs before any views are built.
        ARouter.getInstance().inject(this);
        // The binding must exist before initView and initClick, since both use it straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fixed_car_manage);
        // initView creates the presenter and sends the first request, so it runs before initClick
        // wires handlers that also call mPresenter.
        initView();
        initClick();
//        问卷事件
        EventBus.getDefault().post(
                new SolneVoEvent(SolneVoUtil.getIdByKey("固定车辆管理"), getSupportFragmentManager(), getBaseContext())
        );
        // Shows a survey using the two configured form ids.
        SurveyHelper.INSTANCE.showSurveyIfAlive(
                this,
                AppConfig.formId7,
                AppConfig.formId8);
    }


    /**
     * 获取固定车辆管理list
     */

    private void initView() {
        // This title-bar text doubles as a link; initClick sends taps on it to the lease approval
        // screen.
        binding.titleFcm.titleStatus.setText("长租续签审批");
        binding.titleFcm.titleText.setText("固定车辆管理");

        binding.searchFcm.searchEdits.setHint("请输入车牌号或车位号");


        // Header and footer give the pull-to-refresh and load-more gestures their indicators.
        binding.fcmRefresh.setRefreshHeader(new ClassicsHeader(this));
        binding.fcmRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh restarts from page 1 and empties the rows first, so old rows don't stay
        // visible under the new first page.
        binding.fcmRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PAGE = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                // Ends the header animation 3000 ms later whatever happens. onDataSuccess ends it
                // sooner when rows arrive.
                binding.fcmRefresh.finishRefresh(3000);

                mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);
            }
        });
        binding.fcmRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {  // 加载更多事件
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // PAGE goes up before the request. onError, or an empty load-more reply, takes it
                // back down.
                PAGE++;
                // Caps the footer spinner at 3000 ms. onLoadMoreSuccess and onError finish it
                // earlier.
                binding.fcmRefresh.finishLoadMore(3000);
                mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);
            }
        });

        binding.fcmRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Binds one vehicle row: joined plates and areas, colours by overdue status, the displayed
        // user name, and the two click targets.
        ItemBinder<CarManageListEntity.DataBean.DatasBean> itemBinder = new ItemBinder<CarManageListEntity.DataBean.DatasBean>() {
            @Override
            public void onBind(SlideViewHolder holder, final CarManageListEntity.DataBean.DatasBean item, final int position) {
                /* 用于获取多个车牌转为字符串 */
                List<String> plates = item.getPlates();
                // Plates are joined with ", ". For example, ["A1","B2"] gives "A1, B2", while a
                // null or empty list leaves "".
                String plateText = "";
                if (plates != null && plates.size() > 0) {
                    plateText = plates.get(0);
                    for (int i = 1; i < plates.size(); i++) {
                        String a = ", ";
                        plateText = plateText + a + plates.get(i);
                    }
                }
                TextView tvUsed = (TextView) holder.getView(R.id.item_fixed_used);
                TextView tvApproveTime = (TextView) holder.getView(R.id.item_fixedcar_time);
                TextView tvAreaName = (TextView) holder.getView(R.id.item_fixed_local);
                String aname = "";
                // Area names are joined with a bare comma, unlike plates. For example, [X, Y]
                // gives "X,Y".
                if (item.getAreaName().size() > 0) {
                    aname = item.getAreaName().get(0).getName();
                    for (int j = 1; j < item.getAreaName().size(); j++) {
                        aname = aname + "," + item.getAreaName().get(j).getName();
                    }
                }

                // Each line has a plain label and a value in #66645D. As the labels show, tvUsed
                // carries the authorized areas and tvAreaName carries the plates.
                tvUsed.setText(Html.fromHtml("授权区域：<font color='#66645D'>" + aname + "</font>"));
                tvApproveTime.setText(Html.fromHtml("授权日期：<font color='#66645D'>" + item.getApproveTime() + "</font>"));
                tvAreaName.setText(Html.fromHtml("车牌号：<font color='#66645D'>" + plateText + "</font>"));

                RelativeLayout layout = (RelativeLayout) holder.getView(R.id.item_fixed_layout);
                RelativeLayout titlelayout = (RelativeLayout) holder.getView(R.id.item_fixedcar_titlelayout);

                TextView item_fixc_text1 = (TextView) holder.getView(R.id.item_fixc_text1);
                TextView item_fixc_text2 = (TextView) holder.getView(R.id.item_fixc_text2);
                TextView item_fixedcar_num = (TextView) holder.getView(R.id.item_fixedcar_num);
                ImageView item_fixed_img1 = (ImageView) holder.getView(R.id.item_fixed_img1);
                TextView item_fixedcar_status = (TextView) holder.getView(R.id.item_fixedcar_status);

                // A status containing "已逾期" gives a red header with white text and icon. Both
                // branches set every colour and image because holders are reused, so a row must
                // overwrite whatever an earlier item left.
                if (item.getStatus().contains("已逾期")) {
                    titlelayout.setBackgroundResource(R.drawable.shape_fixedcartop_red);
                    item_fixc_text1.setTextColor(getResources().getColor(R.color.white));
                    item_fixc_text2.setTextColor(getResources().getColor(R.color.white));
                    item_fixedcar_num.setTextColor(getResources().getColor(R.color.white));
                    item_fixedcar_status.setTextColor(getResources().getColor(R.color.white));
                    item_fixed_img1.setImageResource(R.mipmap.fixed_eidt);
                } else {
                    titlelayout.setBackgroundResource(R.drawable.shape_fixedcartop);
                    item_fixc_text1.setTextColor(getResources().getColor(R.color.black_fixed));
                    item_fixc_text2.setTextColor(getResources().getColor(R.color.search_background));
                    item_fixedcar_num.setTextColor(getResources().getColor(R.color.black_fixed));
                    item_fixedcar_status.setTextColor(getResources().getColor(R.color.black_fixed));
                    item_fixed_img1.setImageResource(R.mipmap.edit_orange_img);
                }
                // aname is reassigned while it is built, so this copy gives the click listener a
                // value it can capture.
                final String finalAname = aname;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.onClick(view);
                        // Opens the vehicle detail screen. SORT_PARK_ENCLOSURE is read at tap
                        // time, so it may be a comma list of every enclosure id.
                        ARouter.getInstance().build("/parking_control/parkcontrol/CarManageActivity").withString("projid", SORT_PARK_ENCLOSURE)
                                .withString("approvearea", finalAname)
                                .withString("spaceno", item.getSpaceNo())
                                .withString("id", item.getId())
                                .navigation();
                    }
                });
//                显示的用户名：优先类型02，其次01，否则取第一个用户
                List<CarManageListEntity.DataBean.DatasBean.UserBean> user = item.getUser();
                // With no users, an empty list is used so the bindings below still run.
                if (user == null) user = new ArrayList<>();
                // Holds a username, not a number. For example, users [type "01" "a", type "02"
                // "b"] give "b".
                String phoneNumer = "";

                for (int i = 0; i < user.size(); i++) {
                    if (!TextUtils.isEmpty(user.get(i).getType()) && "02".equals(user.get(i).getType())) {
                        {
                            phoneNumer = user.get(i).getUsername();
                            break;
                        }
                    }
                }
                // The "01" search runs only if no "02" user gave a non-empty name. An "02" user
                // with an empty username therefore counts as not found.
                if ("".equals(phoneNumer)) {
                    for (int i = 0; i < user.size(); i++) {
                        if (!TextUtils.isEmpty(user.get(i).getType()) && "01".equals(user.get(i).getType())) {
                            {
                                phoneNumer = user.get(i).getUsername();
                                break;
                            }
                        }
                    }
                }
                // As a last resort the first user is used, if its username is non-empty. A row
                // with no users shows an empty name.
                if ("".equals(phoneNumer) && !user.isEmpty() && user.get(0) != null && !TextUtils.isEmpty(user.get(0).getUsername())) {
                    phoneNumer = user.get(0).getUsername();
                }

                // Space number, displayed name, usage text and status go in one chained call. The
                // status text here also drives the colour choice above.
                holder.setText(R.id.item_fixedcar_num, item.getSpaceNo())
                        .setText(R.id.item_fixedcar_name, phoneNumer)
                        .setText(R.id.item_fixec_namestatue, item.getParkUseing())
                        .setText(R.id.item_fixedcar_status, item.getStatus());
                // The row's users are read again at tap time. An empty list only shows a toast;
                // otherwise they are copied into list_phone before the popup reads them.
                holder.setOnClickListener(R.id.item_fixedcar_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ClickTracker.onClick(v);
                        List<CarManageListEntity.DataBean.DatasBean.UserBean> user = item.getUser();
                        if (user == null || user.size() == 0) {
                            showToast("电话号码为空");
                        } else {
                            list_phone.clear();
                            list_phone.addAll(user);
                            showPopup();
                        }
                    }
                });

            }
        };
        // The adapter is built over the shared list field, so every later clear and addAll on list
        // is what the recycler shows.
        adapter = SlideAdapter.of(list)
                .layout(R.layout.item_fisedcar)
                .bind(itemBinder)
                .into(binding.fcmRecycler);


        // The presenter is created and attached here, before the first getData call below and
        // before initClick's handlers can use it.
        mPresenter = new FixedCarManagePresenter(this);
        mPresenter.attachView(this);

        // Parks come from the ProjIDEntity singleton and are read once per activity.
        list_parkentity = ProjIDEntity.getInstance().getList();
        list_park.add("全部车场");
        for (int a = 0; a < list_parkentity.size(); a++) {
            list_park.add(list_parkentity.get(a).getParkName());
        }

        // The first query covers every park, with ids joined by commas. For example, ids e1, e2,
        // e3 give "e1,e2,e3". With no parks the field stays "".
        if (list_parkentity.size() > 0) {
            SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId(); // 收费园区id，初始查询加载全部车场的固定车消息
            for (int b = 1; b < list_parkentity.size(); b++) {
                SORT_PARK_ENCLOSURE = SORT_PARK_ENCLOSURE + "," + list_parkentity.get(b).getEnclosureId();
            }
        }
        // Requests the first page using the default filters and an empty search.
        mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);
    }

//    点击事件
    private void initClick() {
        binding.titleFcm.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Back closes this screen.
                finish();
            }
        });
        binding.titleFcm.titleStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // The title's status text opens the lease approval list.
                ARouter.getInstance().build("/parking_control/approval/LongLeaseApprovalActivity").navigation();
            }
        });

        binding.fcmSelectType.setOnClickListener(new View.OnClickListener() {   //植入车场
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Opens the park filter popup.
                doSelectTypePopup();
            }
        });
        binding.fcmSelectSort.setOnClickListener(new View.OnClickListener() { //车位类型排序
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Opens the parking-space type popup.
                doSelectSortPopup();
            }
        });
        binding.fcmSelectStatus.setOnClickListener(new View.OnClickListener() {//逾期状态
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Opens the overdue status popup.
                doStatuePopup();
            }
        });

        binding.searchFcm.searchDeleteClick.setOnClickListener(new View.OnClickListener() { //清空搜索
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                // Clears the search and reloads page 1, keeping the current park, type and status
                // filters.
                binding.searchFcm.searchEdits.setText("");
                SEARCH_DATA = "";
                PAGE = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);//获取固定车辆管理list
            }
        });
        binding.searchFcm.searchEdits.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning true consumes it; other
                // actions return false and fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    EidtTextUtil.hideKeyboard(binding.searchFcm.searchEdits);
                    // SEARCH_DATA is assigned only after the length check, so a shorter entry
                    // is not sent and later filter and refresh requests keep the previous one.
                    String searchText = binding.searchFcm.searchEdits.getText().toString().trim();
                    // The check uses the trimmed length. For example, "ab " trims to "ab" and is
                    // rejected with a toast.
                    if (searchText.length() >= 3) {
                        SEARCH_DATA = searchText;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        PAGE = 1;
                        mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);//获取固定车辆管理list
                    } else {
                        showToast("请至少输入三位");
                    }
                    return true;
                }
                return false;
            }
        });
        binding.searchFcm.searchEdits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchText = binding.searchFcm.searchEdits.getText().toString().trim();
                if (searchText == null || searchText.equals("")) {
                    binding.searchFcm.searchDeleteClick.setVisibility(View.GONE);
                    binding.searchFcm.searchDelete.setVisibility(View.GONE);
                } else {
                    binding.searchFcm.searchDeleteClick.setVisibility(View.VISIBLE);
                    binding.searchFcm.searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }


//    植入车场筛选Popup弹窗
    private void doSelectTypePopup() {
        // select is used as a position in list_park, and -1 is treated as closing with no choice,
        // which changes no filter.
        PopuUtil.PopuStatus popuStatus = new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int select) {
                if (select != -1) {
                    binding.fcmSelectType.setText(list_park.get(select));
                    binding.fcmSelectType.setTextColor(getResources().getColor(R.color.shape_text2));
                    binding.fcmSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);
                    // With no parks loaded, SORT_PARK_ENCLOSURE keeps its previous value even
                    // though the label changes.
                    if (list_parkentity.size() > 0) {
                        // Position 0 is "all parks", so the comma list is rebuilt. Any other
                        // position k maps to list_parkentity.get(k - 1); for example, select 2
                        // picks the second park.
                        if (select == 0) {
                            SORT_PARK_ENCLOSURE = list_parkentity.get(0).getEnclosureId();
                            for (int i = 1; i < list_parkentity.size(); i++) {
                                SORT_PARK_ENCLOSURE = SORT_PARK_ENCLOSURE + "," + list_parkentity.get(i).getEnclosureId();
                            }
                        } else {
                            SORT_PARK_ENCLOSURE = list_parkentity.get(select - 1).getEnclosureId();
                        }
                    }

                    // A new park filter restarts from page 1 and keeps the type, status and search
                    // values.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE = 1;
                    mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);
                }
                // allaImg is shown while any filter popup is open and hidden on every dismissal,
                // chosen or not.
                binding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                binding.allaImg.setVisibility(View.VISIBLE);
            }
        };
        // The current label is passed in along with list_park; only this popup passes the extra
        // true argument.
        PopuUtil.showPopupwindow(this, list_park, binding.fcmSelectLayout, binding.fcmSelectType.getText().toString(), popuStatus, true);
    }

//    车位类型筛选Popup弹窗
    private void doSelectSortPopup() {
        // The labels are rebuilt on every open, and their text is the switch key below. Renaming a
        // label without changing its case would leave SORT_CAR unchanged.
        final ArrayList<String> list_car = new ArrayList<>();
        list_car.add("全部车位");
        list_car.add("产权车位");
        list_car.add("长租车位");
        list_car.add("代收产权车位");
        list_car.add("代收长租车位");
        PopuUtil.PopuStatus popuStatus = new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int select) {
                if (select != -1) {
                    binding.fcmSelectSort.setText(list_car.get(select));
                    binding.fcmSelectSort.setTextColor(getResources().getColor(R.color.shape_text2));
                    binding.fcmSelectSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);

                    switch (list_car.get(select)) {  //传入参数，校验车位类型，01：产权车位，02：全部车位，00：长租车位，03：代收产权车位，04：代收长租车位
                        case "产权车位":
                            SORT_CAR = "01";
                            break;
                        case "全部车位":
                            SORT_CAR = "02";
                            break;
                        case "长租车位":
                            SORT_CAR = "00";
                            break;
                        case "代收产权车位":
                            SORT_CAR = "03";
                            break;
                        case "代收长租车位":
                            SORT_CAR = "04";
                            break;
                        default:
                            break;
                    }
                    // A type change restarts from page 1, keeping the park, status and search
                    // values.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE = 1;
                    mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);
                }
                binding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                binding.allaImg.setVisibility(View.VISIBLE);
            }
        };
        PopuUtil.showPopupwindow(this, list_car, binding.fcmSelectLayout, binding.fcmSelectSort.getText().toString(), popuStatus);
    }
//    逾期状态筛选Popup弹窗
    private void doStatuePopup() {
        final ArrayList<String> list_status = new ArrayList<>();
        list_status.add("全部状态");
        list_status.add("未逾期");
        list_status.add("已逾期");
        PopuUtil.PopuStatus popuStatus = new PopuUtil.PopuStatus() {
            @Override
            public void popupDismiss(int select) {
                if (select != -1) {
                    binding.fcmSelectStatus.setText(list_status.get(select));
                    binding.fcmSelectStatus.setTextColor(getResources().getColor(R.color.shape_text2));
                    binding.fcmSelectStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_orange), null);
                    // The label is mapped to a code. "全部状态" resets to "02", the same default the
                    // field starts with.
                    if (list_status.get(select).equals("全部状态")) {
                        SORT_STATUS = "02";
                    } else if (list_status.get(select).equals("未逾期")) {
                        SORT_STATUS = "01";
                    } else if (list_status.get(select).equals("已逾期")) {
                        SORT_STATUS = "00";
                    }
                    // A status change restarts from page 1, keeping the park, type and search
                    // values.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    PAGE = 1;
                    mPresenter.getData(SORT_CAR, SORT_STATUS, PAGE + "", SORT_PARK_ENCLOSURE, SEARCH_DATA);
                }
                binding.allaImg.setVisibility(View.GONE);
            }

            @Override
            public void popupShow() {
                binding.allaImg.setVisibility(View.VISIBLE);
            }
        };
        PopuUtil.showPopupwindow(this, list_status, binding.fcmSelectLayout, binding.fcmSelectStatus.getText().toString(), popuStatus);
    }

    /**
     * 车辆列表接口成功数据
     *
     * @param loginEntity 数据实体类
     */
    @Override
    public void onDataSuccess(CarManageListEntity loginEntity) {
        // Only code "200" is treated as data; any other code shows the server message and leaves
        // the rows as they were.
        if (loginEntity.getCode().equals("200")) {
            totalPage = loginEntity.getData().getTotalPage();
            List<CarManageListEntity.DataBean.DatasBean> cars = loginEntity.getData().getDatas();
            // A non-empty reply replaces the rows and ends the refresh early. An empty reply only
            // shows the empty view; callers have already cleared the list, and the header then
            // ends by its 3000 ms delay.
            if (cars != null && cars.size() > 0) {
                list.clear();
                list.addAll(cars);
                adapter.notifyDataSetChanged();
                binding.fcmRefresh.finishRefresh();
                binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            } else {
                binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.layoutEmpty.emptyText.setText("未查询到固定车辆信息");
            }

            // When the current page is the last one, the footer stops offering load-more. For
            // example, totalPage "1" with PAGE 1 stops it at once.
            if (totalPage.equals("" + PAGE)) {
                binding.fcmRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            showToast(loginEntity.getMsg());
        }

    }

    @Override
    public void onError(Throwable e) {
        // PAGE is lowered only above 1, so a failed load-more retries the same page. For example,
        // page 3 failing sets PAGE to 2, and the next pull asks for 3 again. The first page stays
        // at 1.
        showToast(e.getMessage());
        if (PAGE > 1) {
            PAGE--;
        }
        // Both indicators are stopped, because the error could come from either a refresh or a
        // load-more.
        binding.fcmRefresh.finishRefresh();
        binding.fcmRefresh.finishLoadMore();
    }

    @Override
    public void onLoadMoreSuccess(CarManageListEntity homeEntity) {
        // New rows are appended. An empty or missing data block rolls PAGE back to the last page
        // that had rows and marks the footer as having no more data.
        if (homeEntity.getCode().equals("200")) {
            CarManageListEntity.DataBean data = homeEntity.getData();
            if (data != null) {
                List<CarManageListEntity.DataBean.DatasBean> cars = data.getDatas();
                if (cars != null && cars.size() > 0) {
                    list.addAll(cars);
                    adapter.notifyDataSetChanged();
                    binding.fcmRefresh.finishLoadMore();
                } else {
                    PAGE--;
                    binding.fcmRefresh.finishLoadMoreWithNoMoreData();
                }

            } else {
                PAGE--;
                binding.fcmRefresh.finishLoadMoreWithNoMoreData();
            }

            // totalPage is assigned only in onDataSuccess, so it is null until a first-page
            // response has arrived.
            if (("" + PAGE).equals(totalPage)) {
                binding.fcmRefresh.finishLoadMoreWithNoMoreData();
            }

        } else {
            // On a non-200 reply only the message is shown; rows and the footer are left
            // unchanged.
            showToast(homeEntity.getMsg());
        }
    }

    //    弹出拨打电话的联系人列表
    private void showPopup() {
        // Builds a full-width contact popup at the bottom of the window, anchored on the vehicle
        // list.
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.item_callphone, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的位置
        popupWindow.showAtLocation(binding.fcmRecycler, Gravity.BOTTOM, 0, 0);
        //背景变暗，关闭时恢复
        backgroundAlpha(0.5f, this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, FixedCarManageActivity.this);
            }
        });
        // The contact list is bound to list_phone, which the row's phone button filled just before
        // this call.
        RecyclerView popups = view.findViewById(R.id.item_popup_recycler);
        popups.setLayoutManager(new LinearLayoutManager(this));
        ItemBinder<CarManageListEntity.DataBean.DatasBean.UserBean> itemBinder = new ItemBinder<CarManageListEntity.DataBean.DatasBean.UserBean>() {
            @Override
            public void onBind(SlideViewHolder holder, final CarManageListEntity.DataBean.DatasBean.UserBean item, int position) {

                holder.setText(R.id.item_popup_name, item.getUsername());
                // The role text is fixed to "租户" whatever the user's type is.
                holder.setText(R.id.item_popup_type, "租户");
                holder.getView(R.id.item_callphones).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // The contact popup closes before the call confirmation opens, so the two
                        // popups are never shown together.
                        popupWindow.dismiss();
                        callphone(item.getPhoneNumber());
                    }
                });
            }
        };
        SlideAdapter.of(list_phone)
                .bind(itemBinder)
                .layout(R.layout.item_popup_calllist)
                .into(popups);
        view.findViewById(R.id.item_callphone_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                popupWindow.dismiss();
            }
        });
    }

    private void callphone(final String phone) {

        // Shows a confirmation with the number; dialling happens only when onClicks runs.
        PopupView.showPopup(this, "拨打电话：" + phone, binding.fcmRecycler, new PopupView.PopupClick() {
            @Override
            public void onClicks() {
                CallPhoneUtil.callPhone(FixedCarManageActivity.this, phone);
            }
        });

    }

    /**
     * 添加黑色半透明背景
     */
    public void backgroundAlpha(float alpha, Activity activity) {
        // Sets the alpha of the given activity's whole window: 0.5 dims it behind a popup and 1
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

}
