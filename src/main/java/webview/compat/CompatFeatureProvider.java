/*
 * Contract for a source of supported feature names and of the settings converter that
 * CompatConverter takes.
 */
package webview.compat;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface CompatFeatureProvider {

    String[] getSupportedFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
