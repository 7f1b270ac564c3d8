/*
 * Base for dispatchers that also act as the interceptor element of an ExecutionContext. get and
 * minusKey let a context find or drop this object, either by the interceptor key or by a
 * SubtypeKey whose base is that key. dispatch, limitedParallelism and isDispatchNeeded describe
 * how blocks are run; by default, dispatch hands blocks to SharedDispatchers.defaultDispatcher.
 */
package unnamed;

/** Base class for dispatchers that run blocks of an [ExecutionContext]. */
public abstract class DispatcherBase extends MoveBuffer implements Interceptor {
    public static final SubtypeKey KEY = new SubtypeKey(ContextKeys.interceptorKey, new IndexedLambda((byte) 29));

    public DispatcherBase() {
        super(ContextKeys.interceptorKey);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        ExecutionContext result = this;
        if (key instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            ContextKey ownKey = this.key;
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return this;
            }
            if ((Interceptor) subtypeKey.safeCast.invoke(this) == null) {
                return result;
            }
        } else if (ContextKeys.interceptorKey != key) {
            return result;
        }
        result = EmptyExecutionContext.INSTANCE;
        return result;
    }

    public void dispatch(ExecutionContext context, Runnable block) {
        SharedDispatchers.defaultDispatcher.dispatch(context, block);
    }

    public void dispatchYield(ExecutionContext context, Runnable block) {
        DispatchSupport.dispatchWithYield(this, context, block);
    }

    /**
     * Every dispatcher except an ImmediateDispatcher asks to be dispatched.
     */
    public boolean isDispatchNeeded(ExecutionContext context) {
        return !(this instanceof ImmediateDispatcher);
    }

    /**
     * The parallelism value is checked before a LimitedDispatcher wraps this dispatcher.
     */
    public DispatcherBase limitedParallelism(int parallelism) {
        SharedUtils.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    /**
     * Mirrors minusKey: for a matching key it returns this element, or its subtype cast; for any
     * other key it returns null.
     */
    @Override
    public final Interceptor get(ContextKey key) {
        if (key instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            ContextKey ownKey = this.key;
            if (ownKey != subtypeKey && subtypeKey.baseKey != ownKey) {
                return null;
            }
            Interceptor element = (Interceptor) subtypeKey.safeCast.invoke(this);
            if (element != null) {
                return element;
            }
        } else if (ContextKeys.interceptorKey == key) {
            return this;
        }
        return null;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(this)).toString();
    }
}
