/*
 * Binds appointment records to one row layout in two modes. Mode 0 shows the project name, apply
 * time and application status. Any other mode shows the user name and audit status, with the apply
 * row hidden. Both modes also show the visit purpose and a visit time range. Each bind first
 * resets the state badge to its normal style, and a status of 1 then switches it to the waiting
 * background with white text.
 */
package app.visit.ui;

import android.content.Context;
import android.text.TextUtils;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.bean.ApplyVerifyBean;

/**
 * “我的预约” 、“待审批” 列表的Adapter
 */
public class ApplyVerifyAdapter extends CommonAdapter<ApplyVerifyBean> {
    /**
     * 0 selects the application view; every other value selects the approval view.
     */
    private int mode;
    /**
     * Kept for reading strings from resources during binding.
     */
    private Context context;

    public ApplyVerifyAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
        this.context = context;
    }


    @Override
    public int bindItemView(int viewType) {
        //具体处理在onBindView中处理
        return R.layout.calnonia_staff_visit_item_apply_verify;
    }

    @Override
    public void onBindView(CommonViewHolder holder, ApplyVerifyBean applyVerifyBean,
                           int position) {

        // A null item leaves the recycled row showing whatever it held before.
        if (applyVerifyBean != null) {
            //恢复状态，可能需要隐藏的view还原
            holder.setBackgroundResource(R.id.rl_state,
                    R.drawable.calnonia_staff_visit_round_rect_state_normal);
            // The reset is needed because a row reused from a status 1 item would otherwise keep
            // the waiting background and white text.
            holder.setTextColor(R.id.tv_state, com.norbelia.rx_base.R.color.rx_title_color);

            //区分“我的预约”(mode为0) 、“待审批”的展示
            if (mode == 0) {
                holder.setText(R.id.tv_name, applyVerifyBean.getProjectName());
                holder.setVisible(R.id.ll_apply, true);
                holder.setText(R.id.tv_apply_time, applyVerifyBean.getApplyTime());
                // Only status 1 changes the badge style; statuses 2 to 5 change just the text.
                switch (applyVerifyBean.getApplicatinStatus()) {
                    case 1:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_apply_state_1));
                        holder.setBackgroundResource(R.id.rl_state, R.drawable.calnonia_staff_visit_round_rect_state_wait);
                        holder.setTextColor(R.id.tv_state, com.norbelia.rx_base.R.color.rx_color_white);
                        break;
                    case 2:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_apply_state_2));
                        break;
                    case 3:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_apply_state_3));
                        break;
                    case 4:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_apply_state_4));
                        break;
                    case 5:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_apply_state_5));
                        break;
                    default:
                        // An unknown status is shown as its raw number, so 7 displays "7".
                        holder.setText(R.id.tv_state, "" + applyVerifyBean.getApplicatinStatus());
                }
            } else {
                holder.setText(R.id.tv_name, applyVerifyBean.getUserName());
                // The apply time row is hidden here and shown again in mode 0, so a reused row
                // ends up with the right visibility in either mode.
                holder.setVisible(R.id.ll_apply, false);
                // Same mapping as the application status, using the audit strings: 1 gets the
                // waiting style, 2 to 5 only text, and unknown codes show their number.
                switch (applyVerifyBean.getAuditStatus()) {
                    case 1:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_verify_state_1));
                        holder.setBackgroundResource(R.id.rl_state, R.drawable.calnonia_staff_visit_round_rect_state_wait);
                        holder.setTextColor(R.id.tv_state, com.norbelia.rx_base.R.color.rx_color_white);
                        break;
                    case 2:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_verify_state_2));
                        break;
                    case 3:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_verify_state_3));
                        break;
                    case 4:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_verify_state_4));
                        break;
                    case 5:
                        holder.setText(R.id.tv_state, context.getResources().getString(R.string.calnonia_staff_visit_verify_state_5));
                        break;
                    default:
                        holder.setText(R.id.tv_state, "" + applyVerifyBean.getAuditStatus());

                }
            }

            // Only purposes 1 and 2 have labels. For any other value, tv_purpose is cleared.
            switch (applyVerifyBean.getVisitPurpose()) {
                case 1:
                    holder.setText(R.id.tv_purpose, context.getString(R.string.calnonia_staff_visit_purpose_survy));
                    break;
                case 2:
                    holder.setText(R.id.tv_purpose, context.getString(R.string.calnonia_staff_visit_purpose_inspect));
                    break;
                default:
                    holder.setText(R.id.tv_purpose, "");
            }
            // Start and end are trimmed the same way and joined with " - "; a missing time leaves
            // that side blank.
            holder.setText(R.id.tv_visit_time, trimDate(applyVerifyBean.getVisitStartTime()) + " - " + trimDate(applyVerifyBean.getVisitEndTime()));

        }

    }

    /**
     * Replaces every dash with a slash and keeps at most the first 10 characters, so yyyy-MM-dd
     * HH:mm becomes yyyy/MM/dd; null or empty input gives an empty string.
     */
    private String trimDate(String time) {
        String date = "";
        if (!TextUtils.isEmpty(time)) {
            date = time.replaceAll("-","/");
            if (date.length() > 10) {
                date = date.substring(0, 10);
            }
        }
        return date;
    }
}
