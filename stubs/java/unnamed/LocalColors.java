package unnamed;

// Stand-in for Material's LocalContentColor: the theme's content colour unless provided.
public final class LocalColors {
    public static final CompositionLocal contentColor = new CompositionLocal(c -> new ColorValue(((AppColors) c.consume(LocalAppColors.KEY)).content));
}
