package unnamed;

import android.content.res.Configuration;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

/** A date as the cards show it: the medium localized style, the first configured locale, the system zone. */
public final class Dates {
    private Dates() {
    }

    public static String formatDate(Instant instant, ComposerInterface composer) {
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(((Configuration) composer.consume(ConfigurationLocal.KEY)).getLocales().get(0))
                .withZone(ZoneId.systemDefault()).format(instant);
    }
}
