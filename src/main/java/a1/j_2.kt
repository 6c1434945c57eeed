package a1

import androidx.work.ListenableWorker

/** A work to run again later. */
class j_2 : ListenableWorker.Result() {
    override fun equals(other: Any?): Boolean = other is j_2

    override fun hashCode(): Int = 37

    override fun toString(): String = "Retry"
}
