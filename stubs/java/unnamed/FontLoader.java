package unnamed;

import android.graphics.Typeface;

// Stand-in for Compose's platform font family resolver: the system typeface of a family with a weight and style.
public final class FontLoader {
    public TypefaceResult resolve(FontFamilyRef family, WeightRef weight, int style, int synthesis) {
        Typeface base = family == null || family.name == null ? Typeface.DEFAULT : Typeface.create(family.name, Typeface.NORMAL);
        return new TypefaceResult(Typeface.create(base, weight.weight, style == 1));
    }
}
