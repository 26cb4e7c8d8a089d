/*
 * Turns locale codes into Locale objects and sends the configuration's locales to Flutter. The
 * constructor stores a new listener in options.c. sendLocales then reads the locales and calls
 * "setLocale" on options.b, cast to MethodChannel.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.r_2;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleManager {

    public final Context context;
    public final r_2 options;

    public LocaleManager(final Context context, final r_2 options) {
        super();
        final var listener = new io.sentry.android.replay.util.a_2(this, 25);
        this.context = context;
        this.options = options;
        options.c = listener;
    }

    /**
     * Underscores become hyphens before splitting. A 4-character second part is taken as the
     * script, and the next part counts as a region only if it has 2 or 3 characters. For example,
     * "zh_Hant_TW" gives parts [zh, Hant, TW], so the language is zh, the script Hant and the
     * region TW. "en-US" skips the script and sets region US. Later parts are ignored, and
     * Locale.Builder throws IllformedLocaleException for an ill-formed part.
     */
    public static Locale parseLocale(final String localeCode) {
        final var builder = new Locale.Builder();
        final var parts = localeCode.replace('_', '-').split("-");
        builder.setLanguage(parts[0]);
        var i = 1;
        if (parts.length > 1 && parts[i].length() == 4) { // script
            builder.setScript(parts[i++]);
        }
        // country code
        if (parts.length > i && parts[i].length() >= 2 && parts[i].length() <= 3) {
            builder.setRegion(parts[i]);
        }
        return builder.build();
    }

    public void sendLocales(final Configuration configuration) {

        // Copies the LocaleList into an ArrayList so the next loop can use a plain for-each.
        final var localeList = new ArrayList<Locale>();
        var locales = configuration.getLocales();
        var i = 0;
        for (int n = locales.size(); i < n; ++i) {
            localeList.add(locales.get(i));
        }

        final var data = new ArrayList<String>();

        // Each locale adds four strings in a fixed order, and absent parts come back as empty
        // strings. For example, en-US adds "en", "US", "", "".
        for (var locale : localeList) {
            data.add(locale.getLanguage());
            data.add(locale.getCountry());
            data.add(locale.getScript());
            data.add(locale.getVariant());
        }

        ((MethodChannel) options.b).invokeMethod("setLocale", data, null);
    }
}
