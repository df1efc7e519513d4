// Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.*), which no registry here serves.
package io.dcloud.feature.unimp.config;

/** How to open a mini-program: the page to start at. */
public class UniMPOpenConfiguration {
    public String path;
}
