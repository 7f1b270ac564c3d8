/*
 * Bundles twenty-five separate suspending jobs behind one resumable state machine. A caller goes
 * through invoke, which builds a fresh copy for the chosen case with create and runs its first
 * step. The coroutine machinery then calls invokeSuspend again with the outcome whenever a callee
 * suspended. Each case reads its inputs from stateValue and argument, sets started before passing
 * itself as continuation to the callee, and on resume only rethrows a failed result or passes the
 * result on. The cases drive scrolling, clipboard writes, settings and preference edits, snackbar
 * timeouts, VPN and session flow collection, and releasing a view's composition context.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import android.content.ClipData
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassifier
import com.belnenex.vpn.R
import com.belnenex.vpn.BelnenexApp
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Several two-argument suspend blocks merged into one class: [caseIndex] picks the body,
 * [argument] is the captured value and [stateValue] holds the per-run value.
 */
@Suppress("UNCHECKED_CAST")
class ResumableAction : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * create builds case 2 through this form: the block goes into argument, the pooled connection
     * into stateValue, and caseIndex is fixed at 2 instead of being passed in.
     */
    constructor(mw: Function2<Any?, Any?, Any?>?, stateValue: PooledConnection?, continuation: Continuation<Any?>?): super(2, continuation) { this.caseIndex = 2; this.argument = mw; this.stateValue = stateValue }

    /**
     * Throws t unchanged. The type parameter only lets the call stand where a value of type
     * Nothing is expected, as in the catch-all around invokeSuspend's body.
     */
    private fun <T : Throwable> rethrow(t: Throwable): Nothing { throw t as T }

    /**
     * Selects the body in create and invokeSuspend. create maps 0 to 23 to their own case and any
     * other value to 24, which invokeSuspend handles in its else branch.
     */
    val caseIndex: Byte
    /**
     * False until the first invokeSuspend starts its work. Each case sets it just before passing
     * this as continuation, so the next call after a suspension takes the branch that only checks
     * result.
     */
    var started: Boolean = false
    /**
     * Holds the per-run input. Cases 1, 4, 20 and 21 overwrite it during the first step to carry a
     * job, an edited preference copy, null or a channel iterator across a suspension.
     */
    var stateValue: Any? = null
    /**
     * Captured value that create copies into each new instance; it is not reassigned after
     * construction.
     */
    val argument: Any?

    constructor(argument: Any?, continuation: Continuation<Any?>?, state: Byte) : super(2, continuation) {
        // This form leaves stateValue null. create uses it for case 21, which needs no stateValue,
        // and for cases 1, 4, 6, 18 and 20, which fill stateValue from invoke's input right
        // afterwards.
        this.caseIndex = state
        this.argument = argument
    }

    /**
     * Both inputs are captured at once; create uses this form for the cases that copy this
     * instance's stateValue as well as its argument.
     */
    constructor(stateValue: Any?, argument: Any?, continuation: Continuation<Any?>?, state: Byte) : super(2, continuation) {
        this.caseIndex = state
        this.stateValue = stateValue
        this.argument = argument
    }

    /**
     * Builds a new instance via create, with p1 as input and p2 as completion, then runs its first
     * step with Unit as the result. The returned value is COROUTINE_SUSPENDED or the finished
     * value of that case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unitValue = Unit
        // p1 must fit the case: a PreferenceSet for 4, an AppListChange for 18, anything for 20,
        // and a CoroutineScope or null for every other case; otherwise the cast throws
        // ClassCastException before any work starts.
        val input: Any? = when (caseIndex.toInt()) {
            4 -> p1 as PreferenceSet?
            18 -> p1 as AppListChange?
            20 -> p1
            else -> p1 as CoroutineScope?
        }
        // The work runs on the new copy, so this instance's started flag and stateValue stay
        // untouched and it can be invoked again.
        return (create(p2 as Continuation<*>?, input) as ResumableAction).invokeSuspend(unitValue)
    }

    /**
     * Cases 1, 4, 6, 18 and 20 keep the value passed in as the new instance's stateValue. The
     * others ignore that value and copy this instance's stateValue and argument, except case 21,
     * which copies only argument.
     */
    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<Any?> {
        val completion = continuation as Continuation<Any?>?
        val captured = argument
        return when (caseIndex.toInt()) {
            0 -> ResumableAction(stateValue as ScrollDispatcher?, captured as Function2<Any?, Any?, Any?>?, completion, 0)
            // The scope given to invoke lands in stateValue here; the first step of case 1 later
            // replaces it with the job it launches.
            1 -> ResumableAction(captured as AsyncCall?, completion, 1).also { action -> action.stateValue = value }
            2 -> ResumableAction(captured as Function2<Any?, Any?, Any?>?, stateValue as PooledConnection?, completion)
            3 -> ResumableAction(stateValue as TextClassifier?, captured as Function2<Any?, Any?, Any?>?, completion, 3)
            4 -> ResumableAction(captured as PreferenceEditor?, completion, 4).also { action -> action.stateValue = value }
            5 -> ResumableAction(stateValue as SettingsViewModel?, captured as String?, completion, 5)
            6 -> ResumableAction(captured as SessionController?, completion, 6).also { action -> action.stateValue = value }
            7 -> ResumableAction(stateValue as DragStop?, captured as ScrollableNode?, completion, 7)
            8 -> ResumableAction(stateValue as StateSource?, captured as ChangeSink?, completion, 8)
            9 -> ResumableAction(stateValue as ClipboardPort?, captured as ClipText?, completion, 9)
            10 -> ResumableAction(stateValue as SelectionHandler?, captured as SelectionHolder?, completion, 10)
            11 -> ResumableAction(stateValue as SettingsViewModel?, captured as SettingsUpdate?, completion, 11)
            12 -> ResumableAction(stateValue as SnackbarEntry?, captured as AccessibilityInfo?, completion, 12)
            13 -> ResumableAction(stateValue as AnimatedHolder?, captured as AnimationSettings?, completion, 13)
            14 -> ResumableAction(stateValue as SubscriptionsViewModel?, captured as String?, completion, 14)
            15 -> ResumableAction(stateValue as AccountEventSender?, captured as BelnenexApp?, completion, 15)
            16 -> ResumableAction(stateValue as VpnConnectionManager?, captured as BelnenexApp?, completion, 16)
            17 -> ResumableAction(stateValue as ClipboardPort?, captured as CopyRequest?, completion, 17)
            18 -> ResumableAction(captured as AppListSource?, completion, 18).also { action -> action.stateValue = value }
            19 -> ResumableAction(stateValue as AppListSource?, captured as Action0?, completion, 19)
            20 -> ResumableAction(captured as Emitter?, completion, 20).also { action -> action.stateValue = value }
            21 -> ResumableAction(captured as EventChannel?, completion, 21)
            22 -> ResumableAction(stateValue as VpnController?, captured as VpnCommand?, completion, 22)
            23 -> ResumableAction(stateValue as VpnController?, captured as AsyncCall?, completion, 23)
            else -> ResumableAction(stateValue as CompositionParent?, captured as View?, completion, 24)
        }
    }

    /**
     * Shared pattern: on the first call, started is false, a failed result is rethrown, the work
     * starts, and COROUTINE_SUSPENDED comes back if the callee suspended. On a resume, started is
     * true, a failed result is rethrown, and the case returns either the delivered result or Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        try {
            // Starts as Unit, the value a finished case without its own result returns. It is
            // replaced by COROUTINE_SUSPENDED when the callee suspends.
            var done: Any? = Unit
            val suspended: Any? = COROUTINE_SUSPENDED
            when (caseIndex.toInt()) {
                0 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Scrolls the dispatcher's logic at user-input priority, running the
                        // captured block. The resumed run only rethrows a failure and finishes
                        // with Unit.
                        val logic = (stateValue as ScrollDispatcher).logic
                        val block = argument as Function2<Any?, Any?, Any?>
                        // Must be true before the scroll call: if that call suspends, the next
                        // invokeSuspend is a resume and has to skip the start branch.
                        started = true
                        if (logic.scroll(Priority.UserInput, block, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                1 -> {
                    val wasStarted = started
                    val job: Job
                    if (wasStarted) {
                        if (!wasStarted) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // On resume, the job comes back from stateValue, where the first run
                        // stored it.
                        job = stateValue as Job
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Launches a side job in the scope given to invoke before the call begins,
                        // so it runs alongside the call.
                        job = (stateValue as CoroutineScope).launch(block = LaunchedBlock(2, null))
                    }
                    var value: Any? = null
                    try {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                            value = result
                        } else {
                            val call = argument as AsyncCall
                            // The scope is not needed after the launch, so stateValue now keeps
                            // the job for the resume branch to cancel.
                            stateValue = job
                            started = true
                            // The call's own value becomes this step's result. A suspension
                            // returns at once and leaves the job running until the resume.
                            value = call.call(this)
                            if (value === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        // A thrown call, including a failed result on resume, cancels the side job
                        // before the exception leaves.
                        job.cancel(null)
                        throw e
                    }
                    // On success the side job is cancelled too, then the call's value is returned.
                    // For example, a call that suspends once and then yields 5 cancels the job on
                    // resume and returns 5.
                    job.cancel(null)
                    return value
                }
                2 -> {
                    val wasStarted = started
                    var value: Any?
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                            value = result
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            value = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val block = argument as Function2<Any?, Any?, Any?>
                        val receiver = stateValue as PooledConnection?
                        started = true
                        // The block gets the pooled connection, which may be null, as its first
                        // argument. Its own result, not Unit, is returned, and on resume the
                        // delivered result is passed through.
                        value = block.invoke(receiver, this)
                        if (value === suspended) {
                            value = suspended
                        }
                    }
                    return value
                }
                3 -> {
                    val wasStarted = started
                    var value: Any? = null
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                            value = result
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val classifier = stateValue as TextClassifier?
                        if (classifier != null) {
                            val block = argument as Function2<Any?, Any?, Any?>
                            started = true
                            // The block's result is returned as is; on resume the delivered result
                            // is passed through.
                            val outcome = block.invoke(classifier, this)
                            value = if (outcome === suspended) suspended else outcome
                        }
                    }
                    return value
                }
                4 -> {
                    val wasStarted = started
                    // Starts as COROUTINE_SUSPENDED, which is what remains when edit suspends.
                    var value: Any? = suspended
                    if (wasStarted) {
                        if (wasStarted) {
                            // On resume the edited copy stored in stateValue is the result, unless
                            // the next line rethrows a failure.
                            value = stateValue as PreferenceSet?
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            value = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // The editor works on a copy, not the given set. The entries are copied
                        // into a LinkedHashMap, which keeps their order, and wrapped as a new
                        // PreferenceSet, so the caller's set stays unchanged while the editor
                        // runs.
                        val map = (stateValue as PreferenceSet).asMap()
                        val copy = LinkedHashMap(map)
                        val preferences = PreferenceSet(copy, false)
                        val editor = argument as PreferenceEditor
                        // Stored before edit is called, so after a suspension the resume branch
                        // can return this same copy.
                        stateValue = preferences
                        started = true
                        // The editor's own result is dropped; the finished step returns the edited
                        // copy.
                        if (editor.edit(preferences, this) !== suspended) {
                            value = preferences
                        }
                    }
                    return value
                }
                5 -> {
                    val model = stateValue as SettingsViewModel
                    val wasStarted = started
                    val outcomeValue: Any?
                    if (wasStarted) {
                        if (!wasStarted) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        outcomeValue = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val client = model.accounts
                        val name = argument as String
                        started = true
                        // Runs the account request with the model's account client and the
                        // captured name. A suspension returns here, and the resume branch takes
                        // the outcome from result.
                        outcomeValue = AccountRequestCoroutine(client, name, null, 0).invoke(this)
                        if (outcomeValue === suspended) {
                            return suspended
                        }
                    }
                    val outcome = outcomeValue
                    val state = model.dialogState
                    var current: Any?
                    var next: DialogState
                    // Compare-and-set loop. The new state depends only on outcome, so a lost race
                    // just rereads the current value and retries until the swap succeeds.
                    do {
                        current = state.value
                        // AuthCompleted and any unmatched outcome both give DialogState(null, 3).
                        // An ApiFailureInfo gives an error with its kind, message and retry time
                        // plus code 1, and NetworkUnavailable gives an OFFLINE error with no
                        // message and code 1.
                        next = if (Checks.areEqual(outcome, AuthCompleted)) {
                            DialogState(null, 3)
                        } else if (outcome is ApiFailureInfo) {
                            DialogState(AuthError(AuthErrorKind.of(outcome), outcome.message, outcome.retryAfter), 1)
                        } else if (Checks.areEqual(outcome, NetworkUnavailable)) {
                            DialogState(AuthError(AuthErrorKind.OFFLINE, null, null), 1)
                        } else {
                            DialogState(null, 3)
                        }
                    } while (!state.compareAndSet(current, next))
                    // Returns Unit; the outcome reaches callers only through dialogState.
                    return done
                }
                6 -> {
                    val controller = argument as SessionController
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // The scope given to invoke goes into the collector together with the
                        // controller.
                        val scope = stateValue as CoroutineScope?
                        val flow = controller.updates.asFlow()
                        val collector = SessionCollector(controller, scope, 4)
                        started = true
                        // Collects the controller's update flow until it ends; the step then
                        // finishes with Unit.
                        if (flow.collect(collector, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                7 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val request = stateValue as DragStop
                        // The request velocity is multiplied by -1.0 when reversed and by 1.0
                        // otherwise, so a reversed stop settles in the opposite direction.
                        val direction = if (request.reversed) -1.0f else 1.0f
                        val logic = (argument as ScrollableNode).scrollLogic
                        val velocity = VelocityMath.times(direction, request.velocity)
                        started = true
                        // settle gets false and this as its continuation. A suspension returns
                        // COROUTINE_SUSPENDED, and the resume finishes with Unit.
                        if (logic.settle(velocity, false, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                8 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Collects every change from the source into a collector that forwards to
                        // the captured sink; the step finishes only when the changes flow
                        // completes.
                        val flow = (stateValue as StateSource).changes()
                        val sink = argument as ChangeSink
                        val collector = ForwardingCollector(sink, 5)
                        started = true
                        if (flow.collect(collector, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                9 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val clipboard = stateValue as ClipboardPort
                        // Converts the captured clip text to a clip entry and writes it through
                        // the Android clipboard port without suspending, so the first run returns
                        // Unit. A port of any other type fails the cast with ClassCastException.
                        val entry = ClipEntries.fromText(argument as ClipText)
                        started = true
                        (clipboard as AndroidClipboardPort).setClipEntry(entry)
                        if (done === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                10 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val handler = stateValue as SelectionHandler
                        // Reads the holder's value once, at start time, so later changes to the
                        // holder do not reach this handler call.
                        val selection = (argument as SelectionHolder).value as SelectionValue
                        started = true
                        // The handler's result is dropped; the step ends with Unit once handle
                        // returns.
                        if (handler.handle(selection, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                11 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val store = (stateValue as SettingsViewModel).settingsStore
                        val update = argument as SettingsUpdate
                        // Wraps the captured update in a transform that the settings store
                        // applies; the step ends with Unit once update returns.
                        val transform = SettingsTransform(update, 1)
                        started = true
                        if (store.update(transform, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                12 -> {
                    // Read on both runs. When it is null, the first run returns Unit at once and
                    // never sets started, so the resume path can treat it as non-null.
                    val entry = stateValue as SnackbarEntry?
                    val wasStarted = started
                    if (!wasStarted) {
                        ResultChecks.throwOnFailure(result)
                        if (entry == null) {
                            return done
                        }
                        val duration = entry.visuals.duration
                        val accessibility = argument as AccessibilityInfo?
                        val ordinal = duration.ordinal
                        // Stays Long.MAX_VALUE when the accessibility recommendation comes back as
                        // Int.MAX_VALUE.
                        var timeout = Long.MAX_VALUE
                        val baseTimeout: Long
                        // Ordinal 0 gives a base of 4000, ordinal 1 gives 10000 and ordinal 2
                        // gives Long.MAX_VALUE; any other ordinal reaches the unreachable call.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Failures.unreachable()
                                    return null
                                }
                                baseTimeout = Long.MAX_VALUE
                            } else {
                                baseTimeout = 10000L
                            }
                        } else {
                            baseTimeout = 4000L
                        }
                        if (accessibility != null) {
                            val manager = (accessibility as AndroidAccessibilityInfo).manager
                            // A recommendation is requested only on SDK 29 and up, and only for
                            // bases below Int.MAX_VALUE, because the base is narrowed to Int. For
                            // example, ordinal 1 on SDK 30 asks with 10000 and uses the answer,
                            // while ordinal 2 keeps Long.MAX_VALUE.
                            if (baseTimeout < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                                val recommended = AccessibilityCompat.recommendedTimeout(manager, baseTimeout.toInt(), 3)
                                if (recommended != Int.MAX_VALUE) {
                                    timeout = recommended.toLong()
                                }
                            } else {
                                // On older SDKs, or with an unbounded base, the base timeout is
                                // used unchanged.
                                timeout = baseTimeout
                            }
                        } else {
                            // Without accessibility info the base timeout is used as is, for
                            // example 4000 for ordinal 0.
                            timeout = baseTimeout
                        }
                        started = true
                        // Waits for the chosen timeout. A suspension returns here, and the resume
                        // continues below to the dismissal check.
                        if (Delays.delay(timeout, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (!wasStarted) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    }
                    // After the wait, an entry whose result is still incomplete is completed as
                    // Dismissed; an entry already completed elsewhere keeps its outcome.
                    val pending = entry!!.result
                    if (pending.currentState() is IncompleteState) {
                        pending.complete(SnackOutcome.Dismissed)
                    }
                    return done
                }
                13 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Animates the holder's float animation to 0 with the captured settings;
                        // the step finishes with Unit after animateTo returns.
                        val animation = (stateValue as AnimatedHolder).animatable as FloatAnimation
                        val target = 0.0f
                        val settings = argument as AnimationSettings
                        started = true
                        if (FloatAnimation.animateTo(animation, target, settings, this, 12) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                14 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val repository = (stateValue as SubscriptionsViewModel).repository
                        val text = argument as String
                        started = true
                        // Submits the captured text through the repository's service API; the
                        // API's result is dropped and Unit is returned.
                        if (repository.service.api.submit(text, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                15 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val runner = stateValue as AccountEventSender
                        val vpnProvider = (argument as BelnenexApp).vpn
                        // The VPN manager is fetched from the app's provider when the step starts,
                        // not when the action was built.
                        val vpn = vpnProvider.get()
                        // Wraps the manager's probeInternet as a callable reference, so the event
                        // sender can run the probe itself under the key vpn_ok.
                        val probe = MethodReference(1, vpn, VpnConnectionManager::class.java, "probeInternet",
                                "probeInternet(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 26)
                        started = true
                        // The sender's result is dropped; the step ends with Unit after check
                        // returns.
                        if (runner.check("vpn_ok", probe, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                16 -> {
                    val controller = stateValue as VpnConnectionManager
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val connectionState = controller.state
                        val profilesProvider = (argument as BelnenexApp).profiles
                        // Observes every stored profile through the repository's DAO; each
                        // emission feeds the combination below.
                        val allProfiles = (profilesProvider.get() as ProfileRepository).dao.observeAll()
                        val profileList = ProfileListFlow(allProfiles, 0)
                        val block = CombineBlock(3, null, 1)
                        // Combines the manager's state with the profile list and drops consecutive
                        // equal combined values, so the manager hears only about a new
                        // combination.
                        val combined = MergedFlow(connectionState, profileList, block, 10).distinctUntilChanged()
                        val wrapped = WrappedFlow(combined, 1)
                        val collector = ForwardingCollector(controller, 6)
                        started = true
                        // Collection runs until the wrapped flow ends, and each surviving value is
                        // forwarded to the same manager that supplied the state.
                        if (wrapped.collect(collector, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                17 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val clipboard = stateValue as ClipboardPort
                        // Wraps the request text as plain-text clip data and sets it as the
                        // primary clip at once. Nothing here suspends, so the first run returns
                        // Unit.
                        val data = ClipData.newPlainText("", (argument as CopyRequest).text)
                        started = true
                        (clipboard as AndroidClipboardPort).owner.clipboardManager().setPrimaryClip(data)
                        if (done === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                18 -> {
                    val wasStarted = started
                    var value: Any?
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                            value = result
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            value = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val change = stateValue as AppListChange?
                        val source = argument as AppListSource
                        started = true
                        // Saves the change given to invoke through the captured source and returns
                        // what save yields; the resume branch returns the delivered result.
                        value = source.save(change, this)
                        if (value === suspended) {
                            value = suspended
                        }
                    }
                    return value
                }
                19 -> {
                    // onFinish runs once along each path: after load completes, or before
                    // rethrowing if load throws or the resumed result is a failure. A suspension
                    // defers it to the resume.
                    val onFinish = argument as Action0
                    val wasStarted = started
                    if (wasStarted) {
                        if (!wasStarted) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            onFinish.invoke()
                            throw e
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val source = stateValue as AppListSource
                            started = true
                            // The loaded value is dropped; only completion or failure matters
                            // here.
                            if (source.load(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            onFinish.invoke()
                            throw e
                        }
                    }
                    // Reached after a load that finished without suspending or after a successful
                    // resume; the step then returns Unit.
                    onFinish.invoke()
                    return done
                }
                20 -> {
                    // The value given to invoke is kept in a local so stateValue can be cleared
                    // before the emit.
                    val pending = stateValue
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val emitter = argument as Emitter
                        // Cleared before emit so the instance no longer refers to the value while
                        // emit is suspended.
                        stateValue = null
                        started = true
                        if (emitter.emit(pending, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                21 -> {
                    val wasStarted = started
                    val iterator: EventIterator
                    val hasNext: Any?
                    if (wasStarted) {
                        if (!wasStarted) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // On resume, the iterator comes back from stateValue, and result holds the
                        // answer hasNext produced.
                        iterator = stateValue as EventIterator
                        ResultChecks.throwOnFailure(result)
                        hasNext = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Only the first element matters. The channel iterator is kept in
                        // stateValue so the resume can read the element that hasNext reported.
                        iterator = (argument as EventChannel).iterator()
                        stateValue = iterator
                        started = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // A channel with no further element maps to ConnectFailed with TunnelFailed.
                    if (!(hasNext as Boolean)) {
                        return ConnectFailed(FailureReason.TunnelFailed)
                    }
                    // SessionUp becomes SessionStarted with its start time, SessionDown becomes
                    // SessionStopped with its stop time, and SessionError becomes ConnectFailed
                    // with the event's reason.
                    val event = iterator.next() as SessionEvent
                    if (event is SessionUp) {
                        return SessionStarted(event.startedAt)
                    }
                    if (event is SessionDown) {
                        return SessionStopped(event.stoppedAt)
                    }
                    if (event is SessionError) {
                        return ConnectFailed(event.reason)
                    }
                    // Any other event type goes to the unreachable call.
                    Failures.unreachable()
                    return null
                }
                22 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val controller = stateValue as VpnController
                        val command = argument as VpnCommand
                        started = true
                        // Performs the captured command on the controller. The controller's result
                        // is dropped, and the step ends with Unit.
                        if (controller.perform(command, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                23 -> {
                    val wasStarted = started
                    if (wasStarted) {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            done = null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Reads the tunnel's current session at start time and forwards each of
                        // its events to the captured call until the events flow ends.
                        val session = (stateValue as VpnController).tunnel.session()
                        val call = argument as AsyncCall
                        val collector = ForwardingCollector(call, 7)
                        started = true
                        if (session.events.collect(collector, this) === suspended) {
                            done = suspended
                        }
                    }
                    return done
                }
                else -> {
                    // Handles case 24 and any other index: runs a recomposer block in the parent's
                    // effect context, then releases the view's link to the parent.
                    val parent = stateValue as CompositionParent
                    val view = argument as View
                    val wasStarted = started
                    if (wasStarted) {
                        if (!wasStarted) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    try {
                        if (wasStarted) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            started = true
                            // withContext runs the block in the parent's effect context. If it
                            // suspends, the resume re-enters the try, where a failed result
                            // reaches the catch below.
                            val outcome = CoroutineLauncher.withContext(parent.effectContext, RecomposerRun(2, null, 1), this)
                            // This check is true only when withContext itself returned
                            // COROUTINE_SUSPENDED; otherwise Unit is compared and control falls
                            // through.
                            if ((if (outcome !== suspended) done else outcome) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        // Detach this parent from the view when the block fails.
                        if (ViewCompositionContext.of(view) === parent) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                    // The same check runs on normal completion: only a tag still pointing to this
                    // parent is cleared, so a context set on the view in the meantime stays in
                    // place.
                    if (ViewCompositionContext.of(view) === parent) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    return done
                }
            }
        }
        catch (t: Throwable) { return rethrow<Throwable>(t) }
    }
}
