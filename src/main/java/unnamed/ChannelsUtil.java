/*
 * Maps a connection failure to a string resource by testing its type in a fixed order, falling
 * back to the generic tunnel failure text. errorMessage turns that resource into text through a
 * Context.
 */
package unnamed;

import android.content.Context;

import com.belnenex.vpn.R;

/**
 * The text the home screen shows for a connection failure.
 */
public final class ChannelsUtil {
    public static int messageRes(ConnectionFailure failure) {
        if (failure instanceof ConfigNotFound || failure instanceof VpnConfigMissing) {
            return R.string.error_config_not_found;
        }
        if (failure instanceof PreflightFailure) {
            return R.string.error_access_denied;
        }
        if (failure instanceof ReconnectsExhausted) {
            return R.string.error_reconnects_exhausted;
        }
        if (failure instanceof UnsupportedProtocol) {
            return R.string.error_unsupported_protocol;
        }
        if (failure instanceof BackendNotReady || failure instanceof NativeUnavailableError) {
            return R.string.error_engine_unavailable;
        }
        if (failure instanceof InvalidConfigError || failure instanceof ConfigRejected) {
            return R.string.error_config_invalid;
        }
        // Every failure not tested above, such as ServiceRefused, EstablishFailedError,
        // TurnOnError or SessionReplaced, gets this text. A null failure also ends here, because
        // instanceof is false for null.
        return R.string.error_tunnel_failed;
    }

    public static String errorMessage(ConnectionFailure failure, Context context) {
        return context.getString(messageRes(failure));
    }
}
