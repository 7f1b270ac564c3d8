package unnamed

// Stand-in: kotlin.jvm.internal.Ref.ObjectRef under a renamed name.
class ValueRef {
    @JvmField
    var value: Any? = null
}
