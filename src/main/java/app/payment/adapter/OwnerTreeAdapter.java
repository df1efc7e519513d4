/*
 * Draws a flattened tree of fee entries with four row kinds: a fee-type row, a year-month row, a
 * subject row and an owner row, each with its own check image. Rows below the top kind collapse to
 * zero height when their parent is not expanded, which hides them without removing them from the
 * data. Selection is stored on the entities. setCheckedRecursive pushes a check down to all
 * descendants and updateParentCheck pulls it up toward the root. The query methods read the checks
 * back, some only from entries that have a subject id.
 */
package app.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.RvNModel;

import app.tree.TreeRecyclerAdapter;
import holder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class OwnerTreeAdapter extends TreeRecyclerAdapter<PaymentDetailOwnerEntity> {

    public OwnerTreeAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * 按层级返回对应的布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // Levels 2, 3 and 4 map to types 1, 2 and 3, and every other level maps to 0. The types
        // follow the order of the layouts in getLayoutIds, so a level 3 entry, for example, binds
        // as a subject row.
        switch (getItem(position).getLevel()) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.LayoutManager createRecyclerOption() {
        return null;
    }

    @Override
    public int[] getLayoutIds() {
        return new int[]{R.layout.activity_payment_detail_month_item_lv1,R.layout.activity_payment_detail_month_item_lv2
        ,R.layout.activity_payment_detail_month_item_lv3
        ,R.layout.activity_payment_detail_month_item_lv4};
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, View itemView, int viewType, final int position) {
        PaymentDetailOwnerEntity data = getItem(position);
        switch (viewType) {
            case 0:
                // On the top row the check image is the only tap target; the row has no item click
                // and its height is not changed here.
                holder.setImageDrawable(R.id.ivCheckLev1,data.isCheck()?context.getResources().getDrawable(R.drawable.sel_check):context.getResources().getDrawable(R.drawable.sel_nor))
                        .setText(R.id.tvLeft, data.getFeeType())
                        .bindChildClick(R.id.ivCheckLev1, position);
                break;
            case 1:
                // The arrow shows ic_arrowdown when this entry is expanded and ic_arrowtop
                // otherwise. The whole row is tappable, and so is the check image.
                holder.setImageDrawable(R.id.ivCheckLev2,data.isCheck()?context.getResources().getDrawable(R.drawable.sel_check):context.getResources().getDrawable(R.drawable.sel_nor))
                        .setImageDrawable(R.id.ivArrow, data.isExpand() ? context.getResources().getDrawable(R.mipmap.ic_arrowdown) : context.getResources().getDrawable(R.mipmap.ic_arrowtop))
                        .setText(R.id.tvLeft, data.getYearMonth())
                        .bindItemClick(itemView, position)
                        .bindChildClick(R.id.ivCheckLev2, position);
                // Height is set on every bind in both directions, because a recycled view may
                // still hold the other value. A height of 0 hides the row while its parent is
                // collapsed.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if(data.isParentExpand()){
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }else{
                    layoutParams.height = 0;
                }
                break;
            case 2:
                // Same pattern as the month row, labelled with the subject name.
                holder.setImageDrawable(R.id.ivCheckLev3,data.isCheck()?context.getResources().getDrawable(R.drawable.sel_check):context.getResources().getDrawable(R.drawable.sel_nor))
                        .setImageDrawable(R.id.ivArrow, data.isExpand() ? context.getResources().getDrawable(R.mipmap.ic_arrowdown) : context.getResources().getDrawable(R.mipmap.ic_arrowtop))
                        .setText(R.id.tvLeft, data.getSubjectName())
                        .bindItemClick(itemView, position)
                        .bindChildClick(R.id.ivCheckLev3, position);
                RecyclerView.LayoutParams subjectParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if(data.isParentExpand()){
                    subjectParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }else{
                    subjectParams.height = 0;
                }
                break;
            case 3:
                holder.setImageDrawable(R.id.ivCheckLev4,data.isCheck()?context.getResources().getDrawable(R.drawable.sel_check):context.getResources().getDrawable(R.drawable.sel_nor))
                        .setImageDrawable(R.id.ivHeader,context.getResources().getDrawable(R.mipmap.ic_header_gray))
                        .setText(R.id.tvLeft, data.getFeeOwner())
                        .bindChildClick(R.id.ivCheckLev4, position);
                RecyclerView.LayoutParams ownerParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if(data.isParentExpand()){
                    ownerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }else{
                    ownerParams.height = 0;
                }

                // The next entry decides the spacing. When it has another level and this row is
                // shown, a dp_5 bottom margin ends the owner group. The divider shows only when
                // the next entry has the same level. On the last row the margin is 0 and the
                // divider is hidden.
                PaymentDetailOwnerEntity nextItem =  position+1 < items.size()? getItem(position + 1):null;
                if(nextItem!=null && nextItem.getLevel()!=data.getLevel() && data.isParentExpand()){
                    ownerParams.bottomMargin= context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
                }else{
                    ownerParams.bottomMargin= 0;
                }
                holder.setVisibility(com.norbelia.zxsdk.R.id.vLine,nextItem!=null && nextItem.getLevel()==data.getLevel()? View.VISIBLE: View.GONE);
                break;
        }
    }

    /**
     * 获取有科目ID且已勾选的item
     */
    public List<PaymentDetailOwnerEntity> getCheckedOwners(){
        // Returns only checked entries that carry a non-empty subject id, so checked rows without
        // one are left out. Order follows the flattened data.
        List<PaymentDetailOwnerEntity> checkOwnerList = new ArrayList<>();
        List<PaymentDetailOwnerEntity> itemList = getData();
        for(int i = 0;i< itemList.size();i++){
            PaymentDetailOwnerEntity item = itemList.get(i);
            if(!TextUtils.isEmpty(item.getSubjectId())){
                if(item.isCheck()){
                    checkOwnerList.add(item);
                }
            }
        }
        return checkOwnerList;
    }

    /**
     * 判断是否有选中的
     */
    public boolean hasAnySelection(){
        // Any checked entry counts, whatever its level or subject id.
        List<PaymentDetailOwnerEntity> itemList = getData();
        for(int i = 0;i< itemList.size();i++){
            PaymentDetailOwnerEntity item = itemList.get(i);
            if(item.isCheck()){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取选中item对应的RvNModel
     */
    public List<RvNModel> getCheckedRvModels(){
        // Uses the same filter as getCheckedOwners, and copies each match's subject name and fee
        // amount into a new RvNModel.
        List<RvNModel> checkList = new ArrayList<>();
        List<PaymentDetailOwnerEntity> itemList = getData();
        for(int i = 0;i< itemList.size();i++){
            PaymentDetailOwnerEntity item = itemList.get(i);
            if(!TextUtils.isEmpty(item.getSubjectId())){
                if(item.isCheck()){
                    RvNModel rvNModel = new RvNModel();
                    rvNModel.setName(item.getSubjectName());
                    rvNModel.setPrice(item.getFeeAmount());
                    checkList.add(rvNModel);
                }
            }
        }
        return checkList;
    }

    /**
     * 判断是否全部都选中
     */
    public boolean isAllChecked(){
        // Every entry of every level must be checked. An empty list returns true.
        List<PaymentDetailOwnerEntity> itemList = getData();
        for(int i = 0;i< itemList.size();i++){
            PaymentDetailOwnerEntity item = itemList.get(i);
            if(!item.isCheck()){
                return false;
            }
        }
        return true;
    }

    /**
     * 递归更新item的check属性
     */
    public void setCheckedRecursive(PaymentDetailOwnerEntity data, boolean check){
        // Sets the entry, then each descendant depth-first, so unchecking a month row also
        // unchecks its subjects and their owners. Ancestors are left to updateParentCheck.
        data.setCheck(check);
        List<PaymentDetailOwnerEntity> subList = data.getChildren();
        if(subList!=null && subList.size()!=0){
            for(int i = 0;i<subList.size();i++){
                PaymentDetailOwnerEntity subData = subList.get(i);
                subData.setCheck(check);
                setCheckedRecursive(subData,check);
            }
        }

    }

    /**
     * Walks from an entry up toward the root. A parent is checked when any of its children is
     * checked, and unchecked only when none is. A checked entry sets its parent without looking at
     * siblings. For example, unchecking the last checked owner under a subject unchecks the
     * subject, and then the month above is re-evaluated against its other subjects. The walk stops
     * at the first entry without a parent.
     */
    public void updateParentCheck(PaymentDetailOwnerEntity data){
        if(data==null){
            return;
        }
        PaymentDetailOwnerEntity parent = data.getParent();
        if(parent == null){
            return;
        }
        boolean flag = false;
        if(data.isCheck()){
            flag = true;
            parent.setCheck(true);
        }else{
            List<PaymentDetailOwnerEntity> parentSubList = parent.getChildren();
            int subSize = 0;
            if(parentSubList!=null && parentSubList.size()!=0){
                subSize = parentSubList.size();
            }
            for(int i = 0;i<subSize;i++){
                PaymentDetailOwnerEntity temp = parentSubList.get(i);
                if(temp.isCheck()){
                    //如果已经有选中的优先更新父节点状态
                    flag = true;
                    parent.setCheck(true);
                    break;
                }
            }
            if(!flag){
                //如果没有任何选中的
                parent.setCheck(false);
            }
        }
        updateParentCheck(parent);

    }
}
