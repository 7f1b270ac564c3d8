/*
 * Holds a subscription's title, user info, support and web page links, and announcement, each
 * exactly as passed in; any of them may be null.
 */
package unnamed;

/** Subscription details from its headers or its directive lines; any field may be null. */
public final class LinkProfile {
    public final String title;
    public final SubscriptionUserInfo userInfo;
    public final String supportUrl;
    public final String webPageUrl;
    public final String announcement;

    public LinkProfile(String title, SubscriptionUserInfo userInfo, String supportUrl, String webPageUrl, String announcement) {
        this.title = title;
        this.userInfo = userInfo;
        this.supportUrl = supportUrl;
        this.webPageUrl = webPageUrl;
        this.announcement = announcement;
    }

    @Override
    public String toString() {
        // Lists every field by name, printing a null field as "null" and userInfo through its own
        // toString.
        return "LinkProfile(title=" + title + ", userInfo=" + userInfo + ", supportUrl=" + supportUrl
                + ", webPageUrl=" + webPageUrl + ", announcement=" + announcement + ')';
    }
}
