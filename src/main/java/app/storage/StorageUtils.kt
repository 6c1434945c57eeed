package app.storage

/** The app's storage and context helpers, imported under this package by the visualizer store. */
typealias StorageUtils = com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
