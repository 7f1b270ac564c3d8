package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in: a renamed library pool's packed counter (a generation in bits 27..30, a count below).
public final class PackedCounter extends AtomicInteger {
}
