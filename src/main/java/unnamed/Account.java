/*
 * Immutable value holding one account's profile, access state, session timing, traffic counters,
 * subscription links and node list, all set in a single constructor call. equals and hashCode walk
 * the same eighteen fields in declaration order, so two accounts that compare equal also hash
 * equal. toString prints every field under a label. hashCode dereferences accountId, kind and
 * subscriptionUrls without null checks, so those three must be non-null. paidUntil, accessReason,
 * sessionExpiresAt, supportUrl, deviceName, awgNodes and proxySubscriptionUrl are null-checked and
 * add 0 to the hash when null.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class Account {
    public final String accountId;
    public final String login;
    public final AccountKind kind;
    public final boolean emailVerified;
    public final String status;
    public final Instant paidUntil;
    public final boolean vpnAllowed;
    public final String accessReason;
    public final Instant sessionExpiresAt;
    public final long offlineGraceHours;
    /**
     * Stored as the list the caller passes in, not copied, so changing that list afterwards
     * changes this account's equality and hash.
     */
    public final ArrayList<String> subscriptionUrls;
    public final long trafficUpload;
    public final long trafficDownload;
    public final boolean promoAvailable;
    public final String supportUrl;
    public final String deviceName;
    public final List awgNodes;
    public final String proxySubscriptionUrl;

    /**
     * Only assigns the arguments, with no validation or copying. The two lists arrive as raw
     * ArrayList, and any nulls the caller passes are kept as they are.
     */
    public Account(String accountId, String login, AccountKind kind, boolean emailVerified,
                   String status, Instant paidUntil, boolean vpnAllowed, String accessReason,
                   Instant sessionExpiresAt, long offlineGraceHours,
                   ArrayList subscriptionUrls, long trafficUpload, long trafficDownload,
                   boolean promoAvailable, String supportUrl, String deviceName,
                   ArrayList awgNodes, String proxySubscriptionUrl) {
        this.accountId = accountId;
        this.login = login;
        this.kind = kind;
        this.emailVerified = emailVerified;
        this.status = status;
        this.paidUntil = paidUntil;
        this.vpnAllowed = vpnAllowed;
        this.accessReason = accessReason;
        this.sessionExpiresAt = sessionExpiresAt;
        this.offlineGraceHours = offlineGraceHours;
        this.subscriptionUrls = subscriptionUrls;
        this.trafficUpload = trafficUpload;
        this.trafficDownload = trafficDownload;
        this.promoAvailable = promoAvailable;
        this.supportUrl = supportUrl;
        this.deviceName = deviceName;
        this.awgNodes = awgNodes;
        this.proxySubscriptionUrl = proxySubscriptionUrl;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits the field comparison. Any object that is not an
        // Account, including null, falls through to false.
        if (this != other) {
            if (other instanceof Account) {
                Account that = (Account) other;
                // kind is an enum, so it is compared by reference, and primitives use ==. The
                // other references go through ObjectUtil.areEqual, except subscriptionUrls, whose
                // own equals is called directly on this side.
                return ObjectUtil.areEqual(this.accountId, that.accountId)
                        && ObjectUtil.areEqual(this.login, that.login)
                        && this.kind == that.kind
                        && this.emailVerified == that.emailVerified
                        && ObjectUtil.areEqual(this.status, that.status)
                        && ObjectUtil.areEqual(this.paidUntil, that.paidUntil)
                        && this.vpnAllowed == that.vpnAllowed
                        && ObjectUtil.areEqual(this.accessReason, that.accessReason)
                        && ObjectUtil.areEqual(this.sessionExpiresAt, that.sessionExpiresAt)
                        && this.offlineGraceHours == that.offlineGraceHours
                        && this.subscriptionUrls.equals(that.subscriptionUrls)
                        && this.trafficUpload == that.trafficUpload
                        && this.trafficDownload == that.trafficDownload
                        && this.promoAvailable == that.promoAvailable
                        && ObjectUtil.areEqual(this.supportUrl, that.supportUrl)
                        && ObjectUtil.areEqual(this.deviceName, that.deviceName)
                        && ObjectUtil.areEqual(this.awgNodes, that.awgNodes)
                        && ObjectUtil.areEqual(this.proxySubscriptionUrl, that.proxySubscriptionUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 before the next field joins. The
        // HashCombiner helpers take the running value, the multiplier 31 and the next string,
        // boolean or long field.
        int result = HashCombiner.withString(this.accountId.hashCode() * 31, 31, this.login);
        result = HashCombiner.withString(HashCombiner.withBoolean((this.kind.hashCode() + result) * 31, 31, this.emailVerified), 31, this.status);
        Instant instant = this.paidUntil;
        // A null Instant contributes 0, so an account with paidUntil null hashes as if that slot
        // held 0.
        result = HashCombiner.withBoolean((result + (instant == null ? 0 : instant.hashCode())) * 31, 31, this.vpnAllowed);
        String accessReason = this.accessReason;
        result = (result + (accessReason == null ? 0 : accessReason.hashCode())) * 31;
        Instant sessionExpiresAt = this.sessionExpiresAt;
        result = HashCombiner.withLong((result + (sessionExpiresAt == null ? 0 : sessionExpiresAt.hashCode())) * 31, 31, this.offlineGraceHours);
        result = HashCombiner.withBoolean(HashCombiner.withLong(HashCombiner.withLong((this.subscriptionUrls.hashCode() + result) * 31, 31, this.trafficUpload), 31, this.trafficDownload), 31, this.promoAvailable);
        String supportUrl = this.supportUrl;
        result = (result + (supportUrl == null ? 0 : supportUrl.hashCode())) * 31;
        String deviceName = this.deviceName;
        result = (result + (deviceName == null ? 0 : deviceName.hashCode())) * 31;
        List awgNodes = this.awgNodes;
        result = (result + (awgNodes == null ? 0 : awgNodes.hashCode())) * 31;
        String proxySubscriptionUrl = this.proxySubscriptionUrl;
        // The last field is added without a trailing multiply by 31, which ends the chain.
        return result + (proxySubscriptionUrl == null ? 0 : proxySubscriptionUrl.hashCode());
    }

    @Override
    public final String toString() {
        // Output begins "Account(id=" and continues with comma-separated label=value pairs. The
        // first label is id, not accountId.
        StringBuilder sb = new StringBuilder("Account(id=");
        sb.append(this.accountId);
        sb.append(", login=");
        sb.append(this.login);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", emailVerified=");
        sb.append(this.emailVerified);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", paidUntil=");
        sb.append(this.paidUntil);
        sb.append(", vpnAllowed=");
        sb.append(this.vpnAllowed);
        sb.append(", accessReason=");
        sb.append(this.accessReason);
        sb.append(", sessionExpiresAt=");
        sb.append(this.sessionExpiresAt);
        sb.append(", offlineGraceHours=");
        sb.append(this.offlineGraceHours);
        sb.append(", subscriptionUrls=");
        sb.append(this.subscriptionUrls);
        sb.append(", trafficUpload=");
        sb.append(this.trafficUpload);
        sb.append(", trafficDownload=");
        sb.append(this.trafficDownload);
        sb.append(", promoAvailable=");
        sb.append(this.promoAvailable);
        sb.append(", supportUrl=");
        sb.append(this.supportUrl);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", awgNodes=");
        sb.append(this.awgNodes);
        sb.append(", proxySubscriptionUrl=");
        // The builder, the final field and the closing ")" are passed to
        // DataClassSupport.finishString, whose result is returned.
        return DataClassSupport.finishString(sb, this.proxySubscriptionUrl, ")");
    }
}
