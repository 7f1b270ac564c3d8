/*
 * An immutable holder of six long values with value-based equality. Each field pair is compared
 * through PackedEquality.equal, and the hash combines all six fields in order through
 * HashMixer.mix with multiplier 31.
 */
package unnamed;

public final class LongSextuple {
   public final long valueOne;
   public final long valueTwo;
   public final long valueThree;
   public final long valueFour;
   public final long valueFive;
   public final long valueSix;

   public LongSextuple(long valueOne, long valueTwo, long valueThree, long valueFour, long valueFive, long valueSix) {
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.valueThree = valueThree;
      this.valueFour = valueFour;
      this.valueFive = valueFive;
      this.valueSix = valueSix;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once; null or another type gives false; otherwise all
      // six fields must match.
      if (this != other) {
         if (other != null && other instanceof LongSextuple) {
            LongSextuple sextuple = (LongSextuple)other;
            int marker = ColorValue.MARKER;
            if (PackedEquality.equal(this.valueOne, sextuple.valueOne) && PackedEquality.equal(this.valueTwo, sextuple.valueTwo) && PackedEquality.equal(this.valueThree, sextuple.valueThree) && PackedEquality.equal(this.valueFour, sextuple.valueFour) && PackedEquality.equal(this.valueFive, sextuple.valueFive) && PackedEquality.equal(this.valueSix, sextuple.valueSix)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int marker = ColorValue.MARKER;
      // Starts from valueOne's hash times 31, folds in valueTwo to valueFive in order through
      // HashMixer.mix, then adds valueSix's hash, so field order affects the result.
      return Long.hashCode(this.valueSix) + HashMixer.mix(HashMixer.mix(HashMixer.mix(HashMixer.mix(Long.hashCode(this.valueOne) * 31, 31, this.valueTwo), 31, this.valueThree), 31, this.valueFour), 31, this.valueFive);
   }
}
