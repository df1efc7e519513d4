/*
 * Shows the work-order pool in a RecyclerView, one row per order, or a single placeholder row when
 * the list is empty. Each row lists the order's type, code and note, optional contact, room,
 * location, appointment and question category, a deadline countdown, and send and seckill buttons
 * gated by permissions. The layout is chosen by view type: -1 marks the placeholder, and every
 * other position gets its own type. Taps on the row and both buttons go to OnPoolItemClickListener
 * with the entity and its bound position, while the copy icons put the code or note on the
 * clipboard directly. Each bind computes the countdown text once from the dispatch time limit,
 * using updateCountdown and formatDuration.
 */
package workorder.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ClipboardUtils;
import app.imagepicker.RankingTextUtil;
import app.imagepicker.WorkorderPermissions;
import app.util.ButtonUtil;
import app.util.DateUtils;
import app.util.ResourceUtils2;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;

import v2.ClickTracker;

import java.util.List;
import java.util.Timer;

public class WorkOrderPoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Resources resources;
    private LayoutInflater inflater;

    private final long timeoutShortMs = 60 * 1000L;
    private final long timeoutMediumMs = 60 * 1000L;
    private final long hourIntervalMs = 60L * 60 * 1000;
    private final long dayIntervalMs = 24L * 60 * 60 * 1000;

    private List<WorkOrderPoolEntity> poolItems;
    /**
     * Keyed by a status view's hashCode. Binding cancels any Timer found under the bound row's
     * key.
     */
    private SparseArray<Timer> countdownTimers;
    public WorkOrderPoolAdapter(Context context, List<WorkOrderPoolEntity> entities) {
        this.context = context;
        this.poolItems = entities;
        countdownTimers = new SparseArray<>();
        resources = context.getResources();
        inflater = LayoutInflater.from(context);
        // Handles no message types, since every message falls to the empty default branch;
        // onViewDetachedFromWindow clears its queue.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Shows the absolute value, so overdue and remaining times format alike. Days and hours appear
     * only when non-zero, and seconds are never shown. A zero minute part with no day or hour is
     * shown as 1 minute. For example, 90061 s gives "1天1小时1分钟", and 30 s gives "1分钟".
     */
    private String formatDuration(long durationSeconds) {
        durationSeconds = Math.abs(durationSeconds);
        long days = durationSeconds / (24 * 60 * 60);
        long remain = durationSeconds % (24 * 60 * 60);
        long hours = remain / (60 * 60);
        remain %= 60 * 60;
        long minutes = remain / 60;
        long seconds = remain % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days);
            builder.append("天");
        }
        if (hours > 0) {
            builder.append(hours);
            builder.append("小时");
        }
        if (minutes > 0) {
            builder.append(minutes);
            builder.append("分钟");
        } else if (builder.length() == 0) {
            builder.append("1");
            builder.append("分钟");
        }
        return builder.toString();
    }

    /**
     * Computes deadline minus now. A positive difference means time is left, and zero or negative
     * means overdue; the background and prefix both follow that sign. Example: a limit exactly 90
     * minutes ahead gives 5,400,000 ms, then 5400 s, then "剩余1小时30分钟". One 45 s past gives -45 s,
     * whose absolute value formats as "超时1分钟".
     */
    private void updateCountdown(TextView view, String createTime) {
        long startMs = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", createTime);
        long currentMs = System.currentTimeMillis();
        long diffMs = startMs -currentMs;
        // Integer division truncates toward zero, so sub-second parts are dropped on both sides of
        // the deadline; for example, -45,900 ms becomes -45 s.
        long seconds = diffMs / 1000;
        String durationText = formatDuration(seconds);
        String prefixText;
        if (diffMs <= 0) {
            view.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeout_status));
            prefixText = "超时";
        } else {
            view.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeleft_status));
            prefixText = "剩余";
        }
        String msg = prefixText + durationText;
        view.setText(msg);
    }

    private OnPoolItemClickListener listener;
    public void setOnPoolItemClickListener(OnPoolItemClickListener listener) {
        this.listener = listener;
    }

    private Handler mainHandler;

    @Override
    public int getItemCount() {
        // An empty pool still reports one item so the placeholder row is drawn.
        return poolItems.size() == 0 ? 1 : poolItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place in the list, not the order it
        // shows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return poolItems.size() == 0 ? -1 : position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder kind depends on the view type; -1 marks the empty placeholder.
        if (viewType != -1) {
            View view = inflater.inflate(R.layout.item_workorder_pool, parent, false);
            return new PoolViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
            holder.emptyView.setText(ResourceUtils2.getString(R.string.empty_workorder_data));
        } else {
            // position is captured by the row and button listeners below, so they report the index
            // from this bind.
            final WorkOrderPoolEntity item = poolItems.get(position);
            PoolViewHolder holder = (PoolViewHolder) viewHolder;
            //类型
            holder.typeView.setText(RankingTextUtil.describeReporterType(item.getWorkOrderType()));
            //工单号
            holder.codeView.setText(item.getWorkOrderCode());
            //点击复制工单号
            holder.codeCopyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // Each copy icon passes its own fixed label with the copied text. This one
                    // copies the order code, and the one below copies the note.
                    ClipboardUtils.copyText(v.getContext(), "工单号", item.getWorkOrderCode());
                }
            });
            //是否快速处理
            if (item.getIsDeal()){
                holder.fastView.setVisibility(View.VISIBLE);
            } else {
                holder.fastView.setVisibility(View.GONE);
            }


            //备注
            holder.detailView.setText(item.getDetail());
            //点击复制备注
            holder.detailCopyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    ClipboardUtils.copyText(v.getContext(), "备注内容", item.getDetail());
                }
            });
            //联系人
            if (!TextUtils.isEmpty(item.getContactsName())) {
                holder.contactLayout.setVisibility(View.VISIBLE);
                holder.contactView.setText(item.getContactsName());
            } else {
                holder.contactLayout.setVisibility(View.GONE);
            }
            //房间
            if (!TextUtils.isEmpty(item.getRoomName())) {
                holder.estateLayout.setVisibility(View.VISIBLE);
                holder.estateView.setText(item.getRoomName());
            } else {
                holder.estateLayout.setVisibility(View.GONE);
            }
            //位置
            if (!TextUtils.isEmpty(item.getLocationName())) {
                holder.locationLayout.setVisibility(View.VISIBLE);
                holder.locationView.setText(item.getLocationName());
            } else {
                holder.locationLayout.setVisibility(View.GONE);
            }
            //故障分类 上门时间布局显示
            if (item.getQuestionClassificationName() != null && item.getQuestionClassificationName().contains("居家维修")){
                holder.appointmentLayout.setVisibility(View.VISIBLE);
                //有上门时间
                if (!TextUtils.isEmpty(item.getAppointmentTime())){
                    String appointmentTime = DateUtils.hourRangeLabel(item.getAppointmentTime());
                    holder.appointmentView.setText(appointmentTime);
                }else {
                    holder.appointmentView.setText(ResourceUtils2.getString(R.string.service_now));
                }
            }else {
                holder.appointmentLayout.setVisibility(View.GONE);
            }
            //问题大类  是否展示问题大类
            if (!TextUtils.isEmpty(item.getQuestionClassificationName())) {
                holder.questionLayout.setVisibility(View.VISIBLE);
                holder.questionView.setText(item.getQuestionClassificationName());
            } else {
                holder.questionLayout.setVisibility(View.GONE);
            }
            //工单类型 G2 就不显示房间和上门时间布局
            if (item.getWorkOrderType().equals("G2")){
                holder.estateLayout.setVisibility(View.GONE);
                holder.appointmentLayout.setVisibility(View.GONE);
            }
            //条目点击
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
            //倒计时
            Timer timer = countdownTimers.get(holder.statusView.hashCode());
            if (timer != null) timer.cancel();
            if (!TextUtils.isEmpty(item.getDispatchTimeLimit())) {
                holder.statusView.setVisibility(View.VISIBLE);
                updateCountdown(holder.statusView, item.getDispatchTimeLimit());
            }else {
                // INVISIBLE rather than GONE keeps the status slot's space, so the row layout does
                // not shift when there is no time limit.
                holder.statusView.setVisibility(View.INVISIBLE);
            }
            //秒杀工单权限按钮
            if (WorkorderPermissions.canSeckill("PS001")) {
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // Returns early when ButtonUtil.isFastClick() reports true, so that tap
                        // does not reach the listener.
                        if (ButtonUtil.isFastClick()) return;
                        if (listener != null) {
                            listener.onSeckillClick(item, position);
                        }
                    }
                });
            } else {
                // Without permission, the divider and button are hidden and the listener is
                // cleared, so a rebound view cannot fire a listener from an earlier bind.
                holder.bottomDivider.setVisibility(View.GONE);
                holder.rightButton.setVisibility(View.GONE);
                holder.rightButton.setOnClickListener(null);
            }
            //派单权限按钮
            if (WorkorderPermissions.canSend("PS001")){
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        if (ButtonUtil.isFastClick()) return;
                        if (listener != null) {
                            listener.onSendClick(item,position);
                        }
                    }
                });
                // Even with permission, the send button is hidden when assignedType is empty or
                // "0". Its listener stays set, but a GONE view takes no taps.
                if (TextUtils.isEmpty(item.getAssignedType()) || item.getAssignedType().equals("0")) {
                    holder.leftButton.setVisibility(View.GONE);
                }
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
                holder.leftButton.setVisibility(View.GONE);
                holder.leftButton.setOnClickListener(null);
            }
            // These checks pass an empty string rather than "PS001". When send is allowed but
            // seckill is not, the whole two-button area is hidden.
            if (!WorkorderPermissions.canSeckill("") && WorkorderPermissions.canSend("")) {
                holder.doubleOpLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // removeCallbacksAndMessages(null) clears every pending callback and message on the shared
        // handler whenever any row is detached, not just those tied to that row.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Receives taps on a row, its send button and its seckill button, each with the entity and the
     * position from its last bind.
     */
    public interface OnPoolItemClickListener {
        void onSendClick(WorkOrderPoolEntity entity, int position);
        void onItemClick(WorkOrderPoolEntity entity, int position);
        void onSeckillClick(WorkOrderPoolEntity entity, int position);
    }

    /**
     * Looks up each row view once by id when the holder is created, so binding can set them
     * without repeated findViewById calls.
     */
    public static class PoolViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View dividerTwo;
        private ViewGroup doubleOpLayout; //双按钮操作布局
        private TextView statusView; //倒计时
        private TextView leftButton;  //派单
        private TextView rightButton; //秒杀
        private TextView singleButton; //单个按钮

        private View bottomDivider;
        private TextView typeView;
        private TextView fastView ; //快速处理
        private TextView codeView;
        private ImageView codeCopyView;
        private TextView detailView;
        private ImageView detailCopyView;  //点击复制内容
        private ViewGroup contactLayout;
        private TextView contactView;
        private ViewGroup estateLayout;
        private TextView estateView;
        private ViewGroup locationLayout;
        private TextView locationView;
        private ViewGroup appointmentLayout;
        private TextView appointmentView;
        private ViewGroup questionLayout;
        private TextView questionView;

        public PoolViewHolder(View view) {
            super(view);
            rootView = view;
            dividerTwo = view.findViewById(R.id.txtDividerTwo);
            doubleOpLayout = view.findViewById(R.id.layoutDoubleOperation);
            statusView = view.findViewById(R.id.txtStatusContent);
            leftButton = view.findViewById(R.id.btnSendLeft);
            rightButton = view.findViewById(R.id.btnSeckillRight);
            singleButton = view.findViewById(R.id.btnSeckillSingle);
            bottomDivider = view.findViewById(R.id.bottomDivider);
            typeView = view.findViewById(R.id.txtOrderType);
            fastView = view.findViewById(R.id.workerpollitem_tv_fast); //是否快速处理
            codeView = view.findViewById(R.id.txtOrderCode);
            codeCopyView = view.findViewById(R.id.textOrderCodeCopy);
            detailView = view.findViewById(R.id.txtDetail);
            detailCopyView = view.findViewById(R.id.textDetailCopy);
            contactLayout = view.findViewById(R.id.layoutContact);
            contactView = view.findViewById(R.id.txtContactContent);
            estateLayout = view.findViewById(R.id.layoutEstate);
            estateView = view.findViewById(R.id.txtEstateInfoContent);
            locationLayout = view.findViewById(R.id.laytouLocation);
            locationView = view.findViewById(R.id.txtReportLocationContent);
            appointmentLayout = view.findViewById(R.id.layoutAppointmentTime);
            appointmentView = view.findViewById(R.id.txtAppointmentTimeContent);
            questionLayout = view.findViewById(R.id.layoutQuestion);
            questionView = view.findViewById(R.id.txtQuestionCategoryContent);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView emptyView;

        public EmptyViewHolder(View view) {
            super(view);
            rootView = view;
            emptyView = view.findViewById(R.id.txtEmptyContent);
        }
    }
}
