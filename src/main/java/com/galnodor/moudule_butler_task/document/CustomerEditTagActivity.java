/*
 * Lets the user change one customer's tag set and save it. onCreate seeds selectedTags from the
 * intent's selectList and shows a CustomerTagPickerFragment with that same list. It then keeps
 * selectedTags in step with the fragment's select and deselect events. The title bar's right
 * button sends the selected keys as one comma-joined string, together with the custid extra. On
 * success a notice appears, a submit_document_info_success broadcast is sent, and confirming the
 * notice closes the screen.
 */
package com.galnodor.moudule_butler_task.document;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.contract.BaseFamilyView;
import app.util.ResourceUtils2;
import dialog2.ConfirmDialog2;
import app.customer.CustomerTagPickerFragment;
import model.SaveCustomerTagModel;
import butler.task.ui.SaveCustomerTagPresenter;

import com.galnodor.common.oldarch.activity.BaseRequestWithTitleActivity;
import com.galnodor.common.oldarch.activity.BaseWithTitleActivity;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerEditTagActivity extends BaseRequestWithTitleActivity implements BaseFamilyView {


    private SaveCustomerTagPresenter presenter;
    private CustomerTagPickerFragment tagFragment;
    /**
     * Can hold the same key more than once if a tag is selected twice; removal drops every entry
     * with that key.
     */
    private List<KeyValueEntity> selectedTags = new ArrayList<>();


    private String joinSelectedTagIds() {
        // Example: keys "3", "7" and "9" give "3,7,9"; an empty selection gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i++) {
            sb.append(selectedTags.get(i).getKey());
            if (i < selectedTags.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private void removeTagsByValue(String key) {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited.
        for (int i = selectedTags.size() - 1; i >= 0; i--) {
            KeyValueEntity selectedTag = selectedTags.get(i);
            // Despite the method name, this compares against the entity key; a null or empty key
            // removes nothing.
            if (!TextUtils.isEmpty(key) && key.equals(selectedTag.getKey())) {
                selectedTags.remove(selectedTag);
            }
        }
    }


    @Override
    public BasePresenter getBasePresenter() {
        presenter = new SaveCustomerTagPresenter(new SaveCustomerTagModel(), this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String custid = intent.getStringExtra("custid");
        setTitle(ResourceUtils2.getString(R.string.edit_customer_tag));
        setTitleRightText(ResourceUtils2.getString(R.string.save));
        setMainLayout(R.layout.activity_edit_customer_tag);
        ArrayList<KeyValueEntity> selectList = getIntent().getParcelableArrayListExtra("selectList");
        // The extra may be absent, in which case nothing is seeded and the fragment receives null.
        if (selectList != null) {
            selectedTags.addAll(selectList);
        }
        tagFragment = CustomerTagPickerFragment.newInstance(selectList);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, tagFragment).commitAllowingStateLoss();
        tagFragment.setOnItemSelectListener(new CustomerTagPickerFragment.OnItemSelectListener() {
            @Override
            public void onItemSelect(KeyValueEntity keyValueEntity, int position) {
                // The fragment reports the entity's new state, so isSelected tells adding apart
                // from removing.
                if (keyValueEntity.isSelected()) {
                    selectedTags.add(keyValueEntity);
                } else {
                    removeTagsByValue(keyValueEntity.getKey());
                }
            }
        });
        setOnRightItemClickListener(new BaseWithTitleActivity.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("labelValueId", joinSelectedTagIds());
                map.put("memberId", custid);
                presenter.saveTags(map);
            }
        });
    }

    @Override
    public void onRequestSuccess(Object data) {
        super.onRequestSuccess(data);
        showNoticeDialog(ResourceUtils2.getString(R.string.save_success));
        // The broadcast goes out as soon as the save succeeds, before the user confirms the
        // notice.
        sendBroadcast(new Intent("submit_document_info_success"));
        setNoticeDialogListener(new ConfirmDialog2.ConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
    }
}
