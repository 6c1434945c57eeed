package app.evmerex

/** The store's "write to us" link in its request-failed texts (opens a mail to the support address). */
internal typealias LinkClickListener = EmailSupportClickListener
