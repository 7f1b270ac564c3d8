/*
 * Holds the arguments of one IconRenderer.render call and replays that call when invoked with a
 * composer, so the icon can be recomposed by itself. The second argument is ignored. The stored
 * flags get their lowest bit set and pass through updateChangedFlags before the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link IconRenderer#render} with the captured arguments.
 */
public final class IconRendererWrapper implements Function2<Object, Object, Object> {

  public final IconState state;
  public final ChannelFactory modifier;
  public final float size;
  public final IconShape shape;
  public final long color;
  public final long background;
  public final Listener2 content;
  public final int flags;

  public IconRendererWrapper(IconState state, ChannelFactory modifier,
      float size, IconShape shape, long color, long background,
      Listener2 content, int flags) {
    this.state = state;
    this.modifier = modifier;
    this.size = size;
    this.shape = shape;
    this.color = color;
    this.background = background;
    this.content = content;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ComposerInterface composer = (ComposerInterface) p1;
    var invoked =
        NodesExtensions.updateChangedFlags(this.flags | 1);
    IconRenderer.render(state, modifier, size, shape, color, background, content, composer, invoked);
    return Unit.INSTANCE;
  }
}
