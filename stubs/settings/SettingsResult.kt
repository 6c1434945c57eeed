// Stand-ins for Crashlytics' Settings and SettingsJsonTransform (firebase-crashlytics is not served here).
package settings

import common.SettingsData
import features.FeatureFlags
import org.json.JSONObject
import session.SessionConfig

/** Crash-reporting settings parsed from the remote JSON, valid until [expiresAtMillis]. */
class SettingsResult(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: SessionConfig,
    @JvmField val featureFlagData: FeatureFlags,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
) {
    fun isExpired(currentTimeMillis: Long): Boolean = expiresAtMillis < currentTimeMillis
}

/** Turns the settings JSON the server sends into [SettingsResult]. */
interface SettingsParser {
    fun parseRemoteSettings(timeSource: SettingsData, json: JSONObject): SettingsResult
}
