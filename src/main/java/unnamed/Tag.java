/*
 * Coroutine context element whose kind byte selects its key. Every kind delegates minusKey, plus
 * and get to JvmClassUtil with itself as the element. accept folds by invoking the operation once,
 * with the initial value and this tag. Only getKey differs: kind 0 answers with the shared KEY,
 * kind 1 with FIRST and any other kind with itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
  * An element of a coroutine context. An element of the coroutine context is a singleton context
  * by itself.
  */
public final class Tag implements ContextElement, ContextKey {

    /**
     * Shared instances: FIRST and SECOND use kinds 1 and 2, so FIRST is its own key through case 1
     * and SECOND through the default case.
     */
    public static final ElementKey KEY = new ElementKey((byte) 6);
    public static final Tag FIRST = new Tag((byte) 1);
    public static final Tag SECOND = new Tag((byte) 2);

    public final byte kind;
    
    public Tag(byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        switch (kind) {
            case 0: return JvmClassUtil.minusKey(this, key);
            case 1: return JvmClassUtil.minusKey(this, key);
            default: return JvmClassUtil.minusKey(this, key);
        }
    }
    
    @Override
    public final ContextKey getKey() {
        switch (kind) {
            case 0: return KEY;
            case 1: return FIRST;
            default: return this;
        }
    }
    
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (kind) {
            case 0: return JvmClassUtil.plus(this, context);
            case 1: return JvmClassUtil.plus(this, context);
            default: return JvmClassUtil.plus(this, context);
        }
    }
    
    @Override
    public final ContextElement get(ContextKey key) {
        switch (kind) {
            case 0: return JvmClassUtil.get(this, key);
            case 1: return JvmClassUtil.get(this, key);
            default: return JvmClassUtil.get(this, key);
        }
    }
    
    @Override
    public final Object accept(Function2<Object, Object, Object> operation, Object initial) {
        switch (kind) {
            // A single element forms the whole context, so the fold applies the operation exactly
            // once.
            case 0: return operation.invoke(initial, this);
            case 1: return operation.invoke(initial, this);
            default: return operation.invoke(initial, this);
        }
    }
}
