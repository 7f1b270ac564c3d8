// Stand-in for OkHttp's MediaType under its renamed name: wraps the real okhttp3.MediaType.
package unnamed;

public class MediaType {
    public static final MediaTypeCompanion Companion = new MediaTypeCompanion();
    public final okhttp3.MediaType real;

    public MediaType(okhttp3.MediaType real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
