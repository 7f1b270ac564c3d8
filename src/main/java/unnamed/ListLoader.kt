package unnamed

/** A list screen's load state: whether a load runs, and its published result. */
class ListLoader(initial: Any?) {
    @JvmField
    val loading = i03(false)

    @JvmField
    val output = i03(initial)
}
