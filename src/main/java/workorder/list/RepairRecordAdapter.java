/*
 * Binds repair records (BaoShiSxJlEntity) into RecyclerView rows, and shows a single hint row when
 * the record list is empty. For an empty list, getItemCount reports one row, getItemViewType
 * returns -1 and onCreateViewHolder inflates the empty layout, so onBindViewHolder can branch on
 * the holder's class alone. Each record row is filled by one of two binders, chosen by the
 * record's data flag: "物业" goes to bindEstateRecord and "地产" goes to bindLandRecord. Both binders
 * write into the same RepairRecordViewHolder views and set each optional section's visibility
 * explicitly, so a rebound row keeps nothing from its earlier data. Row taps go to the listener
 * registered through setOnRecordClickListener.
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
import com.galnodor.workorder.api.bean.BaoShiSxJlEntity;

import app.imagepicker.ClipboardUtils;
import app.imagepicker.RankingTextUtil;
import app.util.ResourceUtils2;
import app.util.StringUtil;
import v2.ClickTracker;

import java.util.List;

public class RepairRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as the adapter's data, not a copy. It must not be null, because
     * getItemCount and getItemViewType call size() on it.
     */
    private List<BaoShiSxJlEntity> records;
    /**
     * This may stay null. A row tap is then only passed to ClickTracker.
     */
    private OnRecordClickListener listener;

    public RepairRecordAdapter(Context context, List<BaoShiSxJlEntity> records) {
        super();
        this.context = context;
        this.records = records;
        // The inflater is built once from the constructor's context and reused for every holder in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }
    // 列表为空时显示一条空提示
    @Override
    public int getItemCount() {
        // An empty list reports one row so the hint can show. In that state position 0 is the only
        // position bound.
        if (records.size() == 0) {
            return 1;
        }
        return records.size();
    }


    // 每一个Item所设置的view


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class was fixed when it was created, from whether the list was empty at
        // that moment.
        if (holder instanceof EmptyRecordViewHolder) {
            EmptyRecordViewHolder emptyRecordViewHolder = (EmptyRecordViewHolder) holder;
            emptyRecordViewHolder.emptyText.setBackgroundColor(ResourceUtils2.getColor(R.color.pc_control_menu_disable));
            emptyRecordViewHolder.emptyText.setText(ResourceUtils2.getString(R.string.empty_search_data));
        } else {
            // The position indexes records directly, because the empty case was handled in the
            // branch above.
            final BaoShiSxJlEntity entity = (BaoShiSxJlEntity) records.get(position);
            RepairRecordViewHolder repairRecordViewHolder = (RepairRecordViewHolder) holder;

            // Each bind installs a new listener that captures this row's entity and position,
            // replacing the one from any earlier bind.
            repairRecordViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.onClick(view);
                    if (listener != null) {
                        listener.onRecordClick(entity, position);
                    }
                }
            });


            // equals is called on the flag itself, so a null data flag throws. A flag other than
            // the two literals leaves the row's texts as the layout or an earlier bind left them.
            if (entity.getDataFlag().equals("物业")) {
                bindEstateRecord(entity, repairRecordViewHolder);
            } else if (entity.getDataFlag().equals("地产")) {
                bindLandRecord(entity, repairRecordViewHolder);
            }

        }
    }


    /**
     * Land records show a task-state label taken from string codes; for example "2" shows "待复查". A
     * state outside "-1" to "5" shows "-". A null state throws, because a switch on a String
     * dereferences it.
     */
    private void bindLandRecord(BaoShiSxJlEntity entity, final RepairRecordViewHolder myOrderViewHolder) {
        String taskState = entity.getQuesTaskState();
        switch (taskState) {
            case "-1":
                myOrderViewHolder.typeText.setText("待联系");
                break;
            case "0":
                myOrderViewHolder.typeText.setText("待派单");
                break;
            case "1":
                myOrderViewHolder.typeText.setText("待接单");
                break;
            case "2":
                myOrderViewHolder.typeText.setText("待复查");
                break;
            case "3":
                myOrderViewHolder.typeText.setText("已完成");
                break;
            case "4":
                myOrderViewHolder.typeText.setText("已关闭");
                break;
            case "5":
                myOrderViewHolder.typeText.setText("处理中");
                break;
            default:
                myOrderViewHolder.typeText.setText("-");
        }

        // The status view is hidden, but its text and background are still written, so making it
        // visible later would show the data flag on the time-left shape.
        myOrderViewHolder.statusText.setVisibility(View.GONE);
        myOrderViewHolder.statusText.setText(entity.getDataFlag());
        myOrderViewHolder.statusText.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_workorder_timeleft_status));

        // The task code is prefixed with a label and two spaces, for example "任务编号  " followed by
        // the code.
        myOrderViewHolder.codeText.setText("任务编号  " + entity.getQuesTaskCode());

        // The copy icons pass the shown value to ClipboardUtils: the task code under the "工单号"
        // label, and the description under "备注内容".
        myOrderViewHolder.codeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                ClipboardUtils.copyToClipboard(view.getContext(), "工单号", entity.getQuesTaskCode());
            }
        });

        myOrderViewHolder.detailText.setText(entity.getQuesDesc());
        myOrderViewHolder.detailCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                ClipboardUtils.copyToClipboard(view.getContext(), "备注内容", entity.getQuesDesc());
            }
        });

        // The contact label and value are made visible here because bindEstateRecord hides both on
        // the same holder views.
        myOrderViewHolder.contactLabel.setText("报修人");
        myOrderViewHolder.contactLabel.setVisibility(View.VISIBLE);
        myOrderViewHolder.contactText.setVisibility(View.VISIBLE);
        myOrderViewHolder.contactText.setText(StringUtil.valueOrDefault(entity.getContactName(), "-"));

        // The room section shows only when the address is non-null and non-empty. The same address
        // also fills the location line below, with "-" passed as the fallback.
        if (entity.getAddress() != null && !entity.getAddress().equals("")) {
            myOrderViewHolder.fcInfoLayout.setVisibility(View.VISIBLE);
            myOrderViewHolder.fcInfoLabel.setText("房间信息");
            myOrderViewHolder.fcInfoText.setText(entity.getAddress());

        } else {
            myOrderViewHolder.fcInfoLayout.setVisibility(View.GONE);

        }

        myOrderViewHolder.locationLabel.setText("报事位置");
        myOrderViewHolder.locationText.setText(StringUtil.valueOrDefault(entity.getAddress(), "-"));


        // Land rows always show the appointment section, relabelled with the acceptance start
        // date, because estate rows use the same views for the appointment time.
        myOrderViewHolder.appointmentLayout.setVisibility(View.VISIBLE);
        myOrderViewHolder.appointmentLabel.setText("受理日期");
        myOrderViewHolder.appointmentText.setText(entity.getStartDate());

        // This writes only the category value. The category label keeps the layout's text, or the
        // "问题分类" set by an earlier estate bind of this holder.
        myOrderViewHolder.categoryText.setText(StringUtil.valueOrDefault(entity.getProblemTmpName(), "-"));


    }

    /**
     * Estate records take their status label from the prime operate status and their code prefix
     * from the work order type. A null for either of these, or for the classification name,
     * throws.
     */
    private void bindEstateRecord(BaoShiSxJlEntity entity, final RepairRecordViewHolder myOrderViewHolder) {
        myOrderViewHolder.detailText.setText(entity.getDetail());
        myOrderViewHolder.detailCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                ClipboardUtils.copyToClipboard(view.getContext(), "备注内容", entity.getDetail());
            }
        });

        // The status view is hidden for estate rows too, so neither binder ever shows it.
        myOrderViewHolder.statusText.setVisibility(View.GONE);
        myOrderViewHolder.typeText.setText(entity.getPrimeOperateStatus().getInternalName());
        // The code line is RankingTextUtil.describeReporterType of the type code, then two spaces,
        // then the work order code.
        myOrderViewHolder.codeText.setText(RankingTextUtil.describeReporterType(entity.getWorkOrderType().getCode()) + "  " + entity.getWorkOrderCode());
        myOrderViewHolder.codeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ClipboardUtils.copyToClipboard(v.getContext(), "工单号", entity.getWorkOrderCode());

            }
        });

        // The contact name is written but then hidden along with its label. bindLandRecord makes
        // both visible again.
        myOrderViewHolder.contactLabel.setText("报修人");
        myOrderViewHolder.contactText.setText(entity.getContactsName());
        myOrderViewHolder.contactLabel.setVisibility(View.GONE);
        myOrderViewHolder.contactText.setVisibility(View.GONE);

        myOrderViewHolder.fcInfoLayout.setVisibility(View.GONE);
        myOrderViewHolder.locationLabel.setText("报事位置");
        myOrderViewHolder.locationText.setText(entity.getLocationName());

        // Only classifications starting with "居家维修" show the appointment section. The appointment
        // label is not written here, so it keeps the layout's text or an earlier land bind's
        // "受理日期".
        if (entity.getQuestionClassificationName().startsWith("居家维修")) {
            myOrderViewHolder.appointmentLayout.setVisibility(View.VISIBLE);

            // A null or empty appointment time shows "立即服务" instead of a blank value.
            if (entity.getAppointmentTime() != null && !entity.getAppointmentTime().equals("")) {
                myOrderViewHolder.appointmentText.setText(entity.getAppointmentTime());

            } else {
                myOrderViewHolder.appointmentText.setText("立即服务");
            }
        } else {
            myOrderViewHolder.appointmentLayout.setVisibility(View.GONE);
        }
        myOrderViewHolder.categoryLabel.setText("问题分类");
        myOrderViewHolder.categoryText.setText(entity.getQuestionClassificationName());
        // Only this binder touches the dc-type tag. Land rows leave it as the layout or an earlier
        // bind set it.
        myOrderViewHolder.dcTypeText.setVisibility(View.GONE);
    }

    /**
     * Looks up every child view of a record row once when the row is inflated. Both binders then
     * write only through these fields; some of them, such as the category label, are written by
     * only one binder.
     */
    static class RepairRecordViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView typeText;
        private TextView statusText;
        private TextView codeText;
        private ImageView codeCopy;
        private TextView detailText;
        private ImageView detailCopy;
        private TextView contactLabel;
        private TextView contactText;
        private TextView locationLabel;
        private TextView locationText;
        private TextView categoryLabel;
        private TextView categoryText;
        private RelativeLayout fcInfoLayout;
        private TextView fcInfoLabel;
        private TextView fcInfoText;
        private RelativeLayout appointmentLayout;
        private TextView appointmentLabel;
        private TextView appointmentText;
        private TextView dcTypeText;

        public RepairRecordViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.typeText = (TextView) rootView.findViewById(R.id.txtOrderType);
            this.statusText = (TextView) rootView.findViewById(R.id.txtStatusContent);
            this.codeText = (TextView) rootView.findViewById(R.id.txtOrderCode);
            this.codeCopy = (ImageView) rootView.findViewById(R.id.textOrderCodeCopy);
            this.detailText = (TextView) rootView.findViewById(R.id.txtDetail);
            this.detailCopy = (ImageView) rootView.findViewById(R.id.textDetailCopy);
            this.contactLabel = (TextView) rootView.findViewById(R.id.txtContact);
            this.contactText = (TextView) rootView.findViewById(R.id.txtContactContent);
            this.locationLabel = (TextView) rootView.findViewById(R.id.txtReportLocation);
            this.locationText = (TextView) rootView.findViewById(R.id.txtReportLocationContent);
            this.categoryLabel = (TextView) rootView.findViewById(R.id.txtQuestionCategory);
            this.categoryText = (TextView) rootView.findViewById(R.id.txtQuestionCategoryContent);
            this.dcTypeText = (TextView) rootView.findViewById(R.id.txtOrderDcType);
            this.fcInfoLayout = (RelativeLayout) rootView.findViewById(R.id.layoutFcInfo);
            this.fcInfoLabel = (TextView) rootView.findViewById(R.id.txtFcInfo);
            this.fcInfoText = (TextView) rootView.findViewById(R.id.txtFcInfoContent);
            this.appointmentLayout = (RelativeLayout) rootView.findViewById(R.id.layoutYyTime);
            this.appointmentLabel = (TextView) rootView.findViewById(R.id.txtYyTime);
            this.appointmentText = (TextView) rootView.findViewById(R.id.txtYyTimeContent);
        }
    }

    /**
     * Holds the single hint text view. onBindViewHolder sets that view's background colour and
     * string resource on each bind.
     */
    public static class EmptyRecordViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView emptyText;

        public EmptyRecordViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.emptyText = (TextView) rootView.findViewById(R.id.txtEmptyContent);
        }
    }

    /**
     * Chooses the layout from the list's state when the holder is created, not from viewType. For
     * an empty list this matches getItemViewType returning -1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (records != null && records.size() > 0) {
            View view = inflater.inflate(R.layout.item_workorder_search, parent, false);
            return new RepairRecordViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.empty_workorder_content, parent, false);
            return new EmptyRecordViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only reused at the position they were created
        // for. The empty hint row has its own type, so a record holder is never reused for it.
        if (records.size() == 0) {
            return -1;
        }
        return position;
    }

    /**
     * Receives the tapped record and the position captured at its last bind.
     */
    public interface OnRecordClickListener {
        void onRecordClick(BaoShiSxJlEntity entity, int position);
    }
}
