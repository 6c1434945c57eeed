package app.sort.dialog

import app.ui3.ItemAdapter

/** The cover picker's grid shows [paths] (the image files of the chosen folder) in place of its rows. */
fun ItemAdapter.submitItems(paths: List<String>) = replaceAllItems(paths)
