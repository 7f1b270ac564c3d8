package unnamed;

import kotlin.random.Random;

// Stand-in: kotlin.random.AbstractPlatformRandom (a kotlin Random over a java.util.Random) under a
// renamed name.
public abstract class BaseRandom extends Random {
    protected BaseRandom(int unused) {
    }

    public abstract java.util.Random getImpl();
}
