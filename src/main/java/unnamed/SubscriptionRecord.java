/*
 * Holds one subscriptions row as immutable public fields, in the same order as the columns
 * SubscriptionDao binds; the boxed Long and Integer fields may be null, while the primitive ones
 * always carry a value.
 */
package unnamed;

/** A row of the subscriptions table, column for column. */
public final class SubscriptionRecord {
    public final String id;
    public final String name;
    public final String url;
    /**
     * Written to source_type; addSubscription stores "URL" here.
     */
    public final String contentType;
    public final String format;
    public final int profileCount;
    /**
     * Written to last_success_at; addSubscription leaves it null, and SyncStateUpdate sets it on a
     * successful refresh.
     */
    public final Long lastUpdatedMillis;
    public final Long lastAttemptAtMillis;
    /**
     * SyncStateUpdate sets this back to NULL on success.
     */
    public final String lastError;
    public final boolean autoUpdate;
    public final Integer updateIntervalHours;
    public final String metaJson;
    public final boolean allowInsecureHttp;
    public final String userAgent;
    public final String customTitle;
    public final String customWebsite;
    /**
     * Both stamps are epoch milliseconds; addSubscription gives them the same clock reading.
     */
    public final long createdAtMillis;
    public final long updatedAtMillis;

    /**
     * Arguments follow the field order, so swapping two values of the same type still compiles and
     * goes unnoticed.
     */
    public SubscriptionRecord(String id, String name, String url, String contentType, String format, int profileCount,
            Long lastUpdatedMillis, Long lastAttemptAtMillis, String lastError, boolean autoUpdate, Integer updateIntervalHours,
            String metaJson, boolean allowInsecureHttp, String userAgent, String customTitle, String customWebsite,
            long createdAtMillis, long updatedAtMillis) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.contentType = contentType;
        this.format = format;
        this.profileCount = profileCount;
        this.lastUpdatedMillis = lastUpdatedMillis;
        this.lastAttemptAtMillis = lastAttemptAtMillis;
        this.lastError = lastError;
        this.autoUpdate = autoUpdate;
        this.updateIntervalHours = updateIntervalHours;
        this.metaJson = metaJson;
        this.allowInsecureHttp = allowInsecureHttp;
        this.userAgent = userAgent;
        this.customTitle = customTitle;
        this.customWebsite = customWebsite;
        this.createdAtMillis = createdAtMillis;
        this.updatedAtMillis = updatedAtMillis;
    }
}
