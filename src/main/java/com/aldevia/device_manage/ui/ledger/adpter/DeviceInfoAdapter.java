/*
 * Binds DeviceInfo rows into item_ledger_dev_info for a device detail form. Editing rules depend
 * on the mode set through fromResource and on the row's position. Mode 0 is view-only, while mode
 * 1 and any other value allow editing. The row at position 11 in mode 1, or at position 9 in other
 * modes, takes digits only. In mode 0, and in mode 1 for rows that are neither selectable nor
 * editable, values of 12 or more characters show an ellipsis marker, and a tap sends the full text
 * to the long-value listener. Typed text is copied into attrValue by a TextWatcher kept in the
 * view's tag. Taps on the title and the tips icon go to the child-view listener.
 */
package com.aldevia.device_manage.ui.ledger.adpter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.base.BaseDataBoundViewHolder;
import com.aldevia.device_manage.databinding.ItemLedgerDevInfoBinding;
import com.aldevia.device_manage.interfaces.OnChildViewClickListener;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;

import java.util.Objects;

import v2.ClickTracker;

public class DeviceInfoAdapter extends BaseDataBoundListAdapter<DeviceInfo, ItemLedgerDevInfoBinding> {
    /**
     * Mode shared by every row; it defaults to 0. Bind has separate branches for 0, for 1, and for
     * any other value.
     */
    private int mTag;

    public void fromResource(int resource){
        this.mTag=resource;
        notifyDataSetChanged();
    }

    private OnChildViewClickListener<DeviceInfo> mListener;

    public void setOnChildViewClickListener(OnChildViewClickListener<DeviceInfo> listener) {
        mListener = listener;
    }

    private OnLongValueClickListener mLongValueClickListener;

    public void setLongValueClickListener(OnLongValueClickListener listener) {
        mLongValueClickListener = listener;
    }


    @Override
    protected boolean areItemsTheSame(@NonNull DeviceInfo oldData, @NonNull DeviceInfo newData) {
        return Objects.equals(oldData, newData);
    }

    @Override
    protected boolean areContentsTheSame(@NonNull DeviceInfo oldData, @NonNull DeviceInfo newData) {
        // Returning false reports every matched pair as changed, so each item is rebound on an
        // update and picks up the current mode.
        return false;
    }

    /**
     * Title rows are orange. Every other row is grey, whether or not it is editable.
     */
    private int getColorForAttr(DeviceInfo deviceInfo) {
        if (deviceInfo.title) {
            return R.color.main_orange_color;
        }
        if (deviceInfo.editable) {
            return R.color.main_grey_color;
        }
        return R.color.main_grey_color;
    }


    @Override
    protected void bind(BaseDataBoundViewHolder<ItemLedgerDevInfoBinding> holder, int position, DeviceInfo deviceInfo) {
        holder.binding.setDeviceInfo(deviceInfo);
        // No hint on title rows, a select prompt on selectable rows, and an input prompt on the
        // rest.
        String tips = deviceInfo.title ? "" : deviceInfo.selectItem ? "请选择" : "请输入";
        holder.binding.tvValue.setHint(tips);
        // Resets state a recycled view may carry: the ellipsis marker is hidden and the tap
        // handler dropped. Only rows that pass the long-value tests below get them back.
        holder.binding.tvEllipsize.setVisibility(View.GONE);
        holder.binding.tvValue.setOnClickListener(null);
        // Mode 0: only position 0 can take focus on its container. The value field never takes
        // focus or shows a cursor.
        if (mTag== 0){
            holder.binding.clContent.setFocusableInTouchMode(position==0);
            holder.binding.clContent.setFocusable(position==0);
            holder.binding.clContent.setInterceptTouch(!(position==0));
            holder.binding.ivEditable.setVisibility(View.GONE);
            holder.binding.clContent.setEnabled(position==0);
            holder.binding.tvValue.setFocusableInTouchMode(false);
            holder.binding.tvValue.setFocusable(false);
            holder.binding.tvValue.setCursorVisible(false);
            // A 12-character value passes this test and an 11-character one fails. Long values
            // stop intercepting touches so a tap reaches tvValue and shows the full text.
            if (!TextUtils.isEmpty(deviceInfo.attrValue)&&deviceInfo.attrValue.length()>=12){
                holder.binding.clContent.setInterceptTouch(false);
                holder.binding.tvEllipsize.setVisibility(View.VISIBLE);
                holder.binding.tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        if (mLongValueClickListener != null) {
                            mLongValueClickListener.showCompleteValue(deviceInfo.attrValue);
                        }
                    }
                });
            }
        }else if (mTag==1){
            holder.binding.tvValue.setFocusable(true);
            holder.binding.tvValue.setFocusableInTouchMode(true);
            holder.binding.tvValue.setCursorVisible(true);
            holder.binding.clContent.setFocusableInTouchMode(position==1);
            // Mode 1, position 11 accepts digits only and can be focused only if the row is
            // editable. Its input type is left alone further down so the key listener stays in
            // place.
            if (position==11){
                holder.binding.clContent.setInterceptTouch(!deviceInfo.editable);
                holder.binding.tvValue.setFocusable(deviceInfo.editable);
                holder.binding.tvValue.setFocusableInTouchMode(deviceInfo.editable);
                holder.binding.tvValue.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            else if (position == 0) {
                holder.binding.clContent.setInterceptTouch(false);
            } else {
                // Touches pass through only on editable, non-select rows other than position 1.
                // For example, position 1 always intercepts, and a select row intercepts even when
                // it is editable.
                holder.binding.clContent.setInterceptTouch(!(position != 1 && !deviceInfo.selectItem && deviceInfo.editable));
                // Read-only text rows with long values get the same ellipsis-and-tap behaviour as
                // mode 0.
                if ((!deviceInfo.selectItem && !deviceInfo.editable && !TextUtils.isEmpty(deviceInfo.attrValue) && deviceInfo.attrValue.length() >= 12)){
                    holder.binding.tvEllipsize.setVisibility(View.VISIBLE);
                    holder.binding.clContent.setInterceptTouch(false);
                    holder.binding.tvValue.setFocusableInTouchMode(false);
                    holder.binding.tvValue.setFocusable(false);
                    holder.binding.tvValue.setCursorVisible(false);
                    holder.binding.tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.onClick(v);
                            if (mLongValueClickListener != null) {
                                mLongValueClickListener.showCompleteValue(deviceInfo.attrValue);
                            }
                        }
                    });
                }
            }
            holder.binding.ivEditable.setVisibility(deviceInfo.selectItem && !deviceInfo.title ? View.VISIBLE : View.GONE);
        }else {
            // Any mode other than 0 and 1: position 9 is the digits-only field.
            if (position==9){
                holder.binding.tvValue.setFocusable(deviceInfo.editable);
                holder.binding.tvValue.setFocusableInTouchMode(deviceInfo.editable);
                holder.binding.tvValue.setCursorVisible(deviceInfo.editable);
                holder.binding.tvValue.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            // Intercepts touches unless the row is editable and is not a select row.
            holder.binding.clContent.setInterceptTouch(!deviceInfo.editable || deviceInfo.selectItem);
            holder.binding.ivEditable.setVisibility(deviceInfo.selectItem && !deviceInfo.title ? View.VISIBLE : View.GONE);
        }
        // A row with this attribute name never takes focus, in any mode, which overrides the focus
        // settings above. attrName must not be null here.
        if (deviceInfo.attrName.equals("编码类型")){
            holder.binding.tvValue.setFocusable(false);
            holder.binding.tvValue.setFocusableInTouchMode(false);
        }
        // The header title shows only on a title row at position 0, and never in modes other than
        // 0 and 1.
        holder.binding.tvTitle.setVisibility(mTag!=2 && deviceInfo.title && position == 0 ? View.VISIBLE : View.GONE);
        // Skips the digits-only rows (mode 1 at position 11, other modes at position 9) so that
        // setInputType does not replace their DigitsKeyListener.
        if (!((mTag == 1 && position == 11) || (mTag != 0 && mTag != 1 && position == 9))) {
            holder.binding.tvValue.setInputType(deviceInfo.inputType);
        }
        holder.binding.tvValue.setTextColor(holder.itemView.getContext().getResources().getColor(getColorForAttr(deviceInfo)));
        holder.binding.clContent.setBackgroundResource(deviceInfo.title ? R.color.win_bg : R.color.white);
        // Detaches the watcher from this view's previous binding before setText. Otherwise the new
        // text would be written into the earlier row's DeviceInfo.
        if (holder.binding.tvValue.getTag() != null && holder.binding.tvValue.getTag() instanceof TextWatcher) {
            holder.binding.tvValue.removeTextChangedListener((TextWatcher) holder.binding.tvValue.getTag());
        }
        holder.binding.tvValue.setText(getItems().get(position).attrValue);
        TextWatcher valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                deviceInfo.attrValue = s.toString();
            }
        };
        holder.binding.tvValue.addTextChangedListener(valueWatcher);
        // Stored so the next bind of this recycled view can remove the watcher.
        holder.binding.tvValue.setTag(valueWatcher);
        // Both the title and the tips icon call mListener directly, so it must be set before
        // either can be tapped.
        holder.binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                mListener.dealClick(deviceInfo, v);
            }
        });
        holder.binding.ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                mListener.dealClick(deviceInfo, v);
            }
        });
    }

    public interface OnLongValueClickListener {
        void showCompleteValue(String value);
    }
}
