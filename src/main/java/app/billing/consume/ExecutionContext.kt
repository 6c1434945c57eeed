package app.billing.consume

import app.model2.ArtworkSource

/**
 * Told when a cover was saved for a source, or could not be. The code says which kind of source and
 * how it went: 0/1 artist, 2/3 album, 4/5 playlist, 6/7 song; even = saved, odd = failed.
 */
interface ExecutionContext {
    fun onCoverResolved(source: ArtworkSource, code: Int)
}
