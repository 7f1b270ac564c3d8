/*
 * Only keeps the seven constructor arguments in final fields. Unlike the Compose measure policy it
 * stands in for, it measures and places no items.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for the captures of Compose's LazyColumn measure policy: arrangement, padding, state, items, alignment, scope and sticky headers.
public final class LazyMeasureState {
    public final VerticalArrangement verticalArrangement;
    public final PaddingValues contentPadding;
    public final LazyLayoutState listState;
    public final kotlin.jvm.functions.Function0<Object> itemProvider;
    public final HorizontalAlignment horizontalAlignment;
    public final CoroutineScope coroutineScope;
    public final StickyPlacement stickyItemsPlacement;

    public LazyMeasureState(VerticalArrangement verticalArrangement, PaddingValues contentPadding, LazyLayoutState listState,
            kotlin.jvm.functions.Function0<Object> itemProvider, HorizontalAlignment horizontalAlignment, CoroutineScope coroutineScope,
            StickyPlacement stickyItemsPlacement) {
        this.verticalArrangement = verticalArrangement;
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.itemProvider = itemProvider;
        this.horizontalAlignment = horizontalAlignment;
        this.coroutineScope = coroutineScope;
        this.stickyItemsPlacement = stickyItemsPlacement;
    }
}
