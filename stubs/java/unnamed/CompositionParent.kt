package unnamed

import kotlin.coroutines.CoroutineContext

// Stand-in: Compose's CompositionContext (a view's parent composition) under a renamed name: the
// context its effects run in.
class CompositionParent(@JvmField val effectContext: CoroutineContext)
