/*
 * Creates one BannerConfig and a parser bound to that same instance. Attributes read by init
 * therefore land in the config that getConfig returns, so call init before reading values that
 * should reflect the XML.
 */
package app.banner;

import android.content.Context;
import android.util.AttributeSet;

public class BannerConfigHolder {

    private BannerConfig config;
    private BannerAttrsParser parser;

    public BannerConfigHolder() {
        this.config = new BannerConfig();
        this.parser = new BannerAttrsParser(config);
    }

    public BannerConfig getConfig() {
        if (config == null) {
            config = new BannerConfig();
        }
        return config;
    }

    public void init(Context context, AttributeSet attrs) {
        parser.readAttributes(context, attrs);
    }
}
