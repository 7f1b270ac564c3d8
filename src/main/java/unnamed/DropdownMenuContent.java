/*
 * Renders the expanded menu inside a restartable composition group. It checks the height,
 * remembers a derived color state and animates it, and stacks a graphics layer, semantics and
 * pointer input onto the caller's modifier. It then emits a box layout node that carries that
 * modifier and lays out the menu body inside it. Remembered values are read in a fixed sequence,
 * so each rememberedValue call maps to the next slot, and the order of these blocks must stay the
 * same from one composition to the next. When the group can restart, the recorded block runs this
 * method again with the same params.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Composable container for the menu: an animated color layer, semantics, a pointer handler and a
 * box layout around the menu body. {@link MenuParams#expandedHeight} must be finite.
 */
public final class DropdownMenuContent {
  public static final DropdownMenuContent INSTANCE = new DropdownMenuContent();

  public DropdownMenuContent() {
  }

  public final void ExpandedMenu(MenuParams p, ComposerInterface $composer, int $changed) {
    final float expandedHeight = p.expandedHeight;
    $composer.startRestartGroup(2137486921);
    // Bit 4 marks p as changed and bit 2 as unchanged. With $changed 0 and an unchanged p, $dirty
    // is 2, so (dirty & 3) equals 2 and the second argument to shouldExecute is false.
    final int $dirty = $changed | ($composer.changed(p) ? 4 : 2);
    if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
      final LongSextuple colors = p.colors;
      // Masking off the sign bit and comparing against the bit pattern of infinity rejects both
      // infinities, and NaN patterns fall above it too. On failure the method returns right after
      // the report.
      if (Float.isNaN(expandedHeight) || (Float.floatToRawIntBits(expandedHeight) & 0x7fffffff) >= 2139095040) {
        Logger.fail("The expandedHeight is expected to be specified and finite");
        return;
      }
      boolean colorsChanged = $composer.changed(colors) | $composer.changed(null);
      Object colorState = $composer.rememberedValue();
      EmptySentinel empty = EmptyMarker.EMPTY;
      // The derived color state is rebuilt only when colors change or the slot is still empty, so
      // recomposing with the same colors reuses it.
      if (colorsChanged || colorState == empty) {
        colorState = StateFactory.derived(new SizeLambda(p, (byte) 0));
        $composer.updateRememberedValue(colorState);
      }
      final ValueProvider progress = AnimationUtils.animateColor(((ColorValue) ((ValueProvider) colorState).getValue()).value, Channels.resolveSpec(AnimationDefaults.DefaultEffects, $composer), null, $composer, 0, 12);
      final Listener2 popupContent = CancellableContinuations.rememberLambda(-1658896622, new TopBarActions(p, (byte) 3), $composer);
      $composer.startReplaceGroup(690108113);
      $composer.end(false);
      ChannelFactory modifier = p.modifier;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      final ChannelFactory menuBodyModifier = modifier.then(emptyModifier);
      boolean progressChanged = $composer.changed(progress);
      Object layerBlock = $composer.rememberedValue();
      // The layer block is keyed on the animated progress object, so a new block is created only
      // when that object changes.
      if (progressChanged || layerBlock == empty) {
        layerBlock = new OffsetLambda(progress, (byte) 0);
        $composer.updateRememberedValue(layerBlock);
      }
      final ChannelFactory consumeGestures = MathUtils.withLayer(menuBodyModifier, (DispatchFunction) layerBlock);
      Object semanticsBlock = $composer.rememberedValue();
      // The semantics and pointer blocks capture no inputs, so they are created on the first
      // composition and reused afterwards.
      if (semanticsBlock == empty) {
        semanticsBlock = new ConsumerLambda((byte) 5);
        $composer.updateRememberedValue(semanticsBlock);
      }
      final ChannelFactory clickBlockingModifier = PointerUtils.semantics(consumeGestures, false, (DispatchFunction) semanticsBlock);
      Object pointerBlock = $composer.rememberedValue();
      if (pointerBlock == empty) {
        pointerBlock = PointerHandlers.DEFAULT;
        $composer.updateRememberedValue(pointerBlock);
      }
      PointerInputEventHandler handler = (PointerInputEventHandler) pointerBlock;
      final ChannelFactory pointerModifier = PointerInput.pointerInput(clickBlockingModifier, Unit.INSTANCE, handler);
      BoxPolicy measurePolicy = LayoutFactory.boxPolicy(NodeConstants.TOP_START, false);
      int currentCompositeKeyHash = BoxedInt.compositeKeyHash($composer);
      ProvidingContext localMap = $composer.currentCompositionLocalMap();
      ChannelFactory materializedModifier = CoroutineUtils.materialize($composer, pointerModifier);
      $composer.startReusableNode();
      // While inserting, a new node is created; otherwise the existing node at this position is
      // reused before its properties are updated below.
      if ($composer.inserting) {
        $composer.createNode(NodeParent.CONSTRUCTOR);
      } else {
        $composer.useNode();
      }
      ResultUtils.update(NodeConstants.SET_MEASURE_POLICY, $composer, measurePolicy);
      ResultUtils.update(NodeConstants.SET_LOCAL_MAP, $composer, localMap);
      NodeUpdate setCompositeKeyHash = NodeConstants.SET_COMPOSITE_KEY_HASH;
      // The composite key hash is written on insertion, or when it differs from the value stored
      // in the current slot.
      if ($composer.inserting || !CoroutineScopeExtensions.areEqual($composer.rememberedValue(), currentCompositeKeyHash)) {
        IndexMessages.applyKeyHash(currentCompositeKeyHash, $composer, currentCompositeKeyHash, setCompositeKeyHash);
      }
      ResultUtils.update(NodeConstants.SET_MODIFIER, $composer, materializedModifier);
      ChannelFactory containerModifier = CoroutineUtils.clipBounds(ModifierUtils.insetsPadding(emptyModifier, p.windowInsets));
      MenuLayoutDefaults defaults = DropdownMenuDefaults.DEFAULTS;
      // True only when p was flagged as changed (value 4 within bits 1 to 3), so the shape factory
      // is recreated for new params.
      boolean paramsChanged = ($dirty & 0xe) == 4;
      Object shapeFactory = $composer.rememberedValue();
      if (paramsChanged || shapeFactory == empty) {
        shapeFactory = new ShapeFactory();
        $composer.updateRememberedValue(shapeFactory);
      }
      ShapeProvider shape = (ShapeProvider) shapeFactory;
      // Colors three to six of the sextuple feed the navigation icon, the title, the action icon
      // and the subtitle. menuLayout takes the subtitle color before the action icon color.
      long navigationIconColor = colors.valueThree;
      long titleColor = colors.valueFour;
      long actionIconColor = colors.valueFive;
      long subtitleColor = colors.valueSix;
      Listener2 title = p.title;
      TextStyle titleStyle = p.titleStyle;
      TextStyle subtitleStyle = p.subtitleStyle;
      Listener2 navigationIcon = p.navigationIcon;
      float height = p.expandedHeight;
      Object action = $composer.rememberedValue();
      if (action == empty) {
        action = new Action((byte) 27);
        $composer.updateRememberedValue(action);
      }
      DropdownMenuDefaults.menuLayout(containerModifier, shape, navigationIconColor, titleColor, subtitleColor, actionIconColor, title, titleStyle, subtitleStyle, (ZeroArgFunction) action, navigationIcon, popupContent, height, $composer, 0);
      $composer.end(true);
    } else {
      $composer.skipToGroupEnd();
    }
    final RestartScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      // The restart block captures $changed and p, so this scope can call ExpandedMenu again on
      // its own.
      endRestartGroup.block = new DispatchingLambda((byte) 9, $changed, this, p);
    }
  }
}
