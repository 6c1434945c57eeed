package songaction

/**
 * The "set as ringtone" sheet (cuts and sets the song under "value_song"), as MainActivity names
 * it for song option 7.
 */
typealias SongActionDialog = storage.RingtoneFragment
