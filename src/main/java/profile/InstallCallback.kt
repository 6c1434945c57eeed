package profile

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

/**
 * Told how a profile install went: a result code with its data, or that a diagnostic came. Set it
 * where ProfileInstaller takes a DiagnosticsCallback.
 */
interface InstallCallback : ProfileInstaller.DiagnosticsCallback {
    fun onResultReceived(code: Int, data: Serializable?)

    fun onDiagnosticReceived()

    override fun onResultReceived(code: Int, data: Any?) {
        onResultReceived(code, data as? Serializable)
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        onDiagnosticReceived()
    }
}
