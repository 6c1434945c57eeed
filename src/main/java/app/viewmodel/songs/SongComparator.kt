package app.viewmodel.songs

import app.database.PlaylistEntry
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.compareDurationDisplays

class SongComparator(
    private val viewModel: SongViewModel, // dùng để tính tổng thời lượng
    private val sortDirection: Int        // 0 = tăng dần, giá trị khác = giảm dần
) : Comparator<PlaylistEntry> {

    /**
     * Compares formatted text by length first, then character by character, so "9:00" sorts before
     * "10:00".
     */
    override fun compare(o: PlaylistEntry, o1: PlaylistEntry): Int {
        return when (sortDirection) {
            // tăng dần (asc)
            0 -> {
                // lấy tổng thời gian phát của o
                val duration1 = viewModel.formatTotalDuration(o.songs as ArrayList<Song>)
                // lấy tổng thời gian phát của o1
                val duration2 = viewModel.formatTotalDuration(o1.songs as ArrayList<Song>)
                // so sánh theo text đã định dạng
                compareDurationDisplays(duration1, duration2)
            }

            // giảm dần (desc)
            else -> {
                // lấy tổng thời gian phát của o1
                val duration1 = viewModel.formatTotalDuration(o1.songs as ArrayList<Song>)
                // lấy tổng thời gian phát của o
                val duration2 = viewModel.formatTotalDuration(o.songs as ArrayList<Song>)
                // so sánh ngược lại (đổi chỗ để ra giảm dần)
                compareDurationDisplays(duration1, duration2)
            }
        }
    }
}
