/*
 * Draws a painter as a composable icon inside a restartable group. It collects a change bit for
 * each parameter, fills in the default modifier and content-colour tint, and remembers a colour
 * filter and a semantics label across compositions. A default size is used when the painter
 * reports no usable intrinsic size. The scope from endRestartGroup gets a block that calls draw
 * again with the same arguments. icon only casts the composer and forwards to draw.
 */
package unnamed;

public abstract class PainterImage {

    /**
     * Applied when the painter's intrinsic size is unspecified or infinite in both dimensions.
     */
    public static final Modifier defaultSizeModifier = LayoutModifiers.sizeWith(DefaultChannelFactory.instance, ZeroFactory.defaultValue);

    public static final void draw(final ImagePainter painter, final String contentDescription, Modifier modifier, long tint, Composer composer, final int changed, final int defaults) {
        TintFilter tintFilter;
        composer.startRestartGroup(-2142239481);
        // Each parameter owns a three-bit group in changed: painter 6, description 48, modifier
        // 384, tint 3072. When the caller leaves a group at zero, the composer is asked, and the
        // higher bit is set for a changed value and the lower bit otherwise; for painter that is 4
        // or 2.
        int dirtyFlags = (changed & 6) == 0 ? changed | (composer.changedInstance(painter) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirtyFlags |= composer.changed(contentDescription) ? 32 : 16;
        }
        // A defaulted modifier is given 384 without asking the composer, because the default is
        // filled in further down.
        if ((defaults & 4) != 0) {
            dirtyFlags |= 384;
        } else if ((changed & 384) == 0) {
            dirtyFlags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirtyFlags |= (defaults & 8) == 0 && composer.changedLong(tint) ? 2048 : 1024;
        }
        int dirty = dirtyFlags;
        // 1171 masks bit 0 and each group's low bit; a result of 1170 means every parameter
        // reported unchanged. For example, 2 | 16 | 128 | 1024 = 1170, which lets the composer
        // skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composer.startDefaults();
            Modifier base = DefaultChannelFactory.instance;
            // Bit 0 of changed means the caller already resolved the defaults. Only when it is
            // clear, or the composer says the defaults are invalid, are the modifier and tint
            // filled in here.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((defaults & 4) != 0) {
                    modifier = base;
                }
                if ((defaults & 8) != 0) {
                    tint = ((ColorValue) composer.consume(LocalColors.contentColor)).value;
                    // -7169 clears the three tint bits (7168), so the check below sees 0 ^ 3072 =
                    // 3072 > 2048 and asks the composer about the resolved tint.
                    dirty &= -7169;
                }
            } else {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composer.endDefaults();
            // the tint bits (7168) tell whether the tint changed since the last composition
            boolean tintChanged = (((dirty & 7168) ^ 3072) > 2048 && composer.changedLong(tint)) || (dirty & 3072) == 2048;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (tintChanged || remembered == empty) {
                // An unspecified tint stores null, so the painter is drawn with no colour filter.
                if (PackedEquality.equal(tint, ColorValue.unspecified)) {
                    remembered = null;
                } else {
                    remembered = new TintFilter(5, tint);
                }
                composer.updateRememberedValue(remembered);
            }
            TintFilter rememberedFilter = (TintFilter) remembered;
            Modifier semantics;
            if (contentDescription != null) {
                composer.startReplaceGroup(-536990979);
                // A description group of 32 means the description changed, so the remembered
                // semantics label is rebuilt.
                boolean descriptionChanged = (dirty & 112) == 32;
                Object rememberedLabel = composer.rememberedValue();
                if (descriptionChanged || rememberedLabel == empty) {
                    rememberedLabel = new LabelAction(contentDescription, (byte) 8);
                    composer.updateRememberedValue(rememberedLabel);
                }
                semantics = SemanticsModifiers.semantics(base, false, (DispatchFunction) rememberedLabel);
                composer.endGroup(false);
                tintFilter = rememberedFilter;
            } else {
                tintFilter = rememberedFilter;
                // The empty replace group keeps the same group structure as the labelled branch,
                // so switching between a null and non-null description does not misalign later
                // groups.
                composer.startReplaceGroup(-536832197);
                composer.endGroup(false);
                semantics = base;
            }
            Modifier sizeModifier = base;
            // 9205357640488583168L is the packed unspecified size
            if (!PackedSize.areEqual(painter.intrinsicSize(), 9205357640488583168L)) {
                long size = painter.intrinsicSize();
                // The packed size holds the width in the high 32 bits and the height in the low 32
                // bits; only when both are infinite is the default size used.
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (size & 4294967295L)))) {
                    sizeModifier = defaultSizeModifier;
                }
            } else {
                sizeModifier = defaultSizeModifier;
            }
            // The size modifier goes before the paint, and semantics are attached after, on top of
            // the caller's modifier.
            EmptyBox.render(SentinelValue.paint(modifier.then(sizeModifier), painter, 0.0f, tintFilter, 22).then(semantics), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A null scope means nothing read during this composition can trigger a restart, so no
            // block is stored.
            scope.block = new PainterImageRestart(painter, contentDescription, modifier, tint, changed, defaults);
        }
    }

    /** Icon(painter, contentDescription, modifier, tint) as its callers in Compose-interface form name it. */
    public static final void icon(ImagePainter painter, String contentDescription, Modifier modifier, long tint, ComposerInterface composer, int changed,
            int defaults) {
        draw(painter, contentDescription, modifier, tint, (Composer) composer, changed, defaults);
    }
}
