/*
 * Pre-fetches the report-source list and the question-classification tree from the server into
 * WorkOrderCache so the work-order form can use them offline. onStartCommand calls startCopyTasks.
 * That method creates the shared background HandlerThread, its Handler and the presenter when
 * missing, then posts two runnables that send the requests when the network is up. The presenter
 * answers through the load callbacks, which post every cache write back onto that Handler. Each
 * non-leaf question type triggers a request for its children, so the tree is walked level by
 * level. onDestroy stops the thread and nulls the Handler, after which late callbacks write
 * nothing.
 */
package com.galnodor.workorder.service.offlieWorkOrder;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.workorder.contract.WorkOrderDataCallback;
import app.imagepicker.WorkOrderCache;
import app.workorder.WorkOrderOptionsPresenter;
import app.workorder.remote2.WorkOrderDictApiImpl;

/**
 * 预下载 提单页字典数据
 */
public class WorkOrderDataCopyService extends Service implements WorkOrderDataCallback {

    /**
     * Static, so one worker thread and Handler serve every instance; startCopyTasks creates them
     * on demand and onDestroy clears them.
     */
    private static Handler handler;
    private static HandlerThread handlerThread;

    private WorkOrderOptionsPresenter presenter;
    // 报事来源
    private Runnable sourceRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("SourceRunnable", "run");
            // Without network the request is skipped; only a later start command posts this
            // runnable again.
            if (NetworkUtils.isNetworkAvailable()) {
                presenter.loadReportSourceList(new HashMap<>());
            }
        }
    };

    @Override
    public void onReportSourceLoaded(List<WorkOrderReportSourceEntity> reportSources) {
        // A null handler means the service was already destroyed; a null or empty result calls
        // nothing, so the cache is not touched by this call.
        if (null != handler && null != reportSources && !reportSources.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WorkOrderCache.saveOfflineReportSources(reportSources);
                }
            });
        }
    }

    //问题分类
    private Runnable questionRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("QuestionRunnable", "run");
            if (NetworkUtils.isNetworkAvailable()) {
                Map<String, Object> map = new HashMap<>();
                // The walk starts at level 1 with a page size of 100; deeper levels are requested
                // from the callbacks below with level + 1.
                map.put("level", 1);
                map.put("pageSize", 100);
                presenter.loadQuestionClassifyList(map);
            }
        }
    };

    @Override
    public void onQuestionTypeLoaded(final String tag, final List<WorkOrderQuestionTypeEntity> questionTypeList) {
        if (null != handler && null != questionTypeList && !questionTypeList.isEmpty()) {
            Log.d("LocalQuestionTag", tag + questionTypeList.size());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The whole level is saved under its tag before its items are examined, and
                    // every write queued here runs in posting order on the worker thread.
                    WorkOrderCache.saveQuestionList(tag, questionTypeList);
                }
            });

            // Each item either ends its branch or starts a deeper request: an item flagged "Y"
            // goes to the leaf cache, any other value asks for its children. Example: a level-2
            // non-leaf with classify number N leads to a level-3 request whose
            // parentQuestionClassifyNumber is N and whose questionType is copied from the item.
            for (final WorkOrderQuestionTypeEntity item : questionTypeList) {
                if (item.getIsLeafNode().equals("Y")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            WorkOrderCache.addLeafQuestion(item);
                        }
                    });
                } else {
                    Map<String,Object> param = new HashMap<>();
                    param.put("level", item.getLevel() + 1);
                    param.put("questionType", item.getQuestionType());
                    param.put("parentQuestionClassifyNumber",item.getQuestionClassifyNumber());
                    param.put("pageSize",100);
                    // Replies come back through the callbacks again, so the recursion ends only
                    // where the server returns leaf items or an empty list; one request is sent
                    // per non-leaf item.
                    presenter.loadQuestionClassifyList(param);
                }
            }
        }
    }

    @Override
    public void onTopQuestionTypesLoaded(final List<WorkOrderQuestionTypeEntity> questionTypes) {
        if (null != handler && null != questionTypes && !questionTypes.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WorkOrderCache.saveFirstQuestions(questionTypes);
                }
            });
            // Children of every top-level entry are requested, without checking the leaf flag.
            for (WorkOrderQuestionTypeEntity entity : questionTypes) {
                Map<String,Object> param = new HashMap<>();
                param.put("level", entity.getLevel() + 1);
                param.put("questionType", entity.getQuestionType());
                param.put("parentQuestionClassifyNumber",entity.getQuestionClassifyNumber());
                param.put("pageSize",100);
                presenter.loadQuestionClassifyList(param);
            }
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handlerThread != null) {
            // quitSafely lets writes that are already due run before the looper stops; nulling the
            // static fields lets a later start build a fresh thread.
            handlerThread.quitSafely();
            handlerThread = null;
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCopyTasks(intent);
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read by startCopyTasks, so a null one is harmless.
        return START_STICKY;
    }

    public void startCopyTasks(Intent intent) {
        // Creation order matters: the Handler needs the started thread's Looper, and the presenter
        // must exist before the posted runnables call it.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("thread_workorder_datacopy");
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
        if (presenter == null) {
            presenter = new WorkOrderOptionsPresenter(new WorkOrderDictApiImpl(), this);
        }
        // Both requests run on the worker thread, report sources first, in posting order.
        handler.post(sourceRunnable);
        handler.post(questionRunnable);
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only driven through start commands.
        return null;
    }

    /**
     * The generic request lifecycle callbacks are empty; only the typed load callbacks above do
     * any work.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object successData) {

    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onInternetError() {

    }

    @Override
    public void onRequestEnd() {

    }
}
