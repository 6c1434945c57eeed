package redirect

/** The dialog that sends the user to the new app (TransferApp config), under the name MainActivity imports. */
typealias RedirectUserDialog = ui.redirect.ShareFragment
