package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stand-in for AndroidX CreationExtras: values handed to a view model factory (application, default arguments, key).
public class CreationExtras extends ModelExtras {
    public static final String APPLICATION = "application";
    public static final String DEFAULT_ARGS = "defaultArgs";
    public static final String KEY = "key";
    public final Map<String, Object> values = new HashMap<>();

    public Object get(String name) {
        return values.get(name);
    }
}
