package ai.galbevel.aidoorsdk.customui;

/**
 * What a verification-code field lets its users set, and the listener it reports its code to.
 */
public interface VerificationAction {

    void setFigures(int figures);

    void setVerCodeMargin(int margin);

    void setBottomSelectedColor(int bottomSelectedColor);

    void setBottomNormalColor(int bottomNormalColor);

    void setSelectedBackgroundColor(int selectedBackgroundColor);

    void setBottomLineHeight(int bottomLineHeight);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /** The code changed (as TextWatcher.onTextChanged reports it). */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** All the figures have been typed. */
        void onInputCompleted(CharSequence s);
    }
}
