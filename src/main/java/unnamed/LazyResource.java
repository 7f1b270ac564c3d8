/*
 * Gives callers a PooledConnection over a Database that a SynchronizedLazy opens on first need.
 * collect reuses a connection already carried in the coroutine context. Otherwise it wraps the
 * database and transform in a new PooledConnection and runs the collector under withContext with
 * that connection installed, so nested collect calls in the same coroutine reuse it. close touches
 * the database only if it was created.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LazyResource implements ConnectionChannel {
    public final ConnectionSource origin;
    public final String label;
    public final Function2<Object, Object, Object> transform;
    public final SynchronizedLazy lazyValue;

    public LazyResource(ConnectionSource source, String str, Function2<Object, Object, Object> biOperation) {
        this.origin = source;
        this.label = str;
        this.transform = biOperation;
        this.lazyValue = new SynchronizedLazy(new InitializerBlock(this, (byte) 4));
    }

    @Override
    public void close() throws Exception {
        SynchronizedLazy lazy = this.lazyValue;
        // Checking against UNINITIALIZED avoids opening the database just to close it.
        if (lazy.storedValue != PolicyKind.UNINITIALIZED) {
            ((Database) lazy.getValue()).close();
        }
    }

    @Override
    public Object collect(boolean flag, Function2<Object, Object, Object> collector, Continuation2 continuation2) {
        ConnectionElement current = (ConnectionElement) continuation2.getContext().get(ConnectionElement.KEY);
        PooledConnection connection = current != null ? current.connection : null;
        if (connection != null) {
            // A connection already present in the context goes straight to the collector, and no
            // new one is made.
            return collector.invoke(connection, continuation2);
        }
        Database database = (Database) this.lazyValue.getValue();
        Function2<Object, Object, Object> biOperation = this.transform;
        PooledConnection newConnection = new PooledConnection(biOperation, database);
        return CoroutineLauncher.withContext(new ConnectionElement(newConnection), new ResumableAction(collector, newConnection, null), continuation2);
    }
}
