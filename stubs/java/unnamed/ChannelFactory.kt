package unnamed

// Stand-in: Compose's Modifier under another of its R8 names (chaining stays a ChannelFactory);
// merged into its companion, snapshotFlow's conflated signal channel (Channel(CONFLATED)).
interface ChannelFactory : Modifier {
    override fun then(other: Modifier?): ChannelFactory = of(if (other == null) this else Modifier.Chain(this, other))

    private class Wrapped(val modifier: Modifier) : ChannelFactory {
        override fun applyTo(node: UiNode) = modifier.applyTo(node)
    }

    companion object {
        /** The modifier as a ChannelFactory. */
        @JvmStatic
        fun of(modifier: Modifier): ChannelFactory = modifier as? ChannelFactory ?: Wrapped(modifier)

        @JvmStatic
        fun create(capacity: Int, flags: Int, onUndelivered: Any?): SignalChannel = SignalChannel()
    }
}
