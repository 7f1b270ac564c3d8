/*
 * Converts one text-style or annotation value into a saveable form, choosing the conversion by
 * classId: single-field wrappers unwrap to their stored value, composite values become lists of
 * their fields, and nested values go through StyleSavers.save with the matching saver and the same
 * SaveContext. Packed longs are split into their 32-bit halves, and unspecified units and offsets
 * collapse to Boolean.FALSE. An instance handles one value kind for its whole life, so one created
 * with id 24 only accepts SpanAttributes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TypedValueEncoder implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; invoke switches on it for every call.
     */
    public final byte classId;

    public TypedValueEncoder(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object ctx, Object value) {
        ArrayList m;
        // Loop counter shared by the list cases 2 and 15; only one case runs per call, so it
        // always starts at 0.
        int i = 0;
        // Every branch casts ctx to SaveContext even when it never uses it, so a ctx of another
        // type throws ClassCastException whatever the id; value must likewise match the branch's
        // expected type.
        switch (this.classId) {
            case 0:
                SaveContext ctx2 = (SaveContext) ctx;
                LinkItem value2 = (LinkItem) value;
                // A link saves as its url followed by its link styles saved through
                // linkStylesSaver.
                return ListOf.of(value2.url, StyleSavers.save(value2.styles, StyleSavers.linkStylesSaver, ctx2));
            case 1:
                SaveContext ctx3 = (SaveContext) ctx;
                // Single-field wrappers like this one, and ids 5 to 9, 18 to 21, 23, 27 and 28,
                // save as their stored value without touching ctx.
                return ((ScalarStyle) value).value;
            case 2:
                SaveContext ctx4 = (SaveContext) ctx;
                List list = (List) value;
                // Presized to the input size; each range is saved in order through rangeSaver, so
                // the output list has the same length and order as the input.
                m = new ArrayList(list.size());
                int size = list.size();
                for (; i < size; i++) {
                    m.add(StyleSavers.save((AnnotatedRange) list.get(i), StyleSavers.rangeSaver, ctx4));
                }
                return m;
            case 3:
                SaveContext ctx5 = (SaveContext) ctx;
                PackedRange value3 = (PackedRange) value;
                // start in the high 32 bits, end in the low 32 bits
                Integer[] elements = {Integer.valueOf((int) (value3.packed >> 32)), Integer.valueOf((int) (value3.packed & 4294967295L))};
                // Example: a packed value of (5L << 32) | 9 saves as [5, 9]; the cast to int keeps
                // the low half as a signed int, so a half above 2147483647 saves as a negative
                // number.
                return ListOf.of(elements);
            case 4:
                SaveContext ctx6 = (SaveContext) ctx;
                ShadowAttributes value4 = (ShadowAttributes) value;
                // A shadow saves as three elements: color and offset, each saved through its own
                // saver, then blurRadius as stored.
                return ListOf.of(StyleSavers.save(new ColorValue(value4.color), StyleSavers.colorSaver, ctx6), StyleSavers.save(new PackedOffset(value4.offset), StyleSavers.offsetSaver, ctx6), value4.blurRadius);
            case 5:
                SaveContext ctx7 = (SaveContext) ctx;
                return ((AlignmentValue) value).value;
            case 6:
                SaveContext ctx8 = (SaveContext) ctx;
                return ((DirectionValue) value).value;
            case 7:
                SaveContext ctx9 = (SaveContext) ctx;
                return ((HyphenationValue) value).value;
            case 8:
                SaveContext ctx10 = (SaveContext) ctx;
                return ((FontStyleValue) value).value;
            case 9:
                SaveContext ctx11 = (SaveContext) ctx;
                return ((FontSynthesisValue) value).value;
            case 10:
                SaveContext ctx12 = (SaveContext) ctx;
                PackedTextUnit value5 = (PackedTextUnit) value;
                long unspecified = PackedTextUnit.UNSPECIFIED;
                // an unspecified unit is saved as false
                if (value5 != null && PackedTextUnit.equalsPacked(value5.packed, unspecified)) {
                    return Boolean.FALSE;
                }
                // A specified unit saves as two elements: its raw number, then its unit bits
                // wrapped in PackedUnitType and saved through unitTypeSaver.
                return ListOf.of(PackedTextUnit.rawValue(value5.packed), StyleSavers.save(new PackedUnitType(PackedTextUnit.unitBits(value5.packed)), StyleSavers.unitTypeSaver, ctx12));
            case 11:
                SaveContext ctx13 = (SaveContext) ctx;
                ClickableItem value6 = (ClickableItem) value;
                // Same two-element layout as case 0, with the clickable's tag in place of a url.
                return ListOf.of(value6.tag, StyleSavers.save(value6.styles, StyleSavers.linkStylesSaver, ctx13));
            case 12:
                SaveContext ctx14 = (SaveContext) ctx;
                long j = ((PackedUnitType) value).packed;
                // Only the packed value 8589934592 saves as 0 and only 4294967296 as 1; any other
                // unit type saves as Boolean.FALSE.
                if (PackedUnitType.equalsPacked(j, 8589934592L)) {
                    return 0;
                }
                if (PackedUnitType.equalsPacked(j, 4294967296L)) {
                    return 1;
                }
                return Boolean.FALSE;
            case 13:
                SaveContext ctx15 = (SaveContext) ctx;
                PackedOffset value7 = (PackedOffset) value;
                // an unspecified offset is saved as false
                if (value7 == null || !PackedOffset.equalsPacked(value7.packed, 9205357640488583168L)) {
                    // The two floats come from reinterpreting each 32-bit half as float bits, not
                    // from numeric conversion; for example, a high half of 0x3F800000 yields 1.0f.
                    Float[] elements2 = {Float.valueOf(Float.intBitsToFloat((int) (value7.packed >> 32))), Float.valueOf(Float.intBitsToFloat((int) (value7.packed & 4294967295L)))};
                    return ListOf.of(elements2);
                }
                return Boolean.FALSE;
            case 14:
                SaveContext ctx16 = (SaveContext) ctx;
                AnnotatedRange value8 = (AnnotatedRange) value;
                Object obj = value8.item;
                AnnotationKind kind;
                // The item's runtime type picks the kind, checked in this order; an item of none
                // of the seven classes throws UnsupportedOperationException before anything is
                // saved.
                if (obj instanceof ParagraphAttributes) {
                    kind = AnnotationKind.Paragraph;
                } else if (obj instanceof SpanAttributes) {
                    kind = AnnotationKind.Span;
                } else if (obj instanceof VerbatimTtsItem) {
                    kind = AnnotationKind.VerbatimTts;
                } else if (obj instanceof UrlItem) {
                    kind = AnnotationKind.Url;
                } else if (obj instanceof LinkItem) {
                    kind = AnnotationKind.Link;
                } else if (obj instanceof ClickableItem) {
                    kind = AnnotationKind.Clickable;
                } else {
                    if (!(obj instanceof StringItem)) {
                        throw new UnsupportedOperationException();
                    }
                    kind = AnnotationKind.String;
                }
                Object saved;
                int ordinal = kind.ordinal();
                // Each ordinal branch casts to the class matched above, so the branches follow
                // AnnotationKind's declaration order; reordering that enum would make these casts
                // throw ClassCastException.
                switch (ordinal) {
                    case 0:
                        saved = StyleSavers.save((ParagraphAttributes) obj, StyleSavers.paragraphSaver, ctx16);
                        break;
                    case 1:
                        saved = StyleSavers.save((SpanAttributes) obj, StyleSavers.spanSaver, ctx16);
                        break;
                    case 2:
                        saved = StyleSavers.save((VerbatimTtsItem) obj, StyleSavers.verbatimTtsSaver, ctx16);
                        break;
                    case 3:
                        saved = StyleSavers.save((UrlItem) obj, StyleSavers.urlSaver, ctx16);
                        break;
                    case 4:
                        saved = StyleSavers.save((LinkItem) obj, StyleSavers.linkSaver, ctx16);
                        break;
                    case 5:
                        saved = StyleSavers.save((ClickableItem) obj, StyleSavers.clickableSaver, ctx16);
                        break;
                    case 6:
                        saved = ((StringItem) obj).value;
                        break;
                    default:
                        Logger.unreachable();
                        return null;
                }
                // A range saves as five elements: the kind constant itself, the saved item, start,
                // end and tag.
                return ListOf.of(kind, saved, value8.start, value8.end, value8.tag);
            case 15:
                SaveContext ctx17 = (SaveContext) ctx;
                List localeItems = ((LocaleListValue) value).locales;
                // Same presized, order-keeping pattern as case 2, saving each locale through
                // localeSaver.
                m = new ArrayList(localeItems.size());
                int size2 = localeItems.size();
                for (; i < size2; i++) {
                    m.add(StyleSavers.save((LocaleValue) localeItems.get(i), StyleSavers.localeSaver, ctx17));
                }
                return m;
            case 16:
                SaveContext ctx18 = (SaveContext) ctx;
                return ((LocaleValue) value).locale.toLanguageTag();
            case 17:
                SaveContext ctx19 = (SaveContext) ctx;
                LineHeightAttributes value9 = (LineHeightAttributes) value;
                // Line-height attributes save as alignment, trim and mode, each wrapped and saved
                // through its own saver, in that order.
                return ListOf.of(StyleSavers.save(new LineHeightAlignment(value9.alignment), StyleSavers.lineHeightAlignmentSaver, ctx19), StyleSavers.save(new LineHeightTrim(value9.trim), StyleSavers.lineHeightTrimSaver, ctx19), StyleSavers.save(new LineHeightMode(value9.mode), StyleSavers.lineHeightModeSaver, ctx19));
            case 18:
                SaveContext ctx20 = (SaveContext) ctx;
                return ((LineHeightAlignment) value).value;
            case 19:
                SaveContext ctx21 = (SaveContext) ctx;
                return ((LineHeightTrim) value).value;
            case 20:
                SaveContext ctx22 = (SaveContext) ctx;
                return ((LineHeightMode) value).value;
            case 21:
                SaveContext ctx23 = (SaveContext) ctx;
                return ((VerbatimTtsItem) value).verbatim;
            case 22:
                SaveContext ctx24 = (SaveContext) ctx;
                ParagraphAttributes value10 = (ParagraphAttributes) value;
                IndentAttributes defaultIndent = IndentAttributes.NONE;
                LineHeightAttributes defaultLineHeight = LineHeightAttributes.DEFAULT;
                // Paragraph attributes save as a nine-element list; position is the only thing
                // identifying each element, so reordering these arguments changes the saved
                // layout.
                return ListOf.of(StyleSavers.save(new AlignmentValue(value10.alignment), StyleSavers.alignmentSaver, ctx24), StyleSavers.save(new DirectionValue(value10.direction), StyleSavers.directionSaver, ctx24), StyleSavers.save(new PackedTextUnit(value10.lineHeight), StyleSavers.textUnitSaver, ctx24), StyleSavers.save(value10.indent, StyleSavers.indentSaver, ctx24), StyleSavers.save(value10.platformAttributes, PlatformStyleSavers.platformParagraphSaver, ctx24), StyleSavers.save(value10.lineHeightStyle, StyleSavers.lineHeightStyleSaver, ctx24), StyleSavers.save(new LineBreakValue(value10.lineBreak), PlatformStyleSavers.lineBreakSaver, ctx24), StyleSavers.save(new HyphenationValue(value10.hyphenation), StyleSavers.hyphenationSaver, ctx24), StyleSavers.save(value10.motion, PlatformStyleSavers.motionSaver, ctx24));
            case 23:
                SaveContext ctx25 = (SaveContext) ctx;
                return ((UrlItem) value).url;
            case 24:
                SaveContext ctx26 = (SaveContext) ctx;
                SpanAttributes value11 = (SpanAttributes) value;
                // foreground is saved from its packedColor() rather than the object itself, so it
                // goes through the same colorSaver as background.
                Object foreground = StyleSavers.save(new ColorValue(value11.foreground.packedColor()), StyleSavers.colorSaver, ctx26);
                Object fontSize = StyleSavers.save(new PackedTextUnit(value11.fontSize), StyleSavers.textUnitSaver, ctx26);
                FontWeightValue defaultWeight = FontWeightValue.DEFAULT;
                Object fontWeight = StyleSavers.save(value11.fontWeight, StyleSavers.fontWeightSaver, ctx26);
                Object fontStyle = StyleSavers.save(value11.fontStyle, StyleSavers.fontStyleSaver, ctx26);
                Object fontSynthesis = StyleSavers.save(value11.fontSynthesis, StyleSavers.fontSynthesisSaver, ctx26);
                Object letterSpacing = StyleSavers.save(new PackedTextUnit(value11.letterSpacing), StyleSavers.textUnitSaver, ctx26);
                Object baselineShift = StyleSavers.save(value11.baselineShift, StyleSavers.baselineShiftSaver, ctx26);
                Object geometricTransform = StyleSavers.save(value11.geometricTransform, StyleSavers.geometricTransformSaver, ctx26);
                LocaleListValue emptyLocales = LocaleListValue.EMPTY;
                Object savedLocales = StyleSavers.save(value11.locales, StyleSavers.localeListSaver, ctx26);
                Object background = StyleSavers.save(new ColorValue(value11.background), StyleSavers.colorSaver, ctx26);
                Object decoration = StyleSavers.save(value11.decoration, StyleSavers.decorationSaver, ctx26);
                ShadowAttributes defaultShadow = ShadowAttributes.DEFAULT;
                Object shadow = StyleSavers.save(value11.shadow, StyleSavers.shadowSaver, ctx26);
                // -1 stands in for the font family, which is not saved
                return ListOf.of(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, -1, value11.fontFeatures, letterSpacing, baselineShift, geometricTransform, savedLocales, background, decoration, shadow);
            case 25:
                SaveContext ctx27 = (SaveContext) ctx;
                LinkStyleSet value12 = (LinkStyleSet) value;
                TaggedDelegate spanSaver = StyleSavers.spanSaver;
                // All four interaction states use spanSaver, in the order base, focused, hovered,
                // pressed.
                return ListOf.of(StyleSavers.save(value12.base, spanSaver, ctx27), StyleSavers.save(value12.focused, spanSaver, ctx27), StyleSavers.save(value12.hovered, spanSaver, ctx27), StyleSavers.save(value12.pressed, spanSaver, ctx27));
            case 26:
                SaveContext ctx28 = (SaveContext) ctx;
                PlatformParagraphAttributes value13 = (PlatformParagraphAttributes) value;
                Object includeFontPadding = value13.includeFontPadding;
                TaggedDelegate textSaver = StyleSavers.textSaver;
                // includeFontPadding is saved as stored, and only the emoji match is wrapped and
                // run through a saver.
                return ListOf.of(includeFontPadding, StyleSavers.save(new EmojiMatchValue(value13.emojiMatch), PlatformStyleSavers.emojiMatchSaver, ctx28));
            case 27:
                SaveContext ctx29 = (SaveContext) ctx;
                return ((EmojiMatchValue) value).value;
            case 28:
                SaveContext ctx30 = (SaveContext) ctx;
                return ((LineBreakValue) value).value;
            default:
                SaveContext ctx31 = (SaveContext) ctx;
                MotionAttributes value14 = (MotionAttributes) value;
                // Any id outside 0 to 28 lands here, so value must be MotionAttributes; it saves
                // as the linearity through linearitySaver followed by subpixelPositioning as
                // stored.
                Object[] motionParts = {StyleSavers.save(new LinearityValue(value14.linearity), PlatformStyleSavers.linearitySaver, ctx31), value14.subpixelPositioning};
                return ListOf.of(motionParts);
        }
    }
}
