/*
 * Low-level helpers over a segmented byte buffer whose segments form a ring linked through next.
 * readLineFromBuffer turns a buffered line into a String and consumes its terminator.
 * selectFromOptions matches the buffer's leading bytes against a flattened option trie without
 * consuming anything. Two lookup tables, HEX_DIGITS and LONG_BOUNDS, are built once when the class
 * loads.
 */
package unnamed;

public abstract class BufferUtil {
    /**
     * The 16 lowercase hexadecimal digits as ASCII bytes, so index n holds the character for
     * nibble value n.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        HEX_DIGITS = bytes;
    }

    /**
     * Reads the line ending at {@code newline}, dropping a trailing '\r' before it,
     * and skips the line terminator.
     */
    public static final String readLineFromBuffer(long newline, SegmentBuffer buffer) {
        // The newline > 0 test keeps getByte from being asked for index -1. Byte 13 is '\r'.
        // Example: for "ab\r\n" newline is 3 and byte 2 is 13, so two bytes "ab" are read and two
        // bytes "\r\n" skipped; for "ab\n" three bytes are not read, only "ab" (newline 2) and one
        // byte is skipped.
        if (newline <= 0 || buffer.getByte(newline - 1) != 13) {
            String result = buffer.readString(newline, Charsets.UTF_8);
            buffer.skip(1L);
            return result;
        }
        String result = buffer.readString(newline - 1, Charsets.UTF_8);
        buffer.skip(2L);
        return result;
    }

    /**
     * For n from 1 to 18, entry n is the largest number with n decimal digits; entry 0 is -1 and
     * the last entry is Long.MAX_VALUE.
     */
    public static final long[] LONG_BOUNDS = {-1, 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L, 99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L, 999999999999999999L, Long.MAX_VALUE};

    /**
     * Walks the option trie over the buffered bytes. Returns the matched option
     * index, -1 when nothing matches, or -2 when {@code selectPrefix} is set and
     * the buffer ran out before a decision.
     */
    public static final int selectFromOptions(SegmentBuffer buffer, Header options, boolean selectPrefix) {
        // An empty buffer cannot decide anything, so it follows the same -2 or -1 rule as running
        // out mid-match.
        BufferSegment head = buffer.head;
        if (head == null) {
            if (selectPrefix) {
                return -2;
            } else {
                return -1;
            }
        }

        BufferSegment s = head;
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;

        int[] trie = options.trie;
        int triePos = 0;

        int prefixIndex = -1;

        s_loop:
        while (true) {
            // Each trie node starts with two ints: a kind word (negative for a scan of that many
            // bytes, otherwise the count of select candidates) and the option index that ends at
            // this node, or -1.
            int scanOrSelect = trie[triePos++];

            int possibleSelection = trie[triePos++];
            if (possibleSelection != -1) {
                prefixIndex = possibleSelection;
            }

            // s becomes null only after the ring wrapped back to head, so a node reached with no
            // bytes left ends the walk here.
            if (s == null) break;

            int nextPos;
            int result;
            // A scan node of length k stores k bytes that must all match in order, followed by one
            // result word at trieLimit.
            if (scanOrSelect < 0) {

                int trieLimit = triePos + (scanOrSelect * -1);

                while (true) {
                    nextPos = pos + 1;
                    int scanByte = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;

                    // A mismatch returns the longest option already matched, even when
                    // selectPrefix is set.
                    if (scanByte != trie[triePos]) {
                        return prefixIndex;
                    }

                    boolean reachedLeaf = nextTriePos == trieLimit;

                    if (nextPos == limit) {
                        s = s.next;
                        nextPos = s.pos;
                        data = s.data;
                        limit = s.limit;
                        // Wrapping back to head means the buffer is exhausted; if the scan was not
                        // finished the outcome is undecided, so it breaks out to the -2 or prefix
                        // return.
                        if (s == head) {
                            if (!reachedLeaf) break s_loop;
                            s = null;
                        }
                    }

                    if (reachedLeaf) {
                        result = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }

            } else {
                // A select node lists scanOrSelect candidate bytes and, scanOrSelect words later,
                // the result for each, so candidate i's result is at triePos + scanOrSelect.
                nextPos = pos + 1;
                int b = data[pos] & 0xff;
                int trieLimit = triePos + scanOrSelect;

                while (true) {
                    if (triePos == trieLimit) {
                        return prefixIndex;
                    }

                    if (b == trie[triePos]) {
                        result = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            s = s.next;
                            nextPos = s.pos;
                            data = s.data;
                            limit = s.limit;
                            if (s == head) s = null;
                        }
                        break;
                    }
                    triePos++;
                }
            }

            // A non-negative result is a final option index; a negative one is the trie position
            // of the next node, negated.
            if (result >= 0) return result;
            triePos = -result;
            pos = nextPos;
        }

        // Reached only when the buffer ran out; with selectPrefix the caller is told more bytes
        // are needed instead of getting a shorter prefix match.
        if (selectPrefix) return -2;
        return prefixIndex;
    }
}
