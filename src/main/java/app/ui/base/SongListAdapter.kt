package app.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import app.ads4.NativeAdItem

/**
 *  [SongListAdapter] bind data with [BindingViewHolder],
 *  which is used by many Fragments.
 *
 *  You should extend [SongListAdapter] and implement
 *  two abstract methods.
 */
@Suppress("UNCHECKED_CAST")
abstract class SongListAdapter(
    val songListType: Int = 0,
    dataList: MutableList<out Any?>? = null,
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * This is the constructor list itself, not a copy, so outside changes to it reach the adapter
     * without any notification.
     */
    val items: MutableList<Any?> = (dataList as MutableList<Any?>?) ?: arrayListOf()
    val clickable = false
    val noOpAction: (Any?, ViewBinding, Int) -> Unit = { _, _, _ -> }
    fun updateNativeAd(nativeAd: NativeAd?): Boolean {
        var isUpdated = false
        // Walks backwards so that removeAt(i) never shifts the indexes still to be visited.
        for (i in items.size - 1 downTo 0) {
            var shouldRemove = false
            try {
                val it = items[i]
                if (it is NativeAdItem) {
                    // A null ad removes every ad slot. A non-null ad fills only empty slots and
                    // keeps existing ads, but every slot is still notified as changed.
                    if (nativeAd == null) {
                        shouldRemove = true
                    } else if (it.nativeAd == null) {
                        it.nativeAd = nativeAd
                    }
                    if (shouldRemove) {
                        try {
                            items.removeAt(i)
                            this.notifyItemRemoved(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            this.notifyItemChanged(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // True whenever any NativeAdItem was seen, whether it was removed, filled or
                    // left as it was.
                    isUpdated = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isUpdated
    }
    /**
     * Inflates the binding of one item view; subclasses override this or [createViewBinding].
     */
    open fun createBinding(parent: ViewGroup): ViewBinding = createViewBinding(parent)

    open fun createViewBinding(parent: ViewGroup): ViewBinding =
        throw IllegalStateException("${javaClass.name} inflates no item view: override createBinding")

    /**
     * Should update the [binding] to show the [item]; subclasses override this or [bind].
     */
    open fun bindItem(binding: ViewBinding, item: Any, position: Int, context: Context) =
        bind(binding, item, position, context)

    open fun bind(binding: ViewBinding, data: Any, position: Int, context: Context) {}

    /**
     * viewType is ignored, so every row uses the same binding.
     */
    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder(createBinding(parent))
    }

    open fun bindItemViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        // Rows hold no nulls: every list handed in is filtered (see submitList).
        val item = items[position] ?: return
        bindItem(binding, item, position, binding.getRoot().getContext())

        if (clickable) {
            binding.getRoot().onAvoidDoubleClick {
                noOpAction(items[position], holder.binding, position)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    fun replaceItems(dataList: ArrayList<Any>) {
        // The copy is taken before clear(), so passing this adapter's own items does not end with
        // an empty list.
        val list = ArrayList(dataList)

        items.clear()
        items.addAll(list)

        // A full rebind with no per-item change animations.
        notifyDataSetChanged()
    }

    fun replaceAllItems(dataList: List<Any>) {
        val list = ArrayList(dataList)

        items.clear()
        items.addAll(list)

        notifyDataSetChanged()
    }

    /** Shows the non-null entries of [list] in place of the current rows; null clears the list. */
    fun submitList(list: List<Any?>?) {
        replaceAllItems(list?.filterNotNull().orEmpty())
    }

    /** Shows the non-null entries of [list] in place of the current rows. */
    fun setItems(list: List<*>) {
        replaceAllItems(list.filterNotNull())
    }
}
