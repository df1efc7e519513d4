/*
 * Shows a full-screen, undimmed dialog with a bitmap and the config's thanks text, sized from a
 * measured text layout. The dialog slides up, pauses, slides off and then dismisses itself.
 * newInstance must supply the config and bitmap before the view is created, because onCreateView
 * reads both. The two animations are chained through their end listeners: the end of the entry
 * animation starts the exit animation, and the end of the exit calls dismiss.
 */
package cn.solnevo.sdk.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.solnevo.sdk.R
import cn.solnevo.sdk.api.ConfigResponseModel

class NpsIconThanksDialog : DialogFragment() {


    private lateinit var sceneView: View
    lateinit var textView: TextView
    /**
     * config and bitmap are assigned only in newInstance and are never written to arguments or
     * saved state. This is why a restored instance dismisses itself instead of building its view.
     */
    private lateinit var config: ConfigResponseModel.ConfigModel
    private lateinit var bitmap: Bitmap
    private lateinit var mContext: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.thanksDialogFullScreen)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //从保存的状态恢复时不重建，直接关闭
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.layout_thanks_icon_nps, container, false)
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                // A dim amount of zero leaves the screen behind the dialog undarkened.
                window.setDimAmount(0.0f)
            }
        }
        sceneView = view.findViewById(R.id.sun)
        textView = view.findViewById(R.id.text)
        val text = config.thanks_fields
        textView.text = text
        textView.setTextColor(config.textColor())
        val imageView = view.findViewById<ImageView>(R.id.image)
        imageView.setImageBitmap(bitmap)
        val dm = resources.displayMetrics

        val paint = textView.getPaint()
        // This is the screen width in dp minus 148. For example, 1080 px at density 3 gives 360 -
        // 100 - 48 = 212.
        val textMaxWidth = (dm.widthPixels / dm.density - 50 * 2 - 48).toInt()
        val linkLayout = getHeight(text, textMaxWidth)
        val layoutParams = textView.layoutParams

        // The width is capped at the layout width scaled by density (212 × 3 = 636 px in that
        // example). It shrinks to the text's single-line desired width when that is narrower.
        layoutParams.width = Math.min((linkLayout.width * dm.density).toInt(), Layout.getDesiredWidth(text, 0, text.length, paint).toInt())
        // The layout height is scaled by density as if it were dp, and then 64 raw pixels are
        // added.
        layoutParams.height = (linkLayout.height * dm.density).toInt() + 21 + 13 + 30
        textView.layoutParams = layoutParams
        startAnimation(dm, layoutParams.height)
        return view
    }


    /**
     * Builds a StaticLayout wrapped at itemWidth, with a text size of 6 × density px and density
     * px of extra line spacing. The caller uses only its width and height.
     */
    private fun getHeight(text: String, itemWidth: Int): StaticLayout {
        val mTextPaint = TextPaint()
        mTextPaint.setAntiAlias(true)
        // 设置字体大小
        mTextPaint.textSize = (6 * resources.displayMetrics.density)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, mTextPaint, itemWidth)
                .setLineSpacing((1 * resources.displayMetrics.density).toDouble().toFloat(), 1f) // 设置间距,行间距
                .build()
        return layout
    }

    private fun startAnimation(dm: DisplayMetrics, height: Int) {
        // Over 300 ms, sceneView moves from one full screen height down to half the screen minus
        // half the text height. Note that height / 2 is integer division.
        val objectAnimator = ObjectAnimator.ofFloat(sceneView, "translationY", dm.heightPixels.toFloat(), dm.heightPixels.toFloat() / 2 - height / 2)
        objectAnimator.duration = 300
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                outAnimation(dm, height)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        objectAnimator.start()
    }

    public fun outAnimation(dm: DisplayMetrics, height: Int) {
        // Reverses the entry path after a 2000 ms delay and then dismisses the dialog, so the
        // dialog lives about 2.5 s in total.
        val objectAnimator = ObjectAnimator.ofFloat(sceneView, "translationY", dm.heightPixels.toFloat() / 2 - height / 2, dm.heightPixels.toFloat())
        objectAnimator.duration = 200
        objectAnimator.startDelay = 2000
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        objectAnimator.start()
    }

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }


    companion object {
        fun newInstance(configModel: ConfigResponseModel.ConfigModel, bitmapImage: Bitmap): NpsIconThanksDialog {
            val npsIconThanksDialog = NpsIconThanksDialog()
            npsIconThanksDialog.config = configModel
            npsIconThanksDialog.bitmap = bitmapImage
            return npsIconThanksDialog
        }
    }


}
