package unnamed;

/** What InvoiceRefStore.find found: RefFound, RefMissing or RefCorrupt. */
public interface RefLookup {
}
