/*
 * Shows a list of work orders in a RecyclerView. Each order gets one detail card, and an empty
 * list gets a single placeholder card instead. onCreateViewHolder inflates either the detail
 * layout or the placeholder layout, depending on whether the list has entries. onBindViewHolder
 * fills a detail card from one WorkOrderMyEntity: plain text fields, deadline countdowns built by
 * formatTimeLeft and formatDuration, and one action-button row chosen from the status code, the
 * lock and complaint flags and the WorkorderPermissions checks. Each click handler logs through
 * ClickTracker first; copy icons then copy text to the clipboard, and the other buttons pass the
 * order and its bound position to the WorkOrderMyCallback when one is set.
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
import app.util.DateUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the orders to two holder kinds, DetailViewHolder and EmptyViewHolder. All per-row state
 * lives in the holders' views; the adapter itself holds only the list, the inflater and the
 * callback.
 */
public class WorkOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Expected to be non-null, because getItemCount and getItemViewType call size() on it without
     * a null check.
     */
    private List<WorkOrderMyEntity> workOrders;
    /**
     * Stored from the constructor, but none of the binding code here reads it.
     */
    private boolean deadlineEnabled = false;

    public WorkOrderListAdapter(Context context, List<WorkOrderMyEntity> workOrders , boolean deadlineEnabled) {
        this.context = context;
        this.workOrders = workOrders;
        this.deadlineEnabled = deadlineEnabled;
        inflater = LayoutInflater.from(context);
    }



    /**
     * Turns a signed number of seconds into a status prefix followed by day, hour and minute
     * parts. A part is appended only when it is non-zero. Example: 93784 gives day 93784/86400 =
     * 1; the remainder 7384 gives hour 7384/3600 = 2; 93784 % 3600 = 184 gives minute 184/60 = 3.
     * The result is the "剩余" prefix, then "1天", "02小时", "03分钟".
     */
    private String formatDuration(long duration) {
        String state = "超时";
        // Zero counts as remaining time. A duration of 0 therefore yields only the "剩余" prefix,
        // with no parts after it.
        if (duration >= 0){
            state = "剩余";
        }
        // The sign is consumed by the prefix above, so the parts are computed on the magnitude.
        // For example, -125 yields the "超时" prefix and "02分钟".
        duration=Math.abs(duration);

        // Seconds per day are 60 * 60 * 24 = 86400. Hour and minute take the remainder after whole
        // days and whole hours respectively, so each stays in 0–23 and 0–59.
        long day = duration / (60 * 60 * 24);
        long hour = (duration % (60 * 60 * 24)) / (60 * 60);
        long minute = (duration % (60 * 60)) / 60;
        long second = duration % 60;


        // Hours and minutes below ten are zero-padded to two digits (e.g. 5 becomes "05"). Days
        // are not padded.
        String sHour = hour > 9 ? hour+"":"0"+hour+"";
        String sMin = minute > 9 ? minute+"":"0"+minute+"";
        StringBuilder sb = new StringBuilder();
        sb.append(state);
        // These ifs have no braces, so each one guards only the single append that follows it.
        if (day > 0)
            sb.append(day + "天");
        if (hour > 0)
            sb.append(sHour + "小时");
        if (minute > 0)
            sb.append(sMin + "分钟");
        return sb.toString();
    }

    /**
     * Converts a deadline string into countdown text. The gap between the deadline and the current
     * clock is measured in milliseconds, cut down to whole seconds, and handed to formatDuration.
     * A future deadline gives remaining time and a past one gives overdue time.
     */
    private String formatTimeLeft(String strLimitTime) {
        // The deadline is expected in the "yyyy-MM-dd HH:mm:ss" pattern. Each caller passes a
        // limit field of the order straight through.
        long lTimeExpired = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", strLimitTime);
        long lTimeNow = System.currentTimeMillis();
        // Integer division truncates toward zero. A gap of 1999 ms becomes 1 second, and one of
        // -1999 ms becomes -1.
        long durationSeconds = (lTimeExpired - lTimeNow) / 1000;
        return formatDuration(durationSeconds);
    }

    /**
     * Read inside every click handler at the moment of the click, not captured at bind time. A
     * listener set after the rows are bound is therefore still used, and a null one makes the
     * clicks call nothing.
     */
    private WorkOrderMyCallback listener;

    /**
     * Can be called at any time; it replaces the previous callback for all rows, including rows
     * already bound.
     */
    public void setListener(WorkOrderMyCallback listener) {
        this.listener = listener;
    }

    /**
     * Each order position gets its own view type and the placeholder a separate one, so a recycled
     * holder is only rebound at the same position and kind. Several branches in onBindViewHolder
     * hide views without making them visible again.
     */
    @Override
    public int getItemViewType(int position) {
        // With an empty list, the single placeholder position returns -1, a value no order
        // position can produce.
        return workOrders.size() == 0 ? -1 : position;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids follow positions rather than identifying
        // specific orders.
        return position;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, the placeholder row. Otherwise the count equals
        // the list size, which keeps every bound position a valid index into workOrders.
        return workOrders.size() == 0 ? 1 : workOrders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The layout is chosen from the current list contents; the viewType argument is not
        // consulted here.
        if (workOrders != null && workOrders.size() > 0) {
            view = inflater.inflate(R.layout.item_workorder_detail, parent, false);
            holder = new DetailViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Placeholder rows carry no order data, so they only get a fixed background colour and
        // text from resources.
        if (viewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) viewHolder;
            emptyHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_workorder_data));
        } else {
            // The whole detail binding runs in one try. An exception thrown by any step, such as a
            // null status object or a null string compared with equals, ends binding for that row
            // at that step. The catch does nothing with it.
            try {
                // Safe as an index because, with a non-empty list, getItemCount equals the list
                // size.
                final WorkOrderMyEntity workOrder = workOrders.get(position);
                DetailViewHolder detailHolder = (DetailViewHolder) viewHolder;

                //detail
                detailHolder.detailText.setText(workOrder.getDetail());
                // Setting a new listener on each bind replaces the one from any earlier bind of
                // this holder. The click then copies the detail of the order captured here.
                detailHolder.detailCopy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        ClipboardUtils.copyToClipboard(v.getContext(), "备注内容", workOrder.getDetail());
                    }
                });

                //order type
                detailHolder.orderTypeText.setText(workOrder.getPrimeOperateStatus().getInternalName());

                //contact name
                if (!TextUtils.isEmpty(workOrder.getContactsName())) {
                    // The contact row is shown or hidden on every bind, so a missing contact name
                    // never leaves an earlier name visible.
                    detailHolder.contactLayout.setVisibility(View.VISIBLE);
                    detailHolder.contactText.setText(workOrder.getContactsName());
                } else {
                    detailHolder.contactLayout.setVisibility(View.GONE);
                }

                //estate
                if (!TextUtils.isEmpty(workOrder.getRoomName())) {
                    detailHolder.estateLayout.setVisibility(View.VISIBLE);
                    detailHolder.estateText.setText(workOrder.getRoomName());
                } else {
                    detailHolder.estateLayout.setVisibility(View.GONE);
                }

                //report location
                detailHolder.locationText.setText(workOrder.getLocationName());

                //appointment time
                String questionClassificationCode = workOrder.getQuestionClassificationName();
                // A substring test on the classification name. The appointment row is used only
                // when the name contains "居家维修"; a null name throws into the catch above.
                if(questionClassificationCode.contains("居家维修")){
                    // An empty appointment time shows the service-now string instead of a time
                    // range.
                    if (!TextUtils.isEmpty(workOrder.getAppointmentTime())) {
                        String strAppointmentTime=DateUtils.hourRangeLabel(workOrder.getAppointmentTime());
                        detailHolder.appointmentText.setText(strAppointmentTime);
                    }
                    else{
                        detailHolder.appointmentText.setText(ResourceUtils2.getString(R.string.service_now));
                    }
                }else {
                    detailHolder.appointmentLayout.setVisibility(View.GONE);
                }

                //complaint tag
                String complaintStatusCode = workOrder.getComplainApproveFlow();
                // The complaint tag appears only for this exact flow code; a null flow hides it.
                if (complaintStatusCode != null && complaintStatusCode.equals("DR054")) {
                    detailHolder.complaintTag.setVisibility(View.VISIBLE);
                } else {
                    detailHolder.complaintTag.setVisibility(View.GONE);
                }

                //order code
                StringBuilder sbCode = new StringBuilder();
                // The order-code line is the reporter-type label for the work order type code, a
                // space, then the order code, as "<label> <code>".
                String orderTypeText = RankingTextUtil.describeReporterType(workOrder.getWorkOrderType().getCode());
                sbCode.append(orderTypeText);
                sbCode.append(" ");
                sbCode.append(workOrder.getWorkOrderCode());
                detailHolder.orderCodeText.setText(sbCode.toString());
                detailHolder.orderCodeCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        ClipboardUtils.copyToClipboard(v.getContext(), "工单号", workOrder.getWorkOrderCode());
                    }
                });

                //category
                detailHolder.categoryText.setText( String.valueOf(workOrder.getQuestionClassificationName()));

                String workOrderStateCode = workOrder.getPrimeOperateStatus().getCode();
                // An empty or null owner becomes "", so later equals checks on this flag never
                // meet null.
                String workOrderDirectorFlag = TextUtils.isEmpty(workOrder.getWorkOrderOwner()) ? "" : workOrder.getWorkOrderOwner();
                String workOrderTypeCode = workOrder.getWorkOrderType().getCode();
                // Duty types fall back to a new empty list, so each WorkorderPermissions call
                // below receives a non-null list.
                List<String> dctypeList = workOrder.getDutyType() != null && !workOrder.getDutyType().isEmpty() ?
                        workOrder.getDutyType() : new ArrayList<>();

                //time remain
                if (TextUtils.isEmpty(workOrder.getReplyTimeLimit())
                        && TextUtils.isEmpty(workOrder.getFollowTimeLimit())
                        && TextUtils.isEmpty(workOrder.getWorkOrderTimeLimit())) {
                    // The divider and the whole time block are hidden only when all three limits
                    // are empty. If any one limit is present, the block follows the branches
                    // below.
                    detailHolder.dividerOne.setVisibility(View.GONE);
                    detailHolder.timeLimitLayout.setVisibility(View.GONE);
                } else {
                    // Status PS002 selects the reply-limit row; every other status selects the
                    // follow-limit row. Only one of the two is made visible.
                    if (workOrderStateCode.equals("PS002")) {
                        //reply limit
                        detailHolder.replyTimeLayout.setVisibility(View.VISIBLE);
                        detailHolder.followTimeLayout.setVisibility(View.GONE);
                        // The reply row stays visible even when the reply limit is empty. In that
                        // case its text is not updated on this bind.
                        if (!TextUtils.isEmpty(workOrder.getReplyTimeLimit())) {
                            String strTimeLeft = formatTimeLeft(workOrder.getReplyTimeLimit());
                            // The deadline is reformatted and then joined to the countdown with a
                            // comma, giving "<date>,<countdown>". Each limit row below builds its
                            // text the same way.
                            String strDate = DateUtils.convertDateFormat("yyyy/MM/dd HH:mm",
                                    "yyyy-MM-dd HH:mm:ss", workOrder.getReplyTimeLimit());
                            detailHolder.replyLimitText.setText(strDate + "," + strTimeLeft);
                        }
                    } else {
                        //follow limit
                        detailHolder.replyTimeLayout.setVisibility(View.GONE);
                        detailHolder.followTimeLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(workOrder.getFollowTimeLimit())) {
                            String strTimeLeft = formatTimeLeft(workOrder.getFollowTimeLimit());
                            String strDate = DateUtils.convertDateFormat("yyyy/MM/dd HH:mm",
                                    "yyyy-MM-dd HH:mm:ss", workOrder.getFollowTimeLimit());
                            detailHolder.followLimitText.setText(strDate + "," + strTimeLeft);
                        } else {
                            // Unlike the reply row, the follow row is hidden when its limit is
                            // empty.
                            detailHolder.followTimeLayout.setVisibility(View.GONE);
                        }
                    }

                    //finish limit
                    if (!TextUtils.isEmpty(workOrder.getWorkOrderTimeLimit())) {
                        // The finish limit is filled independently of the status code, whenever it
                        // is present.
                        String strTimeLeft = formatTimeLeft(workOrder.getWorkOrderTimeLimit());
                        String strDate = DateUtils.convertDateFormat("yyyy/MM/dd HH:mm",
                                "yyyy-MM-dd HH:mm:ss", workOrder.getWorkOrderTimeLimit());
                        detailHolder.finishLimitText.setText(strDate + "," + strTimeLeft);
                    }
                }


                //show button list when not locked
                detailHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // This if has no braces; it guards only the callback call on the next
                        // line.
                        if (listener != null)
                            listener.onDetail(workOrder, position);
                    }
                });
                // && binds tighter than ||, so this reads as (isComplain is "Y" and the flow is
                // DR053) or isLocked == 1. Either case hides every action row listed here.
                if (workOrder.getIsComplain() != null && workOrder.getIsComplain().equals("Y") &&
                        workOrder.getComplainApproveFlow() != null &&
                        workOrder.getComplainApproveFlow().equals("DR053") || workOrder.getIsLocked() == 1) {
                    detailHolder.doubleOpLayout.setVisibility(View.GONE);
                    detailHolder.singleOpLayout.setVisibility(View.GONE);
                    detailHolder.moreOpsLayout.setVisibility(View.GONE);
                    detailHolder.singleReplyLayout.setVisibility(View.GONE);
                    detailHolder.singleConfirmLayout.setVisibility(View.GONE);
                    detailHolder.transferConfirmLayout.setVisibility(View.GONE);
                    detailHolder.extraOpLayout.setVisibility(View.GONE);
                } else {

                    // The branches are tried in order and the first match wins. Status PS001 is
                    // checked before any permission test, so an order in PS001 never reaches
                    // canReply or the branches after it.
                    if (workOrderStateCode.equals("PS001")) {
                        detailHolder.singleOpLayout.setVisibility(View.GONE);
                        detailHolder.doubleOpLayout.setVisibility(View.VISIBLE);
                        detailHolder.singleReplyLayout.setVisibility(View.GONE);
                        detailHolder.moreOpsLayout.setVisibility(View.GONE);
                        detailHolder.transferConfirmLayout.setVisibility(View.GONE);
                        detailHolder.singleConfirmLayout.setVisibility(View.GONE);
                        //seckill button
                        if (WorkorderPermissions.canSeckill(workOrderStateCode)) {
                            // The seckill button reports onReply when clicked.
                            detailHolder.seckillRightButton.setVisibility(View.VISIBLE);
                            detailHolder.seckillRightButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.onClick(v);
                                    if (listener != null)
                                        listener.onReply(workOrder, position);
                                }
                            });


                        } else {
                            // Clearing the listener, as well as hiding the button, removes any
                            // handler left by an earlier bind of this holder.
                            detailHolder.seckillRightButton.setVisibility(View.GONE);
                            detailHolder.seckillRightButton.setOnClickListener(null);
                        }

                        //send button
                        if (WorkorderPermissions.canSend(workOrderStateCode)
                                && workOrder.getAssignedType().equals("0")) {
                            // Reached only when canSend passes and assignedType equals "0". The
                            // equals is evaluated only after canSend is true, and a null
                            // assignedType throws into the catch. The button reports onUrge.
                            detailHolder.sendLeftButton.setVisibility(View.VISIBLE);
                            detailHolder.sendLeftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.onClick(v);
                                    if (listener != null)
                                        listener.onUrge(workOrder, position);
                                }
                            });
                        } else {
                            detailHolder.sendLeftButton.setVisibility(View.GONE);
                            detailHolder.sendLeftButton.setOnClickListener(null);
                        }


                    } else if (WorkorderPermissions.canReply(dctypeList,workOrderStateCode)) {
                        detailHolder.singleOpLayout.setVisibility(View.GONE);
                        detailHolder.doubleOpLayout.setVisibility(View.GONE);
                        detailHolder.singleReplyLayout.setVisibility(View.VISIBLE);
                        detailHolder.moreOpsLayout.setVisibility(View.GONE);
                        detailHolder.transferConfirmLayout.setVisibility(View.GONE);
                        detailHolder.singleConfirmLayout.setVisibility(View.GONE);

                        // The single reply button reports onReject.
                        detailHolder.singleReplyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if (listener != null)
                                    listener.onReject(workOrder, position);
                            }
                        });

                        // urgeButton is set to GONE here. Its listener below reports onCancel.
                        detailHolder.urgeButton.setVisibility(View.GONE);
                        detailHolder.urgeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if (listener != null)
                                    listener.onCancel(workOrder, position);
                            }
                        });

                    } else if (workOrderStateCode.equals("PS006")) {
                        // For status PS006 the single-confirm row is shown first. It may be hidden
                        // again just below when neither confirm permission applies.
                        detailHolder.singleOpLayout.setVisibility(View.GONE);
                        detailHolder.doubleOpLayout.setVisibility(View.GONE);
                        detailHolder.moreOpsLayout.setVisibility(View.GONE);
                        detailHolder.singleReplyLayout.setVisibility(View.GONE);
                        detailHolder.transferConfirmLayout.setVisibility(View.GONE);
                        detailHolder.singleConfirmLayout.setVisibility(View.VISIBLE);

                        // Type G1 with proxy-confirm permission gets the proxy-confirm label. Type
                        // G2 with confirm permission gets the confirm label. Any other combination
                        // hides the row.
                        if (workOrderTypeCode.equals("G1")&&WorkorderPermissions.canProxyConfirm(dctypeList, workOrderStateCode)) {
                            detailHolder.singleConfirmButton.setText(ResourceUtils2.getString(R.string.workorder_proxy_confirm));
                        } else if (workOrderTypeCode.equals("G2")&&WorkorderPermissions.canConfirm(dctypeList, workOrderStateCode)) {
                            detailHolder.singleConfirmButton.setText(ResourceUtils2.getString(R.string.workorder_confirm));
                        } else {
                            detailHolder.singleConfirmLayout.setVisibility(View.GONE);
                        }

                        // The listener is attached whether or not the row stayed visible. It
                        // reports onDelete.
                        detailHolder.singleConfirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if (listener != null)
                                    listener.onDelete(workOrder, position);
                            }
                        });


                    } else if (WorkorderPermissions.isFollowUpStage(dctypeList,workOrderStateCode)) {
                        // The follow-up stage shows only the transfer-confirm row, whose button
                        // reports onCheck.
                        detailHolder.doubleOpLayout.setVisibility(View.GONE);
                        detailHolder.singleOpLayout.setVisibility(View.GONE);
                        detailHolder.moreOpsLayout.setVisibility(View.GONE);
                        detailHolder.singleReplyLayout.setVisibility(View.GONE);
                        detailHolder.singleConfirmLayout.setVisibility(View.GONE);
                        detailHolder.transferConfirmLayout.setVisibility(View.VISIBLE);
                        detailHolder.transferConfirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if (listener != null)
                                    listener.onCheck(workOrder, position);
                            }
                        });

                    } else if (WorkorderPermissions.canFollow(dctypeList,workOrderStateCode)) {

                        // In the follow branch, the isDeal flag chooses between the fast-complete
                        // row and the more-operations row.
                        detailHolder.singleOpLayout.setVisibility(View.GONE);
                        detailHolder.doubleOpLayout.setVisibility(View.GONE);
                        // Only the exact string "Y" selects the fast-complete row; a null isDeal
                        // throws into the catch.
                        if(workOrder.getIsDeal().equals("Y")){
                            //fast complete button
                            detailHolder.fastCompleteText.setVisibility(View.VISIBLE);
                            detailHolder.moreOpsLayout.setVisibility(View.GONE);
                            detailHolder.fastCompleteLayout.setVisibility(View.VISIBLE);
                            // The fast-complete row as a whole is the click target, and it reports
                            // onFinish.
                            detailHolder.fastCompleteLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        ClickTracker.onClick(v);
                                        if (listener != null)
                                            listener.onFinish(workOrder, position);
                                }
                            });

                        }
                        else{

                            // Both fast-complete views are hidden here so that only the
                            // more-operations row is shown.
                            detailHolder.fastCompleteText.setVisibility(View.GONE);
                            detailHolder.fastCompleteLayout.setVisibility(View.GONE);
                            detailHolder.moreOpsLayout.setVisibility(View.VISIBLE);
                        }

                        detailHolder.singleReplyLayout.setVisibility(View.GONE);
                        detailHolder.transferConfirmLayout.setVisibility(View.GONE);

                        detailHolder.singleConfirmLayout.setVisibility(View.GONE);
                        // Both buttons get listeners in either case above: moreOpsButton reports
                        // onConfirm and followUpButton reports onEvaluate.
                        detailHolder.moreOpsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if (listener != null)
                                    listener.onConfirm(workOrder, position);
                            }
                        });
                        detailHolder.followUpButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if (listener != null)
                                    listener.onEvaluate(workOrder, position);
                            }
                        });

                    } else if (WorkorderPermissions.canUrge(dctypeList, workOrderStateCode)
                            && (workOrderStateCode.equals("PS024") || !workOrderDirectorFlag.equals("2"))) {
                        // Reached when canUrge passes and either the status is PS024 or the owner
                        // flag is not "2". Because an empty owner becomes "", an order with no
                        // owner passes the flag test. An order with owner "2" passes only in
                        // PS024.
                        detailHolder.singleOpLayout.setVisibility(View.GONE);
                        detailHolder.doubleOpLayout.setVisibility(View.GONE);
                        detailHolder.moreOpsLayout.setVisibility(View.GONE);
                        detailHolder.singleReplyLayout.setVisibility(View.GONE);
                        detailHolder.transferConfirmLayout.setVisibility(View.GONE);
                        detailHolder.singleConfirmLayout.setVisibility(View.GONE);

                        // The extra row is reused as a single urge button: its left button gets
                        // the urge label.
                        detailHolder.extraOpLayout.setVisibility(View.VISIBLE);
                        detailHolder.extraLeftButton.setText(ResourceUtils2.getString(R.string.workorder_urge));
                        // Reports onTransfer with the extra tag "workorder_urge", so the callback
                        // can tell this action apart from other transfer uses.
                        detailHolder.extraLeftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.onClick(v);
                                if (listener != null)
                                    listener.onTransfer(workOrder, position,"workorder_urge");
                            }
                        });
                        // The divider and the right button are hidden, leaving the left button as
                        // the only action in the row.
                        detailHolder.extraDivider.setVisibility(View.GONE);
                        detailHolder.extraRightButton.setVisibility(View.GONE);

                    } else {
                        // No status or permission matched, so every action row, including the
                        // extra row, is hidden.
                        detailHolder.extraOpLayout.setVisibility(View.GONE);
                        detailHolder.doubleOpLayout.setVisibility(View.GONE);
                        detailHolder.singleOpLayout.setVisibility(View.GONE);
                        detailHolder.moreOpsLayout.setVisibility(View.GONE);
                        detailHolder.singleReplyLayout.setVisibility(View.GONE);
                        detailHolder.singleConfirmLayout.setVisibility(View.GONE);
                        detailHolder.transferConfirmLayout.setVisibility(View.GONE);
                    }

                }

                //ranking factor

                String strStatistPercent = RankingTextUtil.describeRankingFactor(workOrder.getStatisticRankingFactor());
                // A non-empty ranking description is shown. An empty one hides the status text.
                if (!TextUtils.isEmpty(strStatistPercent)) {
                    detailHolder.statusText.setVisibility(View.VISIBLE);
                    detailHolder.statusText.setText(strStatistPercent);
                } else {
                    // INVISIBLE rather than GONE, so the status text keeps its space in the layout
                    // when it is empty.
                    detailHolder.statusText.setVisibility(View.INVISIBLE);
                }

                //owner flag

                if(workOrder.getWorkOrderOwner()!=null&&workOrder.getWorkOrderOwner().equals("2")){
                    // The owner marker is shown only when the owner flag is exactly "2".
                    detailHolder.orderDcTypeText.setVisibility(View.VISIBLE);
                }else {
                    detailHolder.orderDcTypeText.setVisibility(View.GONE);
                }



            } catch (Exception e) {
            }
        }
    }

    /**
     * Caches each view of one detail card so binding does not repeat findViewById. The fields are
     * read directly by onBindViewHolder in the enclosing adapter.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView orderCodeText;
        private ImageView orderCodeCopy;
        private TextView orderTypeText;
        private TextView complaintTag;
        private TextView statusText;
        private TextView fastCompleteText;
        private RelativeLayout fastCompleteLayout;

        private ImageView detailCopy;
        private TextView detailText;

        private ViewGroup contactLayout;
        private TextView contactText;

        private ViewGroup estateLayout;
        private TextView estateText;

        private ViewGroup locationLayout;
        private TextView locationText;

        private ViewGroup appointmentLayout;
        private TextView appointmentText;

        private TextView categoryText;

        private TextView dividerOne;
        private ViewGroup timeLimitLayout;
        private ViewGroup replyTimeLayout;
        private TextView replyLimitText;
        private ViewGroup followTimeLayout;
        private TextView followLimitText;
        private ViewGroup finishTimeLayout;
        private TextView finishLimitText;

        private ViewGroup singleOpLayout;
        private TextView seckillSingleButton;

        private ViewGroup doubleOpLayout;
        private TextView sendLeftButton;
        private TextView seckillRightButton;

        private ViewGroup moreOpsLayout;
        private TextView moreOpsButton;
        private TextView followUpButton;

        private ViewGroup singleReplyLayout;
        private TextView singleReplyButton;

        private ViewGroup transferConfirmLayout;
        private TextView transferConfirmButton;

        private ViewGroup singleConfirmLayout;
        private TextView singleConfirmButton;

        private ViewGroup extraOpLayout;
        private TextView extraLeftButton;
        private View extraDivider;
        private TextView extraRightButton;

        private TextView orderDcTypeText;
        private TextView urgeButton;

        /**
         * Looks up every child view once, when the card is inflated. Each lookup depends on the
         * matching id existing in the item_workorder_detail layout.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            orderCodeText = itemView.findViewById(R.id.txtOrderCode);
            // Only a few lookups are explicitly cast; the rest rely on the generic return type of
            // findViewById.
            orderCodeCopy = (ImageView) itemView.findViewById(R.id.textOrderCodeCopy);
            complaintTag = itemView.findViewById(R.id.workeritem_tv_compaint);
            orderTypeText = itemView.findViewById(R.id.txtOrderType);
            statusText = itemView.findViewById(R.id.txtStatusContent);
            moreOpsButton = itemView.findViewById(R.id.btnMoreOpe);
            followUpButton=itemView.findViewById(R.id.btnFollowUp);
            singleReplyButton=itemView.findViewById(R.id.btnSingleReply);
            urgeButton=itemView.findViewById(R.id.btnUrge);
            singleReplyLayout=itemView.findViewById(R.id.layoutSingleReply);
            moreOpsLayout=itemView.findViewById(R.id.layoutMoreOperation);
            singleConfirmLayout=itemView.findViewById(R.id.layoutSingleConfirm);
            singleConfirmButton=itemView.findViewById(R.id.btnSingleConfirm);
            transferConfirmLayout=itemView.findViewById(R.id.layoutTransferConfirm);
            transferConfirmButton=itemView.findViewById(R.id.btnTransferConfirm);
            fastCompleteText = (TextView) itemView.findViewById(R.id.workeritem_tv_fast);
            fastCompleteLayout = (RelativeLayout) itemView.findViewById(R.id.layout_fase_complete);

            detailText = itemView.findViewById(R.id.txtDetail);
            detailCopy = (ImageView) itemView.findViewById(R.id.textDetailCopy);

            contactText = itemView.findViewById(R.id.txtContactContent);
            contactLayout=itemView.findViewById(R.id.layoutContact);

            estateText = itemView.findViewById(R.id.txtEstateInfoContent);
            estateLayout=itemView.findViewById(R.id.layoutEstate);

            locationText = itemView.findViewById(R.id.txtReportLocationContent);
            locationLayout=itemView.findViewById(R.id.layoutLocation);

            appointmentText = itemView.findViewById(R.id.txtAppointmentTimeContent);
            appointmentLayout=itemView.findViewById(R.id.layoutAppointmentTime);

            categoryText = itemView.findViewById(R.id.txtQuestionCategoryContent);

            dividerOne = itemView.findViewById(R.id.txtDividerOne);
            timeLimitLayout=itemView.findViewById(R.id.txtTimeLimitLayout);
            replyTimeLayout=itemView.findViewById(R.id.layoutReplyTime);
            followTimeLayout=itemView.findViewById(R.id.layoutFollowTime);
            finishTimeLayout=itemView.findViewById(R.id.layoutFinishTime);
            replyLimitText = itemView.findViewById(R.id.txtReplyLimit);
            followLimitText = itemView.findViewById(R.id.txtFollowLimit);
            finishLimitText = itemView.findViewById(R.id.txtFinishLimit);

            singleOpLayout=itemView.findViewById(R.id.layoutSingleOperation);
            seckillSingleButton = itemView.findViewById(R.id.btnSeckillSingle);

            doubleOpLayout=itemView.findViewById(R.id.layoutDoubleOperation);
            sendLeftButton = itemView.findViewById(R.id.btnSendLeft);
            seckillRightButton = itemView.findViewById(R.id.btnSeckillRight);

            extraOpLayout = itemView.findViewById(R.id.layoutExtraOperation);
            extraLeftButton = itemView.findViewById(R.id.btnExtraLeft);
            extraDivider = itemView.findViewById(R.id.dividerExtra);
            extraRightButton = itemView.findViewById(R.id.btnExtraRight);

            orderDcTypeText=itemView.findViewById(R.id.txtOrderDcType);
        }
    }

    /**
     * The placeholder holder, used only when the order list is empty. It keeps the single text
     * view that onBindViewHolder fills.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            emptyText = itemView.findViewById(R.id.txtEmptyContent);
        }
    }
}
