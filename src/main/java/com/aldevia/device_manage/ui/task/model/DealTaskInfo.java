/*
 * Holds the record of how a task was handled as a Serializable bean. It covers check and result
 * choice codes, remarks, time used, fault reasons, images, member ids and work-order data. Each
 * field is exposed through a plain getter and setter with no checks or defaults.
 */
package com.aldevia.device_manage.ui.task.model;

import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry.FaultReason;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes every element of its lists, so FaultReason,
 * TaskImage and anything placed in work_order_file must be Serializable, or writeObject throws
 * NotSerializableException.
 */
public class DealTaskInfo  implements Serializable {

    /**
     * Numeric fields default to 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int check_result;
    private String deal_batch;
    private String fault_remark;
    private int is_work_order;
    private String remark;
    private int result_choose;
    private String result_value;
    private String task_collect_no;
    private String task_info_id;
    /**
     * use_time carries no unit in this class, and its setter accepts any int, including negatives.
     */
    private int use_time;
    private String work_order_remark;
    /**
     * List fields default to null, not empty, and getters return them as stored, so callers must
     * check for null.
     */
    private List<FaultReason> fault_reason;
    private List<TaskImage> image;
    private List<String> member_ids;
    /**
     * Typed as Object, so any element type is accepted here and this class places no constraint on
     * the content.
     */
    private List<Object> work_order_file;

    /**
     * Getter and setter names keep the snake_case field names, e.g. getIs_work_order for
     * is_work_order, so bean-style property lookup resolves to those names.
     */
    public int getCheck_result() {
        return check_result;
    }

    public String getDeal_batch() {
        return deal_batch;
    }

    public List<FaultReason> getFault_reason() {
        return fault_reason;
    }

    public String getFault_remark() {
        return fault_remark;
    }

    public List<TaskImage> getImage() {
        return image;
    }

    public int getIs_work_order() {
        return is_work_order;
    }

    public List<String> getMember_ids() {
        return member_ids;
    }

    public String getRemark() {
        return remark;
    }

    public int getResult_choose() {
        return result_choose;
    }

    public String getResult_value() {
        return result_value;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    public String getTask_info_id() {
        return task_info_id;
    }

    public int getUse_time() {
        return use_time;
    }

    public List<Object> getWork_order_file() {
        return work_order_file;
    }

    public String getWork_order_remark() {
        return work_order_remark;
    }

    public void setCheck_result(int check_result) {
        this.check_result = check_result;
    }

    public void setDeal_batch(String deal_batch) {
        this.deal_batch = deal_batch;
    }

    public void setFault_reason(List<FaultReason> fault_reason) {
        this.fault_reason = fault_reason;
    }

    public void setFault_remark(String fault_remark) {
        this.fault_remark = fault_remark;
    }

    public void setImage(List<TaskImage> image) {
        this.image = image;
    }

    public void setIs_work_order(int is_work_order) {
        this.is_work_order = is_work_order;
    }

    public void setMember_ids(List<String> member_ids) {
        this.member_ids = member_ids;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult_choose(int result_choose) {
        this.result_choose = result_choose;
    }

    public void setResult_value(String result_value) {
        this.result_value = result_value;
    }

    public void setTask_collect_no(String task_collect_no) {
        this.task_collect_no = task_collect_no;
    }

    public void setTask_info_id(String task_info_id) {
        this.task_info_id = task_info_id;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public void setWork_order_file(List<Object> work_order_file) {
        this.work_order_file = work_order_file;
    }

    public void setWork_order_remark(String work_order_remark) {
        this.work_order_remark = work_order_remark;
    }
}
