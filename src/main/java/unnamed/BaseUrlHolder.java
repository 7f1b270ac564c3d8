package unnamed;

import okhttp3.HttpUrl;

/** The account server's base URL, checked to be https when it is built. */
public final class BaseUrlHolder {
    public final BaseUrl baseUrl;

    public BaseUrlHolder(BaseUrl baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Whether url is on the account server: same scheme, host and port. */
    public final boolean isSameServer(BaseUrl url) {
        return url.scheme.equals(baseUrl.scheme) && url.url.host().equals(baseUrl.url.host()) && url.url.port() == baseUrl.url.port();
    }

    /** Whether url is one the account manages: a subscription under sub/ on the account server. */
    public final boolean isManagedUrl(String url) {
        HttpUrl parsed = url != null ? HttpUrl.parse(url) : null;
        return parsed != null && isSameServer(new BaseUrl(parsed)) && parsed.encodedPath().startsWith(baseUrl.resolve("sub/").path());
    }
}
