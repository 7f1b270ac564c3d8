package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in for Compose's WrappedComposition content (a merged composable lambda, kind 16): composes
// the content it wraps under the view's owners (the host supplies the Android composition locals).
public final class WrappedContentLambda implements Function2<Object, Object, Object> {
    public final WrappedContent wrapped;
    public final ViewOwners owners;
    public final Object content;
    public final byte kind;

    public WrappedContentLambda(WrappedContent wrapped, ViewOwners owners, Object content, byte kind) {
        this.wrapped = wrapped;
        this.owners = owners;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return UiNode.call(content, composer, changed);
    }
}
