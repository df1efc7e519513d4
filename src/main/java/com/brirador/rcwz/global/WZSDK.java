package com.brirador.rcwz.global;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brirador.rcwz.ui.WZMainActivity;
import com.brirador.rcwz.utils.UIUtil;

/**
 * Entry of the materials part: the app initialises it once at start with its client type, and
 * opens its home screen with launch.
 */
public final class WZSDK {
    /** Client type of the mobile property-management (staff) app. */
    public static final int CLIENT_YDWG = 1;

    private static int clientType;

    private WZSDK() {
    }

    public static void init(Application app, int type) {
        clientType = type;
        UIUtil.init(app);
        AppManager.getInstance().register(app);
    }

    public static int getClientType() {
        return clientType;
    }

    /**
     * Opens the materials home for the given user; pageParam (0 = home only) names the page it
     * moves on to once the menu has loaded.
     */
    public static void launch(Activity activity, String userName, int pageParam) {
        launch(activity, userName, pageParam, "");
    }

    /**
     * As above, with the bill number that the requisition page (pageParam 6) opens.
     */
    public static void launch(Activity activity, String userName, int pageParam, String billNo) {
        Intent intent = new Intent(activity, WZMainActivity.class);
        intent.putExtra(WZMainActivity.EXTRA_MODE, "1");
        intent.putExtra(WZMainActivity.EXTRA_USER_NAME, userName);
        intent.putExtra(WZMainActivity.EXTRA_PAGE_PARAM, pageParam);
        intent.putExtra(WZMainActivity.EXTRA_BILL_NO, billNo);
        activity.startActivity(intent);
    }
}
