package com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database

import database.OpenHelperDatabase
import database.SearchHistoryDao_Impl

/**
 * search_history.db: the search box's past queries. Built by the Hilt component with
 * Room.databaseBuilder(context, SearchHistoryDatabase::class.java, "search_history.db"), which
 * instantiates [SearchHistoryDatabase_Impl].
 */
abstract class SearchHistoryDatabase : OpenHelperDatabase() {
    /** The search-history DAO. */
    abstract fun databaseHolder(): SearchHistoryDao_Impl
}
