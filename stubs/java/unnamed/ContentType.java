// Stand-in for OkHttp's MediaType under the renamed name its JSON callers use.
package unnamed;

public final class ContentType extends MediaType {
    public static final TextPattern PATTERN = new TextPattern();

    public ContentType(okhttp3.MediaType real) {
        super(real);
    }
}
