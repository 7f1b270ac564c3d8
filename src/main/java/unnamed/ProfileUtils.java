/*
 * Collects unrelated static helpers in one holder class: writers and readers for dex profile and
 * profile-metadata byte layouts, composable UI functions for a balance and top-up screen, a server
 * list and text-selection handles, and small runtime helpers for slot tables, ancestor search,
 * locale storage and activity results. The profile writers turn each DexProfile into bytes through
 * writeProfileKey, writeClassOffsets, writeMethodFlags and writeFlagBits. The readers go the other
 * way: readProfileLines builds DexProfile arrays, and readProfileMetadata then fills metadata into
 * profiles read earlier. The composables share one pattern: compute dirty bits from changed, run
 * or skip the body, then store a restart block that replays the call with the same arguments.
 * Locale writes and reads are serialized on the shared LOCK, drawToBitmap reuses a bitmap and
 * canvas cached in static fields, and an instance holds only the kind byte that parseResult
 * switches on.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.belnenex.vpn.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * The kind field is the only instance state, and only parseResult reads it; every other member is
 * static.
 */
public final class ProfileUtils {
    /** A lazy handle on a binding: its value is made on the first get() and kept (Dagger's DoubleCheck.lazy). */
    public static Provider lazy(ValueProvider provider) {
        return Provider.wrap(provider);
    }

    public static final float ICON_SIZE = 24.0F;
    public static final float ICON_SIZE_DEFAULT = 24.0F;
    public static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig((byte) 0);
    public static final Object LOCK = new Object();
    public static final Listener2 STYLE_KEY_D = new Listener2(-1131826196, false, new LocalDefaultProvider((byte) 3));
    public static final Listener2 STYLE_KEY_E = new Listener2(636288403, false, new LocalColorProvider((byte) 0));
    public static final Listener2 STYLE_KEY_F = new Listener2(-1357803046, false, new LocalColorProvider((byte) 1));
    public static final Listener2 STYLE_KEY_G = new Listener2(-1945865396, false, new LocalThemeProvider((byte) 10));
    public static final Listener2 STYLE_KEY_H = new Listener2(836459595, false, new LocalThemeProvider((byte) 13));
    public static final Listener2 STYLE_KEY_I = new Listener2(-352332979, false, new LocalThemeProvider((byte) 14));
    public static final Listener2 STYLE_KEY_J = new Listener2(434776402, false, new LocalDefaultProvider((byte) 26));
    public static final Listener2 STYLE_KEY_K = new Listener2(1987863763, false, new LocalDefaultProvider((byte) 27));
    public static final Listener2 STYLE_KEY_L = new Listener2(-1717174196, false, new LocalThemeProvider((byte) 15));
    public static final Listener2 STYLE_KEY_M = new Listener2(1913800782, false, new LocalThemeProvider((byte) 16));
    public static final Listener2 STYLE_KEY_N = new Listener2(1790601427, false, new LocalDefaultProvider((byte) 28));
    public static final Listener2 STYLE_KEY_O = new Listener2(-255134738, false, new LocalThemeProvider((byte) 17));
    public static final Listener2 STYLE_KEY_P = new Listener2(1329014398, false, new LocalThemeProvider((byte) 11));
    public static final Listener2 STYLE_KEY_Q = new Listener2(-2017166215, false, new LocalThemeProvider((byte) 12));
    public static final Object COROUTINE_SUSPENDED_MARKER = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    public static final float SPACING_DEFAULT = 56.0F;
    public static final ZeroState EMPTY_SLOT = new ZeroState((byte) 2);
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY", (byte) 1);
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN", (byte) 1);
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY", (byte) 1);
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL", (byte) 1);
    public static final Symbol SEALED_STATE = new Symbol("SEALED", (byte) 1);
    public static final FlagHolder FALSE_FLAG = new FlagHolder(false);
    public static final FlagHolder TRUE_FLAG = new FlagHolder(true);
    public static final QuadRange[] SAMPLE_RANGES = new QuadRange[]{new QuadRange(1, 2, (byte) 0), new QuadRange(2, 3, (byte) 1), new QuadRange(3, 4, (byte) 2)};
    /**
     * A shared zero-length array, so code that needs an empty trace can reuse one instance instead
     * of allocating each time.
     */
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];
    public static final byte[] PROFILE_MAGIC_PROF = new byte[]{112, 114, 111, 0};
    public static final byte[] PROFILE_MAGIC_PRM = new byte[]{112, 114, 109, 0};
    public static final TaggedDelegate TYPE_ONE_TOKEN = new TaggedDelegate(new TypedValueEncoder((byte) 26), new TypedValueDecoder((byte) 12), (byte) 23);
    public static final TaggedDelegate TYPE_TWO_TOKEN = new TaggedDelegate(new TypedValueEncoder((byte) 27), new TypedValueDecoder((byte) 13), (byte) 23);
    public static final TaggedDelegate TYPE_THREE_TOKEN = new TaggedDelegate(new TypedValueEncoder((byte) 28), new TypedValueDecoder((byte) 14), (byte) 23);
    public static final TaggedDelegate TYPE_FOUR_TOKEN = new TaggedDelegate(new TypedValueEncoder((byte) 29), new TypedValueDecoder((byte) 15), (byte) 23);
    public static final TaggedDelegate TYPE_FIVE_TOKEN = new TaggedDelegate(new SemanticsMerger((byte) 0), new TypedValueDecoder((byte) 16), (byte) 23);
    public static final EmptyBox EMPTY_COLLECTION = new EmptyBox(0, new long[0], new Object[0]);
    public static final ColorRole DEFAULT_ALIGNMENT = ColorRole.OnSurfaceVariant;
    public static final float DISABLED_ALPHA = 0.38F;
    public static final Object NO_VALUE_LOCK = new Object();

    /**
     * Picks the parseResult branch; it is set once by the constructor.
     */
    public final byte kind;

    public ProfileUtils(byte kind) {
        this.kind = kind;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it: the cast to T is erased at
     * runtime, so the original exception object propagates unchanged. The declared
     * RuntimeException return type lets callers write throw rethrowUnchecked(e), so the compiler
     * treats the call site as ending the method; the method itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Serializes every DexProfile into one uncompressed body. A first pass predicts the exact
     * length from each profile's key, class count, hot-method region size and method count, and a
     * second pass writes through writeProfileKey and writeClassOffsets. The final size check means
     * hotMethodRegionSize must equal what writeMethodFlags emits for that profile, four bytes per
     * method whose flags include bit 1; otherwise an IllegalStateException is thrown instead of
     * returning a malformed body.
     */
    public static byte[] buildProfileBytes(DexProfile[] profiles, byte[] version) throws IOException {
        int totalSize = 0;
        for (DexProfile profile : profiles) {
            String dexKey = formatDexKey(profile.apkName, profile.dexName, version);
            // The 16 added here is the fixed part of writeProfileKey's header: two uint16 fields
            // plus three uint32 fields, written before the UTF-8 key bytes.
            int headerSize = dexKey.getBytes(StandardCharsets.UTF_8).length + 16;
            int entrySize = profile.classCount * 2 + headerSize + profile.hotMethodRegionSize;
            // Two bits per method, rounded up to whole bytes. Since + binds tighter than &, this
            // is ((2 * methodCount + 7) & ~7) / 8. For 10 methods, 27 & ~7 = 24 bits, which is 3
            // bytes, the same length writeClassOffsets allocates.
            int methodBitmapSize = (profile.methodCount * 2 + 7 & ~7) / 8;
            totalSize += methodBitmapSize + entrySize;
        }
        // The initial capacity is the predicted total, so a write that matches the prediction
        // never reallocates the buffer.
        ByteArrayOutputStream output = new ByteArrayOutputStream(totalSize);
        byte[] profileMagic = CoroutineLauncher.VERSION_INTERLEAVED;
        String formattedKey;
        // For the interleaved version, each profile's header is followed at once by its body. For
        // any other version, all headers come first and then all bodies, in the same profile
        // order, so a reader must know which layout the version implies.
        if (Arrays.equals(version, profileMagic)) {
            for (DexProfile profile : profiles) {
                formattedKey = formatDexKey(profile.apkName, profile.dexName, version);
                writeProfileKey(output, profile, formattedKey);
                writeClassOffsets(output, profile);
            }
        } else {
            for (DexProfile profile : profiles) {
                formattedKey = formatDexKey(profile.apkName, profile.dexName, version);
                writeProfileKey(output, profile, formattedKey);
            }
            for (DexProfile profile : profiles) {
                writeClassOffsets(output, profile);
            }
        }
        // Enforces agreement between header fields and body: one profile whose hotMethodRegionSize
        // disagrees with its flag map makes the whole call fail.
        if (output.size() != totalSize) {
            throw new IllegalStateException("The bytes saved do not match expectation. actual=" + output.size() + " expected=" + totalSize);
        }
        return output.toByteArray();
    }

    /**
     * Writes the hot-method list. Each entry whose flags contain bit 1 becomes a uint16 delta from
     * the previous hot index, followed by a uint16 zero. The TreeMap iterates keys in ascending
     * order, so deltas between consecutive entries are never negative. Example: methods {3→1, 5→2,
     * 9→3} write (3,0) then (6,0); index 5 is skipped because flag 2 lacks bit 1, and 9 is
     * measured from 3.
     */
    public static void writeMethodFlags(ByteArrayOutputStream output, DexProfile profile) throws IOException {
        int lastIndex = 0;
        for (Map.Entry<Integer, Integer> entry : profile.methods.entrySet()) {
            int methodIndex = entry.getKey();
            int flags = entry.getValue();

            if ((flags & 0x1) == 0) {
                continue;
            }
            IntMath.writeUInt16(output, methodIndex - lastIndex);
            IntMath.writeUInt16(output, 0);
            // lastIndex advances only on written entries, so skipped methods do not break the
            // delta chain.
            lastIndex = methodIndex;
        }
    }

    /**
     * Builds a bitmap with one row of methodCount bits for each of flags 2 and 4 that is present
     * in flagMask; bit 1 never gets a row. Rows appear in increasing flag order. With flagMask 6
     * and 10 methods there are 20 bits, padded to 24, i.e. 3 bytes. Method 4 carrying flag 4 sets
     * bit 1 * 10 + 4 = 14, which is bit 6 of byte 1.
     */
    public static void writeFlagBits(ByteArrayOutputStream output, int flagMask, DexProfile profile) throws IOException {
        int entryCount = profile.methodCount;
        // Clearing bit 1 before counting keeps the hot flag out of the row count; the rounding
        // below pads the total to a multiple of 8 bits.
        int bitCount = Integer.bitCount(flagMask & ~0x1) * entryCount;
        int bitmapSize = (bitCount + 7) & ~7;
        byte[] bitmap = new byte[bitmapSize / 8];

        for (Map.Entry<Integer, Integer> entry : profile.methods.entrySet()) {
            int index = entry.getKey();
            int flags = entry.getValue();
            int bitPosition = 0;

            // bitPosition counts only flags present in flagMask, so an absent flag takes no row
            // and later flags move down one row. A method's bit is set only when the method
            // carries that whole flag.
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (flag & flagMask) != 0) {
                    if ((flag & flags) == flag) {
                        int bitIndex = bitPosition * entryCount + index;
                        int byteIndex = bitIndex / 8;
                        byte current = bitmap[byteIndex];
                        bitmap[byteIndex] = (byte) (current | (1 << (bitIndex % 8)));
                    }
                    bitPosition++;
                }
            }
        }
        // The bitmap is written even when it is empty, for example zero bytes when flagMask is 0
        // or 1.
        output.write(bitmap);
    }

    /**
     * Writes one profile's body in three parts: the hot-method list from writeMethodFlags, the
     * class ids as uint16 deltas from the previous id, and a bitmap of 2 * methodCount bits. The
     * first methodCount bits mark methods with flag 2 and the next methodCount bits mark flag 4.
     * Bits are packed least-significant first within each byte, the order in which
     * readProfileLines decodes them with BitSet.valueOf.
     */
    public static void writeClassOffsets(ByteArrayOutputStream output, DexProfile profile) throws IOException {
        writeMethodFlags(output, profile);
        int numClasses = profile.methodCount;
        int[] classIndices = profile.classIds;

        int prevIndex = 0;
        for (int classIndex : classIndices) {
            // Delta encoding expects ascending classIds; ids [4, 9, 20] are written as 4, 5, 11.
            int offset = classIndex - prevIndex;
            IntMath.writeUInt16(output, offset);
            prevIndex = classIndex;
        }

        // Sized like methodBitmapSize in buildProfileBytes, so the predicted and written totals
        // agree; with 10 methods this is 3 bytes.
        int bitmapSize = (numClasses * 2 + 7 & ~7) / 8;
        byte[] bitmap = new byte[bitmapSize];

        for (Map.Entry<Integer, Integer> entry : profile.methods.entrySet()) {
            int index = entry.getKey();
            int flags = entry.getValue();

            if ((flags & 0x2) != 0) {
                bitmap[index / 8] |= 1 << (index % 8);
            }
            if ((flags & 0x4) != 0) {
                // The flag-4 half starts after the flag-2 half. For 10 methods, method 3 with flag
                // 4 sets bit 13, which is bit 5 of byte 1.
                int bitIndex = index + numClasses;
                int byteIndex = bitIndex / 8;
                bitmap[byteIndex] = (byte) (bitmap[byteIndex] | (1 << (bitIndex % 8)));
            }
        }
        output.write(bitmap);
    }

    /**
     * Writes the 16-byte fixed header (key length, class count, hot-method region size, checksum,
     * method count) and then the key. The key length is the UTF-8 byte count, not the char count,
     * so a key with multi-byte characters still matches the bytes that follow.
     */
    public static void writeProfileKey(ByteArrayOutputStream stream, DexProfile profile, String formattedKey) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        IntMath.writeUInt16(stream, formattedKey.getBytes(charset).length);
        IntMath.writeUInt16(stream, profile.classCount);
        IntMath.writeUInt(stream, profile.hotMethodRegionSize, 4);
        IntMath.writeUInt(stream, profile.checksum, 4);
        IntMath.writeUInt(stream, profile.methodCount, 4);
        stream.write(formattedKey.getBytes(charset));
    }

    /**
     * Writes profile metadata in the layout chosen by header and returns true. For an unrecognised
     * header it returns false without writing anything. The sectioned layout builds three sections
     * in memory, checks each one against a running size, and writes a table of kinds, offsets and
     * sizes followed by the payloads. The compressed and interleaved layouts compress a
     * buildProfileBytes body, and the flat and compact layouts write plain per-dex records. Any
     * exception, IOException included, leaves through rethrowUnchecked, so the method declares
     * none.
     */
    public static boolean writeProfileMetadata(ByteArrayOutputStream stream, byte[] header, DexProfile[] profiles) {
        try {
            byte[] prfMetaCompact = CoroutineLauncher.VERSION_METADATA_COMPACT;
            byte[] prfMeta = CoroutineLauncher.VERSION_METADATA_FLAT;
            byte[] dm = CoroutineLauncher.VERSION_SECTIONED;

            // In the sectioned layout every section is built and size-checked before any byte
            // reaches stream, so a size mismatch throws while stream is still untouched.
            if (Arrays.equals(header, dm)) {
                List<ProfileSection> blocks = new ArrayList<>(3);
                List<byte[]> compressedBlocks = new ArrayList<>(3);

                ProfileSection classIdentifiers;
                ProfileSection classInfo;
                ProfileSection methodInfo;
                int currentOffset;

                try (ByteArrayOutputStream classBlock = new ByteArrayOutputStream()) {
                    IntMath.writeUInt16(classBlock, profiles.length);
                    // The size starts at 2 for the uint16 dex count. Each dex then adds 14 (three
                    // uint32 fields plus the uint16 key length) and its key bytes, matching what
                    // the loop writes.
                    int classBlockSize = 2;
                    for (int i = 0; i < profiles.length; ++i) {
                        DexProfile profile = profiles[i];

                        IntMath.writeUInt(classBlock, profile.checksum, 4);
                        IntMath.writeUInt(classBlock, profile.typeIdCount, 4);
                        IntMath.writeUInt(classBlock, profile.methodCount, 4);

                        String formattedKey = formatDexKey(profile.apkName, profile.dexName, dm);
                        classBlockSize += 2 + 4 * 3;
                        Charset charset = StandardCharsets.UTF_8;
                        int keyLength = formattedKey.getBytes(charset).length;
                        IntMath.writeUInt16(classBlock, keyLength);
                        classBlockSize += keyLength;
                        classBlock.write(formattedKey.getBytes(charset));
                    }

                    byte[] classData = classBlock.toByteArray();
                    if (classBlockSize != classData.length) {
                        throw new IllegalStateException("Expected size " + classBlockSize + ", does not match actual size " + classData.length);
                    }

                    // Section type 1 is stored raw (compress false); the two sections built below
                    // are marked for compression.
                    classIdentifiers = new ProfileSection(1, classData, false);
                }
                blocks.add(classIdentifiers);

                // Type 3 section: for each dex a uint16 index, a uint16 class count and the class
                // ids as uint16 deltas. The expected size adds 4 for the two leading fields and 2
                // per class, so a dex with 3 classes contributes 10 bytes. The check holds only
                // while classCount equals classIds.length.
                try (ByteArrayOutputStream methodBlock = new ByteArrayOutputStream()) {
                    currentOffset = 0;
                    for (int i = 0; i < profiles.length; ++i) {
                        DexProfile profile = profiles[i];

                        IntMath.writeUInt16(methodBlock, i);
                        currentOffset += 4;

                        IntMath.writeUInt16(methodBlock, profile.classCount);
                        currentOffset += profile.classCount * 2;

                        int prevIndex = 0;
                        for (int methodIndex : profile.classIds) {
                            IntMath.writeUInt16(methodBlock, methodIndex - prevIndex);
                            prevIndex = methodIndex;
                        }
                    }

                    byte[] methodData = methodBlock.toByteArray();
                    if (currentOffset != methodData.length) {
                        throw new IllegalStateException("Expected size " + currentOffset + ", does not match actual size " + methodData.length);
                    }

                    methodInfo = new ProfileSection(3, methodData, true);
                }
                blocks.add(methodInfo);

                // Type 4 section: for each dex a uint16 index, a uint32 length, then that many
                // bytes made of a uint16 flag union, the writeFlagBits bitmap and the
                // writeMethodFlags hot list.
                try (ByteArrayOutputStream classInfoBlock = new ByteArrayOutputStream()) {
                    int classInfoSize = 0;
                    for (int i = 0; i < profiles.length; ++i) {
                        DexProfile profile = profiles[i];

                        // The OR of all method flags in this dex. It selects which bitmap rows
                        // writeFlagBits emits and is written ahead of the bitmap. Example: flags
                        // {1, 2, 3} give 3, so only the flag-2 row is produced.
                        int combinedFlags = 0;
                        for (Map.Entry<Integer, Integer> entry : profile.methods.entrySet()) {
                            combinedFlags |= entry.getValue();
                        }

                        byte[] flagBits;
                        // The bitmap and the hot list go to temporary buffers first because their
                        // lengths must be written before them.
                        try (ByteArrayOutputStream tempFlagStream = new ByteArrayOutputStream()) {
                            writeFlagBits(tempFlagStream, combinedFlags, profile);
                            flagBits = tempFlagStream.toByteArray();
                        }

                        byte[] methodBits;
                        try (ByteArrayOutputStream tempMethodStream = new ByteArrayOutputStream()) {
                            writeMethodFlags(tempMethodStream, profile);
                            methodBits = tempMethodStream.toByteArray();
                        }

                        IntMath.writeUInt16(classInfoBlock, i);
                        int entryDataSize = flagBits.length + 2 + methodBits.length;
                        // The 6 covers the uint16 index and the uint32 length field; entryDataSize
                        // is added once the record is written.
                        classInfoSize += 6;

                        IntMath.writeUInt(classInfoBlock, entryDataSize, 4);
                        IntMath.writeUInt16(classInfoBlock, combinedFlags);
                        classInfoBlock.write(flagBits);
                        classInfoBlock.write(methodBits);

                        classInfoSize += entryDataSize;
                    }

                    byte[] classInfoData = classInfoBlock.toByteArray();
                    if (classInfoSize != classInfoData.length) {
                        throw new IllegalStateException("Expected size " + classInfoSize + ", does not match actual size " + classInfoData.length);
                    }

                    classInfo = new ProfileSection(4, classInfoData, true);
                }
                blocks.add(classInfo);

                // Section table: kind, offset, stored size and uncompressed size (0 when stored raw)
                long baseOffset = 12L + blocks.size() * 16;

                // The table is a uint32 section count followed by 16 bytes per section (four
                // uint32 fields). Offsets start at 12 + 16 per section, so with these three
                // sections the first payload sits at 60, and each later one at the previous offset
                // plus that payload's stored size. For example, a 40-byte raw first section puts
                // the second at 100.
                IntMath.writeUInt(stream, blocks.size(), 4);

                for (int i = 0; i < blocks.size(); ++i) {
                    ProfileSection block = blocks.get(i);

                    int kind;
                    // Maps section type 1..5 to written kind 0..4, that is kind = type - 1. This
                    // method creates only types 1, 3 and 4, so kinds 0, 2 and 3 appear. Any other
                    // type reaches throw null, which raises NullPointerException.
                    switch (block.type) {
                        case 1:
                            kind = 0;
                            break;
                        case 2:
                            kind = 1;
                            break;
                        case 3:
                            kind = 2;
                            break;
                        case 4:
                            kind = 3;
                            break;
                        case 5:
                            kind = 4;
                            break;
                        default:
                            throw null;
                    }

                    IntMath.writeUInt(stream, kind, 4);
                    IntMath.writeUInt(stream, baseOffset, 4);

                    long blockSize;

                    // A compressed section records its compressed length as the stored size and
                    // its original length in the fourth field. A raw section records its length
                    // and 0 in that field.
                    if (block.compress) {
                        long uncompressedSize = block.data.length;
                        byte[] compressedData = IntMath.compress(block.data);

                        compressedBlocks.add(compressedData);

                        IntMath.writeUInt(stream, compressedData.length, 4);
                        IntMath.writeUInt(stream, uncompressedSize, 4);

                        blockSize = compressedData.length;
                    }
                    else {
                        compressedBlocks.add(block.data);

                        IntMath.writeUInt(stream, block.data.length, 4);
                        IntMath.writeUInt(stream, 0L, 4);
                        blockSize = block.data.length;
                    }

                    // Offsets advance by the stored size, so each one points at its payload
                    // exactly as written below.
                    baseOffset += blockSize;
                }

                // Payloads follow the table in table order. compressedBlocks also holds the raw
                // sections, so it lines up one to one with blocks.
                for (int i = 0; i < compressedBlocks.size(); ++i) {
                    byte[] compressedBlock = compressedBlocks.get(i);
                    stream.write(compressedBlock);
                }
            }
            else {
                byte[] prof = CoroutineLauncher.VERSION_COMPRESSED;
                // Compressed layout: a 1-byte dex count, a uint32 uncompressed length, a uint32
                // compressed length, then the compressed buildProfileBytes body.
                // readProfileEntries reads the same header back.
                if (Arrays.equals(header, prof)) {
                    byte[] profileBytes = buildProfileBytes(profiles, prof);

                    IntMath.writeUInt(stream, profiles.length, 1);
                    IntMath.writeUInt(stream, profileBytes.length, 4);

                    byte[] compressed = IntMath.compress(profileBytes);
                    IntMath.writeUInt(stream, compressed.length, 4);
                    stream.write(compressed);

                    return true;
                }
                // Flat layout: a 1-byte dex count. For each dex come the key length, the class
                // count, a uint32 method region size of 4 per method, the checksum and the key,
                // then each method index with a uint16 zero, and the class ids as absolute values
                // rather than deltas.
                if (Arrays.equals(header, prfMeta)) {
                    IntMath.writeUInt(stream, profiles.length, 1);

                    for (DexProfile profile : profiles) {
                        // Every method in the map counts here, whatever its flags, because the
                        // loop below writes every key; a map of 5 methods gives 20.
                        int methodFlagSize = profile.methods.size() * 4;

                        String formattedKey = formatDexKey(profile.apkName, profile.dexName, prfMeta);
                        Charset charset = StandardCharsets.UTF_8;

                        IntMath.writeUInt16(stream, formattedKey.getBytes(charset).length);
                        IntMath.writeUInt16(stream, profile.classIds.length);
                        IntMath.writeUInt(stream, methodFlagSize, 4);
                        IntMath.writeUInt(stream, profile.checksum, 4);

                        stream.write(formattedKey.getBytes(charset));

                        for (int n : profile.methods.keySet()) {
                            IntMath.writeUInt16(stream, n);
                            IntMath.writeUInt16(stream, 0);
                        }

                        for (int index : profile.classIds) {
                            IntMath.writeUInt16(stream, index);
                        }
                    }
                }
                else {
                    byte[] interleaved = CoroutineLauncher.VERSION_INTERLEAVED;
                    // The interleaved layout writes the same outer header as the compressed one;
                    // only the body order produced by buildProfileBytes differs.
                    if (Arrays.equals(header, interleaved)) {
                        byte[] profileBytes = buildProfileBytes(profiles, interleaved);

                        IntMath.writeUInt(stream, profiles.length, 1);
                        IntMath.writeUInt(stream, profileBytes.length, 4);

                        byte[] compressed = IntMath.compress(profileBytes);
                        IntMath.writeUInt(stream, compressed.length, 4);
                        stream.write(compressed);

                        return true;
                    }
                    if (!Arrays.equals(header, prfMetaCompact)) {
                        return false;
                    }

                    // Compact layout: a uint16 dex count. For each dex come the uint16 key length,
                    // method count and class count, the uint32 checksum, the key, then method
                    // indices and class ids as absolute uint16 values.
                    IntMath.writeUInt16(stream, profiles.length);

                    for (DexProfile profile : profiles) {
                        TreeMap<Integer, Integer> methods = profile.methods;
                        String formattedKey = formatDexKey(profile.apkName, profile.dexName, prfMetaCompact);
                        Charset charset = StandardCharsets.UTF_8;

                        IntMath.writeUInt16(stream, formattedKey.getBytes(charset).length);
                        IntMath.writeUInt16(stream, methods.size());
                        IntMath.writeUInt16(stream, profile.classIds.length);
                        IntMath.writeUInt(stream, profile.checksum, 4);
                        stream.write(formattedKey.getBytes(charset));

                        for (int n : methods.keySet()) {
                            IntMath.writeUInt16(stream, n);
                        }

                        for (int index : profile.classIds) {
                            IntMath.writeUInt16(stream, index);
                        }
                    }
                }
            }
            return true;
        } catch (Throwable e) {
            // rethrowUnchecked always throws; the throw keyword only tells the compiler that this
            // path ends here.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Reads a metadata file whose version has already been consumed, decompresses its body and
     * passes it to readDexFilesV1 or readDexFilesV2. Those update the given profiles in place and
     * return them. The first metadata version uses a 1-byte dex count and the second a 2-byte
     * count. The first version is refused when dm equals the sectioned profile version. Each
     * failure branch calls Logger.fail and then reaches the final return null.
     */
    public static DexProfile[] readProfileMetadata(FileInputStream inputStream, byte[] version, byte[] dm, DexProfile[] profiles) throws IOException {
        byte[] metaVersionN = CoroutineLauncher.METADATA_VERSION_ONE;
        byte[] metaVersionP = CoroutineLauncher.METADATA_VERSION_TWO;
        byte[] postBaselineProfileMetaVersionC = CoroutineLauncher.VERSION_SECTIONED;
        byte[] dexMetadata;
        if (!Arrays.equals(version, metaVersionN)) {
            if (!Arrays.equals(version, metaVersionP)) {
                Logger.fail("Unsupported meta version");
            } else {
                int dexEntryCount = (int) IntMath.readUInt(inputStream, 2);
                long uncompressedSize = IntMath.readUInt(inputStream, 4);
                long compressedSize = IntMath.readUInt(inputStream, 4);
                dexMetadata = IntMath.readCompressed(inputStream, (int) compressedSize, (int) uncompressedSize);
                // read() yields -1 at end of stream, so only a following byte with a value above
                // zero is reported as trailing content.
                if (inputStream.read() > 0) {
                    Logger.fail("Content found after the end of file");
                } else {
                    // The decompressed bytes are parsed from memory, and try-with-resources closes
                    // the ByteArrayInputStream once parsing returns.
                    try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(dexMetadata)) {
                        return readDexFilesV2(byteArrayInputStream, dm, dexEntryCount, profiles);
                    }
                }
            }
        } else if (!Arrays.equals(postBaselineProfileMetaVersionC, dm)) {
            if (Arrays.equals(version, metaVersionN)) {
                int dexEntryCount = (int) IntMath.readUInt(inputStream, 1);
                long uncompressedSize = IntMath.readUInt(inputStream, 4);
                long compressedSize = IntMath.readUInt(inputStream, 4);
                dexMetadata = IntMath.readCompressed(inputStream, (int) compressedSize, (int) uncompressedSize);
                if (inputStream.read() > 0) {
                    Logger.fail("Content found after the end of file");
                } else {
                    try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(dexMetadata)) {
                        return readDexFilesV1(byteArrayInputStream, dexEntryCount, profiles);
                    }
                }
            } else {
                Logger.fail("Unsupported meta version");
            }
        } else {
            Logger.fail("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
        }

        return null;
    }

    /**
     * Matches each metadata entry to a profile by dex name and stores typeIdCount in that profile.
     * Class ids replace the profile's own only when version equals the compact metadata version.
     * Entries may arrive in any order, but every entry's name must match some profile. An empty
     * stream returns a new empty array rather than profiles, and a count different from
     * profiles.length fails.
     */
    public static DexProfile[] readDexFilesV2(ByteArrayInputStream inputStream, byte[] version, int dexEntryCount, DexProfile[] profiles) throws IOException {
        if (inputStream.available() == 0) {
            return new DexProfile[0];
        } else if (dexEntryCount == profiles.length) {
            for (int index = 0; index < dexEntryCount; ++index) {
                // The leading uint16 is read and discarded so that the fields after it line up.
                IntMath.readUInt(inputStream, 2);
                int pathSize = (int) IntMath.readUInt(inputStream, 2);
                String dexFile = new String(IntMath.readBytes(inputStream, pathSize), StandardCharsets.UTF_8);
                long typeIdCount = IntMath.readUInt(inputStream, 4);
                int classCount = (int) IntMath.readUInt(inputStream, 2);
                DexProfile dexProfile = null;
                if (profiles.length > 0) {
                    // The dex name is the part after the first '!', or after the first ':' when
                    // there is no '!'. 'base.apk!classes2.dex' yields 'classes2.dex'. A separator
                    // at position 0, or no separator at all, keeps the whole string.
                    int endIndex = dexFile.indexOf("!");
                    if (endIndex < 0) {
                        endIndex = dexFile.indexOf(":");
                    }

                    String dexName;
                    if (endIndex > 0) {
                        dexName = dexFile.substring(endIndex + 1);
                    } else {
                        dexName = dexFile;
                    }

                    // A linear search where the first match wins, so among profiles with the same
                    // dex name only the first can ever receive an entry.
                    for (int i = 0; i < profiles.length; ++i) {
                        if (profiles[i].dexName.equals(dexName)) {
                            dexProfile = profiles[i];
                            break;
                        }
                    }
                }

                if (dexProfile == null) {
                    Logger.fail("Missing profile key: " + dexFile);
                    return null;
                }
                dexProfile.typeIdCount = typeIdCount;
                // The deltas are consumed even when they are not stored, so the next entry starts
                // at the right byte.
                int[] classDefs = readDeltaIntArray(inputStream, classCount);
                if (Arrays.equals(version, CoroutineLauncher.VERSION_METADATA_COMPACT)) {
                    dexProfile.classCount = classCount;
                    dexProfile.classIds = classDefs;
                }
            }

            return profiles;
        } else {
            Logger.fail("Mismatched number of dex files found in metadata");
            return null;
        }
    }

    /**
     * Parses the first metadata version. All headers (name length, class count, name) come before
     * all class-id blocks, so names and counts are buffered in arrays first. Entries must appear
     * in the same order as profiles, and each profile's classCount and classIds are replaced in
     * place.
     */
    public static DexProfile[] readDexFilesV1(ByteArrayInputStream inputStream, int dexEntryCount, DexProfile[] profiles) throws IOException {
        if (inputStream.available() == 0) {
            return new DexProfile[0];
        } else if (dexEntryCount == profiles.length) {
            String[] dexFiles = new String[dexEntryCount];
            int[] classCounts = new int[dexEntryCount];
            for (int i = 0; i < dexEntryCount; i++) {
                int nameLength = (int) IntMath.readUInt(inputStream, 2);
                classCounts[i] = (int) IntMath.readUInt(inputStream, 2);
                dexFiles[i] = new String(IntMath.readBytes(inputStream, nameLength), StandardCharsets.UTF_8);
            }

            for (int i = 0; i < dexEntryCount; i++) {
                DexProfile profile = profiles[i];
                // Order is checked index by index. The first name that differs fails the whole
                // read, but profiles before it have already been updated.
                if (!profile.dexName.equals(dexFiles[i])) {
                    Logger.fail("Order of dexfiles in metadata did not match baseline");
                    return null;
                }

                int classCount = classCounts[i];
                profile.classCount = classCount;

                int[] classDefs = readDeltaIntArray(inputStream, classCount);
                profile.classIds = classDefs;
            }

            return profiles;
        } else {
            Logger.fail("Mismatched number of dex files found in metadata");
            return null;
        }
    }

    /**
     * Reads count uint16 deltas and returns their running sums: deltas 3, 2, 5 give [3, 5, 10]. A
     * count of 0 returns an empty array without reading anything.
     */
    public static int[] readDeltaIntArray(ByteArrayInputStream stream, int count) throws IOException {
        int[] result = new int[count];
        int value = 0;

        for (int i = 0; i < count; i++) {
            int delta = (int) IntMath.readUInt(stream, 2);
            value += delta;
            result[i] = value;
        }

        return result;
    }

    /**
     * Accepts only the compressed profile version. It reads the 1-byte dex count and both lengths,
     * decompresses, and parses the result with readProfileLines; any other version is reported as
     * unsupported.
     */
    public static DexProfile[] readProfileEntries(FileInputStream inputStream, byte[] version, String source) throws IOException {
        if (Arrays.equals(version, CoroutineLauncher.VERSION_COMPRESSED)) {
            int numEntries = (int) IntMath.readUInt(inputStream, 1);
            long uncompressedSize = IntMath.readUInt(inputStream, 4);
            long compressedSize = IntMath.readUInt(inputStream, 4);
            byte[] data = IntMath.readCompressed(inputStream, (int) compressedSize, (int) uncompressedSize);

            if (inputStream.read() > 0) {
                Logger.fail("Content found after the end of file");
                return null;
            }

            try (ByteArrayInputStream compressedData = new ByteArrayInputStream(data)) {
                return readProfileLines(compressedData, source, numEntries);
            }
        }
        Logger.fail("Unsupported version");
        return null;
    }

    /**
     * Parses an uncompressed profile body into new DexProfile objects, each carrying source. All
     * fixed headers come first. Then, for each profile in turn, come its hot-method region, its
     * delta-encoded class ids and a flag bitmap of 2 * methodCount bits. Hot methods get flag 1
     * and the bitmap adds flags 2 and 4, so the resulting map uses the same bits the writers test.
     */
    public static DexProfile[] readProfileLines(ByteArrayInputStream stream, String source, int numLines) throws IOException {
        if (stream.available() == 0) {
            return new DexProfile[0];
        }

        DexProfile[] profiles = new DexProfile[numLines];

        for (int i = 0; i < numLines; i++) {
            int nameLength = (int) IntMath.readUInt(stream, 2);
            int classCount = (int) IntMath.readUInt(stream, 2);
            long hotMethodRegionSize = IntMath.readUInt(stream, 4);
            long checksum = IntMath.readUInt(stream, 4);
            long methodCount = IntMath.readUInt(stream, 4);
            String name = new String(IntMath.readBytes(stream, nameLength), StandardCharsets.UTF_8);
            profiles[i] = new DexProfile(source, name, checksum, classCount, (int) hotMethodRegionSize, (int) methodCount, new int[classCount], new TreeMap<>());
        }

        for (int i = 0; i < numLines; i++) {
            DexProfile profile = profiles[i];
            // On a ByteArrayInputStream, available() is the exact number of unread bytes.
            // Expressing the region's end as a remaining count lets the loop stop after exactly
            // hotMethodRegionSize bytes without tracking a position.
            int expectedAvailable = stream.available() - profile.hotMethodRegionSize;

            int methodIndex = 0;

            // Each pass reads one hot method: a delta from the previous index and an attribute
            // count, after which the attributes are skipped.
            while (stream.available() > expectedAvailable) {
                int methodDelta = (int) IntMath.readUInt(stream, 2);
                methodIndex += methodDelta;
                // Hot methods start with flag 1 only; bitmap flags are ORed in after the region
                // has been read.
                profile.methods.put(methodIndex, 1);

                int numAttributes = (int) IntMath.readUInt(stream, 2);

                for (int j = 0; j < numAttributes; j++) {
                    IntMath.readUInt(stream, 2);
                    int tag = (int) IntMath.readUInt(stream, 1);
                    // Tags 6 and 7 carry nothing beyond the uint16 and the tag byte already read.
                    if (tag == 6 || tag == 7) {
                        continue;
                    }
                    // The tag doubles as the number of entries that follow
                    for (int s = tag; s > 0; s--) {
                        // Each group is a byte, an entry-count byte and that many uint16 values,
                        // all discarded. With tag 2 and counts 1 and 3, this skips (1 + 1 + 2) +
                        // (1 + 1 + 6) = 12 bytes.
                        IntMath.readUInt(stream, 1);
                        int entryCount = (int) IntMath.readUInt(stream, 1);
                        for (int e = entryCount; e > 0; e--) {
                            IntMath.readUInt(stream, 2);
                        }
                    }
                }
            }

            // The region must end exactly on its boundary. Overshooting means the attribute bytes
            // disagreed with hotMethodRegionSize, and parsing stops with null.
            if (stream.available() != expectedAvailable) {
                Logger.fail("Read too much data during profile line parse");
                return null;
            }

            int[] classIndices = readDeltaIntArray(stream, profile.classCount);
            profile.classIds = classIndices;
            int methodCount = profile.methodCount;
            // Uses the same size formula as the writers, so 10 methods read 3 bytes.
            byte[] flagData = IntMath.readBytes(stream, (methodCount * 2 + 7 & ~7) / 8);
            // BitSet.valueOf numbers bits little-endian within each byte, so bit i is bit i % 8 of
            // byte i / 8, matching how writeClassOffsets sets them.
            BitSet bitSet = BitSet.valueOf(flagData);

            // Bit i marks flag 2 and bit i + methodCount marks flag 4. Methods with neither bit
            // are not added, so the map holds only methods that appear somewhere in the data.
            for (int classIndex = 0; classIndex < methodCount; classIndex++) {
                int classFlags = 0;
                if (bitSet.get(classIndex)) {
                    classFlags = 2;
                }
                if (bitSet.get(classIndex + methodCount)) {
                    classFlags |= 4;
                }

                if (classFlags == 0) {
                    continue;
                }

                // Merging keeps the hot flag: a hot method 3 with both of its bitmap bits set ends
                // with 1 | 2 | 4 = 7.
                Integer existingFlags = profile.methods.get(classIndex);
                if (existingFlags == null) {
                    existingFlags = 0;
                }

                profile.methods.put(classIndex, classFlags | existingFlags);
            }
        }
        return profiles;
    }

    /**
     * Builds the key stored in a profile for one dex. The separator is ':' for the compact and
     * flat metadata versions and '!' for all others. With a non-empty profileKey, 'classes.dex'
     * maps to profileKey alone, and a bare name such as 'classes2.dex' becomes
     * 'base.apk!classes2.dex'. A dexKey that already contains a separator or ends in '.apk' is
     * kept whole, except that the other separator is swapped for the chosen one.
     */
    public static String formatDexKey(String profileKey, String dexKey, byte[] version) {
        String separator;
        if (!Arrays.equals(version, CoroutineLauncher.VERSION_METADATA_COMPACT) && !Arrays.equals(version, CoroutineLauncher.VERSION_METADATA_FLAT)) {
            separator = "!";
        } else {
            separator = ":";
        }

        String separatorHacked;

        if (profileKey.length() > 0) {
            if (dexKey.equals("classes.dex")) {
                return profileKey;
            } else if (!dexKey.contains("!") && !dexKey.contains(":") && !dexKey.endsWith(".apk")) {
                StringBuilder concatBuilder = new StringBuilder();
                concatBuilder.append(profileKey);
                concatBuilder.append(separator);
                concatBuilder.append(dexKey);
                separatorHacked = concatBuilder.toString();
                return separatorHacked;
            } else if ("!".equals(separator)) {
                separatorHacked = dexKey.replace(":", "!");
                return separatorHacked;
            } else if (":".equals(separator)) {
                separatorHacked = dexKey.replace("!", ":");
                return separatorHacked;
            } else {
                separatorHacked = dexKey;
                return separatorHacked;
            }
        } else if ("!".equals(separator)) {
            separatorHacked = dexKey.replace(":", "!");
            return separatorHacked;
        } else if (":".equals(separator)) {
            separatorHacked = dexKey.replace("!", ":");
            return separatorHacked;
        } else {
            return dexKey;
        }
    }

    /**
     * Renders one line of error text for errVal: a localized description chosen by its kind, plus
     * an optional retry hint, joined by a space and drawn with the body style in the theme's error
     * colour. The call sits in its own restart group, so it can be recomposed alone, and the
     * stored restart block replays it with the same errVal and changed.
     */
    public static final void BalanceErrorText(ResultWrapper errVal, ComposerInterface composer, int changed) {
        String errorDesc = errVal.message;
        ComposerInterface c = composer;
        c.startRestartGroup(-2143753905);

        // Bit 4 marks errVal as changed and bit 2 as unchanged; this is the only parameter slot
        // tracked.
        int dirty = changed;
        if (c.changed(errVal)) {
            dirty |= 4;
        } else {
            dirty |= 2;
        }

        // The second argument is false only when errVal's slot reads unchanged. When the body does
        // not run, skipToGroupEnd keeps the earlier output.
        if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String retryText = null;

            Long retryTime = errVal.retryAfter;
            if (retryTime == null) {
                // Both branches open and close a replace group with its own key, even when empty,
                // so the slot layout stays consistent when retryAfter switches between null and a
                // value.
                c.startReplaceGroup(1591189661);
                c.end(false);
            } else {
                c.startReplaceGroup(1591189662);

                long seconds = retryTime;
                // From 120 seconds on, the hint switches to whole minutes rounded up: 120 gives
                // (120 + 59) / 60 = 2 and 125 gives 3. Below 120 the raw seconds are shown, so 119
                // stays 119 seconds.
                if (seconds >= 120L) {
                    c.startReplaceGroup(2055895206);

                    int minutes = (int) ((seconds + 59L) / 60L);
                    retryText = ResultUtils.formattedStringResource(
                            R.string.balance_retry_min,
                            new Object[]{minutes},
                            c
                    );
                    c.end(false);
                } else {
                    c.startReplaceGroup(2055897712);

                    retryText = ResultUtils.formattedStringResource(
                            R.string.balance_retry_sec,
                            new Object[]{seconds},
                            c
                    );
                    c.end(false);
                }

                c.end(false);
            }

            // Maps each of the twelve kind ordinals to a string resource. Ordinals 10 and 11 also
            // use errVal.message: the first as a format argument, the second as the text itself
            // when it is present. Any other ordinal calls Logger.noWhenBranchMatched and returns
            // without drawing.
            switch (errVal.kind.ordinal()) {
                case 0:
                    errorDesc = ComposeHelpers.groupedString(c, 1436810176, R.string.balance_pending_recovery, c, false);
                    break;
                case 1:
                    errorDesc = ComposeHelpers.groupedString(c, 1436813183, R.string.balance_pending_request, c, false);
                    break;
                case 2:
                    errorDesc = ComposeHelpers.groupedString(c, 1436815900, R.string.payments_err_offline, c, false);
                    break;
                case 3:
                    errorDesc = ComposeHelpers.groupedString(c, 1436818623, R.string.payments_err_signed_out, c, false);
                    break;
                case 4:
                    errorDesc = ComposeHelpers.groupedString(c, 1436821471, R.string.balance_err_amount_busy, c, false);
                    break;
                case 5:
                    errorDesc = ComposeHelpers.groupedString(c, 1436824154, R.string.balance_err_locked, c, false);
                    break;
                case 6:
                    errorDesc = ComposeHelpers.groupedString(c, 1436826649, R.string.balance_err_limit, c, false);
                    break;
                case 7:
                    errorDesc = ComposeHelpers.groupedString(c, 1436829336, R.string.balance_err_rate, c, false);
                    break;
                case 8:
                    errorDesc = ComposeHelpers.groupedString(c, 1436831868, R.string.balance_err_capacity, c, false);
                    break;
                case 9:
                    errorDesc = ComposeHelpers.groupedString(c, 1436834689, R.string.balance_err_not_available, c, false);
                    break;
                case 10:
                    c.startReplaceGroup(1436837828);
                    // A null message becomes an empty format argument rather than the text 'null'.
                    String errInvoiceNotFound = errorDesc != null ? errorDesc : "";
                    errorDesc = ResultUtils.formattedStringResource(
                            R.string.balance_err_invoice_not_found,
                            new Object[]{errInvoiceNotFound},
                            c
                    );
                    c.end(false);
                    break;
                case 11:
                    c.startReplaceGroup(1592418130);

                    // When a message is present it is shown unchanged, and the empty inner group
                    // keeps both branches structurally alike.
                    if (errorDesc == null) {
                        errorDesc = ComposeHelpers.groupedString(c, 1436842361, R.string.balance_err_other, c, false);
                    } else {
                        c.startReplaceGroup(1436841648);
                        c.end(false);
                    }

                    c.end(false);
                    break;
                default:
                    c.startReplaceGroup(1436809259);
                    c.end(false);

                    Logger.noWhenBranchMatched();
                    return;
            }

            // filterNotNull drops a missing description or retry hint, so a hint shown alone has
            // no leading space.
            String errorMessage = CollectionOps.joinToString(
                    ArraysKt.filterNotNull(new String[]{errorDesc, retryText}),
                    " ",
                    null,
                    null,
                    null,
                    62
            );

            // Style and colour come from composition locals, so the text follows whatever theme is
            // provided above this call.
            TextStyle style = ((TypeScale) c.consume(LocalTheme.KEY)).bodyStyle;
            long textColor = ((AppColors) c.consume(LocalAppColors.KEY)).error;

            TextRenderer.drawText(
                    errorMessage,
                    null,
                    textColor,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    c,
                    0, 0,
                    131066
            );
        } else {
            c.skipToGroupEnd();
        }

        // When a restart scope is returned, the stored block re-invokes this function with the
        // same errVal and changed.
        RestartScope endSpec = c.endRestartGroup();
        if (endSpec != null) {
            endSpec.updateBlock = new GroupRestart(errVal, changed, (byte) 4);
        }
    }

    /**
     * Shows the history section title followed by a card whose content lambda receives
     * historyItems; only the list's slot is tracked.
     */
    public static final void BalanceHistory(List historyItems, ComposerInterface composer, int changed) {
        ComposerInterface c = composer;
        c.startRestartGroup(-171159447);

        int dirty = changed;
        if (c.changed(historyItems)) {
            dirty |= 4;
        } else {
            dirty |= 2;
        }

        if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String historyTitle = ResultUtils.stringResource(R.string.balance_history, c);

            ZeroFactory.sectionTitle(
                    historyTitle,
                    null,
                    c,
                    0,
                    2
            );

            ZeroFactory.card(
                    null,
                    null,
                    0L,
                    false,
                    CancellableContinuations.composableLambda(
                            -2028370771,
                            new CardContent(historyItems, (byte) 0),
                            c
                    ),
                    c,
                    24576,
                    15
            );
        } else {
            c.skipToGroupEnd();
        }

        RestartScope endSpec = c.endRestartGroup();
        if (endSpec != null) {
            endSpec.updateBlock = new HistoryRestart(changed, historyItems);
        }
    }

    /**
     * Shows content in a popup positioned by a HandlePositionProvider built from alignment and
     * state. Dirty bits use one three-bit slot per parameter: 0xe for state, 0x70 for alignment,
     * 0x380 for content. A slot the caller has already filled in changed is trusted instead of
     * being compared again.
     */
    public static final void HandlePopup(SelectionHandleState state, PopupAlignment alignment, Listener2 content, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1090171650);
        int dirty;
        // Bit 8 in changed selects identity comparison (changedInstance) for state instead of
        // equality (changed).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // The mask 0x93 keeps bit 0 and the low 'unchanged' bit of each slot. The value 146 = 0x92
        // means all three slots read unchanged, the only case in which the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The provider is rebuilt when alignment's slot reads changed (32) or state's slot
            // reads changed (4), or when state is compared again by identity and differs.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changed(state)) ? 0 : 1);
            Object provider = composer.rememberedValue();
            if (invalid != 0 || provider == ComposerMarkers.EMPTY) {
                provider = new HandlePositionProvider(alignment, state);
                composer.updateRememberedValue(provider);
            }
            // dirty << 3 moves content's slot from 0x380 to 0x1c00, its position as the fourth
            // argument of popup, and 0x180 fills the third slot, which holds the options.
            Popups.popup((HandlePositionProvider) provider, null, new PopupOptions(false, SecureMode.Inherit, false, 0), content,
                    composer, dirty << 3 & 0x1c00 | 0x180, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TripleArgRestart(state, alignment, content, changed, (byte) 0);
        }
    }

    /**
     * Draws through an IconDraw behind a 25 by 25 spacer, handing onClick and enabled to the draw
     * object. The slots for onClick and enabled are always compared, because changed is consulted
     * only for modifier.
     */
    public static final void IconBox(Modifier modifier, ZeroArgFunction onClick, boolean enabled, ComposerInterface composer, int changed) {
        composer.startRestartGroup(2111672474);
        int dirty = ((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) |
                (composer.changedInstance(onClick) ? 32 : 16) |
                (composer.changedBoolean(enabled) ? 256 : 128);

        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Key key = SemanticsKeys.DEFAULT_KEY;
            Modifier sized = Sizing.size(modifier, 25.0F, 25.0F);
            IconDraw draw = new IconDraw(onClick, enabled, (byte) 1);
            Spacers.spacer(composer, CoroutineUtils.drawBehind(sized, draw));
        }
        else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IconBoxRestart(modifier, onClick, enabled, changed);
        }
    }

    /**
     * Turns a probe result into the error shown by BalanceErrorText. ProbeFailure gives null,
     * meaning no error. Each singleton probe state maps to a fixed kind, and a server error maps
     * by its status and code. Any other result type calls Logger.noWhenBranchMatched and returns
     * null.
     */
    public static final ResultWrapper toInvoiceState(ProbeResult result, String invoiceId) {
        if (result instanceof ProbeFailure) {
            return null;
        }

        BalanceErrorKind state;

        if (result.equals(ProbePendingState.INSTANCE)) {
            state = BalanceErrorKind.PENDING_STATE;
            return new ResultWrapper(state, null, 6);
        }

        if (result.equals(ProbePendingRequest.INSTANCE)) {
            state = BalanceErrorKind.PENDING_REQUEST;
            return new ResultWrapper(state, null, 6);
        }

        if (result.equals(ProbeOffline.INSTANCE)) {
            state = BalanceErrorKind.OFFLINE;
            return new ResultWrapper(state, null, 6);
        }

        if (result.equals(ProbeSignedOut.INSTANCE)) {
            state = BalanceErrorKind.SIGNED_OUT;
            return new ResultWrapper(state, null, 6);
        }

        if (result.equals(ProbeNotAvailable.INSTANCE)) {
            state = BalanceErrorKind.NOT_AVAILABLE;
            return new ResultWrapper(state, null, 6);
        }

        // server error
        if (result instanceof ProbeServerError error) {
            // Status 404 takes precedence over the error code only when an invoice id is known. A
            // 404 with code 'not_found' and invoiceId 'abc' yields INVOICE_NOT_FOUND carrying
            // 'abc'; the same error with a null invoiceId falls through to the switch and yields
            // NOT_AVAILABLE.
            if (invoiceId != null && error.status == 404) {
                state = BalanceErrorKind.INVOICE_NOT_FOUND;
                return new ResultWrapper(state, invoiceId, 2);
            }

            // Several server codes share one kind. Codes not listed, including ones that differ
            // only in letter case, fall to OTHER, because a string switch compares exactly.
            state = switch (error.code) {
                case "payments_unavailable", "method_disabled", "flag_locked" -> BalanceErrorKind.LOCKED;
                case "amount_busy" -> BalanceErrorKind.AMOUNT_BUSY;
                case "invoice_limit" -> BalanceErrorKind.LIMIT;
                case "rate_limited" -> BalanceErrorKind.RATE_LIMITED;
                case "capacity" -> BalanceErrorKind.CAPACITY;
                case "session_replaced", "session_invalid", "unauthorized" -> BalanceErrorKind.SIGNED_OUT;
                case "not_found" -> BalanceErrorKind.NOT_AVAILABLE;
                default -> BalanceErrorKind.OTHER;
            };

            // The server's retryAfter and message travel with the kind, so BalanceErrorText can
            // show a retry hint and, for OTHER, the server's own text.
            return new ResultWrapper(state, error.retryAfter, error.message);
        }

        Logger.noWhenBranchMatched();
        return null;
    }

    /**
     * Adds the page up, down, left and right accessibility actions that the node's semantics
     * define, each with its own label; actions not defined are left out. Nothing is added when the
     * node is not page-scrollable or its role value is 8.
     */
    public static final void applyPageActions(AccessibilityNodeInfoWrapper nodeInfo, SemanticsItem semanticsNode) {
        SemanticsInfo info = semanticsNode.info;
        SemanticsProps config = info.config;
        Key roleKey = Settings.ROLE;

        Object roleValue = info.config.getOrNull(roleKey);
        SemanticRole role = (SemanticRole) roleValue;

        if (!CoroutineLauncher.isPageScrollable(semanticsNode)
                || (role != null && role.value == 8)) {
            return;
        }

        LabeledAction action = (LabeledAction) config.getOrNull(SemanticsActions.PAGE_UP);
        if (action != null) {
            nodeInfo.addAction(new AccessibilityActionItem(null, android.R.id.accessibilityActionPageUp, action.label, null));
        }

        action = (LabeledAction) config.getOrNull(SemanticsActions.PAGE_DOWN);
        if (action != null) {
            nodeInfo.addAction(new AccessibilityActionItem(null, android.R.id.accessibilityActionPageDown, action.label, null));
        }

        action = (LabeledAction) config.getOrNull(SemanticsActions.PAGE_LEFT);
        if (action != null) {
            nodeInfo.addAction(new AccessibilityActionItem(null, android.R.id.accessibilityActionPageLeft, action.label, null));
        }

        action = (LabeledAction) config.getOrNull(SemanticsActions.PAGE_RIGHT);
        if (action != null) {
            nodeInfo.addAction(new AccessibilityActionItem(null, android.R.id.accessibilityActionPageRight, action.label, null));
        }
    }

    /**
     * Closes closeable and ignores null. When cause is given, closing goes through
     * Formatter.close, and any close failure is attached to cause as a suppressed exception
     * instead of replacing it. Without a cause, close failures propagate unwrapped through
     * rethrowUnchecked.
     */
    public static final void closeQuietly(AutoCloseable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            if (cause != null) {
                try {
                    Formatter.close(closeable);
                    return;
                } catch (Throwable closeError) {
                    CancellableContinuations.addSuppressed(cause, closeError);
                    return;
                }
            }
            if (closeable instanceof AutoCloseable) {
                closeable.close();
            } else if (closeable instanceof ExecutorService) {
                // For an executor other than the common pool, the code calls shutdown and then
                // waits in one-day steps until termination. The first interrupt triggers
                // shutdownNow and later ones are absorbed. After waiting ends, the thread's
                // interrupt flag is set again so the interruption is not lost.
                ExecutorService service = (ExecutorService) closeable;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else {
                if (!(closeable instanceof MediaDrm)) {
                    throw new IllegalArgumentException();
                }
                ((MediaDrm) closeable).release();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Asks the nearest ancestor BringIntoViewResponder to bring a region of node into view. The
     * search follows parent links through the elements of node's own layout node, then through
     * each parent layout node starting from its tail, considering only elements whose kindSet has
     * bit 0x80000. A detached node, or a search that finds no responder, returns Unit. Otherwise
     * the responder's suspension marker is returned if it suspends, and Unit if it completes.
     */
    public static final Object visitAncestors(ClosableStream node, ZeroArgFunction rectProvider, Continuation2 continuation) {
        if (((Element) node).node.attached) {
            Element self = (Element) node;
            if (!self.node.attached) {
                Checks.illegalState("visitAncestors called on an unattached node");
            }

            // The walk starts at the element before node in its own chain, so node itself is never
            // chosen.
            Element current = self.node.parent;
            NodeParent layoutNode = NodesExtensions.requireLayoutNode(node);

            while (true) {
                Element found = null;
                search: {
                    if (layoutNode != null) {
                        // aggregateChildKindSet lets a whole layout node be passed over when none
                        // of its elements carries bit 0x80000.
                        if ((layoutNode.nodes.head.aggregateChildKindSet & 0x80000) != 0) {
                            for (; current != null; current = current.parent) {
                                if ((current.kindSet & 0x80000) != 0) {
                                    found = current;
                                    HandlerList stack = null;
                                    while (found != null) {
                                        if (found instanceof BringIntoViewResponder) {
                                            break search;
                                        }
                                        // A delegating element is expanded. A single matching
                                        // delegate replaces found and is examined in the same
                                        // loop. With two or more, all of them, the first included,
                                        // are pushed onto stack and popped one at a time.
                                        if ((found.kindSet & 0x80000) != 0 && found instanceof DelegatingElement) {
                                            Element delegate = ((DelegatingElement) found).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x80000) != 0) {
                                                    if (++count == 1) {
                                                        found = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new HandlerList(new Element[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        // After a non-responder, the next candidate is popped from
                                        // stack. When that yields null, the walk moves on to
                                        // current.parent.
                                        found = NodesExtensions.popOrNull(stack);
                                    }
                                }
                            }
                        }
                        // Once a layout node's chain is exhausted, the walk continues from the
                        // tail of the parent layout node. With no parent, layoutNode becomes null
                        // and the search block exits with found still null.
                        layoutNode = layoutNode.parentNode();
                        if (layoutNode != null) {
                            NodeCoordinator nodes = layoutNode.nodes;
                            if (nodes != null) {
                                current = nodes.tail;
                                continue;
                            }
                        }
                        current = null;
                        continue;
                    }
                }
                BringIntoViewResponder responder = (BringIntoViewResponder) found;
                if (responder == null) {
                    break;
                }
                NodeCoordinates coordinates = NodesExtensions.requireCoordinates(node);
                // Only the nearest responder is asked. The RectProvider pairs the caller's rect
                // function with node's coordinates.
                Object result = responder.bringChildIntoView(coordinates, new RectProvider(rectProvider, coordinates, (byte) 12), continuation);
                // Returning the suspension marker lets the caller's coroutine resume later; any
                // other result is dropped and Unit is returned.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a small shape into a reusable square bitmap and returns the cached holder. The bitmap
     * side is 2 * ceil(density), so density 2.5 gives 6. Bitmap, canvas and draw scope are kept in
     * static fields of CancellableContinuations and replaced only when missing or too small. Later
     * calls return the same holder and redraw it, and the bitmap can be larger than the side
     * requested.
     */
    public static final ImageBitmapHolder drawToBitmap(DrawCacheScope drawCacheScope, float density) {
        // The cast applies to ceil's result before the multiplication, so density 2.1 gives 3 * 2
        // = 6, not ceil(4.2) = 5.
        int bitmapSize = (int) (float) Math.ceil(density) * 2;
        ImageBitmapHolder bitmapHolder = CancellableContinuations.cachedBitmap;
        AndroidCanvasDrawer canvasDrawer = CancellableContinuations.cachedCanvas;
        BitmapDrawScope drawer = CancellableContinuations.cachedDrawScope;

        // The bitmap is reallocated only to grow. A smaller request reuses the larger bitmap,
        // which the transparent fill below clears across its whole size.
        if (bitmapHolder == null || canvasDrawer == null || bitmapSize > bitmapHolder.bitmap.getWidth() || bitmapSize > bitmapHolder.bitmap.getHeight()) {
            bitmapHolder = CoroutineUtils.createImageBitmap(bitmapSize, bitmapSize, 1);
            CancellableContinuations.cachedBitmap = bitmapHolder;
            Canvas emptyCanvas = CanvasDefaults.EMPTY_CANVAS;

            canvasDrawer = new AndroidCanvasDrawer();
            // The canvas wraps this particular bitmap, so it is recreated together with it.
            canvasDrawer.canvas = new Canvas(KeccakConstants.asAndroidBitmap(bitmapHolder));
            CancellableContinuations.cachedCanvas = canvasDrawer;
        }
        if (drawer == null) {
            drawer = new BitmapDrawScope();
            CancellableContinuations.cachedDrawScope = drawer;
        }

        DrawState params = drawer.drawParams;
        LayoutDir toDirection = drawCacheScope.scope.getLayoutDirection();

        Bitmap bitmap = bitmapHolder.bitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Packs width and height into one long as two float bit patterns, width in the high 32
        // bits and height in the low 32 bits. The rect and circle sizes below use the same
        // packing.
        long canvasSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;

        // The scope's density, direction, canvas and size are saved and restored after drawing;
        // without that, the shared draw scope would keep pointing at this bitmap.
        Density fromDensity = params.density;
        LayoutDir fromDirection = params.layoutDirection;
        ComposeCanvas fromCanvas = params.canvas;
        long fromSize = params.size;

        // drawCacheScope supplies the density and its scope supplies the layout direction, so
        // drawing uses the caller's units.
        params.density = drawCacheScope;
        params.layoutDirection = toDirection;
        params.canvas = canvasDrawer;
        params.size = canvasSize;

        // save and restore bracket the drawing, so canvas state changes do not carry over into the
        // next call.
        canvasDrawer.save();

        // Clears the full bitmap, including any area left over from a larger earlier request.
        DrawContext.drawRect(drawer, ColorValue.TRANSPARENT, 0L, drawer.getSize(), 0.0F, 0, 58);

        // A square of side density at the origin and a circle of radius density centred at
        // (density, density) are drawn over the clear area, both in the same colour.
        DrawContext.drawRect(drawer, UiPrimitives.colorFromArgb(4278190080L), 0L,
                (long) Float.floatToRawIntBits(density) << 32 | Float.floatToRawIntBits(density) & 0xffffffffL, 0.0F, 0, 120);

        DrawContext.drawCircle(drawer, UiPrimitives.colorFromArgb(4278190080L), density,
                (long) Float.floatToRawIntBits(density) << 32 | Float.floatToRawIntBits(density) & 0xffffffffL, null, 120);
        canvasDrawer.restore();

        params.density = fromDensity;
        params.layoutDirection = fromDirection;
        params.canvas = fromCanvas;
        params.size = fromSize;

        return bitmapHolder;
    }

    /**
     * Appends a ClipElement for shape after the modifiers already in the chain.
     */
    public static final Modifier clipToBounds(Modifier modifier, ClipShape shape) {
        return modifier.then(new ClipElement(shape));
    }

    /**
     * Appends a DrawElement running onDraw after the modifiers already in the chain.
     */
    public static final Modifier drawWithLambda(Modifier receiver, DispatchFunction onDraw) {
        return receiver.then(new DrawElement(onDraw));
    }

    public static void ensureHintVisible(EditorInfo info, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && info.hintText == null) {
            ViewParent parent = textView.getParent();

            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Unwraps one level: a BoxedValue yields its value, and anything else, null included, is
     * returned as given.
     */
    public static final Object unwrapValue(Object value) {
        BoxedValue boxed;
        if (value instanceof BoxedValue) {
            boxed = (BoxedValue) value;
        } else {
            boxed = null;
        }
        return boxed != null ? boxed.value : value;
    }

    /**
     * Stores the locale list as a single XML element in a private app file, or deletes that file
     * when locales is empty. Holding LOCK keeps a write from interleaving with readLocales or with
     * another write.
     */
    public static void persistLocales(Context context, String locales) {
        synchronized (LOCK) {
            if (!locales.equals("")) {
                FileOutputStream stream;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, so any existing file is replaced.
                    stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                            0);
                } catch (FileNotFoundException e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    return;
                }
                // Writes a document with one locales element whose application_locales attribute
                // holds the string; readLocales looks for exactly this element and attribute.
                XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(stream, null);
                    serializer.startDocument("UTF-8", Boolean.TRUE);
                    serializer.startTag(null, "locales");
                    serializer.attribute(null, "application_locales", locales);
                    serializer.endTag(null, "locales");
                    serializer.endDocument();
                } catch (Exception e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : Failed to persist app-locales in storage ", e);
                } finally {
                    // The stream is closed on every path, and a failure to close is ignored.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {}
                    }
                }
                return;
            }
            // An empty value removes the stored record instead of writing an empty attribute.
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
    }

    /**
     * Returns the stored locale string, or an empty string when there is no file or the file
     * cannot be parsed. The parser stops at the first locales start tag and takes its attribute.
     * An empty result also deletes the file, so later reads take the missing-file path.
     */
    public static String readLocales(Context context) {
        synchronized (LOCK) {
            String locales = "";
            FileInputStream stream;
            try {
                stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                return "";
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                // The depth before the first event is 0, so the end-tag exit fires only at the
                // document's top level.
                int depth = parser.getDepth();
                while (true) {
                    int type = parser.next();
                    if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.getDepth() <= depth)) {
                        break;
                    }
                    // Start tags other than locales are skipped, so the first locales element
                    // wins.
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT || !parser.getName().equals("locales")) {
                        continue;
                    }
                    locales = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            } catch (XmlPullParserException | IOException e) {
                Log.w("AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {}
                }
            }
            if (locales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            return locales;
        }
    }

    /**
     * Clears the slot for index and checks, by identity, that it held expected. The slot is
     * emptied before the check, so it ends up cleared even when the values differ and runtimeError
     * is called.
     */
    public static final void clearSlot(SlotTableWriter writer, int index, Object expected) {
        int dataIndex = writer.dataIndex(index);
        Object[] slots = writer.slots;
        Object previous = slots[dataIndex];
        slots[dataIndex] = ComposerMarkers.EMPTY;
        if (expected == previous) {
            return;
        }
        ComposeErrors.runtimeError("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * Removes the pending invalidations whose location lies in [start, end) from a list sorted by
     * location. Example: for locations [2, 5, 7, 9], start 4 and end 8, findLocation returns -2,
     * the insertion point is 1, and 5 and 7 are removed, leaving [2, 9].
     */
    public static final void removeInvalidationsUpTo(List list, int start, int end) {
        int index = findLocation(start, list);
        if (index < 0) {
            // A negative result encodes the insertion point as -(point + 1), so -2 becomes 1.
            index = -(index + 1);
        }
        // Removing at the same index shifts the next entry into place, so the index never needs to
        // advance.
        while (index < list.size() && ((PendingInvalidation) list.get(index)).location < end) {
            list.remove(index);
        }
    }

    /**
     * Builds a debug label for a continuation. A DispatchedFrame uses its own toString. Otherwise
     * the label is toString plus '@' plus the identity hash, falling back to the class name plus
     * '@' plus the identity hash if toString throws. The ResultFailure wrapper carries the thrown
     * error to exceptionOrNull instead of letting it escape.
     */
    public static final String toDebugString(ContinuationFrame continuation) {
        if (continuation instanceof DispatchedFrame) {
            return ((DispatchedFrame) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + hexHash(continuation);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        return (String) (ResultHelper.exceptionOrNull(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(hexHash(continuation)).toString() : result);
    }

    /**
     * Formats value as up to eight digits taken from HexChars.DIGITS, dropping leading '0'
     * characters. Zero short-circuits to "0", so the result always has at least one character.
     */
    public static final String toHexString(int value) {
        if (value == 0) {
            return "0";
        }
        char[] digits = HexChars.DIGITS;
        char[] chars = new char[8];
        // Nibbles are taken from the top down. >> is arithmetic, but masking with 0xf keeps each
        // table index within 0..15 for negative values as well.
        chars[0] = digits[value >> 28 & 0xf];
        chars[1] = digits[value >> 24 & 0xf];
        chars[2] = digits[value >> 20 & 0xf];
        chars[3] = digits[value >> 16 & 0xf];
        chars[4] = digits[value >> 12 & 0xf];
        chars[5] = digits[value >> 8 & 0xf];
        chars[6] = digits[value >> 4 & 0xf];
        chars[7] = digits[value & 0xf];
        int start = 0;
        while (start < 8 && chars[start] == '0') {
            start++;
        }
        if (start >= 0) {
            if (start <= 8) {
                return new String(chars, start, 8 - start);
            }
            Logger.illegalArgument(Formatter.buildMessage(start, "startIndex: ", " > endIndex: 8"));
            return null;
        }
        Logger.indexOutOfBounds(Formatter.buildMessage(start, "startIndex: ", ", endIndex: 8, size: 8"));
        return null;
    }

    /**
     * Draws a card whose content lambda is built from info; only info's slot is tracked, by
     * instance identity.
     */
    public static final void BalanceSummaryCard(BalanceSummary info, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-190788837);
        int dirty = (composer.changedInstance(info) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ZeroFactory.card(null, null, 0L, false,
                    CancellableContinuations.composableLambda(396427863, new CardContent(info, (byte) 2), composer), composer, 24576, 15);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GroupRestart(info, changed, (byte) 5);
        }
    }

    /**
     * Lays out the balance screen: a background column with a header whose back action calls
     * onBack, then a scrolling column holding the availability badge, the offline and
     * pending-recovery notices, the summary card, the top-up section, an optional error and the
     * history. Slot bits for the callbacks are forwarded to the child calls, so each child sees
     * the same changed or unchanged status that this call computed.
     */
    public static final void BalanceScreen(BalanceState state, ZeroArgFunction onBack, DispatchFunction onSelectMethod,
            DispatchFunction onTopUp, boolean unusedFlag, boolean pendingRecovery, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1426803163);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelectMethod) ? 256 : 128;
        }
        // 0x6000 fills the slot of unusedFlag without comparing it.
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onTopUp) ? 2048 : 1024) : dirty) | 0x6000;
        int dirty3 = (0x30000 & changed) == 0 ? dirty2 | (composer.changedBoolean(pendingRecovery) ? 131072 : 65536) : dirty2;
        // The mask 0x12493 covers bit 0 and the low bit of six slots; 74898 = 0x12492 means all
        // six read unchanged, the only case that allows a skip.
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x12493) != 74898)) {
            BalanceSummary info = state.info;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier fullWidth = Sizing.fillMaxWidth(empty, 1.0F);
            CompositionLocalKey colorsKey = LocalAppColors.KEY;
            Modifier background = ZeroFactory.background(fullWidth, ((AppColors) composer.consume(colorsKey)).background, LayoutModifiers.RECTANGLE);
            VerticalArrangement top = UiTokens.ARRANGE_TOP;
            HorizontalAlignment start = ThemeAccess.START;
            ColumnMeasurePolicy policy = ColumnLayout.columnPolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = CoroutineUtils.materialize(composer, background);
            // Node emission: startReusableNode, then createNode when inserting or useNode when
            // reusing, then the setters for measure policy, locals and key hash, then
            // finishNodeInit, then the modifier. The nested column repeats this sequence, and the
            // two end(true) calls at the end close the nodes in reverse order.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = NodeParent.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ThemeAccess.SET_MEASURE_POLICY;
            ResultUtils.updateNode(setPolicy, composer, policy);
            NodeSetter setLocals = ThemeAccess.SET_LOCALS;
            ResultUtils.updateNode(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ThemeAccess.SET_KEY_HASH;
            ResultUtils.updateNode(setKeyHash, composer, keyHashValue);
            ResultUtils.finishNodeInit(composer);
            NodeSetter setModifier = ThemeAccess.SET_MODIFIER;
            ResultUtils.updateNode(setModifier, composer, materialized);
            UiTokens.screenHeader(ResultUtils.stringResource(R.string.balance_title, composer), onBack, composer, dirty3 & 0x70);
            Modifier scrollContent = LayoutModifiers.padding(UiSupport.verticalScroll(Sizing.fillMaxWidth(empty, 1.0F),
                    UiSupport.rememberScrollState(composer), true), 24.0F, 8.0F);
            ColumnMeasurePolicy contentPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(16.0F, true, new Logger((byte) 2)), start, composer, 0);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap contentLocals = composer.currentLocals();
            Modifier contentModifier = CoroutineUtils.materialize(composer, scrollContent);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.updateNode(setPolicy, composer, contentPolicy);
            ResultUtils.updateNode(setLocals, composer, contentLocals);
            ComposeHelpers.setKeyHash(contentKeyHash, composer, setKeyHash, composer);
            ResultUtils.updateNode(setModifier, composer, contentModifier);
            TopUpOptions availability = info.topup;
            // A missing topup block passes null for both availability and minimum, so the badge
            // receives no availability answer rather than false.
            Boolean available = availability != null ? Boolean.valueOf(availability.canPay) : null;
            TopUpOptions availabilityForMin = info.topup;
            LayoutModifiers.availabilityBadge(available, availabilityForMin != null ? availabilityForMin.minAmountMicroUsd : null, composer, dirty3 >> 6 & 0x380);
            // Each optional notice opens a replace group keyed per branch and closes it
            // afterwards, so showing or hiding it leaves the slots of later content undisturbed.
            if (state.offline) {
                composer.startReplaceGroup(-150675251);
                String offlineText = ResultUtils.stringResource(R.string.balance_offline, composer);
                TextStyle style = ((TypeScale) composer.consume(LocalTheme.KEY)).bodyStyle;
                long color = ((AppColors) composer.consume(colorsKey)).error;
                unusedFlag = true;
                TextRenderer.drawText(offlineText, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            } else {
                unusedFlag = true;
                composer.startReplaceGroup(-150548399);
            }
            composer.end(false);
            if (pendingRecovery) {
                composer.startReplaceGroup(1103523701);
                TextRenderer.drawText(ResultUtils.stringResource(R.string.balance_pending_recovery, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypeScale) composer.consume(LocalTheme.KEY)).bodyStyle, composer, 0, 0, 131070);
            } else {
                composer.startReplaceGroup(-150407535);
            }
            composer.end(false);
            BalanceSummaryCard(info, composer, 0);
            int shifted = dirty3 >> 3;
            // Shifting by 3 moves onSelectMethod from 0x380 to 0x70 and onTopUp from 0x1c00 to
            // 0x380, their positions as TopUpSection's second and third parameters; state keeps
            // 0xe.
            TopUpSection(state, onSelectMethod, onTopUp, composer, dirty3 & 0xe | shifted & 0x70 | shifted & 0x380);
            ResultWrapper error = state.error;
            if (error == null) {
                composer.startReplaceGroup(-150297765);
            } else {
                composer.startReplaceGroup(-150297764);
                BalanceErrorText(error, composer, 0);
            }
            composer.end(false);
            BalanceHistory(state.history, composer, 0);
            // The two end(true) calls close the inner scrolling column and then the outer column,
            // matching the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BalanceScreenRestart(state, onBack, onSelectMethod, onTopUp, unusedFlag, pendingRecovery, changed);
        }
    }

    /**
     * Draws one selectable pack tile: a checkbox, the title, the formatted price and, when
     * selected, a selected label. The tile's accessibility description joins the non-empty parts
     * among title, price text and selected label with ', ', so an unpriced, unselected pack is
     * described by its title alone.
     */
    public static final void PackOption(String title, String price, boolean selected, boolean enabled, ZeroArgFunction onClick,
            Modifier modifier, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-380220419);
        // All six parameter slots are compared on every call; the caller's changed bits are ORed
        // in but never let a comparison be skipped.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(price) ? 32 : 16)
                | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedBoolean(enabled) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            String priceText;
            // A null price produces no price text; an empty string takes its place in both the
            // layout and the description.
            if (price == null) {
                composer.startReplaceGroup(-1317588527);
                composer.end(false);
                priceText = null;
            } else {
                composer.startReplaceGroup(-1317588526);
                priceText = ResultUtils.formattedStringResource(R.string.balance_amount, new Object[]{price}, composer);
                composer.end(false);
            }
            String selectedText = "";
            if (priceText == null) {
                priceText = "";
            }
            if (selected) {
                selectedText = ComposeHelpers.groupedString(composer, -319594361, R.string.payments_selected, composer, false);
            } else {
                composer.startReplaceGroup(-1317444223);
                composer.end(false);
            }
            Iterable parts = CancellableContinuations.listOf(new String[]{title, priceText, selectedText});
            ArrayList nonEmpty = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmpty.add(part);
                }
            }
            String description = CollectionOps.joinToString(nonEmpty, ", ", null, null, null, 62);
            long borderColor;
            // Selected tiles get the primary colour and a border 2 units wide; others get the
            // outline colour and a 1-unit border.
            if (selected) {
                composer.startReplaceGroup(-319587676);
                borderColor = ThemeAccess.colors(composer).primary;
            } else {
                composer.startReplaceGroup(-319586421);
                borderColor = ThemeAccess.colors(composer).outline;
            }
            composer.end(false);
            // Minimum height 96 with no maximum (NaN), clipped to a radius-20 rounded shape that
            // the border below repeats.
            Modifier clipped = CoroutineUtils.clip(Sizing.heightIn(modifier, 96.0F, Float.NaN), ShapeFactory.rounded(20.0F));
            float borderWidth = selected ? 2.0F : 1.0F;
            RoundedShape shape = ShapeFactory.rounded(20.0F);
            SolidBrush brush = new SolidBrush(borderColor);
            Modifier selectable = LayoutModifiers.selectable(clipped.then(new BorderModifier(borderWidth, brush, shape)), selected, enabled,
                    new SemanticRole(3), onClick);
            // The semantics block is remembered and rebuilt only when the description text
            // changes, which keeps the modifier chain stable across recompositions that produce
            // equal text.
            boolean descriptionChanged = composer.changed(description);
            Object semantics = composer.rememberedValue();
            if (descriptionChanged || semantics == ComposerMarkers.EMPTY) {
                semantics = new DescriptionSemantics(description, (byte) 1);
                composer.updateRememberedValue(semantics);
            }
            DispatchFunction semanticsBlock = (DispatchFunction) semantics;
            AtomicInteger idCounter = Semantics.ID_COUNTER;
            Modifier content = LayoutModifiers.paddingAll(selectable.then(new SemanticsModifier(semanticsBlock)), 12.0F);
            HorizontalAlignment centerHorizontally = ThemeAccess.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy policy = ColumnLayout.columnPolicy(UiTokens.ARRANGE_CENTER, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = CoroutineUtils.materialize(composer, content);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeParent.FACTORY);
            } else {
                composer.useNode();
            }
            ResultUtils.updateNode(ThemeAccess.SET_MEASURE_POLICY, composer, policy);
            ResultUtils.updateNode(ThemeAccess.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            ResultUtils.updateNode(ThemeAccess.SET_KEY_HASH, composer, keyHashValue);
            ResultUtils.finishNodeInit(composer);
            ResultUtils.updateNode(ThemeAccess.SET_MODIFIER, composer, materialized);
            Checkboxes.checkbox(selected, null, enabled, null, composer, dirty >> 6 & 0xe | 0x30 | dirty & 0x1c00, 52);
            TextStyle titleStyle = ThemeAccess.typography(composer).titleStyle;
            TextRenderer.drawText(title, null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, dirty & 0xe, 0, 130046);
            TextStyle labelStyle = ThemeAccess.typography(composer).labelStyle;
            TextRenderer.drawText(priceText, null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 130046);
            if (selected) {
                composer.startReplaceGroup(1700268808);
                String selectedLabel = ResultUtils.stringResource(R.string.payments_selected, composer);
                TextStyle captionStyle = ThemeAccess.typography(composer).captionStyle;
                TextRenderer.drawText(selectedLabel, null, ThemeAccess.colors(composer).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle,
                        composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(1700398543);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PackOptionRestart(title, price, selected, enabled, onClick, modifier, changed);
        }
    }

    /**
     * Draws a server row: a checkbox, title, subtitle, optional detail and, when both favorite and
     * onToggleFavorite are available, a favourite toggle button. defaultsMask bit 0x40 means
     * favorite was not supplied and bit 0x80 that onToggleFavorite was not; either one then
     * becomes null inside the body. Title, subtitle and detail are dimmed to alpha 0.45 when
     * enabled is false.
     */
    public static final void ServerRow(boolean selected, boolean enabled, String title, String subtitle, String detail, ZeroArgFunction onClick,
            Boolean favorite, ZeroArgFunction onToggleFavorite, ComposerInterface composer, int changed, int defaultsMask) {
        composer.startRestartGroup(349492791);
        int dirty = changed | (composer.changedBoolean(selected) ? 4 : 2);
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.changedBoolean(enabled) ? 32 : 16) : dirty)
                | (composer.changed(title) ? 256 : 128) | (composer.changed(subtitle) ? 2048 : 1024)
                | (composer.changed(detail) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        int favoriteDefault = defaultsMask & 0x40;
        int dirty3;
        Boolean favoriteValue;
        // A defaulted parameter has its slot filled without comparison, with 0x180000 or 0xc00000
        // respectively.
        if (favoriteDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            favoriteValue = favorite;
        } else {
            favoriteValue = favorite;
            dirty3 = dirty2 | (composer.changed(favorite) ? 1048576 : 524288);
        }
        int toggleDefault = defaultsMask & 0x80;
        int dirty4;
        ZeroArgFunction toggle;
        if (toggleDefault != 0) {
            dirty4 = dirty3 | 0xc00000;
            toggle = onToggleFavorite;
        } else {
            toggle = onToggleFavorite;
            dirty4 = dirty3 | (composer.changedInstance(onToggleFavorite) ? 8388608 : 4194304);
        }
        // The mask 0x492493 checks bit 0 and eight slots; only 0x492492, with all eight unchanged,
        // allows skipping.
        if (composer.shouldExecute(dirty4 & 1, (dirty4 & 0x492493) != 4793490)) {
            // Defaulting happens inside the body, so a skipped pass keeps whatever values were
            // passed in.
            favoriteValue = favoriteDefault != 0 ? null : favoriteValue;
            if (toggleDefault != 0) {
                toggle = null;
            }
            // The row has a minimum height of 64, is clipped to the theme's medium shape, and is
            // selectable with role 3, calling onClick.
            Modifier rowModifier = LayoutModifiers.paddingOnly(LayoutModifiers.selectable(CoroutineUtils.clip(Sizing.heightIn(Sizing.FILL_WIDTH, 64.0F, Float.NaN),
                    ((ShapeSet) composer.consume(LocalShapes.KEY)).medium), selected, enabled, new SemanticRole(3), onClick), 0.0F, 10.0F, 1);
            VerticalAlignment centerVertically = ThemeAccess.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.rowPolicy(UiTokens.ARRANGE_START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = CoroutineUtils.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = NodeParent.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ThemeAccess.SET_MEASURE_POLICY;
            ResultUtils.updateNode(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = ThemeAccess.SET_LOCALS;
            ResultUtils.updateNode(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ThemeAccess.SET_KEY_HASH;
            ResultUtils.updateNode(setKeyHash, composer, keyHashValue);
            ResultUtils.finishNodeInit(composer);
            NodeSetter setModifier = ThemeAccess.SET_MODIFIER;
            ResultUtils.updateNode(setModifier, composer, materialized);
            long checkedColor = ThemeAccess.colors(composer).primary;
            long unspecified = ColorValue.UNSPECIFIED;
            AppColors colors = (AppColors) composer.consume(LocalAppColors.KEY);
            CheckColors checkboxDefaults = colors.checkboxColors;
            // Default checkbox colours are computed once from the theme colours and cached on the
            // AppColors object, with the disabled colours at alpha 0.38.
            if (checkboxDefaults == null) {
                checkboxDefaults = new CheckColors(LocalAppColors.resolve(colors, UiTokens.CHECKED), LocalAppColors.resolve(colors, UiTokens.UNCHECKED),
                        ColorValue.withAlpha(0.38F, LocalAppColors.resolve(colors, UiTokens.DISABLED_CHECKED)),
                        ColorValue.withAlpha(0.38F, LocalAppColors.resolve(colors, UiTokens.DISABLED_UNCHECKED)));
                colors.checkboxColors = checkboxDefaults;
            }
            // 16L is the unspecified colour value
            long checked = checkedColor == 16L ? checkboxDefaults.checked : checkedColor;
            // unspecified is ColorValue.UNSPECIFIED, so while it equals 16 these three take the
            // cached defaults. Only checked can differ, using primary unless primary is itself 16.
            long unchecked = unspecified != 16L ? unspecified : checkboxDefaults.unchecked;
            long disabledChecked = unspecified != 16L ? unspecified : checkboxDefaults.disabledChecked;
            long disabledUnchecked = unspecified != 16L ? unspecified : checkboxDefaults.disabledUnchecked;
            Checkboxes.checkbox(selected, null, enabled, new CheckColors(checked, unchecked, disabledChecked, disabledUnchecked), composer,
                    dirty4 & 0xe | 0x30 | dirty4 << 6 & 0x1c00, 36);
            Spacers.spacer(composer, Sizing.width(EmptyModifier.INSTANCE, 12.0F));
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy textPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(2.0F, true, new Logger((byte) 2)), ThemeAccess.START, composer, 6);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap textLocals = composer.currentLocals();
            Modifier textModifier = CoroutineUtils.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ResultUtils.updateNode(setPolicy, composer, textPolicy);
            ResultUtils.updateNode(setLocals, composer, textLocals);
            ComposeHelpers.setKeyHash(textKeyHash, composer, setKeyHash, composer);
            ResultUtils.updateNode(setModifier, composer, textModifier);
            float alpha;
            if (enabled) {
                alpha = 1.0F;
            } else {
                alpha = 0.45F;
            }
            TextStyle titleStyle = ThemeAccess.typography(composer).titleStyle;
            TextRenderer.drawText(title, null, ColorValue.withAlpha(alpha, ThemeAccess.colors(composer).onSurface), 0L, null, 0L, null, 0L, 2, false, 2, 0,
                    titleStyle, composer, dirty4 >> 6 & 0xe, 24960, 110586);
            TextStyle bodyStyle = ThemeAccess.typography(composer).bodyStyle;
            TextRenderer.drawText(subtitle, null, ColorValue.withAlpha(alpha, ThemeAccess.colors(composer).mutedText), 0L, null, 0L, null, 0L, 2, false, 2, 0,
                    bodyStyle, composer, dirty4 >> 9 & 0xe, 24960, 110586);
            if (detail != null) {
                composer.startReplaceGroup(964502078);
                TextStyle captionStyle = ThemeAccess.typography(composer).captionStyle;
                TextRenderer.drawText(detail, null, ColorValue.withAlpha(alpha, ThemeAccess.colors(composer).mutedText), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        captionStyle, composer, dirty4 >> 12 & 0xe, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(964718737);
                composer.end(false);
            }
            composer.end(true);
            // The favourite button appears only when both values survive the defaulting above. Its
            // content description switches between the remove and add texts according to
            // favoriteValue.
            if (favoriteValue != null && toggle != null) {
                composer.startReplaceGroup(458634810);
                String favoriteDescription = ResultUtils.stringResource(favoriteValue.booleanValue() ? R.string.servers_favorite_remove_cd
                        : R.string.servers_favorite_add_cd, composer);
                UiSupport.iconButton(dirty4 >> 21 & 0xe | 0x180000,
                        CancellableContinuations.composableLambda(102569940, new DispatchingLambda(favoriteValue, favoriteDescription, (byte) 27), composer),
                        toggle, composer, null, null, null, false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(459139335);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the defaulted values, which may be null, together with
            // the original defaultsMask.
            scope.updateBlock = new ServerRowRestart(selected, enabled, title, subtitle, detail, onClick, favoriteValue, toggle, changed, defaultsMask);
        }
    }

    /**
     * Draws one text-selection handle inside a HandlePopup. The direction the handle points
     * depends on whether it is the start handle, on the text direction and on whether the handles
     * have crossed. Its semantics are remembered and rebuilt when state, isStartHandle or that
     * pointing direction changes.
     */
    public static final void SelectionHandle(SelectionHandleState state, boolean isStartHandle, HandleDirection direction, boolean handlesCrossed,
            long size, float handleWidth, Modifier modifier, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-466280168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(isStartHandle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(direction.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(handlesCrossed) ? 2048 : 1024;
        }
        // The size slot (0xe000) is filled without comparison, and the handleWidth slot is never
        // set here.
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        long resolvedSize;
        if (composer.shouldExecute(dirty & 1, (0x82493 & dirty) != 533650)) {
            composer.startDefaults();
            int dirtyDefaults;
            // When the caller asks to skip defaults and they are still valid, size keeps the value
            // passed in; otherwise size is reset to a fixed default. Either way the size slot bits
            // are cleared from dirtyDefaults.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirty & ~0xe000;
            } else {
                dirtyDefaults = dirty & ~0xe000;
                size = 9205357640488583168L;
            }
            composer.endDefaults();
            HandleDirection rtl = HandleDirection.Rtl;
            HandleDirection ltr = HandleDirection.Ltr;
            boolean pointsLeft;
            // A start handle points left for left-to-right text when the handles have not crossed,
            // or for right-to-left text when they have; an end handle is the exact opposite.
            // Example: an end handle in left-to-right text with crossed handles points left.
            if (isStartHandle) {
                Key semanticsKey = SemanticsKeys.DEFAULT_KEY;
                pointsLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed;
            } else {
                Key semanticsKey = SemanticsKeys.DEFAULT_KEY;
                if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                    pointsLeft = false;
                } else {
                    pointsLeft = true;
                }
            }
            // A left-pointing handle is aligned with ALIGN_END and a right-pointing one with
            // ALIGN_START.
            HandleAlignment alignment = pointsLeft ? IntrinsicModifiers.ALIGN_END : IntrinsicModifiers.ALIGN_START;
            int stateBits = dirtyDefaults & 0xe;
            // The non-short-circuit | keeps changedBoolean(pointsLeft) called on every pass, so
            // the composer's comparison slots stay in the same order whatever the other conditions
            // are.
            boolean invalid = (stateBits == 4 || (dirtyDefaults & 8) != 0 && composer.changedInstance(state)) | (dirtyDefaults & 0x70) == 32
                    | composer.changedBoolean(pointsLeft);
            Object semantics = composer.rememberedValue();
            if (invalid || semantics == ComposerMarkers.EMPTY) {
                semantics = new HandleSemantics(state, isStartHandle, pointsLeft);
                composer.updateRememberedValue(semantics);
            }
            Modifier handleModifier = Semantics.semantics(modifier, false, (DispatchFunction) semantics);
            TouchConfig touchConfig = (TouchConfig) composer.consume(CompositionLocals.VIEW_CONFIGURATION);
            resolvedSize = size;
            // The content lambda receives the touch configuration, the resolved size, the pointing
            // direction, the semantics modifier and state. stateBits passes state's slot to
            // HandlePopup's first parameter, and 0x180 fills its third.
            HandlePopup(state, alignment, CancellableContinuations.composableLambda(1365123137,
                    new HandleContent(touchConfig, resolvedSize, pointsLeft, handleModifier, state), composer), composer, stateBits | 0x180);
        } else {
            composer.skipToGroupEnd();
            resolvedSize = size;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HandleRestart(state, isStartHandle, direction, handlesCrossed, resolvedSize, handleWidth, modifier, changed);
        }
    }

    /**
     * Shows the server list as a lazy column that fills the width inside safe-drawing insets, with
     * spacing 4. The item builder is remembered and rebuilt when any of the five tracked arguments
     * reads changed. modifier is not compared (0x30000 is forced); the restart block receives
     * EmptyModifier after the body runs and the caller's modifier after a skip.
     */
    public static final void ServerList(ServerListState state, ZeroArgFunction onRefresh, DispatchFunction onSelect, DispatchFunction onToggleFavorite,
            ZeroArgFunction onAuto, Modifier modifier, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-2117560296);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onRefresh) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onToggleFavorite) ? 2048 : 1024)
                | (composer.changedInstance(onAuto) ? 16384 : 8192) | 0x30000;
        Modifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier listModifier = KeccakConstants.windowInsetsPadding(Sizing.FILL_WIDTH, KeccakConstants.SAFE_DRAWING);
            ListPadding padding = LayoutModifiers.paddingValues(2, 24.0F);
            SpacedArrangement spacing = new SpacedArrangement(4.0F, true, new Logger((byte) 2));
            // Each term tests one slot for the changed value. When state's slot does not already
            // read changed, state is also compared again by instance.
            int invalid = ((dirty & 0xe) != 4 && !composer.changedInstance(state) ? 0 : 1) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) != 2048 ? 0 : 1);
            Object content = composer.rememberedValue();
            if (invalid != 0 || content == ComposerMarkers.EMPTY) {
                ServerListContent listContent = new ServerListContent(state, onAuto, onRefresh, onSelect, onToggleFavorite, (byte) 5);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            LazyLists.lazyColumn(24576, 490, null, spacing, null, null, (DispatchFunction) content, composer, null, listModifier, padding, false);
            resolvedModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ServerListRestart(state, onRefresh, onSelect, onToggleFavorite, onAuto, resolvedModifier, changed);
        }
    }

    /**
     * Shows the servers bottom sheet backed by a ServersViewModel. Unless defaults are skipped,
     * the view model is resolved from the current ViewModelStoreOwner through the default factory
     * and extras; otherwise the one passed in is kept. Its state is collected as composition state
     * and handed, together with the callbacks, to the sheet content.
     */
    public static final void ServersSheet(ZeroArgFunction onDismiss, ZeroArgFunction onSelected, ServersViewModel viewModel, ComposerInterface composer,
            int changed) {
        composer.startRestartGroup(787699530);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSelected) ? 32 : 16;
        }
        // The view model's slot is filled without comparison (0x80).
        if ((changed & 0x180) == 0) {
            dirty |= 0x80;
        }
        ServersViewModel resolvedViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int dirtyDefaults;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirty & ~0x380;
                resolvedViewModel = viewModel;
            } else {
                ModelStoreOwner owner = LocalViewModelOwner.current(composer);
                // Without an owner there is nothing to scope the view model to, so Logger.fail is
                // called and the function returns.
                if (owner == null) {
                    Logger.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ModelFactory factory = ViewModelFactories.factoryFor(ViewModelDefaults.defaultFactory(owner), composer);
                ModelExtras extras = ViewModelDefaults.defaultExtras(owner);
                resolvedViewModel = (ServersViewModel) ViewModels.viewModel(Reflection.getOrCreateKotlinClass(ServersViewModel.class), owner, factory, extras, composer);
                dirtyDefaults = dirty & ~0x380;
            }
            composer.endDefaults();
            MutableValue uiState = NodesExtensions.collectAsState(resolvedViewModel.state, composer);
            // The sheet dismisses through onDismiss and uses the app background colour.
            Sheets.modalSheet(onDismiss, null, Sheets.rememberSheetState(6, 2, composer), 0.0F, false, null,
                    ((AppColors) composer.consume(LocalAppColors.KEY)).background, 0L, 0L, null, null, null,
                    CancellableContinuations.composableLambda(622426536, new ServersSheetContent(resolvedViewModel, onDismiss, onSelected, uiState, (byte) 2),
                            composer), composer, dirtyDefaults & 0xe, 8122);
        } else {
            composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TripleArgRestart(onDismiss, onSelected, resolvedViewModel, changed, (byte) 15);
        }
    }

    /**
     * Lets the user pick a pack of 1, 3 or 12 periods or type a custom amount, checks it against
     * the server's limits and calls onTopUp through a remembered TopUpClick. The chosen period
     * (default 1) and the typed text are remembered states, and any non-blank text overrides the
     * packs. Pack clicks go through a PackSelectHandler that holds both states. The button is
     * enabled only when top-up is available, an amount is resolved and within limits, a method is
     * selected and nothing is busy.
     */
    public static final void TopUpSection(BalanceState state, DispatchFunction onSelectMethod, DispatchFunction onTopUp, ComposerInterface composer,
            int changed) {
        BalanceSummary info = state.info;
        Integer defaultPeriod = 1;
        composer.startRestartGroup(-355402807);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSelectMethod) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTopUp) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean busy = state.busy;
            String currency = info.priceMonth;
            // Remembered values are read in a fixed order: period state, amount state, heading
            // semantics, then the per-pack handlers, the amount-change handler and the top-up
            // click. That order has to stay the same across compositions for each value to come
            // back to the right place.
            Object periodHolder = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            if (periodHolder == empty) {
                periodHolder = StateFactory.mutableStateOf(defaultPeriod);
                composer.updateRememberedValue(periodHolder);
            }
            ValueHolder selectedPeriod = (MutableValue) periodHolder;
            Object amountHolder = composer.rememberedValue();
            if (amountHolder == empty) {
                amountHolder = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(amountHolder);
            }
            MutableValue amountState = (MutableValue) amountHolder;
            String amountText = (String) amountState.getValue();
            BigDecimal unitFactor = Pricing.UNITS;
            // Input is trimmed and a comma decimal separator is accepted, so ' 1,5 ' becomes
            // '1.5'.
            String trimmed = StringsKt.trim(amountText).toString();
            String normalized = trimmed.replace(',', '.');
            // At most 12 integer digits and an optional fraction of 1 to 6 digits. Signs,
            // exponents, a trailing dot, '.5' and '1.2345678' (7 decimals) all fail to match.
            Pattern pattern = Pattern.compile("^[0-9]{1,12}(\\.[0-9]{1,6})?$");
            boolean matches = pattern.matcher(normalized).matches();
            TopUpReason reason = null;
            String customAmount;
            if (matches) {
                // toBigIntegerExact throws ArithmeticException when the scaled value still has a
                // non-zero fraction.
                BigInteger units = new BigDecimal(normalized).multiply(Pricing.UNITS).toBigIntegerExact();
                // Zero, such as '0.000', matches the pattern but is rejected here, so customAmount
                // is null.
                if (units.signum() <= 0) {
                    units = null;
                }
                if (units != null) {
                    customAmount = units.toString();
                } else {
                    customAmount = null;
                }
            } else {
                customAmount = null;
            }
            String amount;
            // Any non-blank text decides the amount, even text that failed to parse; then amount
            // is null and the pack prices are ignored.
            if (!StringsKt.isBlank((String) amountState.getValue())) {
                amount = customAmount;
            } else {
                // With blank text, the amount is the pack price for the remembered period, or null
                // when Pricing has no price for it.
                Number period = (Integer) selectedPeriod.getValue();
                if (period != null) {
                    amount = Pricing.packPrice(period.intValue(), currency);
                } else {
                    amount = null;
                }
            }
            TopUpOptions availability = info.topup;
            int available;
            if (availability != null && availability.canPay) {
                available = 1;
            } else {
                available = 0;
            }
            String minText;
            BigInteger min;
            // Limits arrive as decimal strings. A limit that does not parse becomes null, and that
            // bound is not enforced.
            if (availability != null && (minText = availability.minAmountMicroUsd) != null) {
                min = StringsKt.toBigIntegerOrNull(minText);
            } else {
                min = null;
            }
            String maxText;
            BigInteger max;
            if (availability != null && (maxText = availability.maxAmountMicroUsd) != null) {
                max = StringsKt.toBigIntegerOrNull(maxText);
            } else {
                max = null;
            }
            BigInteger requested;
            if (amount != null) {
                requested = StringsKt.toBigIntegerOrNull(amount);
            } else {
                requested = null;
            }
            boolean outOfRange;
            // Only a parsed amount is checked. With min '1000' and a requested '500' the amount is
            // out of range, while a null requested amount never is.
            if (requested != null && (min != null && requested.compareTo(min) < 0
                    || max != null && requested.compareTo(max) > 0)) {
                outOfRange = true;
            } else {
                outOfRange = false;
            }
            String overline = ResultUtils.stringResource(R.string.balance_topup_overline, composer);
            TextStyle titleStyle = ((TypeScale) composer.consume(LocalTheme.KEY)).titleStyle;
            Object heading = composer.rememberedValue();
            if (heading == empty) {
                heading = new HeadingSemantics((byte) 11);
                composer.updateRememberedValue(heading);
            }
            DispatchFunction headingBlock = (DispatchFunction) heading;
            TextRenderer.drawText(overline, Semantics.semantics(EmptyModifier.INSTANCE, false, headingBlock), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 0, 0, 131068);
            Modifier rowModifier = IntrinsicModifiers.height(Sizing.FILL_WIDTH, IntrinsicSizeMode.Max);
            RowMeasurePolicy rowPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0F, true, new Logger((byte) 2)), ThemeAccess.TOP, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = CoroutineUtils.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeParent.FACTORY);
            } else {
                composer.useNode();
            }
            ResultUtils.updateNode(ThemeAccess.SET_MEASURE_POLICY, composer, rowPolicy);
            ResultUtils.updateNode(ThemeAccess.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            ResultUtils.updateNode(ThemeAccess.SET_KEY_HASH, composer, keyHashValue);
            ResultUtils.finishNodeInit(composer);
            ResultUtils.updateNode(ThemeAccess.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(824266033);
            Integer[] periods = new Integer[3];
            Integer quarter = 3;
            Integer year = 12;
            periods[0] = defaultPeriod;
            periods[1] = quarter;
            periods[2] = year;
            Iterator iterator = CancellableContinuations.listOf(periods).iterator();
            while (iterator.hasNext()) {
                Object[] args = new Object[1];
                int period = ((Number) iterator.next()).intValue();
                String packPrice = Pricing.packPrice(period, currency);
                args[0] = period;
                String label = ResultUtils.pluralStringResource(R.plurals.balance_pack_periods, period, args, composer);
                String formattedPrice = packPrice != null ? Pricing.formatAmount(packPrice) : null;
                Integer currentPeriod;
                boolean isSelected;
                // A pack shows as selected only while the text field is blank and its period
                // equals the remembered one, so typing any text deselects every pack visually.
                if (StringsKt.isBlank((String) amountState.getValue()) && (currentPeriod = (Integer) selectedPeriod.getValue()) != null
                        && currentPeriod.intValue() == period) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                // A pack with no price for currency is disabled, as is every pack while busy.
                boolean enabled = packPrice != null && !busy;
                // The handler is keyed on period, so each of the three packs keeps its own
                // PackSelectHandler.
                boolean periodChanged = composer.changedInt(period);
                Object onClick = composer.rememberedValue();
                if (periodChanged || onClick == empty) {
                    onClick = new PackSelectHandler((byte) 0, period, selectedPeriod, amountState);
                    composer.updateRememberedValue(onClick);
                }
                ZeroArgFunction onPackClick = (ZeroArgFunction) onClick;
                Modifier optionModifier = new WeightModifier(1.0F, true).then(Sizing.FILL_HEIGHT);
                PackOption(label, formattedPrice, isSelected, enabled, onPackClick, optionModifier, composer, 0);
            }
            composer.end(false);
            composer.end(true);
            String currentAmountText = (String) amountState.getValue();
            // The field is in error when non-blank text failed to parse or the resolved amount is
            // out of range. An out-of-range pack amount flags it as well.
            boolean isError = !StringsKt.isBlank((String) amountState.getValue()) && customAmount == null || outOfRange;
            boolean fieldEnabled = !busy;
            KeyboardConfig keyboard = new KeyboardConfig(9, 0, 123);
            FillModifier fillWidth = Sizing.FILL_WIDTH;
            // The change handler captures only amountState, so it is created once and never
            // rebuilt.
            Object onAmountChange = composer.rememberedValue();
            if (onAmountChange == empty) {
                onAmountChange = new AmountChangeHandler(amountState, (byte) 1);
                composer.updateRememberedValue(onAmountChange);
            }
            UiPrimitives.outlinedTextField(currentAmountText, (DispatchFunction) onAmountChange, fillWidth, fieldEnabled, null, UiTokens.AMOUNT_LABEL, null, null,
                    CancellableContinuations.composableLambda(-1199177040, new AmountSupportingText(customAmount, outOfRange, min, requested, max, amountState),
                            composer), isError, null, keyboard, null, true,
                    0, 0, null, null, composer, 1573296, 12779904, 8212400);
            if (!state.methods.isEmpty()) {
                composer.startReplaceGroup(-707915438);
                ZeroFactory.card(null, null, 0L, false,
                        CancellableContinuations.composableLambda(-623860064, new MethodList(state, onSelectMethod, (byte) 0), composer), composer, 24576, 15);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-707150265);
                String noMethods = ResultUtils.stringResource(R.string.balance_no_methods, composer);
                TextStyle bodyStyle = ((TypeScale) composer.consume(LocalTheme.KEY)).bodyStyle;
                TextRenderer.drawText(noMethods, null, ((AppColors) composer.consume(LocalAppColors.KEY)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            // Example: top-up available and an amount resolved and in range, but no method
            // selected, still leaves the button disabled.
            boolean canTopUp = available != 0 && amount != null && !outOfRange && state.selectedMethod != null && !busy;
            Modifier buttonModifier = Sizing.heightIn(fillWidth, 52.0F, Float.NaN);
            // The click handler is rebuilt when amount changes or onTopUp's slot reads changed; |
            // keeps composer.changed(amount) called on every pass.
            boolean clickChanged = composer.changed(amount) | (dirty & 0x380) == 256;
            Object onTopUpClick = composer.rememberedValue();
            if (clickChanged || onTopUpClick == empty) {
                onTopUpClick = new TopUpClick(amount, onTopUp);
                composer.updateRememberedValue(onTopUpClick);
            }
            KeccakConstants.button((ZeroArgFunction) onTopUpClick, buttonModifier, canTopUp, null, null, null, null, null, UiTokens.TOPUP_LABEL, composer,
                    805306368, 504);
            // When top-up is unavailable, a reason-specific message is shown; a missing topup
            // block or a missing reason gives the unknown-reason text.
            if (available == 0) {
                composer.startReplaceGroup(-706645027);
                if (availability != null) {
                    reason = availability.reason;
                }
                int messageRes;
                if (reason == null) {
                    messageRes = R.string.balance_unavailable_unknown;
                } else {
                    switch (reason) {
                        case DISABLED:
                            messageRes = R.string.balance_unavailable_disabled;
                            break;
                        case METHOD_UNAVAILABLE:
                            messageRes = R.string.balance_unavailable_method;
                            break;
                        case TEMPORARY:
                            messageRes = R.string.balance_unavailable_temporary;
                            break;
                        default:
                            messageRes = R.string.balance_unavailable_unknown;
                            break;
                    }
                }
                String unavailable = ResultUtils.stringResource(messageRes, composer);
                TextStyle bodyStyle = ((TypeScale) composer.consume(LocalTheme.KEY)).bodyStyle;
                TextRenderer.drawText(unavailable, null, ((AppColors) composer.consume(LocalAppColors.KEY)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-705966375);
                composer.end(false);
            }
            String oneOff = ResultUtils.stringResource(R.string.balance_one_off, composer);
            TextStyle bodyStyle = ((TypeScale) composer.consume(LocalTheme.KEY)).bodyStyle;
            TextRenderer.drawText(oneOff, null, ((AppColors) composer.consume(LocalAppColors.KEY)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TripleArgRestart(state, onSelectMethod, onTopUp, changed, (byte) 2);
        }
    }

    /**
     * Draws a vertical line of the given colour with a canvas that fills the available height.
     * Unless defaults are skipped, thickness is replaced by DividerDefaults.THICKNESS. The
     * DividerDraw is remembered and recreated only when the invalid test below is set.
     */
    public static final void VerticalDivider(Modifier modifier, float thickness, long color, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1534852205);
        // The thickness slot is filled with 0x30 without comparison; color is compared by value.
        int dirty = changed | 0x30 | (composer.changedLong(color) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                thickness = DividerDefaults.THICKNESS;
            }
            composer.endDefaults();
            Modifier lineModifier = Sizing.width(modifier.then(Sizing.FILL_HEIGHT), thickness);
            int invalid = ((dirty & 0x380 ^ 0x180) <= 256 || !composer.changedLong(color)) && (dirty & 0x180) != 256 ? 0 : 1;
            Object draw = composer.rememberedValue();
            if (invalid != 0 || draw == ComposerMarkers.EMPTY) {
                draw = new DividerDraw(thickness, color);
                composer.updateRememberedValue(draw);
            }
            UiPrimitives.canvas(lineModifier, (DispatchFunction) draw, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DividerRestart(modifier, thickness, color, changed);
        }
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless the range from offset spanning byteCount bytes
     * lies within size.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) < 0 catches either negative value in one test, because OR keeps a
        // set sign bit. Comparing size - offset with byteCount avoids the overflow that offset +
        // byteCount could hit. Example: size 10, offset 8 and byteCount 3 give 2 < 3 and throw;
        // offset 10 with byteCount 0 passes.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Adds to list every node reachable from group without descending into a node's own children.
     * A node group is added and its subtree skipped; any other group recurses into its direct
     * children.
     */
    public static final void collectNodes(SlotTableReader reader, ArrayList list, int group) {
        boolean isNode = reader.isNode(group);
        int[] groups = reader.groups;
        if (isNode) {
            list.add(reader.node(group));
            return;
        }
        // Each group occupies five ints; index 3 holds the group size
        int end = groups[group * 5 + 3] + group;
        // Stepping by each child's size jumps over that child's descendants. For a group at 4 of
        // size 6, children start at 5 and the loop ends before 10; a child of size 3 at 5 makes
        // the next child 8.
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(reader, list, child);
        }
    }

    /**
     * Binary search over a list sorted by location. It returns the index of an entry with the
     * given location, or -(insertionPoint + 1) when there is none. Example: for locations [2, 5,
     * 7, 9] and 4, mid 1 (5 > 4) sets high to 0, mid 0 (2 < 4) sets low to 1, and -2 is returned.
     */
    public static final int findLocation(int location, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // + binds before >>>, and the unsigned shift keeps the midpoint non-negative even if
            // low + high overflows.
            int mid = low + high >>> 1;
            int comparison = UiSupport.compare(((PendingInvalidation) list.get(mid)).location, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            // An equal location returns at once, so among duplicates any one of them may be
            // returned.
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        return -(low + 1);
    }

    /**
     * Uses the identity hash, so the text stays the same even when the class overrides hashCode.
     */
    public static final String hexHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Interprets an activity result by kind. Kind 0 gives the result's data Uri only for
     * resultCode -1 (Activity.RESULT_OK) and null otherwise. Kind 1 turns a permission request
     * result into a map from permission name to granted. Any other kind wraps intent and
     * resultCode in a ResultPayload.
     */
    public final Object parseResult(Intent intent, int resultCode) {
        switch (kind) {
            case 0:
                {
                    Uri uri = null;
                    // Clearing intent on any other code makes the return below yield null.
                    if (resultCode != -1) {
                        intent = null;
                    }
                    return intent != null ? intent.getData() : uri;
                }
            case 1:
                if (resultCode == -1 && intent != null) {
                    String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null && permissions != null) {
                        ArrayList granted = new ArrayList<>(grantResults.length);
                        for (int grantResult : grantResults) {
                            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; every
                            // other value counts as denied.
                            granted.add(Boolean.valueOf(grantResult == 0));
                        }
                        ArrayList names = (ArrayList) ArraysKt.filterNotNull(permissions);
                        Iterator nameIterator = names.iterator();
                        Iterator grantIterator = granted.iterator();
                        ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10),
                                CollectionsKt.collectionSizeOrDefault(granted, 10)));
                        // Names and results are paired position by position until the shorter list
                        // ends, and the LinkedHashMap keeps request order; a repeated name keeps
                        // its last result.
                        while (nameIterator.hasNext() && grantIterator.hasNext()) {
                            Object name = nameIterator.next();
                            Object isGranted = grantIterator.next();
                            pairs.add(new Pair(name, isGranted));
                        }
                        return MapsKt.toMap(pairs, new LinkedHashMap());
                    }
                }
                // A non-OK result, a null intent or a missing extra gives an empty map.
                return MapsKt.emptyMap();
            case 2:
                return new ResultPayload(intent, resultCode);
            default:
                return new ResultPayload(intent, resultCode);
        }
    }

    /** The dialog's close button label. */
    public static final Listener2 closeLabel = new Listener2(-1608367209, false, (Function3Lambda) (scope, composer, changed) -> SentinelValue.label(R.string.action_close, composer));

    /** An observed operation's entry at seq is done (its error or completion arrived). */
    public static final void forgetAt(OpExecutionContext context, int seq, Object event) {
        context.pending.remove(seq);
    }
}
