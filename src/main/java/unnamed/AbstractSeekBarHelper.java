package unnamed;

import android.content.Context;

/**
 * Classes R8 merged under one name. Kind 17: the view model component's builder MainActivity's
 * factory hands view models to, over the app graph ({@code first}) and the activity's retained
 * component ({@code second}). Kind 16: Compose's content-capture manager of a view ({@code second}) over its
 * session ({@code first}).
 */
public class AbstractSeekBarHelper {
    public final Object first;
    public final Object second;
    public final byte kind;
    public final boolean enabled;

    public AbstractSeekBarHelper(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.enabled = false;
    }

    public AbstractSeekBarHelper(byte kind, Object session, Object view, boolean enabled) {
        this.first = session;
        this.second = view;
        this.kind = kind;
        this.enabled = enabled;
    }

    /** Kind 17: the view model of that class name with the graph's bindings it takes; null for one the graph does not build. */
    public Object createViewModel(String key, CreationExtras extras) {
        AppGraph graph = (AppGraph) first;
        Context context = graph.contextModule.context;
        AccountSessionManager accounts = (AccountSessionManager) graph.accountSessionManagerProvider.get();
        switch (key) {
            case "MainViewModel":
                return new MainViewModel(accounts);
            case "CloseableStateHolder":
                return new CloseableStateHolder(new AppContainer((SettingsRepository) graph.serviceScopeProvider.get()));
            case "DeviceViewModel":
                return new DeviceViewModel((VpnConnectionManager) graph.vpnConnectionManagerProvider.get(),
                        (ChainContinuation) graph.chainContinuationProvider.get(), (VpnStore) graph.profileRepositoryProvider.get(), accounts,
                        graph.syncBackend().observeAll());
            case "DiagnosticsViewModel":
                return new DiagnosticsViewModel(context);
            case "PaymentMonitor":
                return new PaymentMonitor((InvoiceParser) graph.invoiceParserProvider.get(), accounts,
                        (ProbeRepositoryWrapper) graph.probeRepositoryWrapperProvider.get(), (InvoiceRefStore) graph.invoiceRefStoreProvider.get(),
                        context, (KeystoreCipher) graph.keystoreCipherProvider.get());
            case "AuthViewModel":
                return new AuthViewModel(accounts);
            case "SettingsViewModel":
                return new SettingsViewModel((SettingsRepository) graph.serviceScopeProvider.get(), new LocaleStore(), accounts);
            case "ServersViewModel":
                return new ServersViewModel(graph.syncBackend(), (SettingsRepository) graph.serviceScopeProvider.get(),
                        (AccountSubscriptionSync) graph.accountSubscriptionSyncProvider.get());
            case "SubscriptionsViewModel": {
                SubscriptionDao subscriptions = graph.remoteBackend();
                return new SubscriptionsViewModel(new SubscriptionsViewModel.Repository(new SubscriptionsViewModel.Service(
                        (id, continuation) -> subscriptions.deleteById(id, (kotlin.coroutines.Continuation) continuation))),
                        (SubscriptionManager) graph.subscriptionManagerProvider.get());
            }
            case "PhoneInputViewModel":
                return new PhoneInputViewModel((SettingsRepository) graph.serviceScopeProvider.get());
            default:
                return null;
        }
    }
}
