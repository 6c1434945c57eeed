package app.model2

/*
 * A sort chosen on a detail screen (album, artist, folder songs) travels as ReturnSortSongEvent;
 * these are the names that screens post and receive it under.
 */
typealias SortEvent = ReturnSortSongEvent
typealias SortChangedEvent = ReturnSortSongEvent
typealias SortSongsDetailEvent = ReturnSortSongEvent
