// Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.*), which no registry here serves.
package io.dcloud.feature.uniapp.bridge;

import java.io.Serializable;

/** The script-side callback of a module call. */
public interface UniJSCallback extends Serializable {

    /** Delivers the result; the callback is spent afterwards. */
    void invoke(Object data);

    /** Delivers a result and keeps the callback for later ones. */
    void invokeAndKeepAlive(Object data);
}
