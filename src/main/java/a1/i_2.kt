package a1

import androidx.work.ListenableWorker

/** A work that failed for good. */
class i_2 : ListenableWorker.Result() {
    override fun equals(other: Any?): Boolean = other is i_2

    override fun hashCode(): Int = 31

    override fun toString(): String = "Failure"
}
