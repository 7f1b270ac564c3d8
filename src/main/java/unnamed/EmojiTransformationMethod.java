/*
 * Wraps an optional TransformationMethod and passes its output through the shared TextBreaker once
 * that instance reports load state 1. The breaker works on the text as the delegate transformed
 * it.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In edit mode the text is returned unchanged, with neither the delegate nor the breaker
        // applied.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Null text, or any load state other than 1, returns the delegate's result as is.
        // Otherwise the whole range from 0 to the text length is processed.
        if (charSequence != null && TextBreaker.instance().loadState() == 1) {
            TextBreaker breaker = TextBreaker.instance();
            breaker.getClass();
            return breaker.process(0, charSequence.length(), 0, charSequence);
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        // Focus changes need no processing here and are only forwarded to the delegate when one
        // exists.
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
