// Stand-in for OkHttp's Request under its renamed name: the built okhttp3.Request and its URL.
package unnamed;

import okhttp3.Request;

public class RequestHolder {
    public final Request request;
    public final BaseUrl url;
    public final BaseUrl baseUrl;

    public RequestHolder(ApiRequest builder) {
        this.request = builder.build();
        this.url = builder.url;
        this.baseUrl = builder.url;
    }
}
