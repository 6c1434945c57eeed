/*
 * Feeds a PowerSpinnerView's popup list, where each row shows one text in the spinner's own look.
 * A tap on a row goes to selectIndex. That method records the new index in the spinner, may close
 * the popup and stores the index in the spinner preferences. It then rebinds the rows and reports
 * the old and new choice to the listener set by setPopupListener.
 */
package app.spinner

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.spinner.ItemSpinnerBinding
import com.skydoves.powerspinner.PowerSpinnerView

internal class SpinnerAdapter(
    private val spinnerView: PowerSpinnerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpinnerItemListener {

    private val items: ArrayList<CharSequence> = arrayListOf()

    private var onItemSelectedListener: SpinnerSelection? = null

    /**
     * -1 means no row is selected; the value starts from the spinner's own index.
     */
    var selectedIndex: Int = spinnerView.selectedIndex
        private set
    override fun setPopupListener(listener: SpinnerSelection) {
        this.onItemSelectedListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setItems(itemList: List<CharSequence>) {
        this.items.clear()
        this.items.addAll(itemList)
        // The selection resets to -1 so an old index never points into the new items.
        this.selectedIndex = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ItemViewHolder(binding)
        holder.binding.root.setOnClickListener {
            // The position is read at tap time; RecyclerView.NO_POSITION, which is -1, is dropped
            // by selectIndex.
            selectIndex(holder.absoluteAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run {
            val item = items[position]
            val isSelected = selectedIndex == position
            binding
                .run {
                    tvItemSpinner.run {
                        text = item
                        typeface = spinnerView.typeface
                        gravity = spinnerView.gravity
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, spinnerView.textSize)
                        setTextColor(spinnerView.currentTextColor)
                    }
                    root.run {
                        setPadding(
                            spinnerView.paddingLeft,
                            spinnerView.paddingTop,
                            spinnerView.paddingRight,
                            spinnerView.paddingBottom,
                        )
                        // Int.MIN_VALUE means no item height is set, so the row keeps its layout
                        // height.
                        if (spinnerView.spinnerItemHeight != Int.MIN_VALUE) {
                            height = spinnerView.spinnerItemHeight
                        }
                        // Rows are recycled, so an unselected row must clear any background left
                        // by an earlier bind.
                        if (spinnerView.spinnerSelectedItemBackground != null && isSelected) {
                            background = spinnerView.spinnerSelectedItemBackground
                        } else {
                            background = null
                        }
                    }
                }
        }
    }

    override fun selectIndex(index: Int) {
        // Ignore the unset index.
        if (index == -1) {
            return
        }

        // The old index is kept before it is overwritten so the listener gets both the old and the
        // new choice.
        val previousIndex = selectedIndex

        this.selectedIndex = index

        val item = items[index]
        spinnerView.K = index
        // The spinner's text follows the pick only while R is false.
        if (!spinnerView.R) {
            spinnerView.text = item
        }
        if (spinnerView.m0) {
            // Runs only when more than Q ms have passed since the last run.
            val dismiss = { spinnerView.dismiss() }
            val currentTimeMillis = System.currentTimeMillis()
            // With Q at 200 and S at 1000, a pick at 1150 leaves the popup open, while one at 1250
            // closes it and sets S to 1250.
            if (currentTimeMillis - spinnerView.S > spinnerView.Q) {
                spinnerView.S = currentTimeMillis
                dismiss.invoke()
            }
        }
        // Persist the selection under the spinner's preference name, if it has one.
        val preferenceName = spinnerView.q0
        if (!preferenceName.isNullOrEmpty()) {
            // getManager is called first so the preferences field is set before use. The name
            // genre gives the key INDEXgenre, which SpinnerPreferences.getSelectedIndex reads
            // back.
            SpinnerPreferences.provider.getManager(spinnerView.context)
            SpinnerPreferences.preferences.edit().putInt("INDEX" + preferenceName, spinnerView.K).apply()
        }

        notifyDataSetChanged()
        val listener = onItemSelectedListener
        if (listener != null) {
            // Before any earlier pick the old item is null, for example listener(-1, null, 2,
            // items[2]).
            val singleTab = if (previousIndex == -1) {
                null
            } else {
                items[previousIndex]
            }
            listener.invoke(previousIndex, singleTab, selectedIndex, items[selectedIndex])
        }
    }
}
