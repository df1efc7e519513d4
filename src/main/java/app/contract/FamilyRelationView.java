/*
 * The family member editor's screen callbacks: the presenter hands it the contact-type and
 * relation choices as key-value entries, and reports a save that went through.
 */
package app.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.List;

/**
 * The family member editor.
 */
public interface FamilyRelationView extends BaseRequestView {
    void showContactTypes(List<KeyValueEntity> contactTypes);

    void showRelativeTypes(List<KeyValueEntity> relations);

    void showEditSuccess();
}
