package com.brirador.rcwz.global;

import android.app.Application;

/**
 * Entry of the materials part: the app initialises it once at start with its client type.
 */
public final class WZSDK {
    private static Application application;
    private static int clientType;

    private WZSDK() {
    }

    public static void init(Application app, int type) {
        application = app;
        clientType = type;
    }
}
