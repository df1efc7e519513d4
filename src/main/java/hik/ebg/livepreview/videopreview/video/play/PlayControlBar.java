/*
 * Builds the video window's control strip from an inflated layout and turns taps on its buttons
 * into calls on callbacks that the host registers through chained setters. Every listener checks
 * its callback for null, so actions left unset are skipped. The host feeds state back in: setState
 * and setReadyToPlay change which buttons are enabled and how the play button is marked,
 * setOpenSound marks the sound button, and setLandscape stores the orientation handed to the
 * callbacks while hiding portrait-only items. Enable flags for patrol and the time tip are kept so
 * that orientation changes respect them.
 */
package hik.ebg.livepreview.videopreview.video.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.videopreview.video.callback.ISMSPlayerCallback;
import v2.ClickTracker;

public class PlayControlBar extends ConstraintLayout{
    /**
     * Ids of controls inside the inflated layout, usable with hide(int).
     */
    public static final int VIEW_ID_PLAY = R.id.iv_play;
    public static final int VIEW_ID_SOUND = R.id.iv_sound;
    public static final int VIEW_ID_QUALITY = R.id.btn_quality;
    public static final int VIEW_ID_FULL_SCREEN = R.id.chb_full_screen;

    public interface CheckAction {
        /**
         * The full-screen button always passes false for arg0, together with the current
         * orientation.
         */
        void onCheckedChanged(View view,boolean arg0, boolean landscape);
    }
    public interface Action {
        void onClick(View view,boolean landscape);
    }

    public interface PatrolAction {
        void startPatrol();
    }
    public interface VideoQualityAction {
        void onQualityClick(TextView qualityView, boolean landscape);
    }

    public interface TouchDownAction {
        void onTouchDown();
    }

    public interface TimeSelectAction {
        void showCalenderView();
    }

    private CheckAction fullscreenAction;
    private Action playAction, soundAction;
    private TimeSelectAction selectAction;
    private VideoQualityAction videoQualityAction;
    private TouchDownAction touchDownAction;
    private PatrolAction patrolAction;
    private ImageView iv_patrol, iv_play,iv_sound;
    private TextView tvTimeTip,btn_quality;
    private ImageView chb_full_screen;
    /**
     * Set only by setLandscape and forwarded to the play, sound, quality and full-screen
     * callbacks.
     */
    private boolean isLandscape;
    /**
     * Remembered so that setLandscape keeps patrol and the time tip hidden in portrait after they
     * have been switched off. The time tip starts switched off.
     */
    private boolean patrolEnable = true,timeTipEnable = false;

    public PlayControlBar(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public PlayControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the menu layout into this view; every findViewById call below depends on it.
        ViewGroup.inflate(context, R.layout.rx_video_window_menu_bar, this);
        this.setClickable(true);
        this.setFocusable(true);
        iv_patrol = findViewById(R.id.btn_patrol);
        iv_patrol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (patrolAction != null) {
                    patrolAction.startPatrol();
                }
            }
        });

        iv_play=findViewById(R.id.iv_play);
        // The play button starts selected, matching the state that setState gives for anything but
        // SUCCESS.
        iv_play.setSelected(true);
        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (playAction != null) {
                    playAction.onClick(view, isLandscape);
                }
                // Play, sound and quality taps also report a touch-down after their own action.
                // Patrol, time tip and full-screen taps do not.
                if (touchDownAction != null) {
                    touchDownAction.onTouchDown();
                }
            }
        });
        tvTimeTip=findViewById(R.id.video_time_tip);
        tvTimeTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (selectAction != null) {
                    selectAction.showCalenderView();
                }
            }
        });
        iv_sound = findViewById(R.id.iv_sound);
        iv_sound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (soundAction != null) {
                    soundAction.onClick(view, isLandscape);
                }
                if (touchDownAction != null) {
                    touchDownAction.onTouchDown();
                }
            }
        });
        btn_quality = findViewById(R.id.btn_quality);
        btn_quality.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (videoQualityAction != null) {
                    videoQualityAction.onQualityClick(btn_quality, isLandscape);
                }
                if (touchDownAction != null) {
                    touchDownAction.onTouchDown();
                }
            }
        });
        chb_full_screen = findViewById(R.id.chb_full_screen);
        chb_full_screen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                if (fullscreenAction != null) {
                    // The view keeps no checked state of its own: false is always passed, and the
                    // host receives the current orientation.
                    fullscreenAction.onCheckedChanged(chb_full_screen,false, isLandscape);
                }
            }
        });
        // 按下时通知 touchDownAction，不消费触摸事件
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (touchDownAction != null) {
                        touchDownAction.onTouchDown();
                    }
                }
                // Returning false leaves the event unconsumed, so the bar's own click handling
                // still runs after the touch-down callback.
                return false;
            }
        });
    }

    /**
     * Only sound and quality are switched here; the play button's enabled state is set by
     * setReadyToPlay.
     */
    private void enablePlayFunctions(boolean flag) {
        iv_sound.setEnabled(flag);
        btn_quality.setEnabled(flag);
    }

    public void hide(int id){
        // An id not found in this view gives null, and the next line then throws
        // NullPointerException.
        View v = findViewById(id);
        v.setVisibility(View.GONE);
    }

    public boolean isSoundOpen() {
        // Tapping the sound button does not change this value; the selected state only moves
        // through setOpenSound.
        return iv_sound.isSelected();
    }

    public PlayControlBar setFullscreenAction(CheckAction fullScreenAction) {
        this.fullscreenAction = fullScreenAction;
        return this;
    }


    public PlayControlBar setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        // In landscape, full screen, patrol and the time tip are all hidden. In portrait, patrol
        // and the time tip return only if their enable flags are true; for example, with
        // patrolEnable false, patrol stays hidden.
        chb_full_screen.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        iv_patrol.setVisibility(isLandscape || !patrolEnable ? View.GONE : View.VISIBLE);
        tvTimeTip.setVisibility(isLandscape  || !timeTipEnable ? View.GONE : View.VISIBLE);
        return this;
    }

    public void setOpenSound(boolean flag) {
        iv_sound.setSelected(flag);
    }

    public PlayControlBar setPatrolAction(PatrolAction patrolAction) {
        this.patrolAction = patrolAction;
        return this;
    }

    /**
     * 巡航显示开关
     */
    public PlayControlBar setPatrolEnable(boolean enable) {
        this.patrolEnable = enable;
        // Applies at once, even in landscape. The stored flag takes effect again on the next
        // setLandscape call.
        iv_patrol.setVisibility(enable? View.VISIBLE : View.GONE);
        return this;
    }

    public PlayControlBar setPlayAction(Action playAction) {
        this.playAction = playAction;
        return this;
    }

    /**
     * 修改按钮文字
     */
    public PlayControlBar setVideoQuality(@StringRes int id) {
        btn_quality.setText(id);
        return this;
    }
    public PlayControlBar setQualityEnalbe(boolean show) {
        // Shows or hides the quality button without touching its enabled state.
        btn_quality.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
    /**
     * 修改按钮文字
     */
    public PlayControlBar setVideoQuality(String content) {
        btn_quality.setText(content);
        return this;
    }

    /**
     * 播放状态
     */
    public void setReadyToPlay(boolean ready) {
        // Changes only the enabled state, so the play button keeps whatever selected state
        // setState last gave it.
        iv_play.setEnabled(ready);
    }

    public PlayControlBar setSoundAction(Action soundAction) {
        this.soundAction = soundAction;
        return this;
    }

    /**
     * 播放状态回调
     */
    public void setState(ISMSPlayerCallback.Status status) {
        // FAILED, EXCEPTION and FINISH all take this branch: sound and quality are disabled and
        // play is marked selected. SUCCESS enables them and clears the mark.
        if (status!= ISMSPlayerCallback.Status.SUCCESS) {
            enablePlayFunctions(false);
            iv_play.setSelected(true);
        } else {
            enablePlayFunctions(true);
            iv_play.setSelected(false);
        }
    }

    public PlayControlBar setTimeSelectAction(TimeSelectAction selectAction){
        this.selectAction=selectAction;
        return this;
    }

    /**
     * 修改控制条文字
     */
    public PlayControlBar setTimeTip(String content) {
        tvTimeTip.setText(content);
        return this;
    }
    /**
     * 时间选择显示开关
     */
    public PlayControlBar setTimeTipEnable(boolean enable) {
        this.timeTipEnable = enable;
        // Like setPatrolEnable, this shows the tip immediately, even in landscape, until
        // setLandscape runs again.
        tvTimeTip.setVisibility(enable? View.VISIBLE : View.GONE);
        return this;
    }

    public PlayControlBar setTouchDownAction(TouchDownAction touchDownAction) {
        this.touchDownAction = touchDownAction;
        return this;
    }

    public PlayControlBar setVideoQualityAction(VideoQualityAction videoQualityAction) {
        this.videoQualityAction = videoQualityAction;
        return this;
    }

    public PlayControlBar setVoiceEnable(boolean show) {
        // Changes visibility only; the sound button's selected and enabled states are unchanged.
        iv_sound.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
}
