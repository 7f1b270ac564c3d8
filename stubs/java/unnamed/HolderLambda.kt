package unnamed

// Stand-in: merged lambdas over a StateHolder under a renamed name (kind 2: read what is pending).
class HolderLambda(@JvmField val holder: StateHolder, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = holder.pending.get()
}
