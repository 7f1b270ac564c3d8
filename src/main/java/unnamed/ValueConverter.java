/*
 * One-argument converter whose kind selects among unrelated jobs: a no-op, registering a
 * dispatcher, reading a cursor, applying an animator's duration change, and two JSON builder
 * fills. Kinds 5 to 22 convert, mostly in pairs, between boxed numbers, packed 64-bit values and
 * Vector1D, Vector2D or FloatQuad forms. Kinds 23 to 25 return a field or the argument itself.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ValueConverter implements DispatchFunction {
    public final byte kind;

    @Override
    public final Object convert(Object obj) {
        byte b = this.kind;
        int i = 0;
        Unit unit = UnitResult.INSTANCE;
        switch (b) {
            case 0:
                return unit;
            case 1:
                Dispatcher2 dispatcher = (Dispatcher2) obj;
                dispatcher.getClass();
                Constants.register(dispatcher);
                return unit;
            case 2:
                Cursor it = (Cursor) obj;
                it.getClass();
                // Returns whatever the cursor's next() returns, boxed.
                return it.next();
            case 3:
                AnimationDriver animator = (AnimationDriver) obj;
                // The old duration is read before the listener is notified, because a change is
                // detected by comparing it with the duration afterwards.
                long j = animator.duration;
                DurationListener listener = animator.listener;
                if (listener != null) {
                    listener.onChanged(animator, SharedStatics.durationProperty, animator.value);
                }
                long j3 = animator.duration;
                if (j != j3) {
                    TimerState timerState = animator.timer;
                    if (timerState != null) {
                        // A timer already past the new duration restarts. Otherwise it takes the
                        // new duration, and with no target, remaining becomes round((1 -
                        // easing(0)) × duration), e.g. easing 0.25 and 400 give 300.
                        if (timerState.elapsed > j3) {
                            animator.restart();
                        } else {
                            timerState.duration = j3;
                            if (timerState.target == null) {
                                timerState.remaining = MathUtils.roundToLong((1.0d - timerState.easing.valueAt(0)) * animator.duration);
                            }
                        }
                    } else if (j3 != 0) {
                        animator.start();
                    }
                }
                return unit;
            case 4:
                Cursor it2 = (Cursor) obj;
                it2.getClass();
                IntList values = new IntList();
                while (it2.next()) {
                    // Column 0 is read as a long and cast to int, keeping only its low 32 bits.
                    values.add((int) it2.getLong(0));
                }
                return TextSegmenter.toImmutable(values);
            case 5:
                return new Vector1D(((Float) obj).floatValue());
            case 6:
                return new Vector1D(((Integer) obj).intValue());
            case 7:
                // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((Vector1D) obj).value);
            case 8:
                Dp dp = (Dp) obj;
                return new Vector1D(dp.value);
            case 9:
                float f = ((Vector1D) obj).value;
                return new Dp(f);
            case 10:
                long j4 = ((PackedDpOffset) obj).packedValue;
                // The high 32 bits hold the first float's bits and the low 32 bits the second's,
                // so (1.0, 2.0) packs as 0x3F800000_40000000.
                return new Vector2D(Float.intBitsToFloat((int) (j4 >> 32)), Float.intBitsToFloat((int) (j4 & 4294967295L)));
            case 11:
                Vector2D vector = (Vector2D) obj;
                // Masking with 0xFFFFFFFF stops a negative second value from sign-extending over
                // the high half.
                return new PackedDpOffset(((long) Float.floatToRawIntBits(vector.v1) << 32) | (Float.floatToRawIntBits(vector.v2) & 4294967295L));
            case 12:
                long j5 = ((PackedSize) obj).packedValue;
                return new Vector2D(Float.intBitsToFloat((int) (j5 >> 32)), Float.intBitsToFloat((int) (j5 & 4294967295L)));
            case 13:
                Vector2D vector2 = (Vector2D) obj;
                return new PackedSize(((long) Float.floatToRawIntBits(vector2.v1) << 32) | (Float.floatToRawIntBits(vector2.v2) & 4294967295L));
            case 14:
                long j6 = ((PackedOffset) obj).packedValue;
                return new Vector2D(Float.intBitsToFloat((int) (j6 >> 32)), Float.intBitsToFloat((int) (j6 & 4294967295L)));
            case 15:
                Vector2D vector3 = (Vector2D) obj;
                return new PackedOffset((Float.floatToRawIntBits(vector3.v2) & 4294967295L) | ((long) Float.floatToRawIntBits(vector3.v1) << 32));
            case 16:
                long j7 = ((PackedIntPair) obj).value;
                // The >> 32 shift is arithmetic, so a negative first int survives, and the (int)
                // cast of the low half restores the second int's sign.
                return new Vector2D((int) (j7 >> 32), (int) (j7 & 4294967295L));
            case 17:
                Vector2D vector4 = (Vector2D) obj;
                // Components are rounded to the nearest int, e.g. 2.5 becomes 3 and -2.5 becomes
                // -2.
                return new PackedIntPair((Math.round(vector4.v2) & 4294967295L) | ((long) Math.round(vector4.v1) << 32));
            case 18:
                long j8 = ((Region2) obj).packedValue;
                return new Vector2D((int) (j8 >> 32), (int) (j8 & 4294967295L));
            case 19:
                Vector2D vector5 = (Vector2D) obj;
                // negative components are clamped to zero
                int round = Math.round(vector5.v1);
                if (round < 0) {
                    round = 0;
                }
                long j9 = (long) round << 32;
                int round2 = Math.round(vector5.v2);
                if (round2 >= 0) {
                    i = round2;
                }
                // i keeps its initial 0 when round2 is negative, so (-3.2, 7.6) becomes (0, 8).
                return new Region2((i & 4294967295L) | j9);
            case 20:
                Event2 event2 = (Event2) obj;
                // Fields map in order, left, top, right and bottom to v1 through v4, and case 21
                // maps them back.
                return new FloatQuad(event2.left, event2.top, event2.right, event2.bottom);
            case 21:
                FloatQuad floatQuad = (FloatQuad) obj;
                return new Event2(floatQuad.v1, floatQuad.v2, floatQuad.v3, floatQuad.v4);
            case 22:
                return Float.valueOf(((Vector1D) obj).value);
            case 23:
                return ((ValueSnapshot) obj).primary;
            case 24:
                return ((ValueSnapshot) obj).secondary;
            case 25:
                ItemValue it3 = (ItemValue) obj;
                it3.getClass();
                return it3;
            case 26:
                JsonObjectBuilder makeBuilderObject = (JsonObjectBuilder) obj;
                makeBuilderObject.getClass();
                // Kind 26 fills the builder with fixed auth, udp and ip entries; the default kind
                // writes only enabled = false.
                NodesExtensions.putString(makeBuilderObject, "auth", "noauth");
                NodesExtensions.putBoolean(makeBuilderObject, "udp", Boolean.TRUE);
                NodesExtensions.putString(makeBuilderObject, "ip", "127.0.0.1");
                return unit;
            default:
                JsonObjectBuilder makeBuilderObject2 = (JsonObjectBuilder) obj;
                makeBuilderObject2.getClass();
                NodesExtensions.putBoolean(makeBuilderObject2, "enabled", Boolean.FALSE);
                return unit;
        }
    }

    public ValueConverter(byte b) {
        this.kind = b;
    }
}
