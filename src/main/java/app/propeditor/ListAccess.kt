package app.propeditor

import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView

/** Puts an adapter on the list (the call the adding panel makes once the list is drawn). */
fun MyCustomRecyclerView.setAdapter(listAdapter: RecyclerView.Adapter<*>?) {
    adapter = listAdapter
}
