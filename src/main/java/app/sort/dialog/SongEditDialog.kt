package app.sort.dialog

/** The song's ringtone sheet (argument "value_song"), under the name the playlist screen opens it by (as the folder screen). */
typealias SongEditDialog = storage.RingtoneFragment
