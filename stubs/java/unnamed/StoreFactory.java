/*
 * Ignores the extras and takes the Application from the activity; kind 1 uses any one-argument
 * constructor that accepts the Application, where AndroidX does so only for AndroidViewModel
 * subclasses.
 */
package unnamed;

import android.app.Application;


import java.lang.reflect.Constructor;

// Stand-in for the activity's view model factories: kind 0 makes Hilt's retained holder, kind 1 is the default factory (an Application or no-argument constructor).
public final class StoreFactory implements ViewModelFactory {
    public final Object activity;
    public final byte kind;

    public StoreFactory(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object create(Class<?> modelClass, CreationExtras extras) {
        Application app = ((android.app.Activity) activity).getApplication();
        if (kind == 0) {
            return new ViewModelHolder(new RetainedComponent(((ComponentProvider) app).generatedComponent()), new ExtrasHolder(activity instanceof ComponentActivityOwner));
        }
        try {
            for (Constructor<?> c : modelClass.getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                if (types.length == 1 && types[0].isInstance(app)) {
                    return c.newInstance(app);
                }
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
