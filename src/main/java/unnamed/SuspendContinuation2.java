/*
 * Resumes a suspended loadSecret call on a SecretStore by calling it again with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public String savedString;
    public Object result;
    public int label;
    public final SecretStore store;

    public SuspendContinuation2(SecretStore secretStore, Continuation2 continuation2) {
        super(continuation2);
        this.store = secretStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, then sets the top bit of label before calling loadSecret
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.store.loadSecret(null, this);
    }
}
