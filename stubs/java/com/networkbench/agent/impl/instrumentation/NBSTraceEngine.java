// Stand-in for the Tingyun APM agent (not served by the registry): no trace is recorded or sent.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }
}
