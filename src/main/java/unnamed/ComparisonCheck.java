/*
 * Zero-argument boolean test on a DividerConfig's float values, with kind choosing which
 * comparison invoke makes.
 */
package unnamed;

public final class ComparisonCheck implements ZeroArgFunction {
    public final byte kind;
    public final DividerConfig operands;

    @Override
    public final Object invoke() {
        byte b = this.kind;
        boolean z = false;
        DividerConfig y = this.operands;
        // kind 0: value below its maximum; otherwise: value above zero
        switch (b) {
            case 0:
                // The comparison is strict, so a value equal to its maximum, say 1.0 against 1.0,
                // gives false.
                if (y.value.getFloatValue() < y.maxValue.getFloatValue()) {
                    z = true;
                }
                return z;
            default:
                // A value of exactly 0.0 gives false; only positive values pass.
                if (y.value.getFloatValue() > 0.0f) {
                    z = true;
                }
                return z;
        }
    }

    public ComparisonCheck(DividerConfig y, byte b) {
        this.kind = b;
        this.operands = y;
    }
}
