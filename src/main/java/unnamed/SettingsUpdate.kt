package unnamed

/** One change to the stored settings. */
fun interface SettingsUpdate {
    fun apply(settings: StoredSettings): StoredSettings
}

/** Merged one-argument lambdas picked by [kind]: 1 applies [update] to the stored settings. */
class SettingsTransform(@JvmField val update: SettingsUpdate, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(settings: Any?): Any? = update.apply(settings as StoredSettings)
}
