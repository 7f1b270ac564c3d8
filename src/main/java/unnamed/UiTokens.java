package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;

/**
 * An R8-merged static holder: the screens' header composable and fixed labels (composable lambdas of
 * the app), with the Compose arrangements and Material checkbox colour tokens merged in.
 */
public final class UiTokens {
    /** Arrangement.Top, Arrangement.Center and Arrangement.Start. */
    public static final VerticalArrangement ARRANGE_TOP = new VerticalArrangement("Top", 0.0F);
    public static final VerticalArrangement ARRANGE_CENTER = new VerticalArrangement("Center", 0.0F);
    public static final ComposerKt4 ARRANGE_START = new ComposerKt4("Start");
    /** Material's checkbox colour tokens: selected, unselected and their disabled forms. */
    public static final ColorKey CHECKED = new ColorKey(colors -> colors.primary);
    public static final ColorKey UNCHECKED = new ColorKey(colors -> colors.onSurfaceVariant);
    public static final ColorKey DISABLED_CHECKED = new ColorKey(colors -> colors.onSurface);
    public static final ColorKey DISABLED_UNCHECKED = new ColorKey(colors -> colors.onSurface);
    /** The top-up amount field's label. */
    public static final Listener2 AMOUNT_LABEL = new Listener2(1219350640, false, (Function2Lambda) (composer, changed) -> label(R.string.payments_amount, composer));
    /** The top-up button's label. */
    public static final Listener2 TOPUP_LABEL = new Listener2(-1871237437, false, (Function3Lambda) (scope, composer, changed) -> label(R.string.balance_topup_action, composer));
    /** The servers list's refresh button label. */
    public static final Listener2 REFRESH_LABEL = new Listener2(-1320862125, false, (Function3Lambda) (scope, composer, changed) -> label(R.string.servers_refresh, composer));

    private UiTokens() {
    }

    private static Object label(int resId, Object composer) {
        ComposerInterface c = (ComposerInterface) composer;
        TextRenderer.drawText(ResultUtils.stringResource(resId, c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    /** A screen's header: a back button (its description is the back label) and the screen's title as a heading. */
    public static void screenHeader(String title, ZeroArgFunction onBack, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1766281542);
        Modifier rowModifier = LayoutModifiers.padding(Sizing.FILL_WIDTH, 8.0F, 8.0F);
        RowMeasurePolicy policy = RowLayout.rowPolicy(ARRANGE_START, ThemeAccess.CENTER_VERTICALLY, composer, 48);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeParent.FACTORY);
        } else {
            composer.useNode();
        }
        ResultUtils.updateNode(ThemeAccess.SET_MEASURE_POLICY, composer, policy);
        ResultUtils.updateNode(ThemeAccess.SET_MODIFIER, composer, CoroutineUtils.materialize(composer, rowModifier));
        String back = ResultUtils.stringResource(R.string.action_back, composer);
        UiSupport.iconButton(0, (Function2Lambda) (c, flags) -> {
            ((ComposerInterface) c).leaf("Icon", SemanticsModifiers.semantics(null, false, new DescriptionSemantics(back, (byte) 1)));
            return Unit.INSTANCE;
        }, onBack, composer, null, null, null, false);
        TextRenderer.drawText(title, Semantics.semantics(EmptyModifier.INSTANCE, false, new HeadingSemantics((byte) 11)), 0L, 0L, null, 0L, null, 0L,
                0, false, 1, 0, ThemeAccess.typography(composer).titleStyle, composer, 0, 0, 131068);
        composer.end(true);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2Lambda) (c, flags) -> {
                screenHeader(title, onBack, (ComposerInterface) c, NodesExtensions.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
