/*
 * Full-screen, frameless dialog that shows the configured thanks text in the configured colors and
 * then removes itself. onCreateView sizes the text view from a StaticLayout built by getHeight and
 * then calls startAnimation. That animation slides the scene view up from below the screen over
 * 300 ms. When it ends, outAnimation waits 2 s, slides the scene off the bottom in 200 ms and
 * dismisses the dialog. Instances must come from newInstance, because config is set nowhere else.
 */
package cn.solnevo.sdk.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

import cn.solnevo.sdk.R
import cn.solnevo.sdk.api.ConfigResponseModel.ConfigModel

class ThanksDialog : DialogFragment() {
    /**
     * onCreateView reads this, so newInstance must have set it before the view is created.
     */
    private lateinit var config: ConfigModel;
    private lateinit var mContext: Context;
    private lateinit var sceneView: View;
    lateinit var textView: TextView;
    companion object{
        fun newInstance(configModel: ConfigModel) :ThanksDialog{
            val thanks = ThanksDialog()
            thanks.config = configModel;
            return thanks;
        }
    }
    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.thanksDialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A re-created instance has no config, so a restored dialog dismisses itself instead of
        // building a view.
        if(savedInstanceState != null){
            dismiss()
            return null;
        }
        val view = inflater.inflate(R.layout.layout_thanks_nps, container,false)
        dialog?.window?.setDimAmount(0.0f);
        sceneView = view.findViewById<View>(R.id.sun)
        textView = view.findViewById(R.id.text)
        textView.text = config.thanks_fields;

        textView.setTextColor(config.textColor())


        val dm = resources.displayMetrics

        val textPaint  = textView.paint;
        // Fit the text view to the laid-out thanks text
        val height = this.getHeight(config.thanks_fields, (dm.widthPixels / dm.density - 178).toInt())
        val lp = textView.layoutParams;
        val width = (height.width * dm.density).toInt();
        // A StaticLayout reports the width it was built with, so the first value is the full
        // available width in px (182 × 3 = 546). The second value caps it at the text's own
        // single-line width.
        lp.width = Math.min(width,
            Layout.getDesiredWidth(config.thanks_fields, 0, config.thanks_fields.length, textPaint).toInt()
        )
        lp.height = (height.height * dm.density).toInt()
        textView.layoutParams = lp;

        val red = view.findViewById<View>(R.id.red);
        red.setBackgroundColor(config.primaryColor());

        this.startAnimation(dm, lp.height)

        return view


    }

    /**
     * Wraps the text at the given width using a text size of 6 × density px and extra line spacing
     * of density px. The caller multiplies the resulting size by density.
     */
    private fun getHeight(text:String, width:Int):StaticLayout{
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true;
        textPaint.textSize = resources.displayMetrics.density * 6f;
        val density = resources.displayMetrics.density.toDouble();
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setLineSpacing((1f * density).toFloat(), 1f)
            .build()

        return layout;
    }

    private fun startAnimation(dm: DisplayMetrics, height: Int){
        // Moves from the screen height to half the screen height minus half the text height. With
        // 2340 px and a height of 300, that is 2340 → 1020.
        val animator = ObjectAnimator.ofFloat(sceneView, "translationY", dm.heightPixels.toFloat(),dm.heightPixels.toFloat() / 2 - height /2);
        animator.duration = 300L
        animator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                outAnimation(dm, height)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animator.start()
    }


    /**
     * Starts at heightPixels − 41 × density − height and ends at heightPixels. At 2340 px, density
     * 3 and a height of 300, that is 1917 → 2340.
     */
    public fun outAnimation(dm: DisplayMetrics, height: Int){
        val animator = ObjectAnimator.ofFloat(sceneView, "translationY", dm.heightPixels.toFloat() - 41 * dm.density -height,dm.heightPixels.toFloat());
        animator.duration = 200L
        animator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animator.startDelay = 2000
        animator.start()
    }
}
