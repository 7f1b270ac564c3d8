package unnamed;

// Stand-in: kotlin.random.XorWowRandom (its constructor is internal) with its state fields open, as
// the home screen seeds it: xorshift over x..v plus a Weyl sequence in addend.
public final class LcgRandom {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    public int nextInt() {
        int t = x;
        t = t ^ (t >>> 2);
        x = y;
        y = z;
        z = w;
        int v0 = v;
        w = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        v = t;
        addend += 362437;
        return t + addend;
    }

    public int nextBits(int bitCount) {
        return (nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    public float nextFloat() {
        return nextBits(24) / (float) (1 << 24);
    }
}
