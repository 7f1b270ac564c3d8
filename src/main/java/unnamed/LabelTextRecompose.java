/*
 * Calls LabelText again with the text and color it captured, when the Compose runtime restarts
 * that label's recomposition.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of the home screen's status detail label.
 */
public final class LabelTextRecompose implements Function2Lambda {
    public final int changed;
    public final int defaults;
    public final long textColor;
    public final String text;

    public LabelTextRecompose(int changed, int defaults, long textColor, String text) {
        this.changed = changed;
        this.defaults = defaults;
        this.textColor = textColor;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into changed sets the force bit, so this call recomposes rather than skipping.
        VpnScreens.LabelText(text, textColor, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
