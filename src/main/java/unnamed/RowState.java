package unnamed;

/**
 * What a top-up row shows of its invoice: kind 1 a paid row with what the credit became, 3 an expired one,
 * 2 one still open; the conversion, the status, and the notes (below the minimum, needs a check, a new
 * payment allowed, processing delayed).
 */
public final class RowState {
    public final byte kind;
    public final ConversionKind action;
    public final BalanceStatus status;
    public final boolean belowMinimum;
    public final boolean needsCheck;
    public final boolean newPaymentAllowed;
    public final boolean delayed;

    public RowState(byte kind, ConversionKind action, BalanceStatus status, boolean belowMinimum, boolean needsCheck, boolean newPaymentAllowed,
            boolean delayed) {
        this.kind = kind;
        this.action = action;
        this.status = status;
        this.belowMinimum = belowMinimum;
        this.needsCheck = needsCheck;
        this.newPaymentAllowed = newPaymentAllowed;
        this.delayed = delayed;
    }

    /** The row of an invoice as the monitor last read it; one the server flags for support is a needs-check or support row. */
    public static RowState of(Invoice invoice) {
        BalanceStatus status;
        if (invoice.needsSupport) {
            status = invoice.supportReference != null ? BalanceStatus.PROCESSING_SUPPORT : BalanceStatus.NEEDS_CHECK;
        } else {
            switch (invoice.status) {
                case PAID:
                    // Paid but not settled yet (no paid_at) is still processing.
                    status = invoice.paidAt != null ? BalanceStatus.PAID : BalanceStatus.PROCESSING;
                    break;
                case EXPIRED:
                    status = BalanceStatus.EXPIRED;
                    break;
                case AWAITING_PAYMENT:
                case WAITING_TOPUP:
                    status = BalanceStatus.AWAITING;
                    break;
                case DETECTED:
                case CONFIRMING:
                    status = BalanceStatus.WAITING_NETWORK;
                    break;
                case MATURING:
                    status = BalanceStatus.PROCESSING;
                    break;
                default:
                    status = BalanceStatus.NEEDS_CHECK;
                    break;
            }
        }
        byte kind = status == BalanceStatus.PAID ? (byte) 1 : invoice.status == InvoiceStatus.EXPIRED ? (byte) 3 : (byte) 2;
        return new RowState(kind, invoice.result != null ? invoice.result.conversion : null, status, invoice.receivedBelowMinimum,
                status == BalanceStatus.NEEDS_CHECK, Boolean.TRUE.equals(invoice.canPay), invoice.processingDelayed);
    }
}
