/*
 * Holds one immutable snapshot of the connection settings screen. An update builds a new snapshot
 * through copy, whose bitmask picks which fields come from the old snapshot and which from the
 * arguments. equals and hashCode cover all eleven fields, so snapshots with equal contents are
 * equal.
 */
package unnamed;

import java.util.Objects;

/**
 * The connection settings screen's state: the stored DNS list and MTU, the text being edited for
 * each, each field's check result, and whether a save runs, has ended, or failed.
 */
public final class ConnectionSettings {
    public final StoredSettings stored;
    public final String dnsText;
    public final String mtuText;
    public final DnsSetting dnsState;
    public final NameStatus mtuError;
    public final boolean saving;
    public final boolean saved;
    public final boolean failed;
    public final Object extra8;
    public final Object extra9;
    public final Object extra10;

    public ConnectionSettings(StoredSettings stored, String dnsText, String mtuText, DnsSetting dnsState, NameStatus mtuError,
                              boolean saving, boolean saved, boolean failed, Object extra8, Object extra9, Object extra10) {
        this.stored = stored;
        this.dnsText = dnsText;
        this.mtuText = mtuText;
        this.dnsState = dnsState;
        this.mtuError = mtuError;
        this.saving = saving;
        this.saved = saved;
        this.failed = failed;
        this.extra8 = extra8;
        this.extra9 = extra9;
        this.extra10 = extra10;
    }

    /** A copy taking each argument whose bit in keep is clear (bit i + 1 for argument i; stored stays). */
    public static ConnectionSettings copy(ConnectionSettings s, String dnsText, String mtuText, DnsSetting dnsState,
                                          NameStatus mtuError, boolean saving, boolean saved, boolean failed, Object extra8,
                                          Object extra9, Object extra10, int keep) {
        // With keep = 6 (bits 2 and 4), dnsText and mtuText come from s and the other eight
        // editable fields come from the arguments. keep = 2046 sets every bit and reproduces s
        // unchanged.
        return new ConnectionSettings(s.stored,
                (keep & 2) != 0 ? s.dnsText : dnsText,
                (keep & 4) != 0 ? s.mtuText : mtuText,
                (keep & 8) != 0 ? s.dnsState : dnsState,
                (keep & 16) != 0 ? s.mtuError : mtuError,
                (keep & 32) != 0 ? s.saving : saving,
                (keep & 64) != 0 ? s.saved : saved,
                (keep & 128) != 0 ? s.failed : failed,
                (keep & 256) != 0 ? s.extra8 : extra8,
                (keep & 512) != 0 ? s.extra9 : extra9,
                (keep & 1024) != 0 ? s.extra10 : extra10);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionSettings)) {
            return false;
        }
        ConnectionSettings o = (ConnectionSettings) other;
        // dnsText and mtuText are compared by calling equals on this snapshot's values, so both
        // must be non-null. The other object fields go through Objects.equals and may be null.
        return Objects.equals(stored, o.stored) && dnsText.equals(o.dnsText) && mtuText.equals(o.mtuText)
                && Objects.equals(dnsState, o.dnsState) && Objects.equals(mtuError, o.mtuError) && saving == o.saving
                && saved == o.saved && failed == o.failed && Objects.equals(extra8, o.extra8)
                && Objects.equals(extra9, o.extra9) && Objects.equals(extra10, o.extra10);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal snapshots get equal hashes.
        return Objects.hash(stored, dnsText, mtuText, dnsState, mtuError, saving, saved, failed, extra8, extra9, extra10);
    }
}
