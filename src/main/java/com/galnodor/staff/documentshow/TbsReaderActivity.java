/*
 * Shows a local document file inside an embedded TBS reader view that the activity builds when it
 * is created. onCreate reads the path from the "filepath" intent extra, adds the reader to the
 * layout container and passes the path to openDocument. openDocument asks the reader whether the
 * file's extension is supported before opening it, and shows a toast when the format is
 * unsupported or opening throws. The other lifecycle overrides wrap the base calls with
 * performance-agent tracing, and onDestroy stops the reader after the base teardown.
 */
package com.galnodor.staff.documentshow;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.common.oldarch.activity.BaseWaterMarkActivity;
import com.tencent.smtt.sdk.TbsReaderView;
import com.aldevia.device_manage.R;

import java.io.File;

@NBSInstrumented
public class TbsReaderActivity extends BaseWaterMarkActivity implements TbsReaderView.ReaderCallback {
    TbsReaderView readerView;
    /**
     * Captured when the instance is constructed and is the activity itself; it is only used as the
     * context for the toasts.
     */
    Context context = TbsReaderActivity.this;
    LinearLayout container;

    /**
     * Builds the reader's argument bundle from the full path plus a temp directory, which is the
     * text before the last '/'. For example, "/data/docs/a.docx" gives a tempPath of "/data/docs".
     * The reader must be created in onCreate before this runs.
     */
    private void openDocument(String pathFile) {
        File file = new File(pathFile);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", pathFile);
        String lastSubString = pathFile.substring(0, pathFile.lastIndexOf("/"));
        bundle.putString("tempPath", lastSubString);
        Log.e("TBSREADER@@@@@", pathFile + "   " + lastSubString);
        String extension = getFileExtension(pathFile);
        // The preOpen result gates openFile, so an extension the reader rejects never reaches
        // openFile and gets the unsupported-format toast instead.
        boolean canOpen = readerView.preOpen(extension, false);

        Log.e("TBSREADER@@@@@", file.getName() + "文件格式:" + extension + "预加载结果" + canOpen);
        if (canOpen) {
            // A failure while opening is logged and turned into a "file open failed" toast, so the
            // activity stays on screen, with an empty reader, rather than crashing.
            try {
                readerView.openFile(bundle);
            } catch (Exception e) {
                Log.e("TBSREADER@@@@@", e.toString());
                Toast.makeText(context, "文件打开失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "不支持的文件格式", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by ReaderCallback; every reader event is ignored.
     */
    public void onCallBackAction(Integer action, Object data, Object extra) {
    }

    /**
     * Returns everything after the last '.', so "a.b.pdf" gives "pdf" with its case kept. A path
     * with no dot yields the whole path, because lastIndexOf returns -1 and substring starts at 0.
     */
    private String getFileExtension(String path) {
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extension;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_tbs_reader);
        container = findViewById(R.id.mbs_reader_activity_vg);
        // The activity is both the reader's context and its callback. The view must exist before
        // openDocument, which calls preOpen and openFile on it.
        readerView = new TbsReaderView(this, this);
        readerView.setForegroundGravity(Gravity.CENTER_VERTICAL);
        container.addView(readerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The lowercase "filepath" key is the one EcommerceActivity uses when it launches this
        // screen after a download.
        String filePath = getIntent().getStringExtra("filepath");
        openDocument(filePath);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped only after the base onDestroy has run.
        readerView.onStop();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}
