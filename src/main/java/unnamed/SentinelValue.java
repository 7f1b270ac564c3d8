package unnamed;

import com.belnenex.vpn.R;

/**
 * Static tables R8 gathered into one holder: the Keccak-f[1600] permutation's constants used by AddressValidator;
 * with Material's TextButton merged in.
 */
public final class SentinelValue {
    /** Pi step: the lane each rotated lane moves to, in chain order from lane 1. */
    public static final int[] laneIndices = {10, 7, 11, 17, 18, 3, 5, 16, 8, 21, 24, 4, 15, 23, 19, 13, 12, 2, 20, 14, 22, 9, 6, 1};
    /** Rho step: the rotation of each lane along that chain. */
    public static final int[] rotations = {1, 3, 6, 10, 15, 21, 28, 36, 45, 55, 2, 14, 27, 41, 56, 8, 25, 43, 62, 18, 39, 61, 20, 44};
    /** Iota step: the round constants of the 24 rounds. */
    public static final long[] roundConstants = {
            0x0000000000000001L, 0x0000000000008082L, 0x800000000000808aL, 0x8000000080008000L,
            0x000000000000808bL, 0x0000000080000001L, 0x8000000080008081L, 0x8000000000008009L,
            0x000000000000008aL, 0x0000000000000088L, 0x0000000080008009L, 0x000000008000000aL,
            0x000000008000808bL, 0x800000000000008bL, 0x8000000000008089L, 0x8000000000008003L,
            0x8000000000008002L, 0x8000000000000080L, 0x000000000000800aL, 0x800000008000000aL,
            0x8000000080008081L, 0x8000000000008080L, 0x0000000080000001L, 0x8000000080008008L};

    private SentinelValue() {
    }

    /** Material 3's TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content); bit 4 of the mask leaves enabled at its default (true). */
    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content,
            ComposerInterface composer, int changed, int defaults) {
        KeccakConstants.button(onClick, modifier, (defaults & 4) != 0 || enabled, shape, colors, null, null, contentPadding, content, composer, changed,
                defaults);
    }

    /** A text button by another name (the subscription card's payment link, the payment instructions' copy button). */
    public static void surface(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Object content,
            ComposerInterface composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults);
    }

    /** Material 3's Button with the given colours (the subscription card's support button); bit 4 of the mask leaves enabled at true. */
    public static void card(Object onClick, Object modifier, boolean enabled, Object colors, Object elevation, Object border, Object contentPadding,
            Object interactionSource, Object content, ComposerInterface composer, int changed, int defaults) {
        KeccakConstants.button(onClick, modifier, (defaults & 4) != 0 || enabled, null, colors, elevation, border, contentPadding, content, composer,
                changed, defaults);
    }

    /** The subscription card's button labels: its payment link and its support contact. */
    public static final Listener2 SURFACE_SHAPE = new Listener2(-1045610379, false, (Function3Lambda) (scope, composer, changed) -> label(R.string.profile_pay, composer));
    public static final Listener2 CARD_SHAPE = new Listener2(1567830142, false, (Function3Lambda) (scope, composer, changed) -> label(R.string.profile_support, composer));

    /** Modifier.paint(painter, alpha, colorFilter) (R8 merged here): kept, not drawn. */
    public static Modifier paint(Object modifier, ImagePainter painter, float alpha, TintFilter colorFilter, int defaults) {
        return Modifier.kept(modifier, "paint", painter, colorFilter);
    }

    /** The deletion dialog's field label and its buttons' labels. */
    public static final Listener2 fieldLabel = new Listener2(-1437301236, false, (Function2Lambda) (composer, changed) -> label(R.string.account_delete_password, composer));
    public static final Listener2 confirmLabel = new Listener2(1781950187, false, (Function3Lambda) (scope, composer, changed) -> label(R.string.account_delete_confirm, composer));
    public static final Listener2 dismissLabel = new Listener2(-892735155, false, (Function3Lambda) (scope, composer, changed) -> label(R.string.action_cancel, composer));

    static Object label(int resId, Object composer) {
        ComposerInterface c = (ComposerInterface) composer;
        TextRenderer.drawText(ResultUtils.stringResource(resId, c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }

    /** A screen message's text. */
    public static String resolveText(TextSource text, ComposerInterface composer) {
        return text.resolve(composer.host.getResources());
    }

    /** The sign-in screens (AuthScreen draws them). */
    public static void authScreen(AuthViewModel viewModel, ComposerInterface composer, int changed) {
        AuthScreen.authScreen(viewModel, composer, changed);
    }

    public static void authSection(AuthViewModel viewModel, ComposerInterface composer, int changed) {
        AuthScreen.authSection(viewModel, composer, changed);
    }

    /** A screen's title bar (UiTokens draws it). */
    public static void titleBar(String title, ZeroArgFunction onBack, ComposerInterface composer, int changed) {
        UiTokens.screenHeader(title, onBack, composer, changed);
    }

    /** A screen's action button and the diagnostics screen (ScreenParts draws them). */
    public static void actionButton(ZeroArgFunction onClick, ButtonSpec button, ComposerInterface composer, int changed) {
        ScreenParts.actionButton(onClick, button, composer, changed);
    }

    public static void diagnosticsScreen(ZeroArgFunction onBack, DiagnosticsViewModel viewModel, ComposerInterface composer, int changed) {
        ScreenParts.diagnosticsScreen(onBack, viewModel, composer, changed);
    }
}
