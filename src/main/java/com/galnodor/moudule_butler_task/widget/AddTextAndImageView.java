/*
 * Combines a title, a text input and an AddImageView image grid into one form block. initView
 * wires the input and the image view to three optional listeners that only forward events:
 * add-slot taps with the remaining count, every text edit, and every change to the image list. The
 * input text can be saved to and restored from KeyValueStore under a key built from a caller class
 * name and this view's id, so a later restore with the same class and id can refill the field.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.view.addImage.AddImageView;

import app.util.KeyValueStore;

import java.util.List;

public class AddTextAndImageView extends LinearLayout {

    private EditText inputView;
    private AddImageView imageView;
    private TextView titleView;

    private OnAddClickListener addClickListener;

    private OnInputChangeListener inputChangeListener;

    private OnImageChangeListener imageChangeListener;

    public AddTextAndImageView(Context context) {
        super(context);
        initView(context);
    }

    public AddTextAndImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddTextAndImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setImages(List<AddImageEntity> list) {
        imageView.setImages(list);
    }

    public void restoreInputHistory(Class clazz) {
        // The key is the literal prefix plus the class name plus getId(); for class com.x.A and
        // view id 7 it is "text_input_historycom.x.A7". Two instances with the same id under the
        // same class share one key.
        String inputHistory = KeyValueStore.getInstance().getString(("text_input_history" + clazz.getName() + getId()), null);
        // A missing or empty draft leaves the current text untouched.
        if (TextUtils.isEmpty(inputHistory)) {
            return;
        }
        setContent(inputHistory);
        // The entry is removed once restored, so a second call finds nothing and changes nothing.
        KeyValueStore.getInstance().remove(("text_input_history" + clazz.getName() + getId()));
    }

    public void initView(Context context) {
        View view = inflate(context, R.layout.widget_add_text_and_image, this);
        imageView = view.findViewById(R.id.aiv);
        inputView = view.findViewById(R.id.et_input);
        titleView = view.findViewById(R.id.tv_title);

        imageView.setOnAddClickListener(new AddImageView.OnAddClickListener() {
            @Override
            public void onAddClick(int remainCount, AddImageEntity entity) {
                if (addClickListener != null) {
                    addClickListener.onAddClick(remainCount, entity);
                }
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every edit, including text set from code through setContent or
                // restoreInputHistory.
                if (inputChangeListener != null) {
                    inputChangeListener.onInputChanged(s.toString());
                }
            }
        });

        imageView.setOnImageChangeListener(new AddImageView.OnImageChangeListener() {
            @Override
            public void onImagesChanged(List<AddImageEntity> images) {
                if (imageChangeListener != null) {
                    imageChangeListener.onImageChanged(images);
                }
            }
        });

    }

    public void setImageVisible(boolean isShow) {
        if (isShow) {
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }

    }

    public interface OnAddClickListener {
        void onAddClick(int remainCount, AddImageEntity entity);
    }

    public interface OnInputChangeListener {
        void onInputChanged(String content);
    }

    public interface OnImageChangeListener {
        void onImageChanged(List<AddImageEntity> images);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        addClickListener = listener;
    }

    public void setOnInputChangeListener(OnInputChangeListener listener) {
        inputChangeListener = listener;
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        imageChangeListener = listener;
    }

    /**
     * A null or empty title keeps whatever text the layout already shows.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public String getInputText() {
        return inputView.getText().toString();
    }

    public void saveInputHistory(Class clazz) {
        String inputText = getInputText();
        // Empty input writes nothing, so any draft saved earlier under the same key stays as it
        // was.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        KeyValueStore.getInstance().putString(("text_input_history" + clazz.getName() + getId()), inputText);
    }

    public void setEtInputHint(String hint) {
        inputView.setHint(hint);
    }

    public List<AddImageEntity> getImageList() {
        return imageView.getImageList();
    }

    /**
     * Editing of images and text is switched on or off together.
     */
    public void setCanOpt(boolean canOpt) {
        imageView.setCanOpt(canOpt);
        inputView.setEnabled(canOpt);
    }

    /**
     * setText fires the TextWatcher, so onInputChanged is called with this content.
     */
    public void setContent(String content) {
        inputView.setText(content);
    }
}
