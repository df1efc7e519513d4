// Stand-in for the DCloud uni-app mini-program SDK (io.dcloud.*), which no registry here serves.
package io.dcloud.feature.sdk;

import java.util.List;

/** The engine's settings (capsule and menu style, background mode), made by the Builder; none is read here. */
public class DCSDKInitConfig {

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) {
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            return this;
        }

        public Builder setUniMPFromRecents(boolean fromRecents) {
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
