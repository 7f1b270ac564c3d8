package unnamed

// Stand-in: kotlinx.coroutines' MutableStateFlow (of any value) under a renamed name.
typealias StateFlowCell = kotlinx.coroutines.flow.MutableStateFlow<Any?>
