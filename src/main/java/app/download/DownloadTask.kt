/*
 * Downloads the files a visualizer preset needs, then registers the preset with the service's
 * visualizer store. run builds one work list from two sources: the preset's own files, which go
 * under the given directory and come from baseUrl, and each animation's items, which go under a
 * per-animation folder. An entry is queued only if its target file is absent. Each entry is then
 * streamed to disk, and one combined percentage is reported through EventBus and the service's
 * shared notification. Every exit path removes the preset from service.downloadQueue, posts a
 * complete or failed event and calls finishTask with the preset id.
 */
package app.download

import app.evmerex.StoreServer
import android.util.Log
import app.media.ArtworkCache
import app.model2.FileEntry
import app.model2.JalveMex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addNewItems
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler.DownloadFilesService
import org.greenrobot.eventbus.EventBus
import events.DownloadCompleteEvent
import events.DownloadFailedEvent
import events.DownloadProgressEvent
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import app.api.ApiRequest
import app.model2.ThemeFile
import app.network.RequestQueueManager

/**
 * run performs blocking network and file I/O on the calling thread, and writes directory and
 * baseUrl into the preset's own entries as it queues them.
 */
class DownloadTask(
    val service: DownloadFilesService,
    val directory: File,
    val preset: JalveMex,
    val baseUrl: String,
    val notificationId: Int
) : Runnable {
    override fun run() {
        // If the directory or directories necessary don't exist, we'll create it
        // and add all items inside to `filesToDownload` list.
        // Otherwise, we only want to add the missing items that don't exist
        val filesToDownload = mutableListOf<FileEntry>()

        // A fresh directory holds no files, so every preset entry is queued. If mkdirs returns
        // false, none are queued and run goes on to the animations.
        if (!directory.exists()) {
            if (directory.mkdirs()) {
                preset.downloadFiles.forEach { file ->
                    file.directory = directory.absolutePath
                    file.baseUrl = baseUrl
                    filesToDownload.add(file)
                }
            }
        } else {
            // A file already on disk counts as done and is skipped, so a rerun fetches only the
            // missing names. Its size is not compared.
            preset.downloadFiles.forEach { file ->
                val fileDownload = File(directory, file.name)
                if (!fileDownload.exists()) {
                    file.directory = directory.absolutePath
                    file.baseUrl = baseUrl
                    filesToDownload.add(file)
                }
            }
        }

        // Each animation gets its own folder and host. The host ends in a slash because the
        // download URL is simply host plus file name.
        preset.animations.forEach { animation ->
            val animationHost =
                StoreServer.url("/IMusic3DPlayer/animations/${animation.name}/")

            // The animation name becomes a folder name, so a name containing a separator, or equal
            // to "." or "..", aborts the whole task. Folders already made for earlier animations
            // stay.
            if (!isPlainName(animation.name)) {
                service.downloadQueue.remove(preset)
                EventBus.getDefault().post(DownloadFailedEvent(preset))
                service.finishTask(taskId = preset.id)
                return
            }

            val animationFolder = File(
                service.visualizerStore.internalAnimationDir,
                animation.name
            )

            if (!animationFolder.exists()) {
                if (animationFolder.mkdirs()) {
                    (animation.items as List<ThemeFile>).forEach { file ->
                        file.directory = animationFolder.absolutePath
                        file.baseUrl = animationHost
                        filesToDownload.add(file)
                    }
                }
            } else {
                (animation.items as List<ThemeFile>).forEach { file ->
                    val fileDownload = File(animationFolder, file.name)
                    if (!fileDownload.exists()) {
                        file.directory = animationFolder.absolutePath
                        file.baseUrl = animationHost
                        filesToDownload.add(file)
                    }
                }
            }

        }

        // When nothing is missing, completion is reported at once, without touching the artwork
        // cache, the count request or the visualizer store below.
        if (filesToDownload.isEmpty()) {
            EventBus.getDefault().post(DownloadCompleteEvent(preset))
            service.downloadQueue.remove(preset)
            service.finishTask(taskId = preset.id)
            return
        }

        // Uses the declared sizes of queued entries only; for example, entries of 3000 and 7000
        // bytes give a total of 10000.
        val totalFileSize =
            filesToDownload.sumOf { file -> file.size.toLong() }
        var bytesRead = 0L
        // Events and notifications go out only when the integer percentage rises, not once per
        // buffer.
        var lastProgress = 0

        // A name containing "preview" becomes previewImage; otherwise a name starting with "thumb"
        // becomes thumbImage. A later match overwrites an earlier one, and only queued entries are
        // checked.
        filesToDownload.forEach { fileEntry ->
            if (fileEntry.name.contains("preview")) preset.previewImage =
                fileEntry.name else if (fileEntry.name.startsWith(
                    prefix = "thumb"
                )
            ) preset.thumbImage = fileEntry.name

            // An invalid name stops the task, and files already written in this run are kept.
            if (!isPlainName(fileEntry.name)) {
                service.downloadQueue.remove(preset)
                EventBus.getDefault().post(DownloadFailedEvent(preset))
                service.finishTask(taskId = preset.id)
                return
            }

            val fileDownload = File(fileEntry.directory, fileEntry.name)
            if (!fileDownload.exists()) {
                // Declared outside the try so the catch can close whichever stream was opened
                // before the failure.
                var openedInput: InputStream? = null
                var openedOutput: OutputStream? = null
                try {
                    // baseUrl and name are joined with no separator, so baseUrl must already end
                    // with one.
                    val downloadUrl = URL("${fileEntry.baseUrl}${fileEntry.name}")
                    downloadUrl.openConnection().connect()

                    val inputStream: InputStream = BufferedInputStream(downloadUrl.openStream())
                    openedInput = inputStream
                    val outputStream: OutputStream = FileOutputStream(fileDownload)
                    openedOutput = outputStream

                    var count: Int
                    val buffer = ByteArray(5 * 1024)

                    while ((inputStream.read(buffer).also { count = it }) != -1) {
                        bytesRead += count
                        // bytesRead accumulates across all entries, giving one overall figure;
                        // with a 10000-byte total, 5120 bytes read gives 51.
                        val progress = (bytesRead * 100.0f / totalFileSize).toInt()

                        if (lastProgress < progress) {
                            EventBus.getDefault().post(
                                DownloadProgressEvent(
                                    visualizerInformation = preset,
                                    progress = progress,
                                )
                            )

                            // The builder belongs to the service, so its progress and text are
                            // changed here and then reposted under this task's notificationId.
                            service.notificationBuilder.apply {
                                setProgress(100, progress, false)
                                setContentText("$progress%")
                            }
                            service.notificationManager.notify(
                                notificationId,
                                service.notificationBuilder.build()
                            )

                            lastProgress = progress
                        }

                        outputStream.write(buffer, 0, count)
                    }

                    outputStream.flush()
                    outputStream.close()
                    inputStream.close()
                } catch (error: Exception) {
                    runCatching { openedOutput?.close() }
                    runCatching { openedInput?.close() }
                    try {
                        if (fileDownload.delete()) {
                            Log.d("LOG_DEBUG", "DownloadFilesService delete file error")
                        }
                    } catch (exception: Exception) {
                        error.printStackTrace()
                    }

                    service.downloadQueue.remove(preset)
                    EventBus.getDefault().post(DownloadFailedEvent(preset))
                    service.finishTask(taskId = preset.id)
                    return
                }
            }
        }

        // Reached only after every queued entry was written. Any artwork cached under the preset
        // id is dropped before completion is announced.
        ArtworkCache.CACHE.remove(preset.id)
        EventBus.getDefault().post(DownloadCompleteEvent(preset))
        // Sends the preset id to the count endpoint through the shared request queue. The other
        // two arguments are null, and nothing here waits for the reply.
        ApiRequest(
            StoreServer.url("/updatecount?id=%d").format(preset.id),
            null,
            null
        ).let { RequestQueueManager.getInstance().addRequest(it) }

        // Stores the preset, now carrying any previewImage or thumbImage set above, before
        // converting it and appending it to allVisualizerData. finishTask comes last.
        service.visualizerStore.setVisualizerInformation(preset)
        service.downloadQueue.remove(preset)
        val visualizerPreset = preset.toVisualizerPreset(service)
        service.visualizerStore.allVisualizerData.addNewItems(visualizerPreset)
        service.finishTask(taskId = preset.id)
    }

    // A name must denote a single entry directly inside its folder.
    private fun isPlainName(name: String?): Boolean =
        name != null && File(name).name == name && name != "." && name != ".."
}
