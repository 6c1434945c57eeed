package app.sort.dialog

import android.content.ContentUris
import android.net.Uri
import android.view.View
import app.model2.Song

/** The large album art of a song, as MediaStore serves it for the song's album. */
val Song.artUriLarge: Uri
    get() = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)

/** Shows the song's details and hides the edit fields. */
fun SongInfoFragment.showInfo() {
    binding.llInfoEdit.visibility = View.INVISIBLE
    binding.llInfo.visibility = View.VISIBLE
}

/** Back in the info sheet: leaves edit mode, else closes the sheet (BackPressHandler's song info branch). */
fun SongInfoFragment.onBackKeyPressed() = app.ui2.BackPressHandler(15, this).handleOnBackPressed()
