/*
 * Maintains account storage and a disk-backed data store: it prunes subscriptions of orphaned
 * accounts, reads data with recovery from corruption, and applies transforms that write only on
 * change.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun removeOrphanedSubscriptions(storage: AccountStorage) {
    // Only the first emitted list is used, so this acts on a one-time snapshot.
    val removed = storage.subscriptions.observeAll().first().filter { storage.orphanFilter.matches(it.accountId) }
    for (subscription in removed) {
        storage.subscriptions.delete(subscription.id)
    }
    storage.secrets.cleanup()
    if (removed.isNotEmpty()) {
        val message = Redactor.redact("removed " + removed.size + " account subscription(s) and their secrets")
        Log.i("AccountStorage", message)
        AppLogger.log('I', "AccountStorage", message)
    }
}

suspend fun readDataOrRecover(store: DiskStore, data: Ref.ObjectRef<Any?>, version: Ref.IntRef) {
    try {
        // If reading throws, data keeps its earlier value, which the catch block then writes back.
        data.element = store.coordinator.value.lock { reader, _ -> reader.readData() }
        version.element = store.versionCounter().currentVersion()
    } catch (e: StoreCorruptedException) {
        // rewrite the last known data to replace the corrupted contents
        version.element = store.writeData(data.element, true)
    }
}

suspend fun transformData(store: DiskStore, context: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
    val current = store.readState(true)
    val newData = withContext(context) { transform(current.value) }
    // The hash taken at read time catches in-place mutation by the transform, and a mismatch
    // throws IllegalStateException.
    check((current.value?.hashCode() ?: 0) == current.valueHash) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }
    if (current.value == newData) return newData
    store.writeData(newData, true)
    return newData
}
