/*
 * A no-argument action whose behaviour is chosen by mode: mode 0 calls releaseMovableContent(null,
 * null) on the composer and returns Unit, and every other mode returns composer.rememberedValue().
 * The MovableContent constructor always selects mode 0.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchingAction0 implements ZeroArgFunction {
    public final byte mode;
    public final ComposerInterface composer;

    public DispatchingAction0(ComposerInterface composer, byte mode) {
        this.mode = mode;
        this.composer = composer;
    }

    public DispatchingAction0(ComposerInterface composer, MovableContent movableContent) {
        this.mode = 0;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ComposerInterface composerInterface = this.composer;
                composerInterface.releaseMovableContent(null, null);
                return Unit.INSTANCE;
            case 1:
                return this.composer.rememberedValue();
            default:
                return this.composer.rememberedValue();
        }
    }
}
