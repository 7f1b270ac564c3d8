/*
 * Composable content that renders one hint or validation line under a connection setting, picked
 * by the kind byte. Kind 0 reads the DNS state of the shared ConnectionSettings; any other kind
 * reads its MTU error. Each branch resolves one string resource inside its own composer group and
 * passes the text to TextRenderer. It skips the group when shouldCompose declines.
 */
package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConnectionHintContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ConnectionSettings settings;

    public ConnectionHintContent(ConnectionSettings settings, byte kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Recomposes only when shouldCompose agrees, given bit 0 of changed and whether
                // its low two bits differ from 2. Otherwise skipToGroupEnd keeps the existing
                // output.
                if (composer.shouldCompose(1 & changed, (changed & 3) != 2)) {
                    String validationMessage;
                    DnsSetting dns = settings.dnsState;
                    // An InvalidDns state puts its offending value into the message. The too-many
                    // message and the plain hint both pass the number 4 as their format argument.
                    if (dns instanceof InvalidDns) {
                        // Each message branch opens a group with its own key, so the composer
                        // keeps the three outcomes apart when the DNS state changes.
                        composer.startGroup(-884337742);
                        validationMessage = ResultUtils.getString(R.string.connection_dns_invalid, new Object[]{((InvalidDns) dns).value}, composer);
                        composer.endGroup(false);
                    } else if (ObjectUtil.areEqual(dns, DnsListTooLong.INSTANCE)) {
                        composer.startGroup(-884334189);
                        validationMessage = ResultUtils.getString(R.string.connection_dns_too_many, new Object[]{4}, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-884330161);
                        validationMessage = ResultUtils.getString(R.string.connection_dns_hint, new Object[]{4}, composer);
                        composer.endGroup(false);
                    }
                    TextRenderer.render(validationMessage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldCompose(1 & changed, (changed & 3) != 2)) {
                    String validationMessage;
                    // Any non-null MTU error selects the invalid message. Both MTU messages are
                    // formatted with 1280 and 1500 as their two arguments.
                    if (settings.mtuError != null) {
                        composer.startGroup(1987196110);
                        validationMessage = ResultUtils.getString(R.string.connection_mtu_invalid, new Object[]{1280, 1500}, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1987345809);
                        validationMessage = ResultUtils.getString(R.string.connection_mtu_hint, new Object[]{1280, 1500}, composer);
                        composer.endGroup(false);
                    }

                    TextRenderer.render(validationMessage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
