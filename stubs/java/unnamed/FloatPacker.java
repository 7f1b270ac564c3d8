package unnamed;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

// Stand-in for Compose helpers (an R8-merged static holder): alignments, the inline layouts' node setters, the Material theme's colours and typography, and an owner's default creation extras;
// the app's share-link query helpers (parseQuery, fetchParam/param) are merged in.
public final class FloatPacker {
    public static final ComposerKt5 centerVertically = new ComposerKt5("CenterVertically");
    public static final HorizontalAlign centerHorizontally = new HorizontalAlign("CenterHorizontally");
    public static final HorizontalAlign start = new HorizontalAlign("Start");
    public static final Alignment center = new Alignment("Center");
    public static final Alignment topCenter = new Alignment("TopCenter");
    public static final ComposerKt9 setMeasurePolicy = ComposerKt9.MEASURE_POLICY;
    public static final ComposerKt9 setCompositionLocalMap = ComposerKt9.LOCALS;
    public static final ComposerKt9 setCompositeKeyHash = ComposerKt9.KEY_HASH;
    public static final ComposerKt9 setModifier = ComposerKt9.MODIFIER;

    /** MaterialTheme.colorScheme. */
    public static ColorPalette colors(ComposerInterface composer) {
        return (ColorPalette) composer.consume(ThemeLocals.SCHEME);
    }

    /** MaterialTheme.typography. */
    public static Typography typography(ComposerInterface composer) {
        return (Typography) composer.consume(ThemeLocals.TYPOGRAPHY);
    }

    /** An invoice's top-up row (an app composable, merged in here): a card with BalanceCardContent's row; Function2Adapter kind 1 restarts it. */
    public static void pack(Invoice invoice, ComposerInterface composer, int changed) {
        composer.startRestartGroup(1411420155);
        ZeroFactory.card(null, null, 0L, false, CancellableContinuations.composableLambda(-438254116,
                new BalanceCardContent(invoice, RowState.of(invoice), invoice.invoiceId, (byte) 2), composer), composer, 24576, 15);
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new Function2Adapter(invoice, changed, (byte) 1);
        }
    }

    public static DefaultExtras defaultExtras(Object owner) {
        DefaultExtras extras = new DefaultExtras();
        extras.values.putAll(ViewModels.defaultExtras(owner).values);
        return extras;
    }

    /** A link's query as a map: keys lower-cased, keys and values URL-decoded, the first of a repeated key kept. */
    public static Map parseQuery(String rawQuery) {
        LinkedHashMap params = new LinkedHashMap();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(Locale.ROOT);
            if (!key.isEmpty()) {
                params.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** A query parameter by its case-insensitive name, recording the name as read. */
    public static String fetchParam(String name, Set consumed, Map params) {
        String key = name.toLowerCase(Locale.ROOT);
        consumed.add(key);
        return (String) params.get(key);
    }

    public static String param(String name, Set consumed, Map params) {
        return fetchParam(name, consumed, params);
    }
}
