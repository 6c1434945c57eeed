package util

import app.model3.Shortcut

/** A store author's rank, kept in the entry's count. */
internal var Shortcut.rank: Int
    get() = count
    set(value) {
        count = value
    }
