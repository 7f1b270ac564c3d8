/*
 * Holds either a mutation gate and block or the inputs of a document import; the constructor that
 * ran sets mode, which decides both which lateinit fields exist and which branch invoke takes.
 * Mode 0 claims the gate's current slot by compare-and-set, cancels the job it displaced, runs the
 * block under the gate's lock and then frees the slot. Mode 1 reads the document on the IO
 * dispatcher. It then either reports a missing file to the profile store or clears loading and
 * stages the text as file content.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Runs one of two jobs, picked by the constructor:
 * - a guarded mutation: only one runs at a time, and a newer one interrupts the one before it;
 * - a file import: reads the picked document and hands its text on.
 */
class FileImportJob : suspend (CoroutineScope) -> Any? {
    /**
     * Mode 0 sets only _mutationGate and _block, and mode 1 sets only the other six; reading a
     * field of the other mode throws UninitializedPropertyAccessException.
     */
    private val mode: Int
    private lateinit var _mutationGate: MutationGate
    private lateinit var _block: DispatchFunction
    private lateinit var _profileStore: ValueSource
    private lateinit var _activeProfileId: String
    private lateinit var _importStaging: MutationHolder
    private lateinit var _appContext: Context
    private lateinit var _importUri: Uri
    private lateinit var _loading: ObservableValue<Boolean>

    constructor(mutationGate: MutationGate, block: DispatchFunction) {
        mode = 0
        _mutationGate = mutationGate
        _block = block
    }

    constructor(
        profileStore: ValueSource,
        activeProfileId: String,
        importStaging: MutationHolder,
        appContext: Context,
        importUri: Uri,
        loading: ObservableValue<Boolean>,
    ) {
        mode = 1
        _profileStore = profileStore
        _activeProfileId = activeProfileId
        _importStaging = importStaging
        _appContext = appContext
        _importUri = importUri
        _loading = loading
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                // The scope must carry a job; without one, !! throws a NullPointerException before
                // any slot is taken.
                val job = scope.taskContext.element(ContextKeys.jobKey)!! as TaskHandle
                val mutation = Mutation(job)
                val current = _mutationGate.current
                // Take the slot; whatever mutation held it before is interrupted.
                claim@ while (true) {
                    val previous = current.get()
                    if (previous != null) {
                        val priority = MutationPriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    do {
                        // The inner loop retries only while the slot still holds previous; once a
                        // different mutation appears, the outer loop rereads it.
                        if (current.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                // The displaced job is cancelled only after the swap, so it is
                                // never cancelled unless this mutation now owns the slot.
                                previous.job.cancelWith(InterruptedMutation("Mutation interrupted"))
                            }
                            break@claim
                        }
                    } while (current.get() === previous)
                }
                val lock = _mutationGate.lock
                // The slot is claimed before the lock, so a newer mutation can take the slot and
                // cancel this one while this one waits or runs.
                lock.acquire()
                try {
                    try {
                        return _block.run()
                    } finally {
                        // Free the slot, unless a newer mutation already took it.
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                    }
                } finally {
                    // Runs after the slot is cleared, even when the block throws.
                    lock.release(null)
                }
            }
            else -> {
                val file = CoroutineLauncher.runOn(
                    Dispatchers.IO,
                    BackgroundTask(_appContext, _importUri, null, 8),
                ) as String?
                if (file == null) {
                    // A null read takes the missing-file path, which leaves _loading untouched.
                    ValueSource.handleMissingFile(_profileStore, _activeProfileId)
                } else {
                    // Loading is cleared before the content is staged, and only when the read
                    // returned text.
                    _loading.value = false
                    MutationHolder.importContent(
                        _importStaging,
                        file,
                        FileKind.FILE,
                    )
                }
                return Unit
            }
        }
    }
}
