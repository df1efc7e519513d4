// Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves: no Dart runs;
// calls reach the channels as objects (no codec), as the Dart side would send them.
package io.flutter.plugin.common;

import java.util.Map;

import org.json.JSONObject;

/** A call from Dart: the method name and its arguments (a Map or a JSONObject for named ones). */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when there are no arguments or none of that name. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        } else if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        } else if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        throw new ClassCastException();
    }
}
