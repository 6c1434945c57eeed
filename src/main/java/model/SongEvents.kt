package model

/*
 * The song events of app.model2 under the names the player screens use, so that posters and
 * subscribers share one class each.
 */
typealias FavoriteSongEvent = app.model2.FavSongEvent
typealias SongFavoriteEvent = app.model2.FavSongEvent
typealias SongDeletedEvent = app.model2.DeleteSongEvent
typealias SongOptionEvent = app.model2.ReturnOptionSongEvent
typealias SortChangedEvent = app.model2.ReturnSortSongEvent
typealias FeedbackEvent = app.model2.RateAppEvent
