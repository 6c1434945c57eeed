package component

/**
 * A screen part that knows the activity it is shown in: [binding] is that activity
 * (feature.utils.AppSettingsLauncher opens the app's system settings from it).
 */
interface GeneratedFragmentComponent {
    val binding: Any
}
