/*
 * A function object with two variants, fixed by which constructor is used. Variant 0 takes a
 * Dispatcher2 and, when enabled, registers labeled dismiss and expand-or-collapse actions for a
 * sheet based on its current anchor. Variant 1 maps a pair of keyed items to a ContentTransition.
 * It keeps a per-key z value in offsets so that the second item's layer is placed relative to the
 * first.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Function;
import kotlin.Unit;
import java.util.List;

public final class StateCollector2 implements DispatchFunction {
    /**
     * 0 selects the sheet branch; any other value selects the transition branch.
     */
    public final byte variant;
    public final Object host;
    public final Object context;
    /**
     * In variant 0 it gates every action; in variant 1 it takes part in the z-direction choice.
     */
    public final boolean enabled;
    public final Object primary;
    public final Object secondary;
    public final Function handler;
    public final Object extra;

    public StateCollector2(boolean enabled, SheetState sheetState, String dismissLabel, String expandLabel, String collapseLabel, ZeroArgFunction onDismiss, CoroutineScope coroutineScope) {
        this.variant = 0;
        this.enabled = enabled;
        this.host = sheetState;
        this.context = dismissLabel;
        this.primary = expandLabel;
        this.secondary = collapseLabel;
        this.handler = onDismiss;
        this.extra = coroutineScope;
    }

    public StateCollector2(KeyFloatMap offsets, FlagHolder flags, boolean enabled, DispatchFunction enterFor, DispatchFunction exitFor, DispatchFunction sizeFor, ValueProvider visibleItems) {
        this.variant = 1;
        this.host = offsets;
        this.context = flags;
        this.enabled = enabled;
        this.primary = enterFor;
        this.secondary = exitFor;
        this.handler = sizeFor;
        this.extra = visibleItems;
    }

    @Override
    public final Object apply(Object input) {
        byte variant = this.variant;
        Object extra = this.extra;
        Function handler = this.handler;
        Object secondary = this.secondary;
        Object primary = this.primary;
        boolean enabled = this.enabled;
        Object context = this.context;
        Object host = this.host;
        switch (variant) {
            case 0: {
                SheetState sheetState = (SheetState) host;
                AnchoredState anchoredState = sheetState.anchoredState;
                String dismissLabel = (String) context;
                String expandLabel = (String) primary;
                String collapseLabel = (String) secondary;
                ZeroArgFunction onDismiss = (ZeroArgFunction) handler;
                CoroutineScope coroutineScope = (CoroutineScope) extra;
                Dispatcher2 receiver = (Dispatcher2) input;
                // When disabled, nothing is registered and Unit is still returned.
                if (enabled) {
                    FunctionAdapter dismissAction = new FunctionAdapter(onDismiss, (byte) 2);
                    receiver.set(ActionKeys.DISMISS, new LabeledAction(dismissLabel, dismissAction));
                    SheetValue current = (SheetValue) anchoredState.currentValue.getValue();
                    SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                    // A partially expanded sheet offers expand. Otherwise collapse is offered only
                    // if a partially expanded anchor exists. With neither, only dismiss is
                    // registered.
                    if (current == partiallyExpanded) {
                        MultiTaskAction expandAction = new MultiTaskAction(sheetState, coroutineScope, sheetState, (byte) 11);
                        receiver.set(ActionKeys.EXPAND, new LabeledAction(expandLabel, expandAction));
                    } else if (anchoredState.anchors().map.containsKey(partiallyExpanded)) {
                        TaggedAction collapseAction = new TaggedAction(sheetState, coroutineScope, (byte) 28);
                        receiver.set(ActionKeys.COLLAPSE, new LabeledAction(collapseLabel, collapseAction));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                KeyFloatMap offsets = (KeyFloatMap) host;
                FlagHolder flags = (FlagHolder) context;
                DispatchFunction enterFor = (DispatchFunction) primary;
                DispatchFunction exitFor = (DispatchFunction) secondary;
                DispatchFunction sizeFor = (DispatchFunction) handler;
                ValueProvider visibleItems = (ValueProvider) extra;
                StatePair pair = (ValuePairMatcher) input;
                // If the first item is not visible, the result is no enter or exit effect and a z
                // of 0, and offsets is left untouched.
                boolean contains = ((List) visibleItems.getValue()).contains(pair.getFirst());
                float zIndex = 0.0F;
                ContentTransition transition;
                if (contains) {
                    String firstKey = ((KeyedItem) pair.getFirst()).key;
                    // An unknown first key is stored as 0 so that later transitions start from a
                    // known layer.
                    int index = offsets.indexOf(firstKey);
                    if (index >= 0) {
                        zIndex = offsets.values[index];
                    } else {
                        offsets.put(firstKey, 0.0F);
                    }
                    // When the keys differ, the second item's z is the first's plus or minus 1.
                    // For example, a first z of 2 gives 3 when both the flag and enabled are
                    // false, and 1 otherwise. The same key keeps the same z.
                    if (!((KeyedItem) pair.getSecond()).key.equals(((KeyedItem) pair.getFirst()).key)) {
                        if (!(Boolean) flags.flagState.getValue() && !enabled) {
                            zIndex += 1.0F;
                        } else {
                            zIndex -= 1.0F;
                        }
                    }
                    // The second item's z is stored so the next transition that starts from it can
                    // find it.
                    offsets.put(((KeyedItem) pair.getSecond()).key, zIndex);
                    // The three supplied functions each derive their part from the same pair.
                    transition = new ContentTransition((EnterEffect) enterFor.apply(pair), (ExitEffect) exitFor.apply(pair), zIndex, (SizeSpec) sizeFor.apply(pair));
                } else {
                    transition = new ContentTransition(EnterEffect.NONE, ExitEffect.NONE, 0.0F, new SizeSpec(Vector2AnimationSpec.DEFAULT));
                }
                return transition;
            }
        }
    }
}
