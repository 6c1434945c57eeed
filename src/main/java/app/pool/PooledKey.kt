package app.pool

/** A key object that a pool hands out again; [offer] gives it back to its pool. */
interface PooledKey {
    fun offer()
}
