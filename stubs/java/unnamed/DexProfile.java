package unnamed;

import java.util.TreeMap;

// Stand-in for profileinstaller's DexProfileData: one dex file's baseline profile (classes and method flags).
public final class DexProfile {
    public final String apkName;
    public final String dexName;
    public final long checksum;
    public long typeIdCount;
    public int classCount;
    public final int hotMethodRegionSize;
    public final int methodCount;
    public int[] classIds;
    public final TreeMap<Integer, Integer> methods;

    /**
     * typeIdCount stays zero here; profileinstaller's DexProfileData constructor takes it as an
     * argument.
     */
    public DexProfile(String apkName, String dexName, long checksum, int classCount, int hotMethodRegionSize, int methodCount,
            int[] classIds, TreeMap<Integer, Integer> methods) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.checksum = checksum;
        this.classCount = classCount;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.methodCount = methodCount;
        this.classIds = classIds;
        this.methods = methods;
    }
}
