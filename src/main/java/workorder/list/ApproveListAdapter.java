/*
 * Shows work orders awaiting approval in a RecyclerView, or a single placeholder row when the list
 * is null or empty. getItemCount, getItemViewType and onCreateViewHolder each test the list the
 * same way, so an empty list yields one empty-layout holder and a filled list yields one approval
 * card per entry. onBindViewHolder picks its branch by holder class and fills the card from the
 * entity. It wires row and close-button clicks to the listener given through setListener, and the
 * copy icons to the clipboard. The adapter keeps the list passed in, not a copy, so changes to
 * that list appear after the adapter is notified.
 */
package workorder.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ReportPhoto;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.view.addImage.AddImageView;

import app.imagepicker.ClipboardUtils;
import app.imagepicker.RankingTextUtil;
import app.imagepicker.WorkorderPermissions;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class ApproveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * May be null; the counting and layout methods treat null like an empty list, and
     * onBindViewHolder reads it only for approval holders, which are created only while the list
     * has entries.
     */
    private List<WorkOrderApproveEntity> approveList;

    /**
     * Created once from the constructor's context and reused by onCreateViewHolder for both
     * layouts.
     */
    private LayoutInflater inflater;

    /**
     * Null until setListener is called; the click handlers test it, so clicks before then are only
     * tracked and do nothing else.
     */
    private ApproveActionListener listener;


    /**
     * 返回工单审核list数量
     *
     * @return int
     */

    @Override
    public int getItemCount() {
        // Null and empty lists both count as one row, the placeholder; a list of 3 entries gives
        // 3.
        if (approveList == null) {
            return 1;
        }
        return approveList.size() == 0 ? 1 : approveList.size();
    }

    /**
     * viewholder的binder方法
     *
     * @param holder   viewHolder
     * @param position int
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.e("@@@@@@@@", "111 " + position);
        // The branch follows the holder's class, which onCreateViewHolder chose from the list's
        // emptiness rather than from the position.
        if (holder instanceof EmptyApproveViewHolder) {
            EmptyApproveViewHolder emptyViewHolder = (EmptyApproveViewHolder) holder;
            emptyViewHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyViewHolder.emptyText.setText("没有待审批工单");
        } else {
            Log.e("@@@@@@@@", "222 " + (approveList != null));
            // position is a valid index here because approval holders exist only while the list
            // has entries, and getItemCount then equals its size.
            final WorkOrderApproveEntity approve = approveList.get(position);
            ApproveViewHolder approveHolder = (ApproveViewHolder) holder;
            // Each listener captures this entity and the position as bound; they are replaced on
            // every bind, so a rebound view reports its current entity.
            approveHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (listener != null) {
                        listener.onItemClick(approve, position);
                    }
                }
            });
            approveHolder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (listener != null) {
                        listener.onCloseClick(approve, position);
                    }
                }
            });
            approveHolder.detailText.setText(approve.getDetail());
            approveHolder.detailCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // The first string is the clipboard label, the second the copied note text.
                    ClipboardUtils.copyText(v.getContext(), "备注内容", approve.getDetail());
                }
            });
            // The raw order type goes through RankingTextUtil to become display text before it is
            // shown.
            approveHolder.orderTypeText.setText(RankingTextUtil.describeReporterType(approve.getWorkOrderType()));
            approveHolder.orderCodeText.setText(approve.getWorkOrderCode());
            approveHolder.orderCodeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    ClipboardUtils.copyText(v.getContext(), "工单号", approve.getWorkOrderCode());
                }
            });
            // Shown as name/phone joined by a slash; the principal line below uses the same form.
            approveHolder.contactText.setText(approve.getContactsName() + "/"
                    + approve.getContactsPhone());
            approveHolder.estateText.setText(approve.getRoomName());
            approveHolder.locationText.setText(approve.getLocationName());
            approveHolder.categoryText.setText(approve.getQuestionClassificationName());
            approveHolder.principalText.setText(approve.getResponsibleName() + "/"
                    + approve.getResponsiblePhone());
            approveHolder.reasonText.setText(approve.getCloseReason());
            approveHolder.extraText.setText(approve.getCloseReasonInfo());

            Log.e("@@@@@@@@@@", "   "+ (approve.getAttachmentList() != null) + " 3333 ");
            // 附件
            if (approve.getAttachmentList() != null && approve.getAttachmentList().size() > 0) {
                approveHolder.pictureLayout.setVisibility(View.VISIBLE);

                // Collects one URL per attachment in list order; for example two photos give a
                // two-element list, handed to attachmentView in a single call.
                List<String> picUrl = new ArrayList<>();
                for (ReportPhoto photo : approve.getAttachmentList()) {
                    picUrl.add(photo.getAttachmentUrl());
                }

                Log.e("@@@@@@@@@@", "  "+ picUrl.size());
                approveHolder.attachmentView.setImageUrls(picUrl);
            } else {
                // Hidden when the attachment list is null or empty, so a rebound card does not
                // keep pictures visible from a previous bind.
                approveHolder.pictureLayout.setVisibility(View.GONE);
            }

            // 审批人
            approveHolder.approvePersonLayout.setVisibility(View.GONE);
            // 审批结果
            approveHolder.approveResultLayout.setVisibility(View.GONE);

            // The close button shows if the user holds either the first or the second approval
            // permission, and is hidden otherwise; both are checked again on every bind.
            if (WorkorderPermissions.canApproveSecond() || WorkorderPermissions.canApproveFirst()) {
                approveHolder.closeButton.setVisibility(View.VISIBLE);
            } else {
                approveHolder.closeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * viewholder的创建返回
     *
     * @param parent   viewGroup
     * @param viewType int
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from the list itself and viewType is ignored; the -1 type from
        // getItemViewType comes from the same emptiness test.
        if (approveList == null || approveList.size() <= 0) {
            View root = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyApproveViewHolder(root);
        } else {
            View root = inflater.inflate(R.layout.item_workorder_approve, parent, false);
            return new ApproveViewHolder(root);
        }
    }

    /**
     * Every position is its own view type, so a recycled holder is only reused at the same
     * position. The empty placeholder row has its own type, -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (approveList == null || approveList.size() <= 0) {
            return -1;
        }
        return position;
    }

    /**
     * 构造函数
     *
     * @param context     context
     * @param approveList approveList
     */
    public ApproveListAdapter(Context context, List<WorkOrderApproveEntity> approveList) {
        // The list is stored without copying; a null list is accepted and shows the placeholder
        // row.
        this.context = context;
        this.approveList = approveList;

        inflater = LayoutInflater.from(context);
    }

    /**
     * 构造函数，int 参数不被使用
     *
     * @param context     context
     * @param approveList approveList
     * @param flag        ignored
     */
    public ApproveListAdapter(Context context, List<WorkOrderApproveEntity> approveList, int flag) {
        this.context = context;
        this.approveList = approveList;

        inflater = LayoutInflater.from(context);
    }

    /**
     * set 监听器
     *
     * @param listener listener
     */
    public void setListener(ApproveActionListener listener) {
        // Replaces any earlier listener; passing null turns item and close clicks back into
        // tracking only.
        this.listener = listener;
    }

    /**
     * ApproveActionListener 内部监听接口
     */
    public interface ApproveActionListener {

        /**
         * 条目点击监听
         *
         * @param approveEntity approveEntity
         * @param position      position
         */
        void onItemClick(WorkOrderApproveEntity approveEntity, int position);

        /**
         * 关闭工单监听
         *
         * @param approveEntity approveEntity
         * @param position      position
         */
        void onCloseClick(WorkOrderApproveEntity approveEntity, int position);
    }

    /**
     * ApproveViewHolder approve内部viewHolder
     */
    static class ApproveViewHolder extends RecyclerView.ViewHolder {

        /**
         * Receives the attachment URL list during binding; its wrapper pictureLayout is what gets
         * shown or hidden.
         */
        private AddImageView attachmentView;

        /**
         * Looks up each card view once so binding does not search the view tree again; the ids
         * belong to item_workorder_approve, the layout inflated for these holders.
         */
        public ApproveViewHolder(View itemView) {
            super(itemView);

            this.root = itemView;
            closeButton = (TextView) itemView.findViewById(R.id.btnCloseApprove);
            pictureLayout = (RelativeLayout) itemView.findViewById(R.id.workerapprove_rl_picture);
            orderCodeText = (TextView) itemView.findViewById(R.id.txtOrderCode);
            orderCodeCopy = (ImageView) itemView.findViewById(R.id.textOrderCodeCopy);
            orderTypeText = (TextView) itemView.findViewById(R.id.txtOrderType);
            statusText = (TextView) itemView.findViewById(R.id.txtStatusContent);
            detailText = (TextView) itemView.findViewById(R.id.txtDetail);
            detailCopy = (ImageView) itemView.findViewById(R.id.textDetailCopy);
            contactText = (TextView) itemView.findViewById(R.id.txtContactContent);
            contactLayout = (ViewGroup) itemView.findViewById(R.id.layoutContact);
            estateText = (TextView) itemView.findViewById(R.id.txtEstateInfoContent);
            estateLayout = (ViewGroup) itemView.findViewById(R.id.layoutEstate);
            locationText = (TextView) itemView.findViewById(R.id.txtReportLocationContent);
            locationLayout = (ViewGroup) itemView.findViewById(R.id.layoutLocation);
            appointmentText = (TextView) itemView.findViewById(R.id.txtAppointmentTimeContent);
            appointmentLayout = (ViewGroup) itemView.findViewById(R.id.layoutAppointmentTime);
            categoryText = (TextView) itemView.findViewById(R.id.txtQuestionCategoryContent);
            principalText = (TextView) itemView.findViewById(R.id.txtPrincipalContent);
            reasonText = (TextView) itemView.findViewById(R.id.txtReasonContent);
            extraText = (TextView) itemView.findViewById(R.id.txtExtraContent);
            approvePersonLayout = (ViewGroup) itemView.findViewById(R.id.layoutApprovePerson);
            approveResultLayout = (ViewGroup) itemView.findViewById(R.id.layoutApproveResult);
            approvePersonText = (TextView) itemView.findViewById(R.id.txtApprovepersonContent);
            approveResultText = (TextView) itemView.findViewById(R.id.txtApproveResultContent);
            attachmentView = (AddImageView) itemView.findViewById(R.id.workerapprove_adv_imv);
        }

        private View root;
        private TextView closeButton;
        private RelativeLayout pictureLayout;
        private TextView orderCodeText;
        private ImageView orderCodeCopy;
        private TextView orderTypeText;
        private TextView statusText;
        private TextView detailText;
        private ImageView detailCopy;
        private TextView contactText;
        private ViewGroup contactLayout;
        private TextView estateText;
        private ViewGroup estateLayout;
        private TextView locationText;
        private ViewGroup locationLayout;
        private TextView appointmentText;
        private ViewGroup appointmentLayout;
        private TextView categoryText;
        private TextView principalText;
        private TextView reasonText;
        private TextView extraText;
        private ViewGroup approvePersonLayout;
        private TextView approvePersonText;
        private ViewGroup approveResultLayout;
        private TextView approveResultText;
    }

    /**
     * EmptyApproveViewHolder 内部viewHolder
     */
    public static class EmptyApproveViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the placeholder text view from empty_workorder_content, which onBindViewHolder
         * fills with its background color and message.
         */
        public EmptyApproveViewHolder(View itemView) {
            super(itemView);

            this.root = itemView;
            emptyText = (TextView) itemView.findViewById(R.id.txtEmptyContent);
        }

        private View root;
        private TextView emptyText;
    }
}
