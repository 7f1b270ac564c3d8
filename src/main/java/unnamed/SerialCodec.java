package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;

public interface SerialCodec {
    /**
     * By default this ignores both arguments, never runs the lambda and returns Unit.INSTANCE.
     */
    default Object handle(ConnectionLink connectionLink, Continuation lambda) {
        return Unit.INSTANCE;
    }

    ConfigCheck prepare(ServerConfig serverConfig);

    Object dispatch(Continuation lambda);

    Object stop(Continuation2 continuation);

    Object restart(Continuation2 continuation);

    SharedFlow stateFlow();

    Object start(ServerConfig serverConfig, Continuation continuation);
}
