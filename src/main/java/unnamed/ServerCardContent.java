/*
 * Fills the home screen's server card when Compose calls it with a scope, a composer and a change
 * mask. With no server chosen it shows a prompt to pick one; otherwise it shows the server's name
 * over its protocol. While the card is clickable it adds a change hint. Colours come from the
 * app's colour set and text styles from the theme, and both are read from composition locals on
 * each run.
 */
package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;

/**
 * The server card's content: the server's name and protocol, or the call to choose one; "Change"
 * while the choice can be changed.
 */
public final class ServerCardContent implements Function3Lambda {
    public final ServerConfig request;
    public final DeviceUiState uiState;
    public final boolean clickable;

    public ServerCardContent(ServerConfig request, DeviceUiState uiState, boolean clickable) {
        this.request = request;
        this.uiState = uiState;
        this.clickable = clickable;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the mask shows nothing changed and the composer allows skipping, the whole body is
        // skipped and nothing is drawn again.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ThemeHolder theme = (ThemeHolder) composer.consume(LocalTheme.current);
            AppColors colors = (AppColors) composer.consume(LocalAppColors.current);
            // A null request means no server has been chosen yet. Each branch opens its own
            // replace group, so Compose keeps their slots apart when a choice appears or is
            // cleared.
            if (request == null) {
                composer.startReplaceGroup(-1126475018);
                TextRenderer.Text(ResultUtils.stringResource(R.string.home_choose_server, composer), null, colors.content, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, theme.bodyText, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1126469410);
                TextRenderer.Text(request.displayName(), null, colors.content, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        theme.bodyText, composer, 0, 0, 131066);
                // The protocol line is the enum constant's declared name rather than a resource
                // string, so it is not translated.
                TextRenderer.Text(request.getProtocol().name(), null, colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 1,
                        0, theme.captionText, composer, 0, 0, 131066);
                composer.end(false);
            }
            // Both branches open a group, and the single end below closes whichever one was
            // opened. The empty group in the non-clickable case keeps the group structure the same
            // shape, so removing either start would unbalance it.
            if (clickable) {
                composer.startReplaceGroup(-1126460071);
                TextRenderer.Text(ResultUtils.stringResource(R.string.home_server_change, composer), null,
                        colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 1, 0, theme.captionText, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(-1126457130);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
