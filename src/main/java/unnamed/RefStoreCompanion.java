package unnamed;

/** InvoiceRefStore's companion; it holds nothing. */
public final class RefStoreCompanion {
}
