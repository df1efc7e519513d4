package com.galnodor.moudule_butler_task.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.fragment.VacantInspectionTabFragment;

import app.util.ResourceUtils2;

public class TaskInterviewTodoActivity extends BaseWithTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_interview_todo_task);
        setTitle(getIntent().getStringExtra("title"));
        setTitleRightText(ResourceUtils2.getString(R.string.customer_archives));
        // The fragment is created without arguments, so it gets nothing from this activity's
        // intent through this call.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl, new VacantInspectionTabFragment())
                .commitAllowingStateLoss();
        // Read once and captured as finals; they are used only when the right title item is
        // tapped, for the "roomcode" and "roomcodeYr" values of the web view route.
        final String roomId = getIntent().getStringExtra("roomId");
        final String roomIdYr = getIntent().getStringExtra("roomIdYr");

        setOnRightItemClickListener(new OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View v) {
                ARouter.getInstance()
                        .build("/app/webview")
                        .withString("fromtype", "customrecord")
                        .withString("roomcode", roomId)
                        .withString("roomcodeYr", roomIdYr)
                        .navigation();
            }
        });

    }
}
