package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

// Stand-ins: what SemanticsMerger's merge, save and lookup functions (Compose semantics merge
// policies, text selection and pager savers, kotlinx.serialization's serializer lookup, a coroutine
// context fold) read: the saved values and holders, the text selection and its anchors, semantics
// nodes' configuration, and the serializers module.

/** A value as it was saved (kind 0's save gives it back). */
class SavedValue(@JvmField val value: Any?)

/** A SaverScope a save runs in. */
class SaveScope

/** A holder whose current value a save reads. */
class SavedHolder(initial: Any?) {
    @JvmField
    val ref = java.util.concurrent.atomic.AtomicReference<Any?>(initial)
}

/** Selection.AnchorInfo: the offset in a selectable, its id and the text direction there. */
class SelectionAnchor(@JvmField val direction: ResolvedDirection?, @JvmField val offset: Int, @JvmField val selectableId: Long)

enum class ResolvedDirection { Ltr, Rtl }

/** What owns a text selection. */
fun interface SelectionOwner {
    fun currentSelection(): Selection2?
}

/** A selection container's saveable state: its span items and its selection. */
class SelectionState(@JvmField val items: MutableValue, private val current: () -> Selection2?) {
    fun selection(): Selection2? = current()
}

/** A span item, saved by its saver's save function. */
class SpanItem(@JvmField val value: Any?) {
    class ItemSaver(@JvmField val saveFunction: Function2<Any?, Any?, Any?>)

    companion object {
        @JvmField
        val saver = ItemSaver({ _, item -> (item as SpanItem).value })
    }
}

/** Semantics property values merged by keeping the first (ranges, content types, collections, live regions). */
class RangeInfo(@JvmField val current: Float, @JvmField val start: Float, @JvmField val end: Float)

class ContentTypeInfo(@JvmField val name: String)

class CollectionDetails(@JvmField val rowCount: Int, @JvmField val columnCount: Int)

class db(@JvmField val mode: Int)

/** A semantics node and its configuration. */
class SemanticsNodeRef(@JvmField val config: NodeConfig)

class NodeConfig {
    @JvmField
    val props = Props()

    class Props : LinkedHashMap<PropertyKey, Any?>() {
        fun lookup(key: PropertyKey): Any? = get(key)
    }
}

class PropertyKey(@JvmField val name: String)

/** SemanticsProperties as the node order reads them (u: the traversal index). */
object gr2 {
    @JvmField
    val u = PropertyKey("TraversalIndex")
}

/** The serializers module lookups start from. */
object ModuleRegistry {
    @JvmField
    val defaultModule: SerializersModule = EmptySerializersModule()
}

/** Gives a generic class's first type argument's classifier (kinds 1 and 2 of the lookup). */
class TypeArgumentSupplier(private val typeArgs: List<*>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = (typeArgs.firstOrNull() as KType?)?.classifier
}

/** A pager's or list's scroll holder and its saved position. */
class ScrollHolder(@JvmField val model: Model) {
    class Model(@JvmField val positionState: MutableValue)
}

class SavedPosition(@JvmField val index: Int, @JvmField val offset: Int)

/** Orientation as the divider's saver compares it. */
enum class o12 { Horizontal, Vertical }

/** kotlinx.coroutines' ThreadContextElement (counted by the context fold). */
interface ThreadBoundElement : ContextElement

/** kotlinx.serialization's serializer lookup for a class and its type arguments' serializers. */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object SerializerLookup {
    @JvmStatic
    fun build(kclass: KClass<*>, typeArgs: List<KSerializer<*>>, supplier: () -> Any?): KSerializer<*>? = kclass.serializerOrNull()

    @JvmStatic
    fun collect(module: SerializersModule, typeArgs: List<*>, failOnMissing: Boolean): List<KSerializer<*>> =
        typeArgs.map { module.serializer(it as KType) }
}
