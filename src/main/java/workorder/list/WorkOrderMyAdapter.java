/*
 * Binds the user's work orders (WorkOrderMyEntity) into list rows and shows a single hint row when
 * the list is empty, using view type -1 to pick the empty holder. New pages are added through
 * appendEntities, which extends the held list and refreshes every row. Each order row shows its
 * status label, code, tags, contact, location, room and appointment details. The status text shows
 * either a dispatch countdown or a ranking text, depending on the order's prime status code. For
 * the countdown, bindDeadline works out the signed time left until the deadline, and
 * formatDuration renders its size in days, hours and minutes.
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
import app.util.DateUtils;
import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

public class WorkOrderMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<WorkOrderMyEntity> entities;
    private OnOrderClickListener listener;

    /**
     * Adds to the held list, which is the list the constructor received, then redraws all rows.
     * With a null held list it only redraws; a null msgInfos throws inside addAll.
     */
    public void appendEntities(List<WorkOrderMyEntity> msgInfos) {
        if (entities != null) {
            entities.addAll(msgInfos);
        }
        notifyDataSetChanged();
    }


    public interface OnOrderClickListener {
        /**
         * Receives the tapped order and the position captured at its last bind.
         */
        void onOrderClick(WorkOrderMyEntity entity, int position);
    }


    public WorkOrderMyAdapter(Context context, List<WorkOrderMyEntity> entities) {
        super();
        this.context = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    // 显示几条，列表为空时显示一条空提示
    @Override
    public int getItemCount() {
        // An empty list reports one row so the hint can show. The list must not be null here,
        // since size() is called on it.
        if (entities.size() == 0) {
            return 1;
        }
        return entities.size();
    }


    // 每一个Item所设置的view


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class rather than on the list. The class was fixed in
        // onCreateViewHolder by the view type, -1 for the empty hint row.
        if (holder instanceof EmptyOrderViewHolder) {
            EmptyOrderViewHolder emptyOrderViewHolder = (EmptyOrderViewHolder) holder;
            emptyOrderViewHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyOrderViewHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_search_data));
        } else {
            final WorkOrderMyEntity entity = (WorkOrderMyEntity) entities.get(position);
            MyOrderViewHolder myOrderViewHolder = (MyOrderViewHolder) holder;

            // Each bind replaces the row's listener with one that captures this order and
            // position.
            myOrderViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    if (listener != null) {
                        listener.onOrderClick(entity, position);
                    }
                }
            });

            // The fast tag shows only for "Y". Any other value hides it, and a null value throws
            // because equals is called on it.
            if(entity.getIsDeal().equals("Y")){
                myOrderViewHolder.fastTag.setVisibility(View.VISIBLE);
            }else{
                myOrderViewHolder.fastTag.setVisibility(View.GONE);
            }

            myOrderViewHolder.detailText.setText(entity.getDetail());
            myOrderViewHolder.detailCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    ClipboardUtils.copyToClipboard(view.getContext(), "备注内容", entity.getDetail());
                }
            });

            // The complaint tag shows only when the approve flow equals "DR054". A null flow is
            // checked first and hides the tag.
            if(entity.getComplainApproveFlow() != null && entity.getComplainApproveFlow().equals("DR054")){
                myOrderViewHolder.complaintTag.setVisibility(View.VISIBLE);
            }else{
                myOrderViewHolder.complaintTag.setVisibility(View.GONE);
            }

            String taskState = entity.getPrimeOperateStatus().getCode();
            // The status view is made visible first because either branch below may set it
            // INVISIBLE, and a rebound holder would otherwise stay hidden.
            myOrderViewHolder.statusText.setVisibility(View.VISIBLE);

            // Only status "PS001" gets a countdown. Its text and timeout or time-left background
            // come from bindDeadline.
            if (taskState.equals("PS001")) {
                if (!TextUtils.isEmpty(entity.getDispatchTimeLimit())) {
                    bindDeadline(myOrderViewHolder.statusText, entity.getDispatchTimeLimit());
                }else {
                    // INVISIBLE rather than GONE keeps the status view's space in the row layout.
                    myOrderViewHolder.statusText.setVisibility(View.INVISIBLE);
                }
            } else {
                // Other statuses show RankingTextUtil's text for the ranking factor. This branch
                // does not set a background, so the view keeps the layout's background or one that
                // bindDeadline set earlier.
                String leftTime = RankingTextUtil.describeRankingFactor(entity.getStatisticRankingFactor());
                if(!TextUtils.isEmpty(leftTime)){
                    myOrderViewHolder.statusText.setText(leftTime);
                }else {
                    myOrderViewHolder.statusText.setVisibility(View.INVISIBLE);
                }

            }


            myOrderViewHolder.orderTypeText.setText(entity.getPrimeOperateStatus().getInternalName());
            // The code line is the reporter-type text, then two spaces, then the work order code,
            // which the copy icon puts on the clipboard.
            myOrderViewHolder.orderCodeText.setText(RankingTextUtil.describeReporterType(entity.getWorkOrderType().getCode()) + "  " + entity.getWorkOrderCode());
            myOrderViewHolder.orderCodeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    ClipboardUtils.copyToClipboard(v.getContext(), "工单号", entity.getWorkOrderCode());

                }
            });

            myOrderViewHolder.contactText.setText(entity.getContactsName());
            myOrderViewHolder.locationText.setText(entity.getLocationName());
            myOrderViewHolder.categoryText.setText(entity.getQuestionClassificationName());

            // The dc-type tag shows only when the owner equals "2".
            if (entity.getWorkOrderOwner() != null && entity.getWorkOrderOwner().equals("2")) {
                myOrderViewHolder.dcTypeText.setVisibility(View.VISIBLE);
            } else {
                myOrderViewHolder.dcTypeText.setVisibility(View.GONE);
            }
            // The room section shows only for a non-null, non-empty room name.
            if (entity.getRoomName() != null && !entity.getRoomName().equals("")) {
                myOrderViewHolder.fcInfoLayout.setVisibility(View.VISIBLE);
                myOrderViewHolder.fcInfoText.setText(entity.getRoomName());

            } else {
                myOrderViewHolder.fcInfoLayout.setVisibility(View.GONE);

            }
            // Only classifications starting with "居家维修" show the appointment section; a null or
            // empty time shows "立即服务". A null classification name throws here.
            if (entity.getQuestionClassificationName().startsWith("居家维修")) {
                myOrderViewHolder.appointmentLayout.setVisibility(View.VISIBLE);

                if (entity.getAppointmentTime() != null && !entity.getAppointmentTime().equals("")) {
                    myOrderViewHolder.appointmentText.setText(entity.getAppointmentTime());

                } else {
                    myOrderViewHolder.appointmentText.setText("立即服务");
                }
            } else {
                myOrderViewHolder.appointmentLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Subtracts the current time from the parsed deadline. For example, a deadline 90 minutes
     * ahead gives 5,400,000 ms, so 5,400 s, and the text "剩余1小时30分钟". A deadline 2 days 5 minutes
     * past gives "超时2天5分钟" on the timeout shape.
     */
    private void bindDeadline(TextView tv, String deadLine) {
        long delta = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", deadLine) - System.currentTimeMillis();
        // Integer division truncates toward zero, so -1,500 ms becomes -1 s. The sign test below
        // uses delta, and a delta of exactly 0 counts as timed out.
        long timeSeconds = delta / 1000;
        String leftTime = formatDuration(timeSeconds);
        String tip;
        if (delta <= 0) {
            tv.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeout_status));
            tip = "超时";
        } else {
            tv.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeleft_status));
            tip = "剩余";
        }
        tv.setText(tip + leftTime);
    }

    /**
     * Works on the absolute value of the seconds, so callers choose the prefix by sign. For
     * example, 93,784 s gives day 1, hour 2 and minute 3, and the result "1天2小时3分钟". Seconds are
     * computed but never appended.
     */
    private String formatDuration(long time) {
        time = Math.abs(time);
        long day = time / (3600 * 24);
        long hour = time % (3600 * 24) / 3600;
        long minute = (time % 3600) / 60;
        long second = time % 60;

        StringBuilder leftTime = new StringBuilder();
        // Zero-valued units are skipped. For example, 86,460 s gives "1天1分钟" with no hour part.
        if (day > 0) {
            leftTime.append(day).append("天");
        }
        if (hour > 0) {
            leftTime.append(hour).append("小时");
        }
        // Zero minutes with no day or hour prints as "1分钟". So 30 s shows "1分钟" and 3600 s shows
        // "1小时", and the result is never empty.
        if (minute > 0) {
            leftTime.append(minute).append("分钟");
        } else if (leftTime.length() == 0) {
            leftTime.append("1").append("分钟");
        }

        return leftTime.toString();
    }


    /**
     * Caches the order-row views once per inflation. The two tag fields use the generic
     * findViewById, so they need no cast.
     */
    static class MyOrderViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView orderTypeText;
        private TextView statusText;
        private TextView orderCodeText;
        private ImageView orderCodeCopy;
        private TextView detailText;
        private ImageView detailCopy;
        private TextView contactText;
        private TextView locationText;
        private TextView categoryText;
        private RelativeLayout fcInfoLayout;
        private TextView fcInfoText;
        private RelativeLayout appointmentLayout;
        private TextView appointmentText;
        private TextView complaintTag;
        private TextView fastTag;
        private TextView dcTypeText;

        public MyOrderViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.orderTypeText = (TextView) rootView.findViewById(R.id.txtOrderType);
            this.statusText = (TextView) rootView.findViewById(R.id.txtStatusContent);
            this.complaintTag = rootView.findViewById(R.id.workeritem_tv_compaint);
            this.orderCodeText = (TextView) rootView.findViewById(R.id.txtOrderCode);
            this.orderCodeCopy = (ImageView) rootView.findViewById(R.id.textOrderCodeCopy);
            this.detailText = (TextView) rootView.findViewById(R.id.txtDetail);
            this.detailCopy = (ImageView) rootView.findViewById(R.id.textDetailCopy);
            this.contactText = (TextView) rootView.findViewById(R.id.txtContactContent);
            this.locationText = (TextView) rootView.findViewById(R.id.txtReportLocationContent);
            this.categoryText = (TextView) rootView.findViewById(R.id.txtQuestionCategoryContent);
            this.fastTag = rootView.findViewById(R.id.workeritem_tv_fast);
            this.dcTypeText = (TextView) rootView.findViewById(R.id.txtOrderDcType);
            this.fcInfoLayout = (RelativeLayout) rootView.findViewById(R.id.layoutFcInfo);
            this.fcInfoText = (TextView) rootView.findViewById(R.id.txtFcInfoContent);
            this.appointmentLayout = (RelativeLayout) rootView.findViewById(R.id.layoutYyTime);
            this.appointmentText = (TextView) rootView.findViewById(R.id.txtYyTimeContent);
        }
    }

    public static class EmptyOrderViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView emptyText;

        public EmptyOrderViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.emptyText = (TextView) rootView.findViewById(R.id.txtEmptyContent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-negative type is an order position and gets the order layout; -1 gets the empty
        // hint layout.
        if (viewType >= 0) {
            View view = inflater.inflate(R.layout.item_workorder_search, parent, false);
            return new MyOrderViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyOrderViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every order position is its own view type, and the empty hint row has a separate type,
        // so a pooled holder is only reused at the position and kind it was created for.
        if (entities == null || entities.size() == 0) {
            // A null list also maps to the empty type here.
            return -1;
        }
        return position;
    }

}
