package app.ui4

/** The host of the image picker (the theme setting screen): it crops and edits the picked picture. */
typealias SelectImageDialogListener = listener.ThemeSettingListener
