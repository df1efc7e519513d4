package com.galnodor.staff.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.R;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;
import com.galnodor.staff.webview.WebViewActivity;

import fragments.TodoRoomFragment;

import utils.ResourceUtils;

@NBSInstrumented
public class TaskInterviewTodoActivity extends BaseWithTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that base-class setup falls inside the measured
        // interval, which activityCreateEndIns closes at the end of this method.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // The body layout is attached before any view or container below is used.
        addChildView(R.layout.activity_task_interview_todo);

        setTitle2(getIntent().getStringExtra("title"));
        setRightText(ResourceUtils.getString(R.string.taskInterviewHistory));

        getSupportFragmentManager().n().u(R.id.fl_todo_container, new TodoRoomFragment()).k();

        // The extras are captured into final locals so the anonymous listener can read them later;
        // getStringExtra gives null for an absent extra, and that null is forwarded as is.
        final String roomCode = getIntent().getStringExtra("roomId");
        final String roomCodeYr = getIntent().getStringExtra("roomIdYr");
        setRightItemClickListener(new OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View rightView) {
                Intent intent = new Intent(TaskInterviewTodoActivity.this, WebViewActivity.class);
                // The outgoing keys roomcode and roomcodeYr differ in case from the incoming
                // roomId and roomIdYr, so renaming a key on either side needs the other side
                // checked.
                intent.putExtra("fromtype", "customrecord");
                intent.putExtra("roomcode", roomCode);
                intent.putExtra("roomcodeYr", roomCodeYr);
                TaskInterviewTodoActivity.this.startActivity(intent);
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press, then leaves the return value entirely to the base handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super.onStart, and onStop reports the
        // stop the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
