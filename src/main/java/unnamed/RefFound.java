package unnamed;

/** The stored invoice reference, read back and matching the ids asked for. */
public final class RefFound implements RefLookup {
    public final InvoiceRef ref;

    public RefFound(InvoiceRef ref) {
        this.ref = ref;
    }
}
