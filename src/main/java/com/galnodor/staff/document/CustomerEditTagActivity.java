/*
 * Lets staff edit a customer's tags and save them. onCreate copies the preselected tags from the
 * intent into selectedTags, hosts a TagFragment built from the same list, and updates selectedTags
 * each time the fragment toggles a tag. Pressing the save text joins the selected keys with commas
 * and submits them with the customer id through presenter5. On success a notice is shown, a
 * submit_document_info_success broadcast is sent, and confirming the notice closes the screen.
 */
package com.galnodor.staff.document;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.galnodor.staff.base.activity.BaseRequestWithTitleActivity;
import com.galnodor.staff.base.activity.BaseWithTitleActivity;
import com.galnodor.staff.widget.NoticeDialog;
import com.galnodor.staff.widget.entity.KeyValueEntity;
import com.aldevia.device_manage.R;

import ea.TagFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zc.ResourceUtils;

import fa.CustomerEditTagView;
import ha.CustomerEditTagPresenter;
import ga.CustomerEditTagModel;
import h9.BasePresenter;

/**
 * 编辑客户标签
 */
@NBSInstrumented
public class CustomerEditTagActivity extends BaseRequestWithTitleActivity implements CustomerEditTagView {

    private TagFragment tagFragment;
    /**
     * Starts with the intent's preselected tags and is changed only by the fragment's select
     * callback. Its keys are what gets saved.
     */
    private List<KeyValueEntity> selectedTags = new ArrayList<>();

    /**
     * Joins the keys in list order with commas and no trailing comma: keys 3 and 7 give 3,7, and
     * an empty list gives an empty string.
     */
    private String getSelectedTagIds() {
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i++) {
            tagIds.append(selectedTags.get(i).getKey());
            if (i < selectedTags.size() - 1)
                tagIds.append(",");
        }
        return tagIds.toString();
    }

    /**
     * Walks from the end so that removing an entry does not shift the indexes still to visit, and
     * drops every entry whose key matches. A null or empty key removes nothing.
     */
    private void removeTagByKey(String key) {
        for (int i = selectedTags.size() - 1; i >= 0; i--) {
            KeyValueEntity tag = selectedTags.get(i);
            if (!TextUtils.isEmpty(key) && key.equals(tag.getKey()))
                selectedTags.remove(tag);
        }
    }

    /**
     * Created in createPresenter and used by the save handler.
     */
    private CustomerEditTagPresenter presenter5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        String custId = getIntent().getStringExtra("custid");
        setTitle2(ResourceUtils.getString(R.string.label_edit));
        setRightText(ResourceUtils.getString(R.string.save));
        addChildView(R.layout.activity_customer_edittag);
        // A missing extra leaves selectedTags empty, and the fragment is still created with the
        // null list.
        ArrayList<KeyValueEntity> selectList = getIntent().getParcelableArrayListExtra("selectList");
        if (selectList != null)
            selectedTags.addAll(selectList);
        tagFragment = TagFragment.newInstance(selectList);
        getSupportFragmentManager().n().u(R.id.tag_fragment_container, tagFragment).k();
        tagFragment.setOnTagSelectListener(new TagFragment.OnTagSelectListener() {
            @Override
            public void onTagSelected(KeyValueEntity tag, int position) {
                // isSelect gives the tag's state after the toggle. Selected tags are appended, and
                // deselected ones are removed by matching key rather than by object.
                if (tag.isSelect()) {
                    selectedTags.add(tag);
                } else {
                    removeTagByKey(tag.getKey());
                }
            }
        });
        setRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View v) {
                // custId is captured from the intent when the activity is created, so every save
                // targets that same customer.
                Map<String, Object> param = new HashMap<>();
                param.put("labelValueId", getSelectedTagIds());
                param.put("memberId", custId);
                presenter5.submitTags(param);
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        // The activity finishes only after the notice is confirmed, not when the save returns.
        showNoticeDialog(ResourceUtils.getString(R.string.edit_success));
        Intent intent = new Intent();
        intent.setAction("submit_document_info_success");
        sendBroadcast(intent);
        setConfirmClickListener(new NoticeDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        presenter5 = new CustomerEditTagPresenter(new CustomerEditTagModel(), this);
        return presenter5;
    }

    /**
     * These lifecycle overrides only wrap the super calls with NBS hooks and add no behavior of
     * their own.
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
