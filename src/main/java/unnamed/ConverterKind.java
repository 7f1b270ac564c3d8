/*
 * Converts a value according to a fixed kind. Kinds 0 to 2 only cast the input and return Unit;
 * any other kind turns Boolean.FALSE or an ARGB Integer into a ColorValue.
 */
package unnamed;

import kotlin.Unit;

public final class ConverterKind implements DispatchFunction {
   /**
    * These four shared instances together reach every branch of convert, with KIND_THREE taking
    * the default branch.
    */
   public static final ConverterKind KIND_ZERO = new ConverterKind((byte)0);
   public static final ConverterKind KIND_ONE = new ConverterKind((byte)1);
   public static final ConverterKind KIND_TWO = new ConverterKind((byte)2);
   public static final ConverterKind KIND_THREE = new ConverterKind((byte)3);
   public final byte kind;

   public ConverterKind(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object convert(Object value) {
      byte kind = this.kind;
      Unit done = Unit.INSTANCE;
      switch(kind) {
      case 0:
         DataHolder holder = (DataHolder)value;
         return done;
      case 1:
      case 2:
         float[] values = ((FloatValues)value).values;
         return done;
      default:
         ColorValue color;
         // Boolean.FALSE maps to ColorValue.UNSET; any other input must be an Integer, or the cast
         // throws ClassCastException.
         if (CoroutineScopeExtensions.areEqual(value, Boolean.FALSE)) {
            long unset = ColorValue.UNSET;
            color = new ColorValue(unset);
         } else {
            long argb = BoxedInt.fromArgb((Integer)value);
            color = new ColorValue(argb);
         }

         return color;
      }
   }
}
