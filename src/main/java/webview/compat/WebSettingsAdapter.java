/*
 * Thin wrapper over a WebSettingsBoundaryInterface; each setter forwards its integer unchanged to
 * the boundary object, with no range check here.
 */
package webview.compat;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsAdapter {

    private WebSettingsBoundaryInterface boundary;

    public WebSettingsAdapter(WebSettingsBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void setForceDark( int forceDark) {

        boundary.setForceDark(forceDark);
    }

    public void setForceDarkBehavior( int forceDarkBehavior) {

        boundary.setForceDarkBehavior(forceDarkBehavior);
    }
}
