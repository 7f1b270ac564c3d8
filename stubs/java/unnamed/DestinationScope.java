package unnamed;

// Stand-in for the scope a navigation destination's content is composed in (AnimatedContentScope).
public final class DestinationScope {
}
