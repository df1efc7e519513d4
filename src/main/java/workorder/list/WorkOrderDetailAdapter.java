/*
 * Shows a list of work orders in a RecyclerView, one card per entity, or a single placeholder row
 * when the list is empty. getItemCount, getItemViewType and onCreateViewHolder agree on the empty
 * case (count 1, type -1, empty layout), so onBindViewHolder tells the two kinds of row apart by
 * holder class. For each order, the bind step fills the text fields. It then walks an if/else
 * chain over the status code, order type, owner and the user's duty codes, checked through
 * WorkorderPermissions, to pick which button group is visible. After that it applies the owner
 * override and the finished-order override, in that order. Button clicks go to the
 * WorkOrderMyCallback set through setListener, together with the entity and its adapter position,
 * and PS001 rows get a deadline countdown from bindCountdown and formatDuration.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;

import app.imagepicker.ClipboardUtils;
import app.imagepicker.RankingTextUtil;
import app.imagepicker.WorkOrderMyCallback;
import app.imagepicker.WorkorderPermissions;
import v2.ClickTracker;
import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept only to build the inflater in the constructor; click handlers take their Context from
     * the clicked view instead.
     */
    private Context context;
    /**
     * Read on every bind and count call; the adapter holds the caller's list, so entries changed
     * by the caller show up after the next notify and rebind.
     */
    private List<WorkOrderMyEntity> workOrders;
    /**
     * Stays null until setListener is called; every handler except the complete button checks it
     * at click time before calling.
     */
    private WorkOrderMyCallback listener;

    /**
     * Built once from the constructor's context and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public WorkOrderDetailAdapter(Context context, List<WorkOrderMyEntity> list) {
        this.context = context;
        this.workOrders = list;

        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Turns a second count into Chinese day, hour and minute text, leaving out zero parts. The
     * sign is dropped first, so a value past the deadline formats the same as one before it.
     * Example: 90061 gives day 1, hour 1, minute 1 and returns "1天1小时1分钟". The one leftover second
     * is not shown.
     */
    private String formatDuration(long second) {
        long absSecond = Math.abs(second);
        // Whole days first, then the remainder is split into hours and minutes. Each unit is taken
        // modulo the next larger one, so every field stays in its own range: hours 0 to 23,
        // minutes 0 to 59.
        long day = absSecond/(24*3600);
        long hour = (absSecond%(24*3600))/3600;
        long minute = (absSecond%3600)/60;
        long secondOfRemain = absSecond % 60;


        StringBuilder durationStringBuilder = new StringBuilder();

        // 天
        if (day > 0) {
            durationStringBuilder.append(day);
            durationStringBuilder.append("天");
        }

        if (hour > 0) {
            durationStringBuilder.append(hour);
            durationStringBuilder.append("小时");
        }

        // The minute branch also supplies the fallback. When nothing has been appended, the text
        // reads "1分钟" rather than being empty, so 0 or 45 seconds both show "1分钟". When a larger
        // unit is present, a zero minute is simply left out: 86400 gives "1天" and 3600 gives
        // "1小时".
        if (minute > 0) {
            durationStringBuilder.append(minute);
            durationStringBuilder.append("分钟");
        } else if (durationStringBuilder.length() == 0) {
            durationStringBuilder.append("1");
            durationStringBuilder.append("分钟");
        }

        return durationStringBuilder.toString();
    }

    /**
     * Writes the time left until, or the time past, a deadline given as a "yyyy-MM-dd HH:mm:ss"
     * string. Both the background drawable and the prefix are switched, so a reused view never
     * keeps the style from an earlier state.
     */
    private void bindCountdown(TextView textView, String countdownDateString) {
        long timeElapse = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", countdownDateString) - System.currentTimeMillis(); // 剩余多少毫秒

        // Integer division truncates toward zero, so a deadline 1.9 s away counts as 1 s. Anything
        // under 60 s still renders as "1分钟" through formatDuration's fallback.
        long seconds = timeElapse / 1000;

        String countdownString = formatDuration(seconds);


        // 大于0表示还有多少时间，小于0表示已经超时了多长时间
        String timeShowText = "";
        // Example: a deadline 90 minutes ahead gives 5,400,000 ms, then 5400 s, then "剩余1小时30分钟".
        // A deadline passed 45 s ago gives -45000 ms, which formats as "超时1分钟". Exactly zero
        // counts as overdue.
        if (timeElapse<=0) {
            textView.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeout_status));
            timeShowText = "超时";
        } else {
            textView.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeleft_status));
            timeShowText = "剩余";
        }

        timeShowText += countdownString;

        textView.setText(timeShowText);
    }



    /**
     * Handlers read the field when clicked, not when bound, so the listener may be set before or
     * after rows are bound.
     */
    public void setListener(WorkOrderMyCallback listener) {
        this.listener = listener;
    }

    /**
     * With an empty list this returns 1 so the placeholder row appears. With three entities it
     * returns 3.
     */
    @Override
    public int getItemCount() {

        return workOrders.size() == 0 ? 1 : workOrders.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Only the placeholder holder is built when the list is empty, so this branch never
        // indexes into workOrders.
        if(viewHolder instanceof EmptyViewHolder){
            EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;
            emptyHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_workorder_data));
        }else{
            // The entity and the position are captured by every click handler created below. Each
            // handler is replaced on the next bind, so a click always reports the data most
            // recently bound to this holder.
            final WorkOrderMyEntity workOrder = workOrders.get(position);
            DetailViewHolder holder = (DetailViewHolder) viewHolder;
            //此工单为紧急工单标志
            if (workOrder.getIsDeal().equals("Y")){
                // The fast tag is set both ways on each bind, because a reused holder keeps the
                // visibility it had from the previous bind.
                holder.fastTag.setVisibility(View.VISIBLE);
            }else{
                holder.fastTag.setVisibility(View.GONE);
            }
            // 如果是Prime入口 且 是抢单，则需要显示部分抢单相关的操作按钮，所以这里需要读出来
            String currentStatusCode                = workOrder.getPrimeOperateStatus().getCode();
            // Empty and null owners both become "" so the equals("2") checks further down can run
            // on the value directly.
            String currentWorkOrderOwner            = TextUtils.isEmpty(workOrder.getWorkOrderOwner()) ? "" : workOrder.getWorkOrderOwner();
            String currentWorkOrderType             = workOrder.getWorkOrderType().getCode();  // G1- 此工单(先前)已被代接/G2-此工单(先前)已被物业接单
            // A null or empty duty list becomes a fresh empty list, so the permission calls and
            // the C05 contains check always get a non-null list.
            List<String> currentUserDuties          = (workOrder.getDutyType() == null || workOrder.getDutyType().isEmpty()) ? new ArrayList<>() : workOrder.getDutyType();
            //工单详情
            holder.detailText.setText(workOrder.getDetail());
            // Copies the detail text with the label "备注内容" through ClipboardUtils, using the
            // clicked view's context.
            holder.detailCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    ClipboardUtils.copy(view.getContext(),"备注内容",workOrder.getDetail());
                }
            });
            //工单状态
            holder.orderTypeText.setText(workOrder.getPrimeOperateStatus().getInternalName());
            if(!TextUtils.isEmpty(workOrder.getContactsName())){
                holder.contactLayout.setVisibility(View.VISIBLE);
                holder.contactText.setText(workOrder.getContactsName());
            }else{
                // The contact and estate rows are shown when their text is present and hidden
                // otherwise.
                holder.contactLayout.setVisibility(View.GONE);
            }
            // Same show-or-hide rule as the contact row, applied to the room name.
            if(!TextUtils.isEmpty(workOrder.getRoomName())){
                holder.estateLayout.setVisibility(View.VISIBLE);
                holder.estateText.setText(workOrder.getRoomName());
            }else{
                holder.estateLayout.setVisibility(View.GONE);
            }
            holder.locationText.setText(workOrder.getLocationName());

            // The appointment row depends on a substring match on the classification name. When it
            // matches and no appointment time is set, the row still shows, with the service_now
            // string instead of a time range.
            if(workOrder.getQuestionClassificationName().contains("居家维修")){
                holder.appointmentLayout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(workOrder.getAppointmentTime())){
                    // The raw appointment string is not shown as is; DateUtils.hourRangeLabel
                    // supplies the text placed in the row.
                    String time = DateUtils.hourRangeLabel(workOrder.getAppointmentTime());
                    holder.appointmentText.setText(time);
                }else{
                    holder.appointmentText.setText(ResourceUtils2.getString(R.string.service_now));
                }
            }else{
                holder.appointmentLayout.setVisibility(View.GONE);
            }
            // 源头工单类型直接作用在工单号字段前面
            String orderCodePrefix = RankingTextUtil.describeReporterType(workOrder.getWorkOrderType().getCode());
            // The prefix comes from the type code through RankingTextUtil and is joined to the
            // order number with one space.
            holder.orderCodeText.setText(orderCodePrefix + " " +workOrder.getWorkOrderCode());
            holder.orderCodeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    // Copies only the order number, without the prefix shown in the text view.
                    ClipboardUtils.copy(view.getContext(),"工单号",workOrder.getWorkOrderCode());
                }
            });

            holder.categoryText.setText(String.valueOf(workOrder.getQuestionClassificationName()));
            // Tapping anywhere on the card reports onDetail, separately from the action buttons
            // inside it.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if(listener != null){
                        listener.onDetail(workOrder, position);
                    }
                }
            });

            // 投诉标签,如果有的话就展示出来
            if (workOrder.getComplainApproveFlow()!=null && workOrder.getComplainApproveFlow().equals("DR054")){
                // Only the flow value DR054 shows the tag. A null flow or any other value hides
                // it.
                holder.complaintTag.setVisibility(View.VISIBLE);
            }else{
                holder.complaintTag.setVisibility(View.GONE);
            }

            // Hidden before the chain so that only the two urge branches, which set it VISIBLE
            // again, show this group. Every other path, including the locked path, leaves it
            // hidden.
            holder.extraOperationLayout.setVisibility(View.GONE);
            // 根据不同状态展示不同按钮
            // 如果是投诉工单，正在投诉中流程状态且未处理完之前不显示任何按钮，因为走的流程是投诉审批，所以没有办法确定是哪一步
            // 涉及的工单列表：投诉转诉
            if ( workOrder.getIsLocked() == 1 || ( workOrder.getIsComplain()!=null && workOrder.getIsComplain().equals("Y") && ( workOrder.getComplainApproveFlow()!=null && workOrder.getComplainApproveFlow().equals("DR053") ))){
                // Locked rows and complaints in flow DR053 hide every action group. The owner
                // override and the dc badge further down sit in the else branch, so neither runs
                // for these rows.
                holder.doubleOperationLayout.setVisibility(View.GONE);
                holder.singleOperationLayout.setVisibility(View.GONE);
                holder.singleReplyLayout.setVisibility(View.GONE);
                holder.moreOperationLayout.setVisibility(View.GONE);
                holder.singleConfirmLayout.setVisibility(View.GONE);
                holder.transferConfirmLayout.setVisibility(View.GONE);
            } else {
                /*
                * TODO
                * PS001(待调度)：有代接工单（按钮“代接”）、无代接工单（如果当前登录账号A有角色权限是需要“派发”按钮，否则不显示）
                * */
                if ( currentStatusCode.equals("PS001") ) {
                    // The branches below form one else-if chain, so the first matching condition
                    // decides the row. An order that would pass several permission checks only
                    // gets the buttons of the earliest one, which means changing the order of
                    // branches changes what users see.
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.doubleOperationLayout.setVisibility(View.VISIBLE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                    holder.singleReplyLayout.setVisibility(View.GONE);
                    holder.moreOperationLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);

                    // Divider and buttons start visible, and each check that fails hides the
                    // divider. The divider therefore stays only when both buttons remain. Example:
                    // seckill allowed but send not gives only the right button and no divider.
                    if ( WorkorderPermissions.canSeckill(currentStatusCode) ) {
                        holder.seckillRightButton.setVisibility(View.VISIBLE);
                        // The right-hand button reports onReply.
                        holder.seckillRightButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if(listener != null){
                                    listener.onReply(workOrder, position);
                                }

                            }
                        });
                    } else {
                        holder.bottomDivider.setVisibility(View.GONE);
                        holder.seckillRightButton.setVisibility(View.GONE);
                        holder.seckillRightButton.setOnClickListener(null);
                    }

                    // Even with send permission, an empty or "0" assigned type hides the left
                    // button and the divider afterward. The listener set just above stays attached
                    // to the hidden button.
                    if ( WorkorderPermissions.canSend(currentStatusCode) ) {
                        holder.sendLeftButton.setVisibility(View.VISIBLE);
                        holder.sendLeftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if(listener != null){
                                    // The left-hand button reports onUrge.
                                    listener.onUrge(workOrder, position);
                                }

                            }
                        });

                        if (TextUtils.isEmpty(workOrder.getAssignedType()) || workOrder.getAssignedType().equals("0")){
                            holder.sendLeftButton.setVisibility(View.GONE);
                            holder.bottomDivider.setVisibility(View.GONE);
                        }

                    } else {
                        holder.bottomDivider.setVisibility(View.GONE);
                        holder.sendLeftButton.setVisibility(View.GONE);
                        // Listeners are cleared when a button is denied, so a hidden button left
                        // over from an earlier bind cannot fire for this order.
                        holder.sendLeftButton.setOnClickListener(null);
                    }
                }
                /*
                * TODO
                * PS003(待回复)： 有退回按钮
                * */
                else if ( WorkorderPermissions.canReply(currentUserDuties, currentStatusCode) ) {
                    // Reply branch: only the single reply group is shown. Its button reports
                    // onReject.
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.singleReplyLayout.setVisibility(View.VISIBLE);
                    holder.singleReplyButton.setVisibility(View.VISIBLE);
                    holder.moreOperationLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);


                    holder.singleReplyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if(listener != null){
                                listener.onReject(workOrder, position);
                            }
                        }
                    });

                    // 这里没有催办，所以这里暂时屏蔽掉这个按钮
                    holder.urgeButton.setVisibility(View.GONE);
                    // The button is hidden just above, yet it still gets a handler that reports
                    // onCancel, which only fires if the button becomes visible.
                    holder.urgeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if(listener != null){
                                listener.onCancel(workOrder, position);
                            }
                        }
                    });
                }
                /*
                 * TODO
                 * PS006(待业主确认)：
                 *      只有删除按钮：此工单类型为代接（按钮“代接确认”），且在代接工单处理记录找到本用户提交的状态是“代接”时。
                 *      只有删除按钮：此工单类型为物业接到的（按钮“确认”），还需点击回告业主。
                 * */
                else if ( currentStatusCode.equals("PS006") ) {
                    // The confirm group is shown before the type checks, which may then hide the
                    // button or the whole group. Example: type G1 with proxy-confirm permission
                    // and isDeal "Y" keeps the group visible but hides its button.
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.moreOperationLayout.setVisibility(View.GONE);
                    holder.singleReplyLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.VISIBLE);
                    holder.singleConfirmButton.setVisibility(View.VISIBLE);

                    // G1 shows the button with the proxy-confirm label only while isDeal is "N".
                    // G2 with confirm permission uses the plain confirm label and leaves the
                    // visibility set above. Any other case hides the whole group.
                    if ( currentWorkOrderType.equals("G1") && WorkorderPermissions.canProxyConfirm(currentUserDuties,currentStatusCode)){//此工单为代接工单
                        //isDeal标志,是不是已经完成
                        if (workOrder.getIsDeal().equals("N")){
                            holder.singleConfirmButton.setVisibility(View.VISIBLE);
                            holder.singleConfirmButton.setText(ResourceUtils2.getString(R.string.workorder_proxy_confirm));
                        }else{
                            holder.singleConfirmButton.setVisibility(View.GONE);
                        }
                    } else if ( currentWorkOrderType.equals("G2") && WorkorderPermissions.canConfirm(currentUserDuties,currentStatusCode) ) {
                        holder.singleConfirmButton.setText(ResourceUtils2.getString(R.string.workorder_confirm));
                    } else {
                        holder.singleConfirmLayout.setVisibility(View.GONE); //隐藏删除按钮
                    }

                    // The same onDelete handler is attached whichever label was chosen above,
                    // including when the group was hidden.
                    holder.singleConfirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if(listener != null){
                                listener.onDelete(workOrder, position);
                            }
                        }
                    });

                }
                /*
                 * TODO
                 * [[[跟进阶段]]]
                 *      跟进阶段就是客诉角色：首诉/复诉/中心/专家。
                 *      当且仅当当前节点为4种客诉角色随访阶段，显示转派按钮。
                 * */
                else if ( WorkorderPermissions.isFollowUpStage(currentUserDuties, currentStatusCode) ) {
                    // Follow-up stage: only the transfer group is shown. Its button reports
                    // onCheck.
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.moreOperationLayout.setVisibility(View.GONE);
                    holder.singleReplyLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.VISIBLE);

                    //工单转派按钮
                    holder.transferConfirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if(listener != null){
                                listener.onCheck(workOrder, position);
                            }
                        }
                    });
                }
                /*
                 * TODO
                 *   四种角色节点大初暗示为跟进阶段，显示完成/评价按钮，需要跟进人进行评价。
                 *   当且仅当该工单已结束，且当前节点为非随访阶段才显示。
                 * */
                else if ( WorkorderPermissions.canFollow( currentUserDuties, currentStatusCode) ) {
                    // The more group, its button and its divider are shown. followUpButton gets a
                    // handler, but its visibility is not changed here and comes from the layout or
                    // an earlier bind.
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.moreOperationLayout.setVisibility(View.VISIBLE);
                    holder.moreButton.setVisibility(View.VISIBLE);
                    holder.moreDivider.setVisibility(View.VISIBLE);
                    holder.singleReplyLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);

                    holder.moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if(listener != null){
                                // The more button reports onConfirm, and the follow-up button
                                // reports onEvaluate.
                                listener.onConfirm(workOrder, position);
                            }
                        }
                    });

                    holder.followUpButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if(listener != null){
                                listener.onEvaluate(workOrder, position);
                            }
                        }
                    });
                }
                /*
                 * TODO 当节点为C08物业角色，显示催办/退回/完成按钮。且只显示催办一个按钮。
                 * */
                else if ( WorkorderPermissions.canUrge(currentUserDuties,currentStatusCode) && (currentStatusCode.equals("PS024") || !(currentWorkOrderOwner.equals("2"))) ) {
                    // Taken when urging is allowed and either the status is PS024 or the owner is
                    // not "2". Example: owner "2" with status PS024 still lands here, not in the
                    // branch below.
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.moreOperationLayout.setVisibility(View.GONE);
                    holder.singleReplyLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);
                    holder.extraOperationLayout.setVisibility(View.VISIBLE);
                    holder.extraLeftButton.setText(ResourceUtils2.getString(R.string.workorder_urge));
                    holder.extraLeftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClickTracker.onClick(view);
                            if (listener != null) {
                                // The extra string identifies the action to the listener; both
                                // urge branches pass the same value.
                                listener.onTransfer(workOrder, position, "workorder_urge");
                            }
                        }
                    });
                    // Only the left extra button is used for urging; the right button and its
                    // divider are hidden.
                    holder.extraDivider.setVisibility(View.GONE);
                    holder.extraRightButton.setVisibility(View.GONE);
                    // 当节点为dc角色，显示只有催办按钮。
                }else if (WorkorderPermissions.canUrge(currentUserDuties,currentStatusCode) && currentWorkOrderOwner.equals("2")){
                    // Like the branch above, this one shows extraOperationLayout.
                    holder.extraOperationLayout.setVisibility(View.VISIBLE);
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.moreOperationLayout.setVisibility(View.GONE);
                    holder.singleReplyLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);
                    holder.extraLeftButton.setText(ResourceUtils2.getString(R.string.workorder_urge));
                    holder.extraLeftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClickTracker.onClick(view);
                            if (listener != null) {
                                listener.onTransfer(workOrder, position, "workorder_urge");
                            }
                        }
                    });
                    holder.extraDivider.setVisibility(View.GONE);
                    holder.extraRightButton.setVisibility(View.GONE);
                }else {
                    // No branch matched, so every group listed here is hidden, as is
                    // extraOperationLayout before the chain.
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.moreOperationLayout.setVisibility(View.GONE);
                    holder.singleReplyLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);
                    holder.transferConfirmLayout.setVisibility(View.GONE);
                }

                //根据工单的创建人来隐藏不同的操作
                //业主创建
                if ( currentWorkOrderOwner.equals("2")) {
                    // Runs after the chain and overrides its result for owner-created orders.
                    // Double, single and confirm groups are hidden whatever branch ran, and the
                    // reply group is shown with its button and divider hidden.
                    // transferConfirmLayout and extraOperationLayout keep what the chain set.
                    holder.doubleOperationLayout.setVisibility(View.GONE);
                    holder.singleOperationLayout.setVisibility(View.GONE);
                    holder.singleConfirmLayout.setVisibility(View.GONE);
                    holder.singleReplyLayout.setVisibility(View.VISIBLE);
                    holder.singleDivider2.setVisibility(View.GONE);

                    //业主手机端有跟进按钮
                    if (holder.followUpButton.getVisibility() == View.VISIBLE){
                        holder.followUpButton.setVisibility(View.VISIBLE);
                    }

                    holder.singleReplyButton.setVisibility(View.GONE);
                    // Hidden here, but the finished-order step at the end of the bind decides
                    // completeLayout again, so this only holds for unfinished orders.
                    holder.completeLayout.setVisibility(View.GONE);

                    // The more group is forced visible with its button and divider hidden, so any
                    // other controls inside it show alone. For finished orders the final step
                    // hides the whole group again.
                    holder.moreOperationLayout.setVisibility(View.VISIBLE);
                    holder.moreDivider.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.GONE);

                    //业主手机端有转派按钮
                    if (holder.urgeButton.getVisibility() == View.VISIBLE){
                        holder.urgeButton.setVisibility(View.VISIBLE);
                    }
                    if (holder.transferConfirmLayout.getVisibility() == View.VISIBLE){
                        holder.transferConfirmLayout.setVisibility(View.VISIBLE);
                    }
                }
                // dc工单多几个“工单来源”角标
                if(workOrder.getWorkOrderOwner() != null &&  workOrder.getWorkOrderOwner().equals("2")){
                    // The dc badge follows the same owner "2" test as the block above, but reads
                    // the getter directly with its own null check.
                    holder.orderDcTypeText.setVisibility(View.VISIBLE);
                }else{
                    holder.orderDcTypeText.setVisibility(View.GONE);
                }
            }


            // Reset first because both branches below may set it INVISIBLE, which keeps its layout
            // space, and a reused holder would otherwise stay hidden.
            holder.statusText.setVisibility(View.VISIBLE);
            // 派发状态时显示：距离到期还有多少时间
            if ( currentStatusCode.equals("PS001") ) {
                // 待派发状态下显示剩余时间
                if (!TextUtils.isEmpty(workOrder.getDispatchTimeLimit())) {
                    // PS001 rows show the dispatch countdown, which also sets the background. The
                    // countdown is computed once per bind and does not tick on its own.
                    this.bindCountdown(holder.statusText, workOrder.getDispatchTimeLimit());
                }else {
                    holder.statusText.setVisibility(View.INVISIBLE);
                }
            } else {
                // Any other status shows the text RankingTextUtil derives from the ranking factor;
                // empty text hides the view.
                String statusString = RankingTextUtil.describeRankingFactor(workOrder.getStatisticRankingFactor());
                if (!TextUtils.isEmpty(statusString)){
                    holder.statusText.setText(statusString);
                } else {
                    holder.statusText.setVisibility(View.INVISIBLE);
                }
            }


            //计时剩余时间（不用显示）
            holder.dividerOne.setVisibility(View.GONE);
            // The time limit area is hidden on every bind, whatever the status.
            holder.timeLimitLayout.setVisibility(View.GONE);

            // 移动端当工单完结后,如果有C05角色时工单完结操作栏请展示
            if(workOrder.getIsDeal().equals("Y")) {
                // Finished orders always lose the more group, which overrides the owner block. The
                // complete bar is shown only when the duty list holds C05 and the status is none
                // of PS006, PS007 or PS015. Example: duties ["C05"] with status PS006 gives no
                // bar.
                holder.moreOperationLayout.setVisibility(View.GONE);
                if (!currentUserDuties.isEmpty() && currentUserDuties.contains("C05") &&
                        !currentStatusCode.equals("PS006") && !currentStatusCode.equals("PS007") && !currentStatusCode.equals("PS015")) {
                    holder.completeLayout.setVisibility(View.VISIBLE);
                    holder.completeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            // The whole bar is the click target and reports onFinish.
                            listener.onFinish(workOrder, position);
                        }
                    });
                } else {
                    holder.completeLayout.setVisibility(View.GONE);
                }
            } else {
                // Unfinished orders never show the complete bar.
                holder.completeLayout.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout follows the list contents, not viewType, which is a position here, or -1 for
        // the placeholder (see getItemViewType).
        if (workOrders != null && workOrders.size() > 0) {
            // Passing false leaves attaching to RecyclerView while still applying the parent's
            // layout params.
            View view = this.inflater.inflate(R.layout.item_workorder_detail, viewGroup, false);
            return new DetailViewHolder(view);
        }
        // Used when the list is null or empty, which matches the single row counted by
        // getItemCount.
        View view = this.inflater.inflate(R.layout.empty_workorder_content, viewGroup, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and the placeholder has a type of its own, so
        // RecyclerView only hands a recycled holder back to the same kind of row and position.
        return workOrders.size() == 0 ? -1 : position;
    }

    /**
     * Holds the placeholder row; its text and background are set in onBindViewHolder, not here.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.emptyText = itemView.findViewById(R.id.txtEmptyContent);
        }
    }
    /**
     * Caches every view the bind step touches, so findViewById runs once per holder rather than on
     * each bind.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
        private View root;

        private TextView orderCodeText;
        private ImageView orderCodeCopy;
        private TextView fastTag;
        /**
         * The finished-order bar; onBindViewHolder sets it GONE or VISIBLE on every path of a
         * detail bind.
         */
        private RelativeLayout completeLayout;
        private TextView orderTypeText;
        private TextView statusText;
        private TextView complaintTag;
        private TextView moreButton;
        private TextView followUpButton;
        private TextView singleReplyButton;
        private TextView urgeButton;
        private ViewGroup singleReplyLayout;
        private ViewGroup moreOperationLayout;

        // 完结时操作相关的按钮
        private ViewGroup singleConfirmLayout;
        private TextView singleConfirmButton;

        // 随访时操作相关的按钮
        private ViewGroup transferConfirmLayout;
        private TextView transferConfirmButton;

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
        private TextView dividerOne;

        private ViewGroup timeLimitLayout;
        // 处理时间
        private ViewGroup replyTimeLayout;
        private ViewGroup followTimeLayout;
        private ViewGroup finishTimeLayout;

        private TextView replyLimitText;
        private TextView followLimitText;
        private TextView finishLimitText;

        private ViewGroup singleOperationLayout;
        private TextView seckillSingleButton;

        private ViewGroup doubleOperationLayout;
        private TextView sendLeftButton;
        private TextView seckillRightButton;

        /**
         * Separates the two PS001 buttons and stays visible only when both of them do.
         */
        private View bottomDivider;

        // 额外的一个操作菜单对应的三个组件
        private ViewGroup extraOperationLayout;
        private TextView extraLeftButton;
        private View extraDivider;
        private TextView extraRightButton;

        /**
         * Hidden by the owner override; no other step in onBindViewHolder changes it.
         */
        private View singleDivider2;
        /**
         * Shown by the follow branch and hidden by the owner override.
         */
        private View moreDivider;

        // dc工单来源标识
        private TextView orderDcTypeText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;

            // Each lookup assumes item_workorder_detail contains the id. An id missing from the
            // layout leaves the field null, and the first bind that uses it fails.
            this.orderCodeText = itemView.findViewById(R.id.txtOrderCode);
            this.orderCodeCopy = itemView.findViewById(R.id.textOrderCodeCopy);
            this.fastTag = itemView.findViewById(R.id.workeritem_tv_fast);
            this.completeLayout = itemView.findViewById(R.id.layout_fase_complete);
            this.orderTypeText = itemView.findViewById(R.id.txtOrderType);
            this.statusText = itemView.findViewById(R.id.txtStatusContent);
            this.complaintTag = itemView.findViewById(R.id.workeritem_tv_compaint);
            this.moreButton = itemView.findViewById(R.id.btnMoreOpe);
            this.followUpButton = itemView.findViewById(R.id.btnFollowUp);
            this.singleReplyButton = itemView.findViewById(R.id.btnSingleReply);
            this.urgeButton = itemView.findViewById(R.id.btnUrge);
            this.singleReplyLayout = itemView.findViewById(R.id.layoutSingleReply);
            this.moreOperationLayout = itemView.findViewById(R.id.layoutMoreOperation);

            // 永临保对应的操作按钮
            singleConfirmLayout = itemView.findViewById(R.id.layoutSingleConfirm);
            singleConfirmButton = itemView.findViewById(R.id.btnSingleConfirm);


            // 随访对应的按钮
            transferConfirmLayout = itemView.findViewById(R.id.layoutTransferConfirm);
            transferConfirmButton = itemView.findViewById(R.id.btnTransferConfirm);


            this.detailText = itemView.findViewById(R.id.txtDetail);
            this.detailCopy = itemView.findViewById(R.id.textDetailCopy);
            this.contactText = itemView.findViewById(R.id.txtContactContent);
            this.contactLayout = itemView.findViewById(R.id.layoutContact);
            this.estateText = itemView.findViewById(R.id.txtEstateInfoContent);
            this.estateLayout = itemView.findViewById(R.id.layoutEstate);
            this.locationText = itemView.findViewById(R.id.txtReportLocationContent);
            this.locationLayout = itemView.findViewById(R.id.layoutLocation);
            this.appointmentText = itemView.findViewById(R.id.txtAppointmentTimeContent);
            this.appointmentLayout = itemView.findViewById(R.id.layoutAppointmentTime);
            this.categoryText = itemView.findViewById(R.id.txtQuestionCategoryContent);
            this.dividerOne = itemView.findViewById(R.id.txtDividerOne);

            this.timeLimitLayout = itemView.findViewById(R.id.txtTimeLimitLayout);
            this.replyTimeLayout = itemView.findViewById(R.id.layoutReplyTime);
            this.followTimeLayout = itemView.findViewById(R.id.layoutFollowTime);
            this.finishTimeLayout = itemView.findViewById(R.id.layoutFinishTime);

            this.replyLimitText = itemView.findViewById(R.id.txtReplyLimit);
            this.followLimitText = itemView.findViewById(R.id.txtFollowLimit);
            this.finishLimitText = itemView.findViewById(R.id.txtFinishLimit);

            // 根据工单类型来展示其中一种操作组合
            this.singleOperationLayout = itemView.findViewById(R.id.layoutSingleOperation);
            this.seckillSingleButton = itemView.findViewById(R.id.btnSeckillSingle);

            // 如果在列表中是抢单，则左边送达右边抢单的按钮组合
            this.doubleOperationLayout = itemView.findViewById(R.id.layoutDoubleOperation);

            this.sendLeftButton = itemView.findViewById(R.id.btnSendLeft);
            this.seckillRightButton = itemView.findViewById(R.id.btnSeckillRight);


            this.bottomDivider = itemView.findViewById(R.id.bottomDivider);

            // 额外的一个操作菜单对应的三个组件
            this.extraOperationLayout = itemView.findViewById(R.id.layoutExtraOperation);
            this.extraLeftButton = itemView.findViewById(R.id.btnExtraLeft);
            this.extraDivider = itemView.findViewById(R.id.dividerExtra);
            this.extraRightButton = itemView.findViewById(R.id.btnExtraRight);

            this.singleDivider2 = itemView.findViewById(R.id.layoutSingle_fgx);
            this.moreDivider = itemView.findViewById(R.id.layoutMore_fgx);

            // dc来源标记
            this.orderDcTypeText = itemView.findViewById(R.id.txtOrderDcType);
        }
    }
}
