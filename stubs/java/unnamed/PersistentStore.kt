package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

// Stand-ins: androidx.datastore's pieces as the graph builds the settings store with them (binding
// 18): the store (DataStoreImpl) over its file, wrapped (twice) in the store handle. The settings
// are kept in shared preferences (SettingsRepository) under the name the file provider gives; the
// serializer and the migration list are kept, not run.

/** The store over its storage: the app's SettingsRepository on the storage's preferences. */
class PersistentStore(
    storage: FileStorage,
    @JvmField val migrations: List<*>,
    @JvmField val serializer: SerializerAdapter,
    @JvmField val scope: CoroutineScope,
) : SettingsRepository(storage.preferences())

/** A handle on a store: the same store. */
class StoreWrapper(store: SettingsRepository) : SettingsRepository(store)

/** The store's file (FileStorage): its name and context from the provider. */
class FileStorage(private val provider: StorageFileProvider) {
    fun preferences(): SharedPreferences = provider.context().getSharedPreferences(provider.name(), Context.MODE_PRIVATE)

    companion object
}

/** The store's file provider (kind 7: the settings store's file, in the context kind 1 of ContextHolder gives). */
class StorageFileProvider(private val contextSource: ContextHolder, private val kind: Byte) {
    fun context(): Context = contextSource.invoke() as Context

    fun name(): String = "settings"
}

/** The store's serializer (kind 17 over the settings' codec). */
class SerializerAdapter(@JvmField val codec: SerializerVariant, @JvmField val kind: Byte)

/** The settings' codec (kind 2). */
class SerializerVariant(@JvmField val kind: Byte)
