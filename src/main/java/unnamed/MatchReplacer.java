package unnamed;

import kotlin.text.MatchResult;

/**
 * Redactor's replacements for a matched secret; kind picks the pattern: 6 URL user info (the
 * scheme stays), 7 a named secret assignment (the name stays), 8 a sensitive query parameter (its
 * name stays).
 */
public final class MatchReplacer implements DispatchFunction {
    public final byte kind;

    public MatchReplacer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String kept = ((MatchResult) value).getGroupValues().get(1);
        switch (kind) {
            case 6:
                return kept + "«скрыто»@";
            case 7:
                return kept + "=«скрыто»";
            default:
                return kept + "«скрыто»";
        }
    }
}
