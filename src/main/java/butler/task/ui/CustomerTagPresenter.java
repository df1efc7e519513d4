/*
 * Marks which child tags of each loaded customer tag group are already chosen. After the base list
 * presenter receives rows, dealResponse turns each group's children into KeyValueEntity items.
 * Each item's selected flag comes from matching its id against the selectedTags given at
 * construction.
 */
package butler.task.ui;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.mvp.presenter.BaseListFragmentPresenter;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.bean.document.CustomerTagEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomerTagPresenter extends BaseListFragmentPresenter<CustomerTagEntity> {

    /**
     * Tags chosen before this presenter was built, matched by key; a null list marks nothing as
     * selected.
     */
    private List<KeyValueEntity> selectedTags;

    public CustomerTagPresenter(BaseListFragmentContract.Model model,
                                BaseListFragmentContract.View view,
                                List<KeyValueEntity> selectedTags) {
        super(model, view);
        this.selectedTags = selectedTags;
    }

    private boolean isSelected(String key) {
        if (selectedTags == null) {
            return false;
        }
        for (KeyValueEntity entity : selectedTags) {
            // A null or empty id never matches, even when a selected tag also has an empty key.
            if (!TextUtils.isEmpty(key) && key.equals(entity.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dealResponse(List<CustomerTagEntity> rows) {
        // Rows are updated in place through setChildrenList, and a group whose children are null
        // gets no children list.
        for (CustomerTagEntity entity : rows) {
            if (entity.getChildren() != null) {
                List<KeyValueEntity> linkedList = new ArrayList<>();
                for (CustomerTagEntity sonTag : entity.getChildren()) {
                    // Example: a child with id "7" becomes selected when selectedTags holds key
                    // "7"; selectedTags is rescanned for every child.
                    KeyValueEntity keyValueEntity = new KeyValueEntity(sonTag.getId(), sonTag.getName());
                    keyValueEntity.setSelected(isSelected(sonTag.getId()));
                    linkedList.add(keyValueEntity);
                }
                entity.setChildrenList(linkedList);
            }
        }
    }
}
