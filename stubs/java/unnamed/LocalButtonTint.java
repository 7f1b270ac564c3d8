package unnamed;

// Stand-in for the composition local of a filled button's colours (Material's default button colours unless provided).
public final class LocalButtonTint {
    public static final CompositionLocal KEY = new CompositionLocal(c -> new ContentColorHolder(new ButtonTint(
            ((AppColors) c.consume(LocalAppColors.KEY)).primary, ((AppColors) c.consume(LocalAppColors.KEY)).background)));

    private LocalButtonTint() {
    }
}
