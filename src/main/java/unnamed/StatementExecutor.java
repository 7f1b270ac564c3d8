/*
 * Closable stream that runs a statement on its own, or with a byte sink and state.
 */
package unnamed;

public interface StatementExecutor extends ClosableStream {

    void execute();

    void executeWith(ByteSink sink, State state);
}
