/*
 * Looks in the list held by repeatMode for the first Artist whose name equals targetId. It scans a
 * copy of that list and returns null when repeatMode holds null or when nothing matches.
 */
package app.playback.viewmodel

import app.model2.Artist

class FindEffectByIdTask(
    private val viewModel: PlaybackViewModel,
    private val targetId: String
) {

    suspend fun run(): Artist? {
        val effects = viewModel.repeatMode.value as List<Artist>? ?: return null
        val copy = ArrayList(effects)
        for (item in copy) {
            if (item.name == targetId) {
                return item
            }
        }
        return null
    }
}
