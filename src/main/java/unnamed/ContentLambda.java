/*
 * Composes a full-size box node with two children, a scrim and a sheet body, from values captured
 * at construction. invoke gets the composer and its change flags, then either skips the group or
 * builds the node. To build it, it fills the maximum size and attaches a semantics modifier with a
 * remembered block. It then creates or reuses a layout node and applies the measure policy,
 * locals, key hash and modifier. It emits the scrim and then the sheet content before closing the
 * node, and the sheet controller's current draggable position decides whether the scrim is
 * visible.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Box holding the sheet scrim and the sheet body; skipped when the composer reports nothing changed.
public final class ContentLambda implements Function2<Object, Object, Object> {

    public final long scrimColor;

    public final ZeroArgFunction onDismiss;

    public final SheetController sheetState;

    public final SheetOptions options;

    public final TrafficSource source;

    public final CoroutineScope scope;

    public final DispatchFunction callback;

    public final ChannelFactory modifier;

    public final float elevation;

    public final boolean enabled;

    public final ShapeSpec shape;

    public final long containerColor;

    public final long contentColor;

    public final Function2<Object, Object, Object> handleContent;

    public final Function2<Object, Object, Object> extraContent;

    public final Listener2 content;

    public ContentLambda(long scrimColor, ZeroArgFunction onDismiss, SheetController sheetState, SheetOptions options, TrafficSource source, CoroutineScope scope, DispatchFunction callback, ChannelFactory modifier, float elevation, boolean enabled, ShapeSpec shape, long containerColor, long contentColor, Function2<Object, Object, Object> handleContent, Function2<Object, Object, Object> extraContent, Listener2 content) {
        this.scrimColor = scrimColor;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.options = options;
        this.source = source;
        this.scope = scope;
        this.callback = callback;
        this.modifier = modifier;
        this.elevation = elevation;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.handleContent = handleContent;
        this.extraContent = extraContent;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerInterface composerImpl = (ComposerInterface) obj;
        int changed = ((Number) obj2).intValue();
        // The body runs unless the composer allows skipping. The second argument is false only
        // when the low two bits of changed equal 2: changed 2 gives false, while 0 or 3 give true.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ChannelFactory sized = SentinelValue.wrap(SizeModifiers.fillMaxSize(ModifierRoot.EMPTY, 1.0f), SentinelValue.DEFAULT);
            Object remembered = composerImpl.rememberedValue();
            // The semantics block is created only on first composition and stored in the slot, so
            // later recompositions reuse the same instance.
            if (remembered == RememberSentinel.EMPTY) {
                remembered = new SemanticsBlock((byte) 20);
                composerImpl.updateRememberedValue(remembered);
            }
            ChannelFactory semantic = SemanticsModifiers.semantics(sized, false, (DispatchFunction) remembered);
            LayoutPolicy policy = BoxLayouts.boxPolicy(UiConstants.DEFAULT_ALIGNMENT, false);
            int keyHash = ComposerKeys.currentKeyHash(composerImpl);
            LocalsMap locals = composerImpl.currentLocals();
            ChannelFactory materialized = CoroutineUtils.materializeModifier(composerImpl, semantic);
            UiNodeFactory.INSTANCE.getClass();
            composerImpl.startNode();
            // A new node is created only while the composer is inserting. Otherwise the existing
            // node at this position is reused, and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeConstructors.CREATE_NODE);
            } else {
                composerImpl.useNode();
            }
            ResultUtils.set(UiConstants.SET_MEASURE_POLICY, composerImpl, policy);
            ResultUtils.set(UiConstants.SET_RESOLVED_LOCALS, composerImpl, locals);
            NodeUpdater keySetter = UiConstants.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insert or when the value stored in the slot differs
            // from the current hash, so an unchanged hash causes no node update.
            if (composerImpl.inserting || !Equality.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CompositionHelpers.updateKeyHash(keyHash, composerImpl, keyHash, keySetter);
            }
            ResultUtils.set(UiConstants.SET_MODIFIER, composerImpl, materialized);
            // The scrim is visible for every sheet position except Hidden.
            boolean visible = ((SheetPosition) this.sheetState.draggable.current.getValue()) != SheetPosition.Hidden;
            this.options.getClass();
            // The scrim is emitted first and the sheet content second, so they become the box's
            // children in that order.
            SheetComposables.scrim(this.scrimColor, this.onDismiss, visible, composerImpl, 0);
            SheetComposables.sheetContent(this.source, this.scope, this.onDismiss, this.callback, this.modifier, this.sheetState, this.elevation, this.enabled, this.shape, this.containerColor, this.contentColor, 0.0f, this.handleContent, this.extraContent, this.content, composerImpl, 70);
            // Closes the node begun by startNode above.
            composerImpl.end(true);
        } else {
            // Nothing relevant changed, so the composer jumps past this group and keeps its
            // previous output.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
