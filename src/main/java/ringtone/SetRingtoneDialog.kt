package ringtone

/** The ringtone trim sheet under the name MenuDispatcher (kind 3) imports: storage.RingtoneFragment. */
typealias SetRingtoneDialog = storage.RingtoneFragment
