// Stand-in for OkHttp's Request.Builder under the renamed name the connectivity probe uses.
package unnamed;

public class RequestBuilder extends ApiRequest {
    public RequestBuilder(byte kind) {
        super(kind);
    }
}
