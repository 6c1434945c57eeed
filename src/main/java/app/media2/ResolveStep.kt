package app.media2

import app.billing.consume.ExecutionContext
import app.model2.ArtworkSource

/**
 * Reports the outcome of one cover save of SourceResolver to [scope]: [code] is 0/1 for an
 * artist, 2/3 for an album, 4/5 for a playlist and 6/7 for a song, even after a successful save
 * and odd after a failed one.
 */
class ResolveStep(
    private val scope: ExecutionContext,
    private val source: ArtworkSource,
    private val code: Int
) : () -> Unit {
    override fun invoke() {
        scope.onCoverResolved(source, code)
    }
}
