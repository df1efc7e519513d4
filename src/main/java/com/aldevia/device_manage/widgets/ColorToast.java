/*
 * Toast whose custom view is inflated from a layout, with configurable text color, rounded
 * background color and gravity. Maker builds one ColorToast and one inflated view up front. Calls
 * such as setColor and setGravity style them and can be chained, then makeToast sets the text and
 * duration and returns the toast without showing it. The caller must call show().
 */
package com.aldevia.device_manage.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;

import com.aldevia.device_manage.R;


public class ColorToast extends Toast {

    /**
     * Private so that instances come only from Maker, which attaches the custom view.
     */
    private ColorToast(Context context) {
        super(context);
    }

    public static class Maker {
        private Context mContext;
        private TextView mTextMessage;
        /**
         * Each Maker holds one toast and one view, so every makeToast call on it returns the same
         * instance with the latest text.
         */
        private ColorToast mToast;
        private View mToastView;

        public Maker(Context context) {
            mContext = context;
            mToast = new ColorToast(context);
            mToastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            mTextMessage = mToastView.findViewById(R.id.toast_message);
        }

        /**
         * Takes a string resource id; behaves like the String overload.
         */
        public ColorToast makeToast(int resId, @Duration int duration) {
            mTextMessage.setText(resId);
            mToast.setView(mToastView);
            mToast.setDuration(duration);
            return mToast;
        }

        public Maker setColor(@ColorRes int textColor, @ColorRes int bgColor) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(mContext.getResources().getColor(bgColor));
            // The corner radius is half the message view's layout height, in integer pixels; a 40
            // px tall message gives radius 20, a pill shape.
            gradientDrawable.setCornerRadius(mTextMessage.getLayoutParams().height / 2);
            mToastView.setBackground(gradientDrawable);
            mTextMessage.setTextColor(mContext.getResources().getColor(textColor));
            return this;
        }

        /**
         * Offsets x and y are passed straight to Toast.setGravity.
         */
        public Maker setGravity(int gravity, int x, int y) {
            mToast.setGravity(gravity, x, y);
            return this;
        }

        public ColorToast makeToast(String msg, @Duration int duration) {
            mTextMessage.setText(msg);
            mToast.setView(mToastView);
            mToast.setDuration(duration);
            return mToast;
        }
    }

    @interface Duration {
    }
}
