package app.ui.artist

import androidx.fragment.app.Fragment
import app.ui2.runAfterLayout

/** Runs [action] once the artists tab's view has been laid out (see app.ui2.runAfterLayout). */
fun Fragment.runWhenVisible(action: () -> Any?) = runAfterLayout(action)

/** Runs a row action of the artists tab (ArtistItemAction) once the view is laid out. */
fun Fragment.runAction(action: () -> Any?) = runAfterLayout(action)

/** The cover key of an artist (the chosen cover is looked up by name). */
fun app.model2.Artist.getThumb(): app.model2.ArtistThumb = app.model2.ArtistThumb(name, songs.size, "")
