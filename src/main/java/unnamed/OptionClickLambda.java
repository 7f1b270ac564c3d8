package unnamed;

/**
 * An option row's click (lambda; kind 8 is the one its callers make): selects the option by its id.
 */
public final class OptionClickLambda implements Function0Lambda {
    public final Converter onSelect;
    public final SelectableOption option;
    public final byte kind;

    public OptionClickLambda(Converter onSelect, SelectableOption option, byte kind) {
        this.onSelect = onSelect;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onSelect.convert(option.id);
        return kotlin.Unit.INSTANCE;
    }
}
