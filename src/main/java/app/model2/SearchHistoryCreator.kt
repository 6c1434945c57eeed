package app.model2

import android.os.Parcel
import android.os.Parcelable

class SearchHistoryCreator : Parcelable.Creator<SearchHistoryItem> {
    /**
     * Reads in the order SearchHistoryItem.writeToParcel writes: the id as a long, then the
     * note, which may be null.
     */
    override fun createFromParcel(p: Parcel): SearchHistoryItem {
        return SearchHistoryItem(p.readLong(), p.readString())
    }

    override fun newArray(size: Int): Array<out SearchHistoryItem?> {
        return arrayOfNulls(size)
    }
}
