package unnamed;

import com.belnenex.vpn.ui.navigation.ConnectionSettingsRoute;
import com.belnenex.vpn.ui.navigation.DiagnosticsRoute;
import com.belnenex.vpn.ui.navigation.HomeRoute;
import com.belnenex.vpn.ui.navigation.PaymentsRoute;
import com.belnenex.vpn.ui.navigation.ProfileGraph;
import com.belnenex.vpn.ui.navigation.ProfileRoute;
import com.belnenex.vpn.ui.navigation.SettingsRoute;
import com.belnenex.vpn.ui.navigation.SubscriptionsRoute;
import com.belnenex.vpn.ui.navigation.VpnGraph;

import kotlin.jvm.functions.Function3;

/**
 * The NavHost's destinations (composable lambda per route, chosen by kind) and the graph the bottom tabs
 * open: the VPN tab and the profile tab, each a nested graph.
 */
public final class RouteContent implements Function3<Object, Object, Object, Object> {
    public final Selection navigator;
    /** The messages the home screen shows (its snackbar). */
    public final HomeArgs messages;
    public final byte kind;

    public RouteContent(Selection navigator, HomeArgs messages, byte kind) {
        this.navigator = navigator;
        this.messages = messages;
        this.kind = kind;
    }

    /**
     * The app's navigation graph: the VPN tab (home, subscriptions, connection settings, diagnostics) and
     * the profile tab (profile, payments, settings); kind picks each destination's screen in that order.
     */
    public static MenuState graph(Selection navigator, HomeArgs messages) {
        return new MenuState(null, VpnGraph.class,
                new MenuState(VpnGraph.class, HomeRoute.class,
                        new ConfigNode(HomeRoute.class, new RouteContent(navigator, messages, (byte) 0)),
                        new ConfigNode(SubscriptionsRoute.class, new RouteContent(navigator, messages, (byte) 1)),
                        new ConfigNode(ConnectionSettingsRoute.class, new RouteContent(navigator, messages, (byte) 2)),
                        new ConfigNode(DiagnosticsRoute.class, new RouteContent(navigator, messages, (byte) 3))),
                new MenuState(ProfileGraph.class, ProfileRoute.class,
                        new ConfigNode(ProfileRoute.class, new RouteContent(navigator, messages, (byte) 4)),
                        new ConfigNode(PaymentsRoute.class, new RouteContent(navigator, messages, (byte) 5)),
                        new ConfigNode(SettingsRoute.class, new RouteContent(navigator, messages, (byte) 6))));
    }

    /** The sign-in screens, shown while signed out, over the activity's auth view model. */
    public static void AuthScreens(ComposerInterface composer) {
        SentinelValue.authScreen((AuthViewModel) ViewModels.viewModel(AuthViewModel.class, composer.host.activity(), null, null, composer),
                composer, 0);
    }

    /** The destination's view model from its back stack entry, through the app's factory. */
    private static Object viewModel(Class<?> type, Object composer) {
        return ViewModels.viewModel(type, ViewModels.currentOwner((ComposerInterface) composer), null, null, (ComposerInterface) composer);
    }

    private Object back() {
        navigator.popBackStack();
        return kotlin.Unit.INSTANCE;
    }

    private Object open(Object route) {
        navigator.navigate(route);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object entry, Object composer, Object changed) {
        switch (kind) {
            case 0:
                // The home screen: its last card opens the connection settings; the servers sheet closes itself.
                Function0Lambda openSettings = () -> {
                    navigator.navigate(ConnectionSettingsRoute.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                };
                Function0Lambda onServerSelected = () -> kotlin.Unit.INSTANCE;
                VpnScreens.DeviceRoute(messages, openSettings, onServerSelected, null, (Composer) composer, 0);
                HomeArgs.SnackbarHost(messages, (ComposerInterface) composer);
                return kotlin.Unit.INSTANCE;
            case 1: {
                // The subscriptions: each one's status, update now and delete.
                SubscriptionsViewModel model = (SubscriptionsViewModel) viewModel(SubscriptionsViewModel.class, composer);
                SubscriptionsScreen.subscriptionsScreen(this::back, (SubscriptionsUiState) NodesExtensions.collectAsState(model.state,
                        (ComposerInterface) composer).getValue(), model, (ComposerInterface) composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // The connection settings (DNS, MTU); they lead on to the subscriptions and the diagnostics.
                ScreenParts.connectionSettingsScreen(this::back, (PhoneInputViewModel) viewModel(PhoneInputViewModel.class, composer),
                        () -> open(SubscriptionsRoute.INSTANCE), () -> open(DiagnosticsRoute.INSTANCE), (ComposerInterface) composer, 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                ScreenParts.diagnosticsScreen(this::back, (DiagnosticsViewModel) viewModel(DiagnosticsViewModel.class, composer),
                        (ComposerInterface) composer, 0);
                return kotlin.Unit.INSTANCE;
            case 4: {
                // The profile: the account, its balance and subscriptions; on to the balance (payments) and the settings.
                PaymentMonitor payments = (PaymentMonitor) viewModel(PaymentMonitor.class, composer);
                ProfileScreen.profileScreen(payments.getGateway(), payments,
                        ((SubscriptionsViewModel) viewModel(SubscriptionsViewModel.class, composer)).statuses, () -> open(PaymentsRoute.INSTANCE),
                        () -> open(SettingsRoute.INSTANCE), (ComposerInterface) composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                // The payments: the balance screen with its top-up, the tracked invoice and its payment instructions.
                PaymentsScreen.paymentsScreen(this::back, (PaymentMonitor) viewModel(PaymentMonitor.class, composer), (ComposerInterface) composer, 0);
                return kotlin.Unit.INSTANCE;
            case 6:
                SettingsScreen.settingsScreen(this::back, (SettingsViewModel) viewModel(SettingsViewModel.class, composer),
                        (ComposerInterface) composer, 0);
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
