package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.AppSettingsLauncher
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import component.GeneratedFragmentComponent
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for the runtime permissions of one activity: reading the music library (audio), and reading
 * pictures for covers and sprites (images). One helper per activity, made by its component
 * (app.res.DependencyProvider.createPermissionRequester) and injected where @Inject asks for it.
 * Results come back through the activity's result registry, so a request can start at any point
 * of the activity's life.
 */
class PermissionHelper(
    val activity: ComponentActivity,
    val permissionChecker: PermissionChecker
) : GeneratedFragmentComponent {
    /** The activity that AppSettingsLauncher opens this app's settings page from. */
    override val binding: Any get() = activity

    /** The same checker, under the names some screens use. */
    val checker: PermissionChecker get() = permissionChecker
    val validator: PermissionChecker get() = permissionChecker

    /** What reading the music library needs on this Android version. */
    val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The first music library permission, read when deciding whether to explain or send to settings. */
    val permission: Lazy<String> = lazy { permissions[0] }

    /** What reading the device's pictures needs on this Android version. */
    val imagePermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** True while some permission for the music library is missing. */
    fun hasPermissionNotGranted(): Boolean = !isGranted(permissions)

    /**
     * Asks for the music library permissions when they are missing; once the system no longer asks
     * (denied before, no rationale), the user is sent to this app's settings page instead.
     */
    fun requestPermission() {
        if (hasPermissionNotGranted()) {
            if (askedBefore && permissions.none { activity.shouldShowRequestPermissionRationale(it) }) {
                openAppSettings()
                return
            }
            launch(permissions, onGranted = {}, onDenied = {})
        }
    }

    /** The same request as requestPermission(), under the names some screens use. */
    fun request() = requestPermission()
    fun askPermission() = requestPermission()
    fun retry() = requestPermission()

    /**
     * Opens the image picker once reading pictures is allowed, asking first when needed; nothing
     * opens when the user refuses.
     */
    fun requestPermission(pickImageLauncher: ActivityResultLauncher<String>) {
        request(false, { pickImageLauncher.launch("image/*") }, {})
    }

    /**
     * Runs [onGranted] once reading pictures is allowed, asking first when needed, or [onDenied]
     * when the user refuses. With [forceOpen], a permission that the system will no longer ask
     * for sends the user to this app's settings page instead.
     */
    fun request(forceOpen: Boolean, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (isGranted(imagePermissions)) {
            onGranted()
            return
        }
        if (forceOpen && askedBefore && imagePermissions.none { activity.shouldShowRequestPermissionRationale(it) }) {
            openAppSettings()
            onDenied()
            return
        }
        launch(imagePermissions, onGranted, onDenied)
    }

    /** The same as request(forceOpen, onGranted, onDenied). */
    fun requestPermission(forceOpen: Boolean, onGranted: () -> Any?, onDenied: () -> Any?) =
        request(forceOpen, { onGranted() }, { onDenied() })

    /** The same as request(forceOpen, onGranted, onDenied). */
    fun requestStoragePermission(forceOpen: Boolean, onGranted: () -> Unit, onDenied: () -> Unit) =
        request(forceOpen, onGranted, onDenied)

    private var askedBefore = false

    private fun isGranted(wanted: Array<String>): Boolean = wanted.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun launch(wanted: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        askedBefore = true
        val key = "permission_helper_" + NEXT_KEY.incrementAndGet()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
        }
        launcher.launch(wanted)
    }

    private fun openAppSettings() = AppSettingsLauncher(this).launch()

    private companion object {
        val NEXT_KEY = AtomicInteger()
    }
}
