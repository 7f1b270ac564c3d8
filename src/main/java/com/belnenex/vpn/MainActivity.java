/*
 * Activity that sets up edge-to-edge system bars, retrieves a view model through the standard
 * AndroidX default key, and shows its content in a ComposeHost. onCreate runs in a fixed order:
 * bar styles and the per-SDK edge-to-edge implementation, a hidden probe view, window
 * configuration, then initViewModel (which performs the base onCreate), then content. getComponent
 * lazily creates the ActivityComponent under lock. initViewModel stores the resolved ExtrasHolder
 * on that component, and onDestroy clears the holder's extras.
 */
package com.belnenex.vpn;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import unnamed.AbstractSeekBarHelper;
import unnamed.AbstractSource;
import unnamed.AccountEventSender;
import unnamed.ActivityComponent;
import unnamed.ActivityGraph;
import unnamed.ActivityHolder;
import unnamed.ActivityViewModelSource;
import unnamed.ApiRequest;
import unnamed.AppCompatStateProvider;
import unnamed.Check2;
import unnamed.ComponentActivityOwner;
import unnamed.ComponentProvider;
import unnamed.ComposeHost;
import unnamed.ContentCallback;
import unnamed.ContextListener;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineScopeExtensions;
import unnamed.CreationExtras;
import unnamed.DefaultExtras;
import unnamed.DelayKt;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeImpl;
import unnamed.EventObserver;
import unnamed.ExtrasHolder;
import unnamed.FeatureFlagSource;
import unnamed.FlagSet;
import unnamed.FloatPacker;
import unnamed.InsetsProbeView;
import kotlin.reflect.KClass;
import unnamed.LayoutDefaults;
import unnamed.LifecycleOwners;
import unnamed.Listener2;
import unnamed.MainViewModel;
import unnamed.Provider;
import unnamed.Reflection;
import unnamed.StateRegistry;
import unnamed.StoreFactory;
import unnamed.SystemBarDefaults;
import unnamed.SystemBarStyle;
import unnamed.TextSegmenter;
import unnamed.TypedDispatcher;
import unnamed.TypedExecutionContext;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProvider;
import unnamed.ViewModelHolder;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;
import unnamed.WindowInsetsApplier;

public final class MainActivity extends ComponentActivityOwner implements ComponentProvider {
    /**
     * Volatile so the unlocked first check in getComponent sees a fully published instance.
     */
    public volatile ActivityComponent component;
    /**
     * Guards creation of component; it is assigned only after the first context listener has been
     * registered.
     */
    public final Object lock;
    public boolean ready;

    public Provider events;
    public CoroutineScope scope;

    // Lazy holder for the activity's view model
    public final ApiRequest stateHolder;

    public MainActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addContextListener(new ContextListener(this, (byte) 0));
        lock = new Object();
        ready = false;
        addContextListener(new ContextListener(this, (byte) 1));
        ActivityViewModelSource factorySource = new ActivityViewModelSource(this, (byte) 0);
        KClass viewModelClass = Reflection.kotlinClass(MainViewModel.class);
        ActivityViewModelSource storeSource = new ActivityViewModelSource(this, (byte) 1);
        ActivityViewModelSource extrasSource = new ActivityViewModelSource(this, (byte) 2);
        ApiRequest holder = new ApiRequest();
        holder.viewModelClass = viewModelClass;
        holder.storeProducer = storeSource;
        holder.factoryProducer = factorySource;
        holder.extrasProducer = extrasSource;
        stateHolder = holder;
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, not replaced: requireNonNull rejects a null lazy value,
        // and the flag set and helper built from the entry point are combined with it in
        // ViewModelFactoryProvider.
        ViewModelFactory factory = (ViewModelFactory) defaultFactoryLazy.getValue();
        ActivityGraph eager = (ActivityGraph) AbstractSource.requireEntryPoint(
                this, FeatureFlagSource.class);
        FlagSet flags = eager.buildFlags();
        AbstractSeekBarHelper helper = new AbstractSeekBarHelper(
                eager.appGraph, eager.activityComponent, (byte) 17);
        return new ViewModelFactoryProvider(flags, Objects.requireNonNull(factory), helper);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The status bar gets transparent for both of its colors; the navigation bar gets the
        // shared dark and light scrims.
        SystemBarStyle statusBarStyle =
                new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, new TypedDispatcher((byte) 17));
        SystemBarStyle navigationBarStyle =
                new SystemBarStyle(SystemBarDefaults.darkScrim, SystemBarDefaults.lightScrim, new TypedDispatcher((byte) 17));

        View decorView = getWindow().getDecorView();
        EdgeToEdgeImpl impl = SystemBarDefaults.impl;
        // The implementation is chosen once per process and cached in the static field. For
        // example, SDK 33 fails the 35 test, passes the 30 test and gets EdgeToEdgeApi30, which
        // every later activity then reuses.
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new EdgeToEdgeApi35();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeApi30();
            } else if (sdk >= 29) {
                impl = new EdgeToEdgeApi29();
            } else if (sdk >= 28) {
                impl = new EdgeToEdgeApi28();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            SystemBarDefaults.impl = impl;
        }
        WindowInsetsApplier applier =
                new WindowInsetsApplier(impl, statusBarStyle, navigationBarStyle, this, decorView);

        // Add a hidden probe view once, tagged with the edge-to-edge implementation
        ViewGroup group = (ViewGroup) decorView;
        int index = 0;
        // Scans the decor children for one tagged with an EdgeToEdgeImpl, and finding one stops
        // the loop. A decor view that already has a probe therefore gets no second one, and a
        // probe is added only after all children have been checked. A null child within the child
        // count is treated as an index error.
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View probe = new InsetsProbeView(applier, context);
                probe.setTag(impl);
                probe.setVisibility(View.GONE);
                probe.setWillNotDraw(true);
                group.addView(probe);
                break;
            }
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
            index++;
        }
        // Insets are applied before the window is configured and before the base onCreate inside
        // initViewModel runs.
        applier.run();
        Window window = getWindow();
        impl.configureWindow(window);

        // The base onCreate happens inside this call, so all of the setup above runs before it.
        initViewModel(savedInstanceState);

        ContentCallback content = new ContentCallback(this, (byte) 24);
        // The render listener wraps the content callback and is passed unchanged to whichever host
        // ends up being used.
        Listener2 render = new Listener2(1041415780, true, content);

        ViewGroup.LayoutParams layoutParams = LayoutDefaults.defaultParams;
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHost existing;
        // If the content frame already holds a ComposeHost, that host is reused with the new
        // content and the method returns, skipping the view-tree owner tags and setContentView.
        if (firstChild instanceof ComposeHost) {
            existing = (ComposeHost) firstChild;
        } else {
            existing = null;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(render);
            return;
        }

        ComposeHost host = new ComposeHost(this);
        host.setParentCompositionContext(null);
        host.setContent(render);
        View rootView = getWindow().getDecorView();
        // Each owner tag is set on the decor view only when no owner is found for it, so owners
        // that are already present are kept.
        if (LifecycleOwners.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }

        if (DelayKt.viewModelStoreOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }

        if (TextSegmenter.savedStateOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }

        setContentView(host, LayoutDefaults.defaultParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras after the base destroy; holder is null if initViewModel never stored
        // one.
        ExtrasHolder holder = getComponent().holder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both events and scope must already be set, because an unset one stops through
        // checkInitialized before anything is launched. A new observer is launched on every
        // resume.
        Provider events = this.events;
        if (events == null) {
            CoroutineScopeExtensions.checkInitialized("events");
            throw null;
        }
        AccountEventSender eventSender = (AccountEventSender) events.get();
        CoroutineScope scope = this.scope;
        if (scope == null) {
            CoroutineScopeExtensions.checkInitialized("scope");
            throw null;
        }
        CoroutineLauncher.launch(scope, null, null, new EventObserver(eventSender, null, (byte) 8), 3);
    }

    public final ActivityComponent getComponent() {
        // Double-checked locking: the unlocked check avoids taking lock once the component exists,
        // and the locked check stops two threads from each creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponent(this);
                }
            }
        }
        return component;
    }

    // Runs the base onCreate, then resolves the retained view model and hands it the creation extras.
    public final void initViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponent graph = getComponent();

        ActivityHolder contextElement = graph.contextElement;
        ViewModelStoreOwner owner = contextElement.owner;
        MainActivity activity = contextElement.activity;
        StoreFactory defaultFactory = new StoreFactory(activity, (byte) 0);
        // The provider combines the owner's store with a default factory and default extras, so
        // the view model is looked up in the owner's store and is not built anew on each call.
        ViewModelStore store = owner.getViewModelStore();
        DefaultExtras defaultExtras = FloatPacker.defaultExtras(owner);
        TypedExecutionContext provider =
                new TypedExecutionContext(store, defaultFactory, defaultExtras);

        KClass vmClass = Reflection.kotlinClass(ViewModelHolder.class);
        String canonicalName = vmClass.getQualifiedName();
        // A class without a qualified name cannot form the key; unsupported is called, and the
        // early return applies only if that call returns.
        if (canonicalName == null) {
            Check2.unsupported("Local and anonymous classes can not be ViewModels");
            return;
        }

        // The key is the AndroidX default-key prefix followed by the qualified name, so every call
        // for this owner finds the same store entry.
        ExtrasHolder resolved = ((ViewModelHolder) provider.resolve(
                vmClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName))).extrasHolder;
        graph.holder = resolved;

        // Extras are set only while they are still null, so the first call wins; when
        // extrasAllowed is false, fail is called instead of storing them.
        if ((CreationExtras) resolved.extras == null) {
            CreationExtras externalExtras = graph.activity.creationExtras();
            if (resolved.extrasAllowed) {
                resolved.extras = externalExtras;
            } else {
                Check2.fail(
                        "setExtras should only be called for an Activity that extends ComponentActivity");
            }
        }
    }
}
