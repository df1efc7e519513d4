/*
 * Copies report sources and the tree of question types from the server into local storage for
 * offline work orders. onStartCommand calls startCopy, which sets up a shared worker thread, its
 * handler and the presenter. It then posts two runnables that request sources and root question
 * types while the network is available. The presenter reports results through the SourceCopyView
 * callbacks, and each non-empty list is saved by a task posted to the same handler. Root types,
 * and children that are not leaves, each trigger a request for the next level, so the tree is
 * walked level by level. onDestroy stops the thread and nulls the static handler, and later
 * callbacks then drop their results.
 */
package com.galnodor.staff.service.offlieWorkOrder;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.galnodor.staff.bean.workorder.WorkOrderQuestionTypeEntity;
import com.galnodor.staff.bean.workorder.WorkOrderReportSourceEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.SourceCopyView;

import helper.AccountHelper;

import presenter.SourceCopyPresenter;

import model.SourceDataSource;

import utils.NetworkUtils;

public class WorkOrderDataCopyService extends Service implements SourceCopyView {

    /**
     * Created on the first startCopy call. The runnables and callbacks assume it is set, so
     * startCopy must run before any of them.
     */
    private SourceCopyPresenter copyPresenter;
    private static final String TAG = WorkOrderDataCopyService.class.getSimpleName();
    /**
     * Static, so every instance shares one handler and one thread. A null handler means the
     * service was destroyed, and the callbacks check this before posting saves.
     */
    private static Handler handler;
    private static HandlerThread handlerThread = null;

    private Runnable sourceRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("SourceRunnable", "run");
            // With no network the run does nothing, and the data is only fetched again on a later
            // start.
            if (NetworkUtils.isNetworkAvailable()) {
                Map<String, Object> map = new HashMap<>();
                copyPresenter.loadReportSources(map);
            }
        }
    };

    private Runnable questionRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("QuestionRunnable", "run");
            if (NetworkUtils.isNetworkAvailable()) {
                Map<String, Object> map = new HashMap<>();
                // The root request asks for level 1 with at most 100 entries.
                map.put("level", 1);
                map.put("pageSize", 100);
                copyPresenter.loadQuestionTypes(map);
            }
        }
    };

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestFailed(String msg) {

    }

    @Override
    public void onSourcesReceived(List<WorkOrderReportSourceEntity> list) {
        // A null or empty list is ignored, and so is any list that arrives after onDestroy.
        if (handler != null && list != null && !list.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AccountHelper.saveReportSources(list);
                }
            });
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
            handlerThread.quitSafely();
            handlerThread = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCopy(intent);
        // START_STICKY asks the system to restart the service after it is killed. startCopy does
        // not read the intent, so a null intent on restart is harmless.
        return START_STICKY;
    }

    public void startCopy(Intent intent) {
        // The thread must be started before its looper is taken for the handler.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("thread_workorder_datacopy");
            handlerThread.start();
        }
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
        if (copyPresenter == null) {
            copyPresenter = new SourceCopyPresenter(new SourceDataSource(), this);
        }
        // The handler runs the two runnables in the order they were posted, so sources are
        // requested before question types.
        handler.post(sourceRunnable);
        handler.post(questionRunnable);
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    //获取root大类
    @Override
    public void onQuestionTypesLoaded(final List<WorkOrderQuestionTypeEntity> list) {
        // Saving is posted to the worker thread, while the child requests below are issued from
        // whichever thread delivered the callback.
        if (handler != null && list != null && !list.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AccountHelper.saveQuestionTypes(list);
                }
            });
            for (WorkOrderQuestionTypeEntity type : list) {
                Map<String, Object> map = new HashMap<>();
                // Children are one level below their parent. For example, a level-1 type leads to
                // a level-2 request filtered by that type's questionType and its classify number
                // as parent.
                map.put("level", type.getLevel() + 1);
                map.put("questionType", type.getQuestionType());
                map.put("parentQuestionClassifyNumber", type.getQuestionClassifyNumber());
                map.put("pageSize", 100);
                copyPresenter.loadQuestionTypes(map);
            }
        }
    }


    @Override
    public void onLeafTypesLoaded(final String localQuestionTag, final List<WorkOrderQuestionTypeEntity> list) {
        if (handler != null && list != null && !list.isEmpty()) {
            // Logs the tag followed directly by the list size.
            Log.d("LocalQuestionTag", localQuestionTag + list.size());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AccountHelper.saveSubQuestionTypes(localQuestionTag, list);
                }
            });
            for (final WorkOrderQuestionTypeEntity entity : list) {
                // An entity whose leaf flag is "Y" is stored as a leaf type; any other value leads
                // to a request for its children.
                if (entity.getIsLeafNode().equals("Y")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //查询最后一级，插入本地DB
                            AccountHelper.saveLeafQuestionType(entity);
                        }
                    });

                } else {
                    Map<String, Object> map = new HashMap<>();
                    // The request takes the same shape as in onQuestionTypesLoaded: the level plus
                    // one, with this entity as the parent.
                    map.put("level", entity.getLevel() + 1);
                    map.put("questionType", entity.getQuestionType());
                    map.put("parentQuestionClassifyNumber", entity.getQuestionClassifyNumber());
                    map.put("pageSize", 100);
                    copyPresenter.loadQuestionTypes(map);
                }
            }
        }
    }
}
