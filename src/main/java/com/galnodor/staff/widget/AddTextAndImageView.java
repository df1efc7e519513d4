/*
 * Combines a title, a text box and an AddImageView. It relays the grid's add-tile taps, image
 * changes and each text edit to listeners the host sets, and passes image operations straight to
 * the inner grid. Draft text can be stored and restored through PreferenceStore under a key built
 * from the host activity's class name and this view's id. saveHistoryContent and getHistoryContent
 * must therefore be given the same class, and the view must keep the same id between the two
 * calls.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodor.http.R;
import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.List;

import prefs.PreferenceStore;

public class AddTextAndImageView extends LinearLayout {
    private AddImageView addImageView;
    private EditText etInput;
    private OnAddClickListener onAddClickListener;
    private OnImageChangeListener onImageChangeListener;
    private OnInputChangeListener onInputChangeListener;
    private TextView tvTitle;

    public AddTextAndImageView(Context context) {
        super(context);
        init(context);
    }

    public AddTextAndImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddTextAndImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface OnAddClickListener {
        void onAddClick(int position, AddImageEntity addImageEntity);
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnImageChangeListener {
        void onImageChange(List<AddImageEntity> imageUrlList);
    }

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        this.onImageChangeListener = onImageChangeListener;
    }

    public interface OnInputChangeListener {
        void onInputChange(String text);
    }

    public void setOnInputChangeListener(OnInputChangeListener onInputChangeListener) {
        this.onInputChangeListener = onInputChangeListener;
    }

    public void init(Context context) {
        View view = View.inflate(context, 2131493893, this);
        addImageView = view.findViewById(R.id.addImageView);
        etInput = view.findViewById(R.id.et_problem_review_input);
        tvTitle = view.findViewById(R.id.tv_title);

        // Only add-tile taps reach here, since AddImageView sends image taps to its viewer dialog.
        // They are forwarded unchanged when a listener is set.
        addImageView.setOnAddClickListener(new AddImageView.OnAddClickListener() {
            @Override
            public void onAddClick(int position, AddImageEntity addImageEntity) {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick(position, addImageEntity);
                }
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onInputChangeListener != null) {
                    onInputChangeListener.onInputChange(editable.toString());
                }
            }
        });

        addImageView.setOnImageChangeListener(new AddImageView.OnImageChangeListener() {
            @Override
            public void onImageChange(List<AddImageEntity> imageUrlList) {
                if (onImageChangeListener != null) {
                    onImageChangeListener.onImageChange(imageUrlList);
                }

            }
        });
    }

    /*添加图片*/
    public void addImage(AddImageEntity imageUrl) {
        addImageView.addImage(imageUrl);
    }

    /*添加图片列表*/
    public void addImageList(List<AddImageEntity> imageUrlList) {
        addImageView.addImageList(imageUrlList);
    }

    /* 关闭查看图片的dialog*/
    public void dismissDialog() {
        addImageView.dismiss();
    }

    /*恢复输入框保存的内容*/
    public void getHistoryContent(Class activity) {
        // Key example: host class com.example.Form and view id 42 give
        // "text_input_historycom.example.Form42". A missing or empty value leaves the box
        // untouched.
        String content = PreferenceStore.getInstance().getString("text_input_history" +
                                                                 activity.getName() + getId(), null);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The text is restored before the key is removed, so a saved draft comes back only once.
        setContent(content);
        PreferenceStore.getInstance().remove("text_input_history" +
                                             activity.getName() + getId());
    }

    /*获取图片*/
    public List<AddImageEntity> getImageList() {
        // Returns the inner grid's live list, which later adds and deletes keep changing.
        return addImageView.getImageList();
    }

    /*获取输入的文字*/
    public String getInputText() {
        return etInput.getText().toString();
    }

    /*是否显示添加图片块*/
    public void isShowImageList(boolean isShow) {
        // GONE frees the grid's space in the layout instead of only hiding it.
        if (isShow) {
            addImageView.setVisibility(View.VISIBLE);
        } else {
            addImageView.setVisibility(View.GONE);
        }
    }

    //保存输入内容到本地
    public void saveHistoryContent(Class activity) {
        String content = getInputText();
        // Empty text is not saved, and any earlier draft under the same key is left in place.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        PreferenceStore.getInstance().putString("text_input_history" +
                                                activity.getName() + getId(), content);
    }

    public void setCanOpt(boolean isCanOpt) {
        addImageView.setCanOpt(isCanOpt);
        etInput.setEnabled(false);
    }

    public void setContent(String content) {
        etInput.setText(content);
    }

    public void setEtInputHint(String message) {
        etInput.setHint(message);
    }

     /*设置标题*/
    public void setTitle(String titleStr) {
        // Empty or null titles are ignored, keeping whatever the title view already shows.
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        }
    }
}
