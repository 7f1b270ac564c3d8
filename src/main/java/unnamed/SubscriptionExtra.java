package unnamed;

/** What a subscription's provider tells about it: title, quota, home page, support link, announcement. */
public final class SubscriptionExtra {
    public final String title;
    public final SubscriptionUserInfo userInfo;
    public final String homepage;
    public final String support;
    public final String announcement;

    public SubscriptionExtra(String title, SubscriptionUserInfo userInfo, String homepage, String support, String announcement) {
        this.title = title;
        this.userInfo = userInfo;
        this.homepage = homepage;
        this.support = support;
        this.announcement = announcement;
    }
}
