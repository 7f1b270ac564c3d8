package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/** Static helpers R8 gathered under one name: the diagnostics log's lazy-message calls, the entry point lookup and kotlin's closeFinally. */
public final class AbstractSource {
    private AbstractSource() {
    }

    /** An info line: the message is built, redacted and written to logcat and the diagnostics log. */
    public static void track(String tag, Function0<?> message) {
        String text = Redactor.redact(String.valueOf(message.invoke()));
        Log.i(tag, text);
        AppLogger.log('I', tag, text);
    }

    /** A warning line, with the failure's class name when there is one. */
    public static void log(String tag, Throwable failure, Function0<?> message) {
        String text = Redactor.redact(message.invoke() + (failure == null ? "" : " (" + failure.getClass().getSimpleName() + ")"));
        Log.w(tag, text);
        AppLogger.log('W', tag, text);
    }

    /** Kotlin's closeFinally: closes after the block, keeping a failure to close as suppressed by the block's. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) throws java.io.IOException {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /**
     * The entry point of a component holder (application, activity, service): its generated
     * component, which implements each entry point of its scope.
     */
    public static Object requireEntryPoint(Object holder, Class<?> entryPoint) {
        return ((ComponentProvider) holder).generatedComponent();
    }

    /** Compose's Matrix.isIdentity on its 4x4 values (R8 merged here). */
    public static boolean isEmptyArray(float[] matrix) {
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                if (matrix[row * 4 + column] != (row == column ? 1.0F : 0.0F)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Compose's CompositionLocalProvider (R8 merged here): the values are provided to the content. */
    public static void provideLocals(ValueTable[] values, ViewModelRef content, ComposerInterface composer, int changed) {
        composer.startGroup(-1390796515);
        for (ValueTable value : values) {
            composer.provide(value.local, value.value);
        }
        UiNode.call(content.content, composer, 0);
        composer.endGroup(false);
    }
}
