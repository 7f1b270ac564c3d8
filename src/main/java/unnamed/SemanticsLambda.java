package unnamed;

/**
 * Semantics blocks of the app's composables (lambda chosen by kind): kind 12 marks a title as a heading.
 */
public final class SemanticsLambda implements Converter {
    public final byte kind;

    public SemanticsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object receiver) {
        SemanticsModifiers.heading(receiver);
        return kotlin.Unit.INSTANCE;
    }
}
