/*
 * Runs one of several behaviours chosen by the tag byte. first and second are the captured values,
 * and the invoke argument is the receiver. Tags 0 to 28 have their own branches, and any other tag
 * runs the wrapped-content branch. The branches cover database writes and SQL, drawing, selection
 * menus and semantics, registrations that return disposal handles, and VPN tunnel setup. Tag 18
 * builds a tag 19 instance and tag 23 builds a tag 26 instance, so behaviours chain within this
 * class. Any throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import kotlin.Pair;

import com.belnenex.vpn.vpn.singbox.SingBoxVpnService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TaggedContinuation implements DispatchFunction {
    public final byte tag;
    public final Object first;
    public final Object second;

    public TaggedContinuation(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Always selects tag 17; the scope argument is not stored.
     */
    public TaggedContinuation(Scope scope, Target target, ValueSource valueSource) {
        this.tag = (byte) 17;
        this.first = target;
        this.second = valueSource;
    }

    @Override // unnamed.DispatchFunction
    public final Object invoke(Object obj) {
        try {
            switch (this.tag) {
                // Writes the list through the DAO's store. getClass makes a null database throw
                // before anything is written.
                case 0:
                    ProfileDao storeWriter = (ProfileDao) this.first;
                    List list = (List) this.second;
                    Database db = (Database) obj;
                    db.getClass();
                    storeWriter.store.write(db, list);
                    return Unit.INSTANCE;
                case 1:
                    String sql = (String) this.first;
                    ArrayList arrayList = (ArrayList) this.second;
                    Database sqlDb = (Database) obj;
                    sqlDb.getClass();
                    // Prepares the SQL once and binds the arguments in list order, so two
                    // arguments go to indexes 1 and 2. The finally closes the statement even when
                    // a bind or the execute throws.
                    Cursor statement = sqlDb.prepare(sql);
                    try {
                        // bind arguments are 1-based
                        int index = 1;
                        int argCount = arrayList.size();
                        int i = 0;
                        while (i < argCount) {
                            Object arg = arrayList.get(i);
                            i++;
                            // Each argument is cast to String, so a non-string element throws
                            // ClassCastException; the statement is still closed.
                            statement.bind(index, (String) arg);
                            index++;
                        }
                        statement.execute();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                // Same write as tag 0, but through a ConfigHolder's store.
                case 2:
                    ConfigHolder holder = (ConfigHolder) this.first;
                    List list2 = (List) this.second;
                    Database configDb = (Database) obj;
                    configDb.getClass();
                    holder.store.write(configDb, list2);
                    return Unit.INSTANCE;
                // Draws an outer shape with a 2 dp stroke whose radius is half of radioButtonSize
                // minus half the stroke width. Then, only when the second provider's Dp is
                // positive, fills a shape of that radius, also less half the stroke, in the same
                // colour.
                case 3:
                    ValueProvider valueProvider = (ValueProvider) this.first;
                    ValueProvider valueProvider2 = (ValueProvider) this.second;
                    DrawContext drawContext = (DrawContext) obj;
                    float px = drawContext.toPx(2.0f);
                    long j = ((ColorValue) valueProvider.getValue()).value;
                    float px2 = drawContext.toPx(MathUtils.radioButtonSize / 2.0f);
                    float halfStroke = px / 2.0f;
                    DrawContext.drawShape(drawContext, j, px2 - halfStroke, 0L, new Stroke(px, 0.0f, 0, 0, 30), 108);
                    if (Dp.compare(((Dp) valueProvider2.getValue()).value, 0.0f) > 0) {
                        DrawContext.drawShape(drawContext, ((ColorValue) valueProvider.getValue()).value, drawContext.toPx(((Dp) valueProvider2.getValue()).value) - halfStroke, 0L, Fill.DEFAULT, 108);
                    }
                    return Unit.INSTANCE;
                // Records obj as read by the composer and, when a NodeSet was captured, also adds
                // it there; a null set is allowed.
                case 4:
                    Composer composer = (Composer) this.first;
                    NodeSet nodeSet = (NodeSet) this.second;
                    composer.recordReadOf(obj);
                    if (nodeSet != null) {
                        nodeSet.add(obj);
                    }
                    return Unit.INSTANCE;
                // Under the holder's lock, a captured throwable becomes the error and obj is
                // attached to it as suppressed, unless obj is null or a CancellationException.
                // With no captured throwable the error becomes null whatever obj is. Either way,
                // the state moves to ShutDown inside the same lock.
                case 5:
                    ProbeSessionHolder probeSessionHolder = (ProbeSessionHolder) this.first;
                    Throwable th = (Throwable) this.second;
                    Throwable th2 = (Throwable) obj;
                    synchronized (probeSessionHolder.lock) {
                        if (th != null) {
                            if (th2 != null) {
                                if (th2 instanceof CancellationException) {
                                    th2 = null;
                                }
                                if (th2 != null) {
                                    CancellableContinuations.addSuppressed(th, th2);
                                }
                            }
                        } else {
                            th = null;
                        }
                        probeSessionHolder.error = th;
                        MutableStateFlow mutableStateFlow = probeSessionHolder.state;
                        ProbeSessionState probeSessionState = ProbeSessionState.ShutDown;
                        mutableStateFlow.getClass();
                        mutableStateFlow.setValue(probeSessionState);
                    }
                    return Unit.INSTANCE;
                // Publishes the captured clock and the incoming clock together as one Pair, so
                // observers see both in a single update.
                case 6:
                    StateHolder stateHolder = (StateHolder) this.first;
                    Clock clock = (Clock) this.second;
                    Clock clock2 = (Clock) obj;
                    Pair pair = new Pair(clock, clock2);
                    stateHolder.state.setValue(pair);
                    return Unit.INSTANCE;
                // Uses a factor of -1 for a reversed event and 1 otherwise. An
                // orientation-dependent copy of the delta, with one component set to 0, is scaled
                // by that factor and passed to dispatch.
                case 7:
                    Dragger dragger = (Dragger) this.first;
                    DragState dragState = (DragState) this.second;
                    DragEvent dragEvent = (DragEvent) obj;
                    float f2 = dragEvent.reversed ? -1.0f : 1.0f;
                    long j2 = dragEvent.delta;
                    long axisDelta;
                    if (dragState.orientation == Orientation.Horizontal) {
                        axisDelta = PackedOffset.copy(j2, 0.0f, 1);
                    } else {
                        axisDelta = PackedOffset.copy(j2, 0.0f, 2);
                    }
                    dragger.dispatch(1, PackedOffset.times(f2, axisDelta));
                    return Unit.INSTANCE;
                // Starts the consumer's handling of the composing text in the captured scope,
                // requesting CoroutineStart.UNDISPATCHED.
                case 8:
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    TextConsumer textConsumer = (TextConsumer) this.second;
                    ComposingText composingText = (ComposingText) obj;
                    CoroutineLauncher.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, new ResumableAction(textConsumer, composingText, null, (byte) 9), 1);
                    return Unit.INSTANCE;
                // Stores the selection in the manager before calling the callback, so the callback
                // sees the manager already updated.
                case 9:
                    SelectionManager selectionManager = (SelectionManager) this.first;
                    DispatchFunction dispatchFunction = (DispatchFunction) this.second;
                    Selection selection = (Selection) obj;
                    selectionManager.setSelection(selection);
                    dispatchFunction.invoke(selection);
                    return Unit.INSTANCE;
                // Builds a menu section between two separators, adding Copy only when the manager
                // reports a non-empty selection.
                case 10:
                    SelectionManager selectionManager2 = (SelectionManager) this.first;
                    Context context = (Context) this.second;
                    MenuBuilderScope menuScope = (MenuBuilderScope) obj;
                    menuScope.separator();
                    ItemList items = menuScope.items;
                    MenuSection section = MenuSection.Autofill;
                    boolean hasSelection = selectionManager2.isNonEmptySelection();
                    SelectionAction copyAction = new SelectionAction(selectionManager2, (byte) 7);
                    Resources resources = context.getResources();
                    MenuClickHandler copyHandler = new MenuClickHandler(copyAction, null, (byte) 0);
                    if (hasSelection) {
                        Object copyKey = ObjectUtil.COPY_KEY;
                        String string = resources.getString(android.R.string.copy);
                        items.add(new TextMenuItem(copyKey, string, android.R.attr.actionModeCopyDrawable, copyHandler));
                    }
                    MenuSection section2 = MenuSection.Autofill;
                    SelectionRegistrar registrar = selectionManager2.registrar;
                    ArrayList selectables = registrar.sort(selectionManager2.requireContainerCoordinates());
                    // select all is offered only while some non-empty text is not fully selected
                    boolean entireSelected = true;
                    // An empty list, or one in which every text is empty, leaves entireSelected
                    // true, which hides Select all.
                    if (!selectables.isEmpty()) {
                        int count = selectables.size();
                        for (int i4 = 0; i4 < count; i4++) {
                            Selectable selectable = (Selectable) selectables.get(i4);
                            ComposingText text = selectable.getText();
                            if (text.text.length() != 0) {
                                Selection subselection = (Selection) registrar.getSubselections().get(selectable.selectableId);
                                // A selectable counts as fully selected when the distance between
                                // its subselection's start and end equals its text length, in
                                // either direction. Example: text of 10 characters with start 10
                                // and end 0 is fully selected. A missing subselection counts as
                                // not fully selected.
                                if (subselection == null || Math.abs(subselection.start.offset - subselection.end.offset) != text.text.length()) {
                                    entireSelected = false;
                                    break;
                                }
                            }
                        }
                    }
                    SelectionAction selectAllAction = new SelectionAction(selectionManager2, (byte) 8);
                    SelectionAction selectAllClick = new SelectionAction(selectionManager2, (byte) 9);
                    Resources resources2 = context.getResources();
                    MenuClickHandler selectAllHandler = new MenuClickHandler(selectAllClick, selectAllAction, (byte) 0);
                    if (!entireSelected) {
                        Object selectAllKey = ObjectUtil.SELECT_ALL_KEY;
                        String string2 = resources2.getString(android.R.string.selectAll);
                        items.add(new TextMenuItem(selectAllKey, string2, android.R.attr.actionModeSelectAllDrawable, selectAllHandler));
                    }
                    menuScope.separator();
                    return Unit.INSTANCE;
                // Launches the background action in the view model's scope, then calls the
                // callback at once without waiting for the coroutine.
                case 11:
                    ActionViewModel viewModel = (ActionViewModel) this.first;
                    ZeroArgFunction zeroArgFunction = (ZeroArgFunction) this.second;
                    ConnectRequest action = (ConnectRequest) obj;
                    action.getClass();
                    CoroutineLauncher.launch(ObjectUtil.scopeOf(viewModel), null, null, new BackgroundActionCoroutine(viewModel, action, null, (byte) 0), 3);
                    zeroArgFunction.invoke();
                    return Unit.INSTANCE;
                // Places the child at offset 0, 0 with the layer node's layer block.
                case 12:
                    Placeable placeable = (Placeable) this.first;
                    LayerNode layerNode = (LayerNode) this.second;
                    PlacementScope.placeWithLayer((PlacementScope) obj, placeable, 0, 0, layerNode.layerBlock, 4);
                    return Unit.INSTANCE;
                case 13:
                    ConnectionSession probeSession = (ConnectionSession) this.first;
                    SingBoxVpnService singBoxVpnService = (SingBoxVpnService) this.second;
                    ParcelFileDescriptor pfd = (ParcelFileDescriptor) obj;
                    SingBoxVpnService.Companion companion = SingBoxVpnService.Companion;
                    pfd.getClass();
                    // The message passes through Redactor before it reaches both the platform log
                    // and AppLogger.
                    String msg = Redactor.redactSensitive("tunnel interface established");
                    Log.i("SingBoxVpnService", msg);
                    AppLogger.log('I', "SingBoxVpnService", msg);
                    ((AtomicReference) probeSession.tunnelRef.descriptorRef).set(pfd);
                    // the session was stopped meanwhile, so the new descriptor is closed again
                    if (probeSession.flags.stopRequested) {
                        // Because the reference is set before the stop flag is read, a stop seen
                        // here still finds the descriptor. takeDescriptor may return null, and
                        // then nothing is closed.
                        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) probeSession.tunnelRef.takeDescriptor();
                        if (parcelFileDescriptor != null) {
                            singBoxVpnService.getClass();
                            SingBoxVpnService.closeTunnel(parcelFileDescriptor);
                        }
                    }
                    return Unit.INSTANCE;
                // Tries an insert first. On SQLException the exception goes to checkConstraint,
                // and if that returns normally the same record is updated instead.
                case 14:
                    SubscriptionDao entityDao = (SubscriptionDao) this.first;
                    SubscriptionRecord entityRecord = (SubscriptionRecord) this.second;
                    Database upsertDb = (Database) obj;
                    upsertDb.getClass();
                    UpsertHelper upsertHelper = entityDao.upsertHelper;
                    try {
                        ((SqlExecutor) upsertHelper.inserter).insert(upsertDb, entityRecord);
                    } catch (SQLException e3) {
                        UpsertHelper.checkConstraint(e3);
                        ((SqlExecutor) upsertHelper.updater).update(upsertDb, entityRecord);
                    }
                    return Unit.INSTANCE;
                // Stores the handle, then disposes it at once when SqlExecutor.isActive reports
                // the scope inactive, so a handle that arrives after cancellation is not left
                // live.
                case 15:
                    AtomicReference atomicReference = (AtomicReference) this.first;
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.second;
                    DisposableHandle pendingHandle = (DisposableHandle) obj;
                    atomicReference.set(pendingHandle);
                    if (!SqlExecutor.isActive(coroutineScope3)) {
                        pendingHandle.dispose();
                    }
                    return Unit.INSTANCE;
                // Uses the current layout text when a layout result with a non-null input and text
                // exists, and the captured string otherwise. That text is set as the single text
                // semantics value, and a layout action reading the same source is installed.
                case 16:
                    String str2 = (String) this.first;
                    ValueSource valueSource = (ValueSource) this.second;
                    SemanticsReceiver semantics = (SemanticsReceiver) obj;
                    semantics.getClass();
                    TextLayoutResult layoutResult = (TextLayoutResult) valueSource.getValue();
                    if (layoutResult != null) {
                        TextLayoutInput layoutInput = layoutResult.layoutInput;
                        if (layoutInput != null) {
                            ComposingText layoutText = layoutInput.text;
                            if (layoutText != null) {
                                String currentText = layoutText.text;
                                if (currentText != null) {
                                    str2 = currentText;
                                }
                            }
                        }
                    }
                    ComposingText composingText2 = new ComposingText(str2);
                    TypedSource[] elements = SemanticsSetters.properties;
                    semantics.set(SemanticsKeys.TEXT, CancellableContinuations.listOf(composingText2));
                    SemanticsSetters.setTextLayoutAction(semantics, new StateLambda(valueSource, (byte) 11));
                    return Unit.INSTANCE;
                // Multiplies both halves of the packed size by the provider's float, width from
                // the high 32 bits and height from the low. A new SizeValue is written only when
                // either product differs from the stored value. Example: 100×50 with factor 2
                // becomes 200×100, written unless already stored.
                case 17:
                    ValueProvider valueProvider3 = (ValueProvider) this.first;
                    ValueSource valueSource2 = (ValueSource) this.second;
                    SizeValue sizeValue = (SizeValue) obj;
                    float floatValue = ((Number) valueProvider3.getValue()).floatValue();
                    float scaledWidth = Float.intBitsToFloat((int) (sizeValue.packed >> 32)) * floatValue;
                    float scaledHeight = Float.intBitsToFloat((int) (sizeValue.packed & 4294967295L)) * floatValue;
                    if (Float.intBitsToFloat((int) (((SizeValue) valueSource2.getValue()).packed >> 32)) != scaledWidth
                            || Float.intBitsToFloat((int) (((SizeValue) valueSource2.getValue()).packed & 4294967295L)) != scaledHeight) {
                        long j5 = ((long) Float.floatToRawIntBits(scaledWidth)) << 32;
                        // Masking to 32 bits stops the sign extension of a negative height's bits
                        // from overwriting the width half.
                        long floatToRawIntBits = Float.floatToRawIntBits(scaledHeight) & 4294967295L;
                        valueSource2.setValue(new SizeValue(j5 | floatToRawIntBits));
                    }
                    return Unit.INSTANCE;
                // Builds the outline once per cache pass from size, layout direction and the
                // scope. It returns a draw-behind step running tag 19, so the colour is read fresh
                // at every draw.
                case 18:
                    Shape shape = (Shape) this.first;
                    ColorHolder colorHolder = (ColorHolder) this.second;
                    CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
                    Outline outline = shape.createOutline(cacheDrawScope.cacheParams.getSize(), cacheDrawScope.cacheParams.getLayoutDirection(), cacheDrawScope);
                    TaggedContinuation drawOutline = new TaggedContinuation(outline, colorHolder, (byte) 19);
                    return cacheDrawScope.onDrawBehind(new StepWrapper(drawOutline, (byte) 16));
                case 19:
                    Outline outline2 = (Outline) this.first;
                    ColorHolder colorHolder2 = (ColorHolder) this.second;
                    CancellableContinuations.drawOutline((DrawContext) obj, outline2, ((ColorValue) colorHolder2.color.get()).value);
                    return Unit.INSTANCE;
                // Registers nothing itself; it only returns a disposal handle holding the source
                // and the registration.
                case 20:
                    ValueSource valueSource3 = (ValueSource) this.first;
                    Registration registration = (Registration) this.second;
                    DisposableScope disposableScope = (DisposableScope) obj;
                    return new DisposeHandle(valueSource3, registration, (byte) 6);
                case 21:
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.first;
                    Transition transition = (Transition) this.second;
                    DisposableScope disposableScope2 = (DisposableScope) obj;
                    // Starts the transition coroutine in the captured scope. The returned handle
                    // is built only from a tag, so it keeps no reference to the launched job.
                    CoroutineLauncher.launch(coroutineScope4, null, CoroutineStart.UNDISPATCHED, new TransitionCoroutine(transition, null), 1);
                    return new NoOpHandle((byte) 3);
                case 22:
                    Transition transition2 = (Transition) this.first;
                    Target target = (Target) this.second;
                    DisposableScope disposableScope3 = (DisposableScope) obj;
                    // The target is added to the animations now; the returned handle is built from
                    // the same pair for disposal.
                    transition2.animations.add(target);
                    return new DisposeHandle(transition2, target, (byte) 9);
                case 23:
                    ContextBase contextBase = (ContextBase) this.first;
                    CoroutineScope coroutineScope5 = (CoroutineScope) this.second;
                    DisposableScope disposableScope4 = (DisposableScope) obj;
                    Thread currentThread = Thread.currentThread();
                    // Captures the registering thread in a tag 26 instance wrapped as an Animator
                    // listener, so callbacks arriving on another thread are relaunched in the
                    // scope. The returned handle keeps the animator.
                    TaggedContinuation taggedContinuation = new TaggedContinuation(currentThread, coroutineScope5, (byte) 26);
                    ListenerWrapper listenerWrapper = new ListenerWrapper(taggedContinuation);
                    ((Animator) contextBase).addListener(listenerWrapper);
                    return new RemoveListenerHandle(contextBase, (byte) 14);
                case 24:
                    Transition transition3 = (Transition) this.first;
                    Transition childTransition = (Transition) this.second;
                    DisposableScope disposableScope5 = (DisposableScope) obj;
                    // Adds the child to the transitions now, and the handle built from the same
                    // pair is returned for disposal.
                    transition3.transitions.add(childTransition);
                    return new DisposeHandle(transition3, childTransition, (byte) 7);
                case 25:
                    Transition transition4 = (Transition) this.first;
                    DeferredAnimation deferredAnimation = (DeferredAnimation) this.second;
                    DisposableScope disposableScope6 = (DisposableScope) obj;
                    // Only builds the disposal handle; unlike tags 22 and 24, nothing is added
                    // first.
                    return new DisposeHandle(transition4, deferredAnimation, (byte) 8);
                case 26:
                    Object ownerThread = this.first;
                    CoroutineScope coroutineScope6 = (CoroutineScope) this.second;
                    ZeroArgFunction zeroArgFunction2 = (ZeroArgFunction) obj;
                    // run directly on the registering thread, otherwise hop through the scope
                    if (ownerThread == Thread.currentThread()) {
                        zeroArgFunction2.invoke();
                    } else {
                        CoroutineLauncher.launch(coroutineScope6, null, null, new InvokeCoroutine(zeroArgFunction2, null, (byte) 1), 3);
                    }
                    return Unit.INSTANCE;
                case 27:
                    Animatable animatable = (Animatable) this.first;
                    DispatchFunction dispatchFunction2 = (DispatchFunction) this.second;
                    ((Long) obj).getClass();
                    float f5 = animatable.currentValue;
                    // Resetting before the callback keeps any amount added during the callback for
                    // the next call instead of losing it.
                    animatable.currentValue = 0.0f;
                    dispatchFunction2.invoke(f5);
                    return Unit.INSTANCE;
                case 28:
                    ViewTracker viewTracker = (ViewTracker) this.first;
                    View view = (View) this.second;
                    DisposableScope disposableScope7 = (DisposableScope) obj;
                    // Attaches the view to the tracker immediately and returns a handle built from
                    // both for later disposal.
                    viewTracker.attach(view);
                    return new DisposeHandle(viewTracker, view, (byte) 10);
                default:
                    WrappedContent wrappedContent = (WrappedContent) this.first;
                    ComposableLambda content = (ComposableLambda) this.second;
                    ViewOwners owners = (ViewOwners) obj;
                    // A disposed WrappedContent ignores new content. Otherwise the content is
                    // always remembered. On the first call only the lifecycle is attached and no
                    // content is set yet. Later calls set the content only while the lifecycle
                    // state is at least CREATED.
                    if (!wrappedContent.disposed) {
                        LifecycleHost host = owners.getLifecycleHost();
                        View view2 = owners.view;
                        ComponentLifecycle lifecycle = host.getLifecycle();
                        wrappedContent.lastContent = content;
                        if (wrappedContent.lifecycle == null) {
                            // The listener is added directly only on the looper of the view's
                            // handler; from any other thread the attach is posted to the view.
                            if (ObjectUtil.areEqual(Looper.myLooper(), view2.getHandler().getLooper())) {
                                wrappedContent.lifecycle = lifecycle;
                                lifecycle.addListener(wrappedContent);
                            } else {
                                view2.post(new AttachRunnable(wrappedContent, lifecycle, (byte) 6));
                            }
                        } else if (lifecycle.state.compareTo(Lifecycle.State.CREATED) >= 0) {
                            Composer composer2 = wrappedContent.composer;
                            WrappedContentLambda contentLambda = new WrappedContentLambda(wrappedContent, owners, content, (byte) 16);
                            composer2.setContent(new ComposableLambda(-1723985096, true, contentLambda));
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Nothing is wrapped, so callers see the original exception type, whether checked, a
            // RuntimeException or an Error.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t); the method never returns.
        throw (T) thrown;
    }
}
