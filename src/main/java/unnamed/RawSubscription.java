/*
 * Holds a stored subscription as final public fields. Times are Instants, and the update interval
 * is boxed so it can be null. displayName chooses which of three titles the subscription shows
 * under.
 */
package unnamed;

import java.time.Instant;

/** A stored subscription as the app shows and updates it. */
public final class RawSubscription {
    public final String id;
    public final String name;
    public final String url;
    public final SubscriptionContentType type;
    public final SubscriptionFormat format;
    public final int profileCount;
    public final Instant lastUpdatedAt;
    public final Instant lastAttemptAt;
    public final String lastError;
    public final boolean autoUpdate;
    /**
     * updateIntervalHours is a boxed Integer, so it can be null, unlike profileCount.
     */
    public final Integer updateIntervalHours;
    /**
     * extra may be null; displayName checks it before reading its title.
     */
    public final SubscriptionExtra extra;
    public final boolean allowInsecureHttp;
    public final String userAgent;
    public final String customTitle;
    public final String customWebsite;
    public final Instant createdAt;
    public final Instant updatedAt;

    public RawSubscription(String id, String name, String url, SubscriptionContentType type, SubscriptionFormat format,
            int profileCount, Instant lastUpdatedAt, Instant lastAttemptAt, String lastError, boolean autoUpdate,
            Integer updateIntervalHours, SubscriptionExtra extra, boolean allowInsecureHttp, String userAgent,
            String customTitle, String customWebsite, Instant createdAt, Instant updatedAt) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.type = type;
        this.format = format;
        this.profileCount = profileCount;
        this.lastUpdatedAt = lastUpdatedAt;
        this.lastAttemptAt = lastAttemptAt;
        this.lastError = lastError;
        this.autoUpdate = autoUpdate;
        this.updateIntervalHours = updateIntervalHours;
        this.extra = extra;
        this.allowInsecureHttp = allowInsecureHttp;
        this.userAgent = userAgent;
        this.customTitle = customTitle;
        this.customWebsite = customWebsite;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /** The user's title, else the one the subscription declares, else the stored name. */
    public String displayName() {
        // isBlank treats a title of only spaces as missing. For example, customTitle "  " with
        // extra.title "Home" gives "Home". If both are blank or extra is null, the stored name is
        // returned unchecked, so it may itself be blank or null.
        return customTitle != null && !customTitle.isBlank() ? customTitle
                : extra != null && extra.title != null && !extra.title.isBlank() ? extra.title : name;
    }
}
