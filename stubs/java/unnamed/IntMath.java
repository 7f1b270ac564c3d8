package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in: kotlin.ranges coerceIn under a renamed name (a byte-size formatter of the screens and profileinstaller's
// Encoding helpers merged in: little-endian unsigned ints, exact reads and deflate).
public final class IntMath {
    private IntMath() {
    }

    /** A read-only view of the state flow (asStateFlow). */
    public static <T> StateFlow<T> readOnly(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long coerceInLong(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** A byte count as the screen shows it (short form, in the host's locale), merged in from Compose code. */
    public static String formatBytes(long bytes, ComposerInterface composer) {
        return android.text.format.Formatter.formatShortFileSize(composer.host.getContext(), bytes);
    }

    public static void writeUInt(java.io.OutputStream os, long value, int numberOfBytes) throws java.io.IOException {
        byte[] buffer = new byte[numberOfBytes];
        for (int i = 0; i < numberOfBytes; i++) {
            buffer[i] = (byte) (value >> (i * 8) & 0xff);
        }
        os.write(buffer);
    }

    public static void writeUInt16(java.io.OutputStream os, int value) throws java.io.IOException {
        writeUInt(os, value, 2);
    }

    public static long readUInt(java.io.InputStream is, int numberOfBytes) throws java.io.IOException {
        byte[] buffer = readBytes(is, numberOfBytes);
        long value = 0;
        for (int i = 0; i < numberOfBytes; i++) {
            value += (long) (buffer[i] & 0xff) << (i * 8);
        }
        return value;
    }

    public static byte[] readBytes(java.io.InputStream is, int length) throws java.io.IOException {
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            int count = is.read(buffer, offset, length - offset);
            if (count < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
            offset += count;
        }
        return buffer;
    }

    public static byte[] compress(byte[] data) throws java.io.IOException {
        java.util.zip.Deflater deflater = new java.util.zip.Deflater(java.util.zip.Deflater.BEST_SPEED);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream stream = new java.util.zip.DeflaterOutputStream(out, deflater)) {
            stream.write(data);
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Reads all compressed bytes at once and fails unless exactly uncompressedDataSize bytes come
     * out, where profileinstaller reads in chunks and checks that compressedDataSize bytes were
     * consumed and that the inflater finished.
     */
    public static byte[] readCompressed(java.io.InputStream is, int compressedDataSize, int uncompressedDataSize) throws java.io.IOException {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        try {
            inflater.setInput(readBytes(is, compressedDataSize));
            byte[] result = new byte[uncompressedDataSize];
            int total = 0;
            while (!inflater.finished() && total < uncompressedDataSize) {
                total += inflater.inflate(result, total, uncompressedDataSize - total);
                if (inflater.needsInput()) {
                    break;
                }
            }
            if (total != uncompressedDataSize) {
                throw new IllegalStateException("Inflater did not finish (" + total + " of " + uncompressedDataSize + " bytes)");
            }
            return result;
        } catch (java.util.zip.DataFormatException e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            inflater.end();
        }
    }

    /** kotlin's until: first until last (exclusive). */
    public static IntRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(from, to - 1, 1);
    }

    /** A panel host composable (R8 merged here): composes its content for the panel's state. */
    public static void panelHost(PanelState state, ViewModelRef content, ComposerInterface composer, int changed) {
        content.render(state, composer, 0);
    }
}
