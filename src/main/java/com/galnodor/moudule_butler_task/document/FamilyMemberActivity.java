/*
 * Shows a customer's family members through a FamilyMemberFragment, with an add button that opens
 * EditFamilyMemberActivity in add mode.
 */
package com.galnodor.moudule_butler_task.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.moudule_butler_task.R;

import app.customer.FamilyMemberFragment;

import app.util.ResourceUtils2;

import v2.ClickTracker;

public class FamilyMemberActivity extends BaseWithTitleActivity{

    private Button addButton;

    private FamilyMemberFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ResourceUtils2.getString(R.string.family_info));
        setMainLayout(R.layout.activity_family_member);
        addButton = findViewById(R.id.btn_add);
        listFragment = new FamilyMemberFragment();
        // commitAllowingStateLoss lets the transaction go through even if the state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, listFragment).commitAllowingStateLoss();
        String custId = getIntent().getStringExtra("custid");
        String custname = getIntent().getStringExtra("custname");
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // No member extra is passed, so EditFamilyMemberActivity starts with empty fields
                // and sends an empty member id.
                Intent intent = new Intent(FamilyMemberActivity.this, EditFamilyMemberActivity.class);
                intent.putExtra("custid", custId);
                intent.putExtra("custname", custname);
                intent.putExtra("title", ResourceUtils2.getString(R.string.add_family_info));
                startActivity(intent);
            }
        });
    }
}
