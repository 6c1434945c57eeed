package settings

import android.content.Context
import java.io.File

/** The crash reporter's private files folder, made on first use. */
class FileStore(context: Context) {

    val dir: File = File(context.filesDir, ".com.google.firebase.crashlytics.files.v2").also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }
}
