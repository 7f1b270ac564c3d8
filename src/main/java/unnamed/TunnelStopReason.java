package unnamed;

import java.util.List;

/**
 * Why a tunnel ended. The connection manager reads the ordinal: TunnelFailed (2) is the one reason
 * it reconnects after.
 */
public enum TunnelStopReason {
    Revoked,
    StoppedByUser,
    TunnelFailed,
    ProcessRestarted;

    public static final List<TunnelStopReason> entries = List.of(values());
}
