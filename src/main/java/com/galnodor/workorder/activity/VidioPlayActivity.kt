/*
 * Plays media from a URL passed in the launch extras, with a play/pause toggle, elapsed and total
 * time labels, and a progress bar counted in whole seconds. onCreate wires the views and starts
 * asynchronous preparation. The prepared listener starts playback, sets up the bar and starts a
 * Handler loop that polls the player position every 100 ms. The prepared flag blocks resume until
 * preparation has finished, and onDestroy releases the player and clears pending progress
 * messages.
 */
package com.galnodor.workorder.activity

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.galnodor.common.oldarch.activity.BaseActivity
import com.galnodor.workorder.R
import app.util.ToastUtils2
import v2.ClickTracker

/**
 * 播放视频Activity
 */
class VidioPlayActivity : BaseActivity() {

    private var mediaPlayer: MediaPlayer? = null
    private var mediaUrl: String? = null
    private var prepared = false


    //播放/暂停
    lateinit var switchTV: TextView
    //播放进度
    lateinit var statTimeTV: TextView
    //总时长
    lateinit var totleTimeTV: TextView
    //进度条
    lateinit var seekBar: ProgressBar

    /**
     * 暂停播放
     */
    private fun pausePlayback() {
        mediaPlayer?.pause()
        switchTV.text = "\u25b6"
    }

    /**
     * 恢复播放
     */
    private fun resumePlayback() {
        // Ignores taps that arrive before onPrepared has run.
        if (!prepared) return
        mediaPlayer?.start()
        switchTV.text = "||"
    }

    /**
     * 如果时间是两位数据保持两位，不够两位前面位数补0
     */
    fun formatTwoDigits(num: Int): String {
        // For example, 7 becomes "07" and 42 stays "42".
        if (num < 10)
            return "0$num"
        return num.toString()
    }

    /**
     * Gives mm:ss below an hour and h:mm:ss from an hour up; for example, 75 gives "01:15", and
     * 3725 gives 1 hour, 3725 % 3600 / 60 = 2 minutes and 5 seconds, so "1:02:05".
     */
    fun formatTime(seconds: Int): String {
        if (seconds < 60) {
            return "00:${formatTwoDigits(seconds)}"
        } else if (seconds < 60 * 60) {
            val minute = seconds / 60
            val otherSeconds = seconds % 60
            return "${formatTwoDigits(minute)}:${formatTwoDigits(otherSeconds)}"
        } else {
            val hour = seconds / (60 * 60)
            val minute = seconds % (60 * 60) / 60
            val otherSeconds = seconds % 60
            return hour.toString() + ":" +
                    formatTwoDigits(minute) + ":" + formatTwoDigits(otherSeconds)
        }
    }

    /**
     * 更新播放进度
     */
    fun updateProgress() {
        // Position comes in milliseconds and is cut down to whole seconds, the same unit as the
        // bar max set in onPrepared.
        val realTime = mediaPlayer!!.currentPosition
        val seconds = realTime / 1000
        seekBar.progress = seconds
        statTimeTV.text = formatTime(seconds)
        // Reschedules itself every 100 ms until the bar reaches its max, so the loop ends at the
        // end of the media; pausing does not stop the polling, and the position simply stays the
        // same.
        if (seekBar.progress < seekBar.max) {
            progressHandler.sendEmptyMessageDelayed(2001, 100)
        }
    }

    /**
     * Message 用于更新播放进度
     */
    private val progressHandler = object : Handler(Looper.getMainLooper()) {
        // Every message, whatever its what value, runs one progress update.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            updateProgress()
        }
    }

    /**
     * 释放MediaPlayer资源
     */
    fun releasePlayer() {
        mediaPlayer?.let {
            // stop is called only while playing; release always follows, and the field is set to
            // null so later calls do nothing.
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
            mediaPlayer = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vudioplay)
        findViewById<ImageView>(R.id.vudioplay_imv_back).setOnClickListener { view ->
            ClickTracker.onClick(view)
            finish()
        }
        switchTV = findViewById(R.id.vudioplay_tv_start_stop)
        statTimeTV = findViewById(R.id.vudioplay_tv_startime)
        totleTimeTV = findViewById(R.id.vudioplay_tv_totleime)
        seekBar = findViewById(R.id.song_progress_normal)
        // The URL is read from the "imageUrl" key; if it is absent, mediaUrl stays null and
        // startPlayback returns without creating a player.
        intent.extras!!.apply {
            if (this.containsKey("imageUrl")) {
                mediaUrl = this.getString("imageUrl")
            }
        }

        switchTV.text = "\u25b6"
        switchTV.setOnClickListener { view ->
            ClickTracker.onClick(view)
            // The toggle's label doubles as its state: "||" means playing, so a tap pauses; any
            // other label resumes.
            if (switchTV.text == "||") {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }

        startPlayback()
    }

    private fun startPlayback() {
        mediaUrl?:return
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.apply {
                this.setDataSource(mediaUrl)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                prepareAsync()
                setOnPreparedListener {
                    Log.e("@@@@@@@@@@@", "!!!!!!!!!!!!!!!!!!!!!!!!!")
                    it.start()
                    // Duration is cut to whole seconds, for example 95,500 ms gives 95, which
                    // becomes both the bar max and the total label "01:35".
                    val seconds = it.duration / 1000
                    Log.e("@@@@@@@@@@@", "oooooo $seconds")
                    totleTimeTV.text = formatTime(seconds)
                    seekBar.max = seconds
                    seekBar.progress = 0
                    prepared = true
                    switchTV.text = "||"
                    //更新进度
                    progressHandler.sendEmptyMessage(2001)
                }
                setOnCompletionListener {
                    Log.e("@@@@@@@@@@@", "fffffffffffffffffffffffffffffffff")
                    // Only the label is reset and prepared stays true, so a later tap calls start,
                    // which plays from the beginning again.
                    switchTV.text = "\u25b6"
                }
            }
        } catch (e: Exception) {
            // Reached when setDataSource or setup throws; the player created above is still held
            // in mediaPlayer and is freed in onDestroy.
            Log.e("@@@@@@@@@@@", e.toString())
            switchTV.text = "\u25b6"
            ToastUtils2.showLongToast("播放失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        progressHandler.removeCallbacksAndMessages(null)
    }
}
