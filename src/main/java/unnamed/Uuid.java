/*
 * Holds a 128-bit identifier as two longs, high half first, with value equality, unsigned ordering
 * and the hyphenated hex text form.
 */
package unnamed;

import java.io.Serializable;
import kotlin.text.Charsets;

public final class Uuid implements Comparable, Serializable {

    public final long mostSigBits;
    public final long leastSigBits;
    public static final Uuid NIL = new Uuid(0L, 0L);

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    /**
     * Orders by the high half, then by the low half, both unsigned, so a high half of -1 sorts
     * after 1. A non-Uuid argument fails the cast, and null fails the getClass check.
     */
    @Override
    public final int compareTo(Object other) {
        Uuid uuid = (Uuid) other;
        uuid.getClass();
        long j = uuid.mostSigBits;
        long j1 = this.mostSigBits;
        if (j1 != j) {
            return Long.compareUnsigned(j1, j);
        }
        return Long.compareUnsigned(this.leastSigBits, uuid.leastSigBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        long j = uuid.mostSigBits;
        long j2 = this.mostSigBits;
        return j2 == j && this.leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        // XORs the halves before hashing, so equal Uuids hash alike, and so do any two whose
        // halves XOR to the same value.
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    // Formats as the 36-character 8-4-4-4-12 hex form with '-' separators.
    @Override
    public final String toString() {
        byte[] bytes = new byte[36];
        // The high half fills the first three groups and the low half the last two; bytes 8, 13,
        // 18 and 23 hold the separators.
        long mostSigBits = this.mostSigBits;
        UuidBytes.putHexDigits(mostSigBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        UuidBytes.putHexDigits(mostSigBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        UuidBytes.putHexDigits(mostSigBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        long leastSigBits = this.leastSigBits;
        UuidBytes.putHexDigits(leastSigBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        UuidBytes.putHexDigits(leastSigBits, bytes, 24, 2, 8);
        return new String(bytes, Charsets.UTF_8);
    }

}
