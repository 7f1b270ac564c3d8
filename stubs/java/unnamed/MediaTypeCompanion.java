// Stand-in for OkHttp's MediaType.Companion under its renamed name.
package unnamed;

public final class MediaTypeCompanion {
    public final MediaType get(String text) {
        return MediaTypes.toMediaType(text);
    }
}
