/*
 * Holds a subscription's upload, download and total byte counts and its expiry instant, any of
 * which may be null. equals compares all four fields with ObjectUtil.areEqual, and hashCode and
 * toString cover the same four fields.
 */
package unnamed;

import java.time.Instant;

public final class SubscriptionUserInfo {
    public final Long uploadBytes;
    public final Long downloadBytes;
    public final Long totalBytes;
    public final Instant expiresAt;

    public SubscriptionUserInfo(Long uploadBytes, Long downloadBytes, Long totalBytes, Instant expiresAt) {
        this.uploadBytes = uploadBytes;
        this.downloadBytes = downloadBytes;
        this.totalBytes = totalBytes;
        this.expiresAt = expiresAt;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionUserInfo)) {
            return false;
        }
        SubscriptionUserInfo that = (SubscriptionUserInfo) other;
        if (!ObjectUtil.areEqual(this.uploadBytes, that.uploadBytes)) {
            return false;
        }
        if (!ObjectUtil.areEqual(this.downloadBytes, that.downloadBytes)) {
            return false;
        }
        if (!ObjectUtil.areEqual(this.totalBytes, that.totalBytes)) {
            return false;
        }
        if (!ObjectUtil.areEqual(this.expiresAt, that.expiresAt)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long upload = this.uploadBytes;
        int i = 0;
        // A null field contributes 0, and the four hashes fold as ((upload·31 + download)·31 +
        // total)·31 + expiry. For example, an instance with only uploadBytes set to 1 hashes to
        // 29791.
        int hashCode = (upload == null ? 0 : upload.hashCode()) * 31;
        Long download = this.downloadBytes;
        int hashCode2 = (hashCode + (download == null ? 0 : download.hashCode())) * 31;
        Long total = this.totalBytes;
        int hashCode3 = (hashCode2 + (total == null ? 0 : total.hashCode())) * 31;
        Instant instant = this.expiresAt;
        if (instant != null) {
            i = instant.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "SubscriptionUserInfo(uploadBytes=" + this.uploadBytes + ", downloadBytes=" + this.downloadBytes + ", totalBytes=" + this.totalBytes + ", expiresAt=" + this.expiresAt + ")";
    }
}
