package com.zallato.parkcontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zallato.parkcontrol.R;

/**
 * The plate keyboard of the parking screens: the screen's KeyboardView (id keyboard_view) types
 * into the plate field. A plate starts with a province abbreviation, so an empty field gets the
 * province keys and a started plate the letters and digits; the delete key goes back to the
 * province keys when the field empties, the done key closes the keyboard.
 */
public class KeyboardUtil {
    private final KeyboardView keyboardView;
    private final EditText editText;
    private final Keyboard provinceKeys;
    private final Keyboard letterKeys;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.editText = editText;
        this.keyboardView = activity.findViewById(R.id.keyboard_view);
        this.provinceKeys = new Keyboard(activity, R.xml.parkcontrol_keys_province);
        this.letterKeys = new Keyboard(activity, R.xml.parkcontrol_keys_letters);
        keyboardView.setKeyboard(provinceKeys);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                }
                checkStr(editText.getText().toString());
            } else {
                editable.insert(start, Character.toString((char) primaryCode));
                checkStr(editText.getText().toString());
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /** Keeps the system keyboard from opening over the plate keyboard. */
    public void hideSoftInputMethod() {
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Picks the keys for what the field holds: province keys for an empty plate, else letters. */
    public void checkStr(String text) {
        keyboardView.setKeyboard(text == null || text.isEmpty() ? provinceKeys : letterKeys);
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }
}
