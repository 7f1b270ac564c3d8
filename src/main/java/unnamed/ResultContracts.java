package unnamed;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

import com.belnenex.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * An R8-merged class: AndroidX's StartActivityForResult contract (kind 2; the intent in, the activity's
 * result out) with the home screen's server dialog merged into it.
 */
public final class ResultContracts {
    public final byte kind;

    public ResultContracts(byte kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Instrumentation.ActivityResult parseResult(int resultCode, Intent intent) {
        return new Instrumentation.ActivityResult(resultCode, intent);
    }

    /**
     * The dialog choosing a server opens: servers come from the subscriptions, so confirming opens
     * their list; dismissing closes it.
     */
    public static void ConfirmDialog(Function0Lambda onDismiss, Function0Lambda onConfirm, Modifier modifier, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1730246125);
        String title = ResultUtils.stringResource(R.string.home_server_dialog_title, composer);
        String text = ResultUtils.stringResource(R.string.home_server_dialog_text, composer);
        String confirm = ResultUtils.stringResource(R.string.home_server_dialog_confirm, composer);
        String dismiss = ResultUtils.stringResource(R.string.action_cancel, composer);
        Dialogs.alertDialog(onDismiss, textButton(onConfirm, confirm), textButton(onDismiss, dismiss), textSlot(title, true),
                textSlot(text, false), composer);
        composer.end(false);
    }

    private static Function2<Object, Object, Object> textSlot(String text, boolean heading) {
        return (c, changed) -> {
            TextRenderer.emit(text, null, (ComposerInterface) c).heading = heading;
            return Unit.INSTANCE;
        };
    }

    private static Function2<Object, Object, Object> textButton(Function0Lambda onClick, String label) {
        Function3<Object, Object, Object, Object> content = (scope, c, changed) -> {
            TextRenderer.emit(label, null, (ComposerInterface) c);
            return Unit.INSTANCE;
        };
        return (c, changed) -> {
            KeccakConstants.button(onClick, null, true, null, null, null, null, null, content, (ComposerInterface) c, 0, 0);
            return Unit.INSTANCE;
        };
    }
}
