package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Stand-in for Compose's Recomposer under a renamed name: its state lock, close cause and state
// flow, which its effect job's completion sets to ShutDown.
public final class ProbeSessionHolder {
    public final Object lock = new Object();
    public Throwable error;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
