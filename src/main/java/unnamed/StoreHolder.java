/*
 * Owns one AndroidCanvasDrawer, created when the holder is constructed.
 */
package unnamed;

 public final class StoreHolder
{
	public final AndroidCanvasDrawer buffer = new AndroidCanvasDrawer();
}
