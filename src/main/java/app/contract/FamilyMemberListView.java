package app.contract;

import com.galnodor.staff.bean.document.FamilyMemberEntity;

import java.util.List;

/**
 * Shows a customer's family members.
 */
public interface FamilyMemberListView {
    void showFamilyMembers(List<FamilyMemberEntity> members);
}
