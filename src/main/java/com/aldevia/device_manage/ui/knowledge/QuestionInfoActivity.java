/*
 * Shows a knowledge-base screen with two tabs: an ExecuteStandardFragment and an
 * ExceptionHandlerFragment. The starting tab and the device type come either from router-injected
 * fields or from the extras set by buildIntent. Setup runs only when a stored access token exists;
 * otherwise the activity finishes at once. onDataBindingCreated builds the pager, creates three
 * view models and fires their requests. initData then observes the results, and only the fault
 * observer does work: it caches every fault reason as JSON under FAULT_REASON. The title-bar menu
 * leads to an offline download screen, or to a confirm dialog that wipes offline question data and
 * its saved file on a background thread.
 */
package com.aldevia.device_manage.ui.knowledge;

import com.berwin.cocoadialog.CocoaDialog;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.google.android.material.tabs.TabLayout;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.cache.ACache;
import com.aldevia.device_manage.databinding.ActivityQuestionInfoBinding;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.receiver.NetworkConnectChangedReceiver;
import com.aldevia.device_manage.ui.knowledge.adapter.TabPagerAdapter;
import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.OfflineCellModel;
import com.aldevia.device_manage.ui.knowledge.vm.KnowledgeCellViewModel;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.vm.LedgerViewModel;
import com.aldevia.device_manage.ui.task.model.Subject;
import com.aldevia.device_manage.utils.JSONUtil;
import com.aldevia.device_manage.vm.subject.SubjectViewModel;
import com.aldevia.device_manage.widgets.BottomMenuDialog;
import com.aldevia.device_manage.widgets.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

/**
 * 知识库 故障现象
 */

@Route(path = "/device_manage/knowledge_bank/index")
public class QuestionInfoActivity extends BaseDataBoundActivity<ActivityQuestionInfoBinding> implements View.OnClickListener {
    private TabLayout mTopTab;
    private ViewPager mViewPager;
    /**
     * Chooses the starting tab: 0 selects the first page and any other value selects the second.
     */
    private int mInitType;
    @Autowired
    int type;
    private SubjectViewModel mSubjectViewMode;
    /**
     * 点击进入知识库的类型code
     */
    @Autowired
    String dtId;
    /**
     * Device type handed to the second tab's fragment; it is dtId when routed, otherwise the
     * DEVICE_TYPE_ID extra.
     */
    private String mDeviceTypeId;
    private LedgerViewModel mLedgerViewModel;
    private PageParam mParams;
    private NetworkConnectChangedReceiver mNetChangedReceiver;
    private BottomMenuDialog mMenuDialog;
    /**
     * Extra key under which the currently selected tab index is passed to the search screen.
     */
    public static final String CURRENT_TAG = "current_tag";
    /**
     * Offline save location. It is resolved when the clear dialog is built and read later by the
     * background delete task, so it may be null.
     */
    private File mFile;
    private KnowledgeCellViewModel mKnowledgeViewModel;


    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, QuestionInfoActivity.class);
        return intent;
    }

    /**
     * onDataBindingCreated reads these TYPE and DEVICE_TYPE_ID keys only when no dtId was
     * injected.
     */
    public static Intent buildIntent(Context context, int type, String deviceTypeId) {
        Intent intent = new Intent(context, QuestionInfoActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("DEVICE_TYPE_ID", deviceTypeId);
        return intent;
    }

    @Override
    protected void onDataBindingCreated(ActivityQuestionInfoBinding binding) {
        // Injection must run first, because the lines below read the injected type and dtId.
        ARouter.getInstance().inject(this);
        // Without a token the activity finishes before the receiver is registered or any view
        // model is created; onDestroy and initData guard against that state.
        if (TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
            showToast(getString(R.string.please_login_first));
            finish();
            return;
        }
        // A non-empty dtId means the screen was routed, so the injected values win. For example,
        // dtId "7" with type 1 gives mInitType 1 and mDeviceTypeId "7". An empty dtId falls back
        // to the TYPE extra (default 0) and the DEVICE_TYPE_ID extra.
        mInitType = TextUtils.isEmpty(dtId) ? getIntent().getIntExtra("TYPE", 0) : type;
        mDeviceTypeId = TextUtils.isEmpty(dtId) ? getIntent().getStringExtra("DEVICE_TYPE_ID") : dtId;
        // 注册网络变化监听广播
        initNetworkChangedReceiver();

        binding.etSearch.setOnClickListener(this);
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText(R.string.question_info);
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.titleBar.ivRight.setOnClickListener(this);
        mViewPager = binding.vpQuestion;
        mTopTab = binding.tabTop;
        mParams = new PageParam();
        mParams.limit = 1000;
        // Must follow the two assignments above, since the second fragment and the starting page
        // are built from mDeviceTypeId and mInitType.
        initTab();
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mSubjectViewMode = viewModelProvider.get(SubjectViewModel.class);
        mLedgerViewModel = viewModelProvider.get(LedgerViewModel.class);
        mKnowledgeViewModel = viewModelProvider.get(KnowledgeCellViewModel.class);

        // These calls only start the requests; the results arrive through the LiveData observed in
        // initData.
        mSubjectViewMode.getTopLevelSubjects();
        mLedgerViewModel.getDeviceById("");
        mKnowledgeViewModel.getFaultPhe("");
    }

    private void initNetworkChangedReceiver() {
        mNetChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Stays registered for the activity's lifetime and is released in onDestroy.
        registerReceiver(mNetChangedReceiver, filter);
    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExecuteStandardFragment.newInstance());
        // The fragment receives the device type once, at creation, so later changes to
        // mDeviceTypeId do not reach it.
        fragments.add(ExceptionHandlerFragment.newInstance(mDeviceTypeId));

        // With two fragments this evaluates to 1, so the tab that is off screen stays alive
        // instead of being recreated.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new TabPagerAdapter(QuestionInfoActivity.this, fragments, getSupportFragmentManager(), 1));
        mTopTab.setupWithViewPager(mViewPager);
        // Maps mInitType to a page index: 0 shows the first tab, and any other value, including
        // negatives, shows the second.
        mViewPager.setCurrentItem(mInitType == 0 ? 0 : 1);
    }

    @Override
    protected void initData() {
        // Same token check as in setup. Without a token the view model fields were never assigned,
        // so observing them here would fail.
        if (TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
            return;
        }
        mSubjectViewMode.getTopLevelSubjectsResult().observe(this, new Observer<ApiResponse<List<Subject>>>() {
            @Override
            public void onChanged(ApiResponse<List<Subject>> apiResponse) {
            }
        });
        mLedgerViewModel.getDeviceTypesResult().observe(this, new Observer<ApiResponse<List<DeviceTypeSer>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceTypeSer>> listApiResponse) {
            }
        });
        mKnowledgeViewModel.getFaultPhenomenons().observe(this, new Observer<ApiResponse<List<FaultData>>>() {
            @Override
            public void onChanged(ApiResponse<List<FaultData>> listApiResponse) {
                // Only a SUCCESS response touches the cache; any other state leaves the previous
                // FAULT_REASON entry in place.
                if (listApiResponse.state == ApiResponse.NetworkState.SUCCESS) {
                    ACache aCache = ACache.get(QuestionInfoActivity.this);
                    // The old entry is removed first, so a successful but empty or null list
                    // leaves no FAULT_REASON entry at all.
                    aCache.remove("FAULT_REASON");
                    List ls = new ArrayList<>();
                    if (listApiResponse.data != null && !listApiResponse.data.isEmpty()) {
                        for (FaultData ll : listApiResponse.data) {
                            // Flattens the reasons of every fault into one list. For example, two
                            // faults with 2 and 3 reasons store a 5-element list.
                            ls.addAll(ll.getFaultReasons());
                        }
                        aCache.put("FAULT_REASON", JSONUtil.toJson(ls));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_right) {
            // 显示菜单
            showMenu();
        } else if (id == R.id.et_search) {
            // 跳转搜索
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<>(view, "searching"));
            Intent intent = new Intent(this, QuestionSearchingActivity.class);
            // The search screen receives the index of the tab now showing, 0 or 1, rather than the
            // starting type.
            intent.putExtra(CURRENT_TAG, mTopTab.getSelectedTabPosition());
            ContextCompat.startActivity(this, intent, compat.toBundle());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early finish in onDataBindingCreated, where the receiver was
        // never registered.
        if (mNetChangedReceiver != null) {
            unregisterReceiver(mNetChangedReceiver);
        }
    }

    private void showClearQuestionInfoOfflineDialog() {
        // The path is resolved before the dialog appears; a NullPointerException from the lookup
        // leaves mFile null, and the delete step then skips the file.
        try {
            mFile = new File(OfflineCellModel.getSavePath());
        } catch (NullPointerException e) {
            mFile = null;
        }
        CustomDialog cocoaDialog = new CustomDialog.Builder(this)
                .messageText(getString(R.string.question_info_clear_offline))
                .button1Res(R.string.cancel)
                .button2Res(R.string.ensure)
                .cancelable(false)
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
                        // The delete runs on an io thread, and the toast and follow-up dialog run
                        // on the main thread.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                // Database rows are removed first; the saved file is deleted only
                                // if a path was resolved and the file exists.
                                AppDataBaseHelper.getInstance().getAppDataBase().questionInfoDao().deleteOfflineData();
                                if (mFile != null && mFile.exists()) {
                                    mFile.delete();
                                }
                                // A single fixed message is emitted, and it becomes the toast
                                // text.
                                emitter.onNext("清除成功");
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String msg) throws Exception {
                                showToast(msg);
                                // The success dialog is shown only after the toast, once the
                                // background deletion has emitted.
                                showClearQuestionInfoOfflineSuccessDialog();
                            }
                        });
                    }

                }).build();
        if (!cocoaDialog.isShowing()) {
            cocoaDialog.show();
        }
    }

    private void showClearQuestionInfoOfflineSuccessDialog() {
        CustomDialog cocoaDialog = new CustomDialog.Builder(this)
                .messageText(getString(R.string.question_info_clear_offline_success))
                .button2Res(R.string.ensure)
                .cancelable(false)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {

                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        if (!cocoaDialog.isShowing()) {
            cocoaDialog.show();
        }
    }

    private void showMenu() {
        // The menu is built once and reused on later clicks, so its listener is attached only on
        // the first call.
        if (mMenuDialog == null) {
            mMenuDialog = new BottomMenuDialog(this, "离线下载知识库文章", "清除离线文章");
            mMenuDialog.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                    // Position 0 opens the offline download screen and position 1 asks to confirm
                    // clearing; in both cases the menu closes afterwards.
                    if (position == 0) {
                        // 离线下载图文
                        startActivity(new Intent(QuestionInfoActivity.this, QuestionInfoOfflineActivity.class));
                        mMenuDialog.dismiss();
                    } else if (position == 1) {
                        // 清除离线图文
                        showClearQuestionInfoOfflineDialog();
                        mMenuDialog.dismiss();
                    }
                }
            });
        }
        mMenuDialog.show();
    }
}
