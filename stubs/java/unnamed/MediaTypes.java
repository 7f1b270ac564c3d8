// Stand-in for OkHttp's String.toMediaType() under its renamed name.
package unnamed;

public final class MediaTypes {
    private MediaTypes() {
    }

    public static MediaType toMediaType(String text) {
        return new MediaType(okhttp3.MediaType.get(text));
    }
}
