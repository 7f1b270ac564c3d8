/*
 * Four shared Listener2 constants. Each is built with its own fixed key, false, and one
 * SpringParams preset: bouncy, slow, medium or fast.
 */
package unnamed;

public abstract class SpringSpecs {

    public static final Listener2 bouncySpring = new Listener2(-1514016380, false, SpringParams.BOUNCY);

    public static final Listener2 slowSpring = new Listener2(-39202156, false, SpringParams.SLOW);

    public static final Listener2 mediumSpring = new Listener2(1582488484, false, SpringParams.MEDIUM);

    public static final Listener2 fastSpring = new Listener2(414328099, false, SpringParams.FAST);
}
