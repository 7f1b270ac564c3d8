/*
 * Read-only collection with two modes picked by kind. Kind 0 treats source as a regex
 * MatcherResult and yields its capture groups as GroupMatch values. Any other kind yields the
 * values of a TrieMap. getSize, iterator, contains and isEmpty each branch on kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatchGroupsOrTrieValues extends SizedCollection {
    public final byte kind;
    public final Object source;

    public MatchGroupsOrTrieValues(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Non-null objects other than GroupMatch are rejected at once; null goes on to the
                // inherited contains.
                if (obj == null ? false : !(obj instanceof GroupMatch)) {
                    return false;
                }
                return super.contains((GroupMatch) obj);
            default:
                return ((TrieMap) this.source).containsValue(obj);
        }
    }

    public GroupMatch getGroup(int i) {
        Matcher matcher = ((MatcherResult) this.source).matcher;
        IndexRange range = nw.k0(matcher.start(i), matcher.end(i));
        // Matcher.start returns -1 for a group that took no part in the match, so such a group
        // yields null instead of a GroupMatch.
        if (range.start < 0) {
            return null;
        }
        String group = matcher.group(i);
        group.getClass();
        return new GroupMatch(group, range);
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                Object companion = IndexRange.companion;
                // Indices 0 to size - 1 are mapped lazily through GroupLookup, so each group is
                // read only as the iterator reaches it.
                IndexRange indices = new IndexRange(0, getSize() - 1, 1);
                return new SequenceIterator(new MappedSequence(new RangeSequence(indices, (byte) 0), new GroupLookup(this, (byte) 9), (byte) 1));
            default:
                return new TrieValueIterator(((TrieMap) this.source).root, new TrieIteratorFrame[]{new ValueFrame((byte) 2), new ValueFrame((byte) 2), new ValueFrame((byte) 2), new ValueFrame((byte) 2), new ValueFrame((byte) 2), new ValueFrame((byte) 2), new ValueFrame((byte) 2), new ValueFrame((byte) 2)});
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Group 0, the whole match, is counted too: a pattern (a)(b) has groupCount 2 and
                // size 3.
                return ((MatcherResult) this.source).matcher.groupCount() + 1;
            default:
                return ((TrieMap) this.source).entryCount;
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Never empty in match mode, since group 0 always exists.
                return false;
            default:
                return super.isEmpty();
        }
    }
}
