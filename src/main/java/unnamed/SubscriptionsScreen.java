/*
 * Draws the subscription list from SubscriptionsUiState inside a Column under a header. It shows
 * an empty text when there are none, and otherwise one card per subscription with its name,
 * traffic, days left, last error and buttons. A remembered MutableValue holds the subscription
 * awaiting delete confirmation, and that row swaps Update and Delete for a confirm prompt with
 * Delete and Cancel. Actions go to SubscriptionsViewModel, and while state.busy is set every
 * action button except Cancel is disabled.
 */
package unnamed;

import com.belnenex.vpn.R;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import kotlin.Unit;

/**
 * The subscriptions screen (the SubscriptionsRoute destination): each subscription with its status (the
 * quota used of its total, the days left, the last update's error) and its update and delete buttons; a delete
 * waits for its confirmation (MultiTaskAction kind 17 clears it and deletes).
 */
public final class SubscriptionsScreen {
    private SubscriptionsScreen() {
    }

    private static void text(String text, long color, ComposerInterface composer) {
        TextRenderer.drawText(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).bodyStyle, composer, 0, 0,
                color == 0L ? 131070 : 131066);
    }

    public static void subscriptionsScreen(ZeroArgFunction onBack, SubscriptionsUiState state, SubscriptionsViewModel model,
            ComposerInterface composer, int changed) {
        composer.startRestartGroup(-733921513);
        Object pendingValue = composer.rememberedValue();
        // Created once per slot and kept across recompositions; null means no delete is awaiting
        // confirmation.
        if (pendingValue == ComposerKt.EMPTY) {
            pendingValue = new MutableValue(null);
            composer.updateRememberedValue(pendingValue);
        }
        MutableValue pending = (MutableValue) pendingValue;
        composer.startNode("Column", Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
        UiTokens.screenHeader(ResultUtils.stringResource(R.string.subscriptions_title, composer), onBack, composer, 0);
        List subscriptions = state.subscriptions;
        // The two branches use separate replace groups, so switching between empty and filled does
        // not reuse the other's slots.
        if (subscriptions.isEmpty()) {
            composer.startReplaceGroup(1114474787);
            text(ResultUtils.stringResource(R.string.subscriptions_empty, composer), ((AppColors) composer.consume(LocalAppColors.KEY)).mutedText, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1114563409);
            for (Object item : subscriptions) {
                RawSubscription subscription = (RawSubscription) item;
                // Keyed by id, so a card's slots follow its subscription when the list reorders.
                composer.startMovableGroup(-1868426347, subscription.id);
                SubscriptionPolicy2.card(null, null, 0L, false, CancellableContinuations.composableLambda(1790447101, (Function3Lambda) (scope, c, flags) -> {
                    row(subscription, state.busy, model, pending, (ComposerInterface) c);
                    return Unit.INSTANCE;
                }, composer), composer, 24576, 15);
                composer.end(false);
            }
            composer.end(false);
        }
        composer.end(true);
        // A non-null scope lets the runtime redraw this screen alone by calling it again with the
        // same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2Lambda) (c, flags) -> {
                subscriptionsScreen(onBack, state, model, (ComposerInterface) c, NodesExtensions.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    private static void row(RawSubscription subscription, boolean busy, SubscriptionsViewModel model, MutableValue pending, ComposerInterface composer) {
        SubscriptionPolicy2.sectionLabel(subscription.displayName(), null, composer, 0, 2);
        // Either extra or its userInfo may be null, and then the traffic and days lines below are
        // skipped.
        SubscriptionUserInfo info = subscription.extra != null ? subscription.extra.userInfo : null;
        // Shown only with a positive total; a missing upload or download counts as 0, so 2 GB
        // uploaded with no download reads as 2 GB of the total.
        if (info != null && info.totalBytes != null && info.totalBytes > 0) {
            long used = (info.uploadBytes != null ? info.uploadBytes : 0L) + (info.downloadBytes != null ? info.downloadBytes : 0L);
            text(ResultUtils.formattedStringResource(R.string.profile_traffic_used_of, new Object[]{IntMath.formatBytes(used, composer),
                    IntMath.formatBytes(info.totalBytes, composer)}, composer), 0L, composer);
        }
        if (info != null && info.expiresAt != null) {
            // Whole days rounded up, as the subscription status counts them (36 hours left are 2 days).
            long left = Duration.between(Instant.now(), info.expiresAt).toMillis();
            // Exactly 86,400,000 ms left gives 1 day, and one millisecond more gives 2; an expiry
            // in the past gives 0.
            long days = left <= 0L ? 0L : (left + 86399999L) / 86400000L;
            text(ResultUtils.pluralStringResource(R.plurals.profile_days_left, (int) days, new Object[]{(int) days}, composer), 0L, composer);
        }
        if (subscription.lastError != null) {
            text(ResultUtils.formattedStringResource(R.string.subscriptions_last_error, new Object[]{subscription.lastError}, composer),
                    ((AppColors) composer.consume(LocalAppColors.KEY)).error, composer);
        }
        // Compared by reference, so only the same RawSubscription object shows the prompt.
        if (pending.getValue() == subscription) {
            text(ResultUtils.stringResource(R.string.subscriptions_delete_confirm, composer), 0L, composer);
            // The confirm button is disabled while busy; Cancel stays enabled.
            button(new MultiTaskAction(model, subscription, pending, (byte) 17), !busy, R.string.subscriptions_delete, composer);
            button(() -> {
                pending.setValue(null);
                return Unit.INSTANCE;
            }, true, R.string.action_cancel, composer);
        } else {
            button(() -> {
                // SubscriptionsViewModel.update also ignores the call while an update is running.
                model.update(subscription.id);
                return Unit.INSTANCE;
            }, !busy, R.string.subscriptions_update, composer);
            button(() -> {
                pending.setValue(subscription);
                return Unit.INSTANCE;
            }, !busy, R.string.subscriptions_delete, composer);
        }
    }

    /**
     * The label resource id also serves as the key of the button's content lambda.
     */
    private static void button(ZeroArgFunction onClick, boolean enabled, int label, ComposerInterface composer) {
        SentinelValue.textButton(onClick, null, enabled, null, null, null, CancellableContinuations.composableLambda(label,
                (Function3Lambda) (scope, c, flags) -> SentinelValue.label(label, c), composer), composer, 805306368, 506);
    }
}
