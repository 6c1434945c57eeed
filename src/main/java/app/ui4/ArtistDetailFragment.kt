package app.ui4

/** The picker grid's span sizes (an ad row spans the three columns), under the name the picker uses. */
typealias ArtistDetailFragment = ListSpanSizeLookup
