/*
 * Value snapshot of the subscription list and a busy flag, compared and hashed over both fields.
 */
package unnamed;

import java.util.List;

public final class SubscriptionsUiState {
    public final List subscriptions;
    public final boolean busy;

    public SubscriptionsUiState(List subscriptions, boolean busy) {
        this.subscriptions = subscriptions;
        this.busy = busy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionsUiState)) {
            return false;
        }
        SubscriptionsUiState that = (SubscriptionsUiState) other;
        return ObjectUtil.areEqual(this.subscriptions, that.subscriptions)
                && this.busy == that.busy;
    }

    @Override
    public final int hashCode() {
        // subscriptions is dereferenced here, so it must be non-null, even though equals compares
        // it null-safely. The list hash is multiplied by 31 and the busy hash is added.
        return Boolean.hashCode(this.busy)
                + (this.subscriptions.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SubscriptionsUiState(subscriptions=" + this.subscriptions + ", busy=" + this.busy + ")";
    }
}
