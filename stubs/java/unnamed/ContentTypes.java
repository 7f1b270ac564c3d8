// Stand-in for OkHttp's MediaType.Companion parse under its renamed name.
package unnamed;

public final class ContentTypes {
    private ContentTypes() {
    }

    public static ContentType parse(String text) {
        return new ContentType(okhttp3.MediaType.get(text));
    }
}
