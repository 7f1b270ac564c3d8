package unnamed

// Stand-in: kotlinx.coroutines.flow.FlowCollector under another renamed name.
typealias FlowSink = kotlinx.coroutines.flow.FlowCollector<Any?>
