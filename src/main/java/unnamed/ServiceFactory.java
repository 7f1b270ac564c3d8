/*
 * Builds the application's services on demand. Each ServiceFactory is bound to one index, and
 * get() runs only the switch branch for that index. A branch fetches what it needs through the
 * provider fields of the shared AppGraph, builds its object and returns it; a few branches just
 * forward another provider's value. Whether a service is built once or on every request is decided
 * by whatever wraps these factories, not here. The database branch does the most work: it loads a
 * generated implementation class by name, checks migrations, auto migration specs and type
 * converters, and then sets up executors and coroutine contexts. Any throwable from a branch
 * leaves get() unwrapped through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.belnenex.vpn.data.account.AccountApi;
import com.belnenex.vpn.data.local.database.AppDatabase;

import java.io.File;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * One class covers every binding in the graph. The index picks the recipe, so adding a service
 * means adding a case to get() and creating a factory with the new index.
 */
public final class ServiceFactory implements ValueProvider {

    /**
     * The graph that every branch reads its dependencies from, through provider fields, the
     * contextModule context and the remoteBackend() and syncBackend() accessors.
     */
    public final AppGraph container;

    /**
     * Held as a byte, so the constructor's int is narrowed. Values 0 to 42 survive the cast
     * unchanged. A value above 127 wraps: 200 becomes -56, which matches no case and ends in the
     * AssertionError branch.
     */
    public final byte index;

    /**
     * Creates no service. Construction is deferred until get() is called, so factories can be
     * created for the whole graph before any of them has run.
     */
    public ServiceFactory(AppGraph container, int index) {
        this.container = container;
        this.index = (byte) index;
    }

    /**
     * Each call runs the chosen branch again. Branches that use new therefore return a fresh
     * object per call. Nested provider get() calls can re-enter other factories in the same graph
     * while this one is still building.
     */
    @Override
    public final Object get() {
        // The try covers the whole switch, so every failure in any branch, checked exceptions from
        // reflection included, goes through the single catch at the end.
        try {
            // Declared outside the switch because only the database branch assigns it, when it
            // walks the open-helper chain. Every other branch leaves it null.
            SupportDatabase autoClosingHelper = null;
            switch (index) {
                case 0: {
                    // AccountSessionManager
                    AccountApi apiClient = (AccountApi) container.apiClientProvider.get();
                    KeystoreSessionVault sessionStorage = (KeystoreSessionVault) container.sessionStorageProvider.get();
                    SyncCoordinator syncCoordinator = (SyncCoordinator) container.syncCoordinatorProvider.get();
                    Context context = container.contextModule.context;
                    // Only the provider is kept, not its value. Its get() is left to the fallback
                    // task built below, so no connection manager is created while the session
                    // manager is. The connection manager's own branch asks for the session
                    // manager, so fetching it eagerly here would have each construction request
                    // the other.
                    ValueProvider connectionManagerProvider = container.vpnConnectionManagerProvider;
                    ContextHolder contextHolder = new ContextHolder(context, (byte) 0);
                    // kotlin.Lazy runs contextHolder only on the first value read and keeps that
                    // result for later reads. The state store therefore does no context work until
                    // it first uses the value.
                    Lazy clockHolder = LazyKt.lazy(contextHolder);
                    Object companion = AccountSessionManager.Companion;
                    AccountStateStore stateStore = new AccountStateStore(clockHolder, (byte) 0);
                    int count = ConstantsHolder.count;
                    // Wraps the connection manager provider from above; the null and the byte are
                    // passed to the constructor as they stand.
                    ConnectFallbackTask fallbackTask = new ConnectFallbackTask(connectionManagerProvider, null, (byte) 1);
                    return new AccountSessionManager(apiClient, sessionStorage, syncCoordinator, stateStore, fallbackTask);
                }
                case 1: {
                    // AccountApi
                    HttpClient httpClient = (HttpClient) container.httpClientProvider.get();
                    BaseUrlHolder baseUrlHolder = (BaseUrlHolder) container.baseUrlHolderProvider.get();
                    Object companion = AccountApi.Companion;
                    // The account client starts from the shared client's builder. Only the call
                    // timeout is changed, to 15 s, which is shorter than the 40 s set in the
                    // shared client's branch.
                    HttpClientBuilder builder = httpClient.newBuilder();
                    // The call timeout bounds the whole request, so a slow account call fails
                    // after 15 s even if each connect or read stays within its own limit.
                    builder.callTimeout = Durations.fromSeconds(15L);
                    HttpClient accountClient = new HttpClient(builder);
                    BaseUrl baseUrl = baseUrlHolder.baseUrl;
                    return new AccountApi(accountClient, baseUrl);
                }
                case 2: {
                    // HttpClient
                    HttpClientBuilder builder = new HttpClientBuilder();
                    // The phase limits fit inside the overall budget: 15 s to connect plus 20 s to
                    // read is 35 s, under the 40 s call timeout set below.
                    builder.connectTimeout = Durations.fromSeconds(15L);
                    builder.readTimeout = Durations.fromSeconds(20L);
                    builder.writeTimeout = Durations.fromSeconds(20L);
                    builder.callTimeout = Durations.fromSeconds(40L);
                    // Both redirect kinds are turned off, so a redirect response reaches the
                    // caller as it is. An http-to-https or cross-host hop is never followed on the
                    // client's own.
                    builder.followRedirects = false;
                    builder.followSslRedirects = false;
                    // Connection failures are retried, but each retry still counts against the 40
                    // s call timeout.
                    builder.retryOnConnectionFailure = true;
                    builder.mode = Mode.DEFAULT;
                    return new HttpClient(builder);
                }
                case 3: {
                    // BaseUrlHolder
                    UrlBuilder urlBuilder = new UrlBuilder();
                    // The fixed base address is parsed with no base URL to resolve against, so it
                    // must be absolute.
                    urlBuilder.parse(null, "https://accounts.example/");
                    BaseUrl baseUrl = urlBuilder.build();
                    // The scheme is checked on the parsed value, not on the raw string. Anything
                    // other than https stops construction through Logger.failState. The null
                    // return after it is reached only if that call returns.
                    if (!ObjectUtil.areEqual(baseUrl.scheme, "https")) {
                        Logger.failState("the account API must be https");
                        return null;
                    }
                    // Every branch that needs the account server's address reads baseUrl from this
                    // holder, so all of them share the one checked value.
                    return new BaseUrlHolder(baseUrl);
                }
                case 4: {
                    // SessionStorage
                    Context context = container.contextModule.context;
                    KeystoreCipher cipher = (KeystoreCipher) container.keystoreCipherProvider.get();
                    Object companion = KeystoreSessionVault.Companion;
                    // The no-backup directory is excluded from Android's automatic backup, so the
                    // session file stays on the device.
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    // The session file is paired with the cipher from the keystore cipher
                    // provider.
                    File file = new File(noBackupFilesDir, "session.bin");
                    return new KeystoreSessionVault(file, cipher);
                }
                case 5: {
                    // KeystoreCipher
                    return new KeystoreCipher();
                }
                case 6: {
                    // SyncCoordinator
                    Context context = container.contextModule.context;
                    // Two backends come from container accessors rather than providers, so
                    // whatever caching they have is handled inside AppGraph.
                    SubscriptionDao remoteBackend = container.remoteBackend();
                    ProfileDao syncBackend = container.syncBackend();
                    SecretStore secretStore = (SecretStore) container.secretStoreProvider.get();
                    BaseUrlHolder baseUrlHolder = (BaseUrlHolder) container.baseUrlHolderProvider.get();
                    LockedRunner lockedRunner = (LockedRunner) container.lockedRunnerProvider.get();
                    // MODE_PRIVATE limits the file to the app's own user id. The same name always
                    // yields the same preferences file, so every holder of it shares state.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
                    return new SyncCoordinator(remoteBackend, syncBackend, secretStore, baseUrlHolder, sharedPreferences, lockedRunner);
                }
                case 7: {
                    // AppDatabase
                    Context context = container.contextModule.context;
                    // The name check runs before anything else. Only a blank name skips to the
                    // failure at the end of the branch.
                    if (!StringsKt.isBlank("belnenex.db")) {
                        // No callbacks, converters, auto migration specs or destructive-fallback
                        // versions are supplied, so the builder starts from empty collections.
                        ArrayList callbacks = new ArrayList<>();
                        ArrayList typeConverterList = new ArrayList<>();
                        MigrationRegistry migrationRegistry = new MigrationRegistry((byte) 2);
                        Set migrationsNotRequiredFrom = new LinkedHashSet<>();
                        LinkedHashSet migrationVersions = new LinkedHashSet<>();
                        ArrayList autoMigrationSpecList = new ArrayList<>();
                        TypeRef databaseType = TypeRefs.of(AppDatabase.class);
                        // Exactly three entries are copied from Migrations.ALL, and only those are
                        // registered.
                        SchemaMigration[] migrations = Arrays.copyOf(Migrations.ALL, 3);
                        // Collects every version each migration touches. For example, migrations
                        // 1→2 and 2→3 give the set {1, 2, 3}; the set keeps each version once, in
                        // insertion order.
                        for (SchemaMigration migration : migrations) {
                            migrationVersions.add((int) migration.startVersion);
                            migrationVersions.add((int) migration.endVersion);
                        }
                        SchemaMigration[] migrationsCopy = Arrays.copyOf(migrations, migrations.length);
                        // Each migration goes into the registry, which the later auto-migration
                        // step consults so that it does not add a second path for the same start
                        // and end.
                        for (SchemaMigration migration : migrationsCopy) {
                            migrationRegistry.add(migration);
                        }
                        // A version can't both have a migration and be listed for destructive
                        // fallback. The fallback set is created empty here and never filled, so
                        // this loop finds no clash.
                        if (!migrationVersions.isEmpty()) {
                            Iterator versionIterator = migrationVersions.iterator();
                            while (versionIterator.hasNext()) {
                                int version = ((Number) versionIterator.next()).intValue();
                                if (migrationsNotRequiredFrom.contains(version)) {
                                    Logger.failArgument(StringHelper.prefixed(version,
                                            "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "));
                                    return null;
                                }
                            }
                        }
                        HelperFactory openHelperFactory = new HelperFactory((byte) 28);
                        // getSystemService can return null or another type, so the instanceof
                        // check leaves manager null in those cases instead of failing on the cast.
                        Object systemService = context.getSystemService("activity");
                        ActivityManager manager;
                        if (systemService instanceof ActivityManager) {
                            manager = (ActivityManager) systemService;
                        } else {
                            manager = null;
                        }
                        // Write-ahead logging is used only when an ActivityManager is available
                        // and the device is not low-RAM. Otherwise the journal mode is TRUNCATE.
                        JournalModeOption journalMode = manager != null && !manager.isLowRamDevice()
                                ? JournalModeOption.WRITE_AHEAD_LOGGING
                                : JournalModeOption.TRUNCATE;
                        IoExecutor transactionIoExecutor;
                        // Queries and transactions start from the same I/O executor. Transactions
                        // are later wrapped in a serial executor, so they run one at a time even
                        // though they share the threads.
                        IoExecutor queryIoExecutor = transactionIoExecutor = TaskExecutors.IO_THREAD;
                        // The positional arguments carry the values built above (name, helper
                        // factory, registry, journal mode, executors, the empty fallback set and
                        // the empty lists) into one config that the rest of the branch reads from.
                        DatabaseConfig config = new DatabaseConfig(context, "belnenex.db", openHelperFactory, migrationRegistry,
                                callbacks, false, journalMode, queryIoExecutor, transactionIoExecutor, null, true, false,
                                migrationsNotRequiredFrom, null, null, null, typeConverterList, autoMigrationSpecList, false,
                                null, null);
                        // The generated class name is derived from the database type. The package
                        // prefix is removed, the remaining dots become underscores and "_Impl" is
                        // added. For example, p.Outer.Db gives Outer_Db_Impl, which is loaded as
                        // p.Outer_Db_Impl.
                        Class databaseClass = HttpUtil.javaClassOf(databaseType);
                        Package databasePackage = databaseClass.getPackage();
                        String name;
                        if (databasePackage == null || (name = databasePackage.getName()) == null) {
                            // A class in the default package has no package name, so an empty
                            // prefix is used and the canonical name is taken whole.
                            name = "";
                        }
                        String canonicalName = databaseClass.getCanonicalName();
                        String implPrefix = (name.length() != 0 ? canonicalName.substring(name.length() + 1) : canonicalName)
                                .replace('.', '_');
                        String implName = implPrefix.concat("_Impl");
                        Object instance;
                        try {
                            // The class is loaded and initialized with the database type's own
                            // class loader, so the generated class is found wherever that type was
                            // loaded from.
                            Class<?> implClass = Class.forName(name.length() == 0 ? implName : name + "." + implName, true,
                                    databaseClass.getClassLoader());
                            // A missing no-argument constructor or a throwing constructor raises
                            // exceptions not caught below. They reach the outer catch and are
                            // rethrown unchanged.
                            instance = implClass.getDeclaredConstructor(null).newInstance(null);
                        } catch (ClassNotFoundException e) {
                            String message = "Cannot find implementation for " + databaseClass.getCanonicalName() + ". "
                                    + implName + " does not exist. Is Room annotation processor correctly configured?";
                            throw new RuntimeException(message, e);
                        } catch (IllegalAccessException e) {
                            String message = "Cannot access the constructor " + databaseClass.getCanonicalName();
                            throw new RuntimeException(message, e);
                        } catch (InstantiationException e) {
                            String message = "Failed to create an instance of " + databaseClass.getCanonicalName();
                            throw new RuntimeException(message, e);
                        }
                        // From here the same object is both the reflective instance and the
                        // AppDatabase that is returned. Every later step sets fields on it before
                        // it is handed out.
                        BaseDatabase database = (BaseDatabase) instance;
                        database.initialized = true;
                        DatabaseSchemaDelegate openDelegate;
                        try {
                            // A generated class that does not implement this method signals it
                            // with NotImplementedError, which is handled the same way as a null
                            // delegate.
                            openDelegate = database.createOpenDelegate();
                        } catch (NotImplementedError e) {
                            openDelegate = null;
                        }
                        if (openDelegate == null) {
                            OpenHelperLambda helperLambda = new OpenHelperLambda(database);
                            FunctionRef transactionRef = new FunctionRef(2, database, DatabaseTransactions.class,
                                    "compatTransactionCoroutineExecute",
                                    "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    1, (byte) 3);
                            new DatabaseConnections(config, helperLambda, transactionRef);
                            throw null;
                        }
                        // With a delegate available, the connection manager gets the config, the
                        // delegate and a bound reference to the compat transaction function for
                        // this database.
                        FunctionRef transactionRef = new FunctionRef(2, database, DatabaseTransactions.class,
                                "compatTransactionCoroutineExecute",
                                "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                1, (byte) 4);
                        database.connectionManager = new DatabaseConnections(config, openDelegate, transactionRef);
                        // The invalidation tracker is created only after connectionManager is
                        // assigned, as the last step of the connection setup.
                        database.invalidationTracker = database.createInvalidationTracker();
                        LinkedHashMap autoMigrationSpecMap = new LinkedHashMap<>();
                        // Each auto migration spec the database requires must match exactly one
                        // provided spec object, found by instance check.
                        Set requiredSpecs = database.requiredAutoMigrationSpecs();
                        List providedSpecs = config.autoMigrationSpecs;
                        int specCount = providedSpecs.size();
                        // Records which provided specs were matched, so the pass below can reject
                        // any that nothing required.
                        boolean[] usedSpecs = new boolean[specCount];
                        Iterator specIterator = requiredSpecs.iterator();
                        while (true) {
                            boolean hasNext = specIterator.hasNext();
                            int foundIndex = -1;
                            if (!hasNext) {
                                break;
                            }
                            TypeRef spec = (TypeRef) specIterator.next();
                            // The search runs from the last provided spec to the first, so the
                            // last matching object wins. With provided [A, B], both instances of
                            // S, B at index 1 is chosen.
                            int candidate = providedSpecs.size() - 1;
                            if (candidate >= 0) {
                                while (true) {
                                    int next = candidate - 1;
                                    if (spec.isInstance(providedSpecs.get(candidate))) {
                                        usedSpecs[candidate] = true;
                                        foundIndex = candidate;
                                        break;
                                    }
                                    if (next < 0) {
                                        break;
                                    }
                                    candidate = next;
                                }
                            }
                            // No provided object matches this required spec, so construction stops
                            // here with an error naming the spec.
                            if (foundIndex < 0) {
                                ErrorHelper.failWithName(spec.qualifiedName(), ") is missing in the database configuration.",
                                        "A required auto migration spec (");
                                return null;
                            }
                            autoMigrationSpecMap.put(spec, providedSpecs.get(foundIndex));
                        }
                        // Every provided spec must have been used by some requirement. An unused
                        // one at any index stops construction, so extra specs are an error rather
                        // than being ignored.
                        int specIndex = providedSpecs.size() - 1;
                        if (specIndex >= 0) {
                            while (true) {
                                int next = specIndex - 1;
                                if (specIndex >= specCount || !usedSpecs[specIndex]) {
                                    Logger.failRequirement("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                                    return null;
                                }
                                if (next < 0) {
                                    break;
                                }
                                specIndex = next;
                            }
                        }
                        // Each generated auto migration is added only if the registry has no
                        // migration for the same start and end versions. An explicitly supplied
                        // 2→3 therefore takes priority over a generated 2→3.
                        for (SchemaMigration autoMigration : (List<SchemaMigration>) database.createAutoMigrations(autoMigrationSpecMap)) {
                            byte startVersion = autoMigration.startVersion;
                            byte endVersion = autoMigration.endVersion;
                            MigrationRegistry registry = config.migrationRegistry;
                            LinkedHashMap registered = registry.migrations;
                            boolean containsKey;
                            if (registered.containsKey((int) startVersion)) {
                                Map targets = (Map) registered.get((int) startVersion);
                                if (targets == null) {
                                    // A start version that maps to null is treated as having no
                                    // end versions, so the lookup below reports no conflict.
                                    targets = EmptyEntries.INSTANCE;
                                }
                                containsKey = targets.containsKey((int) endVersion);
                            } else {
                                containsKey = false;
                            }
                            if (!containsKey) {
                                registry.add(autoMigration);
                            }
                        }
                        // Required converters are listed per owner type. Each one is matched
                        // against the provided converters from last to first, as with the specs,
                        // and stored keyed by converter type.
                        LinkedHashMap requiredConverters = database.requiredTypeConverters();
                        List providedConverters = config.typeConverters;
                        boolean[] usedConverters = new boolean[providedConverters.size()];
                        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                            TypeRef ownerType = (TypeRef) entry.getKey();
                            for (TypeRef converterType : (List<TypeRef>) entry.getValue()) {
                                int candidate = providedConverters.size() - 1;
                                search: {
                                    if (candidate >= 0) {
                                        while (true) {
                                            int next = candidate - 1;
                                            if (converterType.isInstance(providedConverters.get(candidate))) {
                                                usedConverters[candidate] = true;
                                                break search;
                                            }
                                            if (next < 0) {
                                                break;
                                            }
                                            candidate = next;
                                        }
                                    }
                                    // Reached only when the scan ends without a match; the labeled
                                    // break skips it on success. The -1 sends the code to the
                                    // failure below.
                                    candidate = -1;
                                }
                                if (candidate >= 0) {
                                    Object converter = providedConverters.get(candidate);
                                    database.typeConverters.put(converterType, converter);
                                    continue;
                                }
                                // The error names both the missing converter and the type that
                                // needs it.
                                ErrorHelper.failWithNames("A required type converter (", converterType.qualifiedName(), ") for ",
                                        ownerType.qualifiedName(), " is missing in the database configuration.");
                                return null;
                            }
                        }
                        // Any provided converter that no requirement used stops construction with
                        // an IllegalArgumentException naming that converter object.
                        int converterIndex = providedConverters.size() - 1;
                        if (converterIndex >= 0) {
                            while (true) {
                                int next = converterIndex - 1;
                                if (!usedConverters[converterIndex]) {
                                    String message = "Unexpected type converter " + providedConverters.get(converterIndex)
                                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.";
                                    throw new IllegalArgumentException(message);
                                }
                                if (next < 0) {
                                    break;
                                }
                                converterIndex = next;
                            }
                        }
                        database.internalQueryExecutor = config.queryExecutor;
                        Executor transactionExecutor = config.transactionExecutor;
                        // Transactions get a serial wrapper around the config's transaction
                        // executor, while queries use the config's executor directly.
                        database.internalTransactionExecutor = new SerialTransactionExecutor(transactionExecutor);
                        Executor internalQueryExecutor = database.internalQueryExecutor;
                        if (internalQueryExecutor == null) {
                            ObjectUtil.throwUninitialized("internalQueryExecutor");
                            throw null;
                        }
                        // The database scope pairs a dispatcher over the query executor with a new
                        // Job. Cancelling that Job ends coroutines launched in this scope.
                        CoroutineContext scopeContext = (database.coroutineScope = ScopeUtil.createScope(
                                HttpUtil.plus(new ExecutorDispatcher(internalQueryExecutor), JobKt.Job(null)))).getCoroutineContext();
                        SerialTransactionExecutor internalTransactionExecutor = database.internalTransactionExecutor;
                        if (internalTransactionExecutor == null) {
                            ObjectUtil.throwUninitialized("internalTransactionExecutor");
                            throw null;
                        }
                        // The transaction context keeps the scope's Job and adds a dispatcher over
                        // the serial transaction executor, so transaction work runs one at a time.
                        database.transactionContext = scopeContext.plus(new ExecutorDispatcher(internalTransactionExecutor));
                        database.allowMainThreadQueries = config.allowMainThreadQueries;
                        DatabaseConnections connections = database.connectionManager;
                        if (connections == null) {
                            ObjectUtil.throwUninitialized("connectionManager");
                            throw null;
                        }
                        // Unwrap delegating helpers to find a copy helper
                        SupportDatabase copyCandidate = (SupportDatabase) connections.openHelper;
                        unwrapCopy: {
                            if (copyCandidate != null) {
                                while (true) {
                                    if (copyCandidate instanceof CopyOpenHelper) {
                                        break unwrapCopy;
                                    }
                                    if (!(copyCandidate instanceof DelegatingHelper)) {
                                        break;
                                    }
                                    copyCandidate = ((DelegatingHelper) copyCandidate).delegate();
                                }
                            }
                            // Reached only when no CopyOpenHelper was found. A successful search
                            // breaks past this line and keeps the match.
                            copyCandidate = null;
                        }
                        CopyOpenHelper copyHelper = (CopyOpenHelper) copyCandidate;
                        DatabaseConnections connectionsAgain = database.connectionManager;
                        if (connectionsAgain == null) {
                            ObjectUtil.throwUninitialized("connectionManager");
                            throw null;
                        }
                        // Unwrap delegating helpers to find an auto-closing helper
                        SupportDatabase autoCloseCandidate = (SupportDatabase) connectionsAgain.openHelper;
                        if (autoCloseCandidate != null) {
                            while (true) {
                                if (autoCloseCandidate instanceof AutoClosingHelper) {
                                    autoClosingHelper = autoCloseCandidate;
                                    break;
                                }
                                if (!(autoCloseCandidate instanceof DelegatingHelper)) {
                                    break;
                                }
                                autoCloseCandidate = ((DelegatingHelper) autoCloseCandidate).delegate();
                            }
                        }
                        AutoClosingHelper autoCloser = (AutoClosingHelper) autoClosingHelper;
                        // The cast is checked at runtime, so a generated class that does not
                        // extend AppDatabase fails here with ClassCastException.
                        return (AppDatabase) database;
                    }
                    // Reached only when the name is blank; an in-memory database would need a
                    // different builder.
                    Logger.failRequirement("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    return null;
                }
                case 8: {
                    // SecretStore
                    KeystoreCipher cipher = (KeystoreCipher) container.keystoreCipherProvider.get();
                    AppDatabase database = (AppDatabase) container.appDatabaseProvider.get();
                    // The DAO is checked for null before it reaches SecretStore, so a missing DAO
                    // fails here rather than on its first use.
                    ConfigHolder dao = database.profileSecretDao();
                    BoxedInt.checkNotNull(dao);
                    return new SecretStore(cipher, dao);
                }
                case 9: {
                    // LockedRunner
                    BaseUrlHolder baseUrlHolder = (BaseUrlHolder) container.baseUrlHolderProvider.get();
                    // The runner is built from the shared base URL holder only.
                    return new LockedRunner(baseUrlHolder);
                }
                case 10: {
                    // VpnConnectionManager
                    VpnConnectionManager connectionManager = (VpnConnectionManager) container.vpnConnectionManagerImplProvider.get();
                    return connectionManager;
                }
                case 11: {
                    // VpnConnectionManager
                    TunnelEngine tunnelEngine = (TunnelEngine) container.tunnelEngineProvider.get();
                    ProfileRepository profileRepository = (ProfileRepository) container.profileRepositoryProvider.get();
                    // The session manager provider is wrapped in ProfileUtils.lazy and read at
                    // once, so the session manager is resolved during this construction.
                    AccountSessionManager sessionManager = (AccountSessionManager) ProfileUtils.lazy(container.accountSessionManagerProvider).get();
                    ProbeRepository probeRepository = (ProbeRepository) container.probeRepositoryProvider.get();
                    NetworkMonitor stateHolder = (NetworkMonitor) container.stateHolderProvider.get();
                    BackoffPolicy backoffPolicy = (BackoffPolicy) container.backoffPolicyProvider.get();
                    // The connection manager runs its work in the shared application scope from
                    // the app scope branch, so cancelling that scope affects it too.
                    CoroutineScope scope = (CoroutineScope) container.appCoroutineScopeProvider.get();
                    return new VpnConnectionManager(tunnelEngine, profileRepository, sessionManager, probeRepository, stateHolder, scope, backoffPolicy);
                }
                case 12: {
                    // TunnelEngine
                    VpnEngine vpnEngine = (VpnEngine) container.vpnEngineProvider.get();
                    SingBoxVpnEngine singBoxEngine = (SingBoxVpnEngine) container.singBoxVpnEngineProvider.get();
                    CoroutineScope scope = (CoroutineScope) container.appCoroutineScopeProvider.get();
                    EngineMap engines = new EngineMap();
                    // AmneziaWG and WireGuard both go to the same engine object.
                    engines.put(Protocol.AMNEZIA_WG, vpnEngine);
                    engines.put(Protocol.WIREGUARD, vpnEngine);
                    // The SingBoxVpnEngine entries are added after the two above. If the supported
                    // set also names either protocol, how EngineMap treats the repeated key
                    // decides which engine wins.
                    for (Protocol protocol : (Set<Protocol>) SingBoxConfigBuilder.supportedProtocols) {
                        engines.put(protocol, singBoxEngine);
                    }
                    EngineMap builtEngines = engines.build();
                    // The router gets the built map and the application scope, and picks an engine
                    // per protocol from that map.
                    return new TunnelRouter(builtEngines, scope);
                }
                case 13: {
                    // VpnEngine
                    Context context = container.contextModule.context;
                    ProfileRepository profileRepository = (ProfileRepository) container.profileRepositoryProvider.get();
                    EngineScope engineScope = (EngineScope) container.engineScopeProvider.get();
                    VpnRuntime settings = (VpnRuntime) container.vpnSettingsProvider.get();
                    Context proxyContext = container.contextModule.context;
                    HttpClient httpClient = (HttpClient) container.httpClientProvider.get();
                    // The probe uses the shared client as it is, with the 40 s call timeout and no
                    // derived builder.
                    VpnConnectivityProbe proxyHelper = new VpnConnectivityProbe(proxyContext, httpClient);
                    return new VpnEngine(context, profileRepository, engineScope, settings, proxyHelper);
                }
                case 14: {
                    // ProfileRepository
                    AppDatabase database = (AppDatabase) container.appDatabaseProvider.get();
                    ProfileDao syncBackend = container.syncBackend();
                    SecretStore secretStore = (SecretStore) container.secretStoreProvider.get();
                    Clock clock = (Clock) container.clockProvider.get();
                    return new ProfileRepository(database, syncBackend, secretStore, clock);
                }
                case 15: {
                    // Clock
                    Clock clock = Clock.systemUTC();
                    return clock;
                }
                case 16: {
                    // EngineScope
                    ChainContinuation continuation = (ChainContinuation) container.chainContinuationProvider.get();
                    // The engine scope is built on the continuation from the chain continuation
                    // provider.
                    return new EngineScope(continuation);
                }
                case 17: {
                    // ChainContinuation
                    ServiceScope serviceScope = (ServiceScope) container.serviceScopeProvider.get();
                    return new ChainContinuation(serviceScope);
                }
                case 18: {
                    // ServiceScope
                    Context context = container.contextModule.context;
                    // The byte arguments are passed to the constructors as they stand.
                    SerializerVariant serializerVariant = new SerializerVariant((byte) 2);
                    SerializerAdapter serializer = new SerializerAdapter(serializerVariant, (byte) 17);
                    ContextHolder contextHolder = new ContextHolder(context, (byte) 1);
                    CoroutineDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    CompletableJob job = JobKt.Job(null);
                    // The store's scope combines the IO dispatcher with a new Job of its own, so
                    // its I/O is not tied to the application scope.
                    CoroutineScope scope = ScopeUtil.createScope(HttpUtil.plus(ioDispatcher, job));
                    Object storageCompanion = FileStorage.Companion;
                    StorageFileProvider fileProvider = new StorageFileProvider(contextHolder, (byte) 7);
                    FileStorage storage = new FileStorage(fileProvider);
                    EmptyItems emptyItems = EmptyItems.INSTANCE;
                    // A one-element list whose only entry wraps the empty items instance; it is
                    // passed to the store's constructor as its migrations argument.
                    List migrations = CollectionsKt.listOf(new Pricing(emptyItems, null, (byte) 20));
                    // The store gets the file storage, that list, the serializer and its own
                    // scope, and is returned inside the wrappers below.
                    PersistentStore store = new PersistentStore(storage, migrations, serializer, scope);
                    StoreWrapper wrapper = new StoreWrapper(store);
                    return new StoreWrapper(wrapper);
                }
                case 19: {
                    // VpnRuntime
                    return new VpnRuntime();
                }
                case 20: {
                    // SingBoxVpnEngine
                    Context context = container.contextModule.context;
                    ProfileRepository profileRepository = (ProfileRepository) container.profileRepositoryProvider.get();
                    EngineScope engineScope = (EngineScope) container.engineScopeProvider.get();
                    EngineSettings engineSettings = (EngineSettings) container.engineSettingsProvider.get();
                    SingBoxClient singBoxClient = (SingBoxClient) container.singBoxClientProvider.get();
                    return new SingBoxVpnEngine(context, profileRepository, engineScope, engineSettings, singBoxClient);
                }
                case 21: {
                    // EngineSettings
                    return new EngineSettings();
                }
                case 22: {
                    // SingBoxClient
                    Context context = container.contextModule.context;
                    EngineSettings engineSettings = (EngineSettings) container.engineSettingsProvider.get();
                    return new SingBoxClient(context, engineSettings);
                }
                case 23: {
                    // AppCoroutineScope
                    return ScopeUtil.createScope(HttpUtil.plus(JobKt.Job(null), DispatcherHolder.defaultDispatcher));
                }
                case 24: {
                    // ProbeRepository
                    ProbeRepository probeRepository = (ProbeRepository) container.probeRepositoryImplProvider.get();
                    return probeRepository;
                }
                case 25: {
                    // ProbeRepository
                    Context context = container.contextModule.context;
                    return new ProbeRepository(context);
                }
                case 26: {
                    // NetworkMonitor
                    NetworkMonitor stateHolder = (NetworkMonitor) container.stateHolderImplProvider.get();
                    return stateHolder;
                }
                case 27: {
                    // NetworkMonitor
                    Context context = container.contextModule.context;
                    CoroutineScope scope = (CoroutineScope) container.appCoroutineScopeProvider.get();
                    // The monitor runs in the application scope, so its work lasts as long as that
                    // scope's Job.
                    return new NetworkMonitor(context, scope);
                }
                case 28: {
                    // BackoffPolicy
                    return new BackoffPolicy();
                }
                case 29: {
                    // AccountSubscriptionSync
                    AccountSessionManager sessionManager = (AccountSessionManager) container.accountSessionManagerProvider.get();
                    SubscriptionManager subscriptionManager = (SubscriptionManager) container.subscriptionManagerProvider.get();
                    BaseUrlHolder baseUrlHolder = (BaseUrlHolder) container.baseUrlHolderProvider.get();
                    ValueProvider connectionManagerProvider = container.vpnConnectionManagerProvider;
                    Pricing connectionLambda = new Pricing(connectionManagerProvider, null, (byte) 3);
                    return new AccountSubscriptionSync(sessionManager, subscriptionManager, baseUrlHolder, connectionLambda);
                }
                case 30: {
                    // SubscriptionManager
                    SubscriptionDao remoteBackend = container.remoteBackend();
                    SubscriptionStore subscriptionStore = (SubscriptionStore) container.subscriptionStoreProvider.get();
                    SubscriptionParser subscriptionParser = (SubscriptionParser) container.subscriptionParserProvider.get();
                    ProfileSyncWriter syncWriter = (ProfileSyncWriter) container.profileSyncWriterProvider.get();
                    IdGenerator idGenerator = (IdGenerator) container.idGeneratorProvider.get();
                    Clock clock = (Clock) container.clockProvider.get();
                    LockedRunner lockedRunner = (LockedRunner) container.lockedRunnerProvider.get();
                    return new SubscriptionManager(remoteBackend, subscriptionStore, subscriptionParser, syncWriter, idGenerator, clock, lockedRunner);
                }
                case 31: {
                    // SubscriptionStore
                    HttpClient httpClient = (HttpClient) container.httpClientProvider.get();
                    AccountNotifier accountNotifier = (AccountNotifier) container.accountNotifierProvider.get();
                    // The store uses the shared client with its 40 s call timeout rather than a 15
                    // s derived client.
                    return new SubscriptionStore(httpClient, accountNotifier);
                }
                case 32: {
                    // AccountNotifier
                    BaseUrlHolder baseUrlHolder = (BaseUrlHolder) container.baseUrlHolderProvider.get();
                    // The notifier needs the session manager, so building it may build the whole
                    // session graph first.
                    AccountSessionManager sessionManager = (AccountSessionManager) container.accountSessionManagerProvider.get();
                    return new AccountNotifier(baseUrlHolder, sessionManager);
                }
                case 33: {
                    // SubscriptionParser
                    Clock clock = (Clock) container.clockProvider.get();
                    IdGenerator idGenerator = (IdGenerator) container.idGeneratorProvider.get();
                    return new SubscriptionParser(clock, idGenerator);
                }
                case 34: {
                    // IdGenerator
                    return Singletons.DEFAULT_FACTORY;
                }
                case 35: {
                    // ProfileSyncWriter
                    AppDatabase database = (AppDatabase) container.appDatabaseProvider.get();
                    ProfileDao syncBackend = container.syncBackend();
                    AppDatabase database2 = (AppDatabase) container.appDatabaseProvider.get();
                    ConfigHolder dao = database2.profileSecretDao();
                    BoxedInt.checkNotNull(dao);
                    SubscriptionDao remoteBackend = container.remoteBackend();
                    SecretStore secretStore = (SecretStore) container.secretStoreProvider.get();
                    IdGenerator idGenerator = (IdGenerator) container.idGeneratorProvider.get();
                    Clock clock = (Clock) container.clockProvider.get();
                    return new ProfileSyncWriter(database, syncBackend, dao, remoteBackend, secretStore, idGenerator, clock);
                }
                case 36: {
                    // AccountEventSender
                    Context context = container.contextModule.context;
                    AccountSessionManager sessionManager = (AccountSessionManager) container.accountSessionManagerProvider.get();
                    AccountApi apiClient = (AccountApi) container.apiClientProvider.get();
                    Object companion = AccountEventSender.Companion;
                    // Both holders wrap the same session manager and differ only in their byte
                    // argument.
                    SessionProviderHolder firstProvider = new SessionProviderHolder(sessionManager, (byte) 0);
                    SessionProviderHolder secondProvider = new SessionProviderHolder(sessionManager, (byte) 1);
                    // Event data is kept in its own private preferences file, separate from the
                    // account file used by the sync coordinator.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("metrics", Context.MODE_PRIVATE);
                    return new AccountEventSender(firstProvider, secondProvider, apiClient, sharedPreferences);
                }
                case 37: {
                    // InvoiceParser
                    HttpClient httpClient = (HttpClient) container.httpClientProvider.get();
                    BaseUrlHolder baseUrlHolder = (BaseUrlHolder) container.baseUrlHolderProvider.get();
                    Object companion = InvoiceParser.Companion;
                    // Same pattern as the account API: the shared client with the call timeout set
                    // to 15 s.
                    HttpClientBuilder builder = httpClient.newBuilder();
                    builder.callTimeout = Durations.fromSeconds(15L);
                    HttpClient invoiceClient = new HttpClient(builder);
                    BaseUrl baseUrl = baseUrlHolder.baseUrl;
                    return new InvoiceParser(invoiceClient, baseUrl);
                }
                case 38: {
                    // ProbeRepositoryWrapper
                    JsonReader reader = (JsonReader) container.jsonReaderProvider.get();
                    AccountSessionManager sessionManager = (AccountSessionManager) container.accountSessionManagerProvider.get();
                    // A bound reference to currentToken on the session manager fetched just above.
                    // The token is read each time the reference is invoked, not captured now.
                    MethodReference tokenReference = new MethodReference(0, sessionManager, AccountSessionManager.class, "currentToken", "currentToken()Ljava/lang/String;", 0, (byte) 18);
                    return new ProbeRepositoryWrapper(reader, tokenReference);
                }
                case 39: {
                    // JsonReader
                    HttpClient httpClient = (HttpClient) container.httpClientProvider.get();
                    BaseUrlHolder baseUrlHolder = (BaseUrlHolder) container.baseUrlHolderProvider.get();
                    HttpClientBuilder builder = httpClient.newBuilder();
                    // Also a 15 s call timeout over the shared client, so a slow response fails
                    // sooner here than through the shared client.
                    builder.callTimeout = Durations.fromSeconds(15L);
                    HttpClient readerClient = new HttpClient(builder);
                    BaseUrl baseUrl = baseUrlHolder.baseUrl;
                    return new JsonReader(readerClient, baseUrl);
                }
                case 40: {
                    // InvoiceRefStore
                    Context context = container.contextModule.context;
                    KeystoreCipher cipher = (KeystoreCipher) container.keystoreCipherProvider.get();
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    // Invoice references are kept in the no-backup directory with the keystore
                    // cipher, in the same way as the session file.
                    File file = new File(noBackupFilesDir, "invoice-references");
                    return new InvoiceRefStore(file, cipher);
                }
                case 41: {
                    // NoOpHolder
                    return new NoOpHolder();
                }
                case 42: {
                    // ConnectivityProbe
                    Context context = container.contextModule.context;
                    return new ConnectivityProbe(context);
                }
                default: {
                    // Reports the unmatched index value in the error, for example 43 or a wrapped
                    // negative byte.
                    throw new AssertionError(this.index);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword is never reached; it only tells the
            // compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable at runtime, so no ClassCastException
        // occurs. Because T is inferred as RuntimeException at the call site, a checked exception
        // escapes without being declared or wrapped.
        throw (T) thrown;
    }

}
