/*
 * Renders each update note as one row. The base adapter asks createBinding for a row view and then
 * calls bindItem with that row's data.
 */
package app.ui10

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.SongListAdapter as BaseBindingAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemDescriptionUpdateBinding
import java.util.ArrayList

class DescriptionAdapter(mode: Int, list: ArrayList<Any>?) : BaseBindingAdapter(mode, list) {
    public override fun createBinding(parent: ViewGroup): ViewBinding {
        // attachToParent is false so that the RecyclerView can add the row itself.
        return ItemDescriptionUpdateBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
    }

    public override fun bindItem(
        binding: ViewBinding,
        data: Any,
        position: Int,
        context: Context
    ) {
        // Both casts throw ClassCastException if the list holds anything other than strings or the
        // binding comes from another layout.
        val itemBinding = binding as ItemDescriptionUpdateBinding
        val description = data as String
        itemBinding.tvDescription.text = description
    }
}
