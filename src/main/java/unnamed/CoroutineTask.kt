/*
 * Runs many unrelated suspend bodies through one coroutine class. The byte kind chosen at
 * construction selects, in both create and invokeSuspend, which body runs and how first, second
 * and third are read. A caller invokes the lambda with a receiver and a continuation; invoke asks
 * create for a fresh instance holding the captured values plus the receiver, then starts
 * invokeSuspend on it with a Unit result. Each body has the same two-step shape: while stateId is
 * false it rethrows a failed incoming result, sets stateId and makes its suspending call,
 * returning COROUTINE_SUSPENDED if that call suspends; once resumed it rethrows any failure
 * carried in the result and finishes the work. Several bodies store values in first or second so
 * they survive the suspension, which is why those two fields are mutable while kind and third are
 * fixed.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import android.content.Context
import android.content.Intent
import com.belnenex.vpn.BelnenexApp
import java.time.Instant
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 * [first], [second] and [third] hold the captured values of that body.
 */
class CoroutineTask : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * False until a body has begun its suspending call. The resumed branches rely on it being
     * true, so each body sets it just before the call that may suspend; if it stayed false, a
     * resume would run the first step again.
     */
    var stateId = false
    /**
     * Picks the body. create copies it unchanged for every listed value and turns any unlisted
     * value into 29. invokeSuspend sends 28 to loadAndPublish and every value outside 0 to 28 to
     * its final branch.
     */
    val kind: Byte
    /**
     * Holds either a captured value or, after the first step, state a body keeps across
     * suspension, such as the joined Job in kind 1 or the channel in kind 20. Some bodies set it
     * to null before suspending once they no longer read it.
     */
    var first: Any? = null
    /**
     * Holds a captured value. Kind 1 stores the receiver scope here, and kind 20 reuses it for the
     * channel iterator while the loop runs.
     */
    var second: Any? = null
    /**
     * Set by every constructor and never reassigned. Each body casts it to the type that body
     * expects.
     */
    val third: Any?

    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Leaves first and second null. create uses it for kind 1, which then stores its receiver in
     * second, and for kind 20, which fills both fields itself.
     */
    constructor(third: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Used by kinds whose body reads all three captured values. The receiver passed to create is
     * ignored for these kinds.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Body for kind 28. It calls the fetch function held in first, then publishes the outcome to
     * the loader's output. It clears loader.loading on every exit after the fetch starts,
     * including thrown errors, so a failure never leaves the flag set. A LoadSuccess becomes a
     * CountedValue pairing its value with its entry count: a success with 3 entries gives count 3.
     * A LoadFailure is passed through the function in third, and the result is published. Any
     * other outcome throws NoWhenBranchMatchedException.
     */
    private fun loadAndPublish(result: Any?): Any? {
        val loader = second as ListLoader
        val loading = loader.loading
        val output = loader.output
        val resumed = stateId
        var value = result
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // On resume, a failed fetch result is rethrown only after loading has been
                // cleared.
                ResultChecks.throwOnFailure(value)
            } catch (e: Throwable) {
                loading.value = false
                throw e
            }
        } else {
            // On first entry, a failed start result is rethrown before the fetch runs, and loading
            // is left as it was.
            ResultChecks.throwOnFailure(value)
            try {
                val fetch = first as Function1<Any?, Any?>
                // Set before the fetch is invoked, so the resume that follows a suspension takes
                // the other branch.
                stateId = true
                value = fetch.invoke(this)
            } catch (e: Throwable) {
                loading.value = false
                throw e
            }
            val suspended = SuspendState.COROUTINE_SUSPENDED
            // If the fetch suspended, loading stays unchanged until the resume publishes the
            // outcome.
            if (value === suspended) {
                return suspended
            }
        }
        try {
            val outcome = value as LoadOutcome
            if (outcome is LoadSuccess) {
                val counted = CountedValue(outcome.value, outcome.entries.size)
                output.value = counted
            } else {
                if (outcome !is LoadFailure) {
                    throw NoWhenBranchMatchedException()
                }
                output.setValue((third as Function1<Any?, Any?>).invoke(outcome.error))
            }
        } catch (e: Throwable) {
            loading.value = false
            throw e
        }
        loading.value = false
        return UnitResult.instance
    }

    /**
     * Starts a fresh copy of this lambda for receiver p1 and continuation p2. For kind 9, the
     * first step's return value is dropped and COROUTINE_SUSPENDED is returned, so the caller
     * waits for a resume. For every other kind, whatever the first step returned goes straight
     * back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.instance
        return when (kind.toInt()) {
            9 -> {
                (create(p2 as Continuation<Any?>, p1) as CoroutineTask).invokeSuspend(unit)
                SuspendState.COROUTINE_SUSPENDED
            }
            else -> (create(p2 as Continuation<Any?>, p1) as CoroutineTask).invokeSuspend(unit)
        }
    }

    /**
     * Builds the instance that actually runs, bound to completion. For most kinds the receiver
     * value is stored in first, or in second for kind 1. Kinds whose body needs no receiver ignore
     * it. An unlisted kind is built as kind 29 and runs in invokeSuspend's final branch.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            // These kinds read all three captured values and no receiver.
            0, 2, 7, 10, 11, 13, 16, 19, 28 -> CoroutineTask(first, second, third, completion, kind)
            // Kind 1's receiver is the scope used to launch the session job.
            1 -> CoroutineTask(third, completion, kind).also { it.second = value }
            17, 22 -> CoroutineTask(second, third, completion, kind)
            // Kind 20 needs only the channel in third; first and second are filled in as the loop
            // starts.
            20 -> CoroutineTask(third, completion, kind)
            3, 4, 5, 6, 8, 9, 12, 14, 15, 18, 21, 23, 24, 25, 26, 27 ->
                CoroutineTask(second, third, completion, kind).also { it.first = value }
            else -> CoroutineTask(second, third, completion, 29).also { it.first = value }
        }
    }

    /**
     * Runs or resumes the body chosen by kind. result is Unit on the first call and otherwise the
     * value delivered by the last resume. A failure carried in result is rethrown by
     * ResultChecks.throwOnFailure before the body continues.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            // Moves the controller in first to the primary target in second. Once the move
            // completes, with or without suspending, it calls the optional callback in third.
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = first as TargetController
                    val target = second as PrimaryTarget
                    stateId = true
                    if (controller.moveTo(target, this) === suspended) {
                        return suspended
                    }
                }
                // A null callback is allowed; the body still returns Unit.
                val callback = third as DoneCallback?
                if (callback != null) {
                    callback.onDone()
                }
                return UnitResult.instance
            }
            // Starts a session job for the current ready session while keeping at most one active
            // run per RunKey. It then joins that job and, whether the join succeeds or fails,
            // clears the launcher's active run if it still holds this job.
            1 -> {
                val scope = second as CoroutineScope?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val job: Job
                var failure: Throwable? = null
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)
                    // Only a ReadySession whose handled flag is false starts a run. Any other
                    // state, or an already handled session, ends the body with Unit.
                    val value = (third as SessionLauncher).host.state.flow.getValue()
                    val ready = if (value is ReadySession) value else null
                    if (ready == null) {
                        return UnitResult.instance
                    }
                    if (ready.handled) {
                        return UnitResult.instance
                    }
                    val profile = ready.profile
                    // The key combines profile id, token, region and protocol. Two ready states
                    // that differ in any one of these get different keys.
                    val key = RunKey(profile.id, ready.token, profile.region, profile.protocol)
                    // Started LAZY so the job can be cancelled without ever running if another run
                    // keeps the slot.
                    job = scope!!.launch(start = CoroutineStart.LAZY, block = SuspendStep(third as SessionLauncher, ready, null, 5))
                    val launcher = third as SessionLauncher
                    var replaced = false
                    // Only one run per key may be active; a different or finished run is replaced.
                    synchronized(launcher.lock) {
                        val current = launcher.activeRun
                        // The new job takes the slot when there is no run, when the run's key
                        // differs, or when the run's job is no longer active. An older run is
                        // cancelled before it is replaced.
                        if (current == null || current.key != key || !(current.job as Job).isActive()) {
                            if (current != null) {
                                (current.job as Job).cancel(null)
                            }
                            launcher.activeRun = KeyedJob(key, job, 2)
                            replaced = true
                        }
                    }
                    // An active run with the same key keeps the slot; the new, never-started job
                    // is cancelled and the body ends.
                    if (!replaced) {
                        job.cancel(null)
                        return UnitResult.instance
                    }
                    try {
                        job.start()
                        // The scope is no longer read, so second is cleared. first keeps the job
                        // for the resume branch.
                        second = null
                        first = job
                        stateId = true
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A failure from join or start is held so the slot can be released before
                        // it is rethrown.
                        failure = e
                    }
                } else {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the job comes back from first, and a failed join result is held
                    // rather than thrown at once.
                    job = first as Job
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val launcher = third as SessionLauncher
                synchronized(launcher.lock) {
                    val current = launcher.activeRun
                    // Clears the slot only when it still holds this job, so a newer run registered
                    // during the join is left in place.
                    if ((if (current != null) current.job as Job else null) === job) {
                        launcher.activeRun = null
                    }
                }
                // The held failure is rethrown only after the slot check under the lock.
                if (failure != null) {
                    throw failure
                }
                return UnitResult.instance
            }
            // Runs the block in first with the argument in second. Once the block completes, it
            // cancels the scope in third with a StopSignal. If the block throws, this body does
            // not reach the cancel.
            2 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = first as Function2<Any?, Any?, Any?>
                    val argument = second
                    stateId = true
                    if (block.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                (third as CoroutineScope).cancel(StopSignal())
                return UnitResult.instance
            }
            // Collects a snapshot flow of the reader function in second. The collector is built
            // from a fresh ObjectRef, the scope in first and the function in third. The body
            // returns Unit when collection completes.
            3 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val ref = Ref.ObjectRef<Any?>()
                    val flow = SnapshotFlows.snapshotFlow(second as Function0<Any?>)
                    val collector = CollectorStep(ref, scope, third as Function2<Any?, Any?, Any?>, 0)
                    stateId = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Calls the handler in second with the gesture node's scope and the pointer position
            // in first, then returns Unit once the handler completes.
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val position = first as PointerPosition
                    val handler = second as Function3<Any?, Any?, Any?, Any?>
                    val gestureScope = (third as GestureNode).scope
                    stateId = true
                    if (handler.invoke(gestureScope, position, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Like kind 4, but unpacks a PositionEvent so the handler also receives the event's
            // payload after the position.
            5 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val event = first as PositionEvent
                    val position = event.position as PointerPosition
                    val payload = event.payload
                    val handler = second as Function4<Any?, Any?, Any?, Any?, Any?>
                    val gestureScope = (third as GestureNode).scope
                    stateId = true
                    if (handler.invoke(gestureScope, position, payload, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Collects a snapshot flow that reads the observed state in second. The collector is
            // built from the producing scope in first, that state and the observable in third. The
            // body returns when collection completes.
            6 -> {
                val observed = second as ObservedState
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = first as ProducingScope
                    val flow = SnapshotFlows.snapshotFlow(ReadStep(observed, 1))
                    val collector = CollectorStep(producer, observed, third as ObservableValue, 1)
                    stateId = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Runs the submit function in first, then applies its SubmitResult to the form model's
            // uiState in a compare-and-set loop. A concurrent update therefore causes a rebuild
            // from the newer state instead of being overwritten.
            7 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val value: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val submit = first as Function1<Any?, Any?>
                    stateId = true
                    value = submit.invoke(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val outcome = value as SubmitResult
                val uiState = (second as FormModel).uiState
                val reset = third as Function1<Any?, Any?>
                var output: Any? = null
                while (true) {
                    // Each pass rereads uiState and derives a base copy of it, which the branches
                    // below then change according to the outcome.
                    val current = uiState.getValue()
                    var next = FormState.copyOf(current as FormState, null, null, null, null, null, null, false, null, null, false,
                            false, null, 16319)
                    // ResultDone passes the base state through the reset function in third and
                    // then blanks one text field with an empty string.
                    if (outcome == ResultDone.instance) {
                        next = FormState.copyOf(reset.invoke(next) as FormState, null, null, "", null, null, null, false, null, null, false,
                                false, null, 16379)
                    } else if (outcome is ResultError) {
                        next = FormState.copyOf(next, ErrorStatus(outcome.detail), null, "", null, "", null, false, null, null,
                                false, false, null, 16362)
                    } else if (outcome == ResultPending.instance) {
                        next = FormState.copyOf(next, PendingStatus.instance, null, null, null, null, "", false, null, null, false, false, null,
                                16350)
                    } else if (outcome != ResultIgnored.instance) {
                        // ResultOffline attaches an OFFLINE notice; ResultFailed attaches the
                        // notice FormModel.errorFor builds for it.
                        if (outcome == ResultOffline.instance) {
                            next = FormState.copyOf(next, null, null, null, null, null, null, false,
                                    Notice(NoticeKind.OFFLINE, null, null), null, false, false, null, 16255)
                        } else {
                            // Any other outcome reaches Errors.noWhenBranchMatched; if that
                            // returns, the loop ends and the body returns null.
                            if (outcome !is ResultFailed) {
                                Errors.noWhenBranchMatched()
                                break
                            }
                            next = FormState.copyOf(next, null, null, null, null, null, null, false, FormModel.Companion.errorFor(outcome), null, false,
                                    false, null, 16255)
                        }
                    }
                    // A failed compareAndSet means another writer changed uiState since it was
                    // read. The loop then recomputes from the new value.
                    if (uiState.compareAndSet(current, next)) {
                        output = UnitResult.instance
                        break
                    }
                }
                return output
            }
            // Fetches a balance top-up. It builds a GET request whose path is v1/balance/topups
            // followed by the id in third, passes the optional param from first to
            // InvoiceParser.buildRequest, and runs the request through ApiCallLambda with a
            // ResponseDecoder. On resume, the call's result is returned as it arrived.
            8 -> {
                val param = first as String?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val response: Any?
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = (second as BalanceRepository).api
                    val id = third as String
                    // The param has already been read into a local, so first is cleared before the
                    // call that may suspend.
                    first = null
                    stateId = true
                    val url = api.baseUrl.newBuilder()
                    url.addPathSegments("v1/balance/topups")
                    // Appends the whole id as one more path segment. An id of abc gives a path
                    // ending in v1/balance/topups/abc.
                    url.push(id, 0, id.length, false, false)
                    val builder = InvoiceParser.buildRequest(url.build(), param)
                    builder.get()
                    val request = HttpRequest(builder)
                    val parser = ResponseDecoder(api, 4)
                    var value = CoroutineUtils.runSuspending(ApiCallLambda(api, request, parser, null, 2), this)
                    if (value === suspended) {
                        value = suspended
                    }
                    response = value
                }
                return response
            }
            // Launches a TickerStep in the scope from first once, then loops forever: it writes
            // Instant.now() into the observable in third and waits one second. The loop has no
            // normal exit; it ends only when a resume delivers a failure, such as cancellation,
            // which throwOnFailure rethrows.
            9 -> {
                val scope = first as CoroutineScope?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                var output: Any? = null
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope!!.launch(block = TickerStep(second as TickerHost, null, 0))
                }
                // Publishes the current time once a second until cancelled.
                while (true) {
                    (third as ObservableValue).setValue(Instant.now())
                    // The scope is not needed after the launch, so first is cleared before the
                    // first delay.
                    first = null
                    stateId = true
                    // Every delay that suspends returns here. The next resume re-enters this
                    // branch and writes the next timestamp.
                    if (Delays.delay(1000L, this) === suspended) {
                        output = suspended
                        break
                    }
                }
                return output
            }
            // Calls repeatOnLifecycle on the lifecycle in first with stage STARTED. The block is a
            // kind 9 ticker built from second and third, so each start of that block receives its
            // scope as first through create.
            10 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val lifecycle = first as LifecycleRef
                    val stage = LifecycleStage.STARTED
                    val block = CoroutineTask(second, third, null, 9)
                    stateId = true
                    if (LifecycleRepeat.repeatOnLifecycle(lifecycle, stage, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Brings a target into view. Bounds come from a BoundsStep over the host, the optional
            // view in second and the optional action in third. If the bounds exist and are not
            // already visible in the viewport node, a ViewRequest is queued and the body suspends
            // on a cancellable continuation until the request resumes or cancels it.
            11 -> {
                val unit = UnitResult.instance
                val host = first as ScrollHost
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val node = host.viewportNode
                    val boundsSource = BoundsStep(host, second as StatefulView?, third as TaggedAction?)
                    stateId = true
                    val target = boundsSource.invoke() as Bounds?
                    val value: Any?
                    if (target != null && !ViewportNode.isRectVisible(node, target, 0L, 0L, 3)) {
                        val continuation = CancellableCont(1, intercepted())
                        continuation.initCancellability()
                        val request = ViewRequest(boundsSource, continuation)
                        val queue = node.requests
                        val requests = queue.items
                        // The bounds are read a second time. If they are now null, the
                        // continuation is resumed immediately and no request is queued.
                        val requestBounds = boundsSource.invoke() as Bounds?
                        if (requestBounds == null) {
                            continuation.resumeWith(unit)
                        } else {
                            // When the continuation is cancelled, an ActionStep receives the queue
                            // and this request.
                            continuation.invokeOnCancellation(ActionStep(queue, request, 9))
                            // The scan runs from the newest request at the last index down to the
                            // oldest at index 0. An empty queue skips the scan and inserts at the
                            // front.
                            val span = 0 until requests.size
                            val lowest = span.first
                            var index = span.last
                            // Insert after the newest queued request whose bounds contain the new ones, otherwise at the front.
                            run insert@{
                                if (lowest <= index) {
                                    while (true) {
                                        val other = (requests.content[index] as ViewRequest).bounds.invoke() as Bounds?
                                        if (other != null) {
                                            val intersection = requestBounds.intersect(other)
                                            // If the new bounds lie inside a queued request's
                                            // bounds, the intersection equals the new bounds and
                                            // the request goes right after that one. For example,
                                            // new (10,10,20,20) inside queued (0,0,100,100).
                                            if (intersection == requestBounds) {
                                                requests.add(index + 1, request)
                                                return@insert
                                            }
                                            // If neither rectangle contains the other, every
                                            // request from this index to the end of the queue is
                                            // cancelled with the interruption cause, and the scan
                                            // continues toward older requests.
                                            if (intersection != other) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var pending = requests.size - 1
                                                if (index <= pending) {
                                                    while (true) {
                                                        (requests.content[pending] as ViewRequest).continuation.cancel(cause)
                                                        if (pending == index) {
                                                            break
                                                        }
                                                        pending--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == lowest) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached only when no queued request's bounds contain the new
                                // bounds.
                                requests.add(0, request)
                            }
                            // Animation is started only if the node is not already animating, so
                            // an animation already running is not restarted.
                            if (!node.animating) {
                                node.startAnimation(0L)
                            }
                        }
                        // getResult yields COROUTINE_SUSPENDED while the request waits. Any other
                        // value is replaced by Unit.
                        var pendingResult = continuation.getResult()
                        if (pendingResult !== suspended) {
                            pendingResult = unit
                        }
                        value = pendingResult
                    } else {
                        value = unit
                    }
                    if (value === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Starts a producer coroutine with ATOMIC start over a new channel built from the
            // source's capacity and overflow setting. The producer runs a SuspendStep over the
            // source. The body then emits everything the producer sends into the collector in
            // second.
            12 -> {
                val unit = UnitResult.instance
                val scope = first as CoroutineScope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sink = second as FlowCollector<Any?>
                    val source = third as ChannelSource
                    val context = source.context
                    val capacity = source.capacity
                    // A capacity of -3 is passed to Channels.create as -2. Every other value,
                    // including 0, passes through unchanged.
                    val size = if (capacity == -3) -2 else capacity
                    val overflow = source.overflow
                    val start = CoroutineStart.ATOMIC
                    val block = SuspendStep(source, null, 11)
                    val channel = Channels.create(size, 4, overflow)
                    // The producer's context combines the scope in first with the source's own
                    // context.
                    val producerContext = scope.newCoroutineContext(context)
                    val producer = ProducerJob(producerContext, channel)
                    producer.start(start, producer, block)
                    first = null
                    stateId = true
                    // The true argument is passed to emitAll together with the producer. A result
                    // other than COROUTINE_SUSPENDED is treated as Unit.
                    val value = CoroutineUtils.emitAll(sink, producer, true, this)
                    if ((if (value !== suspended) unit else value) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Saves the DNS list in second and the MTU in third through the model's
            // settings.update. It then mirrors both values as text fields in the model and copies
            // those texts into model.state.
            13 -> {
                val mtu = third as MtuValid
                val dnsServers = second as DnsListValid
                val model = first as PhoneInputViewModel
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val settings = model.settings
                    // The update action receives the DNS list and the MTU.
                    val action = ActionStep(dnsServers, mtu, 10)
                    stateId = true
                    if (settings.update(action, this) === suspended) {
                        return suspended
                    }
                }
                // The DNS servers are joined with ", ", so ["a", "b"] becomes "a, b".
                model.dnsText = dnsServers.items.joinToString(", ")
                // A null MTU shows as an empty string.
                model.mtuText = mtu.mtu?.toString() ?: ""
                val uiState = model.state
                // Retries until the DNS and MTU texts are applied to the latest state.
                while (true) {
                    val value = uiState.getValue()
                    if (uiState.compareAndSet(value,
                            ConnectionSettings.copy(value as ConnectionSettings, model.dnsText, model.mtuText, null, null, false, true, false, null, null, null, 1945))) {
                        break
                    }
                }
                return UnitResult.instance
            }
            // Sends an update to the store's actor and waits for its answer. The UpdateMessage
            // carries the transform in third, a new deferred, the last cached state and the
            // scope's context. The deferred's value becomes the body's result, and on resume that
            // result is returned as it arrived.
            14 -> {
                val store = second as StoreImpl
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                var output: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        output = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val ack = CoroutineUtils.newDeferred()
                    val current = store.cache.currentState()
                    // A StoreData cache state is wrapped as CachedState of its value. Any other
                    // cache state is sent as it is.
                    val lastState = if (current is StoreData) CachedState(current.value) else current
                    val message = UpdateMessage(third as Function2<Any?, Any?, Any?>, ack, lastState, scope.context)
                    val actor = store.actor
                    val sent = (actor.channel as BufferedChannel).trySend(message)
                    // A closed channel rethrows its cause, or a `ClosedSendChannelException` when it was
                    // closed without one.
                    if (sent is ClosedResult) {
                        val cause = sent.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    // A failed send that is not a closed channel reaches
                    // Errors.illegalState("Check failed.") and the body returns null.
                    if (sent !is FailedResult) {
                        // The first pending message starts the consumer.
                        if (((actor.counter as CounterBox).value as AtomicInteger).getAndIncrement() == 0) {
                            (actor.scope as CoroutineScope).launch(block = ActorStep(actor, null, 7))
                        }
                        stateId = true
                        // Returns the deferred's value, or COROUTINE_SUSPENDED while it is
                        // pending.
                        output = ack.await(this)
                        if (output === suspended) {
                            output = suspended
                        }
                    } else {
                        Errors.illegalState("Check failed.")
                    }
                }
                return output
            }
            // Sets the scroll state's scrolling flag to true and runs the block in third on the
            // scroll scope in first. The flag is reset to false whether the block completes or
            // throws, and any failure is rethrown after the reset.
            15 -> {
                val scrolling = (second as ScrollStateImpl).scrolling
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                var failure: Throwable? = null
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // A failed start result is rethrown here, before the flag is set, so the flag
                    // is never left true on this path.
                    ResultChecks.throwOnFailure(result)
                    val scrollScope = first as ScrollingScope
                    scrolling.setValue(true)
                    try {
                        val block = third as Function2<Any?, Any?, Any?>
                        stateId = true
                        if (block.invoke(scrollScope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                scrolling.setValue(false)
                if (failure != null) {
                    throw failure
                }
                return UnitResult.instance
            }
            // Runs a kind 15 task for the scroll state in first through MutateStep, under the
            // state's mutex and the priority in second. The kind 15 task receives its scroll scope
            // as first through create.
            16 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = first as ScrollStateImpl
                    val mutex = state.mutex
                    val scrollScope = state.scope
                    val priority = second as Priority
                    val block = CoroutineTask(state, third, null, 15)
                    stateId = true
                    if (CoroutineUtils.runSuspending(MutateStep(priority, mutex, block, scrollScope, null), this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Loads text from the source in third, keeping the context in first across suspension.
            // It then opens the system chooser for an ACTION_SEND intent of type text/plain with
            // the text as EXTRA_TEXT. A null text is put as a null extra.
            17 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val text: Any?
                val context: Context
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    context = first as Context
                    ResultChecks.throwOnFailure(result)
                    text = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    context = second as Context
                    val source = third as ShareTextSource
                    first = context
                    stateId = true
                    text = source.load(this)
                    if (text === suspended) {
                        return suspended
                    }
                }
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", text as String?)
                // The chooser is created with a null title.
                context.startActivity(Intent.createChooser(intent, null))
                return UnitResult.instance
            }
            // Collects the feed's events with a collector built from a new list, the scope in
            // first and the event sink in third, and returns Unit when collection ends.
            18 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val list = ArrayList<Any?>()
                    val events = (second as EventFeed).events()
                    val collector = CollectorStep(list, scope, third as EventSink, 2)
                    stateId = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Same as kind 0, but the controller in first moves to the SecondaryTarget in second
            // before the optional callback in third runs.
            19 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = first as TargetController
                    val target = second as SecondaryTarget
                    stateId = true
                    if (controller.moveTo(target, this) === suspended) {
                        return suspended
                    }
                }
                val callback = third as DoneCallback?
                if (callback != null) {
                    callback.onDone()
                }
                return UnitResult.instance
            }
            // Drains the buffered channel in third. For each element it clears
            // ApplyScheduler.pending and, if the global snapshot has modifications, advances the
            // global snapshot. The channel and iterator are kept in first and second so a resume
            // continues the same loop.
            20 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val channel: ReceiveSource
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the channel comes back from first and the iterator from second.
                    channel = first as ReceiveSource
                } else {
                    ResultChecks.throwOnFailure(result)
                    channel = third as BufferedChannel
                }
                try {
                    val iterator: ChannelIterator
                    var hasNext: Any?
                    if (resumed) {
                        iterator = second as ChannelIterator
                        ResultChecks.throwOnFailure(result)
                        // The resumed value is the Boolean answer to the hasNext call that
                        // suspended.
                        hasNext = result
                    } else {
                        iterator = ChannelIterator(third as BufferedChannel)
                        first = channel
                        second = iterator
                        stateId = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // Each signal applies pending global snapshot changes, if there are any.
                    while (hasNext as Boolean) {
                        iterator.next()
                        ApplyScheduler.pending.set(false)
                        var changed = false
                        // The modified set is checked under the registry lock, and advanceGlobal
                        // runs after the lock is released. A null or empty set skips the advance.
                        synchronized(SnapshotRegistry.lock) {
                            val modified = SnapshotRegistry.globalSnapshot.modified
                            changed = modified != null && modified.isNotEmpty()
                        }
                        if (changed) {
                            SnapshotRegistry.advanceGlobal()
                        }
                        first = channel
                        second = iterator
                        stateId = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // A CancellationException is passed on as is. Any other error is wrapped in
                    // one with the original as its cause. The channel is cancelled with it, and
                    // the original error is rethrown.
                    val cause = e as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.cancel(cause)
                    throw e
                }
                // When the channel is exhausted, it is cancelled with a null cause.
                channel.cancel(null)
                return UnitResult.instance
            }
            // Same flow as kind 8, but the path is v1/payment-invoices followed by the id in
            // third, and the response is mapped by a TaskDispatcher.
            21 -> {
                val param = first as String?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val response: Any?
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = (second as ProbeRepositoryWrapper).api
                    val id = third as String
                    first = null
                    stateId = true
                    val url = api.baseUrl.newBuilder()
                    url.addPathSegments("v1/payment-invoices")
                    url.push(id, 0, id.length, false, false)
                    val builder = InvoiceParser.buildRequest(url.build(), param)
                    builder.get()
                    val request = HttpRequest(builder)
                    val mapper = TaskDispatcher(api, 23)
                    var value = CoroutineUtils.runSuspending(ApiCallLambda(api, request, mapper, null, 7), this)
                    if (value === suspended) {
                        value = suspended
                    }
                    response = value
                }
                return response
            }
            // Awaits the AsyncLoader in third and stores its value in the ObjectRef from second.
            // The ref is kept in first across suspension.
            22 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val loaded: Any?
                val ref: Ref.ObjectRef<Any?>
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = first as Ref.ObjectRef<Any?>
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    ref = second as Ref.ObjectRef<Any?>
                    val loader = third as AsyncLoader
                    first = ref
                    stateId = true
                    loaded = loader.load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                ref.element = loaded
                return UnitResult.instance
            }
            // Calls runner.run with the scope, the config and this continuation, then returns
            // COROUTINE_SUSPENDED whatever run returned. The body therefore finishes only when
            // that continuation is resumed, and the resume branch returns Unit.
            23 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                var output: Any? = null
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        output = UnitResult.instance
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val runner = second as SessionRunner
                    val config = third as RunConfig
                    stateId = true
                    runner.run(scope, config, this)
                    output = suspended
                }
                return output
            }
            // Runs the block in third with the scope in first and completes the DeferredResult in
            // second with its outcome. The deferred is kept in first across suspension.
            24 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                val deferred: Job
                var outcome: Any? = null
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deferred = first as DeferredResult
                    try {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        // A failure delivered on resume becomes a FailureResult instead of being
                        // thrown.
                        outcome = FailureResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    deferred = second as DeferredResult
                    val block = third as Function2<Any?, Any?, Any?>
                    try {
                        first = deferred
                        stateId = true
                        outcome = block.invoke(scope, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // An exception thrown while the block starts is also captured as a
                        // FailureResult instead of propagating.
                        outcome = FailureResult(e)
                    }
                }
                // A result carrying an exception completes the deferred exceptionally; any other
                // result completes it with that value.
                val error = Results.exceptionOrNull(outcome)
                if (error == null) {
                    deferred.completeState(outcome)
                } else {
                    deferred.completeState(ExceptionalCompletion(error, false))
                }
                return UnitResult.instance
            }
            // Calls the ScrollRunner in second with a BindStep over the session scope in first and
            // the ScrollSession in third, and returns Unit once the run completes.
            25 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sessionScope = first as SessionScope
                    val runner = second as ScrollRunner
                    val session = third as ScrollSession
                    val binding = BindStep(sessionScope, session, 7)
                    stateId = true
                    if (runner.run(binding, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Attaches the scroll scope in first to the session in second, then runs the block in
            // third on the session's own scope.
            26 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollScope = first as ScrollingScope
                    val session = second as ScrollSession
                    session.scrollScope = scrollScope
                    val block = third as Function2<Any?, Any?, Any?>
                    val sessionScope = session.sessionScope
                    stateId = true
                    if (block.invoke(sessionScope, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Collects a snapshot flow that observes the model in second. Each value is passed to
            // an EmitStep built from the state updater in third and the scope in first.
            27 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val model = second as ObservedModel
                    val flow = SnapshotFlows.snapshotFlow(ObserveStep(model, 4))
                    val emitter = EmitStep(third as StateUpdater, scope, 6)
                    stateId = true
                    if (flow.collect(emitter, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Kind 28 keeps its body in loadAndPublish.
            28 -> return loadAndPublish(result)
            else -> {
                // Body for kind 29 and any other unlisted kind. It collects the VPN connection
                // manager's state flow taken from the application object in second.
                // distinctUntilChanged skips a value equal to the previous one, so states A, A, B
                // reach the collector twice. Each value is forwarded to a collector built from the
                // scope in first, the account event sender in third and the application.
                val unit = UnitResult.instance
                val app = second as BelnenexApp
                val scope = first as CoroutineScope
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = stateId
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val vpn = app.vpn
                    // vpn.get() is expected to yield a VpnConnectionManager; the cast throws
                    // otherwise.
                    val state = (vpn.get() as VpnConnectionManager).state
                    val stream = StateFlowStep(state, 0).distinctUntilChanged()
                    val collector = CollectorStep(scope, third as AccountEventSender, app)
                    // The scope has already been passed into the collector, so first is cleared
                    // before collection starts.
                    first = null
                    stateId = true
                    val value = stream.collect(ForwardStep(collector, 2), this)
                    // A collect result other than COROUTINE_SUSPENDED is treated as Unit.
                    if ((if (value !== suspended) unit else value) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
