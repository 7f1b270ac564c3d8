package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

// Stand-in for AndroidX ComponentActivity/AppCompatActivity: an activity with a ViewModel store, a saved state registry, context-available listeners and a lifecycle.
public class ComponentActivityOwner extends Activity implements ViewModelStoreOwner, LifecycleOwner {
    /** Holds the saved state registry of this activity. */
    public static final class StateController {
        public final Object registry = new StateRegistry();
    }

    public final StateController savedStateController = new StateController();
    public final Lazy defaultFactoryLazy = LazyKt.lazy(() -> new StoreFactory(this, (byte) 1));
    private final List<Object> contextListeners = new ArrayList<>();
    private final LifecycleRegistry lifecycle = LifecycleRegistry.Companion.createUnsafe(this);
    private ViewModelStore store;
    /** The result launchers of this activity, by request code. */
    public final List<ActivityLauncher> launchers = new ArrayList<>();

    /** Adds a listener (a function of the context) that runs first thing in onCreate. */
    public final void addContextListener(Object listener) {
        contextListeners.add(listener);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (store == null) {
            Object retained = getLastNonConfigurationInstance();
            store = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return store;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return store;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The factory that view models of this activity get when none is given. */
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return (ViewModelFactory) defaultFactoryLazy.getValue();
    }

    /** Extras handed to view model factories: the application and this activity's intent extras. */
    public final CreationExtras creationExtras() {
        CreationExtras extras = new CreationExtras();
        extras.values.put(CreationExtras.APPLICATION, getApplication());
        extras.values.put(CreationExtras.DEFAULT_ARGS, getIntent() != null ? getIntent().getExtras() : null);
        return extras;
    }

    /** A result launcher of this activity (rememberLauncherForActivityResult registers one). */
    public final ActivityLauncher registerLauncher() {
        ActivityLauncher launcher = new ActivityLauncher(this, launchers.size() + 1);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode > 0 && requestCode <= launchers.size()) {
            launchers.get(requestCode - 1).onResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Back goes to the composed content first (its back handlers), then to the activity. */
    @Override
    public void onBackPressed() {
        ComposeHost host = ComposeHost.of(this);
        if (host != null && host.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((StateRegistry) savedStateController.registry).restore(
                savedInstanceState != null ? savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null);
        for (Object listener : new ArrayList<>(contextListeners)) {
            UiNode.call(listener, this);
        }
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", ((StateRegistry) savedStateController.registry).save());
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        if (store != null && !isChangingConfigurations()) {
            store.clear();
        }
    }
}
