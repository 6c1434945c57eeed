package app.core2

import app.pool.PooledKey
import com.facebook.shimmer.c_2
import java.util.ArrayDeque

/**
 * What [AudioEffectHolder.reset] does for each variant: the key queue (type 6) is emptied and the
 * shimmer settings (type 4) go back to their defaults; the other variants hold nothing to reset.
 */
internal fun AudioEffectHolder.resetTarget() {
    when (type) {
        4 -> target = c_2()
        6 -> {
            @Suppress("UNCHECKED_CAST")
            (target as ArrayDeque<PooledKey?>).clear()
        }
        else -> {
        }
    }
}
