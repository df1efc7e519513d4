/*
 * View callback, built on WorkOrderHintView, that receives an apply id.
 */
package workorder.contract;

public interface UserPhoneView extends WorkOrderHintView {


    void showUserPhone(String applyId);
}
