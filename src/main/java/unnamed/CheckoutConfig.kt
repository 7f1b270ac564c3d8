package unnamed

/** The payments API's checkout settings: the payment methods in the server's order, and whether checkout is open. */
data class CheckoutConfig(@JvmField val methods: List<CryptoAsset>, @JvmField val checkoutEnabled: Boolean)
