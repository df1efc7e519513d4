/*
 * Shows a notice dialog with a plain-text title and an HTML body, 90% of the screen wide and at
 * most 75% of the screen tall. onCreate parses the HTML into a mutable SpannableStringBuilder,
 * replaces every link span with one that runs onContentClick and closes the dialog, and sets the
 * text. It then starts one Glide load per remote image, and each load swaps its image span in that
 * same builder when it arrives. Every dismiss() call, from the close icon, a content tap or a
 * link, runs onDismissed afterwards.
 */
package com.galnodor.staff.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galnodor.staff.R
import v2.ClickTracker

class HomeNoticeDialog(
    context: Context,
    private val title: String,
    private val richText: String,
    private val onContentClick: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null
) : Dialog(context) {

    /**
     * The width is fixed now; the height starts as WRAP_CONTENT and is clamped after layout.
     * Example: on a 2000px-tall screen the limit is 1500, so a 1800px dialog is cut to 1500.
     */
    private fun applyWindowSize() {
        val window = window ?: return
        val display = window.windowManager.defaultDisplay
        val screenWidth = display.width
        val screenHeight = display.height

        window.setBackgroundDrawableResource(android.R.color.transparent)

        val layoutParams = window.attributes
        layoutParams.width = (screenWidth * 0.90f).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams

        // Posted so the decor view has been laid out; its height would read 0 before layout.
        window.decorView.post {
            val edgeHeight = (screenHeight * 0.75f).toInt()
            val measuredHeight = window.decorView.height
            if (measuredHeight > edgeHeight) {
                val attrs = window.attributes
                attrs.height = edgeHeight
                window.attributes = attrs
            }
        }
    }

    private fun loadImagesWithGlide(spannable: SpannableStringBuilder) {
        val contentView = findViewById<TextView>(R.id.home_notice_content) ?: return
        val imageSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
        imageSpans.forEach { originalSpan ->
            val source = originalSpan.source
            // Only http and https sources are fetched; blank or other sources keep the placeholder
            // span that Html.fromHtml created.
            if (source.isNullOrBlank() || (!source.startsWith("http://") && !source.startsWith("https://"))) {
                return@forEach
            }

            // Positions are read before the asynchronous load because the span is replaced at
            // these same offsets later.
            val start = spannable.getSpanStart(originalSpan)
            val end = spannable.getSpanEnd(originalSpan)
            val flags = spannable.getSpanFlags(originalSpan)

            Glide.with(context)
                .load(source)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val contentWidth = contentView.width
                        // If the TextView has not been laid out yet (width 0), the image is
                        // dropped and the placeholder remains.
                        if (contentWidth > 0) {
                            val paddingH = contentView.paddingLeft + contentView.paddingRight
                            val maxWidth = contentWidth - paddingH

                            // Wide images are scaled to fit: maxWidth 600 and a 1200x800 image
                            // give 600x400. coerceAtLeast(1) keeps a very wide image, such as
                            // 3000x2, from getting height 0.
                            val (targetWidth, targetHeight) = if (resource.intrinsicWidth > maxWidth) {
                                val scaledHeight =
                                    (resource.intrinsicHeight.toFloat() * maxWidth / resource.intrinsicWidth).toInt().coerceAtLeast(1)
                                maxWidth to scaledHeight
                            } else {
                                resource.intrinsicWidth to resource.intrinsicHeight
                            }
                            resource.setBounds(0, 0, targetWidth, targetHeight)

                            val newImageSpan = ImageSpan(resource, source, ImageSpan.ALIGN_BOTTOM)
                            spannable.removeSpan(originalSpan)
                            spannable.setSpan(newImageSpan, start, end, flags)
                            // TextView holds its own copy of the text, so the new span shows only
                            // after the builder is assigned again; each loaded image reassigns it
                            // once.
                            contentView.text = spannable
                        }
                    }

                    // Nothing is undone on clear; the drawable stays in the span.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Link spans from Html.fromHtml are replaced with spans that run onContentClick and dismiss
     * instead of opening their URLs. They are drawn black without underline, and their range and
     * flags are kept.
     */
    private fun replaceClickableSpans(spannable: SpannableStringBuilder) {
        val clickSpans = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
        clickSpans.forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            spannable.removeSpan(span)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onContentClick?.invoke()
                    dismiss()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.black_000000)
                    ds.isUnderlineText = false
                }
            }, start, end, flags)
        }
    }

    /**
     * finally runs onDismissed even if super.dismiss() throws, and it runs on every call,
     * including a repeated one.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } finally {
            onDismissed?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Only the close icon, the content or a link can close the dialog.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_home_notice)
        applyWindowSize()

        val titleView = findViewById<TextView>(R.id.home_notice_title)
        val contentView = findViewById<TextView>(R.id.home_notice_content)
        val closeIcon = findViewById<ImageView>(R.id.home_notice_close_icon)

        titleView.text = title

        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight hides
        // the pressed-link colour.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.highlightColor = android.graphics.Color.TRANSPARENT
        contentView.setOnClickListener {
            // The view's click is posted after the link span's onClick runs, so this check stops
            // onContentClick from running twice once a link has already dismissed the dialog.
            if (!isShowing) return@setOnClickListener
            ClickTracker.onClick(it)
            onContentClick?.invoke()
            dismiss()
        }
        closeIcon.setOnClickListener {
            ClickTracker.onClick(it)
            dismiss()
        }

        // Turns double-escaped entities into single ones before parsing, so "&amp;lt;" becomes
        // "&lt;" and then "<".
        val normalizedRichText = richText.replace("&amp;", "&")
        val spanned = Html.fromHtml(
            normalizedRichText,
            Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
        )
        val safeSpanned = SpannableStringBuilder(spanned)
        // Link spans are swapped before the text is set, so the TextView never shows the original
        // links.
        replaceClickableSpans(safeSpanned)
        contentView.text = safeSpanned

        // Runs after the text is set so that the TextView can be measured when the images arrive.
        loadImagesWithGlide(safeSpanned)
    }
}
