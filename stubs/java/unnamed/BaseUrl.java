// Stand-in for OkHttp's HttpUrl under its renamed name: wraps the real okhttp3.HttpUrl.
package unnamed;

import okhttp3.HttpUrl;

public final class BaseUrl {
    public final HttpUrl url;
    public final String scheme;

    public BaseUrl(HttpUrl url) {
        this.url = url;
        this.scheme = url.scheme();
    }

    /** The link at path relative to this one, or null when path does not make a URL. */
    public final BaseUrl resolve(String path) {
        HttpUrl resolved = url.resolve(path);
        return resolved != null ? new BaseUrl(resolved) : null;
    }

    public final UrlBuilder newBuilder() {
        return new UrlBuilder(url.newBuilder());
    }

    public final String path() {
        return url.encodedPath();
    }

    /** The request's label in the logs: its path, without host, query or credentials. */
    public final String label() {
        return url.encodedPath();
    }

    public final String get() {
        return label();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseUrl && ((BaseUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
