/*
 * Renders a full-width button that runs onClick and shows one text line with the connection
 * settings label. When the composer allows skipping, it skips to the group's end instead.
 */
package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The home screen's last card (kind 3): the button that opens the connection settings.
 */
public final class ButtonContent implements Function3Lambda {
    public final Function0Lambda onClick;
    public final byte kind;

    public ButtonContent(Function0Lambda onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs only when shouldExecute agrees. With changed 16, 16 & 0x11 == 16, so the
        // second argument is false; with changed 17, the result is 17, so it is true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String label = ResultUtils.stringResource(R.string.home_connection_settings, composer);
            Function3<Object, Object, Object, Object> content = (row, c, flags) -> {
                TextRenderer.emit(label, null, (ComposerInterface) c);
                return Unit.INSTANCE;
            };
            KeccakConstants.button(onClick, Converter2.fillMaxWidth, true, null, null, null, null, null, content, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
