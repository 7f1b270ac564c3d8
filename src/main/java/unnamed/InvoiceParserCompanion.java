package unnamed;

/** InvoiceParser's companion: InvoiceParser's statics are loaded when it is read. */
public final class InvoiceParserCompanion {
}
