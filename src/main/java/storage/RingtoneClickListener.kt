/*
 * Handles each click in the ringtone bottom sheet, where the action code set in
 * RingtoneFragment.onSetup picks the behaviour. Code 0 toggles a preview MediaPlayer held by the
 * fragment. Before that, it pauses the app's music service and records this in wasPlaying so the
 * fragment can resume it later. Codes 1 to 4 move the trim bar's start or end by 100 within its
 * bounds and refresh the time text. Any other code cuts the selected range on an IO coroutine and
 * saves it. It then scans the result with RingtoneSetter on the main thread and closes the dialog.
 */
package storage

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import audio.AudioCutter
import app.model2.Song
import app.player.PlayerHolder
import query.MediaQuery
import app.res.DrawableRes
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.RingtoneSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * fragment holds all the state this listener reads and writes: the player, the paused flags, the
 * handler, the trim bar and the song.
 */
class RingtoneClickListener(val fragment: RingtoneFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The service is paused only if it is actually playing. Otherwise wasPlaying stays
                // false and onDestroy will not resume music that was already stopped.
                val musicService = PlayerHolder.musicService
                if (musicService != null && musicService.isPlaying()) {
                    musicService.pause()
                    fragment.wasPlaying = true
                }
                try {
                    // A playing preview is stopped, released and cleared here. The paused check
                    // below then stops it from being restarted in the same click.
                    fragment.player?.let {
                        if (it.isPlaying) {
                            fragment.handler.removeCallbacks(fragment.progressRunnable)
                            fragment.player?.stop()
                            fragment.player?.release()
                            fragment.player = null
                            fragment.binding.ivPlayAudio.setImageResource(DrawableRes.ic_player_play)
                        }
                    }
                    // Trace from a fresh sheet: paused is false and player is null, so a new
                    // player starts and paused flips to true. On the next click the block above
                    // stops it, this block is skipped, and paused flips back to false.
                    if (!fragment.paused && fragment.player == null) {
                        fragment.player = MediaPlayer()
                        try {
                            // prepare() is synchronous and loads song.url before start(). An
                            // IOException releases the half-built player and leaves player null.
                            fragment.player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                            fragment.player!!.setDataSource(fragment.song.url)
                            fragment.player!!.prepare()
                            fragment.player!!.setVolume(1f, 1f)
                            fragment.player!!.isLooping = false
                            fragment.player!!.start()
                            // Starts the 500 ms progress polling. The runnable stops itself once
                            // the player is null or no longer playing.
                            fragment.handler.post(fragment.progressRunnable)
                            fragment.binding.ivPlayAudio.setImageResource(DrawableRes.ic_player_pause)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            fragment.player?.release()
                            fragment.player = null
                        }

                    }
                    fragment.paused = !fragment.paused
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Moves the start handle 100 earlier, clamped at 0. A start of 50 becomes -50 and is
            // then set to 0, while a start already at 0 returns unchanged.
            1 -> {
                val sbTimeAudio = fragment.binding.sbTimeAudio
                if (sbTimeAudio.startPosition <= 0f) {
                    return
                }
                val startTime = sbTimeAudio.startPosition - 100
                sbTimeAudio.startPosition = startTime
                if (sbTimeAudio.startPosition < 0f) {
                    sbTimeAudio.startPosition = 0f
                }

                sbTimeAudio.customTimeListener?.setStartTimeText(sbTimeAudio.startPosition.toInt())
                sbTimeAudio.invalidate()
            }
            2 -> {
                val sbTimeAudio = fragment.binding.sbTimeAudio
                // The start moves only while the end is more than 200 past it, so after the +100
                // step the gap is still over 100. Start 1000 with end 1250 moves start to 1100;
                // with end 1200 the method returns.
                if (sbTimeAudio.endPosition - 200 <= sbTimeAudio.startPosition) {
                    return
                }
                val start = sbTimeAudio.startPosition + 100
                sbTimeAudio.startPosition = start
                sbTimeAudio.customTimeListener?.setStartTimeText(start.toInt())
                sbTimeAudio.invalidate()
            }
            3 -> {
                val sbTimeAudio = fragment.binding.sbTimeAudio
                // Mirror of the start check: the end moves back by 100 only while it is more than
                // 200 past the start. End 1250 with start 1000 becomes 1150.
                if (sbTimeAudio.endPosition <= sbTimeAudio.startPosition + 200) {
                    return
                }
                val end = sbTimeAudio.endPosition - 100
                sbTimeAudio.endPosition = end
                sbTimeAudio.customTimeListener?.setEndTimeText(end.toInt())
                sbTimeAudio.invalidate()
            }
            4 -> {
                val sbTimeAudio = fragment.binding.sbTimeAudio
                // Moves the end 100 later, clamped to maxPosition, which onPrepare sets to the
                // song duration. An end of 9950 with max 10000 becomes 10000.
                if (sbTimeAudio.endPosition >= sbTimeAudio.maxPosition) {
                    return
                }
                val end = sbTimeAudio.endPosition + 100
                sbTimeAudio.endPosition = end
                if (sbTimeAudio.endPosition > sbTimeAudio.maxPosition) {
                    sbTimeAudio.endPosition = sbTimeAudio.maxPosition
                }
                sbTimeAudio.customTimeListener?.setEndTimeText(sbTimeAudio.endPosition.toInt())
                sbTimeAudio.invalidate()
            }
            else -> {
                // Settings.System.canWrite reports whether this app may modify system settings.
                // Without that permission, the else branch opens the system screen that grants it.
                if (Settings.System.canWrite(fragment.context)) {
                    // The scope is created per click and is not tied to the fragment's lifecycle.
                    // song begins as the original song. It is replaced by the cut result, or set
                    // to null if any step throws, and the main-thread block uses it to pick its
                    // message.
                    CoroutineScope(Dispatchers.IO).launch {
                        val songRingtone = fragment.song
                        var song: Song? = songRingtone
                        // startTime and endTime are the trim bounds in milliseconds, the same unit
                        // as the duration given to the bar in onPrepare.
                        val startTime = fragment.binding.sbTimeAudio.startTime
                        val endTime = fragment.binding.sbTimeAudio.endTime
                        try {
                            val soundFile = AudioCutter.open(songRingtone.url)
                            val sampleCount = soundFile.sampleCount()
                            val durationSeconds = soundFile.durationSeconds()
                            // Scales milliseconds into soundFile's sample index: seconds times
                            // sampleCount per durationSeconds, rounded by adding 0.5 before
                            // truncating. With startTime 3000, sampleCount 1000 and
                            // durationSeconds 10, 3 * 1000 / 10 + 0.5 = 300.5, which gives 300.
                            val selectedStartTime =
                                (startTime / 1000f * sampleCount / durationSeconds + 0.5).toInt()
                            val selectedEndTime =
                                (endTime / 1000f * sampleCount / durationSeconds + 0.5).toInt()
                            // Keeps the extension including its dot, such as .mp3. A url with no
                            // dot makes substring(-1) throw, which the catch below turns into song
                            // = null.
                            val fileType = songRingtone.url!!.substring(songRingtone.url!!.lastIndexOf("."))
                            val fileName = StorageUtils.getUniqueCutFileName(fragment.requireContext(), songRingtone.url)
                            // Scoped-storage path: the cut is written to a temp file in
                            // app-private storage and then copied into a new MediaStore row.
                            if (StorageUtils.isScopedStorage()) {
                                val outFilePath =
                                    fragment.requireActivity().filesDir.absolutePath + "/temp" + fileType
                                // The temp name depends only on the extension, so each export with
                                // the same extension overwrites the previous temp file.
                                val outFile = File(outFilePath)
                                soundFile.cut(
                                    outFile,
                                    selectedStartTime,
                                    selectedEndTime - selectedStartTime
                                )
                                // The row is inserted on the primary external volume under
                                // StoragePaths.cutAudioFolder. The !! turns a failed insert into
                                // an exception that the outer catch handles.
                                val uri =
                                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                                val values = ContentValues()
                                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePaths.cutAudioFolder)
                                values.put(MediaStore.Audio.Media.TITLE, fileName)
                                values.put(MediaStore.Audio.Media.ARTIST, StoragePaths.editedFolderName)
                                val songUri = fragment.requireActivity().contentResolver
                                    .insert(uri, values)!!
                                // A Uri without a last segment skips the copy, and song stays the
                                // original song.
                                if (songUri.lastPathSegment != null) {
                                    val outputStream =
                                        fragment.requireActivity().contentResolver.openOutputStream(songUri)!!
                                    val inputStream = FileInputStream(outFile)
                                    try {
                                        var len: Int
                                        val buf = ByteArray(1024)
                                        // read returns -1 at end of file, which ends the loop.
                                        // Each pass writes only the len bytes actually read.
                                        while (inputStream.read(buf).also { len = it } > 0) {
                                            outputStream.write(buf, 0, len)
                                        }

                                        // The same ContentValues object is cleared and reused, so
                                        // the update sets only IS_PENDING to 0.
                                        values.clear()
                                        values.put(MediaStore.Audio.Media.IS_PENDING, 0)
                                        fragment.requireActivity().contentResolver.update(
                                            songUri,
                                            values,
                                            null,
                                            null
                                        )

                                        // The last path segment of this MediaStore item Uri is
                                        // parsed as its id. The duration is the trim length, for
                                        // example 13000 - 3000 = 10000 ms.
                                        val songId = songUri.lastPathSegment!!.toLong()
                                        song = Song().apply {
                                            this.songId = songId
                                            this.title = fileName
                                            this.url = StoragePaths.cutAudioPath + fileName
                                            this.duration = (endTime - startTime).toInt()
                                        }
                                    } finally {
                                        outputStream.close()
                                        inputStream.close()
                                    }
                                }
                            } else {
                                // Legacy path: the cut is written directly into a fixed folder
                                // under the external storage root, and its media id is then looked
                                // up by path.
                                val separator = File.separator
                                // mkdirs creates any missing folders and its result is ignored; an
                                // existing folder is fine.
                                File(Environment.getExternalStorageDirectory().toString() + separator + "S Music Player/Cut Audio").mkdirs()
                                val outPath =
                                    Environment.getExternalStorageDirectory().toString() + separator + "S Music Player/Cut Audio" + separator + fileName
                                val outFile = File(outPath)
                                soundFile.cut(
                                    outFile,
                                    selectedStartTime,
                                    selectedEndTime - selectedStartTime
                                )
                                val songId = MediaQuery.getMediaId(fragment.requireContext(), outPath)
                                // url is set to StoragePaths.cutAudioPath plus the file name, not
                                // to outPath, and the main-thread block checks that url.
                                song = Song(songId, outPath).apply {
                                    this.title = fileName
                                    this.url = StoragePaths.cutAudioPath + fileName
                                    this.duration = (endTime - startTime).toInt()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            song = null
                        }

                        // Copied into a val so the main-thread block works with one fixed
                        // reference.
                        val ringtoneSong = song
                        // The scan and the toasts run on the main thread. A failure there shows
                        // error_common and still dismisses the dialog.
                        withContext(Dispatchers.Main) {
                            try {
                                if (ringtoneSong != null) {
                                    // The success path needs a file to exist at ringtoneSong.url.
                                    // If it does not, no message is shown, but the dialog is still
                                    // dismissed.
                                    if (File(ringtoneSong.url).isFile && File(ringtoneSong.url).exists()) {
                                        val paths = arrayOf(File(ringtoneSong.url).absolutePath)
                                        val appContext: Context =
                                            fragment.requireContext()
                                        // RingtoneSetter, built with the same context, is passed
                                        // as the scan completion callback.
                                        MediaScannerConnection.scanFile(
                                            appContext, paths, null, RingtoneSetter(appContext)
                                        )
                                        Toast.makeText(
                                            appContext,
                                            appContext.getString(StringResources.set_as_ringtone_success),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    // song is null only when the cut or the save threw.
                                    fragment.toastMsg(StringResources.choose_file_set_ringtone)
                                }
                                fragment.dismissDialog()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                fragment.toastMsg(StringResources.error_common)
                                fragment.dismissDialog()
                            }
                        }
                    }

                } else {
                    // Opens the write-settings page for this package. Any failure to start it is
                    // ignored, so the click then does nothing.
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:" + fragment.requireContext().packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        fragment.requireContext().startActivity(intent)
                    } catch (e: Exception) {
                    }

                }
            }
        }
    }
}
