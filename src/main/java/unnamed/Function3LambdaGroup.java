/*
 * Runs one of ten behaviours chosen by kind, with first and second as captured inputs and the
 * three invoke arguments as call-time inputs. Most branches emit UI through a Composer. They run
 * only when shouldExecute allows and otherwise skip to the group end. They cache objects in
 * remembered slots, rebuilt when rememberedValue returns the empty marker or a tracked input
 * changed. Kind 3 instead writes path segments or query parameters to a builder, and kind 6 sets a
 * typeface span on text. Kind 4 and the default branch return a Modifier; every other branch
 * returns Unit, except that kinds 3 and 7 return null on an unmatched branch.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.belnenex.vpn.R;
import com.belnenex.vpn.ui.navigation.ProfileGraph;
import com.belnenex.vpn.ui.navigation.VpnGraph;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

public final class Function3LambdaGroup implements Function3Lambda {
    /**
     * Selects the branch in invoke: 0 to 8 each have a case, and any other value falls to the
     * default branch.
     */
    public final byte kind;
    public final Object second;
    public final Object first;

    /**
     * The runtime types of first and second must match what the branch for kind casts them to, or
     * invoke throws ClassCastException.
     */
    public Function3LambdaGroup(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2, where second fills the recorder and first is the content it is emitted into.
     */
    public Function3LambdaGroup(Converter second, Content first) {
        this.kind = 2;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        byte kind = this.kind;
        NodeFactory nodeFactory = NodeParent.CREATE_NODE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written; each cached object below
        // is created on that value or when its tracked inputs changed.
        EmptyMarker emptyMarker = ComposerKt.EMPTY;
        Unit unit = Unit.INSTANCE;
        // Used only by kind 8, as the result when its flag mask test fails.
        boolean changedFallback = false;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Draws one selectable row per entry of state.options, each with a radio button and a
            // label, selected when its id equals state.selectedId.
            case 0:
                {
                    OptionListState state = (OptionListState) first;
                    Converter onSelect = (Converter) second;
                    ScopeReceiver scope = (ScopeReceiver) firstArg;
                    Composer composer = (Composer) secondArg;
                    int flags = (Integer) thirdArg;
                    scope.getClass();
                    // The low bits of flags decide whether this group must run; when it need not,
                    // the whole group is skipped rather than redrawn.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Iterable options = state.options;
                        boolean locked = state.locked;
                        String selectedId = state.selectedId;
                        for (SelectableOption option : (Iterable<SelectableOption>) options) {
                            // Rows fill the width with a minimum height of 48; NaN is passed as
                            // the maximum.
                            Modifier sized = SizeModifiers.heightIn(SizeModifiers.FILL_MAX_WIDTH, 48.0F, Float.NaN);
                            String id = option.id;
                            boolean enabled = option.enabled;
                            boolean selected = id.equals(selectedId);
                            // An option is clickable only if it is enabled and the list is not
                            // locked, so a locked list makes every row and radio button inactive.
                            boolean clickable = enabled && !locked;
                            SemanticsRole role = new SemanticsRole(3);
                            // The non-short-circuit | makes both change checks run on every pass,
                            // so the composer records both inputs each time.
                            boolean changed = composer.changed(onSelect) | composer.changedInstance(option);
                            Object onClick = composer.rememberedValue();
                            // The click lambda is rebuilt only when the callback or the option
                            // changed, so the row otherwise keeps one stable instance across
                            // passes.
                            if (changed || onClick == emptyMarker) {
                                onClick = new OptionClickLambda(onSelect, option, (byte) 8);
                                composer.updateRememberedValue(onClick);
                            }
                            Modifier rowModifier = Modifiers.paddingSymmetric(
                                    Modifiers.selectable(sized, selected, clickable, role, (Function0Lambda) onClick), 12.0F, 0.0F, 2);
                            VerticalAlignment alignment = LayoutConstants.CENTER_VERTICALLY;
                            RowMeasurePolicy policy = Rows.measurePolicy(DesignTokens.ARRANGEMENT_START, alignment, composer, 48);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap locals = composer.currentLocals();
                            Modifier materialized = Helpers.materializeModifier(composer, rowModifier);
                            NodeCompanion.INSTANCE.getClass();
                            // Starts a reusable layout node: a new node is created while
                            // inserting, otherwise the existing one is reused; endGroup(true)
                            // below closes it.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            // Policy, locals, key hash and modifier are set on the node in this
                            // order before its children are emitted.
                            ResultUtils.setProperty(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
                            ResultUtils.setProperty(LayoutConstants.SET_LOCALS, composer, locals);
                            Integer boxedKeyHash = keyHash;
                            ResultUtils.setProperty(LayoutConstants.SET_KEY_HASH, composer, boxedKeyHash);
                            ResultUtils.updateKeyHash(composer);
                            ResultUtils.setProperty(LayoutConstants.SET_MODIFIER, composer, materialized);
                            // The radio button repeats the row's selected and enabled rules, so
                            // both parts agree.
                            RadioButtons.radioButton(option.id.equals(selectedId), null, enabled && !locked, null, composer, 48, 52);
                            String label = option.label;
                            TextStyle style = ((Typography) composer.consume(Typographies.LOCAL_TYPOGRAPHY)).bodyLarge;
                            Texts.text(label, Modifiers.paddingEach(ModifierCompanion.INSTANCE, 12.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068);
                            // Closes this option's node before the next option starts.
                            composer.endGroup(true);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Shows a fixed test notice, then a balance notice whose text and colour depend on
            // realBalance and minimumBalance.
            case 1:
                {
                    String minimumBalance = (String) first;
                    Boolean realBalance = (Boolean) second;
                    ScopeReceiver scope = (ScopeReceiver) firstArg;
                    Composer composer = (Composer) secondArg;
                    int flags = (Integer) thirdArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The column is padded 16 on all sides.
                        Modifier padded = Modifiers.paddingAll(modifierCompanion, 16.0F);
                        ColumnMeasurePolicy policy = Columns.measurePolicy(DesignTokens.ARRANGEMENT_TOP, LayoutConstants.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        Modifier materialized = Helpers.materializeModifier(composer, padded);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ResultUtils.setProperty(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
                        ResultUtils.setProperty(LayoutConstants.SET_LOCALS, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ResultUtils.setProperty(LayoutConstants.SET_KEY_HASH, composer, boxedKeyHash);
                        ResultUtils.updateKeyHash(composer);
                        ResultUtils.setProperty(LayoutConstants.SET_MODIFIER, composer, materialized);
                        composer.startReplaceGroup(1816760002);
                        String testNotice = ResultUtils.stringRes(R.string.balance_notice_test, composer);
                        CompositionKey typographyKey = Typographies.LOCAL_TYPOGRAPHY;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).titleMedium;
                        // The semantics block has no inputs, so it is built once and reused on
                        // every later pass.
                        Object semanticsBlock = composer.rememberedValue();
                        if (semanticsBlock == emptyMarker) {
                            semanticsBlock = new SemanticsLambda((byte) 12);
                            composer.updateRememberedValue(semanticsBlock);
                        }
                        Texts.text(testNotice, Semantics.semantics(modifierCompanion, false, (Converter) semanticsBlock), 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                        composer.endGroup(false);
                        String formattedMinimum;
                        // A null minimum gives no formatted amount, which later selects the notice
                        // without a figure.
                        if (minimumBalance != null) {
                            formattedMinimum = Pricing.formatAmount(minimumBalance);
                        } else {
                            formattedMinimum = null;
                        }
                        Boolean trueValue = Boolean.TRUE;
                        int groupKey;
                        int resId;
                        String notice;
                        // realBalance false or null gives the off text. TRUE with a minimum gives
                        // the formatted text: for example, minimumBalance "5" goes through
                        // Pricing.formatAmount and the result is inserted. TRUE without a minimum
                        // gives the plain text. Each branch uses its own group key, so switching
                        // outcomes replaces the group.
                        if (!ObjectUtil.areEqual(realBalance, trueValue)) {
                            groupKey = -1326859394;
                            resId = R.string.balance_notice_off;
                            notice = IndexMessages.groupedString(composer, groupKey, resId, composer, false);
                        } else if (formattedMinimum != null) {
                            composer.startReplaceGroup(-1326856984);
                            notice = ResultUtils.stringResFormatted(R.string.balance_notice_real_min, new Object[]{formattedMinimum}, composer);
                            composer.endGroup(false);
                        } else {
                            groupKey = -1326854497;
                            resId = R.string.balance_notice_real;
                            notice = IndexMessages.groupedString(composer, groupKey, resId, composer, false);
                        }
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).bodyMedium;
                        long color;
                        // A real balance uses the onSurface colour; false or null uses the error
                        // colour, matching the off notice.
                        if (ObjectUtil.areEqual(realBalance, trueValue)) {
                            composer.startReplaceGroup(-1326847172);
                            color = ((ColorPalette) composer.consume(ColorPalettes.LOCAL_COLORS)).onSurface;
                        } else {
                            composer.startReplaceGroup(-1326845853);
                            color = ((ColorPalette) composer.consume(ColorPalettes.LOCAL_COLORS)).error;
                        }
                        composer.endGroup(false);
                        Texts.text(notice, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        // Closes the column node opened by startReusableNode.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Refills a remembered Recorder on each run and emits it into content.
            case 2:
                {
                    Converter contentBuilder = (Converter) second;
                    Content content = (Content) first;
                    ScopeReceiver scope = (ScopeReceiver) firstArg;
                    Composer composer = (Composer) secondArg;
                    int flags = (Integer) thirdArg;
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Object recorderValue = composer.rememberedValue();
                        if (recorderValue == emptyMarker) {
                            recorderValue = new Recorder();
                            composer.updateRememberedValue(recorderValue);
                        }
                        Recorder recorder = (Recorder) recorderValue;
                        // The same Recorder instance survives across passes, so clearing first
                        // stops items from earlier passes piling up. contentBuilder then refills
                        // it before emit reads it.
                        recorder.items.clear();
                        contentBuilder.convert(recorder);
                        recorder.emit(content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Called once per argument with its index, name and type. Adds that argument's values
            // from the map to builder, either as a path segment or as query parameters.
            case 3:
                {
                    Map arguments = (Map) first;
                    PollDelegate builder = (PollDelegate) second;
                    int index = (Integer) firstArg;
                    String name = (String) secondArg;
                    ValueParam type = (ValueParam) thirdArg;
                    name.getClass();
                    type.getClass();
                    Object value = arguments.get(name);
                    // A name missing from the map yields null here, and getClass throws
                    // NullPointerException.
                    value.getClass();
                    List values = (List) value;
                    // Required plain arguments become path segments, the rest become query parameters
                    int ordinal = (!(type instanceof Marker) && !((KSerializer) builder.serializer).getDescriptor().isElementOptional(index)
                            ? ArgumentKind.PATH
                            : ArgumentKind.QUERY).ordinal();
                    // Ordinal 0 is the path case and 1 the query case.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // Each value becomes its own query parameter under the same name; an
                            // empty list adds nothing.
                            Iterator iterator = values.iterator();
                            while (iterator.hasNext()) {
                                builder.addQuery(name, (String) iterator.next());
                            }
                        } else {
                            Failures.noWhenBranch();
                            unit = null;
                        }
                    } else {
                        // A path segment needs exactly one value. An empty list, or a list of two
                        // such as ["a", "b"], throws IllegalArgumentException naming the argument
                        // and the count found.
                        if (values.size() != 1) {
                            String message = ("Expected one value for argument " + name + ", found " + values.size()
                                    + "values instead.").toString();
                            throw new IllegalArgumentException(message);
                        }
                        String single = (String) CollectionOps.first(values);
                        // Appends the single value to builder.path, with "/" as the separator
                        // passed to IndexMessages.join.
                        builder.path = IndexMessages.join((String) builder.path, "/", single);
                    }
                    return unit;
                }
            // Builds a modifier from an animated offset that follows targetSource, returning that
            // modifier instead of Unit.
            case 4:
                {
                    Function0Lambda targetSource = (Function0Lambda) first;
                    Converter modifierFactory = (Converter) second;
                    Modifier modifier = (Modifier) firstArg;
                    Composer composer = (Composer) secondArg;
                    ((Integer) thirdArg).getClass();
                    composer.startReplaceGroup(759876635);
                    Object providerValue = composer.rememberedValue();
                    if (providerValue == emptyMarker) {
                        // The provider wrapping targetSource is made once and kept for later
                        // passes.
                        providerValue = ValueProviders.of(targetSource);
                        composer.updateRememberedValue(providerValue);
                    }
                    ValueProvider provider = (ValueProvider) providerValue;
                    Object updaterValue = composer.rememberedValue();
                    if (updaterValue == emptyMarker) {
                        // The updater starts from the provider's value at first composition and
                        // uses the offset converter and visibility threshold.
                        PackedOffset initial = (PackedOffset) provider.getValue();
                        long packed = initial.packedValue;
                        VectorConverter converter = OffsetAnimation.CONVERTER;
                        long threshold = OffsetAnimation.VISIBILITY_THRESHOLD;
                        PackedOffset thresholdOffset = new PackedOffset(threshold);
                        updaterValue = new StateUpdater(initial, converter, thresholdOffset, 8);
                        composer.updateRememberedValue(updaterValue);
                    }
                    StateUpdater updater = (StateUpdater) updaterValue;
                    boolean updaterChanged = composer.changedInstance(updater);
                    Object task = composer.rememberedValue();
                    // The task is rebuilt only when the updater instance changes.
                    if (updaterChanged || task == emptyMarker) {
                        task = new CoroutineTask(provider, updater, null, (byte) 27);
                        composer.updateRememberedValue(task);
                    }
                    // Unit is passed as the effect key; it is a constant, so this key never
                    // changes between passes.
                    Modifiers.effect((Function2) task, composer, unit);
                    StateObject state = updater.state;
                    boolean stateChanged = composer.changed(state);
                    Object reader = composer.rememberedValue();
                    // The reader is rebuilt when the updater's state object changes, and
                    // modifierFactory turns it into the returned modifier.
                    if (stateChanged || reader == emptyMarker) {
                        reader = new StateReader(state, (byte) 3);
                        composer.updateRememberedValue(reader);
                    }
                    Modifier result = (Modifier) modifierFactory.convert((Function0Lambda) reader);
                    // Closes the replace group opened at the start of this branch; the two calls
                    // must stay paired.
                    composer.endGroup(false);
                    return result;
                }
            // Shows the automatic server row, using the chosen server's display name as the
            // subtitle.
            case 5:
                {
                    ServerSpec serverSpec = (ServerSpec) first;
                    Function0Lambda onClick = (Function0Lambda) second;
                    ListItemScope scope = (ListItemScope) firstArg;
                    Composer composer = (Composer) secondArg;
                    int flags = (Integer) thirdArg;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        boolean autoSelected = serverSpec.autoSelected;
                        String title = ResultUtils.stringRes(R.string.server_auto, composer);
                        ServerConfig autoServer = serverSpec.autoServer;
                        String subtitle;
                        // When there is no auto server, or its display name is null, the subtitle
                        // falls back to the none string.
                        if (autoServer != null) {
                            subtitle = autoServer.displayName();
                        } else {
                            subtitle = null;
                        }
                        if (subtitle == null) {
                            subtitle = IndexMessages.groupedString(composer, 2019312853, R.string.server_auto_none, composer, false);
                        } else {
                            // The named branch opens and closes an empty group under its own key,
                            // so this outcome gets a key distinct from the fallback's.
                            composer.startReplaceGroup(2019311675);
                            composer.endGroup(false);
                        }
                        ProfileUtils.ServerRow(autoSelected, true, title, subtitle, ResultUtils.stringRes(R.string.server_auto_description, composer),
                                onClick::invoke, null, null, composer, 48, 192);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Resolves a typeface for one styled span and sets it on spannable from start to end.
            case 6:
                {
                    Spannable spannable = (Spannable) first;
                    FontSpanContext spanContext = (FontSpanContext) second;
                    SpanInfo spanInfo = (SpanInfo) firstArg;
                    int start = (Integer) secondArg;
                    int end = (Integer) thirdArg;
                    FontFamilyRef family = spanInfo.family;
                    WeightRef spanWeight = spanInfo.weight;
                    // Missing span attributes fall back to NORMAL weight, style 0 and synthesis
                    // 65535.
                    WeightRef weight = spanWeight == null ? WeightRef.NORMAL : spanWeight;
                    StyleRef styleRef = spanInfo.style;
                    int style = styleRef != null ? styleRef.value : 0;
                    WidthRef widthRef = spanInfo.synthesis;
                    int synthesis = widthRef != null ? widthRef.value : 65535;
                    FontCache fontCache = (FontCache) spanContext.resolver;
                    TypefaceResult typefaceResult = ((FontLoader) fontCache.loader).resolve(family, weight, style, synthesis);
                    Typeface typeface;
                    if (!(typefaceResult instanceof TypefaceResult)) {
                        ResolvedTypefaceNode previous = fontCache.resolved;
                        Object resolvedValue = (fontCache.resolved = new ResolvedTypefaceNode(typefaceResult, previous)).value;
                        resolvedValue.getClass();
                        typeface = (Typeface) resolvedValue;
                    } else {
                        // A returned result supplies its value as the typeface; getClass throws if
                        // that value is null.
                        Object resultValue = typefaceResult.value;
                        resultValue.getClass();
                        typeface = (Typeface) resultValue;
                    }
                    spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, 33);
                    return unit;
                }
            // Draws one navigation item per Tab entry, marking a tab selected when the current
            // destination matches that tab's graph.
            case 7:
                {
                    ConfigNode current = (ConfigNode) first;
                    Selection navigator = (Selection) second;
                    MenuVector rowScope = (MenuVector) firstArg;
                    Composer composer = (Composer) secondArg;
                    int flags = (Integer) thirdArg;
                    rowScope.getClass();
                    // If the caller left both change bits for rowScope clear, they are computed
                    // here: 4 when rowScope changed, 2 otherwise.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(rowScope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        for (Tab tab : (Iterable<Tab>) Tab.ENTRIES) {
                            boolean selected;
                            findSelected: {
                                // A null current leaves every tab unselected.
                                if (current != null) {
                                    tab.getClass();
                                    int routeSeed = ConfigNode.id;
                                    // Walks the nodes from Helpers.hierarchy(current). Tab ordinal
                                    // 0 matches the VpnGraph route id, ordinal 1 matches the
                                    // ProfileGraph id, and the first matching node selects the
                                    // tab. Any other ordinal makes invoke return null.
                                    for (Iterator iterator = Helpers.hierarchy(current).iterator(); iterator.hasNext();) {
                                        ConfigNode node = (ConfigNode) iterator.next();
                                        int ordinal = tab.ordinal();
                                        if (ordinal != 0) {
                                            if (ordinal != 1) {
                                                Failures.noWhenBranch();
                                                return null;
                                            }
                                            int nodeSeed = ConfigNode.id;
                                            KClass graphClass = Reflection.classOf(ProfileGraph.class);
                                            node.getClass();
                                            if (RouteIds.idOf(CursorUtils.serializerFor(graphClass)) != node.info.id) {
                                                continue;
                                            }
                                        } else {
                                            int nodeSeed = ConfigNode.id;
                                            KClass graphClass = Reflection.classOf(VpnGraph.class);
                                            node.getClass();
                                            if (RouteIds.idOf(CursorUtils.serializerFor(graphClass)) != node.info.id) {
                                                continue;
                                            }
                                        }
                                        selected = true;
                                        break findSelected;
                                    }
                                }
                                selected = false;
                            }
                            // The click callback is rebuilt when the navigator instance or the tab
                            // ordinal changes.
                            boolean callbackChanged = composer.changedInstance(navigator) | composer.changedInt(tab.ordinal());
                            Object onClick = composer.rememberedValue();
                            if (callbackChanged || onClick == emptyMarker) {
                                onClick = new SelectionCallback(navigator, tab, (byte) 16);
                                composer.updateRememberedValue(onClick);
                            }
                            Function0Lambda onTabClick = (Function0Lambda) onClick;
                            // Icon and label content are remembered under fixed keys; the icon
                            // content also receives the selected flag.
                            ComposableContent icon = Composables.rememberLambda(-393254781, new TabIconContent(selected, tab, (byte) 4), composer);
                            ComposableContent label = Composables.rememberLambda(997829728, new TabLabelContent(tab, (byte) 12), composer);
                            CompositionKey colorsKey = ColorPalettes.LOCAL_COLORS;
                            long selectedIcon = ((ColorPalette) composer.consume(colorsKey)).primary;
                            long selectedText = ((ColorPalette) composer.consume(colorsKey)).primary;
                            long indicator = ((ColorPalette) composer.consume(colorsKey)).primaryContainer;
                            long unselectedIcon = ((ColorPalette) composer.consume(colorsKey)).onSurfaceVariant;
                            long unselectedText = ((ColorPalette) composer.consume(colorsKey)).onSurfaceVariant;
                            long transparent = Colors.TRANSPARENT;
                            ColorPalette palette = (ColorPalette) composer.consume(colorsKey);
                            NavItemColors defaults = palette.navItemColors;
                            // Default item colours are built once per palette and cached on
                            // palette.navItemColors, so later items and passes reuse them. The
                            // disabled colours are the unselected icon and text colours at alpha
                            // 0.38.
                            if (defaults == null) {
                                long defaultSelectedIcon = ColorPalettes.colorFor(palette, DesignTokens.SELECTED_ICON);
                                long defaultSelectedText = ColorPalettes.colorFor(palette, DesignTokens.SELECTED_TEXT);
                                long defaultIndicator = ColorPalettes.colorFor(palette, DesignTokens.SELECTED_INDICATOR);
                                ColorKey unselectedIconKey = DesignTokens.UNSELECTED_ICON;
                                long defaultUnselectedIcon = ColorPalettes.colorFor(palette, unselectedIconKey);
                                ColorKey unselectedTextKey = DesignTokens.UNSELECTED_TEXT;
                                long defaultUnselectedText = ColorPalettes.colorFor(palette, unselectedTextKey);
                                long defaultDisabledIcon = Colors.withAlpha(0.38F, ColorPalettes.colorFor(palette, unselectedIconKey));
                                long defaultDisabledText = Colors.withAlpha(0.38F, ColorPalettes.colorFor(palette, unselectedTextKey));
                                defaults = new NavItemColors(defaultSelectedIcon, defaultSelectedText, defaultIndicator, defaultUnselectedIcon,
                                        defaultUnselectedText, defaultDisabledIcon, defaultDisabledText);
                                palette.navItemColors = defaults;
                            }
                            // 16L marks an unspecified color, which falls back to the palette default
                            if (selectedIcon == 16L) {
                                selectedIcon = defaults.selectedIcon;
                            }
                            if (selectedText == 16L) {
                                selectedText = defaults.selectedText;
                            }
                            if (indicator == 16L) {
                                indicator = defaults.indicator;
                            }
                            if (unselectedIcon == 16L) {
                                unselectedIcon = defaults.unselectedIcon;
                            }
                            // Transparent is used for both disabled colours unless it is itself
                            // the 16L marker.
                            long resolvedUnselectedText = unselectedText != 16L ? unselectedText : defaults.unselectedText;
                            long disabledIcon = transparent != 16L ? transparent : defaults.disabledIcon;
                            long disabledText = transparent != 16L ? transparent : defaults.disabledText;
                            MenuEntry.MenuItem(rowScope, selected, onTabClick, icon, null, true, label,
                                    new NavItemColors(selectedIcon, selectedText, indicator, unselectedIcon, resolvedUnselectedText, disabledIcon,
                                            disabledText),
                                    composer, flags & 0xe | 0xd80c00);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Hosts the navigation content for navigator and menuState, filling the area inside
            // padding.
            case 8:
                {
                    Selection navigator = (Selection) first;
                    MenuState menuState = (MenuState) second;
                    Scope2 padding = (Scope2) firstArg;
                    Composer composer = (Composer) secondArg;
                    int flags = (Integer) thirdArg;
                    padding.getClass();
                    // Uses the same change-bit rule as the navigation row: when the caller left
                    // the bits clear, 4 is set if padding changed and 2 otherwise.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    // When the mask test fails, changedFallback (false) is passed, which gives the
                    // same result as the plain comparison in the other branches.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18 ? true : changedFallback)) {
                        ObjectUtil.hostContent(navigator, menuState, Modifiers.fillAll(modifierCompanion, padding), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Any kind outside 0 to 8 lands here and returns a pointer-input modifier built around
            // callback and scroller.
            default:
                {
                    Scroller scroller = (Scroller) first;
                    Listener callback = (Listener) second;
                    Modifier modifier = (Modifier) firstArg;
                    Composer composer = (Composer) secondArg;
                    ((Integer) thirdArg).getClass();
                    composer.startReplaceGroup(-102778667);
                    // The coroutine scope and the pending state, which starts as null, are each
                    // created once and shared by the effect and the handler below.
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == emptyMarker) {
                        scopeValue = Modifiers.rememberScope(composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    Object sourceValue = composer.rememberedValue();
                    if (sourceValue == emptyMarker) {
                        sourceValue = CursorUtils.mutableState(null);
                        composer.updateRememberedValue(sourceValue);
                    }
                    ValueSource pending = (ValueSource) sourceValue;
                    // rememberUpdated wraps scroller, and the handler holds this wrapper rather
                    // than scroller itself.
                    ValueSource currentScroller = CursorUtils.rememberUpdated(scroller, composer);
                    boolean callbackChanged = composer.changed(callback);
                    Object effectBlock = composer.rememberedValue();
                    if (callbackChanged || effectBlock == emptyMarker) {
                        effectBlock = new TaggedContinuation(pending, callback, (byte) 20);
                        composer.updateRememberedValue(effectBlock);
                    }
                    // The disposable effect is keyed on callback, and its block, which holds
                    // pending, is rebuilt whenever callback changes.
                    Modifiers.disposableEffect(callback, (Converter) effectBlock, composer);
                    // The non-short-circuit | runs all three change checks on every pass; the
                    // handler is rebuilt if any of them reports a change.
                    boolean handlerChanged = composer.changedInstance(coroutineScope) | composer.changed(callback) | composer.changed(currentScroller);
                    Object handler = composer.rememberedValue();
                    if (handlerChanged || handler == emptyMarker) {
                        handler = new PointerHandler(coroutineScope, pending, callback, currentScroller);
                        composer.updateRememberedValue(handler);
                    }
                    // pointerInput also takes callback as its key, alongside the cached handler.
                    Modifier result = PointerInputs.pointerInput(modifierCompanion, callback, (PointerInputEventHandler) handler);
                    // Closes the replace group opened at the start of this branch.
                    composer.endGroup(false);
                    return result;
                }
        }
    }
}
