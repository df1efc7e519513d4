/*
 * Lets the user enter a vehicle plate on a custom on-screen keyboard, copies each typed character
 * into one of eight boxes, and posts the finished plate over EventBus before closing. onCreate
 * injects the "type" and "plate" extras, binds the layout and builds the box array, then initClikc
 * wires the listeners and opens the keyboard. TYPE is one more than the number of characters
 * allowed and caps the editor text. With type "1" the given plate is prefilled and TYPE follows
 * its length.
 */
package com.zallato.parkcontrol.mvp.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallato.parkcontrol.R;
import com.zallato.parkcontrol.base.BaseActivity;
import com.zallato.parkcontrol.databinding.ActivityAddPlateBinding;
import com.zallato.parkcontrol.utils.KeyboardUtil;

import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import v2.ClickTracker;

@Route(path = "/parking_control/plate/AddPlateActivity")
public class AddPlateActivity extends BaseActivity {
    private ActivityAddPlateBinding binding;
    private KeyboardUtil keyboardUtil;
    /**
     * A value of 8 allows 7 characters in the first seven boxes, and 9 allows 8 characters, which
     * brings the eighth box into use.
     */
    private int TYPE = 8; // 当前车牌类型
    /**
     * Filled in onCreate in display order, so box i shows character i of the editor text.
     */
    private TextView[] tvs; // 当前可用的字符编辑框
    @Autowired
    String type;
    @Autowired
    String plate;

    /**
     * Must run after binding and tvs are set, because every listener and the type "1" branch
     * dereference them.
     */
    private void initClikc() {

        binding.titleAddcar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.onClick(v);
                finish();
            }
        });
        binding.titleAddcar.titleText.setText("添加车牌");
        binding.plateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.onClick(v);
                // The length is checked on the editor, but the plate is assembled from the boxes;
                // with "ABC1234" and TYPE 8, boxes 0 to 6 are joined.
                if (binding.addPlateEdit.getText().toString().trim().length() >= 7) {
                    StringBuffer resultplate = new StringBuffer();
                    int size = (TYPE == 8 ? tvs.length - 1 : tvs.length);
                    for (int i = 0; i < size; i++) {
                        resultplate.append(tvs[i].getText().toString().trim());
                    }
                    // The event is a single string of a prefix, a comma and the plate; type "1"
                    // selects the "platepd" prefix.
                    if("1".equals(type)){
                        EventBus.getDefault().post("platepd," + resultplate.toString());
                    }else{
                        EventBus.getDefault().post("plate," + resultplate.toString());
                    }
                    finish();
                } else {
                    ToastUtils2.showLongToast("请输入正确的车牌号");
                }
            }
        });
        binding.addpalteLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.onClick(v);
                if (keyboardUtil != null) {
                    keyboardUtil = null;
                }
                // A fresh KeyboardUtil is bound to the editor on every tap, and the steps run in a
                // fixed order: hide the system input, pass the current text to checkStr, then show
                // the keyboard.
                keyboardUtil = new KeyboardUtil(AddPlateActivity.this, binding.addPlateEdit);
                keyboardUtil.hideSoftInputMethod();
                keyboardUtil.checkStr(binding.addPlateEdit.getText().toString());
                keyboardUtil.showKeyboard();
            }
        });

        binding.addText8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.onClick(v);
                // In 8-mode the first tap on the eighth box clears it and allows an eighth
                // character; taps after that only reopen the keyboard.
                if (TYPE == 8) {
                    binding.addText8.setText("");
                    TYPE = 9;
                } else {
                    if (keyboardUtil != null) {
                        keyboardUtil = null;
                    }
                    keyboardUtil = new KeyboardUtil(AddPlateActivity.this, binding.addPlateEdit);
                    keyboardUtil.hideSoftInputMethod();
                    keyboardUtil.checkStr(binding.addPlateEdit.getText().toString());
                    keyboardUtil.showKeyboard();
                }
            }
        });

        binding.addPlateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String plate = binding.addPlateEdit.getText().toString().trim();
                char[] letters = plate.toCharArray();
                // The boxes are redrawn only while the text is shorter than TYPE: all boxes in use
                // are cleared, then filled from the start, so "AB" in 8-mode shows A and B
                // followed by five blank boxes.
                if (letters.length >= 0 && letters.length < TYPE) {
                    int size = (TYPE == 8 ? tvs.length - 1 : tvs.length);
                    for (int i = 0; i < size; i++) {
                        tvs[i].setText("");
                    }
                    for (int i = 0; i < letters.length; i++) {
                        tvs[i].setText(letters[i] + "");
                    }
                }

                // The custom keyboard closes as soon as the text reaches the limit, for example at
                // 7 characters when TYPE is 8.
                if (plate.length() >= TYPE - 1) {
                    if (binding.keyboardView.getVisibility() == View.VISIBLE) {
                        keyboardUtil.hideKeyboard();
                        binding.keyboardView.setVisibility(View.GONE);
                    }
                }
                // Longer input is cut back to TYPE - 1 characters, so 8 characters in 8-mode
                // become 7. setText fires this watcher again with the shortened text, which
                // redraws the boxes, and setSelection moves the cursor to the end.
                if (plate.length() > TYPE - 1) {
                    String string = plate.substring(0, TYPE - 1);
                    binding.addPlateEdit.setText(string);
                    binding.addPlateEdit.setSelection(string.length());
                }
            }
        });
        if (keyboardUtil != null) {
            keyboardUtil = null;
        }
        // Opens the keyboard as soon as the page is shown.
        keyboardUtil = new KeyboardUtil(AddPlateActivity.this, binding.addPlateEdit);
        keyboardUtil.hideSoftInputMethod();
        keyboardUtil.checkStr(binding.addPlateEdit.getText().toString());
        keyboardUtil.showKeyboard();
        // TYPE is set before setText, so the watcher already uses the new limit; a 7-character
        // plate gives TYPE 8. The watcher then hides the keyboard because the text is at the
        // limit, which is why it is reopened just below. This branch needs plate to be non-null.
        if("1".equals(type)){
            TYPE = plate.length()+1;
            binding.addPlateEdit.setText(plate);
            binding.addPlateEdit.setSelection(plate.length());
            if (keyboardUtil != null) {
                keyboardUtil = null;
            }
            keyboardUtil = new KeyboardUtil(AddPlateActivity.this, binding.addPlateEdit);
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.checkStr(binding.addPlateEdit.getText().toString());
            keyboardUtil.showKeyboard();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before initClikc so that type and plate hold the intent extras when the listeners
        // and the prefill read them.
        ARouter.getInstance().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_plate);

        // The array order decides which box shows which character, and the eighth entry is used
        // only in 9-mode.
        tvs = new TextView[]{binding.addText1, binding.addText2, binding.addText3, binding.addText4, binding.addText5,
                binding.addText6, binding.addText7, binding.addText8};

        initClikc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a visible custom keyboard and drops keyboardUtil, and only a back
        // press with the keyboard hidden finishes the page. Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.keyboardView.getVisibility() == View.VISIBLE) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
                binding.keyboardView.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }
}
