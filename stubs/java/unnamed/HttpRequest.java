// Stand-in for OkHttp's Request under the renamed name the probe and top-up calls use.
package unnamed;

public final class HttpRequest extends RequestHolder {
    public HttpRequest(ApiRequest builder) {
        super(builder);
    }
}
