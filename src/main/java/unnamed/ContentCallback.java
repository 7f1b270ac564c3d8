package unnamed;

import com.belnenex.vpn.MainActivity;

import kotlin.jvm.functions.Function2;

/**
 * MainActivity's content (composable lambda; kind 24 is the one its callers make): the app theme in the
 * chosen night mode, then the sign-in screens while signed out, else the bottom tabs over the NavHost.
 */
public final class ContentCallback implements Function2<Object, Object, Object> {
    public final Object owner;
    public final byte kind;

    public ContentCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        MainActivity activity = (MainActivity) owner;
        ComposerInterface composer = (ComposerInterface) composerArg;
        CloseableStateHolder theme = (CloseableStateHolder) ViewModels.viewModel(CloseableStateHolder.class, activity, null, null,
                composer);
        ThemeMode mode = (ThemeMode) ColorBox4.collectAsState(theme.state, composer).getValue();
        // SYSTEM follows the activity's night mode; LIGHT and DARK override it.
        ThemeLocals.provide(mode == ThemeMode.DARK || mode == ThemeMode.SYSTEM && ThemeLocals.hostDark(composer), composer);
        MainViewModel model = (MainViewModel) activity.stateHolder.getValue();
        Object signedIn = ColorBox4.collectAsState(model.getSignedIn(), composer).getValue();
        if (!Boolean.TRUE.equals(signedIn)) {
            composer.startReplaceGroup(-1207393190);
            // Nothing is shown until the stored session has been read.
            if (Boolean.FALSE.equals(signedIn)) {
                RouteContent.AuthScreens(composer);
            }
            composer.endGroup(false);
            return kotlin.Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1207383001);
        Object navigatorValue = composer.rememberedValue();
        if (navigatorValue == ComposerKt.EMPTY) {
            Selection created = new Selection(activity.getDefaultViewModelProviderFactory());
            created.setGraph(RouteContent.graph(created, new HomeArgs()));
            navigatorValue = created;
            composer.updateRememberedValue(navigatorValue);
        }
        Selection navigator = (Selection) navigatorValue;
        ConfigNode current = navigator.currentDestination();
        Function2<Object, Object, Object> bottomBar = (c, changed) -> {
            MaterialParts.NavigationBar(null, new Function3LambdaGroup(current, navigator, (byte) 7), (ComposerInterface) c);
            return kotlin.Unit.INSTANCE;
        };
        MaterialParts.Scaffold(null, bottomBar, new Function3LambdaGroup(navigator, navigator.graph, (byte) 8), composer);
        composer.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }
}
