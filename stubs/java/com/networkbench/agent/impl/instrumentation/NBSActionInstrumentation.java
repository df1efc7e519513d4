// Stand-in for the Tingyun APM agent (not served by the registry): user actions are not recorded.
package com.networkbench.agent.impl.instrumentation;

public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onKeyDownAction(int keyCode, String name) {
    }

    public static void onClickEventEnter(android.view.View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onLongClickEventEnter(android.view.View view, Object listener) {
    }

    public static void onLongClickEventExit() {
    }
}
