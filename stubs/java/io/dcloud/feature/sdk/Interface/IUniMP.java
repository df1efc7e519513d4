// Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.*), which no registry here serves.
package io.dcloud.feature.sdk.Interface;

/** The handle of an opened mini-program. */
public interface IUniMP {
    String getAppid();

    boolean isRuning();

    boolean showUniMP();

    boolean hideUniMP();

    boolean closeUniMP();
}
