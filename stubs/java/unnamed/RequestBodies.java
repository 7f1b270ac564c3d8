// Stand-in for OkHttp's RequestBody companion holder under its renamed name.
package unnamed;

public final class RequestBodies {
    public static final int FLAGS = 0;

    private RequestBodies() {
    }
}
