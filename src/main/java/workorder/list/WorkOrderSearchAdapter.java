/*
 * Shows work-order search results, or a single empty-state row when the result list is empty. Each
 * entity carries a data flag: "物业" rows are filled by bindServiceItem and "地产" rows by
 * bindPropertyItem. Both write into the same WorkOrderHolder views, and the property path relabels
 * some of them. Because getItemViewType returns the position, a holder is only rebound to the same
 * position, so labels and visibility set for one kind of row do not leak into another. Copy
 * buttons put text on the clipboard, and row taps go to an OnItemClickListener set with
 * setListener.
 */
package workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.OneHouseholdAndOneFileQueryEntity;

import app.imagepicker.ClipboardUtils;
import app.imagepicker.RankingTextUtil;
import app.util.ResourceUtils2;
import app.util.StringUtil;

import v2.ClickTracker;

import java.util.List;

/**
 * 工单搜索适配器
 */
public class WorkOrderSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so callers that change it must notify the adapter. Both getItemCount and
     * onCreateViewHolder read its size.
     */
    private List<OneHouseholdAndOneFileQueryEntity> items;

    public WorkOrderSearchAdapter(Context context, List<OneHouseholdAndOneFileQueryEntity> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Reports one row when the list is empty so the empty-state layout gets a slot; with three
        // items it returns 3.
        return items.size() == 0 ? 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's type, fixed in onCreateViewHolder from whether items was empty, decides
        // which branch runs.
        if (holder instanceof EmptyHolder) {
            final EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_search_data));
        } else {
            final OneHouseholdAndOneFileQueryEntity entity = items.get(position);
            final WorkOrderHolder workOrderHolder = (WorkOrderHolder) holder;
            ((WorkOrderHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (listener != null) {
                        listener.onItemClick(entity, position);
                    }
                }
            });

            // getDataFlag must be non-null because equals is called on it. A flag other than the
            // two literals binds nothing beyond the click listener, leaving the layout defaults in
            // the row's views.
            if (entity.getDataFlag().equals("物业")) {
                bindServiceItem(entity, workOrderHolder);
            } else if (entity.getDataFlag().equals("地产")) {
                bindPropertyItem(entity, workOrderHolder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The layout is chosen from the list's state, not from viewType. A non-empty list always
        // gets result rows and an empty list gets the empty view, matching the single slot from
        // getItemCount.
        if (items != null && items.size() > 0) {
            view = inflater.inflate(R.layout.item_workorder_search, parent, false);
            return new WorkOrderHolder(view);
        } else {
            view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyHolder(view);
        }
    }

    /**
     * 绑定物业数据
     */
    private void bindServiceItem(final OneHouseholdAndOneFileQueryEntity entity, WorkOrderHolder holder) {
        // 0. 备注
        holder.detailText.setText(entity.getDetail());
        // Each copy handler captures the entity, so it copies the text of the row it was bound to;
        // ClipboardUtils receives the tapped view's own context.
        holder.detailCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ClipboardUtils.copyText(v.getContext(), "备注内容", entity.getDetail());
            }
        });

        // 1. 状态
        holder.statusText.setVisibility(View.VISIBLE);
        // The comparison is null-safe. A workOrderOwner of "2" labels the badge "地产" even though
        // the row came through the service branch; any other value, including null, shows the data
        // flag, which here is "物业".
        if (entity.getWorkOrderOwner() != null && entity.getWorkOrderOwner().equals("2")) {
            holder.statusText.setText("地产");
        } else {
            holder.statusText.setText(entity.getDataFlag());
        }
        holder.statusText.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeleft_status));

        // 2. 工单标题
        holder.orderTypeText.setText(entity.getPrimeOperateStatus().getInternalName());

        // 3. 复制按钮
        holder.orderCodeText.setText(RankingTextUtil.describeReporterType(entity.getWorkOrderType().getCode()) + "  " + entity.getWorkOrderCode());
        // The code line reads the text RankingTextUtil.describeReporterType returns for the type
        // code, then two spaces, then the work-order code; this copy button copies only the code.
        holder.orderCodeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ClipboardUtils.copyText(v.getContext(), "工单号", entity.getWorkOrderCode());
            }
        });

        // 4. 联系人
        holder.contactText.setText(entity.getContactsName());

        // 5. 位置
        holder.locationText.setText(entity.getLocationName());

        // 6. 分类
        holder.categoryText.setText(entity.getQuestionClassificationName());


        // 7. 房产
        if (entity.getRoomName() != null && !entity.getRoomName().equals("")) {
            // The property row is shown only for a non-null, non-empty room name.
            holder.fcInfoLayout.setVisibility(View.VISIBLE);
            holder.fcInfoText.setText(entity.getRoomName());
        } else {
            holder.fcInfoLayout.setVisibility(View.GONE);
        }

        // The appointment area applies only to categories starting with "居家维修"; for those, a
        // missing or empty time shows "立即服务". getQuestionClassificationName must be non-null at
        // this point.
        if (entity.getQuestionClassificationName().startsWith("居家维修")) {
            holder.appointmentLayout.setVisibility(View.VISIBLE);

            if (entity.getAppointmentTime() != null && !entity.getAppointmentTime().equals("")) {
                holder.appointmentText.setText(entity.getAppointmentTime());
            } else {
                holder.appointmentText.setText("立即服务");
            }
        } else {
            holder.appointmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定地产数据
     */
    private void bindPropertyItem(final OneHouseholdAndOneFileQueryEntity entity, WorkOrderHolder holder) {
        // 0. 任务状态
        switch (entity.getQuesTaskState()) {
            // Maps the task state code to its label, and any unlisted code shows "-". A switch on
            // a String needs getQuesTaskState to be non-null, because a null selector throws
            // NullPointerException.
            case "5":
                holder.orderTypeText.setText("处理中");
                break;
            case "4":
                holder.orderTypeText.setText("已关闭");
                break;
            case "3":
                holder.orderTypeText.setText("已完成");
                break;
            case "2":
                holder.orderTypeText.setText("待复查");
                break;
            case "1":
                holder.orderTypeText.setText("待接单");
                break;
            case "0":
                holder.orderTypeText.setText("待派单");
                break;
            case "-1":
                holder.orderTypeText.setText("待联系");
                break;
            default:
                holder.orderTypeText.setText("-");
                break;
        }

        // 1. 状态值
        holder.statusText.setVisibility(View.VISIBLE);
        // Unlike the service path, the badge here always shows the raw data flag, which is "地产"
        // for rows that reach this method.
        holder.statusText.setText(entity.getDataFlag());
        holder.statusText.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeleft_status));

        // 2. 编号
        holder.orderCodeText.setText("任务编号  " + entity.getQuesTaskCode());
        // The clipboard label is the same as on service rows, but this copies the task code, which
        // the text line prefixes with "任务编号" and two spaces.
        holder.orderCodeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ClipboardUtils.copyText(v.getContext(), "工单号", entity.getQuesTaskCode());
            }
        });

        // 3. 备注
        holder.detailText.setText(entity.getQuesDesc());
        holder.detailCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ClipboardUtils.copyText(v.getContext(), "备注内容", entity.getQuesDesc());
            }
        });

        // 4. 联系人
        holder.contactLabel.setText("报修人");
        // Property rows overwrite the label texts, while service rows keep the layout's own
        // labels; this mix only holds because each holder stays with one position.
        holder.contactText.setText(StringUtil.valueOrDefault(entity.getContactName(), "-"));

        // 5. 房产
        if (entity.getAddress() != null && !entity.getAddress().equals("")) {
            // The address feeds both the property-info row, shown only when the address is
            // non-empty, and the report-location row below.
            holder.fcInfoLayout.setVisibility(View.VISIBLE);
            holder.fcInfoLabel.setText("房产信息");
            holder.fcInfoText.setText(entity.getAddress());
        } else {
            holder.fcInfoLayout.setVisibility(View.GONE);
        }

        // 6. 位置
        holder.locationLabel.setText("报事位置");
        holder.locationText.setText(StringUtil.valueOrDefault(entity.getAddress(), "-"));

        // 7. 受理日期
        holder.appointmentLayout.setVisibility(View.VISIBLE);
        // The appointment area is always visible here and is reused to show the start date under a
        // "受理日期" label.
        holder.appointmentLabel.setText("受理日期");
        holder.appointmentText.setText(entity.getStartDate());

        // 8. 分类
        holder.categoryText.setText(StringUtil.valueOrDefault(entity.getProblemTmpName(), "-"));
    }

    /**
     * 工单holder
     */
    static class WorkOrderHolder extends RecyclerView.ViewHolder {

        private View rootView;
        /**
         * 标题
         */
        private TextView orderTypeText;
        /**
         * 数据来源
         */
        private TextView statusText;
        /**
         * 工单编号
         */
        private TextView orderCodeText;
        /**
         * 工单编号复制
         */
        private ImageView orderCodeCopy;
        /**
         * 备注内容
         */
        private TextView detailText;
        /**
         * 备注复制
         */
        private ImageView detailCopy;
        /**
         * 报事人标题
         */
        private TextView contactLabel;
        /**
         * 报事人
         */
        private TextView contactText;
        /**
         * 位置标题
         */
        private TextView locationLabel;
        /**
         * 位置数据
         */
        private TextView locationText;
        /**
         * 问题分类标题
         */
        private TextView categoryLabel;
        /**
         * 问题分类
         */
        private TextView categoryText;
        private TextView dcTypeText;
        private RelativeLayout fcInfoLayout;
        /**
         * 房产信息
         */
        private TextView fcInfoLabel;
        /**
         * 房产信息
         */
        private TextView fcInfoText;
        /**
         * 预约时间区域
         */
        private RelativeLayout appointmentLayout;
        /**
         * 预约时间 - 标题
         */
        private TextView appointmentLabel;
        /**
         * 预约时间
         */
        private TextView appointmentText;

        /**
         * Caches all view lookups, including the label views that property rows relabel.
         */
        public WorkOrderHolder(View view) {
            super(view);
            rootView = view;
            orderTypeText = (TextView) view.findViewById(R.id.txtOrderType);
            statusText = (TextView) rootView.findViewById(R.id.txtStatusContent);
            orderCodeText = (TextView) view.findViewById(R.id.txtOrderCode);
            orderCodeCopy = (ImageView) view.findViewById(R.id.textOrderCodeCopy);
            detailText = (TextView) view.findViewById(R.id.txtDetail);
            detailCopy = (ImageView) view.findViewById(R.id.textDetailCopy);

            contactLabel = (TextView) rootView.findViewById(R.id.txtContact);
            contactText = (TextView) rootView.findViewById(R.id.txtContactContent);
            locationLabel = (TextView) rootView.findViewById(R.id.txtReportLocation);
            locationText = (TextView) rootView.findViewById(R.id.txtReportLocationContent);
            categoryLabel = (TextView) rootView.findViewById(R.id.txtQuestionCategory);
            categoryText = (TextView) rootView.findViewById(R.id.txtQuestionCategoryContent);

            dcTypeText = (TextView) rootView.findViewById(R.id.txtOrderDcType);
            fcInfoLayout = (RelativeLayout) view.findViewById(R.id.layoutFcInfo);
            fcInfoLabel = (TextView) view.findViewById(R.id.txtFcInfo);
            fcInfoText = (TextView) view.findViewById(R.id.txtFcInfoContent);
            appointmentLayout = (RelativeLayout) view.findViewById(R.id.layoutYyTime);
            appointmentLabel = (TextView) view.findViewById(R.id.txtYyTime);
            appointmentText = (TextView) view.findViewById(R.id.txtYyTimeContent);
        }
    }

    /**
     * Holder for the single empty-state row; its background colour and text are set in
     * onBindViewHolder.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView emptyText;

        public EmptyHolder(View view) {
            super(view);
            rootView = view;
            emptyText = (TextView) rootView.findViewById(R.id.txtEmptyContent);
        }
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped entity and its adapter position as captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(OneHouseholdAndOneFileQueryEntity entity, int position);
    }
}
