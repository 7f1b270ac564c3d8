// Stand-in for OkHttp's Request.Builder under the renamed name the connectivity probe uses.
package unnamed;

public class RequestBuilder extends ApiRequest {
    public RequestBuilder(byte kind) {
        super(kind);
    }

    /**
     * The connectivity probe's address. The app's constant is not in this source: the setting
     * belnenex.probe.url (a system property) gives it; unset, no request can be made and the probe
     * counts as failed.
     */
    public void setProbeUrl() {
        url(System.getProperty("belnenex.probe.url"));
    }
}
