package unnamed;

import java.text.BreakIterator;

// Stand-in: Compose's prepared text-field selection under a renamed name: the text, the packed
// selection (start in the high 32 bits, end in the low) and the word and line boundaries around it.
public final class TextMatch {
    public final Content content;
    public final long selection;

    public TextMatch(String text, long selection) {
        this.content = new Content(text);
        this.selection = selection;
    }

    private int position() {
        return (int) (selection & 0xFFFFFFFFL);
    }

    public Integer previousWordOffset() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(content.text);
        int at = position() <= 0 ? BreakIterator.DONE : words.preceding(position());
        return at == BreakIterator.DONE ? null : at;
    }

    public Integer nextWordOffset() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(content.text);
        int at = position() >= content.text.length() ? BreakIterator.DONE : words.following(position());
        return at == BreakIterator.DONE ? null : at;
    }

    public Integer previousLineOffset() {
        int at = content.text.lastIndexOf('\n', position() - 1);
        return position() <= 0 ? null : at + 1;
    }

    public Integer nextLineOffset() {
        int at = content.text.indexOf('\n', position());
        return position() >= content.text.length() ? null : (at < 0 ? content.text.length() : at);
    }

    // The field's text.
    public static final class Content {
        public final String text;

        public Content(String text) {
            this.text = text;
        }
    }
}
