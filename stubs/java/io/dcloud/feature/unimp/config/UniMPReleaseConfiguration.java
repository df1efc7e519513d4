// Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.*), which no registry here serves.
package io.dcloud.feature.unimp.config;

/** Where the mini-program package (.wgt) to install lies. */
public class UniMPReleaseConfiguration {
    public String wgtPath;
}
