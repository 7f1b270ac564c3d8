/*
 * Holds the transform values for a graphics layer. Scales start at 1, camera distance at 8 and the
 * transform origin at TransformOrigin.CENTER, while translations and rotations keep the float
 * default of 0.
 */
package unnamed;

public final class GraphicsLayerValues {
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public long transformOrigin;

    public GraphicsLayerValues() {
        float f = 1.0f;
        this.scaleX = f;
        this.scaleY = f;
        this.cameraDistance = 8.0f;
        int i = TransformOrigin.INIT;
        this.transformOrigin = TransformOrigin.CENTER;
    }
}
