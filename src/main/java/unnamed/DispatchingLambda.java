/*
 * Implements a two-argument function whose behaviour is picked by the `kind` byte given at
 * construction, with `first` and `second` holding the values that behaviour works on. Most
 * branches are composable bodies: `p1` is the composer and `p2` a boxed bit mask, and each branch
 * either emits UI or calls `skipToGroupEnd`. Some branches only call another composable again with
 * fresh flags from `updateChangedFlags`. Others pin lazy-list items, route operation events, or
 * draw into a layer. Kind 18 runs `measureLazyList` and returns its measure result; every other
 * branch returns `Unit.INSTANCE`.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import com.belnenex.vpn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.Lifecycle;

public final class DispatchingLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the `invoke` branch. Negative values and values from 29 upward all reach the default
     * branch, because the switch has explicit cases only for 0 through 28.
     */
    public final byte kind;
    /**
     * The first captured value. Its real type depends on `kind`; for kind 0 it is a `DialogState`,
     * for kind 18 a `LazyMeasureParams`. A mismatch shows up only as a `ClassCastException` inside
     * `invoke`.
     */
    public final Object first;
    /**
     * The second captured value, cast by each branch next to `first`; for kind 0 a `ValueSource`
     * holding the name, for kind 18 a `LazyMeasureState`.
     */
    public final Object second;

    /**
     * The arguments are stored as given; nothing is checked here, so a wrong pairing of `kind` and
     * values fails at the first `invoke`.
     */
    public DispatchingLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same result as the three-argument constructor, with `kind` in first position; `firstValue`
     * and `secondValue` become `first` and `second`.
     */
    public DispatchingLambda(byte kind, int count, Object firstValue, Object secondValue) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * The meaning of `p1` and `p2` depends on `kind`. In composable branches they are the composer
     * and the changed mask. For kind 1 they are an index and a `PinRequest`, and for kind 15 a
     * sequence number and an event. For kind 18 they are a measure scope and constraints, and for
     * kind 24 a canvas and a layer.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (kind) {
            case 0: {
                DialogState state = (DialogState) first;
                ValueSource nameState = (ValueSource) second;
                ComposerInterface composer = (ComposerInterface) p1;
                int $changed = (Integer) p2;
                // The low bit of `$changed` and whether its two low bits differ from 2 go to
                // `shouldExecute`. For `$changed` = 2 the call gets (0, false); when it returns
                // false the whole body is replaced by `skipToGroupEnd`, so nothing is emitted or
                // remembered.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // The column policy, the key hash, the local map and the materialized modifier
                    // are all computed before `startDefaults` opens the node group. They are then
                    // written into that node in a fixed order.
                    ColumnPolicy measurePolicy = ContentBuilder.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new Logger((byte) 2)), ThemeAccess.START, composer, 6);
                    int stableHash = Long.hashCode(composer.compositeKeyHash);
                    ProvidingContext localMap = composer.currentCompositionLocalMap();
                    UiModifier modifier = ModifierUtils.materialize(composer, EmptyModifier.INSTANCE);
                    composer.startDefaults();
                    // While inserting there is no node yet, so one is created from the constructor
                    // reference; on recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(NodeParent.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, the locals and the key hash are set before
                    // `finishProviders`, and the modifier only after it; each `provideLocal`
                    // writes into the node created or reused just above.
                    ResultUtils.provideLocal(ThemeAccess.SET_MEASURE_POLICY, composer, measurePolicy);
                    ResultUtils.provideLocal(ThemeAccess.SET_LOCALS, composer, localMap);
                    Integer boxedHash = stableHash;
                    ResultUtils.provideLocal(ThemeAccess.SET_KEY_HASH, composer, boxedHash);
                    ResultUtils.finishProviders(composer);
                    ResultUtils.provideLocal(ThemeAccess.SET_MODIFIER, composer, modifier);
                    // The body text comes from a string resource resolved in this composition;
                    // every other argument is left at its default.
                    TextRenderer.text(ResultUtils.stringResource(R.string.profile_delete_body, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Reading `nameState` here makes the text field show the current name on each
                    // recomposition.
                    String str = (String) nameState.getValue();
                    // `z` is the negation of `state.visible` and is passed as the text field's
                    // fourth argument; kind 25 passes the same negation to its confirm button.
                    boolean z = !state.visible;
                    FieldActions actions = new FieldActions();
                    KeyboardConfig options = new KeyboardConfig(7, 0, 123);
                    FillModifier fillWidth = Sizing.FILL_WIDTH;
                    // `ComposerMarkers.EMPTY` marks a slot with nothing stored yet. The
                    // `ProfileDeleteAction` wrapping `nameState` is therefore built once and
                    // reused on later recompositions of this slot, since no key is checked.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposerMarkers.EMPTY) {
                        rememberedValue = new ProfileDeleteAction(nameState, (byte) 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered action is the field's change callback, `fillWidth` its
                    // modifier and `SentinelValue.fieldLabel` its label. `actions` and `options`
                    // are fresh objects on each recomposition.
                    BoxedInt.textField(str, (DispatchFunction) rememberedValue, fillWidth, z, null, SentinelValue.fieldLabel, null, null, null, false, actions, options, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8208304);
                    TextSource error = state.error;
                    // Both branches open a replaceable group with its own key. Even with no error
                    // an empty group is emitted, so the slot layout after this point stays the
                    // same whether or not an error is present.
                    if (error == null) {
                        composer.startReplaceableGroup(633626002);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(633626003);
                        String errorText = SentinelValue.resolveText(error, composer);
                        // The error colour and the small body style are read from composition
                        // locals. A change of theme or colours therefore recomposes this text.
                        long errorColor = ((AppColors) composer.consume(LocalAppColors.LOCAL)).error;
                        ThemeText themeText = (ThemeText) composer.consume(LocalTheme.LOCAL);
                        TextRenderer.text(errorText, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, themeText.bodySmall, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // Closes the node group opened by `startDefaults` above; the `true`
                    // distinguishes it from the replaceable groups closed with `false`.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                KeySet keys = (KeySet) first;
                LazyScrollHost state = (LazyScrollHost) second;
                int intValue = (Integer) p1;
                PinRequest pin = (PinRequest) p2;
                // A request whose key is already in `keys` is ignored. Otherwise the item at
                // `intValue` is pinned and a `Unit` is offered to `state.events` with `trySend`,
                // which does not suspend.
                if (!keys.keys.contains(pin.key)) {
                    state.pin(intValue, pin);
                    state.events.trySend(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) first;
                ZeroArgFunction action = (ZeroArgFunction) second;
                ComposerInterface composer2 = (ComposerInterface) p1;
                Integer intValue2 = (Integer) p2;
                // `p2` matters only for its null check here: `getClass` on a null `Integer` throws
                // `NullPointerException`. The flags passed on are rebuilt by
                // `updateChangedFlags(1)` rather than taken from `p2`, a pattern shared by kinds 2
                // to 9, 11 to 13, 20, 22 and 28.
                intValue2.getClass();
                // Calls the title bar again with the captured title and action.
                SentinelValue.titleBar(title, action, composer2, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ZeroArgFunction onClick = (ZeroArgFunction) first;
                ButtonSpec button = (ButtonSpec) second;
                ComposerInterface composer3 = (ComposerInterface) p1;
                Integer intValue3 = (Integer) p2;
                intValue3.getClass();
                // Calls the action button again with the captured click handler and button spec.
                SentinelValue.actionButton(onClick, button, composer3, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                ZeroArgFunction onRetry = (ZeroArgFunction) first;
                ProbeFailure failure = (ProbeFailure) second;
                ComposerInterface composer4 = (ComposerInterface) p1;
                Integer intValue4 = (Integer) p2;
                intValue4.getClass();
                // Calls the failure card again with the retry callback and the failure it
                // describes.
                ZeroFactory.failureCard(onRetry, failure, composer4, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                ConnectionSettings settings = (ConnectionSettings) first;
                DispatchFunction onChange = (DispatchFunction) second;
                ComposerInterface composer5 = (ComposerInterface) p1;
                Integer intValue5 = (Integer) p2;
                intValue5.getClass();
                // Calls the settings panel again with the captured settings and change callback.
                ZeroFactory.settingsPanel(settings, onChange, composer5, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                TrayHost items = (TrayHost) first;
                TrayItem index = (TrayItem) second;
                ComposerInterface composer6 = (ComposerInterface) p1;
                Integer intValue6 = (Integer) p2;
                intValue6.getClass();
                // Calls the tray content again for the captured item.
                items.content(index, composer6, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                PlacementHost itemContent = (PlacementHost) first;
                PollDelegate key = (PollDelegate) second;
                ComposerInterface composer7 = (ComposerInterface) p1;
                Integer intValue7 = (Integer) p2;
                intValue7.getClass();
                // Calls the placement content again for the captured delegate.
                itemContent.content(key, composer7, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                ListHost onSubmitted = (ListHost) first;
                ListItems it = (ListItems) second;
                ComposerInterface composer8 = (ComposerInterface) p1;
                Integer intValue8 = (Integer) p2;
                intValue8.getClass();
                // Calls the list content again for the captured items.
                onSubmitted.content(it, composer8, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                DropdownMenuContent onItemClick = (DropdownMenuContent) first;
                MenuParams key = (MenuParams) second;
                ComposerInterface composer9 = (ComposerInterface) p1;
                Integer intValue9 = (Integer) p2;
                intValue9.getClass();
                // Calls the expanded dropdown menu again with the captured parameters.
                onItemClick.ExpandedMenu(key, composer9, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                DeferredValue deferred = (DeferredValue) first;
                SelectionContext ctx = (SelectionContext) second;
                ComposerInterface composer10 = (ComposerInterface) p1;
                int $changed2 = (Integer) p2;
                if (composer10.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    // The derived value is rebuilt when `deferred` changes, judged by `changed`,
                    // or when nothing is stored yet. Otherwise the one already remembered is
                    // reused, so its tracked reads carry over between recompositions.
                    boolean invalid = composer10.changed(deferred);
                    Object derived = composer10.rememberedValue();
                    if (invalid || derived == ComposerMarkers.EMPTY) {
                        // The derived value reads the `data` property of `deferred` through a
                        // property reference; its value is cast to `MenuData` when the menu is
                        // shown.
                        derived = Reflection.derived(new PropertyRef(0, deferred, DeferredValue.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 11));
                        composer10.updateRememberedValue(derived);
                    }
                    // Changed flags of 0 are passed, so the context menu gets no stability hints
                    // from this caller.
                    ActionDispatcher.contextMenu(ctx, (MenuData) ((ValueProvider) derived).getValue(), composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SelectionContext context = (SelectionContext) first;
                MenuData menuData = (MenuData) second;
                ComposerInterface composer11 = (ComposerInterface) p1;
                Integer intValue10 = (Integer) p2;
                intValue10.getClass();
                // Calls the context menu again with the captured selection context and menu data.
                ActionDispatcher.contextMenu(context, menuData, composer11, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                ZeroArgFunction onBack = (ZeroArgFunction) first;
                DiagnosticsViewModel viewModel = (DiagnosticsViewModel) second;
                ComposerInterface composer12 = (ComposerInterface) p1;
                Integer intValue11 = (Integer) p2;
                intValue11.getClass();
                // Calls the diagnostics screen again with the back callback and view model.
                SentinelValue.diagnosticsScreen(onBack, viewModel, composer12, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                List items2 = (List) first;
                Collection key = (Collection) second;
                ComposerInterface composer13 = (ComposerInterface) p1;
                Integer intValue12 = (Integer) p2;
                intValue12.getClass();
                // Calls the list section again; `second` is cast only to `Collection`, not to
                // `List`.
                JvmClassUtil.listSection(items2, key, composer13, NodesExtensions.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                ContentHolder state2 = (ContentHolder) first;
                NodeContainer node = (NodeContainer) second;
                ComposerInterface composer14 = (ComposerInterface) p1;
                int intValue13 = (Integer) p2;
                if (composer14.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // The holder's stored content is rendered with `node` and zero flags, so that
                    // content decides for itself whether to skip.
                    state2.content.render(node, composer14, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                OpObserver observer = (OpObserver) first;
                OpExecutionContext act = (OpExecutionContext) second;
                // `seq` is used only by the error and completion branches, to drop the entry for
                // this sequence in `act`.
                int seq = (Integer) p1;
                // Metric events are only recorded and control events are ignored. Error and
                // completion events first have their entry removed with `forgetAt` and then reach
                // their handler. Any other type falls through with no effect.
                if (p2 instanceof MetricEvent) {
                    MetricEvent re = (MetricEvent) p2;
                    observer.metrics.record(re);
                } else if (!(p2 instanceof ControlEvent)) {
                    if (p2 instanceof ErrorEvent) {
                        ProfileUtils.forgetAt(act, seq, p2);
                        observer.onError((ErrorEvent) p2);
                    } else if (p2 instanceof CompletionEvent) {
                        ProfileUtils.forgetAt(act, seq, p2);
                        ((CompletionEvent) p2).complete();
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ReusableSlot activeState = (ReusableSlot) first;
                Function2<Object, Object, Object> content = (Function2) second;
                ComposerInterface composer15 = (ComposerInterface) p1;
                int $changed3 = (Integer) p2;
                if (composer15.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    // `active` is written to the slot with `updateValue` and tested with
                    // `changedBoolean`; both calls run before the branch below uses the results.
                    Boolean active = (Boolean) activeState.active.getValue();
                    boolean booleanValue = active;
                    composer15.updateValue(active);
                    boolean changed = composer15.changedBoolean(booleanValue);
                    // When active, the content runs with zero flags inside this group. When
                    // inactive, no nodes may have been emitted yet in the group, or a runtime
                    // error is logged.
                    if (booleanValue) {
                        content.invoke(composer15, 0);
                    } else {
                        if (composer15.nodeCountInGroup != 0) {
                            ErrorLog.runtimeError("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is nothing old to remove. On recomposition an
                        // unchanged inactive state just skips the current group; a change records
                        // a group removal, drops invalidations between the reader's `start` and
                        // `end`, and moves the reader past the group.
                        if (!composer15.inserting) {
                            if (!changed) {
                                composer15.skipCurrentGroup();
                            } else {
                                SlotReader reader = composer15.reader;
                                int start = reader.start;
                                int end = reader.end;
                                ComposerState entry = composer15.applier;
                                entry.getClass();
                                // `prepare(false)` runs before the removal is pushed onto the
                                // change list; after `REMOVE_CURRENT_GROUP` is queued, the
                                // invalidations in the old range are cleared so nothing recomposes
                                // content that is being deleted.
                                entry.prepare(false);
                                entry.changeList.operations.push(ComposerOps.REMOVE_CURRENT_GROUP);
                                ProfileUtils.removeInvalidationsUpTo(composer15.slotTable, start, end);
                                composer15.reader.skipGroupToEnd();
                            }
                        }
                    }
                    // A pending reuse that points at the reader's current index is cleared. Later
                    // groups then start with `pendingReuse` false and `pendingReuseIndex` at -1.
                    if (composer15.pendingReuse && composer15.reader.index == composer15.pendingReuseIndex) {
                        composer15.pendingReuseIndex = -1;
                        composer15.pendingReuse = false;
                    }
                    composer15.endGroup(false);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                LazyMeasureParams state3 = (LazyMeasureParams) first;
                LazyPinnedRef aide = (LazyPinnedRef) second;
                Object id = aide.key;
                ComposerInterface composer16 = (ComposerInterface) p1;
                int $changed5 = (Integer) p2;
                if (composer16.shouldExecute($changed5 & 1, ($changed5 & 3) != 2)) {
                    // The provider is read fresh on each recomposition, so the item count and keys
                    // below reflect the current data.
                    MeasuredItemProvider itemProvider = (MeasuredItemProvider) state3.itemProvider.invoke();
                    int ltr = aide.index;
                    // The cached index may be stale when the item moved; look it up again by key.
                    if (ltr >= itemProvider.itemCount() || !itemProvider.getKey(ltr).equals(id)) {
                        // When the key is gone, `getIndex` gives -1 and `aide.index` keeps its old
                        // value. For example, if an item stored at 4 now has key index 7,
                        // `aide.index` becomes 7; if the key was removed, it stays at 4.
                        ltr = itemProvider.keyIndexMap.getIndex(id);
                        if (ltr != -1) {
                            aide.index = ltr;
                        }
                    }
                    // An item that no longer exists still gets an empty replaceable group with its
                    // own key, so the groups emitted after it stay in the same places.
                    if (ltr != -1) {
                        composer16.startReplaceableGroup(-1664741271);
                        BoxedInt.skippableItem(itemProvider, state3.saveableStateHolder, ltr, id, composer16, 0);
                        composer16.endGroup(false);
                    } else {
                        composer16.startReplaceableGroup(-1664505826);
                        composer16.endGroup(false);
                    }
                    // The release effect is rebuilt only when `aide` is a different instance.
                    // `disposableEffect` is keyed on the item key, so a new key disposes the old
                    // effect and starts a new one.
                    boolean changed = composer16.changedInstance(aide);
                    Object effect = composer16.rememberedValue();
                    if (changed || effect == ComposerMarkers.EMPTY) {
                        effect = new KeyReleaseEffect(aide, (byte) 5);
                        composer16.updateRememberedValue(effect);
                    }
                    PinnedEffect.disposableEffect(id, (DispatchFunction) effect, composer16);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Here `p1` must be a `MeasureScope` and `p2` a `Constraints`; the measure result
                // is returned instead of `Unit`.
                return measureLazyList(p1, p2);
            }
            case 19: {
                ViewModelRef layout = (ViewModelRef) first;
                IgnoreState callback = (IgnoreState) second;
                ComposerInterface composer17 = (ComposerInterface) p1;
                int $changed6 = (Integer) p2;
                if (composer17.shouldExecute($changed6 & 1, ($changed6 & 3) != 2)) {
                    // The layout renders with the captured callback and zero flags.
                    layout.render(callback, composer17, 0);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Lifecycle spec = (Lifecycle) first;
                DispatchFunction applier = (DispatchFunction) second;
                ComposerInterface host2 = (ComposerInterface) p1;
                Integer receiver = (Integer) p2;
                receiver.getClass();
                // Unlike most forwarding branches, this one rebuilds its flags with
                // `updateChangedFlags(7)`.
                BoxedInt.observeLifecycle(spec, applier, host2, NodesExtensions.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 21: {
                NodeContainer ctx2 = (NodeContainer) first;
                ViewModelRef model = (ViewModelRef) second;
                ComposerInterface composer18 = (ComposerInterface) p1;
                int $changed7 = (Integer) p2;
                if (composer18.shouldExecute($changed7 & 1, ($changed7 & 3) != 2)) {
                    // All three locals are provided from the same `ctx2`, which serves as store
                    // owner, lifecycle holder and state registry owner while `model` is composed.
                    AbstractSource.provideLocals(new ValueTable[] { LocalStoreOwner.LOCAL.provides(ctx2), LocalLifecycleHolder.LOCAL.provides(ctx2), LocalStateRegistryOwner.LOCAL.provides(ctx2) }, model, composer18, 8);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                PanelState state4 = (PanelState) first;
                ViewModelRef node2 = (ViewModelRef) second;
                ComposerInterface composer19 = (ComposerInterface) p1;
                Integer frame = (Integer) p2;
                frame.getClass();
                // Calls the panel host again, with flags from `updateChangedFlags(49)`.
                IntMath.panelHost(state4, node2, composer19, NodesExtensions.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 23: {
                NodeContainer root = (NodeContainer) first;
                DestinationScope block = (DestinationScope) second;
                ComposerInterface composer20 = (ComposerInterface) p1;
                int $changed8 = (Integer) p2;
                if (composer20.shouldExecute($changed8 & 1, ($changed8 & 3) != 2)) {
                    // The `getClass` call throws `NullPointerException` when `root` has no
                    // destination; otherwise the destination is cast to `NodeCollection`, whose
                    // content is rendered with `block` and `root`.
                    NodeParentRef destination = root.destination;
                    destination.getClass();
                    ((NodeCollection) destination).content.render(block, root, composer20, 0);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                StatefulView builder = (StatefulView) first;
                AxisState axis = (AxisState) second;
                DrawingCanvas measurable = (DrawingCanvas) p1;
                DrawingLayer constraints = (DrawingLayer) p2;
                NodeParent nodeParent = builder.layoutNode;
                // Only a placed node draws. The canvas and parent layer are stored on `builder`
                // first, so `axis`, running under `observeReads` with `StatefulView.ON_COMMIT`,
                // can use them. An unplaced node only sets `layerDrawingSkipped`.
                if (nodeParent.isPlaced()) {
                    builder.drawCanvas = measurable;
                    builder.drawParentLayer = constraints;
                    SnapshotObserverHolder snapshotObserver = ((OwnerView) ViewUtils.requireOwner(nodeParent)).getSnapshotObserver();
                    CommitCallback key = StatefulView.ON_COMMIT;
                    snapshotObserver.observer.observeReads(builder, key, axis);
                    builder.layerDrawingSkipped = false;
                } else {
                    builder.layerDrawingSkipped = true;
                }
                return Unit.INSTANCE;
            }
            case 25: {
                DialogState state5 = (DialogState) first;
                ZeroArgFunction onClick2 = (ZeroArgFunction) second;
                ComposerInterface composer21 = (ComposerInterface) p1;
                int $changed9 = (Integer) p2;
                if (composer21.shouldExecute($changed9 & 1, ($changed9 & 3) != 2)) {
                    // The confirm button's third argument is the negation of `state5.visible`, the
                    // same value kind 0 gives its name field; the label is
                    // `SentinelValue.confirmLabel`.
                    SentinelValue.textButton(onClick2, null, !state5.visible, null, null, null, SentinelValue.confirmLabel, composer21, 805306368, 506);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ZeroArgFunction action2 = (ZeroArgFunction) first;
                ValueSource alias = (ValueSource) second;
                ComposerInterface composer22 = (ComposerInterface) p1;
                int $changed10 = (Integer) p2;
                if (composer22.shouldExecute($changed10 & 1, ($changed10 & 3) != 2)) {
                    // Only `action2` is checked with `changed`, so the `PairAction` combining it
                    // with `alias` is rebuilt when the action changes or nothing is remembered
                    // yet, and not when `alias` changes.
                    boolean value3 = composer22.changed(action2);
                    Object value4 = composer22.rememberedValue();
                    if (value3 || value4 == ComposerMarkers.EMPTY) {
                        value4 = new PairAction(action2, alias, (byte) 4);
                        composer22.updateRememberedValue(value4);
                    }
                    SentinelValue.textButton((ZeroArgFunction) value4, null, false, null, null, null, SentinelValue.dismissLabel, composer22, 805306368, 510);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Boolean founded = (Boolean) first;
                String onChange = (String) second;
                ComposerInterface composer23 = (ComposerInterface) p1;
                int $changed11 = (Integer) p2;
                if (composer23.shouldExecute($changed11 & 1, ($changed11 & 3) != 2)) {
                    // `founded` is unboxed, so a null `first` throws `NullPointerException`. True
                    // gives the filled star tinted `primary`, false the outline star tinted
                    // `outline`.
                    ImageSource image = ImageUtils.painterResource(founded.booleanValue() ? R.drawable.ic_star : R.drawable.ic_star_outline, 0, composer23);
                    long j2;
                    if (founded) {
                        // Each colour lookup sits in its own replaceable group, so switching
                        // between the two states swaps groups instead of reusing one group for
                        // different reads.
                        composer23.startReplaceableGroup(-214527493);
                        j2 = ((AppColors) composer23.consume(LocalAppColors.LOCAL)).primary;
                    } else {
                        composer23.startReplaceableGroup(-214526236);
                        j2 = ((AppColors) composer23.consume(LocalAppColors.LOCAL)).outline;
                    }
                    composer23.endGroup(false);
                    // `onChange` holds the captured string and is passed as the icon's second
                    // argument; despite its name it is not a callback.
                    PainterImage.icon(image, onChange, null, j2, composer23, 8, 4);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                UiModifier meta = (UiModifier) first;
                ViewModelRef scope2 = (ViewModelRef) second;
                ComposerInterface composer24 = (ComposerInterface) p1;
                Integer frame2 = (Integer) p2;
                frame2.getClass();
                // Calls the container again with the captured modifier and content, with flags
                // from `updateChangedFlags(49)`.
                CursorUtils.container(meta, scope2, composer24, NodesExtensions.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            default: {
                DialogController controller = (DialogController) first;
                DialogPayload payload = (DialogPayload) second;
                ComposerInterface composer25 = (ComposerInterface) p1;
                int $changed12 = (Integer) p2;
                if (composer25.shouldExecute($changed12 & 1, ($changed12 & 3) != 2)) {
                    // The non-short-circuit `|` makes sure both `changedInstance` calls run on
                    // every recomposition. Each one is part of the composer's slot sequence, so
                    // skipping the second after a true first would shift the slots that follow.
                    boolean changed4 = composer25.changedInstance(controller) | composer25.changedInstance(payload);
                    Object value5 = composer25.rememberedValue();
                    if (changed4 || value5 == ComposerMarkers.EMPTY) {
                        value5 = new PairAction(controller, payload, (byte) 15);
                        composer25.updateRememberedValue(value5);
                    }
                    // The close button's callback is the remembered `PairAction` of controller and
                    // payload; the label comes from `ProfileUtils.closeLabel`.
                    SentinelValue.textButton((ZeroArgFunction) value5, null, false, null, null, null, ProfileUtils.closeLabel, composer25, 805306368, 510);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Measures a vertical lazy list for one pass. It removes content padding from the constraints
     * and finds the first visible index by key without tracking reads. It gathers pinned and
     * beyond-bounds indexes and applies the pending scroll. Items are then measured backward and
     * forward until the viewport is filled, extra pinned items added, all items positioned and
     * sticky headers clamped. The result is handed to the list state before it is returned.
     */
    private final Object measureLazyList(Object p1, Object p2) {
        // Computed once here and consulted only after the item animator has run; a false result
        // re-constrains the layout size to the content constraints.
        boolean sizesEqual = Region2.equal(0L, 0L);
        LazyMeasureParams params = (LazyMeasureParams) first;
        LazyMeasureState state = (LazyMeasureState) second;
        MeasureScope scope = (MeasureScope) p1;
        Constraints constraints = (Constraints) p2;
        // The item scope wraps the measure parameters and this pass's scope; it is shared by the
        // measured-item set, the arrangement call and the result.
        LazyItemScopeImpl measureScope = new LazyItemScopeImpl(params, scope);
        long containerConstraints = constraints.value;

        VerticalArrangement verticalArrangement = state.verticalArrangement;
        PaddingValues contentPadding = state.contentPadding;
        LazyLayoutState lazyLayoutState = state.listState;
        ValueProvider measurementInvalidator = lazyLayoutState.measurementInvalidator;
        ItemStateHolder scrollPosition = lazyLayoutState.scrollPosition;

        // The value is discarded; the read itself is what ties this measure pass to the
        // invalidator state.
        measurementInvalidator.getValue();
        boolean hasLookaheadOccurred;
        // Lookahead counts as having happened when the state has recorded it before or when this
        // pass is itself a lookahead pass. The approach-pass scroll choice and the animator both
        // use this flag.
        if (!lazyLayoutState.hasLookaheadOccurred && !scope.isLookingAhead()) {
            hasLookaheadOccurred = false;
        } else {
            hasLookaheadOccurred = true;
        }

        Orientation orientation = Orientation.Vertical;
        BoxedInt.checkScrollableConstraints(containerConstraints, orientation);
        // Each padding is rounded to whole pixels. For start 8, end 8, top 16 and bottom 24 this
        // gives 40 vertical and 16 horizontal, an after-content padding of 24, and content
        // constraints shrunk by 16 in width and 40 in height.
        int startPadding = scope.roundToPx(contentPadding.calculateStartPadding(scope.getLayoutDirection()));
        int endPadding = scope.roundToPx(contentPadding.calculateEndPadding(scope.getLayoutDirection()));
        int topPadding = scope.roundToPx(contentPadding.calculateTopPadding());
        int totalVerticalPadding = scope.roundToPx(contentPadding.calculateBottomPadding()) + topPadding;
        int totalHorizontalPadding = endPadding + startPadding;
        int afterContentPadding = totalVerticalPadding - topPadding;
        long contentConstraints = ConstraintUtils.offset(-totalHorizontalPadding, -totalVerticalPadding, containerConstraints);

        MeasuredItemProvider measuredItemProvider = (MeasuredItemProvider) state.itemProvider.invoke();
        ItemSizes itemSizes = measuredItemProvider.itemScope;
        int maxWidth = Constraints.maxWidth(contentConstraints);
        int maxHeight = Constraints.maxHeight(contentConstraints);
        // The item scope's max sizes are set before any item is measured, so items that size
        // themselves from them see this pass's content size.
        itemSizes.maxWidthState.setIntValue(maxWidth);
        itemSizes.maxHeightState.setIntValue(maxHeight);
        if (verticalArrangement == null) {
            throw IndexMessages.illegalState("null verticalArrangement when isVertical == true");
        }
        int spacing = scope.roundToPx(verticalArrangement.spacing());
        int totalItemsCount = measuredItemProvider.itemCount();
        // The main-axis space for items, excluding padding; a max height of 800 with 40 vertical
        // padding gives 760.
        int containerSize = Constraints.maxHeight(containerConstraints) - totalVerticalPadding;
        HorizontalAlignment horizontalAlignment = state.horizontalAlignment;
        LazyLayoutState itemSetState = state.listState;
        // The last-but-one argument packs two ints into a long: start padding in the high 32 bits,
        // top padding in the low 32. Start 8 and top 16 give `(8L << 32) | 16`.
        LazyMeasuredItemSet itemSet = new LazyMeasuredItemSet(contentConstraints, measuredItemProvider, measureScope, totalItemsCount, spacing, horizontalAlignment, topPadding, afterContentPadding, (long) startPadding << 32 | topPadding & 0xffffffffL, itemSetState);

        MeasuredItemProvider itemSetProvider = itemSet.itemProvider;
        ByteSink keyIndexMap = itemSetProvider.keyIndexMap;
        // The current snapshot's read observer is kept, and the block below runs in a
        // non-observable snapshot. The scroll-position reads and the index fix-up therefore do not
        // register as dependencies of this pass. The `finally` block restores the observer even
        // when the block throws.
        Snapshot previousGlobalSnapshot = ResultUtils.currentSnapshot();
        Integer lastItemIndex = null;
        DispatchFunction readObserver;
        if (previousGlobalSnapshot != null) {
            readObserver = previousGlobalSnapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        Snapshot nonObservableSnapshot = ResultUtils.makeCurrentNonObservable(previousGlobalSnapshot);
        int currentFirstItemScrollOffset;
        int firstVisibleItemIndex;
        try {
            int index = ((ParcelableMutableIntState) scrollPosition.indexState).getIntValue();
            // The stored index is checked against the last known first-item key. If that item
            // moved, the index follows it, and the corrected index is written back to the state.
            firstVisibleItemIndex = JvmClassUtil.findIndexByKey(index, measuredItemProvider, scrollPosition.lastKnownFirstItemKey);
            if (index != firstVisibleItemIndex) {
                ((ParcelableMutableIntState) scrollPosition.indexState).setIntValue(firstVisibleItemIndex);
                ScrollRangeState scrollRangeState = (ScrollRangeState) scrollPosition.nearestRange;
                if (index != scrollRangeState.lastIndex) {
                    scrollRangeState.lastIndex = index;
                    // The nearest range is centred on a window rounded down to a multiple of 30:
                    // index 75 gives 60 and a range of 0 until 190, and index 250 gives 240 and
                    // 140 until 370. It is rebuilt only when the old index differs from the
                    // range's `lastIndex`.
                    int defaultSafeIndex = index / 30 * 30;
                    IntRange safeRange = IntMath.until(Math.max(defaultSafeIndex - 100, 0), defaultSafeIndex + 130);
                    scrollRangeState.range.setValue(safeRange);
                }
            }
            currentFirstItemScrollOffset = ((ParcelableMutableIntState) scrollPosition.scrollOffsetState).getIntValue();
        } finally {
            ResultUtils.restoreNonObservable(previousGlobalSnapshot, nonObservableSnapshot, readObserver);
        }

        PinnedItemsHolder pinnedItemsHolder = lazyLayoutState.pinnedItems;
        MutexHolder beyondBoundsInfo = lazyLayoutState.beyondBoundsInfo;
        ItemList pinnedItems = ItemIndexList.readRecord(pinnedItemsHolder.items).list;
        HandlerList beyondBoundsItems = beyondBoundsInfo.intervals;
        IntList pinnedItemIndexes;
        // With no beyond-bounds intervals and no pinned items, the shared empty list is used and
        // no extra items are measured for them.
        if (beyondBoundsItems.size == 0 && pinnedItems.isEmpty()) {
            pinnedItemIndexes = TouchDragActiveController.emptyIntList;
        } else {
            pinnedItemIndexes = new IntList();
            int maxIndex;
            int minIndex;
            // The beyond-bounds range runs from the smallest interval start to the largest
            // interval end, capped at the last item. For intervals [3,5] and [4,9] with 8 items
            // the range is 3 to 7.
            if (beyondBoundsInfo.intervals.size != 0) {
                int size = beyondBoundsItems.size;
                if (size == 0) {
                    ErrorReporter.noSuchElement("MutableVector is empty.");
                    return null;
                }
                Object[] content = beyondBoundsItems.content;
                minIndex = ((NodeState) content[0]).start;
                for (int i = 0; i < size; i++) {
                    int start = ((NodeState) content[i]).start;
                    if (start < minIndex) {
                        minIndex = start;
                    }
                }
                if (minIndex < 0) {
                    Assertions.throwIllegalArgument("negative minIndex");
                }
                int size2 = beyondBoundsItems.size;
                if (size2 == 0) {
                    ErrorReporter.noSuchElement("MutableVector is empty.");
                    return null;
                }
                Object[] content2 = beyondBoundsItems.content;
                int maxEnd = ((NodeState) content2[0]).end;
                for (int i = 0; i < size2; i++) {
                    int end = ((NodeState) content2[i]).end;
                    if (end > maxEnd) {
                        maxEnd = end;
                    }
                }
                maxIndex = Math.min(maxEnd, measuredItemProvider.itemCount() - 1);
            } else {
                // With no intervals, min 1 and max 0 make the range empty. Every pinned index from
                // 0 to count - 1 then passes the filter below: 0 because 1 > 0, and the rest
                // because they exceed 0.
                maxIndex = 0;
                minIndex = 1;
            }

            int itemsCount = pinnedItems.size();
            for (int i = 0; i < itemsCount; i++) {
                PinnedItem pinnedItem = (PinnedItem) pinnedItems.get(i);
                Object key = pinnedItem.key;
                int index2 = JvmClassUtil.findIndexByKey(pinnedItem.index, measuredItemProvider, key);
                // Pinned items are re-resolved by key. Those inside the beyond-bounds range are
                // left out here, since the range is added whole next; indexes outside 0 to
                // itemCount - 1 are dropped.
                if ((minIndex > index2 || index2 > maxIndex) && index2 >= 0 && index2 < measuredItemProvider.itemCount()) {
                    pinnedItemIndexes.add(index2);
                }
            }

            // Adds every index from `minIndex` to `maxIndex` inclusive; for the range 3 to 7 that
            // is five entries.
            if (minIndex <= maxIndex) {
                while (true) {
                    pinnedItemIndexes.add(minIndex);
                    if (minIndex == maxIndex) {
                        break;
                    }
                    minIndex++;
                }
            }

            int sliceSize = pinnedItemIndexes.size;
            if (sliceSize != 0) {
                int[] values = pinnedItemIndexes.content;
                values.getClass();
                // Only the filled part of the backing array is sorted, so unused capacity beyond
                // `size` does not mix into the indexes.
                Arrays.sort(values, 0, sliceSize);
            }
        }

        // In a non-lookahead pass after lookahead has happened, the scroll comes from the approach
        // animation's current value. Otherwise the state's pending `scrollToBeConsumed` is used.
        float scrollToBeConsumed = !scope.isLookingAhead() && hasLookaheadOccurred
                ? ((Number) ((ScrollDelta) lazyLayoutState.approachScroll.animation).valueState.getValue()).floatValue()
                : lazyLayoutState.scrollToBeConsumed;
        ItemAnimator itemAnimator = lazyLayoutState.itemAnimator;
        boolean isLookingAhead = scope.isLookingAhead();
        CoroutineScope coroutineScope = state.coroutineScope;
        ValueSource placementInvalidator = lazyLayoutState.placementInvalidator;
        StickyPlacement stickyItemsPlacement = state.stickyItemsPlacement;
        if (topPadding < 0) {
            Assertions.throwIllegalArgument("invalid beforeContentPadding");
        }
        if (afterContentPadding < 0) {
            Assertions.throwIllegalArgument("invalid afterContentPadding");
        }
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        LazyListMeasureResult result;
        LayoutScope layoutScope;
        if (totalItemsCount > 0) {
            // Items may have been removed since the last pass. For example, a first index of 12
            // with 10 items becomes 9 with offset 0.
            if (firstVisibleItemIndex >= totalItemsCount) {
                firstVisibleItemIndex = totalItemsCount - 1;
                currentFirstItemScrollOffset = 0;
            }
            // A positive scroll moves the first item's offset back. With offset 20 and delta 50,
            // `firstOffset` is -30, so earlier items must be shown. At index 0 the delta is cut to
            // 20 and the offset set to 0, so the list cannot scroll before its start.
            int scrollDelta = Math.round(scrollToBeConsumed);
            int firstOffset = currentFirstItemScrollOffset - scrollDelta;
            if (firstVisibleItemIndex == 0 && firstOffset < 0) {
                scrollDelta += firstOffset;
                firstOffset = 0;
            }
            ItemDeque visibleItems = new ItemDeque();
            // The lowest allowed start is minus the top padding, lowered further by negative
            // spacing; top padding 16 with spacing 0 gives -16, and offsets below are measured
            // from it.
            int minOffsetStart = -topPadding;
            int minOffset = minOffsetStart + (spacing < 0 ? spacing : 0);
            int currentOffset = firstOffset + minOffset;
            int maxCrossAxis = 0;
            long childConstraints;
            // Measure items before the first visible one until the offset is no longer negative.
            while (true) {
                childConstraints = itemSet.childConstraints;
                if (currentOffset >= 0 || firstVisibleItemIndex <= 0) {
                    break;
                }
                firstVisibleItemIndex--;
                LazyMeasuredItem previous = itemSet.getAndMeasure(firstVisibleItemIndex, childConstraints);
                visibleItems.add(0, previous);
                // Each item added in front raises the running offset by its size plus spacing, and
                // can widen the cross-axis maximum used for the layout width.
                maxCrossAxis = Math.max(maxCrossAxis, previous.crossAxisSize);
                currentOffset += previous.mainAxisSizeWithSpacings();
            }
            // When index 0 is reached and the offset is still below the minimum, the shortfall is
            // taken out of the scroll delta, so only the scroll that actually fits is counted.
            if (currentOffset < minOffset) {
                scrollDelta -= minOffset - currentOffset;
                currentOffset = minOffset;
            }
            int firstItemOffset = currentOffset - minOffset;
            // Items may extend past the viewport into the after-content padding; 760 plus 24 gives
            // 784. A negative sum is clamped to 0 for the fill loops.
            int maxOffset = containerSize + afterContentPadding;
            int maxMainAxis;
            if (maxOffset < 0) {
                maxMainAxis = 0;
            } else {
                maxMainAxis = maxOffset;
            }
            int currentMainAxisOffset = -firstItemOffset;
            int nextItemIndex = firstVisibleItemIndex;
            int position = 0;
            boolean remeasureNeeded = false;
            // Items measured in front that now start at or past the end of the fill area are
            // removed, and a remeasure is flagged. Each item kept moves `nextItemIndex` one past
            // it.
            while (position < visibleItems.size) {
                if (currentMainAxisOffset >= maxMainAxis) {
                    visibleItems.removeAt(position);
                    remeasureNeeded = true;
                    continue;
                }
                nextItemIndex++;
                currentMainAxisOffset = ((LazyMeasuredItem) visibleItems.get(position)).mainAxisSizeWithSpacings() + currentMainAxisOffset;
                position++;
            }
            // Measure forward until the viewport is filled.
            for (; nextItemIndex < totalItemsCount && (currentMainAxisOffset < maxMainAxis || currentMainAxisOffset <= 0 || visibleItems.isEmpty()); nextItemIndex++) {
                LazyMeasuredItem next = itemSet.getAndMeasure(nextItemIndex, childConstraints);
                currentMainAxisOffset = next.mainAxisSizeWithSpacings() + currentMainAxisOffset;
                // An item ending at or above the minimum offset is fully scrolled out above, so it
                // is not kept. The first index moves past it and its size leaves
                // `firstItemOffset`, except for the last item, which is kept so the list is not
                // left empty.
                if (currentMainAxisOffset <= minOffset && nextItemIndex != totalItemsCount - 1) {
                    firstItemOffset -= next.mainAxisSizeWithSpacings();
                    remeasureNeeded = true;
                    firstVisibleItemIndex = nextItemIndex + 1;
                } else {
                    maxCrossAxis = Math.max(maxCrossAxis, next.crossAxisSize);
                    visibleItems.addLast(next);
                }
            }
            int consumedScroll;
            // When items run out before the container is full, the content is pulled down by the
            // unused space. Items end at 600 in a 760 container, so 160 is added to the consumed
            // scroll. Earlier items are then measured while the first offset is below the top
            // padding; a remaining negative offset at index 0 is taken back out.
            if (currentMainAxisOffset < containerSize) {
                int notUsedSpace = containerSize - currentMainAxisOffset;
                currentMainAxisOffset += notUsedSpace;
                firstItemOffset -= notUsedSpace;
                LazyMeasuredItem earlier;
                for (; firstItemOffset < topPadding && firstVisibleItemIndex > 0; firstItemOffset = earlier.mainAxisSizeWithSpacings() + firstItemOffset) {
                    firstVisibleItemIndex--;
                    earlier = itemSet.getAndMeasure(firstVisibleItemIndex, childConstraints);
                    visibleItems.add(0, earlier);
                    maxCrossAxis = Math.max(maxCrossAxis, earlier.crossAxisSize);
                }
                consumedScroll = scrollDelta + notUsedSpace;
                if (firstItemOffset < 0) {
                    currentMainAxisOffset += firstItemOffset;
                    consumedScroll += firstItemOffset;
                    firstItemOffset = 0;
                }
            } else {
                consumedScroll = scrollDelta;
            }
            float consumed;
            // The measured scroll is used only when it has the same sign as the rounded request
            // and is no larger. A request of 50.4 against 20 consumed gives 20 and leaves 30.4
            // unconsumed; a request of 50.4 against 50 gives 50 and leaves 0.4.
            if (Integer.signum(Math.round(scrollToBeConsumed)) == Integer.signum(consumedScroll) && Math.abs(Math.round(scrollToBeConsumed)) >= Math.abs(consumedScroll)) {
                consumed = consumedScroll;
            } else {
                consumed = scrollToBeConsumed;
            }
            float unconsumed = scrollToBeConsumed - consumed;
            // Only a lookahead pass that consumed more than its delta, with nothing left over,
            // records an amount to scroll back; every other case gives 0.
            float scrollBackAmount = isLookingAhead && consumedScroll > scrollDelta && unconsumed <= 0.0F ? consumedScroll - scrollDelta + unconsumed : 0.0F;
            if (firstItemOffset < 0) {
                Assertions.throwIllegalArgument("negative currentFirstItemScrollOffset");
            }
            int visibleItemsScrollOffset = -firstItemOffset;
            LazyMeasuredItem firstItem = (LazyMeasuredItem) visibleItems.first();
            // With top padding or negative spacing, items hidden entirely in that area are not
            // reported as first. An offset of 30 over a first item of size 20 moves on to the next
            // item with offset 10; the loop stops at the last visible item.
            if (topPadding > 0 || spacing < 0) {
                int visibleCount = visibleItems.getSize();
                int i = 0;
                while (i < visibleCount) {
                    int size = ((LazyMeasuredItem) visibleItems.get(i)).mainAxisSizeWithSpacings();
                    if (firstItemOffset == 0 || size > firstItemOffset || i == visibleItems.getSize() - 1) {
                        break;
                    }
                    firstItemOffset -= size;
                    i++;
                    firstItem = (LazyMeasuredItem) visibleItems.get(i);
                }
            }

            int extraStart = Math.max(0, firstVisibleItemIndex);
            ArrayList extraItemsBefore;
            if (extraStart <= --firstVisibleItemIndex) {
                extraItemsBefore = null;
                while (true) {
                    if (extraItemsBefore == null) {
                        extraItemsBefore = new ArrayList<>();
                    }
                    extraItemsBefore.add(itemSet.getAndMeasure(firstVisibleItemIndex, childConstraints));
                    if (firstVisibleItemIndex == extraStart) {
                        break;
                    }
                    firstVisibleItemIndex--;
                }
            } else {
                extraItemsBefore = null;
            }
            // Pinned indexes below `extraStart` are measured walking the sorted list from the end.
            // The nearest item comes first, matching the upward stacking when items are
            // positioned.
            int[] pinnedBefore = pinnedItemIndexes.content;
            for (int i = pinnedItemIndexes.size - 1; -1 < i; i--) {
                int pinnedIndex = pinnedBefore[i];
                if (pinnedIndex < extraStart) {
                    if (extraItemsBefore == null) {
                        extraItemsBefore = new ArrayList<>();
                    }
                    extraItemsBefore.add(itemSet.getAndMeasure(pinnedIndex, childConstraints));
                }
            }
            List itemsBefore;
            if (extraItemsBefore == null) {
                itemsBefore = emptyList;
            } else {
                itemsBefore = extraItemsBefore;
            }
            int beforeCount = itemsBefore.size();
            for (int i = 0; i < beforeCount; i++) {
                maxCrossAxis = Math.max(maxCrossAxis, ((LazyMeasuredItem) itemsBefore.get(i)).crossAxisSize);
            }

            int endIndex = Math.min(((LazyMeasuredItem) CollectionsKt.last(visibleItems)).index, totalItemsCount - 1);
            int afterIndex = ((LazyMeasuredItem) CollectionsKt.last(visibleItems)).index + 1;
            List itemsAfter;
            if (afterIndex <= endIndex) {
                itemsAfter = null;
                while (true) {
                    if (itemsAfter == null) {
                        itemsAfter = new ArrayList<>();
                    }
                    itemsAfter.add(itemSet.getAndMeasure(afterIndex, childConstraints));
                    if (afterIndex == endIndex) {
                        break;
                    }
                    afterIndex++;
                }
            } else {
                itemsAfter = null;
            }
            if (itemsAfter != null && ((LazyMeasuredItem) CollectionsKt.last(itemsAfter)).index > endIndex) {
                endIndex = ((LazyMeasuredItem) CollectionsKt.last(itemsAfter)).index;
            }
            int[] pinnedAfter = pinnedItemIndexes.content;
            int pinnedCount = pinnedItemIndexes.size;
            // Pinned indexes beyond the last measured index are measured in ascending order, so
            // they stack downward after the visible items.
            for (int i = 0; i < pinnedCount; i++) {
                int pinnedIndex = pinnedAfter[i];
                if (pinnedIndex > endIndex) {
                    if (itemsAfter == null) {
                        itemsAfter = new ArrayList<>();
                    }
                    itemsAfter.add(itemSet.getAndMeasure(pinnedIndex, childConstraints));
                }
            }
            if (itemsAfter == null) {
                itemsAfter = emptyList;
            }
            int afterCount = itemsAfter.size();
            for (int i = 0; i < afterCount; i++) {
                maxCrossAxis = Math.max(maxCrossAxis, ((LazyMeasuredItem) itemsAfter.get(i)).crossAxisSize);
            }

            // True only when the reported first item is still the first visible one and no extra
            // items were measured; it decides whether the first and last indexes come from the
            // positioned list or from the visible items.
            boolean noExtraItems = Equality.areEqual(firstItem, visibleItems.first()) && itemsBefore.isEmpty() && itemsAfter.isEmpty();
            // The width is the widest cross-axis size seen, and the height the total main-axis
            // offset reached; both are clamped to the content constraints.
            int layoutWidth = ConstraintUtils.constrainWidth(maxCrossAxis, contentConstraints);
            int layoutHeight = ConstraintUtils.constrainHeight(currentMainAxisOffset, contentConstraints);
            // Content that ends before both the layout height and the container counts as fitting.
            // It is then laid out by the arrangement instead of by stacking, and its scroll offset
            // must be zero.
            boolean fitsInViewport = currentMainAxisOffset < Math.min(layoutHeight, containerSize);
            if (fitsInViewport && visibleItemsScrollOffset != 0) {
                Assertions.throwIllegalState("non-zero itemsScrollOffset");
            }
            int visibleSize = visibleItems.getSize();
            int capacity = itemsBefore.size() + visibleSize;
            int afterSize = itemsAfter.size();
            ArrayList positionedItems = new ArrayList<>(afterSize + capacity);
            if (fitsInViewport) {
                if (!itemsBefore.isEmpty() || !itemsAfter.isEmpty()) {
                    Assertions.throwIllegalArgument("no extra items");
                }
                int count = visibleItems.getSize();
                int[] sizes = new int[count];
                for (int i = 0; i < count; i++) {
                    sizes[i] = ((LazyMeasuredItem) visibleItems.get(i)).size;
                }
                int[] offsets = new int[count];
                if (verticalArrangement == null) {
                    throw IndexMessages.illegalState("null verticalArrangement when isVertical == true");
                }
                // The arrangement fills `offsets` from `sizes` within the layout height; a spaced
                // arrangement, for example, puts its gap between consecutive offsets.
                verticalArrangement.arrange(layoutHeight, measureScope, sizes, offsets);
                Object emptyRange = IntRange.EMPTY;
                count--;
                // The range runs from 0 to `count`, which has just been reduced to the last index.
                // An empty list gives a last index of -1 and the positioning loop is skipped.
                IntSteps indices = new IntRange(0, count, 1);
                int last = indices.last;
                int step = indices.step;
                if (step > 0 && last >= 0 || step < 0 && last <= 0) {
                    int i = 0;
                    while (true) {
                        int itemOffset = offsets[i];
                        LazyMeasuredItem arranged = (LazyMeasuredItem) visibleItems.get(i);
                        arranged.position(itemOffset, layoutWidth, layoutHeight);
                        positionedItems.add(arranged);
                        if (i == last) {
                            break;
                        }
                        i += step;
                    }
                }
            } else {
                // Extra items before are stacked upward from the visible start, each one moved up
                // by its own size plus spacing. Visible and after items are stacked downward from
                // `visibleItemsScrollOffset`, each placed at the running offset.
                int beforeSize = itemsBefore.size();
                int beforeOffset = visibleItemsScrollOffset;
                for (int i = 0; i < beforeSize; i++) {
                    LazyMeasuredItem before = (LazyMeasuredItem) itemsBefore.get(i);
                    beforeOffset -= before.mainAxisSizeWithSpacings();
                    before.position(beforeOffset, layoutWidth, layoutHeight);
                    positionedItems.add(before);
                }
                int count = visibleItems.getSize();
                for (int i = 0; i < count; i++) {
                    LazyMeasuredItem visible = (LazyMeasuredItem) visibleItems.get(i);
                    visible.position(visibleItemsScrollOffset, layoutWidth, layoutHeight);
                    positionedItems.add(visible);
                    visibleItemsScrollOffset += visible.mainAxisSizeWithSpacings();
                }
                int extraCount = itemsAfter.size();
                for (int i = 0; i < extraCount; i++) {
                    LazyMeasuredItem after = (LazyMeasuredItem) itemsAfter.get(i);
                    after.position(visibleItemsScrollOffset, layoutWidth, layoutHeight);
                    positionedItems.add(after);
                    visibleItemsScrollOffset += after.mainAxisSizeWithSpacings();
                }
            }
            // The animator sees the layout size, every positioned item and the key-to-index map
            // before the layout size is final. It can then account for items that are appearing,
            // moving or disappearing.
            itemAnimator.onMeasured(layoutWidth, layoutHeight, positionedItems, keyIndexMap, itemSet, isLookingAhead, hasLookaheadOccurred, firstItemOffset, currentMainAxisOffset);
            if (!isLookingAhead) {
                // Outside lookahead the animator may enlarge the area so disappearing items still
                // fit. A new clamped height is also copied into each positioned item's main-axis
                // layout size.
                itemAnimator.minSizeToFitDisappearingItems();
                if (!sizesEqual) {
                    layoutWidth = ConstraintUtils.constrainWidth(Math.max(layoutWidth, 0), contentConstraints);
                    int newHeight = ConstraintUtils.constrainHeight(Math.max(layoutHeight, 0), contentConstraints);
                    if (newHeight != layoutHeight) {
                        int positionedCount = positionedItems.size();
                        for (int i = 0; i < positionedCount; i++) {
                            ((LazyMeasuredItem) positionedItems.get(i)).mainAxisLayoutSize = newHeight;
                        }
                    }
                    layoutHeight = newHeight;
                }
            }

            LazyMeasuredItem firstVisible = (LazyMeasuredItem) visibleItems.firstOrNull();
            int firstVisibleIndex;
            if (firstVisible != null) {
                firstVisibleIndex = firstVisible.index;
            } else {
                firstVisibleIndex = 0;
            }
            LazyMeasuredItem lastVisible = (LazyMeasuredItem) visibleItems.lastOrNull();
            int lastVisibleIndex = lastVisible != null ? lastVisible.index : 0;
            IntList headerIndexes = TouchDragActiveController.emptyIntList;
            int headerCount;
            List stickingItems;
            // Sticky headers are placed separately, clamped between the viewport start and the next header.
            if (stickyItemsPlacement != null && !positionedItems.isEmpty() && (headerCount = headerIndexes.size) != 0) {
                IntList stickingIndexes;
                if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                    IntSteps headerRange = IntMath.until(0, headerCount);
                    int headerPosition = headerRange.first;
                    int lastPosition = headerRange.last;
                    int candidate;
                    if (headerPosition <= lastPosition) {
                        candidate = -1;
                        // The sticking candidate is the last header at or before the first visible
                        // index; with headers at 0, 10 and 20 and a first visible index of 14, it
                        // is 10.
                        for (; headerIndexes.get(headerPosition) <= firstVisibleIndex; headerPosition++) {
                            candidate = headerIndexes.get(headerPosition);
                            if (headerPosition == lastPosition) {
                                break;
                            }
                        }
                    } else {
                        candidate = -1;
                    }
                    if (candidate == -1) {
                        stickingIndexes = TouchDragActiveController.emptyIntList;
                    } else {
                        stickingIndexes = new IntList(1);
                        stickingIndexes.add(candidate);
                    }
                } else {
                    stickingIndexes = headerIndexes;
                }
                ArrayList stickyResult = new ArrayList<>();
                stickingItems = stickyResult;
                int positionedSize = positionedItems.size();
                ArrayList headerItems = new ArrayList<>(positionedSize);
                int positionedCount = positionedItems.size();
                for (int i = 0; i < positionedCount; i++) {
                    Object candidateItem = positionedItems.get(i);
                    int itemIndex = ((LazyMeasuredItem) candidateItem).index;
                    int[] headers = headerIndexes.content;
                    int headersSize = headerIndexes.size;
                    for (int j = 0; j < headersSize; j++) {
                        if (headers[j] == itemIndex) {
                            headerItems.add(candidateItem);
                            break;
                        }
                    }
                }
                int[] sticking = stickingIndexes.content;
                int stickingCount = stickingIndexes.size;
                int s = 0;
                while (s < stickingCount) {
                    int headerIndex = sticking[s];
                    int itemCount = positionedItems.size();
                    int scan = 0;
                    int found = 0;
                    while (true) {
                        if (scan >= itemCount) {
                            found = -1;
                            break;
                        }
                        Object scanned = positionedItems.get(scan);
                        scan++;
                        if (((LazyMeasuredItem) scanned).index == headerIndex) {
                            break;
                        }
                        found++;
                    }
                    // A header that is positioned is taken out of the positioned list, to be drawn
                    // on its own; one that is off-screen is measured fresh and gets no offset of
                    // its own.
                    LazyMeasuredItem header = found == -1 ? itemSet.getAndMeasure(headerIndex, childConstraints) : (LazyMeasuredItem) positionedItems.remove(found);
                    int headerSize = StickyHelpers.mainAxisSize(header);
                    int headerOffset;
                    if (found == -1) {
                        headerOffset = Integer.MIN_VALUE;
                    } else {
                        // The main-axis offset is the low 32 bits of the packed offset.
                        headerOffset = (int) (header.getOffset(0) & 0xffffffffL);
                    }
                    int headerItemsCount = headerItems.size();
                    int h = 0;
                    Object nextCandidate;
                    while (true) {
                        if (h >= headerItemsCount) {
                            nextCandidate = null;
                            break;
                        }
                        nextCandidate = headerItems.get(h);
                        if (((LazyMeasuredItem) nextCandidate).index != headerIndex) {
                            break;
                        }
                        h++;
                    }
                    LazyMeasuredItem nextHeader = (LazyMeasuredItem) nextCandidate;
                    int nextHeaderOffset;
                    if (nextHeader != null) {
                        nextHeaderOffset = (int) (nextHeader.getOffset(0) & 0xffffffffL);
                    } else {
                        nextHeaderOffset = Integer.MIN_VALUE;
                    }
                    int savedOffset;
                    if (headerOffset == Integer.MIN_VALUE) {
                        savedOffset = minOffsetStart;
                    } else {
                        savedOffset = minOffsetStart;
                        // The header sticks at the larger of the viewport start and its own
                        // offset, then is pushed up so it ends before the next header. With start
                        // -16, own offset -40, size 30 and a next header at 10, that is min(-16,
                        // -20) = -20. `minOffsetStart` is restored after each header.
                        minOffsetStart = Math.max(savedOffset, headerOffset);
                    }
                    if (nextHeaderOffset != Integer.MIN_VALUE) {
                        minOffsetStart = Math.min(minOffsetStart, nextHeaderOffset - headerSize);
                    }
                    header.nonScrollable = true;
                    header.position(minOffsetStart, layoutWidth, layoutHeight);
                    stickyResult.add(header);
                    s++;
                    minOffsetStart = savedOffset;
                }
            } else {
                stickingItems = emptyList;
            }

            Integer firstItemIndex;
            if (noExtraItems) {
                LazyMeasuredItem candidate = (LazyMeasuredItem) CollectionsKt.firstOrNull(positionedItems);
                if (candidate != null) {
                    firstItemIndex = candidate.index;
                } else {
                    firstItemIndex = null;
                }
            } else {
                LazyMeasuredItem candidate = (LazyMeasuredItem) visibleItems.firstOrNull();
                if (candidate != null) {
                    firstItemIndex = candidate.index;
                } else {
                    firstItemIndex = null;
                }
            }
            if (noExtraItems) {
                LazyMeasuredItem candidate = (LazyMeasuredItem) CollectionsKt.lastOrNull(positionedItems);
                if (candidate != null) {
                    lastItemIndex = candidate.index;
                }
            } else {
                LazyMeasuredItem candidate = (LazyMeasuredItem) visibleItems.lastOrNull();
                if (candidate != null) {
                    lastItemIndex = candidate.index;
                }
            }
            // Scrolling forward is possible while items remain unmeasured after the last one, or
            // while content extends past the container.
            boolean canScrollForward = nextItemIndex < totalItemsCount || currentMainAxisOffset > containerSize;
            PlacementBlock placementBlock = new PlacementBlock(placementInvalidator, positionedItems, stickingItems, isLookingAhead);
            // The padding taken out at the start is added back, and the size is clamped to the
            // incoming constraints. Placement is deferred to `placementBlock`, which places the
            // positioned and sticking items.
            LayoutResult layoutResult = scope.layout(ConstraintUtils.constrainWidth(layoutWidth + totalHorizontalPadding, containerConstraints), ConstraintUtils.constrainHeight(layoutHeight + totalVerticalPadding, containerConstraints), emptyMap, placementBlock);
            int visibleFrom = firstItemIndex != null ? firstItemIndex.intValue() : 0;
            int visibleTo = lastItemIndex != null ? lastItemIndex.intValue() : 0;
            List visibleItemsInfo;
            if (positionedItems.isEmpty()) {
                visibleItemsInfo = emptyList;
            } else {
                // The visible info starts with the sticking headers and adds positioned items
                // inside the visible index range, then sorts all of them by index.
                ArrayList infos = new ArrayList<>(stickingItems);
                int positionedCount = positionedItems.size();
                for (int i = 0; i < positionedCount; i++) {
                    LazyMeasuredItem positioned = (LazyMeasuredItem) positionedItems.get(i);
                    int itemIndex = positioned.index;
                    if (visibleFrom <= itemIndex && itemIndex <= visibleTo) {
                        infos.add(positioned);
                    }
                }
                CollectionsKt.sortWith(infos, StickyHelpers.INDEX_COMPARATOR);
                visibleItemsInfo = infos;
            }
            // The sticking size is the sum of the headers' sizes, passed to the result next to the
            // visible info.
            int stickingCount = stickingItems.size();
            int stickingSize = 0;
            for (int i = 0; i < stickingCount; i++) {
                stickingSize += ((LazyMeasuredItem) stickingItems.get(i)).size;
            }
            long measuredChildConstraints = itemSet.childConstraints;
            layoutScope = scope;
            // The result carries the first item and its offset, the consumed scroll, the layout
            // and the bounds from the viewport start to the fill limit, so the state can update
            // its scroll position from it.
            result = new LazyListMeasureResult(firstItem, firstItemOffset, canScrollForward, consumed, layoutResult, scrollBackAmount, remeasureNeeded, coroutineScope, measureScope, measuredChildConstraints, stickingSize, visibleItemsInfo, minOffsetStart, maxOffset, totalItemsCount, orientation, afterContentPadding, spacing);
        } else {
            int minWidth = Constraints.minWidth(contentConstraints);
            int minHeight = Constraints.minHeight(contentConstraints);
            // With no items the animator is still told about the pass, with an empty item list and
            // zero offsets, so it can finish items that are leaving.
            itemAnimator.onMeasured(minWidth, minHeight, new ArrayList<>(), keyIndexMap, itemSet, isLookingAhead, hasLookaheadOccurred, 0, 0);
            if (!isLookingAhead) {
                itemAnimator.minSizeToFitDisappearingItems();
                if (!sizesEqual) {
                    minWidth = ConstraintUtils.constrainWidth(0, contentConstraints);
                    minHeight = ConstraintUtils.constrainHeight(0, contentConstraints);
                }
            }
            SwitchLambda emptyPlacement = new SwitchLambda((byte) 8);
            // The empty layout takes the minimum content size plus padding and places nothing.
            LayoutResult layoutResult = scope.layout(ConstraintUtils.constrainWidth(minWidth + totalHorizontalPadding, containerConstraints), ConstraintUtils.constrainHeight(minHeight + totalVerticalPadding, containerConstraints), emptyMap, emptyPlacement);
            long childConstraints = itemSet.childConstraints;
            // The empty result keeps the same offset bounds as the filled case, -topPadding and
            // containerSize + afterContentPadding, with no first item, no scroll consumed and zero
            // items.
            result = new LazyListMeasureResult(null, 0, false, 0.0F, layoutResult, 0.0F, false, coroutineScope, measureScope, childConstraints, 0, emptyList, -topPadding, containerSize + afterContentPadding, 0, orientation, afterContentPadding, spacing);
            layoutScope = scope;
        }
        // The state is updated from the result before it is returned, with the lookahead flag
        // taken from the same scope.
        lazyLayoutState.applyMeasureResult(result, layoutScope.isLookingAhead(), false);
        return result;
    }

}
