/*
 * Answers Flutter's requests for Android string resources by resource name, optionally in a
 * requested locale, and keeps Flutter told of the system locales. The constructor registers the
 * lookup handler on the channel, so the handler can be called from then on. The handler and
 * resolveSupportedLocale both read resources through the stored context. parseLocale turns a tag
 * such as "zh_Hans_CN" into a Locale for the lookup. resolveSupportedLocale picks one of Flutter's
 * locales against the device's locales, and onConfigurationChanged pushes the new system locale
 * list down the same channel.
 */
package locale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import io.flutter.embedding.engine.systemchannels.LocalizationChannel;

import java.util.ArrayList;
import java.util.IllformedLocaleException;
import java.util.List;
import java.util.Locale;

/**
 * 返回本地化字符串
 */
public class LocalizedStringHandler {

    private final Context context;
    private final LocalizationChannel channel;

    /**
     * Resolves a string resource by name. When a locale tag is given, it first builds a context
     * whose resources use that locale. getIdentifier returns 0 when no string of that name exists,
     * and the handler then answers null.
     */
    @SuppressLint({"AppBundleLocaleChanges", "DiscouragedApi"})
    final LocalizationChannel.LocalizationMessageHandler stringHandler =
            new LocalizationChannel.LocalizationMessageHandler() {
                @Override
                public String getStringResource(String key, String local) {
                    Context localizedContext = context;
                    if (local != null) {
                        Locale locale =  parseLocale(local);
                        // A copy of the current configuration is changed, so the shared context's
                        // own configuration keeps its locale and only the derived context uses the
                        // requested one.
                        Configuration config = new Configuration(context.getResources().getConfiguration());
                        config.setLocale(locale);
                        localizedContext = context.createConfigurationContext(config);
                    }
                    // The package name comes from the base context; the localized context belongs
                    // to the same package, so either gives the same resource table.
                    String packageName = context.getPackageName();
                    int resourceId = localizedContext.getResources().getIdentifier(key, "string" , packageName);
                    if (resourceId != 0) {
                        return localizedContext.getResources().getString(resourceId);
                    }
                    return null;
                }
            };


    public LocalizedStringHandler(Context context, LocalizationChannel channel) {
        this.context = context;
        this.channel = channel;
        this.channel.setLocalizationMessageHandler(stringHandler);
    }

    /**
     * Example: "zh_Hans_CN" becomes "zh-Hans-CN" and splits into [zh, Hans, CN]. "Hans" has four
     * characters, so it is the script, and "CN" becomes the region. "en-US" gives [en, US] and
     * takes the two-argument constructor. The limit -1 keeps trailing empty parts, so "en-" gives
     * [en, ""], and the empty part gives an empty region.
     */
    public static Locale parseLocale(String localeString) {
        String[] parts = localeString.replace('_', '-').split("-", -1);

        String language = parts[0];
        int regionIndex = 1;

        // 1. check whether the second part is a script code
        String region;
        String script = "";
        // Only a four-character second part is taken as a script; otherwise that part is tried as
        // the region.
        if (parts.length > 1 && parts[1].length() == 4) {
            script = parts[1];
            regionIndex = 2;
        }

        // 2. Parse the region code
        if(parts.length > regionIndex && parts[regionIndex].length() >= 2 && parts[regionIndex].length() <= 3) {
            region = parts[regionIndex];
        } else {
            region = "";
        }

        // Handles 2, 3 , 4 parts cases(e.g en-Hans-US or en-US)
        if (!script.isEmpty()) {
            try {
                return new Locale.Builder().setLanguage(language).setScript(script).setRegion(region).build();
            } catch (IllformedLocaleException e) {
                return new Locale(language, region, script);
            }
        }
        return new Locale(language, region);
    }

    /**
     * Returns null only for a null or empty list. Otherwise it returns the first entry of the list
     * when no device locale matches.
     */
    public Locale resolveSupportedLocale(List<Locale> localesFromFlutter) {
        if (localesFromFlutter == null || localesFromFlutter.isEmpty()) {
            return null;
        }

        // From API 26, each device locale adds three ranges in preference order: the full tag, the
        // bare language, and the language with a wildcard. For example, zh-Hans-CN adds
        // "zh-Hans-CN", "zh" and "zh-*". Locale.lookup then picks the best entry of Flutter's list
        // for these ranges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<Locale.LanguageRange> ranges = new ArrayList<>();
            LocaleList deviceLocales = context.getResources().getConfiguration().getLocales();

            for (int i = 0; i < deviceLocales.size(); i++) {
                Locale deviceLocale = deviceLocales.get(i);

                String rangeString = deviceLocale.getLanguage();
                if(!deviceLocale.getScript().isEmpty()) {
                    rangeString += "-" + deviceLocale.getScript();
                }
                if (!deviceLocale.getCountry().isEmpty()) {
                    rangeString +="-" + deviceLocale.getCountry();
                }
                ranges.add(new Locale.LanguageRange(rangeString));

                ranges.add(new Locale.LanguageRange(deviceLocale.getLanguage()));
                ranges.add(new Locale.LanguageRange(deviceLocale.getLanguage() + "-*"));
            }

            Locale matched = Locale.lookup(ranges, localesFromFlutter);
            return matched != null ? matched : localesFromFlutter.get(0);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList deviceLocales = context.getResources().getConfiguration().getLocales();
            for (int i = 0; i < deviceLocales.size(); i++) {
                Locale deviceLocale = deviceLocales.get(i);
                for (Locale flutterLocale : localesFromFlutter) {
                    if (deviceLocale.equals(flutterLocale)) {
                        return flutterLocale;
                    }
                }
                for (Locale flutterLocale : localesFromFlutter) {
                    // toLanguageTag equals a bare language code only for a language-only Flutter
                    // locale, such as "en".
                    if (deviceLocale.getLanguage().equals(flutterLocale.toLanguageTag())) {
                        return flutterLocale;
                    }
                }
                for (Locale flutterLocale : localesFromFlutter) {
                    if (deviceLocale.getLanguage().equals(flutterLocale.getLanguage())) {
                        return flutterLocale;
                    }
                }
            }
            return localesFromFlutter.get(0);
        } else {
            // Below API 24 only the single configuration locale is checked. A language-only
            // Flutter locale's toString is just its code, so a device "fr_FR" matches a Flutter
            // "fr". There is no same-language pass here, so "fr_FR" against "fr_CA" falls back to
            // the first entry.
            Locale deviceLocale = context.getResources().getConfiguration().locale;
            if (deviceLocale != null) {
                for (Locale flutterLocale : localesFromFlutter) {
                    if (deviceLocale.equals(flutterLocale)) {
                        return flutterLocale;
                    }
                }
                for (Locale flutterLocale : localesFromFlutter) {
                    if (deviceLocale.getLanguage().equals(flutterLocale.toString())) {
                        return flutterLocale;
                    }
                }
            }
            return localesFromFlutter.get(0);
        }

    }

    public void onConfigurationChanged(Configuration newConfig) {
        List<Locale> locales = new ArrayList<Locale>();

        // The locales keep the system's preference order, so Flutter receives the user's first
        // choice first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList systemLocales = newConfig.getLocales();
            int localeCount = systemLocales.size();
            for (int i = 0; i < localeCount; i++) {
                locales.add(systemLocales.get(i));
            }
        } else {
            locales.add(newConfig.locale);
        }
        channel.sendLocales(locales);
    }
}
