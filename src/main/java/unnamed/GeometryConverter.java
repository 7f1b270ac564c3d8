/*
 * A one-argument converter whose mode picks one of nine fixed transformations. These include color
 * to four floats, a packed offset to and from a Vector2, and returning a fixed default, the input
 * itself, null or Unit. The default mode draws a filled rectangle on the given DrawingScope before
 * returning Unit. Every mode casts its input first, so a value of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class GeometryConverter extends Lambda<Object> implements DispatchFunction {
   public static final GeometryConverter MODE_ZERO = new GeometryConverter(1, (byte)0);
   public static final GeometryConverter MODE_ONE = new GeometryConverter(1, (byte)1);
   public static final GeometryConverter MODE_TWO = new GeometryConverter(1, (byte)2);
   public static final GeometryConverter MODE_THREE = new GeometryConverter(1, (byte)3);
   public static final GeometryConverter MODE_FOUR = new GeometryConverter(1, (byte)4);
   public static final GeometryConverter MODE_FIVE = new GeometryConverter(1, (byte)5);
   public static final GeometryConverter MODE_SIX = new GeometryConverter(1, (byte)6);
   public static final GeometryConverter MODE_SEVEN = new GeometryConverter(1, (byte)7);
   public static final GeometryConverter MODE_EIGHT = new GeometryConverter(1, (byte)8);
   public final byte mode;

   public GeometryConverter(int arity, byte mode) {
      // Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
      super(arity);
      this.mode = mode;
   }

   @Override
   public final Object convert(Object value) {
      Object result;
      Unit done = Unit.INSTANCE;
      switch(this.mode) {
      case 0:
         SourceItem item = (SourceItem)value;
         result = null;
         break;
      case 1:
         // The color is converted into ColorSpaceTable.vectorSpace first. The result is built in
         // alpha, red, green, blue order, not in the order the channels are read.
         long converted = ColorValue.convert(((ColorValue)value).value, ColorSpaceTable.vectorSpace);
         float red = ColorValue.red(converted);
         float green = ColorValue.green(converted);
         float blue = ColorValue.blue(converted);
         float alpha = ColorValue.alpha(converted);
         result = new FloatQuad(alpha, red, green, blue);
         break;
      case 2:
         long packedOffset = ((PackedOffset)value).packed;
         // The high 32 bits hold the x float bits and the low 32 bits the y bits, so
         // 0x3F80000040000000 becomes (1.0, 2.0).
         result = new Vector2(Float.intBitsToFloat((int)(packedOffset >> 32)), Float.intBitsToFloat((int)(packedOffset & 4294967295L)));
         break;
      case 3:
         Vector2 vector = (Vector2)value;
         // OffsetPacker.pack goes the other way, combining x and y into the single long held by
         // PackedOffset.
         long packed = OffsetPacker.pack(vector.x, vector.y);
         result = new PackedOffset(packed);
         break;
      case 4:
         ValuePairMatcher matcher = (ValuePairMatcher)value;
         result = ZeroFactory.create(0.0F, 0.0F, null, 7);
         break;
      case 5:
         Region2 region = (Region2)value;
         long packedRegion = region.packed;
         // Returns the input region instance itself.
         result = region;
         break;
      case 6:
         ValuePairMatcher pairMatcher = (ValuePairMatcher)value;
         result = AnimationSpecs.defaultSpec;
         break;
      case 7:
         DrawingScope scope = (DrawingScope)value;
         result = done;
         break;
      default:
         DrawingScope.fillRect((DrawingScope)value, ColorValue.DRAW_DEFAULT, 0L, 0L, 0.0F, 0, 126);
         result = done;
      }

      return result;
   }
}
