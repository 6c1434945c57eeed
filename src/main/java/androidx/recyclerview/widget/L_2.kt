package androidx.recyclerview.widget

/** RecyclerView's adapter under the short name the editor's item click action takes. */
typealias L_2 = RecyclerView.Adapter<*>
