/*
 * Wraps a boundary converter that turns a framework WebSettings into a support-library object;
 * adaptSettings converts, casts the result to WebSettingsBoundaryInterface through the reflection
 * helper, and wraps it in a WebSettingsAdapter.
 */
package webview.compat;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class CompatConverter {

    private final WebkitToCompatConverterBoundaryInterface converterBoundary;

    public CompatConverter(WebkitToCompatConverterBoundaryInterface converterBoundary){

        this.converterBoundary = converterBoundary;
    }


    public WebSettingsAdapter adaptSettings(WebSettings settings){
        // A new adapter is built on every call; none is cached.
        return new WebSettingsAdapter(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class,converterBoundary.convertSettings(settings)));
    }




}
