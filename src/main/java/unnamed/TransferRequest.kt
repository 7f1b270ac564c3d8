package unnamed

/** A transfer the app is about to show for payment: amount in base units, address, network, asset, token contract, decimals. */
data class TransferRequest(
    @JvmField val amount: String,
    @JvmField val address: String,
    @JvmField val network: String,
    @JvmField val asset: String,
    @JvmField val contract: String?,
    @JvmField val decimals: Int,
)
