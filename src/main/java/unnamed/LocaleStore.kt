package unnamed

/** The app language the settings screen shows (ActionHandler tag 24 writes the chosen one): its state holder, made on first use. */
class LocaleStore {
    @JvmField
    val stateLazy: Lazy<StateHolder> = lazy { StateHolder(false) }
}
