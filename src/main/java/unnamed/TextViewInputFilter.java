/*
 * Passes text edits through a shared TextBreaker depending on its mode. In modes 0 and 3 the
 * filter registers a watcher and leaves input as typed, in mode 1 it returns a sanitized copy of
 * the inserted range, and otherwise it changes nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewInputFilter implements InputFilter {
    public final TextView textView;
    public FilterWatcher watcher;

    public TextViewInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, 
                               Spanned dest, int dstart, int dend) {
        // In the layout editor the text is returned untouched, and TextBreaker is never consulted.
        if (textView.isInEditMode()) {
            return source;
        }

        TextBreaker breaker = TextBreaker.getInstance();
        int mode = breaker.getMode();

        switch (mode) {
            case 0:
            case 3:
                TextBreaker instance = TextBreaker.getInstance();
                // The watcher is created once and then reused, so repeated calls observe the same
                // watcher.
                if (watcher == null) {
                    watcher = new FilterWatcher(textView, this);
                }
                instance.observe(watcher);
                return source;

            case 1:
                if (source == null) {
                    return source;
                }
                // Placing the view's own text into an empty field passes it through unsanitized.
                if (dend == 0 && dstart == 0 && dest.length() == 0) {
                    if (source == textView.getText()) {
                        return source;
                    }
                }
                
                CharSequence processed = source;
                // Only the inserted range is sanitized. For example, source "abcdefg" with start 2
                // and end 5 becomes "cde", sanitized over 0 to 3.
                if (start != 0 || end != source.length()) {
                    processed = source.subSequence(start, end);
                }
                return TextBreaker.getInstance().sanitize(0, processed.length(), 0, processed);

            case 2:
                return source;

            default:
                return source;
        }
    }
}
