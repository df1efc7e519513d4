package com.aldevia.device_manage.utils;

import android.text.TextUtils;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.http.model.RestfulEnum;

/**
 * Display helpers that the module's layouts call from their binding expressions.
 */
public class ViewUtil {

    /**
     * Texts longer than this keep their head and tail around an ellipsis.
     */
    private static final int MAX_SHOWN = 8;

    /**
     * The string resource that names an energy task status (RestfulEnum.TaskStatus values); any
     * other value reads as all.
     */
    public static int getPowerStatusStr(int status) {
        if (status == RestfulEnum.TaskStatus.TO_BE_DISTRIBUTE.getValue()) {
            return R.string.power_status_to_be_distribute;
        } else if (status == RestfulEnum.TaskStatus.TO_BE_HAND_ON.getValue()) {
            return R.string.power_status_to_be_hand_on;
        } else if (status == RestfulEnum.TaskStatus.DEALING.getValue()) {
            return R.string.power_status_dealing;
        } else if (status == RestfulEnum.TaskStatus.HAS_DEAL.getValue()) {
            return R.string.power_status_has_deal;
        }
        return R.string.power_status_all;
    }

    /**
     * Shortens a long text in the middle, e.g. "ABCDEFGHIJ" to "ABCD…GHIJ"; a null or short text
     * is returned as it is.
     */
    public static String hideCenterText(String text) {
        if (TextUtils.isEmpty(text) || text.length() <= MAX_SHOWN) {
            return text;
        }
        int half = MAX_SHOWN / 2;
        return text.substring(0, half) + "…" + text.substring(text.length() - half);
    }
}
