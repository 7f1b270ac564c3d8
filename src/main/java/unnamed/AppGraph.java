/*
 * Built from the application context, the graph fills every provider field in its constructor.
 * Each field except the subscription policy's wraps a ServiceFactory given this graph and a fixed
 * index, so a factory can reach the other fields when it builds. Callers such as the view model
 * builder read a provider and cast its get() result to the type they expect. They use
 * remoteBackend and syncBackend to get the two DAOs.
 */
package unnamed;

import android.content.Context;

import com.belnenex.vpn.data.local.database.AppDatabase;

/**
 * The app's singleton component (what Hilt generates around ServiceFactory): one provider per
 * binding, each building its object once through the factory's switch; BelnenexApp, the activity
 * and the services take their dependencies from here.
 */
public final class AppGraph {
    /**
     * Assigned before any provider, so the context is in place whatever order the bindings are
     * later asked for in.
     */
    public final ContextModule contextModule;

    /**
     * Each provider's field must agree with the index it is given in the constructor, since the
     * index is the only thing that tells the factories apart.
     */
    public final ValueProvider accountSessionManagerProvider;
    public final ValueProvider apiClientProvider;
    public final ValueProvider httpClientProvider;
    public final ValueProvider baseUrlHolderProvider;
    public final ValueProvider sessionStorageProvider;
    public final ValueProvider keystoreCipherProvider;
    public final ValueProvider syncCoordinatorProvider;
    public final ValueProvider appDatabaseProvider;
    public final ValueProvider secretStoreProvider;
    public final ValueProvider lockedRunnerProvider;
    public final ValueProvider vpnConnectionManagerProvider;
    public final ValueProvider vpnConnectionManagerImplProvider;
    public final ValueProvider tunnelEngineProvider;
    public final ValueProvider vpnEngineProvider;
    public final ValueProvider profileRepositoryProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider engineScopeProvider;
    public final ValueProvider chainContinuationProvider;
    public final ValueProvider serviceScopeProvider;
    public final ValueProvider vpnSettingsProvider;
    public final ValueProvider singBoxVpnEngineProvider;
    public final ValueProvider engineSettingsProvider;
    public final ValueProvider singBoxClientProvider;
    public final ValueProvider appCoroutineScopeProvider;
    public final ValueProvider probeRepositoryProvider;
    public final ValueProvider probeRepositoryImplProvider;
    public final ValueProvider stateHolderProvider;
    public final ValueProvider stateHolderImplProvider;
    public final ValueProvider backoffPolicyProvider;
    public final ValueProvider accountSubscriptionSyncProvider;
    public final ValueProvider subscriptionManagerProvider;
    public final ValueProvider subscriptionStoreProvider;
    public final ValueProvider accountNotifierProvider;
    public final ValueProvider subscriptionParserProvider;
    public final ValueProvider idGeneratorProvider;
    public final ValueProvider profileSyncWriterProvider;
    public final ValueProvider accountEventSenderProvider;
    public final ValueProvider invoiceParserProvider;
    public final ValueProvider probeRepositoryWrapperProvider;
    public final ValueProvider jsonReaderProvider;
    public final ValueProvider invoiceRefStoreProvider;
    public final ValueProvider noOpHolderProvider;
    public final ValueProvider connectivityProbeProvider;
    public final ValueProvider subscriptionPolicyProvider;

    /**
     * Indices run from 0 through 42 without gaps, in field order, giving 43 factory bindings. The
     * subscription policy is the one provider built another way.
     */
    public AppGraph(Context context) {
        contextModule = new ContextModule(context);
        accountSessionManagerProvider = binding(0);
        apiClientProvider = binding(1);
        httpClientProvider = binding(2);
        baseUrlHolderProvider = binding(3);
        sessionStorageProvider = binding(4);
        keystoreCipherProvider = binding(5);
        syncCoordinatorProvider = binding(6);
        appDatabaseProvider = binding(7);
        secretStoreProvider = binding(8);
        lockedRunnerProvider = binding(9);
        vpnConnectionManagerProvider = binding(10);
        vpnConnectionManagerImplProvider = binding(11);
        tunnelEngineProvider = binding(12);
        vpnEngineProvider = binding(13);
        profileRepositoryProvider = binding(14);
        clockProvider = binding(15);
        engineScopeProvider = binding(16);
        chainContinuationProvider = binding(17);
        serviceScopeProvider = binding(18);
        vpnSettingsProvider = binding(19);
        singBoxVpnEngineProvider = binding(20);
        engineSettingsProvider = binding(21);
        singBoxClientProvider = binding(22);
        appCoroutineScopeProvider = binding(23);
        probeRepositoryProvider = binding(24);
        probeRepositoryImplProvider = binding(25);
        stateHolderProvider = binding(26);
        stateHolderImplProvider = binding(27);
        backoffPolicyProvider = binding(28);
        accountSubscriptionSyncProvider = binding(29);
        subscriptionManagerProvider = binding(30);
        subscriptionStoreProvider = binding(31);
        accountNotifierProvider = binding(32);
        subscriptionParserProvider = binding(33);
        idGeneratorProvider = binding(34);
        profileSyncWriterProvider = binding(35);
        accountEventSenderProvider = binding(36);
        invoiceParserProvider = binding(37);
        probeRepositoryWrapperProvider = binding(38);
        jsonReaderProvider = binding(39);
        invoiceRefStoreProvider = binding(40);
        noOpHolderProvider = binding(41);
        connectivityProbeProvider = binding(42);
        // Hands back the same SubscriptionPolicy.INSTANCE on every get, so this binding uses no
        // factory index and no wrapping.
        subscriptionPolicyProvider = new ValueProvider() {
            @Override
            public Object get() {
                return SubscriptionPolicy.INSTANCE;
            }
        };
    }

    /**
     * Each call creates a new ServiceFactory holding this graph. That reference is how a binding
     * can resolve its own dependencies through the other provider fields.
     */
    private ValueProvider binding(int index) {
        return Provider.wrap(new ServiceFactory(this, index));
    }

    /** The subscriptions DAO, from the database each time it is asked for (an unscoped binding). */
    public SubscriptionDao remoteBackend() {
        // Goes through appDatabaseProvider.get(), so asking for the DAO also asks for the database
        // binding. The subscriptions view model's delete lambda captures the DAO returned here.
        return ((AppDatabase) appDatabaseProvider.get()).subscriptionDao();
    }

    /** The profiles DAO, likewise. */
    public ProfileDao syncBackend() {
        // Takes the same route to the database. The device and servers view models get this DAO;
        // the device one gets only its observeAll() flow.
        return ((AppDatabase) appDatabaseProvider.get()).profileDao();
    }

    /** The application context the graph hands to bindings that need one. */
    public static final class ContextModule {
        /**
         * Holds the context passed to AppGraph's constructor, unchanged for the graph's lifetime.
         */
        public final Context context;

        public ContextModule(Context context) {
            this.context = context;
        }
    }
}
