package unnamed

import kotlin.coroutines.Continuation

// Stand-in: the edit block androidx.datastore's edit runs on a preferences copy (called with its continuation).
fun interface PreferenceEditor {
    fun edit(preferences: PreferenceSet, continuation: Continuation<*>): Any?
}
