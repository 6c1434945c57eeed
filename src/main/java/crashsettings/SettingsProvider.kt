package crashsettings

/** The crash reporter's current settings. */
interface SettingsProvider {
    fun isCollectionEnabled(): Boolean
}
