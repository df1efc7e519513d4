/*
 * Implements CompatFeatureProvider by delegating to a WebViewProviderFactoryBoundaryInterface:
 * feature names come straight from the factory, and the converter it returns is cast into the
 * support-library interface type before being handed out.
 */
package webview.compat;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class FeatureProviderImpl implements CompatFeatureProvider {

    /**
     * Package-private and not final, so code in this package can swap the factory after
     * construction.
     */
    WebViewProviderFactoryBoundaryInterface boundary;
    public FeatureProviderImpl(WebViewProviderFactoryBoundaryInterface boundary) {
        this.boundary = boundary;
    }
    @Override
    public String[] getSupportedFeatures() {
        return boundary.getSupportedFeatures();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, boundary.getWebkitToCompatConverter());
    }
}
