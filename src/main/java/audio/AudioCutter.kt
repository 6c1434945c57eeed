/*
 * Cuts a span out of an audio file by copying its encoded frames. The companion's open(path) reads
 * the audio track's format once, and sampleCount() and durationSeconds() are derived from it.
 * cut() turns sample positions into microseconds and picks a writer by MIME type. Each writer
 * opens its own extractor, seeks to the sync frame at or before the start and copies samples until
 * one's time reaches the end. The format must be read before cut(), which open(path) ensures by
 * calling read() before returning.
 */
package audio

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Cuts a piece out of an audio file without decoding it: the encoded frames that fall between
 * the start and the end are copied into the new file. MP3 and ADTS AAC frames are written as they
 * are, PCM WAV gets a new header, and the other codecs (AAC in MP4, Vorbis, Opus) go through
 * MediaMuxer into an MP4, WebM or Ogg file.
 *
 * Positions are counted in samples of one channel, as the ringtone screen counts them:
 * sampleCount() is the number of samples in the whole file, durationSeconds() its length.
 */
class AudioCutter private constructor(private val path: String) {

    /**
     * Empty until read(); cut() compares it with the MIME constants to choose a writer.
     */
    private var mime: String = ""
    private var sampleRate: Int = 0
    /**
     * Stays 1 when the track format gives no channel count.
     */
    private var channels: Int = 1
    private var durationUs: Long = 0
    /**
     * Used only for raw PCM: 8, 32 for float, and 16 for any other encoding or when the key is
     * absent.
     */
    private var pcmEncodingBits: Int = 16
    /**
     * Set by read(); mux() passes it unchanged to the muxer's addTrack.
     */
    private lateinit var format: MediaFormat

    private fun read() {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            val track = audioTrack(extractor)
            format = extractor.getTrackFormat(track)
            mime = format.getString(MediaFormat.KEY_MIME) ?: ""
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            }
            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                durationUs = format.getLong(MediaFormat.KEY_DURATION)
            }
            if (format.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                pcmEncodingBits = when (format.getInteger(MediaFormat.KEY_PCM_ENCODING)) {
                    android.media.AudioFormat.ENCODING_PCM_8BIT -> 8
                    android.media.AudioFormat.ENCODING_PCM_FLOAT -> 32
                    else -> 16
                }
            }
        } finally {
            // The extractor is released even when a key lookup throws.
            extractor.release()
        }
        // Runs after the release, so an unusable file fails with no extractor left open.
        if (sampleRate <= 0 || durationUs <= 0) {
            throw com.jalnetor.wave.audioplayer.smusicplayer.cutter.ringdroid.`SoundFile$InvalidInputException`()
        }
    }

    /**
     * The multiply is done in Long before dividing, e.g. 3,000,000 µs at 44100 Hz gives 132300
     * samples.
     */
    fun sampleCount(): Int = (durationUs * sampleRate / 1_000_000L).toInt()

    fun durationSeconds(): Float = durationUs / 1_000_000f

    /** Writes numSamples samples from startSample on into outFile. */
    fun cut(outFile: File, startSample: Int, numSamples: Int) {
        // For example, startSample 44100 and numSamples 88200 at 44100 Hz give startUs 1,000,000
        // and endUs 3,000,000.
        val startUs = startSample.toLong() * 1_000_000L / sampleRate
        val endUs = (startSample.toLong() + numSamples) * 1_000_000L / sampleRate
        when {
            // Anything that is neither MP3, ADTS AAC nor raw PCM goes to the muxer.
            mime == MediaFormat.MIMETYPE_AUDIO_MPEG || mime == "audio/aac-adts" -> copyFrames(outFile, startUs, endUs)
            mime == MediaFormat.MIMETYPE_AUDIO_RAW -> writeWav(outFile, startUs, endUs)
            else -> mux(outFile, startUs, endUs)
        }
    }

    /** Copies the frames as they are; MP3 and ADTS frames each carry their own header. */
    private fun copyFrames(outFile: File, startUs: Long, endUs: Long) {
        val extractor = open(startUs)
        try {
            FileOutputStream(outFile).use { out ->
                val buffer = ByteBuffer.allocate(BUFFER_SIZE)
                val bytes = ByteArray(BUFFER_SIZE)
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    // A negative size means the track has ended. A sample starting at or after
                    // endUs is not written, so the cut ends on a frame boundary.
                    if (size < 0 || extractor.sampleTime >= endUs) {
                        break
                    }
                    buffer.get(bytes, 0, size)
                    buffer.clear()
                    out.write(bytes, 0, size)
                    extractor.advance()
                }
            }
        } finally {
            extractor.release()
        }
    }

    private fun writeWav(outFile: File, startUs: Long, endUs: Long) {
        val extractor = open(startUs)
        val bytesPerSample = pcmEncodingBits / 8
        var dataSize = 0
        try {
            RandomAccessFile(outFile, "rw").use { out ->
                out.setLength(0)
                // Reserves the header's 44 bytes, which are filled in once the data size is known.
                out.write(ByteArray(44))
                val buffer = ByteBuffer.allocate(BUFFER_SIZE)
                val bytes = ByteArray(BUFFER_SIZE)
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0 || extractor.sampleTime >= endUs) {
                        break
                    }
                    buffer.get(bytes, 0, size)
                    buffer.clear()
                    out.write(bytes, 0, size)
                    dataSize += size
                    extractor.advance()
                }
                val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
                // data.
                header.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
                // Format tag 3 marks IEEE float and 1 marks integer PCM. The byte rate for 44100
                // Hz, 2 channels, 16 bits is 44100*2*2 = 176400.
                header.put("fmt ".toByteArray()).putInt(16)
                    .putShort((if (pcmEncodingBits == 32) 3 else 1).toShort())
                    .putShort(channels.toShort()).putInt(sampleRate)
                    .putInt(sampleRate * channels * bytesPerSample)
                    .putShort((channels * bytesPerSample).toShort()).putShort(pcmEncodingBits.toShort())
                header.put("data".toByteArray()).putInt(dataSize)
                // Writes the finished header over the reserved zero bytes.
                out.seek(0)
                out.write(header.array())
            }
        } finally {
            extractor.release()
        }
    }

    private fun mux(outFile: File, startUs: Long, endUs: Long) {
        val container = when (mime) {
            // The container is chosen from the codec. Any MIME not listed here goes to MPEG-4.
            MediaFormat.MIMETYPE_AUDIO_VORBIS -> MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM
            MediaFormat.MIMETYPE_AUDIO_OPUS -> MediaMuxer.OutputFormat.MUXER_OUTPUT_OGG
            MediaFormat.MIMETYPE_AUDIO_AMR_NB, MediaFormat.MIMETYPE_AUDIO_AMR_WB ->
                MediaMuxer.OutputFormat.MUXER_OUTPUT_3GPP
            else -> MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
        }
        val extractor = open(startUs)
        // Created before the try below, so if construction throws, the extractor must be released
        // here.
        val muxer = try {
            MediaMuxer(outFile.absolutePath, container)
        } catch (e: Throwable) {
            extractor.release()
            throw e
        }
        try {
            val track = muxer.addTrack(format)
            muxer.start()
            val buffer = ByteBuffer.allocate(BUFFER_SIZE)
            val info = MediaCodec.BufferInfo()
            // sampleTime is -1 when no sample is available, so it is clamped to 0. Later
            // timestamps are shifted so the output starts near zero.
            val firstUs = extractor.sampleTime.coerceAtLeast(0L)
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                val time = extractor.sampleTime
                if (size < 0 || time >= endUs) {
                    break
                }
                // Of the extractor's flags, only the key-frame bit is passed to the muxer.
                info.set(0, size, time - firstUs, extractor.sampleFlags and MediaCodec.BUFFER_FLAG_KEY_FRAME)
                muxer.writeSampleData(track, buffer, info)
                buffer.clear()
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer.release()
            extractor.release()
        }
    }

    /** An extractor on the audio track, placed at the frame that holds startUs. */
    private fun open(startUs: Long): MediaExtractor {
        val extractor = MediaExtractor()
        extractor.setDataSource(path)
        extractor.selectTrack(audioTrack(extractor))
        // The seek lands on the sync frame at or before startUs, so the copy may begin slightly
        // before the requested start.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        return extractor
    }

    companion object {
        /**
         * Every single sample read by the writers must fit in this 1 MiB buffer.
         */
        private const val BUFFER_SIZE = 1 shl 20

        /** Reads the file's audio format; throws SoundFile$InvalidInputException when it has none. */
        @JvmStatic
        fun open(path: String?): AudioCutter {
            // A null path, or one that is not a regular file, is rejected before any extractor is
            // created.
            if (path == null || !File(path).isFile) {
                throw com.jalnetor.wave.audioplayer.smusicplayer.cutter.ringdroid.`SoundFile$InvalidInputException`()
            }
            return AudioCutter(path).also { it.read() }
        }

        private fun audioTrack(extractor: MediaExtractor): Int {
            // Returns the first track whose MIME type starts with "audio/". A file with no such
            // track is treated as invalid input.
            for (i in 0 until extractor.trackCount) {
                val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)
                if (mime != null && mime.startsWith("audio/")) {
                    return i
                }
            }
            throw com.jalnetor.wave.audioplayer.smusicplayer.cutter.ringdroid.`SoundFile$InvalidInputException`()
        }
    }
}
