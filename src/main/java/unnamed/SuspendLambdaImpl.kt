/*
 * Five suspend lambdas share this class, chosen by variant. Each constructor fills the untyped
 * fields its variant reads, create copies the ones it needs into a fresh instance along with the
 * invoke argument, and invoke starts that instance. Variant 0 iterates a source list. Variant 1
 * resets a diagnostics state, runs three engine probes and stores a loaded string through a
 * compare-and-set retry. Variant 2 maps profiles to subscription statuses, emits them and sleeps
 * until a day count changes, variant 3 drives a seekable animation to a new target, and the
 * default emits a snapshot value whenever its signal channel fires. Across suspensions, label
 * records where to resume, and the arg fields and savedObject hold the live locals.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import java.time.Clock
import java.time.Duration
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class SuspendLambdaImpl : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * Resume point. Variant 0 accepts 0 to 2, variant 1 accepts 0 to 4, variant 2 and the default
   * accept 0 to 3, and variant 3 accepts 0 to 5; any other value ends in the resume-before-invoke
   * error.
   */
  @JvmField
  var label: Byte = 0

  /**
   * Holds a local across a suspension: the iterator (0), the state flow (1), the instant the list
   * was built at (2), the mutex (3) or the read observer (other).
   */
  @JvmField
  var savedObject: Any? = null

  @JvmField
  val variant: Byte

  /**
   * Holds the results list (0), the view model (1), the built statuses (2), the transition model
   * (3) or the snapshot producer (other).
   */
  @JvmField
  var firstArg: Any? = null

  /**
   * Holds the invoke argument and later the entries list (0), the view model for a retry (1), the
   * clock (2), the lock owner state (3) or the collector (other).
   */
  @JvmField
  var secondArg: Any? = null

  /**
   * Holds the source list (0), the state snapshot last read (1), the profiles (2), the animation
   * state (3) or the signal channel (other).
   */
  @JvmField
  var thirdArg: Any? = null

  /**
   * Holds the pending outcome (0), the raw state value expected by compareAndSet (1), the
   * collector (2), the target (3) or the last emitted value (other).
   */
  @JvmField
  var fourthArg: Any? = null

  /**
   * Used by create for variant 1 and for the default branch, where the one captured value is all
   * the lambda needs.
   */
  constructor(target: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
    this.variant = variant
    firstArg = target
  }

  /**
   * Variant 2: the clock supplies now, and the profiles become statuses; the collector arrives
   * through create.
   */
  constructor(clock: Clock?, profiles: List<*>?, completion: Continuation<Any?>?) : super(2, completion) {
    variant = 2
    secondArg = clock
    thirdArg = profiles
  }

  /**
   * Variant 0: source is iterated and results is the entries list; the invoke argument lands in
   * secondArg.
   */
  constructor(source: List<*>?, results: ArrayList<*>?, completion: Continuation<Any?>?) : super(2, completion) {
    variant = 0
    thirdArg = source
    firstArg = results
  }

  /**
   * Variant 3: target is kept in fourthArg and compared with the state's pending and last targets.
   */
  constructor(
    state: SeekableAnimationState?,
    target: Any?,
    transition: TransitionModel?,
    completion: Continuation<Any?>?
  ) : super(2, completion) {
    variant = 3
    thirdArg = state
    fourthArg = target
    firstArg = transition
  }

  /**
   * For variant 2 and the default, the result of the new instance's invokeSuspend is dropped and
   * COROUTINE_SUSPENDED is returned. Their loops leave only by suspending or throwing.
   */
  override fun invoke(value: Any?, completion: Any?): Any? {
    val variant = this.variant
    val suspended = COROUTINE_SUSPENDED
    val unit = Unit
    return when (variant.toInt()) {
      0 -> (create(completion as Continuation<Any?>?, value) as SuspendLambdaImpl).invokeSuspend(unit)

      1 -> {
        val scope = value as CoroutineScope?
        (create(completion as Continuation<Any?>?, scope) as SuspendLambdaImpl).invokeSuspend(unit)
      }

      2 -> {
        val collector = value as ValueCollector?
        (create(completion as Continuation<Any?>?, collector) as SuspendLambdaImpl).invokeSuspend(unit)
        suspended
      }

      3 -> {
        val scope = value as CoroutineScope?
        (create(completion as Continuation<Any?>?, scope) as SuspendLambdaImpl).invokeSuspend(unit)
      }

      else -> {
        val collector = value as ValueCollector?
        (create(completion as Continuation<Any?>?, collector) as SuspendLambdaImpl).invokeSuspend(unit)
        suspended
      }
    }
  }

  /**
   * Variants 1 and 3 ignore the invoke argument; variant 0 and the default keep it in secondArg,
   * and variant 2 keeps it in fourthArg.
   */
  override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
    return when (variant.toInt()) {
      0 -> {
        val lambda = SuspendLambdaImpl(thirdArg as List<*>?, firstArg as ArrayList<*>?, completion)
        lambda.secondArg = value
        lambda
      }

      1 -> SuspendLambdaImpl(firstArg as DiagnosticsViewModel?, completion, 1.toByte())

      2 -> {
        val lambda = SuspendLambdaImpl(secondArg as Clock?, thirdArg as List<*>?, completion)
        lambda.fourthArg = value
        lambda
      }

      3 -> SuspendLambdaImpl(
        thirdArg as SeekableAnimationState?,
        fourthArg,
        firstArg as TransitionModel?,
        completion
      )

      else -> {
        val lambda = SuspendLambdaImpl(firstArg as SnapshotProducer?, completion, 4.toByte())
        lambda.secondArg = value
        lambda
      }
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val variant = this.variant
    val unit = Unit
    val suspended = COROUTINE_SUSPENDED
    when (variant.toInt()) {
      0 -> {
        val label = this.label.toInt()
        val entries: MutableList<Any?>?
        val iterator: Iterator<*>
        val outcome: Any?
        if (label != 0) {
          if (label != 1) {
            if (label != 2) {
              error("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            iterator = savedObject as Iterator<*>
            entries = secondArg as MutableList<Any?>?
            ResultChecks.throwOnFailure(result)
            outcome = result
          } else {
            outcome = fourthArg
            iterator = savedObject as Iterator<*>
            entries = secondArg as MutableList<Any?>?
            ResultChecks.throwOnFailure(result)
            if (result as Boolean) {
              entries!!.add(ListEntry(1, null))
              secondArg = entries
              savedObject = iterator
              fourthArg = null
              this.label = 2
              throw NullPointerException()
            }
          }
        } else {
          ResultChecks.throwOnFailure(result)
          outcome = secondArg
          val source: Iterable<*> = thirdArg as List<*>
          entries = firstArg as ArrayList<Any?>?
          iterator = source.iterator()
        }
        // An empty source finishes at once with outcome, which on the first run is the invoke
        // argument.
        if (!iterator.hasNext()) {
          return outcome
        }
        if (iterator.next() == null) {
          secondArg = entries
          savedObject = iterator
          fourthArg = outcome
          this.label = 1
          throw NullPointerException()
        }
        check(false)
        return null
      }

      1 -> {
        var viewModel = firstArg as DiagnosticsViewModel
        val label = this.label.toInt()
        var previousState: DiagnosticsState? = null
        var previousValue: Any? = null
        var nextViewModel: DiagnosticsViewModel? = null
        val stateCell: MutableStateFlow<Any?>
        var loaded: Any? = null
        var hasLoaded: Boolean
        if (label == 4) {
          previousState = thirdArg as DiagnosticsState?
          previousValue = fourthArg
          nextViewModel = secondArg as DiagnosticsViewModel?
          stateCell = savedObject as MutableStateFlow<Any?>
          ResultChecks.throwOnFailure(result)
          loaded = result
          hasLoaded = true
        } else {
          if (label < 0 || label > 3) {
            error("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // First run: replaces the state with a copyDefault copy built from an empty list and
          // true, looping until compareAndSet wins against the value just read, so a concurrent
          // write is not overwritten.
          if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val cell = viewModel.state as MutableStateFlow<Any?>
            var value: Any?
            do {
              value = cell.value
            } while (!cell.compareAndSet(
                value,
                DiagnosticsState.copyDefault(value as DiagnosticsState?, emptyList(), null, true, 5)
              )
            )
            val action = SimpleAction(29.toByte())
            this.label = 1
            if (suspend { viewModel.probeEngineWithin5s("AmneziaWG", action) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
              return suspended
            }
          } else {
            ResultChecks.throwOnFailure(result)
          }
          // label here is the value read on entry. A resume at 1 continues with the second probe,
          // a resume at 2 with the third, and a resume at 3 with none, so no finished probe runs
          // twice.
          if (label <= 1) {
            val action = viewModel.contextAction
            this.label = 2
            if (suspend { viewModel.probeEngineWithin5s("sing-box", action) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
              return suspended
            }
          }
          if (label <= 2) {
            val lambda = viewModel.contextProbe
            this.label = 3
            if (suspend { viewModel.probeEngineWithin20s("Xray", lambda) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
              return suspended
            }
          }
          stateCell = viewModel.state as MutableStateFlow<Any?>
          hasLoaded = false
        }
        // Read, compute, compareAndSet loop. If another writer changes the state while the
        // withContext block runs, the compareAndSet fails and both the read and the block run
        // again, so the stored copy is built from the exact value it replaces.
        while (true) {
          if (hasLoaded) {
            if (stateCell.compareAndSet(
                previousValue,
                DiagnosticsState.copyDefault(previousState, null, loaded as String?, false, 3)
              )
            ) {
              return unit
            }
            viewModel = nextViewModel!!
            hasLoaded = false
          } else {
            previousValue = stateCell.value
            previousState = previousValue as DiagnosticsState?
            val dispatcher = viewModel.dispatcher
            val block = EngineProbe(2, null, 8)
            // Locals are parked in fields before the call, so a resume at label 4 can rebuild them
            // and go straight to the compareAndSet.
            savedObject = stateCell
            secondArg = viewModel
            fourthArg = previousValue
            thirdArg = previousState
            this.label = 4
            loaded = CoroutineLauncher.withContext(dispatcher, block, this)
            if (loaded === suspended) {
              break
            }
            nextViewModel = viewModel
            hasLoaded = true
          }
        }
        return suspended
      }

      2 -> {
        val collector = fourthArg as ValueCollector?
        val label = this.label.toInt()
        var statuses: ArrayList<Subscription>? = null
        var now: Instant? = null
        var emitted: Boolean
        // A resume at 1 follows an emit and goes to the wait step with the saved statuses and
        // instant. A resume at 3 follows a delay and rebuilds the list, which is also where the
        // first run (label 0) starts.
        if (label != 0) {
          if (label != 1) {
            if (label == 2) {
              ResultChecks.throwOnFailure(result)
              throw NoWhenBranchMatchedException()
              return null
            }
            if (label != 3) {
              error("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            ResultChecks.throwOnFailure(result)
            emitted = false
          } else {
            statuses = firstArg as ArrayList<Subscription>?
            now = savedObject as Instant?
            ResultChecks.throwOnFailure(result)
            emitted = true
          }
        } else {
          ResultChecks.throwOnFailure(result)
          emitted = false
        }
        while (true) {
          if (emitted) {
            // Earliest moment at which the remaining-days count of some subscription changes
            val boundaries = ArrayList<Instant>()
            val size = statuses!!.size
            var index = 0
            while (index < size) {
              val status = statuses[index]
              index++
              val expiresAt = status.expiresAt
              val boundary: Instant?
              if (expiresAt == null || !expiresAt.isAfter(now)) {
                boundary = null
              } else {
                // The boundary is where the rounded-up day count drops by one. For example, with
                // 2.5 days (216,000,000 ms) left, daysLeft is 3 and the boundary is expiresAt
                // minus 2 days, half a day from now. It lies after now, because the time left
                // exceeds daysLeft - 1 days.
                val toMillis = Duration.between(now, expiresAt).toMillis()
                boundary = expiresAt.minusMillis(
                  ((if (toMillis <= 0L) 0 else ((toMillis + 86399999L) / 86400000L).toInt()) - 1) * 86400000L
                )
              }
              if (boundary != null) {
                boundaries.add(boundary)
              }
            }
            // Expired or undated subscriptions add no boundary; with none at all there is no
            // change to wait for, so the loop hands off to awaitCancellation.
            val next = boundaries.minOrNull()
            if (next == null) {
              fourthArg = null
              savedObject = null
              firstArg = null
              this.label = 2
              DelayHelpers.awaitCancellation(this)
              break
            }
            // The wait is capped at RefreshConfig.maxInterval and raised to at least 1 ms, so a
            // sub-millisecond gap never becomes a zero delay. After it, the list is rebuilt from a
            // new clock reading.
            var duration = Duration.between(now, next)
            RefreshConfig.instance()
            val maxInterval = RefreshConfig.maxInterval
            if (duration.compareTo(maxInterval) > 0) {
              duration = maxInterval
            }
            var toMillis = duration.toMillis()
            if (toMillis < 1L) {
              toMillis = 1L
            }
            fourthArg = collector
            savedObject = null
            firstArg = null
            this.label = 3
            if (DelayHelpers.delay(toMillis, this) === suspended) {
              break
            }
            emitted = false
            continue
          }
          now = (secondArg as Clock).instant()
          val profiles = thirdArg as List<RawSubscription>
          statuses = ArrayList(IterableHelpers.collectionSizeOrDefault(profiles, 10))
          for (profile in profiles) {
            var link = profile.customWebsite
            val subscription = profile.extra
            val usage = if (subscription != null) subscription.userInfo else null
            val expiresAt: Instant? = if (usage != null) usage.expiresAt else null
            // A custom title or custom website marks the profile as customised: the subscription's
            // support link and announcement are then dropped, and the link comes from
            // customWebsite instead of the homepage.
            val hasCustom = !(profile.customTitle == null && link == null)
            val id = profile.id
            val name = profile.displayName()
            // An expiry exactly at now counts as EXPIRED, because isAfter is strict.
            val state = if (expiresAt == null) {
              SubscriptionStatus.UNKNOWN
            } else if (expiresAt.isAfter(now)) {
              SubscriptionStatus.ACTIVE
            } else {
              SubscriptionStatus.EXPIRED
            }
            val daysLeft: Int?
            if (expiresAt != null) {
              // For example, 1 ms left gives 1, exactly 86,400,000 ms gives 1, one ms more gives
              // 2, and an expired entry gives 0.
              val toMillis = Duration.between(now, expiresAt).toMillis()
              // Whole days left, rounded up
              daysLeft = if (toMillis <= 0L) 0 else ((toMillis + 86399999L) / 86400000L).toInt()
            } else {
              daysLeft = null
            }
            val usedBytes: Long?
            if (usage != null) {
              val download: Long? = usage.downloadBytes
              val upload: Long? = usage.uploadBytes
              // This is null only when both counters are missing; a single missing counter counts
              // as 0, so upload null and download 500 give 500.
              usedBytes = if (upload == null && download == null) null else (upload ?: 0L) + (download ?: 0L)
            } else {
              usedBytes = null
            }
            var totalBytes: Long? = if (usage != null) usage.totalBytes else null
            // A zero or negative total is reported as null, the same as a missing one.
            if (totalBytes == null || totalBytes <= 0L) {
              totalBytes = null
            }
            var primaryLink: String? = if (!hasCustom && subscription != null) subscription.support else null
            // A link that fails isValidLink is dropped rather than reported.
            if (primaryLink == null || !SubscriptionStatusCompanion.isValidLink(primaryLink)) {
              primaryLink = null
            }
            if (hasCustom) {
              if (link == null || !SubscriptionStatusCompanion.isValidLink(link)) {
                link = null
              }
            } else if (subscription != null) {
              link = subscription.homepage
              if (link == null || !SubscriptionStatusCompanion.isValidLink(link)) {
                link = null
              }
            } else {
              link = null
            }
            var announcement: String? = if (!hasCustom && subscription != null) subscription.announcement else null
            // A blank announcement becomes null.
            if (announcement == null || StringHelpers.isBlank(announcement)) {
              announcement = null
            }
            statuses.add(
              Subscription(
                id, name, state, expiresAt, daysLeft, usedBytes, totalBytes, primaryLink, link, announcement
              )
            )
          }
          // now and the statuses are saved so that the wait step after the emit computes
          // boundaries from the same instant the list was built with.
          fourthArg = collector
          savedObject = now
          firstArg = statuses
          this.label = 1
          if (collector!!.emit(statuses, this) === suspended) {
            break
          }
          emitted = true
        }
        return suspended
      }

      3 -> {
        val transition = firstArg as TransitionModel
        val target = fourthArg
        val state = thirdArg as SeekableAnimationState
        val label = this.label.toInt()
        if (label < 0 || label > 5) {
          error("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        if (label == 5) {
          ResultChecks.throwOnFailure(result)
          return unit
        }
        // snapNeeded starts true only for labels up to 2, so a resume at 3, after snapToTarget,
        // does not snap again.
        if (label <= 3) {
          var snapNeeded = label <= 2
          if (label <= 1) {
            val owner: SeekableAnimationState
            val mutex: Mutex
            if (label == 1) {
              owner = secondArg as SeekableAnimationState
              mutex = savedObject as Mutex
              ResultChecks.throwOnFailure(result)
            } else {
              ResultChecks.throwOnFailure(result)
              // A new target cancels the running animation and restarts the transition at fraction
              // 0 from the current pending state before pendingState switches.
              val current = state.pendingState.getValue()
              if (target!! != current) {
                state.cancelAnimation()
                state.setFraction(0.0f)
                transition.updateTarget(target)
                transition.seekTo(0L)
                state.setInitialState(current)
                state.pendingState.setValue(target)
              }
              mutex = state.mutex
              savedObject = mutex
              secondArg = state
              this.label = 1
              if (suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
              }
              owner = state
            }
            // lastTarget is read while state.mutex is held; the finally block releases the lock
            // even if the read throws.
            val lastTarget: Any?
            try {
              lastTarget = owner.lastTarget
            } finally {
              mutex.unlock(null)
            }
            // When target already equals lastTarget, the frame wait and the snap are skipped.
            // Otherwise one frame is awaited: through the frame clock with frameCallback if
            // startTimeNanos is still Long.MIN_VALUE, or else through awaitNextFrame.
            if (target!! == lastTarget) {
              snapNeeded = false
            } else {
              savedObject = null
              secondArg = null
              this.label = 2
              var frameResult: Any?
              if (state.startTimeNanos == Long.MIN_VALUE) {
                val callback = state.frameCallback
                frameResult = FrameClocks.frameClock(context).withFrameNanos(this, callback)
                if (frameResult !== suspended) {
                  frameResult = unit
                }
              } else {
                frameResult = state.awaitNextFrame(this)
                if (frameResult !== suspended) {
                  frameResult = unit
                }
              }
              if (frameResult === suspended) {
                return suspended
              }
            }
          } else {
            ResultChecks.throwOnFailure(result)
          }
          if (snapNeeded) {
            this.label = 3
            if (state.snapToTarget(this) === suspended) {
              return suspended
            }
          }
          // If the state has already settled on target, nothing is left to animate.
          val settled = state.settledState
          val fraction = state.fraction
          if (settled.getValue() == target) {
            return unit
          }
          // Below fraction 1, the animation restarts from the current fraction unless one exists
          // without a spec. Velocity comes from the old spec at its play time, or stays
          // DEFAULT_VELOCITY when there is no animation.
          if (fraction.floatValue() < 1.0f) {
            var animation = state.animation
            if (animation == null || null != animation.spec) {
              val spec = if (animation != null) animation.spec else null
              var velocity = SeekableAnimationState.DEFAULT_VELOCITY
              if (spec != null) {
                val playTime = animation!!.playTimeNanos
                val startVector = animation.startVector
                val initialVelocity = animation.initialVelocity
                val fallback = if (initialVelocity == null) velocity else initialVelocity
                velocity = spec.velocityAt(
                  playTime, startVector, SeekableAnimationState.TARGET_VECTOR, fallback
                ) as FloatVector
              } else if (animation != null && animation.playTimeNanos != 0L) {
                val duration = animation.durationNanos
                val seconds = (if (duration == Long.MIN_VALUE) state.totalDurationNanos else duration) / 1E9f
                if (!(seconds <= 0.0f)) {
                  velocity = FloatVector(1.0f / seconds)
                }
              }
              if (animation == null) {
                animation = SeekAnimation()
              }
              val startVector = animation.startVector
              animation.spec = null
              animation.isComplete = false
              animation.startFraction = fraction.floatValue()
              startVector.set(0, fraction.floatValue())
              val durationNanos = state.totalDurationNanos
              animation.durationNanos = durationNanos
              animation.playTimeNanos = 0L
              animation.initialVelocity = velocity
              // The time left scales with the unplayed part: fraction 0.25 with a total of
              // 400,000,000 ns gives 300,000,000 ns.
              animation.remainingNanos = MathHelpers.roundToLong((1.0 - fraction.floatValue()) * durationNanos)
              state.animation = animation
            }
          }
          savedObject = null
          secondArg = null
          this.label = 4
          if (state.animateFraction(this) === suspended) {
            return suspended
          }
        } else {
          ResultChecks.throwOnFailure(result)
        }
        // Reached after animateFraction, either directly or through a resume at 4;
        // completeTransition then runs under label 5.
        state.setInitialState(target)
        state.setFraction(0.0f)
        transition.finishTransition()
        this.label = 5
        if (state.completeTransition(this) !== suspended) {
          return unit
        }
        return suspended
      }

      else -> {
        // Emits the producer's value once, then again each time the channel delivers a signal and
        // a fresh read differs.
        val producer = firstArg as SnapshotProducer?
        val label = this.label.toInt()
        val channel: SignalChannel
        val observer: ReadObserver
        val collector: ValueCollector
        var lastValue: Any? = null
        if (label == 0) {
          ResultChecks.throwOnFailure(result)
          collector = secondArg as ValueCollector
          observer = ReadObserver(22.toByte(), false)
          observer.registration = ObserverSet()
          // The observer and channel live for the whole collection and are torn down only in the
          // catch block below.
          channel = ChannelFactory.create(1, 6, null)
        } else {
          if (label < 1 || label > 3) {
            error("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          lastValue = fourthArg
          channel = thirdArg as SignalChannel
          observer = savedObject as ReadObserver
          collector = secondArg as ValueCollector
        }
        // Catching Throwable means cancellation of the collector also runs the cleanup below.
        try {
          var changed: Boolean
          if (label == 0) {
            lastValue = observer.readValue(channel, producer)
            secondArg = collector
            savedObject = observer
            thirdArg = channel
            fourthArg = lastValue
            this.label = 1
            if (collector.emit(lastValue, this) === suspended) {
              return suspended
            }
            changed = false
          } else {
            ResultChecks.throwOnFailure(result)
            // A resume at 2 means a signal arrived, so the value is read again; a resume at 1 or 3
            // means an emit finished, so the loop waits for the next signal.
            changed = label == 2
          }
          while (true) {
            if (changed) {
              val value = observer.readValue(channel, producer)
              // Equal reads are not emitted again: reads of 1, 1 and 2 emit 1 and then 2.
              if (value != lastValue) {
                secondArg = collector
                savedObject = observer
                thirdArg = channel
                // The new value is stored before emit, so after a suspended emit the resumed run
                // restores it as lastValue.
                fourthArg = value
                this.label = 3
                if (collector.emit(value, this) === suspended) {
                  return suspended
                }
                lastValue = value
                changed = false
              } else {
                changed = false
              }
            } else {
              secondArg = collector
              savedObject = observer
              thirdArg = channel
              fourthArg = lastValue
              this.label = 2
              if (channel.receive(this) === suspended) {
                return suspended
              }
              changed = true
            }
          }
        } catch (e: Throwable) {
          // Detach the channel and dispose the registration before rethrowing
          val handle = observer.registration as ObserverHandle?
          if (handle != null) {
            handle.removeChannel(channel)
          }
          val current = observer.registration as ObserverHandle?
          if (current == null) {
            error("Called dispose on a manager that has been disposed of")
          }
          current!!.dispose()
          observer.registration = null
          throw e
        }
      }
    }
  }
}
