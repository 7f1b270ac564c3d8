package unnamed

import java.util.Locale

// Stand-ins: Compose text's saveable values and their Savers (androidx.compose.ui.text's Savers.kt)
// as TypedValueEncoder's save functions and TypedValueDecoder's restores read them: annotated
// string ranges and link annotations, span and paragraph styles with their parts, text units and
// ranges, locales. A saver is a TaggedDelegate (kind 23) of its save and restore functions.

/** The SaverScope a save runs in. */
class SaveContext

class LinkItem(@JvmField val url: String, @JvmField val styles: LinkStyleSet?)

class ClickableItem(@JvmField val tag: String, @JvmField val styles: LinkStyleSet?)

class LinkStyleSet(
    @JvmField val base: SpanAttributes?,
    @JvmField val focused: SpanAttributes?,
    @JvmField val hovered: SpanAttributes?,
    @JvmField val pressed: SpanAttributes?,
)

class VerbatimTtsItem(@JvmField val verbatim: String)

class UrlItem(@JvmField val url: String)

class StringItem(@JvmField val value: String)

/** AnnotatedString.Range. */
class AnnotatedRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)

/** The kinds of an annotated range's item, in the order their saves switch on. */
enum class AnnotationKind { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

/** A value class saved as its one value. */
class ScalarStyle(@JvmField val value: Any?)

class AlignmentValue(@JvmField val value: Any?)

class DirectionValue(@JvmField val value: Any?)

class HyphenationValue(@JvmField val value: Any?)

class FontStyleValue(@JvmField val value: Any?)

class FontSynthesisValue(@JvmField val value: Any?)

class EmojiMatchValue(@JvmField val value: Any?)

class LineBreakValue(@JvmField val value: Any?)

class LineHeightAlignment(@JvmField val value: Any?)

class LineHeightTrim(@JvmField val value: Any?)

class LineHeightMode(@JvmField val value: Any?)

class LinearityValue(@JvmField val value: Any?)

class FontWeightValue(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val DEFAULT = FontWeightValue(400)
    }
}

class IndentAttributes(@JvmField val first: Long, @JvmField val rest: Long) {
    companion object {
        @JvmField
        val NONE = IndentAttributes(0L, 0L)
    }
}

/** TextRange: start in the high 32 bits, end in the low 32. */
class PackedRange(@JvmField val packed: Long)

/** TextUnit: the value's float bits and its unit type. */
class PackedTextUnit(@JvmField val packed: Long) {
    companion object {
        @JvmField
        val UNSPECIFIED = 0L

        @JvmStatic
        fun equalsPacked(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun rawValue(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic
        fun unitBits(packed: Long): Long = packed and 0xff00000000L
    }
}

/** TextUnitType (Sp 0x100000000, Em 0x200000000). */
class PackedUnitType(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun equalsPacked(first: Long, second: Long): Boolean = first == second
    }
}

class ShadowAttributes(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField
        val DEFAULT = ShadowAttributes(0L, 0L, 0.0f)
    }
}

/** A span's foreground (a solid colour here). */
class TextForeground(private val color: Long) {
    fun packedColor(): Long = color
}

class SpanAttributes(
    @JvmField val foreground: TextForeground,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeightValue?,
    @JvmField val fontStyle: FontStyleValue?,
    @JvmField val fontSynthesis: FontSynthesisValue?,
    @JvmField val fontFeatures: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: Any?,
    @JvmField val geometricTransform: Any?,
    @JvmField val locales: LocaleListValue?,
    @JvmField val background: Long,
    @JvmField val decoration: Any?,
    @JvmField val shadow: ShadowAttributes?,
)

class LineHeightAttributes(@JvmField val alignment: Any?, @JvmField val trim: Any?, @JvmField val mode: Any?) {
    companion object {
        @JvmField
        val DEFAULT = LineHeightAttributes(null, null, null)
    }
}

class PlatformParagraphAttributes(@JvmField val includeFontPadding: Any?, @JvmField val emojiMatch: Any?)

class MotionAttributes(@JvmField val linearity: Any?, @JvmField val subpixelPositioning: Any?)

class ParagraphAttributes(
    @JvmField val alignment: Any?,
    @JvmField val direction: Any?,
    @JvmField val lineHeight: Long,
    @JvmField val indent: IndentAttributes?,
    @JvmField val platformAttributes: PlatformParagraphAttributes?,
    @JvmField val lineHeightStyle: LineHeightAttributes?,
    @JvmField val lineBreak: Any?,
    @JvmField val hyphenation: Any?,
    @JvmField val motion: MotionAttributes?,
)

class LocaleValue(@JvmField val locale: Locale)

class LocaleListValue(@JvmField val locales: List<LocaleValue>) {
    companion object {
        @JvmField
        val EMPTY = LocaleListValue(emptyList())
    }
}

/** Savers.kt's save(value, saver, scope): a null value saves as false, else the saver's save function's result. */
object StyleSavers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun save(value: Any?, saver: TaggedDelegate, context: SaveContext?): Any? {
        if (value == null) return false
        val save = saver.first as? kotlin.jvm.functions.Function2<Any?, Any?, Any?> ?: return value
        return save.invoke(context, value)
    }

    private fun saver(kind: Int) = TaggedDelegate(TypedValueEncoder(kind.toByte()), null, 23)

    /** Values saved as they are (colours, weights, shifts, transforms, decorations, indents). */
    private val plain = TaggedDelegate(null, null, 23)

    @JvmField val linkSaver = saver(0)
    @JvmField val textSaver = saver(2)
    @JvmField val shadowSaver = saver(4)
    @JvmField val alignmentSaver = saver(5)
    @JvmField val directionSaver = saver(6)
    @JvmField val hyphenationSaver = saver(7)
    @JvmField val fontStyleSaver = saver(8)
    @JvmField val fontSynthesisSaver = saver(9)
    @JvmField val textUnitSaver = saver(10)
    @JvmField val clickableSaver = saver(11)
    @JvmField val unitTypeSaver = saver(12)
    @JvmField val offsetSaver = saver(13)
    @JvmField val rangeSaver = saver(14)
    @JvmField val localeListSaver = saver(15)
    @JvmField val localeSaver = saver(16)
    @JvmField val lineHeightStyleSaver = saver(17)
    @JvmField val lineHeightAlignmentSaver = saver(18)
    @JvmField val lineHeightTrimSaver = saver(19)
    @JvmField val lineHeightModeSaver = saver(20)
    @JvmField val verbatimTtsSaver = saver(21)
    @JvmField val paragraphSaver = saver(22)
    @JvmField val urlSaver = saver(23)
    @JvmField val spanSaver = saver(24)
    @JvmField val linkStylesSaver = saver(25)
    @JvmField val colorSaver = plain
    @JvmField val fontWeightSaver = plain
    @JvmField val baselineShiftSaver = plain
    @JvmField val geometricTransformSaver = plain
    @JvmField val decorationSaver = plain
    @JvmField val indentSaver = plain
}

/** The Android platform's part of the savers. */
object PlatformStyleSavers {
    @JvmField val platformParagraphSaver = TaggedDelegate(TypedValueEncoder(26), TypedValueDecoder(12), 23)
    @JvmField val emojiMatchSaver = TaggedDelegate(TypedValueEncoder(27), TypedValueDecoder(13), 23)
    @JvmField val lineBreakSaver = TaggedDelegate(TypedValueEncoder(28), TypedValueDecoder(14), 23)
    @JvmField val motionSaver = TaggedDelegate(TypedValueEncoder(29), TypedValueDecoder(15), 23)
    @JvmField val linearitySaver = TaggedDelegate(null, null, 23)
}

/**
 * The restore functions of the savers (kind 12 the platform paragraph style, 13 the emoji match,
 * 14 the line break, 15 the text motion, 16 a saved value); any other kind gives the saved form back.
 */
class TypedValueDecoder(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = when (kind.toInt()) {
        12 -> (saved as List<*>).let { PlatformParagraphAttributes(it[0], EmojiMatchValue(it[1])) }
        13 -> EmojiMatchValue(saved)
        14 -> LineBreakValue(saved)
        15 -> (saved as List<*>).let { MotionAttributes(LinearityValue(it[0]), it[1]) }
        16 -> SavedValue(saved)
        else -> saved
    }
}
