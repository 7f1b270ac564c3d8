/*
 * Converts between dp, px and sp using getDensity and getFontScale. Dp and px differ by the
 * density factor alone. Sp also goes through the font scale, and uses a FontScaleCurve when the
 * scale is at least 1.03 and a curve exists. Packed pairs keep two floats in the high and low 32
 * bits of a long, and the sentinel 9205357640488583168L passes through the pair conversions
 * unchanged.
 */
package unnamed;

public interface ScreenDensity {
   float getDensity();

   float getFontScale();

   default float dpToPx(float value) {
      return this.getDensity() * value;
   }

   default long dpToSp(float value) {
      // Divides by density, then by the font scale or the curve, and packs the result as Sp.
      return this.pxToPackedSp(this.pxToDp(value));
   }

   default float intToDp(int value) {
      return (float)value / this.getDensity();
   }

   default float pxToDp(float value) {
      return value / this.getDensity();
   }

   default long pxToPackedSp(float value) {
      float[] scales = FontScaleTable.scales;
      // Below 1.03 a plain division is used, so at scale 0.9 a value of 18 packs as 20.
      if (this.getFontScale() >= 1.03F) {
         FontScaleCurve curve = FontScaleTable.curveFor(this.getFontScale());
         return FloatPacker.pack(curve != null ? curve.dpToSp(value) : value / this.getFontScale(), 4294967296L);
      } else {
         return FloatPacker.pack(value / this.getFontScale(), 4294967296L);
      }
   }

   // the sentinel 9205357640488583168L is passed through unchanged
   default long pxToPackedDp(long packed) {
      return packed != 9205357640488583168L ? FloatPairPacker.pack(this.pxToDp(Float.intBitsToFloat((int)(packed >> 32))), this.pxToDp(Float.intBitsToFloat((int)(packed & 4294967295L)))) : 9205357640488583168L;
   }

   default float toPx(long packed) {
      // 4294967296L is the Sp unit type
      if (!UnitCompare.same(SpUnit.type(packed), 4294967296L)) {
         // The unit check only logs an error; the conversion still goes ahead on a non-Sp value.
         Logger2.error("Only Sp can convert to Px");
      }

      // spToPx applies only the font scale and dpToPx then applies density: 10 sp at font scale 1
      // and density 2 gives 20.
      return this.dpToPx(this.spToPx(packed));
   }

   default long toRawPackedPx(long packed) {
      if (packed != 9205357640488583168L) {
         float first = this.dpToPx(PackedFloatPair.first(packed));
         float second = this.dpToPx(PackedFloatPair.second(packed));
         // Puts the first value in the high 32 bits and the second in the low 32 bits. Masking
         // stops a negative bit pattern from sign-extending over the other half.
         return ((long)Float.floatToRawIntBits(first) & 4294967295L) << 32 | (long)Float.floatToRawIntBits(second) & 4294967295L;
      } else {
         return 9205357640488583168L;
      }
   }

   default int roundDpToPx(float value) {
      float px = this.dpToPx(value);
      // Any infinite result, including negative infinity, becomes Integer.MAX_VALUE; NaN rounds to
      // 0 through Math.round.
      return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
   }

   default int roundToPx(long packed) {
      return Math.round(this.toPx(packed));
   }

   default float spToPx(long packed) {
      if (!UnitCompare.same(SpUnit.type(packed), 4294967296L)) {
         Logger2.error("Only Sp can convert to Px");
      }

      float[] scales = FontScaleTable.scales;
      if (this.getFontScale() >= 1.03F) {
         FontScaleCurve curve = FontScaleTable.curveFor(this.getFontScale());
         return curve != null ? curve.spToDp(SpUnit.value(packed)) : this.getFontScale() * SpUnit.value(packed);
      } else {
         return this.getFontScale() * SpUnit.value(packed);
      }
   }
}
