package unnamed;

// Stand-in: kotlinx.coroutines.internal.Symbol (a named marker value) under a renamed name.
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol, byte kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
