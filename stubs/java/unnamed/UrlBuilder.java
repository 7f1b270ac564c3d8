// Stand-in for OkHttp's HttpUrl.Builder under its renamed name: wraps the real builder.
package unnamed;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    private HttpUrl.Builder real;

    public UrlBuilder() {
        this(new HttpUrl.Builder());
    }

    UrlBuilder(HttpUrl.Builder real) {
        this.real = real;
    }

    /** Parses input against base (null for an absolute URL); throws IllegalArgumentException on a bad URL. */
    public final UrlBuilder parse(BaseUrl base, String input) {
        real = real.parse$okhttp(base != null ? base.url : null, input);
        return this;
    }

    public final UrlBuilder addPathSegments(String segments) {
        real.addPathSegments(segments);
        return this;
    }

    /** Appends input[pos, limit) as one path segment (encoding it unless alreadyEncoded). */
    public final void push(String input, int pos, int limit, boolean addTrailingSlash, boolean alreadyEncoded) {
        String segment = input.substring(pos, limit);
        if (alreadyEncoded) {
            real.addEncodedPathSegment(segment);
        } else {
            real.addPathSegment(segment);
        }
        if (addTrailingSlash) {
            real.addPathSegment("");
        }
    }

    public final UrlBuilder addQueryParameter(String name, String value) {
        real.addQueryParameter(name, value);
        return this;
    }

    public final BaseUrl build() {
        return new BaseUrl(real.build());
    }
}
