/*
 * A deferred zero-argument action whose behaviour is picked by the kind byte. The constructors
 * store up to three arguments, and invoke casts them to the types its branch expects and runs that
 * branch each time it is called. The branches cover subscription-probe status text, a
 * generation-checked permit release, scroll and bring-into-view bookkeeping, composer state
 * swapping, layer outline tracking, segment list assembly, VPN notification refreshes and several
 * coroutine launches. The three argument fields are the only state, so a kind that does not match
 * the stored arguments fails with a ClassCastException at the first cast.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belnenex.vpn.vpn.singbox.SingBoxVpnService;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiTaskAction implements ZeroArgFunction {
    /**
     * Selects the branch in invoke: values 0 to 18 each have their own case, and any other value
     * runs the listener-removal default.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public MultiTaskAction(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Fixes kind 7; the reference argument is not kept, because branch 7 only needs the composer,
     * change list and slots.
     */
    public MultiTaskAction(Composer composer, ChangeList changeList, InsertSlots slots, ContentReference reference) {
        this.kind = 7;
        this.firstArg = composer;
        this.secondArg = changeList;
        this.thirdArg = slots;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SubscriptionProbe probe = (SubscriptionProbe) this.firstArg;
                String link = (String) this.secondArg;
                FetchResult result = (FetchResult) this.thirdArg;
                // Strips the server base URL and then a leading "sub/" from the link, so only the
                // subscription-specific tail appears in the message.
                String path = StringsKt.removePrefix(StringsKt.removePrefix(link, probe.settings.server.baseUrl), "sub/");
                String outcome;
                // The outcome text is built from the result: for success, the server count between
                // "ok, " and " server(s)"; for an HTTP error, the status after "HTTP ", or "no
                // answer" when there is no status; for any other error, its simple class name
                // inside "refused (…)".
                if (result instanceof FetchSuccess) {
                    outcome = TextFormat.surround(((FetchSuccess) result).serverCount, "ok, ", " server(s)");
                } else {
                    if (!(result instanceof FetchFailure)) {
                        // FetchResult is expected to be either FetchSuccess or FetchFailure; any
                        // other subtype reaches this guard and the branch yields null.
                        WhenChecks.noBranchMatched();
                        return null;
                    }
                    FetchError error = ((FetchFailure) result).error;
                    if (error instanceof HttpError) {
                        Number status = ((HttpError) error).statusCode;
                        outcome = status != null ? TextFormat.prefixed(status.intValue(), "HTTP ") : "no answer";
                    } else {
                        outcome = TextJoiner.join("refused (", error.getClass().getSimpleName(), ")");
                    }
                }
                return "link " + path + ": " + outcome;
            }
            case 1: {
                PermitHandle handle = (PermitHandle) this.firstArg;
                PermitPool pool = (PermitPool) this.secondArg;
                PermitTicket ticket = (PermitTicket) this.thirdArg;
                // The handle is released before the shared count is touched.
                handle.release();
                AtomicInteger counter = (PackedCounter) pool.state;
                int generation = ticket.generation;
                int current;
                // decrement only while bits 27..30 still hold this ticket's generation
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == generation ? current - 1 : current));
                return Unit.INSTANCE;
            }
            case 2: {
                DismissHandler dismissHandler = (DismissHandler) this.firstArg;
                CoroutineScope coroutineScope = (CoroutineScope) this.secondArg;
                ValueSource valueSource = (ValueSource) this.thirdArg;
                // An inactive handler does nothing, so the flag is lowered only when a dismiss
                // task has actually been launched.
                if (dismissHandler.isActive()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new DismissTask(dismissHandler, null, (byte) 0), 3);
                    valueSource.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                BringIntoViewNode node = (BringIntoViewNode) this.firstArg;
                // A null rect means there is nothing to bring into view, and the branch returns
                // null.
                RectBounds rect = BringIntoViewNode.localRectOf(node, (StatefulView) this.secondArg, (BoundsSource) this.thirdArg);
                Object translated = null;
                if (rect != null) {
                    TunnelSession tunnelSession = node.contentNode;
                    // A measured size still equal to -1L means layout has not placed the content
                    // yet, so the scroll offset would be meaningless.
                    if (PackedInts.equal(tunnelSession.measuredSize, -1L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flipping both sign bits negates the packed offset
                    translated = rect.translate(tunnelSession.scrollOffsetFor(rect, tunnelSession.containerSize(), 0L) ^ 0x8000000080000000L);
                }
                return translated;
            }
            case 4: {
                ListPresenter presenter = (ListPresenter) this.firstArg;
                ItemSource itemSource = (ItemSource) this.secondArg;
                BindRequest request = (BindRequest) this.thirdArg;
                ItemBinder binder = presenter.binder;
                // getClass() here only forces a NullPointerException if the presenter has no
                // binder, before the items are fetched.
                binder.getClass();
                List items = itemSource.items();
                return binder.bind(request.target.key, items);
            }
            case 5: {
                TunnelSession session = (TunnelSession) this.firstArg;
                ScrollResult scrollResult = (ScrollResult) this.secondArg;
                ScrollSpec spec = (ScrollSpec) this.thirdArg;
                Unit unit = Unit.INSTANCE;
                MutexHolder mutexHolder = session.requests;
                // Pending requests are served from the newest end of the queue. Each one whose
                // bounds are null or already visible is popped and resumed, and the loop stops at
                // the first request whose bounds are non-null and still off-screen.
                while (true) {
                    HandlerList handlerList = mutexHolder.queue;
                    int size = handlerList.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        ErrorReporter.fail("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    RectBounds bounds = (RectBounds) ((ViewRequest) handlerList.content[size]).bounds.invoke();
                    if (bounds == null ? false : !TunnelSession.isVisible(session, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    HandlerList remaining = mutexHolder.queue;
                    ((ViewRequest) remaining.removeAt(remaining.size - 1)).continuation.resume(unit);
                }
                // Focus tracking stops once the focused bounds are fully visible; otherwise it
                // stays on for later passes.
                if (session.trackingFocus) {
                    RectBounds focused = (RectBounds) session.focusedBounds.invoke();
                    if (focused != null && TunnelSession.isVisible(session, focused, 0L, 0L, 3)) {
                        session.trackingFocus = false;
                    }
                }
                // The delta for the next scroll step is handed back through the shared
                // ScrollResult, not through the return value.
                scrollResult.delta = session.scrollDelta(spec, 0L);
                return unit;
            }
            case 6: {
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                Context context = (Context) this.secondArg;
                DiagnosticsViewModel diagnosticsViewModel = (DiagnosticsViewModel) this.thirdArg;
                // Only starts the diagnostics work; the coroutine runs on its own and this branch
                // returns at once.
                CoroutineLauncher.launch(coroutineScope, null, null, new CoroutineTask(context, diagnosticsViewModel, null, (byte) 17), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) this.firstArg;
                ChangeList changeList = (ChangeList) this.secondArg;
                InsertSlots slots = (InsertSlots) this.thirdArg;
                // The change list, insert slots, node indexes, provider changes and implicit-root
                // flag are all replaced for the duration of composeMovable. Each nested finally
                // puts its part back in reverse order, so an exception thrown by composition still
                // leaves the composer and recorder as they were.
                ChangeRecorder recorder = composer.changeRecorder;
                ChangeList previousList = recorder.changeList;
                try {
                    recorder.changeList = changeList;
                    InsertSlots previousSlots = composer.insertSlots;
                    int[] previousIndexes = composer.nodeIndexes;
                    ProviderMap previousProviders = composer.providerChanges;
                    // Indexes and provider changes are cleared rather than carried over, so the
                    // movable content is composed without the outer group's pending data.
                    composer.nodeIndexes = null;
                    composer.providerChanges = null;
                    try {
                        composer.insertSlots = slots;
                        boolean implicitRoot = recorder.implicitRoot;
                        try {
                            recorder.implicitRoot = false;
                            composer.composeMovable(null, null);
                        } finally {
                            recorder.implicitRoot = implicitRoot;
                        }
                    } finally {
                        composer.insertSlots = previousSlots;
                        composer.nodeIndexes = previousIndexes;
                        composer.providerChanges = previousProviders;
                    }
                } finally {
                    recorder.changeList = previousList;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Function2<Object, Object, Object> callback = (Function2<Object, Object, Object>) this.firstArg;
                ValueProvider first = (ValueSource) this.secondArg;
                ValueProvider second = (ValueSource) this.thirdArg;
                // Both sources must hold Strings; their current values are read at call time, not
                // when the action was built.
                callback.invoke((String) first.getValue(), (String) second.getValue());
                return Unit.INSTANCE;
            }
            case 9: {
                Lazy lazyLoader = (Lazy) this.firstArg;
                LoadRequest request = (LoadRequest) this.secondArg;
                LoadListener listener = (LoadListener) this.thirdArg;
                // The lazy loader is created on the first call of this branch and reused
                // afterwards.
                Loader loader = (Loader) lazyLoader.getValue();
                return new LoadTask(request, loader, listener, new ByteSink((TargetSize) ((SizeHolder) request.options.sizeSource).getValue(), loader));
            }
            case 10: {
                Function2<Object, Object, Object> callback = (Function2<Object, Object, Object>) this.firstArg;
                NodeRef nodeRef = (NodeRef) this.secondArg;
                ScopeKey key = (ScopeKey) this.thirdArg;
                ScopeOwner scopeOwner = (ScopeOwner) nodeRef.node;
                KeyedMap scopeMap = scopeOwner.scopeMap;
                // The scope map is created only on first use and stored on the owner, so later
                // calls with other keys share it.
                if (scopeMap == null) {
                    long[] groups = MapDefaults.emptyGroups;
                    scopeMap = new KeyedMap();
                    scopeOwner.scopeMap = scopeMap;
                }
                Object entry = scopeMap.get(key);
                if (entry == null) {
                    entry = new ScopeEntry(scopeOwner);
                    scopeMap.put(key, entry);
                }
                ScopeEntry scopeEntry = (ScopeEntry) entry;
                // Found or newly created, the entry is marked not stale before the callback runs,
                // so a later sweep of stale entries keeps it.
                scopeEntry.stale = false;
                callback.invoke(scopeEntry, key);
                return Unit.INSTANCE;
            }
            case 11: {
                SheetState sheetState = (SheetState) this.firstArg;
                CoroutineScope coroutineScope = (CoroutineScope) this.secondArg;
                SheetState targetState = (SheetState) this.thirdArg;
                // The expand task is launched only when the sheet has an Expanded anchor; the
                // branch returns TRUE either way.
                if ((Boolean) sheetState.anchoredState.anchors.hasAnchorFor(SheetValue.Expanded)) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SheetTask(targetState, null, (byte) 6), 3);
                }
                return Boolean.TRUE;
            }
            case 12: {
                DispatchFunction dispatchFunction = (DispatchFunction) this.firstArg;
                StatefulView view = (StatefulView) this.secondArg;
                Ref.BooleanRef outlineChanged = (Ref.BooleanRef) this.thirdArg;
                RectBounds bounds = RectBounds.ZERO;
                ProgressView progressView = StatefulView.sharedLayerScope;
                // The dispatch function writes shape, clip, size and outline into the shared layer
                // scope, and those values are then compared with what this view recorded last
                // time.
                dispatchFunction.invoke(progressView);
                boolean sameShape = CoroutineScopeExtensions.areEqual(view.lastShape, progressView.shape);
                boolean clipChanged = view.lastClip != progressView.clip;
                OutlineSupport outline = progressView.shape.createOutline(progressView.size, progressView.layoutDirection, progressView.density);
                progressView.outline = outline;
                boolean sameOutline = CoroutineScopeExtensions.areEqual(view.lastOutlineBounds, outline != null ? outline.bounds() : null);
                // The caller's flag reports only whether the outline bounds changed, separately
                // from shape or clip changes.
                outlineChanged.element = !sameOutline;
                if (!sameShape || clipChanged || !sameOutline) {
                    view.lastShape = progressView.shape;
                    view.lastClip = progressView.clip;
                    OutlineSupport currentOutline = progressView.outline;
                    RectBounds outlineBounds;
                    // When there is no outline or it has no bounds, RectBounds.ZERO is recorded,
                    // and the same zero is kept for lastBounds.
                    if (currentOutline == null || (outlineBounds = currentOutline.bounds()) == null) {
                        outlineBounds = bounds;
                    }
                    view.lastOutlineBounds = outlineBounds;
                    OutlineSupport latestOutline = progressView.outline;
                    if (latestOutline != null) {
                        RectBounds latestBounds = latestOutline.bounds();
                        if (latestBounds != null) {
                            IntBounds rounded = CancellableContinuations.roundOut(latestBounds);
                            bounds = new RectBounds(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    view.lastBounds = bounds;
                    // Invalidation needs layerApplied, so the first pass only records state. After
                    // that it runs when the clip flag flips, or when clipping is on and the shape
                    // changed.
                    if (view.layerApplied && (clipChanged || (view.lastClip && !sameShape))) {
                        view.owner.invalidateLayer();
                    }
                }
                view.layerApplied = true;
                return Unit.INSTANCE;
            }
            case 13: {
                Anchor anchor = (Anchor) this.firstArg;
                OpExecutionContext opExecutionContext = (OpExecutionContext) this.secondArg;
                ListSource listSource = (ListSource) this.thirdArg;
                if (anchor != null) {
                    // The context is moved by the signed distance to the anchor's position, so an
                    // anchor behind the current position moves it backward.
                    opExecutionContext.advance(opExecutionContext.positionOf(anchor) - opExecutionContext.position);
                }
                List head = JvmClassUtil.segmentsUntil(opExecutionContext, null, opExecutionContext.position, null);
                Segment last = (Segment) CollectionOps.lastOrNull(head);
                Integer group = last != null ? last.group : null;
                List tail = listSource.segmentsFrom(group);
                // When the head ends inside a group, the tail's first segment is replaced by one
                // that keeps its start, has null in the middle field and carries that group, so
                // the joined list stays in the same group across the seam.
                if (group != null && !tail.isEmpty()) {
                    Segment first = (Segment) CollectionOps.firstItem(tail);
                    List rest = CollectionOps.dropFirst(tail);
                    int start = first.start;
                    tail = CollectionOps.concat(CancellableContinuations.listOf(new Segment(start, null, group)), rest);
                }
                return new SegmentResult(CollectionOps.concat(head, tail), listSource.finish());
            }
            case 14: {
                ZeroArgFunction onDone = (ZeroArgFunction) this.firstArg;
                ValueSource textState = (ValueSource) this.secondArg;
                ValueSource flagState = (ValueSource) this.thirdArg;
                // Both states are reset before onDone runs, so the callback already sees the
                // cleared text and the lowered flag.
                textState.setValue("");
                flagState.setValue(Boolean.FALSE);
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                ConnectionSession sessionState = (ConnectionSession) this.firstArg;
                Bundle bundle = (Bundle) this.secondArg;
                SingBoxVpnService singBoxVpnService = (SingBoxVpnService) this.thirdArg;
                SingBoxVpnService.Companion companion = SingBoxVpnService.Companion;
                Instant instantNow = Instant.now();
                instantNow.getClass();
                // Only "unconfirmed" and "verified" are recognised; any other or missing value
                // leaves the link unchecked.
                String string = bundle.getString("link");
                ConnectionLink link;
                if ("unconfirmed".equals(string)) {
                    link = new UnconfirmedLink(instantNow);
                } else if ("verified".equals(string)) {
                    link = new VerifiedLink(instantNow, LinkCheck.ReachabilityCheck);
                } else {
                    link = UnknownLink.INSTANCE;
                }
                // getClass() only makes a null session fail before it is written to.
                sessionState.getClass();
                sessionState.linkStatus = link;
                VpnNotifications notificationFactory = singBoxVpnService.notifications;
                String profileName = singBoxVpnService.profileName;
                kotlin.Pair totals = sessionState.traffic;
                TrafficStats snapshot = null;
                // Without a traffic pair no snapshot is built, and the notification is built with
                // null traffic. Otherwise the snapshot spans connectedAt to the current instant.
                if (totals != null) {
                    long sent = ((Number) totals.getFirst()).longValue();
                    long received = ((Number) totals.getSecond()).longValue();
                    snapshot = new TrafficStats(sent, received, null, sessionState.connectedAt, Instant.now());
                }
                Notification notification = notificationFactory.build(profileName, snapshot, new NotificationAction(SingBoxVpnService.class, "com.belnenex.vpn.action.SINGBOX_DISCONNECT"), sessionState.linkStatus);
                try {
                    // Any Throwable from posting is caught, so the branch still returns TRUE when
                    // the notification cannot be shown.
                    new SideChannelNotifier(singBoxVpnService).postNotification(notification);
                } catch (Throwable e) {
                }
                return Boolean.TRUE;
            }
            case 16: {
                SingBoxVpnService singBoxVpnService = (SingBoxVpnService) this.firstArg;
                ConnectionSession sessionState = (ConnectionSession) this.secondArg;
                Instant instant = (Instant) this.thirdArg;
                // Message 2 with an empty bundle goes out before connectedAt is updated. Message 3
                // then carries the new time under "at" in epoch milliseconds, for example 1000 for
                // one second past the epoch.
                SingBoxVpnService.sendToClient(sessionState, 2, new Bundle());
                sessionState.connectedAt = instant;
                instant.getClass();
                Bundle bundle = new Bundle();
                bundle.putLong("at", instant.toEpochMilli());
                SingBoxVpnService.sendToClient(sessionState, 3, bundle);
                // This refresh passes no traffic snapshot, so the notification shows the link
                // status without counters.
                Notification notification = singBoxVpnService.notifications.build(singBoxVpnService.profileName, null, new NotificationAction(SingBoxVpnService.class, "com.belnenex.vpn.action.SINGBOX_DISCONNECT"), sessionState.linkStatus);
                try {
                    new SideChannelNotifier(singBoxVpnService).postNotification(notification);
                } catch (Throwable e) {
                }
                return Boolean.TRUE;
            }
            case 17: {
                SubscriptionsViewModel viewModel = (SubscriptionsViewModel) this.firstArg;
                RawSubscription rawSubscription = (RawSubscription) this.secondArg;
                ((ValueSource) this.thirdArg).setValue(null);
                String id = rawSubscription.id;
                // getClass() makes a null id fail here, after the third state has already been set
                // to null.
                id.getClass();
                CoroutineLauncher.launch(CoroutineScopeExtensions.scopeOf(viewModel), null, null, new ResumableAction(viewModel, id, null, (byte) 14), 3);
                return Unit.INSTANCE;
            }
            case 18: {
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                ClipboardPort probeRunner = (ClipboardPort) this.secondArg;
                CopyRequest probeException = (CopyRequest) this.thirdArg;
                // Launches the copy work for the given request and returns at once, without
                // waiting for it.
                CoroutineLauncher.launch(coroutineScope, null, null, new ResumableAction(probeRunner, probeException, null, (byte) 17), 3);
                return Unit.INSTANCE;
            }
            default: {
                View view = (ComposeHostView) this.firstArg;
                DetachListener detachListener = (DetachListener) this.secondArg;
                ErrorReporter poolListener = (ErrorReporter) this.thirdArg;
                // Both the attach-state listener and the pool listener are detached, so neither
                // fires for this view after disposal.
                view.removeOnAttachStateChangeListener(detachListener);
                OutlineSupport.listenerHolder(view).listeners.remove(poolListener);
                return Unit.INSTANCE;
            }
        }
    }
}
