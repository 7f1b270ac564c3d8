/*
 * Six shared SpringConfig values built once when the class loads via AnimationSpecs.spring. The
 * first argument is 0.9 or 1.0, the second matches the number in each name, and the null and 4
 * arguments are the same for all six.
 */
package unnamed;

public final class SpringSpecs2 {

    public static final SpringSpecs2 INSTANCE = new SpringSpecs2();

    public static final SpringConfig DAMPED_700 = AnimationSpecs.spring(0.9f, 700.0f, null, 4);

    public static final SpringConfig DAMPED_1400 = AnimationSpecs.spring(0.9f, 1400.0f, null, 4);

    public static final SpringConfig DAMPED_300 = AnimationSpecs.spring(0.9f, 300.0f, null, 4);

    public static final SpringConfig CRITICAL_1600 = AnimationSpecs.spring(1.0f, 1600.0f, null, 4);

    public static final SpringConfig CRITICAL_3800 = AnimationSpecs.spring(1.0f, 3800.0f, null, 4);

    public static final SpringConfig CRITICAL_800 = AnimationSpecs.spring(1.0f, 800.0f, null, 4);
}
