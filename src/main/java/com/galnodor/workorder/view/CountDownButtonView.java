/*
 * Button that, once clicked, disables itself and shows a countdown in seconds, then restores its
 * text and background when time runs out. A java.util.Timer ticks once per second on its own
 * thread, and the Handler carries each tick to the view's thread, where the text and background
 * are changed. A click notifies the listener if one is set and, when the auto-time attribute is
 * on, starts the countdown itself. stopCountDown cancels the timer and restores the initial text
 * and enabled state.
 */
package com.galnodor.workorder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.galnodor.workorder.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时按钮
 */
public class CountDownButtonView extends Button {

    private Timer timer;
    private TimerTask timerTask;
    private CountDownClickListener listener;
    private boolean counting = false;
    private int remainingSeconds;
    private String text;
    private String format;
    private int clickBackground;
    private int noClickBackground;
    //时间
    private int totalSeconds = 60;
    /**
     * If the view is built without attributes this stays false, so a click only notifies the
     * listener.
     */
    private boolean autoTime;//默认自动倒计时

    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that creates the
     * view; what == -100 ends the count, and 100 shows the current remaining seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case -100:
                    stopCountDown();
                    setBackgroundResource(clickBackground);
                    break;
                case 100:
                    setText(String.format(format, remainingSeconds));
                    setBackgroundResource(noClickBackground);
                    break;
                default:
                    break;
            }
        }
    };

    public CountDownButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownButtonView);
            totalSeconds = typedArray.getInt(R.styleable.CountDownButtonView_cdbvDateTime, 60);
            text = typedArray.getString(R.styleable.CountDownButtonView_cdbvText);
            clickBackground = typedArray.getResourceId(R.styleable.CountDownButtonView_cdbvClickBackground, R.color.orange_500);
            noClickBackground = typedArray.getResourceId(R.styleable.CountDownButtonView_cdbvNoClickBackground, R.color.gray_999);
            autoTime = typedArray.getBoolean(R.styleable.CountDownButtonView_cdbvClickAutoTime, true);
            setText(text);
            // The default takes one integer; a custom cdbvFormat must also hold a single integer
            // placeholder for remainingSeconds.
            format = "%ds后重新获取";

            int formatIndex = R.styleable.CountDownButtonView_cdbvFormat;
            String customFormat = typedArray.getString(formatIndex);
            if(customFormat != null && !customFormat.isEmpty()){
                format = customFormat;
            }
            //释放资源
            typedArray.recycle();
        }

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v2.ClickTracker.onClick(v);
                if (!counting) {
                    if (listener != null) {
                        listener.onCountDownClick(v);
                    }
                    if (autoTime){
                        startCountDown();
                    }
                } else {
                    stopCountDown();
                }
            }
        });
    }

    public void startCountDown() {
        setEnabled(false);
        remainingSeconds = totalSeconds;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The decrement comes before the check. Example with 60: the first tick shows 59,
                // the sixtieth shows 0, and the sixty-first reaches -1 and stops, so the button
                // stays disabled for about 60 seconds.
                remainingSeconds--;
                if (remainingSeconds < 0) {
                    handler.sendEmptyMessage(-100);
                } else {
                    handler.sendEmptyMessage(100);
                }
            }
        };

        // A delay of 0 runs the first tick at once, then one every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
        counting = true;
    }

    public void stopCountDown() {
        this.setEnabled(true);
        this.setText(text);
        // The guard makes repeated calls harmless; clearing counting lets the next click start a
        // new countdown.
        if (timer != null && timerTask != null) {
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
            timer = null;
        }
        counting = false;
    }

    public interface CountDownClickListener {
        void onCountDownClick(View v);
    }
}
