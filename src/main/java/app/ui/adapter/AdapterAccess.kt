package app.ui.adapter

import app.ui.adapter2.ModelAdapter

/** The picture cell size the adapter read from the settings. */
fun ModelAdapter.getCachedSize(): Int = cachedSize

/** Marks [index] as the chosen row (only the old and new rows are redrawn). */
fun FreqChooserAdapter.setSelectedIndex(index: Int) = updateSelectedIndex(index)
