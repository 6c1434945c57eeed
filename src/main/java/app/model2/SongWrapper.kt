package app.model2

/** A song as a list row hands it to the actions of that row (open its album or artist). */
class SongWrapper(val song: Song) {
    override fun toString(): String = "SongWrapper(song=$song)"
}
