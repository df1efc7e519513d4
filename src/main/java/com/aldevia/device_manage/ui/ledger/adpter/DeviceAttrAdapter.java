/*
 * Binds device attributes into item_device_attribute rows and writes typed edits back into each
 * DeviceAttribute. The mode set by fromResource applies to all rows: 0 makes values read-only and
 * any other value allows editing. Within that mode, the attribute type chooses the keyboard, the
 * input filter, whether touches are intercepted and whether the edit icon shows. CHOICE values are
 * displayed as dictionary names looked up from dictCode. Text is copied back into the model for
 * every type except CHOICE, LINK and DATA.
 */
package com.aldevia.device_manage.ui.ledger.adpter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.databinding.ItemDeviceAttributeBinding;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.power.model.PowerTaskThreadLocal;
import com.aldevia.device_manage.utils.NumTextFilter;

public class DeviceAttrAdapter extends
        BaseQuickAdapter<LedgerDevice.DeviceAttribute, BaseDataBindingHolder<ItemDeviceAttributeBinding>> {

    /**
     * Display mode shared by every row. It defaults to 0, which is read-only; any other value
     * turns on the editing branch of convert.
     */
    private int mTag;

    public DeviceAttrAdapter() {
        super(R.layout.item_device_attribute);
    }

    public void fromResource(int resource){
        this.mTag=resource;
        notifyDataSetChanged();
    }

    /**
     * One NumTextFilter array is shared by all NUM rows.
     */
    private InputFilter[] mFilter = {new NumTextFilter()};

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseDataBindingHolder<ItemDeviceAttributeBinding> holder, LedgerDevice.DeviceAttribute deviceAttribute) {
        ItemDeviceAttributeBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setDeviceInfo(deviceAttribute);
        RestfulEnum.AttrType attrType = deviceAttribute.type;
        // DATA is grouped with CHOICE, so in edit mode both intercept touches and both show the
        // edit icon.
        boolean isChoiceType = RestfulEnum.AttrType.CHOICE == attrType || RestfulEnum.AttrType.DATA == attrType;
        boolean isNumType = RestfulEnum.AttrType.NUM == attrType;
        boolean isTextType = RestfulEnum.AttrType.TEXT == attrType;

        // NUM and TEXT reset the input type and filters that a recycled view may carry from an
        // earlier row. Other types leave them as they were.
        if (isNumType) {
            binding.tvValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            binding.tvValue.setFilters(mFilter);
        }else if (isTextType){
            binding.tvValue.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.tvValue.setFilters(new InputFilter[0]);
        }
        // Read-only mode: the container intercepts touches and the value field cannot take focus,
        // so nothing can be typed.
        if (mTag==0){
            binding.clContent.setEnabled(false);
            binding.clContent.setInterceptTouch(true);
            binding.ivEditable.setVisibility(View.GONE);
            binding.tvValue.setFocusable(false);
            binding.tvValue.setFocusableInTouchMode(false);
        }else {
            binding.clContent.setEnabled(true);
            binding.tvValue.setFocusable(true);
            binding.tvValue.setFocusableInTouchMode(true);
            // Rows of type CHOICE, DATA and LINK get setInterceptTouch(true). NUM and TEXT rows
            // get false, so their field can be typed into.
            binding.clContent.setInterceptTouch(isChoiceType || deviceAttribute.type == RestfulEnum.AttrType.LINK);
            // Shows the icon only for CHOICE and DATA. For LINK, isChoiceType is false, so
            // !isChoiceType is already true and the icon is GONE. NUM and TEXT are not choice
            // types either.
            binding.ivEditable.setVisibility((!isChoiceType || deviceAttribute.type == RestfulEnum.AttrType.LINK) ? View.GONE : View.VISIBLE);
        }
        // Detaches the watcher added when this recycled view was bound to another row. Without
        // this, setText below would fire it and write this row's text into the old row's
        // attribute.
        if (binding.tvValue.getTag() != null && binding.tvValue.getTag() instanceof TextWatcher) {
            binding.tvValue.removeTextChangedListener((TextWatcher) binding.tvValue.getTag());
        }
        if (deviceAttribute.type == RestfulEnum.AttrType.CHOICE) {
            // CHOICE shows the dictionary name for the stored code instead of the raw value.
            binding.tvValue.setText(PowerTaskThreadLocal.DicName(deviceAttribute.dictCode, deviceAttribute.value));
        } else {
            binding.tvValue.setText(deviceAttribute.value);
        }

        TextWatcher valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipping CHOICE, LINK and DATA means a displayed dictionary name never replaces
                // a CHOICE row's stored code.
                if (!(deviceAttribute.type == RestfulEnum.AttrType.CHOICE
                        || deviceAttribute.type == RestfulEnum.AttrType.LINK
                        || deviceAttribute.type == RestfulEnum.AttrType.DATA)) {
                    deviceAttribute.value = s.toString();
                }

            }
        };
        binding.tvValue.addTextChangedListener(valueWatcher);
        // The tag keeps this watcher so the next bind of the view can find it and remove it.
        binding.tvValue.setTag(valueWatcher);
    }

}
