package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Stand-ins: Material 3's single-row top app bar as DropdownMenuContent (its R8 name) composes it:
// the bar's parameters, its container colour state and animation, the modifiers it chains (layer,
// semantics, pointer input), the box layout and the bar's layout. Nothing is laid out or drawn: the
// layout emits the bar node with its navigation icon, title and actions.

/** The bar's parameters. */
class MenuParams(
    @JvmField val expandedHeight: Float,
    @JvmField val colors: LongSextuple,
    @JvmField val modifier: ChannelFactory,
    @JvmField val windowInsets: Any?,
    @JvmField val title: Listener2?,
    @JvmField val titleStyle: TextStyle?,
    @JvmField val subtitleStyle: TextStyle?,
    @JvmField val navigationIcon: Listener2?,
    @JvmField val actions: Any?,
)

/** The bar's container colour (kind 0): its colours' first value. */
class SizeLambda(private val params: MenuParams, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = ColorValue(params.colors.valueOne)
}

/** The bar's actions slot (kind 3): the parameters' actions, composed in a row. */
class TopBarActions(private val params: MenuParams, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        params.actions?.let { UiNode.call(it, MaterialParts.ROW_CONTENT, composer, 0) }
        return Unit
    }
}

/** animateColorAsState: nothing is drawn, so the colour is at its target at once. */
object AnimationUtils {
    @JvmStatic
    fun animateColor(target: Long, spec: Any?, label: String?, composer: ComposerInterface, changed: Int, defaults: Int): ValueProvider =
        MutableValue(ColorValue(target))
}

object AnimationDefaults {
    /** MotionScheme's default effects spec key. */
    @JvmField
    val DefaultEffects: Any = "DefaultEffects"
}

/** The layer block over the animated colour (kind 0): kept, not run. */
class OffsetLambda(@JvmField val progress: ValueProvider, private val kind: Byte) : DispatchFunction {
    override fun apply(value: Any?): Any? = Unit
}

/** The bar's semantics block (kind 5: it marks the bar a traversal group): kept, not run. */
class ConsumerLambda(private val kind: Byte) : DispatchFunction {
    override fun apply(value: Any?): Any? = Unit
}

object PointerUtils {
    @JvmStatic
    fun semantics(modifier: ChannelFactory, mergeDescendants: Boolean, block: DispatchFunction): ChannelFactory =
        ChannelFactory.of(SemanticsModifiers.semantics(modifier, mergeDescendants, block))
}

object PointerHandlers {
    /** The bar's pointer handler: it consumes nothing here (no pointer events reach it). */
    @JvmField
    val DEFAULT = PointerInputEventHandler { }
}

object PointerInput {
    @JvmStatic
    fun pointerInput(modifier: ChannelFactory, key: Any?, handler: PointerInputEventHandler): ChannelFactory = modifier
}

/** A box's measure policy. */
class BoxPolicy(@JvmField val alignment: Any?, @JvmField val propagateMinConstraints: Boolean)

object LayoutFactory {
    @JvmStatic
    fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean): BoxPolicy = BoxPolicy(alignment, propagateMinConstraints)
}

/** A node property setter. */
class NodeUpdate(@JvmField val name: String)

object NodeConstants {
    @JvmField val TOP_START: Any = "TopStart"
    @JvmField val SET_MEASURE_POLICY = NodeUpdate("measurePolicy")
    @JvmField val SET_LOCAL_MAP = NodeUpdate("localMap")
    @JvmField val SET_COMPOSITE_KEY_HASH = NodeUpdate("compositeKeyHash")
    @JvmField val SET_MODIFIER = NodeUpdate("modifier")
}

/** A shape provider (the bar's shape). */
interface ShapeProvider

class MenuLayoutDefaults

object DropdownMenuDefaults {
    @JvmField
    val DEFAULTS = MenuLayoutDefaults()

    /** The bar's layout: a node holding the navigation icon, the title and the actions. */
    @JvmStatic
    fun menuLayout(
        modifier: Any?, shape: ShapeProvider?, navigationIconColor: Long, titleColor: Long, subtitleColor: Long,
        actionIconColor: Long, title: Listener2?, titleStyle: TextStyle?, subtitleStyle: TextStyle?, action: ZeroArgFunction?,
        navigationIcon: Listener2?, actions: Listener2?, height: Float, composer: ComposerInterface, changed: Int,
    ) {
        composer.startNode("TopAppBar", modifier)
        navigationIcon?.let { UiNode.call(it, composer, 0) }
        title?.let { UiNode.call(it, composer, 0) }
        actions?.let { UiNode.call(it, composer, 0) }
        composer.endGroup(true)
    }
}

/** A data class's hash step: (the hash so far plus the next field's hash) times the factor. */
object HashMixer {
    @JvmStatic
    fun mix(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}
