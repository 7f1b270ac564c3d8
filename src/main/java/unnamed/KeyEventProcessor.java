/*
 * Composable function object that builds a modifier carrying a key-event handler. Each call reads
 * two remembered slots, a KeyState and a KeyCache created on first composition, and builds a
 * KeyProcessor from them and the constructor values. It keeps the remembered handler unless
 * composer.changed reports a different processor. The slot reads run in a fixed order between
 * startGroup and endGroup, and the composer relies on that order to hand back the same values on
 * recomposition.
 */
package unnamed;

/** Composed modifier factory that routes key events to a remembered [KeyProcessor]. */
public final class KeyEventProcessor implements TriFunction {
    public final KeyboardState state;
    public final KeySource source;
    public final Request3 request;
    public final boolean isEnabled;
    public final boolean isStrict;
    public final OffsetMapping offsetMapping;
    public final KeyHandler handler;
    public final DispatchFunction dispatch;
    public final int flags;

    public KeyEventProcessor(

        KeyboardState state,
        KeySource source,
        Request3 request,
        boolean isEnabled,
        boolean isStrict,
        OffsetMapping offsetMapping,
        KeyHandler transformer,
        DispatchFunction dispatch,
        int flags
    ) {
        this.state = state;
        this.source = source;
        this.request = request;
        this.isEnabled = isEnabled;
        this.isStrict = isStrict;
        this.offsetMapping = offsetMapping;
        this.handler = transformer;
        this.dispatch = dispatch;
        this.flags = flags;
    }

    @Override
    public final Object invoke(

        Object modifier,
        Object composerArg,
        Object changedFlags
    ) {
        ComposerInterface composer = (ComposerInterface) composerArg;

        composer.startGroup(851809892);

        Object slot = composer.nextSlot();
        EmptyMarker empty = ComposerSlots.EMPTY;
        // The EMPTY marker means this slot was never filled, so the state is created once and then
        // kept across recompositions.
        if (slot == empty) {
            slot = new KeyState();
            composer.updateValue(slot);
        }

        KeyState keyState = (KeyState) slot;

        Object cacheSlot = composer.nextSlot();
        if (cacheSlot == empty) {
            cacheSlot = new KeyCache();
            composer.updateValue(cacheSlot);
        }

        KeyCache cache = (KeyCache) cacheSlot;
        // A new processor is built on every call, but it carries the remembered keyState and
        // cache, so their contents survive.
        KeyProcessor processor = new KeyProcessor(this.state, this.source, this.request, this.isEnabled, this.isStrict, keyState, this.offsetMapping, this.handler, cache, this.dispatch, this.flags);

        // changed reports whether this processor differs from the one seen here in the previous
        // composition. When it does, the stored handler is replaced so that it calls the new
        // processor.
        boolean shouldUpdate = composer.changed(processor);

        Object handlerSlot = composer.nextSlot();
        if (shouldUpdate || handlerSlot == empty) {
            // The handler is a reference to processor.process, so key events reach a newer
            // processor only after this slot is updated.
            ActionHandler processRef = new ActionHandler(
                1, 
                processor, 
                KeyProcessor.class, 
                "process", 
                "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 
                0, 
                (byte) 29
            );

            composer.updateValue(processRef);
            handlerSlot = processRef;
        }

        DispatchFunction keyHandler = (DispatchFunction) handlerSlot;
        UiModifier result = MiscUtils.withKeyHandler(
            BaseModifier.INSTANCE, 
            keyHandler
        );

        composer.endGroup(false);
        return result;
    }
}
