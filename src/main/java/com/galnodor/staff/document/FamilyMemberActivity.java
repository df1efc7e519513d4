/*
 * Hosts a screen listing family members: it sets a title, inflates its layout into the base
 * class's content area, and hands a new FamilyMemberFragment to the support fragment manager. The
 * custid and custname extras it was started with are read once in onCreate. When the add button is
 * pressed, they are passed on to EditFamilyMemberActivity together with an add title. The key and
 * lifecycle overrides only wrap the superclass calls with instrumentation hooks.
 */
package com.galnodor.staff.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brirador.rcwz.R;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;

import fragment.FamilyMemberFragment;

import v2.ClickTracker;

import util.ResourceUtils;

@NBSInstrumented
public class FamilyMemberActivity extends BaseWithTitleActivity {

    private FamilyMemberFragment familyMemberFragment;
    private Button addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle2(ResourceUtils.getString(R.string.family_member_title));
        addChildView(R.layout.activity_family_member);
        // The button lives in activity_family_member, so this lookup has to come after
        // addChildView has inflated that layout.
        addButton = findViewById(R.id.add_btn);

        // A new fragment instance is made on every onCreate and handed to the support fragment
        // manager with the R.id.fragment container id.
        familyMemberFragment = new FamilyMemberFragment();
        getSupportFragmentManager().n()
                .u(R.id.fragment, familyMemberFragment)
                .k();
        Intent intent = getIntent();
        // getStringExtra returns null when the starter did not supply the extra, and that null is
        // forwarded unchanged to the edit screen.
        String custId = intent.getStringExtra("custid");
        String custName = intent.getStringExtra("custname");
        // The listener captures custId and custName from this onCreate call, so every later tap
        // sends the values this activity was started with.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // The edit screen is started without asking for a result, so this screen learns
                // nothing back from it directly.
                Intent intent = new Intent(FamilyMemberActivity.this, EditFamilyMemberActivity.class);
                intent.putExtra("custid", custId);
                intent.putExtra("custname", custName);
                intent.putExtra("title", ResourceUtils.getString(R.string.family_member_add_title));

                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Closes the create trace opened by startTracing, after all view and fragment setup, so
        // the whole setup falls inside the trace.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This override and the lifecycle overrides below call the superclass unchanged and add only
     * instrumentation before or after that call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
