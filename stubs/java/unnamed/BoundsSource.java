package unnamed;

// Stand-in: a bring-into-view bounds provider (Compose foundation's () -> Rect?) under a renamed name.
public interface BoundsSource extends ZeroArgFunction {
}
