package com.brirador.rcwz.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brirador.rcwz.ui.CommonWebActivity;

/**
 * Opens a page of the part's web bundle in CommonWebActivity: the page name is its route, the id,
 * page type and extra query are passed to it in the address.
 */
public class WebRoute {

    public static void startWebPage(Context context, String page, Integer id, Integer type) {
        startWebPage(context, page, id, type, null, false, null);
    }

    /**
     * @param param       extra query, "key=value&..." as the page reads it
     * @param fromQrCode  the page was reached by a scan (its back key then closes it at once)
     * @param requestCode when given (and the context is an activity), the page is opened for a result
     */
    public static void startWebPage(Context context, String page, Integer id, Integer type, String param,
                                    boolean fromQrCode, Integer requestCode) {
        StringBuilder url = new StringBuilder("index.html#/").append(page);
        StringBuilder query = new StringBuilder();
        if (id != null) {
            query.append("&id=").append(id);
        }
        if (type != null) {
            query.append("&pageType=").append(type);
        }
        if (!TextUtils.isEmpty(param)) {
            query.append('&').append(param);
        }
        if (query.length() > 0) {
            url.append('?').append(query.substring(1));
        }

        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(CommonWebActivity.EXTRA_URL, url.toString());
        intent.putExtra(CommonWebActivity.EXTRA_FROM_QR_CODE, fromQrCode);
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
