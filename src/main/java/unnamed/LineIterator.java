package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The lines of a text, split at \r\n, \n or \r; a text ending in a line break ends with an empty line. */
public final class LineIterator implements Iterator {
    private final String text;
    private int start;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return start <= text.length();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
            end++;
        }
        String line = text.substring(start, end);
        start = end + (text.startsWith("\r\n", end) ? 2 : 1);
        return line;
    }
}
