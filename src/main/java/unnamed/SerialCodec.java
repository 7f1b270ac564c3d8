package unnamed;

public interface SerialCodec {
    /**
     * By default this ignores both arguments, never runs the lambda and returns sh3.a.
     */
    default Object handle(ConnectionLink connectionLink, SuspendLambda2 lambda) {
        return sh3.a;
    }

    Precondition prepare(ServerConfig serverConfig);

    Object dispatch(SuspendLambda2 lambda);

    Object stop(Continuation2 continuation);

    Object restart(Continuation2 continuation);

    qd2 stateFlow();

    Object start(ServerConfig serverConfig, ContinuationHandle continuation);
}
