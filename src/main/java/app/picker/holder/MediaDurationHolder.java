/*
 * Media grid item holder that adds a duration label: the constructor styles the label once from
 * the adapter style, applying each drawable, text size, colour and background only when StyleUtils
 * accepts the value, and bind fills in the text for each item after the base holder has bound it.
 */
package app.picker.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import config.SelectionConfig;
import style.MediaAdapterStyle;
import utils.FileNameUtils;
import utils.StyleUtils;

public class MediaDurationHolder extends BaseMediaHolder {
    private final TextView durationText;

    public MediaDurationHolder(View itemView, SelectionConfig config) {
        super(itemView, config);
        durationText = itemView.findViewById(R.id.tv_duration);
        MediaAdapterStyle mediaAdapterConfig = bottomAdapter.selectorStyle.getAdapterStyle();
        if (StyleUtils.checkStyleValidity(mediaAdapterConfig.getDurationDrawableLeft())) {
            durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(mediaAdapterConfig.getDurationDrawableLeft(), 0, 0, 0);
        }
        if (StyleUtils.checkSizeValidity(mediaAdapterConfig.getDurationTextSize())) {
            durationText.setTextSize(mediaAdapterConfig.getDurationTextSize());
        }
        if (StyleUtils.checkStyleValidity(mediaAdapterConfig.getDurationTextColor())) {
            durationText.setTextColor(mediaAdapterConfig.getDurationTextColor());
        }
        if (StyleUtils.checkStyleValidity(mediaAdapterConfig.getDurationBackground())) {
            durationText.setBackgroundResource(mediaAdapterConfig.getDurationBackground());
        }
        // Custom position rules apply only when the label sits in a RelativeLayout; its bottom
        // alignment is removed first so the given rules replace it instead of combining with it.
        if (StyleUtils.checkArrayValidity(mediaAdapterConfig.getDurationRules())
                && durationText.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            int[] rules = mediaAdapterConfig.getDurationRules();
            ((RelativeLayout.LayoutParams) durationText.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            for (int rule : rules) {
                ((RelativeLayout.LayoutParams) durationText.getLayoutParams()).addRule(rule);
            }
        }
    }

    @Override
    public void bind(LocalMedia media, int position) {
        super.bind(media, position);
        // media.m() is formatted by FileNameUtils.formatDuration; the text is set on every bind,
        // so a recycled holder never keeps an old duration.
        durationText.setText(FileNameUtils.formatDuration(media.m()));
    }
}
