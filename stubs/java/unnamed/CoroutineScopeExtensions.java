/*
 * Mostly hands straight on to the real kotlinx.serialization, Kotlin, lifecycle and coroutines
 * calls; the helpers noted below are where it acts other than the library.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

// Stand-in: merged library helpers: kotlinx.serialization's CompositeEncoder (wrapping the one that
// beginStructure returns), kotlin.jvm.internal.Intrinsics, viewModelScope and MutableStateFlow().
public final class CoroutineScopeExtensions {
    private final CompositeEncoder encoder;

    /** The payment instructions' copy button label (an app composable lambda, merged in here). */
    public static final Listener2 SHAPE = new Listener2(-622184390, false, (Function3Lambda) (scope, composer, changed) -> {
        ComposerInterface c = (ComposerInterface) composer;
        TextRenderer.drawText(ResultUtils.stringResource(com.belnenex.vpn.R.string.copy, c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c,
                0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    });

    public CoroutineScopeExtensions(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Asks only about element 0, whatever element is about to be written, while the library call
     * takes the element's own index.
     */
    public boolean writesDefaults(SerialDescriptor descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    public void writeNullableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void writeElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void writeStringElement(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void writeLongElement(SerialDescriptor descriptor, int index, long value) {
        encoder.encodeLongElement(descriptor, index, value);
    }

    public void writeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        encoder.encodeLongElement(descriptor, index, value);
    }

    public void finishWriting(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    public void endStructure(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws on every call, like the Intrinsics method it wraps, and checks nothing first.
     */
    public static void checkInitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static CoroutineScope coroutineScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** viewModelScope for the renamed ViewModel base: one scope per model, kept as its closeable so clearing the model cancels it. */
    public static CoroutineScope scopeOf(CloseableRegistry model) {
        synchronized (model.closeables) {
            AutoCloseable scope = model.getCloseable(ClosingScope.KEY);
            if (scope == null) {
                scope = new ClosingScope();
                model.setCloseable(ClosingScope.KEY, scope);
            }
            return (CoroutineScope) scope;
        }
    }

    public static CoroutineScope coroutineScope(CloseableRegistry model) {
        return scopeOf(model);
    }

    public static <T> MutableStateFlow<T> stateFlowOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** Compose's rememberScrollState, merged in here. */
    public static MutableValue rememberScrollState(ComposerInterface composer) {
        return UiSupport.rememberScrollState(composer);
    }

    /** Compose's verticalScroll, merged in here. */
    public static Modifier verticalScroll(Object modifier, Object state, boolean enabled) {
        return UiSupport.verticalScroll(modifier, state, enabled);
    }

    static final class ClosingScope implements CoroutineScope, AutoCloseable {
        static final String KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";
        private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void close() {
            CoroutineScopeKt.cancel(this, null);
        }
    }

    /** rememberLauncherForActivityResult: one launcher per call site, handing its results to the latest callback. */
    public static ActivityLauncher rememberLauncher(ResultContracts contract, Object callback, ComposerInterface composer) {
        // Unlike Compose's rememberLauncherForActivityResult, the launcher is registered with the
        // activity on first composition and is never unregistered when this call site leaves
        // composition. Contract and callback are overwritten on each call rather than held as
        // updated state.
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = ((ComponentActivityOwner) composer.host.activity()).registerLauncher();
            composer.updateRememberedValue(value);
        }
        ActivityLauncher launcher = (ActivityLauncher) value;
        launcher.contract = contract;
        launcher.callback = callback;
        return launcher;
    }
}
