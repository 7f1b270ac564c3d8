package unnamed;

/** InvoiceStatus's companion: the status for a wire name. */
public final class InvoiceStatusCompanion {
    /** The known status whose wire name is value; UNKNOWN for any other value, null included. */
    public final InvoiceStatus fromValue(String value) {
        for (InvoiceStatus status : InvoiceStatus.entries) {
            if (status != InvoiceStatus.UNKNOWN && status.wireName.equals(value)) {
                return status;
            }
        }
        return InvoiceStatus.UNKNOWN;
    }
}
