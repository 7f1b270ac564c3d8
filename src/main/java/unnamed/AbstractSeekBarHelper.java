package unnamed;

/**
 * Classes R8 merged under one name. Kind 17: the view model component's builder MainActivity's
 * factory hands view models to, over the app graph ({@code first}) and the activity's retained
 * component ({@code second}).
 */
public class AbstractSeekBarHelper {
    public final Object first;
    public final Object second;
    public final byte kind;

    public AbstractSeekBarHelper(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
