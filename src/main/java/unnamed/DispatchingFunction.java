/*
 * Composable callback whose behavior is chosen by kind. Kinds 0 and 1 render the auth screen or
 * auth section for the AuthViewModel payload. Any other kind renders one item of a lazy list, with
 * flags holding the item's overall index and the payload supplying intervals and item scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object payload;
    public final int flags;

    public DispatchingFunction(Object obj, int i, byte b) {
        this.kind = b;
        this.payload = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ComposerInterface composer = (ComposerInterface) obj;
                ((Integer) obj2).intValue();
                AuthViewModel viewModel = (AuthViewModel) this.payload;
                // flags | 1 forces the lowest bit before changedFlags converts it for the call.
                // The incoming Integer is unboxed only, which checks its type.
                SentinelValue.authScreen(viewModel, composer, NodesExtensions.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ComposerInterface panelComposer = (ComposerInterface) obj;
                ((Integer) obj2).intValue();
                AuthViewModel panelViewModel = (AuthViewModel) this.payload;
                SentinelValue.authSection(panelViewModel, panelComposer, NodesExtensions.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ComposerInterface itemComposer = (ComposerInterface) obj;
                int changed = ((Integer) obj2).intValue();
                LazyItemProvider provider = (LazyItemProvider) this.payload;
                // shouldRun receives bit 0 of changed and whether the low two bits differ from 2,
                // and decides whether to compose the item or skip its group.
                if (itemComposer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    int index = this.flags;
                    IndexedInterval interval = provider.content.intervals.intervalFor(index);
                    // The index is made relative to its interval: an interval starting at 10 with
                    // flags 13 gives localIndex 3.
                    int localIndex = index - interval.startIndex;
                    ((Listener2) interval.value.itemContent).render(provider.itemScope, localIndex, itemComposer, 0);
                } else {
                    itemComposer.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
