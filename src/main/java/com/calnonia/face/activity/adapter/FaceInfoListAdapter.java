/*
 * Fills each list row from a FacePermsBean: the device remark and status text are set directly,
 * and the status string picks the text color, the status icon and whether that icon spins. A
 * divider line is shown under every row except the last.
 */
package com.calnonia.face.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norbelia.rx_base.recyclerview.CommonAdapter;
import com.calnonia.face.R;
import com.calnonia.face.bean.FacePermsBean;

public class FaceInfoListAdapter extends CommonAdapter<FacePermsBean> {
    public FaceInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        // Every row uses this one layout whatever the viewType.
        return R.layout.calnonia_face_info_zx_item;
    }

    @Override
    public void onBindView(CommonViewHolder holder, FacePermsBean item, int po) {
        holder.setText(R.id.tv_deviceRemark, item.getDeviceRemark());
        TextView tvStatus = (TextView) holder.getView(R.id.tv_statusDesc);
        tvStatus.setText(item.getStatusDesc());
        ImageView ivStatus = (ImageView) holder.getView(R.id.iv_status);
        String status = item.getStatus();
        // An empty status clears the icon and its animation and uses the neutral text color.
        if (!TextUtils.isEmpty(status)) {
            if ("transferred".equals(status)) {
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.calnonia_color_ff357d11));
                ivStatus.setImageResource(R.mipmap.calnonia_face_correct_zx);
                // Views are recycled, so a spinner started for an earlier item on this holder must
                // be cleared, or a finished row would keep rotating.
                ivStatus.clearAnimation();
            } else if ("transferring".equals(status) || "toBeTransferred".equals(status)) {
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.calnonia_color_ff434343));
                ivStatus.setImageResource(R.mipmap.calnonia_face_loading);
                // Pivots are half the view's own width and height, so the icon turns about its
                // center, one full turn per 1000 ms, repeating until clearAnimation is called.
                RotateAnimation rotateAnimation =
                        new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                ivStatus.startAnimation(rotateAnimation);
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.calnonia_color_ffd91d00));
                ivStatus.setImageResource(R.mipmap.calnonia_face_wrong_zx);
                ivStatus.clearAnimation();
            }
        } else {
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.calnonia_color_ff434343));
            ivStatus.setImageDrawable(null);
            ivStatus.clearAnimation();
        }
        View divideLine = holder.getView(R.id.divide_line);
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it; INVISIBLE
        // keeps the line's space, so row heights stay the same.
        if (po < getItemCount() - 1) {
            divideLine.setVisibility(View.VISIBLE);
        } else {
            divideLine.setVisibility(View.INVISIBLE);
        }
    }
}
