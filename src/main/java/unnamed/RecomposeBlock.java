/*
 * Holds every argument of one RecomposeContent.show call and replays that call when the composer
 * invokes it, so that content can recompose without its parent. The second argument is ignored.
 * The stored $changed gets its lowest bit set and passes through updateChangedFlags before the
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link RecomposeContent#show} with the captured arguments.
 */
public final class RecomposeBlock implements Function2<Object, Object, Object> {
  public final RecomposeState state;
  public final ZeroArgFunction onDismiss;
  public final DispatchFunction onSelect;
  public final ChannelFactory modifier;
  public final ZeroArgFunction onHover;
  public final DispatchFunction onFocus;
  public final ZeroArgFunction onClose;
  public final ZeroArgFunction onOpen;
  public final DialogState shape;
  public final DispatchFunction colors;
  public final ZeroArgFunction onRetry;
  public final int $changed;

  /**
   * Arguments are captured as given, in the same order they are passed to show, so adding a
   * parameter means updating the fields, this constructor and the call in invoke together.
   */
  public RecomposeBlock(RecomposeState state, ZeroArgFunction onDismiss, DispatchFunction onSelect, ChannelFactory modifier, ZeroArgFunction onHover, DispatchFunction onFocus, ZeroArgFunction onClose, ZeroArgFunction onOpen, DialogState shape, DispatchFunction colors, ZeroArgFunction onRetry, int $changed) {
    this.state = state;
    this.onDismiss = onDismiss;
    this.onSelect = onSelect;
    this.modifier = modifier;
    this.onHover = onHover;
    this.onFocus = onFocus;
    this.onClose = onClose;
    this.onOpen = onOpen;
    this.shape = shape;
    this.colors = colors;
    this.onRetry = onRetry;
    this.$changed = $changed;
  }

  @Override
  public final Object invoke(Object composer, Object $force) {
    ComposerInterface $composer = (ComposerInterface) composer;
    final int $$changed = NodesExtensions.updateChangedFlags(this.$changed | 1);
    RecomposeContent.show(state, onDismiss, onSelect, modifier, onHover, onFocus, onClose, onOpen, shape, colors, onRetry, $composer, $$changed);
    return Unit.INSTANCE;
  }
}
