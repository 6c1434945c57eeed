package app.sort.dialog

import app.permission.PermissionHelper
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker

/**
 * The permission helper that asks for the pictures before the cover picker opens the gallery:
 * the main screen's own one, or one for the hosting activity when the picker is shown elsewhere.
 */
val ChangeCoverDialogFragment.permissionHelper: PermissionHelper
    get() = (activity as? MainActivity)?.permissionHelper
        ?: PermissionHelper(requireActivity(), PermissionChecker(requireContext()))

/**
 * Opens the photo picker (images only) once reading pictures is allowed, asking first when
 * needed; nothing opens when the user refuses.
 */
fun PermissionHelper.requestPermission(pickImageLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>) {
    request(false, {
        pickImageLauncher.launch(
            androidx.activity.result.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }, {})
}
