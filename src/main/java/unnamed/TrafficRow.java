/*
 * Draws the traffic card's two stat items in order, download then upload. Each item gets its icon,
 * a label resource, the preformatted count text and a description that embeds the same text. When
 * the composer lets it skip, nothing is redrawn.
 */
package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;

/**
 * The traffic card's content (kind 0): the received and the sent byte counts, each with its label.
 */
public final class TrafficRow implements Function3Lambda {
    public final String inbound;
    public final String outbound;
    public final byte kind;

    public TrafficRow(String inbound, String outbound, byte kind) {
        this.inbound = inbound;
        this.outbound = outbound;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when the 0x11 bits equal exactly 16: for example,
        // changed 16 gives false, while 17 or 0 give true. Bit 0 is passed on separately.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            VpnScreens.StatItem(R.drawable.ic_download, ResultUtils.stringResource(R.string.traffic_download, composer), inbound,
                    ResultUtils.stringResourceFormatted(R.string.traffic_download_cd, new Object[]{inbound}, composer),
                    ColorBox.INSTANCE, composer, 0);
            VpnScreens.StatItem(R.drawable.ic_upload, ResultUtils.stringResource(R.string.traffic_upload, composer), outbound,
                    ResultUtils.stringResourceFormatted(R.string.traffic_upload_cd, new Object[]{outbound}, composer),
                    ColorBox.INSTANCE, composer, 0);
        } else {
            // Skipping leaves the items drawn last time in place rather than emitting them again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
