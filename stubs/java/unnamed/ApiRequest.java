// Stand-in for OkHttp's Request.Builder under its renamed name (the copy constructor stands for the
// built request R8 merged into it): extends the real okhttp3.Request.Builder.
package unnamed;

import okhttp3.Request;

public class ApiRequest extends Request.Builder {
    public BaseUrl url;

    public ApiRequest(byte kind) {
    }

    public ApiRequest(ApiRequest builder) {
        super(builder.build());
        this.url = builder.url;
    }

    @Override
    public Request build() {
        if (url != null) {
            url(url.url);
        }
        return super.build();
    }
}
