/*
 * Draws random values from the calling thread's ThreadLocalRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSource extends BaseRandom {
   public Random getImpl() {
      ThreadLocalRandom current = ThreadLocalRandom.current();
      return (Random)current;
   }

   @Override
   public final int nextBits(int bitCount) {
      // Keeps the top bitCount bits of a random int, giving 0 to 15 for bitCount 4; the mask
      // forces 0 when bitCount is 0.
      return (this.getImpl().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
   }

   @Override
   public final double nextDouble() {
      return this.getImpl().nextDouble();
   }

   @Override
   public final float nextFloat() {
      return this.getImpl().nextFloat();
   }

   public RandomSource() {
      super(0);
   }
}
