package unnamed;

import android.os.Build;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kind 0: the device as the account server is told it (the session manager's deviceInfo): the kept id and the model's name. */
public final class AccountStateStore implements Function0 {
    public final Lazy<?> deviceId;
    public final byte kind;

    public AccountStateStore(Lazy<?> deviceId, byte kind) {
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new DeviceInfo((String) deviceId.getValue(), Build.MANUFACTURER + " " + Build.MODEL);
    }
}
