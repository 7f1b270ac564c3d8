/*
 * Exposes the repository source as a StateFlow scoped to this holder, starting at ThemeMode.SYSTEM
 * and keeping upstream collected for 5000 ms after the last subscriber leaves.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class CloseableStateHolder extends CloseableRegistry {
    public final StateFlow state;

    public CloseableStateHolder(AppContainer container) {
        this.state = FlowKt.stateIn(new FlowAdapter(container.repository.source, (byte) 9), ScopeUtil.scopeOf(this), SharingStarted.Companion.WhileSubscribed(5000, Long.MAX_VALUE), ThemeMode.SYSTEM);
    }
}
