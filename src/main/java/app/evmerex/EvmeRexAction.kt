package app.evmerex

/** The theme detail screen's "write to us" link (opens a mail to the support address). */
internal typealias EvmeRexAction = EmailSupportClickListener
