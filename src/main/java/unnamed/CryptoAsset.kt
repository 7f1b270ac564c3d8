package unnamed

/** One payment method: a token on a network, its decimals, its label, whether it is enabled, and its place in the list. */
data class CryptoAsset(
    @JvmField val id: String,
    @JvmField val network: String,
    @JvmField val asset: String,
    @JvmField val decimals: Int,
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val displayOrder: Int,
)
