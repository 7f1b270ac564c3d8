package unnamed;

// Stand-in for Compose's lazy list item content holder: the item provider and the saveable state holder.
public final class LazyMeasureParams {
    public final kotlin.jvm.functions.Function0<Object> itemProvider;
    public final Object saveableStateHolder;

    public LazyMeasureParams(kotlin.jvm.functions.Function0<Object> itemProvider, Object saveableStateHolder) {
        this.itemProvider = itemProvider;
        this.saveableStateHolder = saveableStateHolder;
    }
}
