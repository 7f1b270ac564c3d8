package unnamed;

// Stand-in for a composable content lambda of one argument under another name (kept content, composed by render).
public final class ViewModelRef {
    public final Object content;

    public ViewModelRef(Object content) {
        this.content = content;
    }

    public void render(Object argument, ComposerInterface composer, int changed) {
        UiNode.call(content, argument, composer, changed);
    }

    public void render(Object scope, Object argument, ComposerInterface composer, int changed) {
        UiNode.call(content, scope, argument, composer, changed);
    }
}
