// Stand-in for Crashlytics' Settings.FeatureFlagData (firebase-crashlytics is not served here).
package features

/** Which reports the remote settings allow to be collected. */
class FeatureFlags(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
)
