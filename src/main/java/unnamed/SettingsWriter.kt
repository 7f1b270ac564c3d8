package unnamed

/** A snapshot of the settings, as SettingsFallbackJob hands it to a [SettingsWriter]. */
interface SettingsSnapshot

/** Where SettingsFallbackJob writes a settings snapshot. */
fun interface SettingsWriter {
    fun write(snapshot: SettingsSnapshot)
}
