package app.sort.dialog

/** The set-as-ringtone sheet (argument "value_song"), under the name the songs tab opens it by. */
typealias RingtoneDialog = storage.RingtoneFragment
